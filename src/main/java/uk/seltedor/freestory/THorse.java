/*
 * Holds the game's horses in a static master list and drives a six-horse race drawn from it.
 * m_LoadData must run first: it reads the horse names, creates the list and binds the stable tweak
 * slots. m_SelectRunners then fills the runner list, and each frame m_UpdateAll and m_RenderAll
 * move and draw those runners. The sort key m_sortby is shared by all sorts, so each caller sets
 * it just before sorting, and every sort also reorders the list that later loops walk. Owned
 * horses are saved and restored through a '#'-separated string built by m_GetHorsesOwned and read
 * by m_LoadHorsesOwned.
 */
package uk.seltedor.freestory;

class c_THorse implements c_IDepComparable
{
	/**
	 * Every horse loaded from the data file, owned or not.
	 */
	static c_ArrayList11 m_glist;
	/**
	 * The horses in the current race, at most six, rebuilt by m_SelectRunners.
	 */
	static c_ArrayList11 m_runners;
	// sort key read by p_Compare9
	static int m_sortby;
	static c_TweakValueFloat m_twk_forSaleCount;
	static c_TweakValueString m_twk_forSaleSel;
	static c_TweakValueColour[] m_twk_fsColour;
	static c_TweakValueString[] m_twk_fsName;
	static c_TweakValueString[] m_twk_fsPrice;
	static c_TweakValueFloat[] m_twk_fsStrength;
	static c_TweakValueColour[] m_twk_oColour;
	static c_TweakValueFloat[] m_twk_oEnergy;
	static c_TweakValueString[] m_twk_oName;
	static c_TweakValueString[] m_twk_oPrice;
	static c_TweakValueFloat[] m_twk_oStrength;
	static c_TweakValueFloat m_twk_ownedCount;
	static c_TweakValueString m_twk_ownedSel;
	/**
	 * Nonzero when the player owns the horse; most checks test for exactly 1.
	 */
	int m_owned=0;
	int m_id=0;
	float m_energy=100;
	int m_strength=0;
	String m_strColour="";
	String m_name="";
	int m_colour=0;
	int m_forsale=0;
	int m_betamount=0;
	int m_raceposition=0;
	/**
	 * Random shuffle key set by m_ResetRands and used by sort key 5 to pick runners.
	 */
	int m_randno=0;
	float m_y=0.0f;
	/**
	 * Stays -1 until the horse is picked as a runner, which gives a black jockey.
	 */
	int m_racenum=-1;
	float m_x=0.0f;
	float m_xvel=0.0f;
	/**
	 * Vertical screen position of the name label, eased toward its slot by m_UpdateTextPositions.
	 */
	float m_textpos=0.0f;
	int m_odds=0;
	c_GGadget m_aHorse=null;
	c_GGadget m_badge=null;
	/**
	 * Animation frame, started at a random point between 0 and 7 so runners do not stride in step.
	 */
	float m_frame=bb_random.g_Rnd3(7.0f);
	int m_currentPosition=0;
	int m_previousPosition=0;
	/**
	 * Counts only horses whose flag is exactly 1, while m_GetHorsesOwned takes any nonzero flag.
	 */
	public static int m_CountHorsesOwned(){
		int t_count=0;
		c_IDepEnumerator11 t_enum=m_glist.p_ObjectEnumerator();
		while(t_enum.p_HasNext()){
			c_THorse t_h=t_enum.p_NextObject();
			if(t_h.m_owned==1){
				t_count+=1;
			}
		}
		return t_count;
	}
	public static c_THorse m_Create(int t_id,String t_name){
		c_THorse t_NewHorse=(new c_THorse()).m_THorse_new();
		t_NewHorse.m_id=t_id;
		t_NewHorse.m_name=t_name;
		// Strength and colour come from the fixed seed set in m_LoadData, so each horse gets the
		// same values every load.
		t_NewHorse.m_strength=bb_various.g_Rand(5);
		t_NewHorse.m_colour=bb_various.g_Rand2(0,3);
		// A first roll of 3 is rolled once more, so colour 3 turns up less often than the others.
		if(t_NewHorse.m_colour==3){
			t_NewHorse.m_colour=bb_various.g_Rand2(0,3);
		}
		t_NewHorse.m_strColour=c_THorse.m_GetRandomHorseColour();
		m_glist.p_AddLast26(t_NewHorse);
		return t_NewHorse;
	}
	/**
	 * Builds "id:energy:strength:colour#" for each owned horse, such as "4:100.0:2:" followed by
	 * the colour text and '#'. Returns an empty string when the list is missing or empty.
	 */
	public static String m_GetHorsesOwned(){
		String t_owned="";
		if(m_glist!=null && m_glist.p_Size()!=0){
			c_IDepEnumerator11 t_enum=m_glist.p_ObjectEnumerator();
			while(t_enum.p_HasNext()){
				c_THorse t_h=t_enum.p_NextObject();
				if(t_h.m_owned!=0){
					t_owned=t_owned+String.valueOf(t_h.m_id)+":";
					t_owned=t_owned+String.valueOf(t_h.m_energy)+":";
					t_owned=t_owned+String.valueOf(t_h.m_strength)+":";
					t_owned=t_owned+t_h.m_strColour+"#";
				}
			}
			bb_std_lang.print("Get Horses Owned: "+t_owned);
		}
		return t_owned;
	}
	/**
	 * Prize for the player's horse by finishing place: 1st 100, 2nd 50, 3rd 25, any other place 0.
	 */
	public static int m_GetOwnedHorsePrize(int t_position){
		int t_place=t_position;
		if(t_place==1){
			return 100;
		}else{
			if(t_place==2){
				return 50;
			}else{
				if(t_place==3){
					return 25;
				}
			}
		}
		return 0;
	}
	public static String m_GetRandomHorseColour(){
		int t_r=0;
		int t_g=0;
		int t_b=0;
		// Rolls 1 to 3 give a light grey and 4 or 5 a dark grey; any other roll builds a brown
		// with red above green above blue.
		int t_roll=bb_various.g_Rand(11);
		if(t_roll==1 || t_roll==2 || t_roll==3){
			int t_val=bb_various.g_Rand2(177,221);
			t_r=t_val;
			t_g=t_val;
			t_b=t_val;
		}else{
			if(t_roll==4 || t_roll==5){
				int t_val2=bb_various.g_Rand2(21,88);
				t_r=t_val2;
				t_g=t_val2;
				t_b=t_val2;
			}else{
				t_r=bb_various.g_Rand2(80,135);
				t_g=bb_various.g_Rand2(45,75);
				t_b=bb_various.g_Rand2(35,68);
			}
		}
		c_GColour t_col=(new c_GColour()).m_GColour_new3(t_r,t_g,t_b,1.0f);
		return t_col.p_ToString2();
	}
	/**
	 * Loads the horses from the data file, binds the tweak slots for both stable screens, then
	 * picks the horses for sale.
	 */
	public static int m_LoadData(){
		bb_various.g_Applog("THorse.LoadData");
		if(m_glist==null){
			m_glist=(new c_ArrayList11()).m_ArrayList_new();
		}
		if(m_runners==null){
			m_runners=(new c_ArrayList11()).m_ArrayList_new();
		}
		m_glist.p_Clear();
		// A fixed seed makes the strengths and colours rolled in m_Create repeat on every load.
		bb_random.g_Seed=4321;
		// The first line of the file is dropped before any names are read.
		String[] t_file=(String[])bb_std_lang.sliceArray(bb_std_lang.split(bb_app.g_LoadString("MyData/Horse.txt"),"\n"),1);
		t_file=t_file;
		int t_count=1;
		String[] t_lines=t_file;
		int t_index=0;
		while(t_index<bb_std_lang.length(t_lines)){
			String t_dataline=t_lines[t_index];
			t_index=t_index+1;
			// Reading stops at the first line containing "//", so only the names above such a line
			// become horses.
			if(t_dataline.indexOf("//")!=-1){
				break;
			}
			// Ids count up from 1 in file order; m_SelectById and the id sort depend on them.
			c_THorse.m_Create(t_count,t_dataline);
			t_count=t_count+1;
		}
		c_TweakCategory t_forSaleCat=c_Tweaks.m_GetCategory("Stable_ForSale");
		c_TweakCategory t_ownedCat=c_Tweaks.m_GetCategory("Stable_Owned");
		// Binds slots 0 to 49 of each tweak array to keys such as "7_Name" and "7_Price" in the
		// two stable categories.
		for(int t_i=0;t_i<=49;t_i=t_i+1){
			m_twk_fsName[t_i]=bb_std_lang.as(c_TweakValueString.class,t_forSaleCat.m_tweaks.p_Get(String.valueOf(t_i)+"_Name"));
			m_twk_fsColour[t_i]=bb_std_lang.as(c_TweakValueColour.class,t_forSaleCat.m_tweaks.p_Get(String.valueOf(t_i)+"_Colour"));
			m_twk_fsStrength[t_i]=bb_std_lang.as(c_TweakValueFloat.class,t_forSaleCat.m_tweaks.p_Get(String.valueOf(t_i)+"_Strength"));
			m_twk_fsPrice[t_i]=bb_std_lang.as(c_TweakValueString.class,t_forSaleCat.m_tweaks.p_Get(String.valueOf(t_i)+"_Price"));
			m_twk_oName[t_i]=bb_std_lang.as(c_TweakValueString.class,t_ownedCat.m_tweaks.p_Get(String.valueOf(t_i)+"_Name"));
			m_twk_oColour[t_i]=bb_std_lang.as(c_TweakValueColour.class,t_ownedCat.m_tweaks.p_Get(String.valueOf(t_i)+"_Colour"));
			m_twk_oStrength[t_i]=bb_std_lang.as(c_TweakValueFloat.class,t_ownedCat.m_tweaks.p_Get(String.valueOf(t_i)+"_Strength"));
			m_twk_oPrice[t_i]=bb_std_lang.as(c_TweakValueString.class,t_ownedCat.m_tweaks.p_Get(String.valueOf(t_i)+"_Price"));
			m_twk_oEnergy[t_i]=bb_std_lang.as(c_TweakValueFloat.class,t_ownedCat.m_tweaks.p_Get(String.valueOf(t_i)+"_Energy"));
		}
		m_twk_forSaleCount=bb_std_lang.as(c_TweakValueFloat.class,t_forSaleCat.m_tweaks.p_Get("Count"));
		m_twk_ownedCount=bb_std_lang.as(c_TweakValueFloat.class,t_ownedCat.m_tweaks.p_Get("Count"));
		m_twk_forSaleSel=bb_std_lang.as(c_TweakValueString.class,t_forSaleCat.m_tweaks.p_Get("SelectedItem"));
		m_twk_ownedSel=bb_std_lang.as(c_TweakValueString.class,t_ownedCat.m_tweaks.p_Get("SelectedItem"));
		c_THorse.m_ResetHorsesForSale();
		return 0;
	}
	/**
	 * Reverses m_GetHorsesOwned: each '#' entry marks the matching horse as owned and restores its
	 * energy, plus strength and colour when those fields exist.
	 */
	public static int m_LoadHorsesOwned(String t_str){
		bb_std_lang.print("Load Horses Owned: "+t_str);
		String[] t_horses=bb_std_lang.split(t_str,"#");
		if(t_str.compareTo("")!=0 && bb_std_lang.length(t_horses)!=0){
			String[] t_list=t_horses;
			int t_index=0;
			while(t_index<bb_std_lang.length(t_list)){
				String t_horse=t_list[t_index];
				t_index=t_index+1;
				String[] t_fields=bb_std_lang.split(t_horse,":");
				// An entry with fewer than two fields ends the whole load, so entries after it are
				// never read.
				if(bb_std_lang.length(t_fields)<2){
					return 0;
				}
				// Ids that match no loaded horse are ignored.
				c_THorse t_h=c_THorse.m_SelectById(Integer.parseInt(t_fields[0].trim().trim()));
				if(t_h!=null){
					t_h.m_owned=1;
					t_h.m_energy=Float.parseFloat(t_fields[1].trim().trim());
					if(bb_std_lang.length(t_fields)>2){
						t_h.m_strength=bb_numberparser.g_TryStrToInt(t_fields[2].trim());
					}
					if(bb_std_lang.length(t_fields)>3){
						t_h.m_strColour=t_fields[3].trim();
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Draws the horse in layers: a faint shadow, a jockey-tinted highlight when the horse carries
	 * a bet or is owned, the body, then the jockey, plus a label and icon in the side panel.
	 */
	public final int p_Render(){
		bb_graphics.g_SetAlpha(0.15f,0);
		bb_graphics.g_SetColor(0.0f,64.0f,0.0f,0);
		bb_graphics.g_DrawImage2(c_TRacing.m_imgRacing,m_x,m_y,0.0f,FreeStoryGlobals.g_drawscl,FreeStoryGlobals.g_drawscl,(int)(m_frame+48.0f));
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f,0);
		bb_graphics.g_SetAlpha(1.0f,0);
		if(m_betamount!=0 || m_owned!=0){
			bb_various.g_SetHexColour(p_GetJockeyColour());
			bb_graphics.g_DrawImage2(c_TRacing.m_imgRacing,m_x,m_y,0.0f,FreeStoryGlobals.g_drawscl,FreeStoryGlobals.g_drawscl,(int)(m_frame+56.0f));
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f,0);
		}
		// Each colour has its own block of 8 frames. For colour 2 and m_frame 3.4, the frame is
		// (int)(3.4+8+16) = 27.
		bb_graphics.g_DrawImage2(c_TRacing.m_imgRacing,m_x,m_y,0.0f,FreeStoryGlobals.g_drawscl,FreeStoryGlobals.g_drawscl,(int)(m_frame+8.0f+m_colour*8));
		bb_various.g_SetHexColour(p_GetJockeyColour());
		bb_graphics.g_DrawImage2(c_TRacing.m_imgRacing,m_x,m_y,0.0f,FreeStoryGlobals.g_drawscl,FreeStoryGlobals.g_drawscl,(int)(m_frame+40.0f));
		c_TScreen.m_DrawMyText(m_name,188.0f,m_textpos,1,8,p_GetJockeyColour(),1.0f,0);
		if(m_betamount>0){
			bb_graphics.g_DrawImage(FreeStoryGlobals.g_imgCash.p_GetAsset(),148.0f,m_textpos+16.0f,0);
		}
		// The star goes where the cash icon goes, so an owned horse with a bet shows only the star
		// on top.
		if(m_owned>0){
			bb_graphics.g_DrawImage(FreeStoryGlobals.g_imgStar.p_GetAsset(),148.0f,m_textpos+16.0f,0);
		}
		return 0;
	}
	/**
	 * Moves the horse one tick and returns true when its panel badge was told to slide to a new
	 * place. m_UpdateAll plays one sound if any runner returns true.
	 */
	public final boolean p_Update(){
		m_frame+=0.2f;
		// The frame steps by 0.2 per tick, so the pace is rethought roughly once per 35 ticks,
		// each time the stride loops.
		if(m_frame>7.0f){
			m_frame=0.0f;
			m_energy-=bb_random.g_Rnd2(2.0f,3.0f);
			// A horse behind the start line always tries to speed up. Otherwise it tries only on a
			// coin flip that also needs a roll below its energy, so tired horses push less.
			if(m_x<0.0f || (bb_random.g_Rnd3(2.0f)>1.0f && bb_random.g_Rnd3(120.0f)<m_energy)){
				// Only a roll at or below strength gives the boost, so strong horses succeed more
				// often, and each boost costs a second energy drain.
				if(bb_random.g_Rnd3(7.0f)<=m_strength){
					m_xvel+=0.45f;
					m_energy-=bb_random.g_Rnd2(2.0f,3.0f);
				}
			}else{
				// Weak horses slow more often, and every horse past x 340 keeps slowing until it
				// next pushes.
				if(bb_various.g_Rand(m_strength+5)<3 || m_x>340.0f){
					m_xvel-=0.3f;
				}
			}
			// Speed is held between -0.3 and 1.25 and energy between 0 and 100.
			m_xvel=bb_various.g_ValidateMinMaxFloat(m_xvel,-0.3f,1.25f);
			m_energy=bb_various.g_ValidateMinMaxFloat(m_energy,0.0f,100.0f);
		}
		m_x+=m_xvel;
		if(m_aHorse!=null){
			// The gadget moves at two-thirds of the speed, with a small downward step. At speed
			// 1.0 that is 0.66 across and 0.132 down.
			float t_xStep=m_xvel*0.66f;
			float t_yStep=t_xStep*0.2f;
			m_aHorse.p_Move(t_xStep,t_yStep,true);
		}
		// Only unplaced horses move their badge. This needs m_badge set, and neither position
		// field is changed here.
		if(m_raceposition==0 && m_currentPosition!=m_previousPosition){
			c_ConvergePos t_converge=bb_std_lang.as(c_ConvergePos.class,m_badge.m_graphicalElements.p_Get2(0).m_doodad.p_Find3(bb_gel.g_HashRef("Converge")));
			if(t_converge!=null){
				// Position 1 puts the badge at x 430 and position 6 at x 5.
				t_converge.m_x=(6-m_currentPosition)*85+5;
				return true;
			}
		}
		return false;
	}
	/**
	 * Cost to train from the current strength; strength 5 or anything outside 1 to 4 costs 0.
	 */
	public final int p_GetCostToTrain(){
		int i=0;
		int t_level=m_strength;
		if(t_level==1){
			i=150;
		}else{
			if(t_level==2){
				i=250;
			}else{
				if(t_level==3){
					i=500;
				}else{
					if(t_level==4){
						i=1500;
					}
				}
			}
		}
		return i;
	}
	/**
	 * Jockey tint by race number 1 to 6. Horses that are not running (race number -1) get black.
	 */
	public final String p_GetJockeyColour(){
		int t_num=m_racenum;
		if(t_num==1){
			return "FF0000";
		}else{
			if(t_num==2){
				return "FFFF00";
			}else{
				if(t_num==3){
					return "00FF00";
				}else{
					if(t_num==4){
						return "4040FF";
					}else{
						if(t_num==5){
							return "FF00FF";
						}else{
							if(t_num==6){
								return "00FFFF";
							}
						}
					}
				}
			}
		}
		return "000000";
	}
	/**
	 * Buying price by strength 1 to 5; any other strength gives 0. The owned screen shows half
	 * this as the sale value.
	 */
	public final int p_GetPrice2(){
		int t_level=m_strength;
		if(t_level==1){
			return 100;
		}else{
			if(t_level==2){
				return 250;
			}else{
				if(t_level==3){
					return 500;
				}else{
					if(t_level==4){
						return 1000;
					}else{
						if(t_level==5){
							return 2500;
						}
					}
				}
			}
		}
		return 0;
	}
	public final c_THorse m_THorse_new(){
		return this;
	}
	/**
	 * Resets bets and places, shuffles all horses, then takes the given horse first and fills up
	 * to six places with unowned horses above 50 energy.
	 */
	public static int m_SelectRunners(c_THorse t_myhorse){
		bb_various.g_Applog("SelectRunners");
		c_IDepEnumerator11 t_enum=m_glist.p_ObjectEnumerator();
		while(t_enum.p_HasNext()){
			c_THorse t_h=t_enum.p_NextObject();
			t_h.m_betamount=0;
			t_h.m_raceposition=0;
		}
		c_THorse.m_ResetRands();
		m_sortby=5;
		// Sorting by the new random keys makes the later scan pick a random set of runners.
		m_glist.p_Sort3(false,null);
		m_runners.p_Clear();
		int t_count=0;
		if(t_myhorse!=null){
			m_runners.p_AddLast26(t_myhorse);
			t_count+=1;
		}
		c_IDepEnumerator11 t_enum2=m_glist.p_ObjectEnumerator();
		while(t_enum2.p_HasNext()){
			c_THorse t_h2=t_enum2.p_NextObject();
			if(t_count<6 && t_h2.m_owned==0 && t_h2.m_energy>50.0f){
				m_runners.p_AddLast26(t_h2);
				t_count+=1;
			}
		}
		// Every unowned horse gets fresh energy from 50 to 100 after the pick, including the
		// runners just chosen.
		c_IDepEnumerator11 t_enum3=m_glist.p_ObjectEnumerator();
		while(t_enum3.p_HasNext()){
			c_THorse t_h3=t_enum3.p_NextObject();
			if(t_h3.m_owned==0){
				t_h3.m_energy=bb_random.g_Rnd2(50.0f,100.0f);
			}
		}
		m_sortby=1;
		m_runners.p_Sort3(false,null);
		if(t_myhorse!=null){
			// Records the 1-based place of the first owned runner in id order for the racing
			// screen's selection.
			int t_ownedHorseIndex=1;
			c_IDepEnumerator11 t_enum4=m_runners.p_ObjectEnumerator();
			while(t_enum4.p_HasNext()){
				c_THorse t_h4=t_enum4.p_NextObject();
				if(t_h4.m_owned==1){
					c_TweakValueFloat.m_Get("HorseRacing","SelectedHorse").m_value=t_ownedHorseIndex;
					break;
				}
				t_ownedHorseIndex+=1;
			}
		}
		int t_num=1;
		// Lanes start at y 288 and step by 40, and race numbers follow id order. The random x from
		// -20 to 50 staggers the start.
		int t_hy=288;
		c_IDepEnumerator11 t_enum5=m_runners.p_ObjectEnumerator();
		while(t_enum5.p_HasNext()){
			c_THorse t_h5=t_enum5.p_NextObject();
			t_h5.m_y=t_hy;
			t_hy+=40;
			t_h5.m_racenum=t_num;
			t_num+=1;
			t_h5.m_x=bb_random.g_Rnd2(-20.0f,50.0f);
			t_h5.m_xvel=0.0f;
		}
		c_THorse.m_UpdateTextPositions(1);
		c_THorse.m_SetOdds();
		bb_various.g_Applog("Total Horses:"+String.valueOf(m_glist.p_Size()));
		bb_various.g_Applog("Total Runners:"+String.valueOf(m_runners.p_Size()));
		return 0;
	}
	/**
	 * Gives each runner odds that rise by 1 per horse and skip one more whenever strength falls.
	 * Runners met with strengths 5, 5 and 3 get odds 2, 3 and 5.
	 */
	public static int m_SetOdds(){
		m_sortby=11;
		m_runners.p_Sort3(true,null);
		int t_odds=1;
		// A start of 10 is above any rolled strength, so the first horse always takes the extra
		// step.
		int t_lasthorse=10;
		c_IDepEnumerator11 t_enum=m_runners.p_ObjectEnumerator();
		while(t_enum.p_HasNext()){
			c_THorse t_h=t_enum.p_NextObject();
			if(t_h.m_strength<t_lasthorse){
				t_odds+=1;
			}
			t_h.m_odds=t_odds;
			t_odds+=1;
			t_lasthorse=t_h.m_strength;
		}
		// The runners are put back in id order, which the racing screen and the lane layout
		// follow.
		m_sortby=1;
		m_runners.p_Sort3(false,null);
		return 0;
	}
	public static int m_RenderAll(){
		m_sortby=1;
		m_runners.p_Sort3(false,null);
		c_IDepEnumerator11 t_enum=m_runners.p_ObjectEnumerator();
		while(t_enum.p_HasNext()){
			c_THorse t_r=t_enum.p_NextObject();
			t_r.p_Render();
		}
		return 0;
	}
	public static int m_ResetHorsesForSale(){
		// seeded from player data so the for-sale list stays the same for a given year
		bb_random.g_Seed=FreeStoryGlobals.g_player.m_date.p_GetYear()+FreeStoryGlobals.g_player.m_fullname.length()+FreeStoryGlobals.g_player.m_clubnationid;
		c_IDepEnumerator11 t_enum=m_glist.p_ObjectEnumerator();
		while(t_enum.p_HasNext()){
			c_THorse t_h=t_enum.p_NextObject();
			t_h.m_forsale=0;
			// Only unowned horses can be put up for sale; any earlier sale flag is cleared first.
			if(t_h.m_owned==0 && bb_various.g_Rand(15)==1){
				t_h.m_forsale=1;
			}
		}
		c_THorse.m_UpdateHorseTweaks(true);
		// Seeding from the clock afterwards stops later rolls from repeating with the fixed seed.
		bb_random.g_Seed=bb_various.g_GetMyMillisecs();
		return 0;
	}
	public static int m_ResetRands(){
		c_IDepEnumerator11 t_enum=m_glist.p_ObjectEnumerator();
		while(t_enum.p_HasNext()){
			c_THorse t_h=t_enum.p_NextObject();
			t_h.m_randno=bb_various.g_Rand(1000);
		}
		return 0;
	}
	/**
	 * Runs one race tick for all runners, plays the position-change sound at most once, then eases
	 * the name labels.
	 */
	public static int m_UpdateAll(){
		boolean t_switchedPos=false;
		c_IDepEnumerator11 t_enum=m_runners.p_ObjectEnumerator();
		while(t_enum.p_HasNext()){
			c_THorse t_r=t_enum.p_NextObject();
			boolean t_sp=t_r.p_Update();
			if(t_sp && !t_switchedPos){
				t_switchedPos=true;
			}
		}
		if(t_switchedPos){
			c_AudioManager.m_Get().p_Play("RacingSwitchPos",1.0f,0.0f,-1,true,1.0f);
		}
		c_THorse.m_UpdateTextPositions(0);
		return 0;
	}
	public static c_THorse m_SelectByName(String t_nm){
		if(m_glist!=null){
			c_IDepEnumerator11 t_enum=m_glist.p_ObjectEnumerator();
			while(t_enum.p_HasNext()){
				c_THorse t_h=t_enum.p_NextObject();
				if(t_h.m_name.compareTo(t_nm)==0){
					return t_h;
				}
			}
		}
		return null;
	}
	public static c_THorse m_SelectById(int t_i){
		if(m_glist!=null){
			c_IDepEnumerator11 t_enum=m_glist.p_ObjectEnumerator();
			while(t_enum.p_HasNext()){
				c_THorse t_h=t_enum.p_NextObject();
				if(t_h.m_id==t_i){
					return t_h;
				}
			}
		}
		return null;
	}
	/**
	 * Copies owned horses into the owned-screen slots and unowned for-sale horses into the
	 * for-sale slots, in id order. It needs at most 50 of each, as the slots stop at 49.
	 */
	public static void m_UpdateHorseTweaks(boolean t_resetSelected){
		m_sortby=1;
		m_glist.p_Sort3(false,null);
		int t_ownedCount=0;
		int t_forSaleCount=0;
		c_IDepEnumerator11 t_enum=m_glist.p_ObjectEnumerator();
		while(t_enum.p_HasNext()){
			c_THorse t_h=t_enum.p_NextObject();
			if(t_h.m_owned!=0){
				m_twk_oName[t_ownedCount].m_value=t_h.m_name;
				m_twk_oColour[t_ownedCount].m_col=(new c_GColour()).m_GColour_new(t_h.m_strColour);
				m_twk_oStrength[t_ownedCount].m_value=t_h.m_strength;
				m_twk_oPrice[t_ownedCount].m_value=bb_various.g_GetStringCash((int)(t_h.p_GetPrice2()*0.5f));
				m_twk_oEnergy[t_ownedCount].m_value=t_h.m_energy;
				t_ownedCount+=1;
			}else{
				if(t_h.m_forsale!=0){
					m_twk_fsName[t_forSaleCount].m_value=t_h.m_name;
					m_twk_fsColour[t_forSaleCount].m_col=(new c_GColour()).m_GColour_new(t_h.m_strColour);
					m_twk_fsStrength[t_forSaleCount].m_value=t_h.m_strength;
					m_twk_fsPrice[t_forSaleCount].m_value=bb_various.g_GetStringCash(t_h.p_GetPrice2());
					t_forSaleCount+=1;
				}
			}
		}
		// Unused slots are filled with "NONE" placeholders so stale entries from an earlier fill
		// are not shown.
		for(int t_i=t_ownedCount;t_i<=49;t_i=t_i+1){
			m_twk_oName[t_i].m_value="NONE";
			m_twk_oColour[t_i].m_col=(new c_GColour()).m_GColour_new("FFFFFFFF");
			m_twk_oStrength[t_i].m_value=1.0f;
			m_twk_oPrice[t_i].m_value=bb_various.g_GetStringCash(1);
		}
		for(int t_i2=t_forSaleCount;t_i2<=49;t_i2=t_i2+1){
			m_twk_fsName[t_i2].m_value="NONE";
			m_twk_fsColour[t_i2].m_col=(new c_GColour()).m_GColour_new("FFFFFFFF");
			m_twk_fsStrength[t_i2].m_value=0.0f;
			m_twk_fsPrice[t_i2].m_value=bb_various.g_GetStringCash(1);
		}
		m_twk_forSaleCount.m_value=t_forSaleCount;
		m_twk_ownedCount.m_value=t_ownedCount;
		// Passing true sends both screens back to their first item, as done after a new for-sale
		// pick.
		if(t_resetSelected){
			m_twk_forSaleSel.m_value="0";
			m_twk_ownedSel.m_value="0";
		}
	}
	@Override
	public final int p_Compare9(Object t_O){
		if(m_sortby==1){
			if(bb_std_lang.as(c_THorse.class,t_O).m_id<m_id){
				return 1;
			}
			if(bb_std_lang.as(c_THorse.class,t_O).m_id>m_id){
				return -1;
			}
		}else{
			if(m_sortby==5){
				if(bb_std_lang.as(c_THorse.class,t_O).m_randno<m_randno){
					return 1;
				}
				if(bb_std_lang.as(c_THorse.class,t_O).m_randno>m_randno){
					return -1;
				}
			}else{
				if(m_sortby==7){
					// The x comparison is reversed, so the horse further ahead compares as
					// smaller.
					if(bb_std_lang.as(c_THorse.class,t_O).m_x>m_x){
						return 1;
					}
					if(bb_std_lang.as(c_THorse.class,t_O).m_x<m_x){
						return -1;
					}
				}else{
					if(m_sortby==29){
						// unplaced horses (position 0) sort after placed ones
						int t_pos1=bb_std_lang.as(c_THorse.class,t_O).m_raceposition;
						int t_pos2=m_raceposition;
						if(t_pos1==0){
							t_pos1=99;
						}
						if(t_pos2==0){
							t_pos2=99;
						}
						if(t_pos1<t_pos2){
							return 1;
						}
						if(t_pos1>t_pos2){
							return -1;
						}
						if(bb_std_lang.as(c_THorse.class,t_O).m_x>m_x){
							return 1;
						}
						if(bb_std_lang.as(c_THorse.class,t_O).m_x<m_x){
							return -1;
						}
					}else{
						if(m_sortby==11){
							// Key 11 orders by strength, then energy, then name, with id last.
							if(bb_std_lang.as(c_THorse.class,t_O).m_strength<m_strength){
								return 1;
							}
							if(bb_std_lang.as(c_THorse.class,t_O).m_strength>m_strength){
								return -1;
							}
							if(bb_std_lang.as(c_THorse.class,t_O).m_energy<m_energy){
								return 1;
							}
							if(bb_std_lang.as(c_THorse.class,t_O).m_energy>m_energy){
								return -1;
							}
							if(bb_std_lang.as(c_THorse.class,t_O).m_name.compareTo(m_name)<0){
								return 1;
							}
							if(bb_std_lang.as(c_THorse.class,t_O).m_name.compareTo(m_name)>0){
								return -1;
							}
						}
					}
				}
			}
		}
		if(m_id>bb_std_lang.as(c_THorse.class,t_O).m_id){
			return 1;
		}
		if(m_id<bb_std_lang.as(c_THorse.class,t_O).m_id){
			return -1;
		}
		return 0;
	}
	/**
	 * Sorts runners by place, then by who is ahead, and gives slot n the y 680+40n. Passing
	 * nonzero snaps the labels into place.
	 */
	public static int m_UpdateTextPositions(int t_forceupdate){
		m_sortby=29;
		m_runners.p_Sort3(false,null);
		float t_pos=680.0f;
		c_IDepEnumerator11 t_enum=m_runners.p_ObjectEnumerator();
		while(t_enum.p_HasNext()){
			c_THorse t_h=t_enum.p_NextObject();
			if(t_forceupdate!=0){
				t_h.m_textpos=t_pos;
			}else{
				if(t_h.m_textpos>t_pos){
					// Otherwise each call closes 10% of the gap. A label at 760 aiming for 680
					// moves to 752.
					t_h.m_textpos-=(t_h.m_textpos-t_pos)*0.1f;
				}else{
					if(t_h.m_textpos<t_pos){
						t_h.m_textpos+=(t_pos-t_h.m_textpos)*0.1f;
					}
				}
			}
			t_pos+=40.0f;
		}
		return 0;
	}
}
