/*
 * Recolours a match player's animation by replacing colour expressions in its PlayerAnim
 * sub-gadget with tweakable MatchColours entries. m_SetSkin picks kit colours by role, then skin
 * and hair, either at random or from stored player colours. m_SetTeamCols sets kit parts by kit
 * style, and every change goes through m_SwapCol.
 */
package uk.seltedor.freestory;

//****************************************************************
class c_GSPlayerAnimations
{
	//----------------------------------------------------------------
	public static void m_RemoveCol(c_AMatchPlayer t_p,String t_ref)
	{
		m_SwapCol(t_p,t_ref,"Transparent");
	}
	//----------------------------------------------------------------
	public static void m_SetSkin(c_AMatchPlayer t_p)
	{
		// The global seed is saved here and restored at the end, so keeper seeding does not alter
		// later random draws.
		int t_prevSeed=bb_random.g_Seed;
		if(t_p.p_GetData().p_IsKeeper()){
			int t_numShirtsK=(int)(c_TweakValueFloat.m_Get("MatchColours","KeeperShirtColNumber").m_value);
			if(c_TMatch.m_fixture!=null){
				// Seeding with a team id gives a team the same keeper shirt number each time; the
				// fixture's opponent takes priority over the player's own club.
				bb_random.g_Seed=c_TMatch.m_fixture.p_GetOppTeam().m_id;
			}else if(FreeStoryGlobals.g_player.m_myclub!=null){
				bb_random.g_Seed=FreeStoryGlobals.g_player.m_myclub.m_id;
			}
			m_SwapCol(t_p,"Shirt","KeeperShirt"+String.valueOf((int)(bb_random.g_Rnd2(1.0f,t_numShirtsK))));
		}else if(t_p.p_GetData().m_type==1){
			m_SetTeamCols(t_p,"OppTeam");
		}else{
			m_SetTeamCols(t_p,"MyTeam");
		}
		String t_tag=t_p.p_GetTag();
		if(t_tag.compareTo("")==0){
			String t_playerSkin="L";
			// The prefix chosen here selects which tweak counts and colour names are read for skin
			// and hair.
			if(bb_various.g_Rand2(1,3)==1){
				t_playerSkin="D";
			}
			int t_numSkins=(int)(c_TweakValueFloat.m_Get("MatchColours",t_playerSkin+"SkinColNumber").m_value);
			int t_numHairs=(int)(c_TweakValueFloat.m_Get("MatchColours",t_playerSkin+"HairColNumber").m_value);
			m_SwapCol(t_p,"Skin",t_playerSkin+"SkinCol"+String.valueOf((int)(bb_random.g_Rnd2(1.0f,t_numSkins))));
			m_SwapCol(t_p,"Hair",t_playerSkin+"HairCol"+String.valueOf((int)(bb_random.g_Rnd2(1.0f,t_numHairs))));
		}else{
			if(t_tag.compareTo("Human")==0){
				m_SwapCol(t_p,"Skin",FreeStoryGlobals.g_player.m_skincol);
				m_SwapCol(t_p,"Hair",FreeStoryGlobals.g_player.m_haircol);
			}else{
				c_PlayerTag t_playerTag=FreeStoryGlobals.g_player.m_tagsCollection.p_GetPlayer(t_tag);
				m_SwapCol(t_p,"Skin",t_playerTag.m_skinColour);
				m_SwapCol(t_p,"Hair",t_playerTag.m_hairColour);
			}
		}
		bb_random.g_Seed=t_prevSeed;
	}
	//----------------------------------------------------------------
	public static void m_SetTeamCols(c_AMatchPlayer t_p,String t_team)
	{
		m_SwapCol(t_p,"Shirt",t_team+"Shirt1");
		m_SwapCol(t_p,"Pants",t_team+"Pants");
		m_SwapCol(t_p,"Sleeves",t_team+"Shirt1");
		int t_kitStyle=t_p.p_GetData().m_kitstyle;
		// Each style paints one pattern part with the secondary shirt colour and makes unused
		// pattern parts transparent.
		if(t_kitStyle==2){
			m_SwapCol(t_p,"Stripes",t_team+"Shirt2");
			m_RemoveCol(t_p,"Hoops");
		}else if(t_kitStyle==8){
			m_SwapCol(t_p,"Hoops",t_team+"Shirt2");
			m_RemoveCol(t_p,"Stripes");
		}else if(t_kitStyle==10){
			m_SwapCol(t_p,"Sleeves",t_team+"Shirt2");
			m_RemoveCol(t_p,"Stripes");
			m_RemoveCol(t_p,"Hoops");
		}else{
			m_RemoveCol(t_p,"Hoops");
			m_RemoveCol(t_p,"Stripes");
		}
	}
	//----------------------------------------------------------------
	public static void m_SwapCol(c_AMatchPlayer t_p,String t_ref,String t_newcol)
	{
		Class assignClass=c_Assign.class;
		// A disposable PlayerAnim sub-gadget is created, the element hashed from t_ref is found,
		// and its second assigned expression is taken. That element must be an assignment whose
		// second expression is a c_EX_Saturate.
		c_EX_Saturate t_sat=(c_EX_Saturate)bb_std_lang.as(c_EX_Saturate.class,((c_Assign)bb_std_lang.as(assignClass,t_p.p_GetGadget2().p_CreateDisposableSubGadget("PlayerAnim",0,0).m_root.m_doodad.p_Find3(bb_gel.g_HashRef(t_ref)))).m_exps[1]);
		t_sat.m_children[0]=(new c_EX_ColourTweak()).m_EX_ColourTweak_new(c_TweakValueColour.m_Get("MatchColours",t_newcol));
	}
}
