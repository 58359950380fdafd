/*
 * Drives the blackjack screen's card and button visuals from static helpers. p_OnActive binds five
 * player slots, five dealer slots, a flip slot, a star shower and four buttons into static fields,
 * and p_Shelve nulls them again, so most helpers work only between those two calls. m_Hit places
 * each dealt card: it picks a slot by owner and hand position, parents the graphic named by
 * m_GetCardRef under that slot, and plays the slot's animation. The dealer's second card stays
 * face down until m_FlipDealerCard swaps in the flip slot, and m_ResetCards restores that layout
 * between rounds.
 */
package uk.seltedor.freestory;

class c_AScreen_BlackJack extends c_GScreen
{
	static c_StarShower m_sshower;
	static c_GGadget[] m_dealerCards;
	static c_GGadget[] m_playerCards;
	static c_GGadget m_flippedCard;
	static c_GGadget m_btnBack;
	static c_GGadget m_btnPlay;
	static c_GGadget m_btnHit;
	static c_GGadget m_btnHold;
	public final c_AScreen_BlackJack m_AScreen_BlackJack_new()
	{
		super.m_GScreen_new();
		return this;
	}
	public static int m_ShowGameButtons()
	{
		m_btnHit.p_Show();
		m_btnHold.p_Show();
		return 0;
	}
	public static int m_HideGameButtons()
	{
		m_btnHit.p_Hide();
		m_btnHold.p_Hide();
		return 0;
	}
	public static int m_ShowPrizeAnim(int t_buxs)
	{
		if(m_sshower!=null){
			m_sshower.p_Emit2(t_buxs);
		}
		return 0;
	}
	public static String m_GetCardRef(c_TCard t_card)
	{
		// A card whose m_desflip is below 1.0 maps to the face-down graphic, whatever its number
		// or suit.
		if(t_card.m_desflip<1.0f){
			return "FlippedCard";
		}
		String t_ref="";
		int t_cardNum=t_card.m_num;
		if(t_cardNum==1){
			t_ref=t_ref+"Ace";
		}else{
			if(t_cardNum==2){
				t_ref=t_ref+"Two";
			}else{
				if(t_cardNum==3){
					t_ref=t_ref+"Three";
				}else{
					if(t_cardNum==4){
						t_ref=t_ref+"Four";
					}else{
						if(t_cardNum==5){
							t_ref=t_ref+"Five";
						}else{
							if(t_cardNum==6){
								t_ref=t_ref+"Six";
							}else{
								if(t_cardNum==7){
									t_ref=t_ref+"Seven";
								}else{
									if(t_cardNum==8){
										t_ref=t_ref+"Eight";
									}else{
										if(t_cardNum==9){
											t_ref=t_ref+"Nine";
										}else{
											if(t_cardNum==10){
												t_ref=t_ref+"Ten";
											}else{
												if(t_cardNum==11){
													t_ref=t_ref+"Jack";
												}else{
													if(t_cardNum==12){
														t_ref=t_ref+"Queen";
													}else{
														if(t_cardNum==13){
															t_ref=t_ref+"King";
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// For example, m_num 12 gives "QueenOf" followed by the suit. A number outside 1 to 13
		// leaves the prefix empty, so the result is just "Of" plus the suit.
		return t_ref+"Of"+t_card.m_suit;
	}
	public static int m_FlipDealerCard(c_TCard t_card)
	{
		c_GGadget t_cardTemplate=c_GGadget.m_CreateDisposable3(m_GetCardRef(t_card),0,0);
		// The real face goes under the flip slot's first graphical element, which is the same hook
		// m_Hit uses for the normal slots.
		t_cardTemplate.m_root.p_SetParent(m_flippedCard.m_graphicalElements.p_Get2(0));
		m_flippedCard.p_Show();
		// Dealer slot index 1 is the second, face-down card; the flip slot replaces it on screen,
		// and m_ResetCards shows it again.
		m_dealerCards[1].p_Hide();
		m_flippedCard.p_AnimInst(1).p_Play3(0.0f,1.0f);
		return 0;
	}
	public static int m_ShowScores(String t_playerS,String t_dealerS)
	{
		// Totals are strings, so p_OnActive can show "?" before any hand is scored.
		c_TweakValueString.m_Get("Casino","BankerBJTotal").m_value=t_dealerS;
		c_TweakValueString.m_Get("Casino","PlayerBJTotal").m_value=t_playerS;
		return 0;
	}
	public static int m_ResetCards()
	{
		// Positions 1 to 5 map to array indices 0 to 4. This clears what m_Hit parented, so the
		// next round starts with empty slots.
		for(int t_i=1;t_i<=5;t_i=t_i+1){
			m_playerCards[t_i-1].m_graphicalElements.p_Get2(0).p_ClearChildren();
			m_dealerCards[t_i-1].m_graphicalElements.p_Get2(0).p_ClearChildren();
		}
		m_dealerCards[1].p_Show();
		m_flippedCard.p_Hide();
		return 0;
	}
	public static int m_ShowContextButtons()
	{
		m_btnPlay.p_Show();
		m_btnBack.p_Show();
		// A value of 0 enables the home button while Play and Back are offered;
		// m_HideContextButtons sets 1 for the duration of a round.
		c_TweakValueFloat.m_Set("Menu","HomeButtonDisabled",0.0f);
		return 0;
	}
	public static int m_HideContextButtons()
	{
		m_btnPlay.p_Hide();
		m_btnBack.p_Hide();
		c_TweakValueFloat.m_Set("Menu","HomeButtonDisabled",1.0f);
		return 0;
	}
	public static int m_Hit(c_TCard t_card)
	{
		// A hand position of 0 draws nothing. Positions 1 to 5 select slot indices 0 to 4.
		if(t_card.m_posinhand!=0){
			c_GGadget t_cardTemplate=c_GGadget.m_CreateDisposable3(m_GetCardRef(t_card),0,0);
			c_GGadget t_cardGadget;
			// Only an owner string equal to g_BJ_DEALER goes to the dealer row; any other owner
			// lands in the player row.
			if(t_card.m_owner.compareTo(bb_screen_casinoblackjack.g_BJ_DEALER)==0){
				t_cardGadget=m_dealerCards[t_card.m_posinhand-1];
			}else{
				t_cardGadget=m_playerCards[t_card.m_posinhand-1];
			}
			t_cardTemplate.m_root.p_SetParent(t_cardGadget.m_graphicalElements.p_Get2(0));
			t_cardGadget.p_AnimInst(1).p_Play3(0.0f,1.0f);
		}
		return 0;
	}
	static c_AScreen_BlackJack m__pool;
	@Override
	public final c_Instantiatable p__Pool()
	{
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact()
	{
		return new c_AScreen_BlackJack().m_AScreen_BlackJack_new();
	}
	@Override
	public final int p_OnActive()
	{
		// Gadgets are bound by name, "PlayerCard1" to "PlayerCard5" and "DealerCard1" to
		// "DealerCard5". The arrays must already hold five entries each.
		for(int t_i=1;t_i<=5;t_i=t_i+1){
			m_playerCards[t_i-1]=c_GGadget.m_CreateDurable(this,"PlayerCard"+String.valueOf(t_i),0,0);
			m_dealerCards[t_i-1]=c_GGadget.m_CreateDurable(this,"DealerCard"+String.valueOf(t_i),0,0);
		}
		m_sshower=new c_StarShower().m_StarShower_new2(this,"StarShowerParent");
		m_flippedCard=c_GGadget.m_CreateDurable(this,"DealerCardToFlip",0,0);
		m_btnBack=c_GGadget.m_CreateDurable(this,"BackButton",0,0);
		m_btnPlay=c_GGadget.m_CreateDurable(this,"PlayButton",0,0);
		m_btnHit=c_GGadget.m_CreateDurable(this,"HitButton",0,0);
		m_btnHold=c_GGadget.m_CreateDurable(this,"HoldButton",0,0);
		// Hit and Hold stay hidden and both totals read "?" until a round starts.
		m_HideGameButtons();
		m_ShowScores("?","?");
		return 0;
	}
	@Override
	public final int p_Shelve()
	{
		// After this, m_ShowPrizeAnim does nothing because it checks m_sshower for null; the other
		// helpers dereference these fields directly.
		for(int t_i=0;t_i<=4;t_i=t_i+1){
			m_dealerCards[t_i]=null;
			m_playerCards[t_i]=null;
		}
		m_flippedCard=null;
		m_btnPlay=null;
		m_btnHit=null;
		m_btnHold=null;
		m_btnBack=null;
		m_sshower=null;
		super.p_Shelve();
		return 0;
	}
}
