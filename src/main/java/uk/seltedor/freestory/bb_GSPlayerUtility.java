/*
 * Turns the shared player record in FreeStoryGlobals.g_player into game rules. It derives stats,
 * such as skills summed over 100 slots plus boot boosts, nrg prices, happiness and selection
 * status. It applies relationship changes and achievement checks, and runs the between-match
 * events that post news or raise message screens. Every member is static and works on global state
 * held by FreeStoryGlobals, c_TShopItem, c_Product_Boot and the tweak objects, so call order
 * matters. g_GSPlayerPlay walks a priority chain of player checks and sets m_newsdone once one
 * fires. g_GSPlayerPlayMatches acts on the m_selectionstatus code that
 * g_GSPlayerUpdateSelectionStatus writes, then clears m_newsdone.
 */
package uk.seltedor.freestory;

/**
 * Declares no fields, so all state these methods read or change lives in FreeStoryGlobals and the
 * other classes they call.
 */
class bb_GSPlayerUtility{
	/**
	 * These four getters return the casino tuning parameters from FreeStoryGlobals unchanged, so
	 * callers read tuning through this class instead of the globals.
	 */
	public static float g_GSGetCasinoCaughtYoungBossDamage(){ return FreeStoryGlobals.g_fuseparam_casino_caught_young_boss_damage;}
	public static float g_GSGetCasinoCaughtYoungFansDamage(){ return FreeStoryGlobals.g_fuseparam_casino_caught_young_fans_damage;}
	public static float g_GSGetCasinoCaughtYoungSponsorsDamage(){ return FreeStoryGlobals.g_fuseparam_casino_caught_young_sponsors_damage;}
	public static float g_GSGetCasinoEnergyUseModifier(){ return FreeStoryGlobals.g_fuseparam_casino_energy_use_modifier;}
	/**
	 * Price is a per-type multiplier times the player's bounded star level, minus one. For
	 * example, at star level 4 with a cap of at least 4, nrg_1 gives 3*4-1 = 11 and supernrg_4
	 * gives (int)(25*4*3.5) - 1 = 349. Types that match no branch fall through to the default,
	 * which gets the same subtraction. A null nrgType throws NullPointerException on the first
	 * compareTo.
	 */
	public static int g_GSGetNRGPrice( String nrgType ){
		// The star level is passed to g_ValidateMinMax with 1 and the fuse cap, so once the star
		// level passes the cap, prices stop rising with it.
		int levelMod = bb_various.g_ValidateMinMax( FreeStoryGlobals.g_player.p_GetStarLevel( 0 ), 1, FreeStoryGlobals.g_fuseparam_cap_nrgprice_atlevel );
		String nt = nrgType;
		// Applies to any nrgType not listed below. Because the final line subtracts one, the
		// default comes back one lower too.
		int price = 1338; // default value
		// compareTo(...) == 0 is exact, case-sensitive matching, so "NRG_1" or a name with spaces
		// falls through to the default.
		if(nt.compareTo( "nrg_1" ) == 0){
			price = 3 * levelMod;
		}else if(nt.compareTo( "nrg_2" ) == 0){
			price = 5 * levelMod;
		}else if(nt.compareTo( "nrg_3" ) == 0){
			price = 5 * levelMod;
		}else if(nt.compareTo( "nrg_4" ) == 0){
			price = 7 * levelMod;
		}else if(nt.compareTo( "supernrg_1" ) == 0 || nt.compareTo( "supernrg_1.1" ) == 0){
			price = 25 * levelMod;
		}else if(nt.compareTo( "supernrg_4" ) == 0 || nt.compareTo( "supernrg_4.1" ) == 0){
			// The float product is truncated by the int cast. With levelMod 3, 25*3*3.5 = 262.5
			// becomes 262, and the method returns 261.
			price = (int)( 25 * levelMod * 3.5f );
		}else if(nt.compareTo( "rwadnrg" ) == 0){
			// After the shared subtraction this type costs 0.
			price = 1;
		}
		// adjust all prices by -1
		return price-1;
	}
	/**
	 * Adds the 100 slots m_pace[0..99], adds the boot's m_paceBoost when asked and a valid boot is
	 * equipped, then passes the total to g_ValidateMinMax with 1 and 100. For example, slots
	 * summing to 95 with a boot boost of 10 give 105 before bounding. m_pace must hold at least
	 * 100 entries or the loop throws ArrayIndexOutOfBoundsException.
	 */
	public static int g_GSGetPace( boolean includeBoots ){
		int pace = 0;
		// i runs from 0 to 99 inclusive, which is exactly 100 slots.
		for( int i = 0; i <= 99; i++ ){
			pace += FreeStoryGlobals.g_player.m_pace[i];
		}
		c_Product_Boot bootsInfo = null;
		// The range check turns a negative or too-large m_bootid into "no boots" instead of an
		// array exception.
		if( FreeStoryGlobals.g_player.m_bootid >= 0 && FreeStoryGlobals.g_player.m_bootid < bb_std_lang.length( c_Product_Boot.m_range  ) ){
			bootsInfo = c_Product_Boot.m_range[ FreeStoryGlobals.g_player.m_bootid ];
		}
		// Also covers a null entry in c_Product_Boot.m_range. When includeBoots is false, the raw
		// skill sum is used even if boots are worn.
		if( bootsInfo != null && includeBoots ){
			return bb_various.g_ValidateMinMax( pace + bootsInfo.m_paceBoost, 1, 100 );
		}else{
			return bb_various.g_ValidateMinMax( pace, 1, 100 );
		}
	}
	/**
	 * Same sum, boot lookup and 1..100 bounding as g_GSGetPace, using m_technique and the boot's
	 * m_techBoost.
	 */
	public static int g_GSGetTechnique( boolean includeBoots ){
		int technique = 0;
		for( int i = 0; i <= 99; i++ ){
			technique += FreeStoryGlobals.g_player.m_technique[i];
		}
		c_Product_Boot bootsInfo = null;
		if( FreeStoryGlobals.g_player.m_bootid >= 0 && FreeStoryGlobals.g_player.m_bootid < bb_std_lang.length( c_Product_Boot.m_range ) ){
			bootsInfo = c_Product_Boot.m_range[ FreeStoryGlobals.g_player.m_bootid ];
		}
		if( bootsInfo != null && includeBoots ){
			return bb_various.g_ValidateMinMax( technique + bootsInfo.m_techBoost, 1, 100 );
		}else{
			return bb_various.g_ValidateMinMax( technique, 1, 100 );
		}
	}
	/**
	 * Same pattern as g_GSGetPace, using m_vision and m_visionBoost.
	 */
	public static int g_GSGetVision( boolean includeBoots ){
		int vision = 0;
		for( int i = 0; i <= 99; i++ ){
			vision += FreeStoryGlobals.g_player.m_vision[i];
		}
		c_Product_Boot bootsInfo = null;
		if( FreeStoryGlobals.g_player.m_bootid >= 0 && FreeStoryGlobals.g_player.m_bootid < bb_std_lang.length( c_Product_Boot.m_range ) ){
			bootsInfo = c_Product_Boot.m_range[ FreeStoryGlobals.g_player.m_bootid ];
		}
		if( bootsInfo != null && includeBoots ){
			return bb_various.g_ValidateMinMax( vision + bootsInfo.m_visionBoost, 1, 100 );
		}else{
			return bb_various.g_ValidateMinMax( vision, 1, 100 );
		}
	}
	/**
	 * Same pattern as g_GSGetPace, using m_power and m_powerBoost.
	 */
	public static int g_GSGetPower( boolean includeBoots ){
		int power = 0;
		for( int i = 0; i <= 99; i++ ){
			power += FreeStoryGlobals.g_player.m_power[i];
		}
		c_Product_Boot bootsInfo = null;
		if( FreeStoryGlobals.g_player.m_bootid >= 0 && FreeStoryGlobals.g_player.m_bootid < bb_std_lang.length( c_Product_Boot.m_range ) ){
			bootsInfo = c_Product_Boot.m_range[ FreeStoryGlobals.g_player.m_bootid ];
		}
		if( bootsInfo != null && includeBoots ){
			return bb_various.g_ValidateMinMax( power + bootsInfo.m_powerBoost, 1, 100 );
		}else{
			return bb_various.g_ValidateMinMax( power, 1, 100 );
		}
	}
	/**
	 * Control has no skill slots here: the result is only the equipped boot's m_controlBoost, or 0
	 * when m_bootid is out of range or the slot is null. No bounding is applied.
	 */
	public static int g_GSGetControlBoost(){
		c_Product_Boot bootsInfo = null;
		if( FreeStoryGlobals.g_player.m_bootid >= 0 && FreeStoryGlobals.g_player.m_bootid < bb_std_lang.length( c_Product_Boot.m_range ) ){
			bootsInfo = c_Product_Boot.m_range[ FreeStoryGlobals.g_player.m_bootid ];
		}
		if( bootsInfo != null ){
			return bootsInfo.m_controlBoost;
		}else{
			return 0;
		}
	}
	/**
	 * These getters return the raw relationship fields. Happiness and the news checks use the
	 * player's p_GetEffectiveRelation* values instead, which may differ.
	 */
	public static float g_GSGetPlayerRelTeam(){
		return FreeStoryGlobals.g_player.m_relationteam;
	}
	public static float g_GSGetPlayerRelTeamInt(){
		return FreeStoryGlobals.g_player.m_relationteamint;
	}
	public static float g_GSGetPlayerRelBoss(){
		return FreeStoryGlobals.g_player.m_relationboss;
	}
	public static float g_GSGetPlayerRelBossInt(){
		return FreeStoryGlobals.g_player.m_relationbossint;
	}
	public static float g_GSGetPlayerRelFans(){
		return FreeStoryGlobals.g_player.m_relationfans;
	}
	public static float g_GSGetPlayerRelFansInt(){
		return FreeStoryGlobals.g_player.m_relationfansint;
	}
	public static float g_GSGetPlayerRelSponsors(){
		return FreeStoryGlobals.g_player.m_relationsponsors;
	}
	/**
	 * Refreshes the relationship tweak values by replacing each with g_Lerp of its current value,
	 * the matching player field and rate. Called repeatedly, the displayed values follow the
	 * stored ones step by step. Sponsor count and per-sponsor income are copied directly without
	 * g_Lerp.
	 */
	public static void g_GSUpdatePlayerRelationships( float rate ){
		bb_GSTweakInterface.g_twk_BossRel.m_value			= bb_functions.g_Lerp( bb_GSTweakInterface.g_twk_BossRel.m_value, FreeStoryGlobals.g_player.m_relationboss, rate );
		bb_GSTweakInterface.g_twk_TeamRel.m_value			= bb_functions.g_Lerp( bb_GSTweakInterface.g_twk_TeamRel.m_value, FreeStoryGlobals.g_player.m_relationteam, rate );
		bb_GSTweakInterface.g_twk_FanRel.m_value			= bb_functions.g_Lerp( bb_GSTweakInterface.g_twk_FanRel.m_value, FreeStoryGlobals.g_player.m_relationfans, rate );
		bb_GSTweakInterface.g_twk_GirlRel.m_value			= bb_functions.g_Lerp( bb_GSTweakInterface.g_twk_GirlRel.m_value, FreeStoryGlobals.g_player.m_relationgirlfriend, rate );
		bb_GSTweakInterface.g_twk_SponsorRel.m_value		= bb_functions.g_Lerp( bb_GSTweakInterface.g_twk_SponsorRel.m_value, FreeStoryGlobals.g_player.m_relationsponsors, rate );

		// The three international relationships get the same g_Lerp update. Sponsors have no
		// international counterpart here.
		bb_GSTweakInterface.g_twk_IntBossRel.m_value		= bb_functions.g_Lerp( bb_GSTweakInterface.g_twk_IntBossRel.m_value, FreeStoryGlobals.g_player.m_relationbossint, rate );
		bb_GSTweakInterface.g_twk_IntTeamRel.m_value		= bb_functions.g_Lerp( bb_GSTweakInterface.g_twk_IntTeamRel.m_value, FreeStoryGlobals.g_player.m_relationteamint, rate );
		bb_GSTweakInterface.g_twk_IntFanRel.m_value			= bb_functions.g_Lerp( bb_GSTweakInterface.g_twk_IntFanRel.m_value, FreeStoryGlobals.g_player.m_relationfansint, rate );

		// Copied without g_Lerp, so the count changes in one step.
		bb_GSTweakInterface.g_twk_SponsorCount.m_value = FreeStoryGlobals.g_player.p_CountSponsors();
		// Indexes g_twk_SponsorIncome by the length of m_sponsors, so the tweak array must be at
		// least that long.
		for( int i = 0; i <= bb_std_lang.length( FreeStoryGlobals.g_player.m_sponsors )-1; i++ ){
			bb_GSTweakInterface.g_twk_SponsorIncome[i].m_value = (float)(FreeStoryGlobals.g_player.m_sponsors[i]);
		}
	}


	/**
	 * Adds amountChanged to the relationship chosen by type and passes the result to
	 * g_ValidateMinMaxFloat with 1 and 100. The codes are 0 boss, 1 team, 2 fans, 3 girlfriend, 4
	 * sponsors, 5 friends, 6 boss int, 7 team int and 8 fans int. For example, boss at 95 with +10
	 * gives 105 before bounding. Any other type changes nothing, but the achievement checks below
	 * still run.
	 */
	public static void g_GSUpdateRelationship( int type, float amountChanged, boolean quiet ){
		int t = type;
		
		// The branches are mutually exclusive, so listing 5 before 3 does not change the result.
		if( t == 0 ){
			FreeStoryGlobals.g_player.m_relationboss = bb_various.g_ValidateMinMaxFloat( ( FreeStoryGlobals.g_player.m_relationboss + amountChanged ), 1, 100 );
		}else if (t == 1) {
			FreeStoryGlobals.g_player.m_relationteam = bb_various.g_ValidateMinMaxFloat( ( FreeStoryGlobals.g_player.m_relationteam + amountChanged ), 1, 100 );
		}else if (t == 2) {
			FreeStoryGlobals.g_player.m_relationfans = bb_various.g_ValidateMinMaxFloat( ( FreeStoryGlobals.g_player.m_relationfans + amountChanged ), 1, 100 );
		}else if (t == 5) {
			FreeStoryGlobals.g_player.m_relationfriends = bb_various.g_ValidateMinMaxFloat( ( FreeStoryGlobals.g_player.m_relationfriends + amountChanged ), 1, 100 );
		}else if (t == 3) {
			FreeStoryGlobals.g_player.m_relationgirlfriend = bb_various.g_ValidateMinMaxFloat( ( FreeStoryGlobals.g_player.m_relationgirlfriend + amountChanged ), 1, 100 );
		}else if (t == 4) {
			FreeStoryGlobals.g_player.m_relationsponsors = bb_various.g_ValidateMinMaxFloat( ( FreeStoryGlobals.g_player.m_relationsponsors + amountChanged ), 1, 100 );
		}else if (t == 6) {
			FreeStoryGlobals.g_player.m_relationbossint = bb_various.g_ValidateMinMaxFloat( ( FreeStoryGlobals.g_player.m_relationbossint + amountChanged ), 1, 100 );
		}else if (t == 7) {
			FreeStoryGlobals.g_player.m_relationteamint = bb_various.g_ValidateMinMaxFloat( ( FreeStoryGlobals.g_player.m_relationteamint + amountChanged ), 1, 100 );
		}else if (t == 8) {
			FreeStoryGlobals.g_player.m_relationfansint = bb_various.g_ValidateMinMaxFloat( ( FreeStoryGlobals.g_player.m_relationfansint + amountChanged ), 1, 100 );
		}

		// Runs after every call, whatever type changed, so a relationship already at 100 triggers
		// its achievement check again. Ids 44 to 49 map to boss, team, fans, sponsors, girlfriend
		// and happiness. The girlfriend check reads the field directly, and the others go through
		// the player's getters.
		if (FreeStoryGlobals.g_player.p_GetRelationBoss() >= 100) {FreeStoryGlobals.g_player.p_CheckAchievement( 44 );}
		if (FreeStoryGlobals.g_player.p_GetRelationTeam() >= 100) {FreeStoryGlobals.g_player.p_CheckAchievement( 45 );}
		if (FreeStoryGlobals.g_player.p_GetRelationFans() >= 100) {FreeStoryGlobals.g_player.p_CheckAchievement( 46 );}
		if (FreeStoryGlobals.g_player.p_GetRelationSponsors() >= 100) {FreeStoryGlobals.g_player.p_CheckAchievement( 47 );}
		if (FreeStoryGlobals.g_player.m_relationgirlfriend >= 100) {FreeStoryGlobals.g_player.p_CheckAchievement( 48 );}
		if (FreeStoryGlobals.g_player.p_GetHappiness() >= 100) {FreeStoryGlobals.g_player.p_CheckAchievement( 49 );}
	}
	/**
	 * Seeds slot 0 of each skill array with 1 only when it is 0, leaving other slots and non-zero
	 * values alone. It can be called more than once without stacking.
	 */
	public static void	g_GSSetStartSkills(){
		if( FreeStoryGlobals.g_player.m_technique[0] == 0 ){
			FreeStoryGlobals.g_player.m_technique[0] = 1;
		}
		if( FreeStoryGlobals.g_player.m_pace[0] == 0 ){
			FreeStoryGlobals.g_player.m_pace[0] = 1;
		}
		if( FreeStoryGlobals.g_player.m_vision[0] == 0 ){
			FreeStoryGlobals.g_player.m_vision[0] = 1;
		}
		if( FreeStoryGlobals.g_player.m_setpieces[0] == 0 ){
			FreeStoryGlobals.g_player.m_setpieces[0] = 1;
		}
		if( FreeStoryGlobals.g_player.m_power[0] == 0 ){
			FreeStoryGlobals.g_player.m_power[0] = 1;
		}
	}
	/**
	 * Ages owned lifestyle items by adding (int)(g_Rnd2(0.1f,0.5f) + decay) to each owned count.
	 * decay starts at 0.9*scalar and grows by 0.25*scalar after every lifestyle item, so later
	 * items in list order age faster. With scalar 1, the first item adds 1 if g_Rnd2 returns 0.3
	 * (1.2 truncated). By the fourth item decay is 1.65, and the same roll adds 1.95, which
	 * truncates to 1. An item with m_id below 1 would index -1.
	 */
	public static void g_GSUpdateLifestyleItems(){
		float degradeScalar = bb_GSLifestyleItemUtility.g_GSGetItemDegradeScalar();
		float decay = .9f * degradeScalar;
		// go through all lifestyle items, each one decays a little more than the previous
		c_IDepEnumerator18 itemIterator = c_TShopItem.m_glist.p_ObjectEnumerator();
		while( itemIterator.p_HasNext() ){
			c_TShopItem item = itemIterator.p_NextObject();
			// Only items with a non-zero m_lifetype are aged. Each one advances decay even when it
			// is not owned or its m_type is not 1, 2 or 3.
			if(item.m_lifetype!=0){
				if(item.m_type==1){//gadget
					// Only counts already above 0 grow, so unowned items stay at 0.
					if( FreeStoryGlobals.g_player.m_items[item.m_id-1] > 0 ){
						FreeStoryGlobals.g_player.m_items[item.m_id-1] += (int)(bb_random.g_Rnd2( 0.1f, 0.5f ) + decay);
					}
				}else if(item.m_type==3){//property
					if( FreeStoryGlobals.g_player.m_properties[item.m_id-1] > 0 ){
						FreeStoryGlobals.g_player.m_properties[item.m_id-1] += (int)(bb_random.g_Rnd2( 0.1f, 0.5f ) + decay);
					}
				}else if(item.m_type==2){//vehicle
					if( FreeStoryGlobals.g_player.m_vehicles[item.m_id-1] > 0 ){
						FreeStoryGlobals.g_player.m_vehicles[item.m_id-1] += (int)(bb_random.g_Rnd2( 0.1f, 0.5f ) + decay);
					}
				}
				// Placed inside the lifestyle test, so non-lifestyle items do not advance the
				// ramp.
				decay += .25f * degradeScalar;
			}
		}
	}
	/**
	 * The girlfriend field counts twice, which is why the sum is divided by 6 over five terms. For
	 * example, boss 60, team 60, fans 60, girlfriend 90 and sponsors 30 give (60+60+60+180+30)/6 =
	 * 65. Girlfriend uses the raw field, and the others use the effective getters.
	 */
	public static float g_GSGetHappiness(){
		// average out together all player relationship levels, girlfriend improves happiness most
		return( FreeStoryGlobals.g_player.p_GetEffectiveRelationBoss() +
				FreeStoryGlobals.g_player.p_GetEffectiveRelationTeam() +
				FreeStoryGlobals.g_player.p_GetEffectiveRelationFans() +
				(FreeStoryGlobals.g_player.m_relationgirlfriend * 2) +
				FreeStoryGlobals.g_player.p_GetEffectiveRelationSponsors() ) / 6.0f;

	}
	/**
	 * Only runs with at least 25 energy, and returns false otherwise without side effects. It
	 * rolls groups until one yields non-empty text, then shows that group's request. The chosen
	 * groupIndex travels with the "DoRelationshipRequest" action so the handler knows which
	 * relationship it concerns.
	 */
	public static boolean g_GSCheckNewsEnergyRequest(){
		boolean rval = true;
		if(FreeStoryGlobals.g_player.m_energy>=25){
			// Under the classic appearance, the relationship screen is refreshed before the
			// request is shown.
			if (FreeStoryGlobals.g_IsAppearanceClassic ()) {
				TScreenRelationships.updateRelationships( true,false );
			}
			String requestMsg = "";
			int groupIndex;
			// keep picking a group until one produces a request
			do{
				// A new group is rolled on each pass, and the one that finally yields text is the
				// groupIndex passed on below.
				groupIndex = bb_various.g_Rand2( 0, 4 );
				// 0: BOSS, 1: TEAM, 2: FANS, 3: GIRLFRIEND, 4: SPONSORS
				if(groupIndex==0){
					requestMsg = bb_locale.g_GetLocaleText( "CMESSAGE_BOSSREQUEST" + String.valueOf(bb_various.g_Rand( 5 ) ));
					// The sender screen is set in the same branch as the text, so portrait and
					// message always match.
					c_SetMessageScreen.m_SetScreen( "messageboss",2,true, "", 0 );
				}else if(groupIndex==1){
					requestMsg = bb_locale.g_GetLocaleText( "CMESSAGE_TEAMREQUEST" + String.valueOf(bb_various.g_Rand( 5 ) ));
					c_SetMessageScreen.m_SetScreen( "messageteam",2,true, "", 0 );
				}else if(groupIndex==2){
					requestMsg = bb_locale.g_GetLocaleText( "CMESSAGE_FANSREQUEST" + String.valueOf(bb_various.g_Rand( 5 ) ));
					c_SetMessageScreen.m_SetScreen( "messagefans",2,true, "", 0 );
				}else if(groupIndex==3){
					// Without a girlfriend, requestMsg stays empty and the loop rolls again.
					if(FreeStoryGlobals.g_player.m_relationgirlfriend>0){
						requestMsg = bb_locale.g_GetLocaleText( "CMESSAGE_GIRLREQUEST" + String.valueOf(bb_various.g_Rand( 5 ) ) );
						c_SetMessageScreen.m_SetScreen( "messagegirlfriend",2,true, "", 0 );
					}
				}else if(groupIndex==4 && FreeStoryGlobals.g_player.p_CountSponsors() > 0){
					requestMsg = bb_locale.g_GetLocaleText( "CMESSAGE_SPONSORREQUEST" + String.valueOf(bb_various.g_Rand( 10 ) ) );
					c_SetMessageScreen.m_SetScreen( "messagesponsor",2,true, "", 0 );
				}
			}while( requestMsg.compareTo( "" ) == 0 );
			// Fills the "$percent" placeholder in the request text with the literal 25.
			requestMsg = bb_std_lang.replace( requestMsg, "$percent", "25");
			TScreen_Message.SetUpScreen( requestMsg,true,true,"DoRelationshipRequest",groupIndex,"","",1,false,"","",false );
		}else{
			rval = false;
		}
		return rval;
	}
	/**
	 * Only acts after 15 career appearances. It rolls an incident type and a threshold, and posts
	 * news when the chosen relationship is below the threshold. For example, type 2 with team at
	 * 40 and a threshold of 45 posts team news. If no incident fires, it posts low-relationship
	 * news when happiness is below g_Rand(50). Any news costs 10 star rating and opens the game
	 * menu page, and the method returns true only then.
	 */
	public static boolean g_GSCheckNewsHappiness(){
		boolean rval = false;

		if(FreeStoryGlobals.g_player.m_careerApps >= 15){
			boolean doPopup = false;
			// The same message number suffix is used for whichever news key is posted, including
			// the low-happiness fallback.
			int requestMsgNumber = bb_various.g_Rand( 3 );
			int requestPercent = bb_various.g_Rand( 60 );
			int popupIncidentType = bb_various.g_Rand( 5 );
		// RELATIONSHIP NEWS HAPPINESS

			if ( popupIncidentType == 1) {
				// The boss, team and fans checks compare the effective value, not the raw field.
				if(FreeStoryGlobals.g_player.p_GetEffectiveRelationBoss() < requestPercent){
					FreeStoryGlobals.g_player.p_DoNews( bb_locale.g_GetLocaleText( "CNEWS_RELATIONSHIPBOSS" + String.valueOf( requestMsgNumber ) ), FreeStoryGlobals.g_player.m_myclub, null, 0, 0, 0, bb_locale.g_GetLocaleText( bb_various.g_TwitterTag( "CNEWS_RELATIONSHIPBOSS" ) + String.valueOf( requestMsgNumber ) ) );
					doPopup = true;
				}
			}else if ( popupIncidentType == 2) {
				if(FreeStoryGlobals.g_player.p_GetEffectiveRelationTeam() < requestPercent){
					FreeStoryGlobals.g_player.p_DoNews( bb_locale.g_GetLocaleText( "CNEWS_RELATIONSHIPTEAM" + String.valueOf( requestMsgNumber ) ), FreeStoryGlobals.g_player.m_myclub, null, 0, 0, 0, bb_locale.g_GetLocaleText( bb_various.g_TwitterTag( "CNEWS_RELATIONSHIPTEAM" ) + String.valueOf( requestMsgNumber ) ) );
					doPopup = true;
				}
			}else if ( popupIncidentType == 3) {
				if(FreeStoryGlobals.g_player.p_GetEffectiveRelationFans() < requestPercent){
					FreeStoryGlobals.g_player.p_DoNews( bb_locale.g_GetLocaleText( "CNEWS_RELATIONSHIPFANS" + String.valueOf( requestMsgNumber ) ), FreeStoryGlobals.g_player.m_myclub, null, 0, 0, 0, bb_locale.g_GetLocaleText( bb_various.g_TwitterTag( "CNEWS_RELATIONSHIPFANS" ) + String.valueOf( requestMsgNumber ) ) );
					doPopup = true;
				}
			}else if ( popupIncidentType == 4) {
				// Requires an existing girlfriend, so a value of 0 never produces girlfriend news.
				if(FreeStoryGlobals.g_player.m_relationgirlfriend > 0 && FreeStoryGlobals.g_player.m_relationgirlfriend < requestPercent){
					FreeStoryGlobals.g_player.p_DoNews( bb_locale.g_GetLocaleText( "CNEWS_RELATIONSHIPGIRL" + String.valueOf( requestMsgNumber ) ), FreeStoryGlobals.g_player.m_myclub, null, 0, 0, 0, bb_locale.g_GetLocaleText( bb_various.g_TwitterTag( "CNEWS_RELATIONSHIPGIRL" ) + String.valueOf( requestMsgNumber ) ) );
					doPopup = true;
				}
			}else if ( popupIncidentType == 5) {
				// The sponsor check is gated on the raw sponsor relationship being above 0, but
				// compares the effective value with the threshold.
				if( FreeStoryGlobals.g_player.p_GetRelationSponsors() > 0 && FreeStoryGlobals.g_player.p_GetEffectiveRelationSponsors() < requestPercent){
					FreeStoryGlobals.g_player.p_DoNews( bb_locale.g_GetLocaleText( "CNEWS_RELATIONSHIPSPONSORS" + String.valueOf( requestMsgNumber ) ), FreeStoryGlobals.g_player.m_myclub, null, 0, 0, 0, bb_locale.g_GetLocaleText( bb_various.g_TwitterTag( "CNEWS_RELATIONSHIPSPONSORS" ) + String.valueOf( requestMsgNumber ) ) );
					doPopup = true;
				}
			}
			// The fallback only runs when the incident roll produced nothing, so at most one news
			// item is posted per call.
			if ( doPopup == false) {
				// there is a chance we will add a life news item if the player is "low" in happiness
				if(FreeStoryGlobals.g_player.p_GetHappiness() < bb_various.g_Rand( 50 )){
					FreeStoryGlobals.g_player.p_DoNews( bb_locale.g_GetLocaleText( "CNEWS_RELATIONSHIPLOW" + String.valueOf( requestMsgNumber ) ), FreeStoryGlobals.g_player.m_myclub, null, 0, 0, 0, bb_locale.g_GetLocaleText( bb_various.g_TwitterTag( "CNEWS_RELATIONSHIPLOW" ) + String.valueOf( requestMsgNumber ) ) );
					doPopup = true;
				}
			}
			if (doPopup == true) {
				// The penalty is the same -10 whichever news was posted.
				FreeStoryGlobals.g_player.p_UpdateStarRating( -10 );
				c_TScreen_WebPage.m_SetUpScreen( "gamemenu", false, false );
				rval = true;
			}
			return rval;
		}
		return rval;
	}
	/**
	 * Tries up to 10 random vehicles and stops at the first one whose owned count is between 1 and
	 * 999. The test is repeated after the loop because, if no pick matched, item is still the last
	 * unmatched pick. In that case nothing is shown and the method returns false.
	 */
	public static boolean g_GSCheckNewsBorrowVehicle(){
		boolean done = false;
		if(FreeStoryGlobals.g_player.p_HasAVehicle()){
			c_TShopItem item = null;
			// figure out the vehicle we have and get its ID
			for( int i = 1; i <= 10; i++){
				item = c_TShopItem.m_GetRandomItemByType( 2 );
				// check we own it
				if( FreeStoryGlobals.g_player.m_vehicles[ item.m_id-1 ] > 0 && FreeStoryGlobals.g_player.m_vehicles[ item.m_id-1 ] < 1000)
				{
					break;
				}
			}
			// we own it so go ahead
			if( FreeStoryGlobals.g_player.m_vehicles[ item.m_id-1 ] > 0 && FreeStoryGlobals.g_player.m_vehicles[ item.m_id-1 ] < 1000 ){
				String txt = "";
				// Needs a girlfriend value above 1 and a g_Rand(2) roll of 1; otherwise the team
				// borrows the vehicle. Both actions carry the vehicle's id and name for their
				// handlers.
				if( FreeStoryGlobals.g_player.m_relationgirlfriend > 1 && bb_various.g_Rand( 2 )==1 ){
					txt = bb_std_lang.replace( bb_locale.g_GetLocaleText( "CMESSAGE_VEHICLEBORROWGIRL" ), "$vehicle", item.m_name );
					c_SetMessageScreen.m_SetScreen( "messagegirlfriend",1,true, "", 0 );
					TScreen_Message.SetUpScreen( txt,true,true,"VehicleBorrowedGirl",item.m_id,item.m_name,"",1,false,"","",false );
				}else{
					txt = bb_std_lang.replace( bb_locale.g_GetLocaleText( "CMESSAGE_VEHICLEBORROWTEAM" ), "$vehicle", item.m_name );
					c_SetMessageScreen.m_SetScreen( "messageteam",1,true, "", 0 );
					TScreen_Message.SetUpScreen( txt,true,true,"VehicleBorrowedTeam",item.m_id,item.m_name,"",1,false,"","",false );
				}
				done = true;
			}
		}
		return done;
	}
	/**
	 * Marks m_doneenergyboostcheck on every call, even when no boost happens. A boost needs a
	 * g_Rand(20) roll of 1 and energy below 80. The amount is 100 minus energy, capped at 50:
	 * energy 70 gives 30, and energy 30 gives 70, capped to 50. The source is the girlfriend on a
	 * g_Rand(3) roll of 1, then the trainer or team by g_Rand(2).
	 */
	public static boolean g_GSCheckNewsEnergyBoost(){
		boolean done = false;
		FreeStoryGlobals.g_player.m_doneenergyboostcheck = true;
		// 1 in 20 chance of an energy boost
		int boostEnergy = bb_various.g_Rand( 20 );
		if( boostEnergy == 1 && FreeStoryGlobals.g_player.m_energy < 80 ){
			// Set before the source is chosen, so the method returns true whenever the roll and
			// energy test pass. This holds even if int_mod matches neither branch and no energy is
			// added.
			done = true;
			String txt = "";
			// The cast truncates, so a fractional energy such as 70.5 gives 29.
			int energyBoost = (int)(100 - FreeStoryGlobals.g_player.m_energy);

			// cap boost to 50
			if( energyBoost > 50 ){energyBoost = 50;}
			
			if( FreeStoryGlobals.g_player.m_relationgirlfriend > 1 && bb_various.g_Rand( 3 )==1 ){
				FreeStoryGlobals.g_player.p_UpdateEnergy( energyBoost );
				c_SetMessageScreen.m_SetScreen( "messagegirlfriend",0,false, "", 0 );
				txt = bb_std_lang.replace( bb_locale.g_GetLocaleText( "CMESSAGE_ENERGYBOOSTGIRL" + String.valueOf( bb_various.g_Rand( 4 ) ) ), "$energy", String.valueOf( energyBoost ) );
				TScreen_Message.SetUpScreen( txt,false,true,"",0,"","",1,false,"","",false );
			}else{
				int int_mod = bb_various.g_Rand( 2 );
				if( int_mod == 1 ){
					FreeStoryGlobals.g_player.p_UpdateEnergy( energyBoost );
					c_SetMessageScreen.m_SetScreen( "messagetrainer",0,false, "", 0 );
					txt = bb_std_lang.replace( bb_locale.g_GetLocaleText( "CMESSAGE_ENERGYBOOSTPHYSIO" + String.valueOf( bb_various.g_Rand( 4 ) ) ), "$energy", String.valueOf( energyBoost ) );
					TScreen_Message.SetUpScreen( txt,false,true,"",0,"","",1,false,"","",false );
				}else if( int_mod == 2 ){
					FreeStoryGlobals.g_player.p_UpdateEnergy( energyBoost );
					c_SetMessageScreen.m_SetScreen( "messageteam",0,false, "", 0 );
					txt = bb_std_lang.replace( bb_locale.g_GetLocaleText( "CMESSAGE_ENERGYBOOSTTEAM" + String.valueOf( bb_various.g_Rand( 4 ) ) ), "$energy", String.valueOf( energyBoost ) );
					TScreen_Message.SetUpScreen( txt,false,true,"",0,"","",1,false,"","",false );
				}
			}
			// Selection status depends on energy (see g_GSPlayerUpdateSelectionStatus), so it is
			// refreshed after the boost.
			c_TScreen_GameMenu.m_UpdateSelectionStatus();
		}
		return done;
	}
	/**
	 * m_teammatescasino holds a day stamp compared against m_date.m_sdate, with 0 meaning none
	 * pending. The branches are tried in order: a chance of being caught by the boss, an
	 * invitation out with teammates, then an addiction penalty when m_gambling exceeds 35. done
	 * starts true, so the method returns false only when none of the three applies.
	 */
	public static boolean g_GSCheckNewsGambling(){
		boolean done = true;
		// Runs before the caught check. The catch can therefore only happen within 14 days after
		// the stamp: with a stamp of 100, day 110 still allows it, but day 115 clears the stamp
		// first.
		if( FreeStoryGlobals.g_player.m_date.m_sdate > FreeStoryGlobals.g_player.m_teammatescasino+14 ){
			FreeStoryGlobals.g_player.m_teammatescasino = 0; //reset to allow another go in 2 weeks time
		}
		// this is if the boss has caught us
		if( FreeStoryGlobals.g_player.m_teammatescasino > 0 && FreeStoryGlobals.g_player.m_date.m_sdate > FreeStoryGlobals.g_player.m_teammatescasino && bb_various.g_Rand( 4 ) == 1 )
		{
			// Cleared before the penalties so a single casino visit is caught at most once.
			FreeStoryGlobals.g_player.m_teammatescasino = 0; //reset 

			TScreenRelationships.setUpScreen( true, false );
			// Each penalty is proportional to the current value. For example, boss at 80 with a
			// damage factor of 0.25 loses 20. The same factors apply to the international boss and
			// team values.
			FreeStoryGlobals.g_player.p_UpdateRelationship( 0, ( -( FreeStoryGlobals.g_player.p_GetRelationBoss() ) * FreeStoryGlobals.g_fuseparam_casino_caught_boss_damage ), true );
			FreeStoryGlobals.g_player.p_UpdateRelationship( 1, ( -( FreeStoryGlobals.g_player.p_GetRelationTeam() ) * FreeStoryGlobals.g_fuseparam_casino_caught_team_damage ), true );
			FreeStoryGlobals.g_player.p_UpdateRelationship( 6, ( -( FreeStoryGlobals.g_player.p_GetRelationBossInt() ) * FreeStoryGlobals.g_fuseparam_casino_caught_boss_damage ), true );
			FreeStoryGlobals.g_player.p_UpdateRelationship( 7, ( -( FreeStoryGlobals.g_player.p_GetRelationTeamInt() ) * FreeStoryGlobals.g_fuseparam_casino_caught_team_damage ), true );

			c_SetMessageScreen.m_SetScreen( "messageboss",1,false, "", 0 );
			TScreen_Message.SetUpScreen( bb_locale.g_GetLocaleText( "CMESSAGE_TEAMMATESCASINOBOSS" ),false,true,"DoRelationScreen",0,"","",1,false,"","",false );
		}else if( FreeStoryGlobals.g_player.m_teammatescasino == 0 && FreeStoryGlobals.g_player.m_gambling == 0 && (FreeStoryGlobals.g_player.m_date.p_GetWeek()%4 == 0) && bb_various.g_Rand( 2 ) == 1) 
		{
			// A mod_type of 1 offers the casino and 2 offers shopping; any other value shows
			// nothing, though done stays true.
			int mod_type = bb_various.g_Rand( 2 );
			if( mod_type == 1 ){
				c_SetMessageScreen.m_SetScreen( "messageteam",0,false, "", 0 );
				TScreen_Message.SetUpScreen( bb_locale.g_GetLocaleText( "CMESSAGE_TEAMMATESCASINO" ),true,true,"TeamMatesCasino",0,"","",1,false,"","",false );
			}else if( mod_type == 2 ){
				c_SetMessageScreen.m_SetScreen( "messageteam",0,false, "", 0 );
				TScreen_Message.SetUpScreen( bb_locale.g_GetLocaleText( "CMESSAGE_TEAMMATESSHOPPING" ),true,true,"TeamMatesShopping",0,"","",1,false,"","",false );
			}
		}else if (FreeStoryGlobals.g_player.m_gambling > 35) {
				if( bb_various.g_Rand( 2 ) == 1 && FreeStoryGlobals.g_player.m_relationgirlfriend > 0 ){
					// Takes 40% of the girlfriend value, so 50 loses 20. This needs an existing
					// girlfriend, otherwise the boss and fans branch runs.
					FreeStoryGlobals.g_player.p_UpdateRelationship( 3, -FreeStoryGlobals.g_player.m_relationgirlfriend*.4f, true );
					FreeStoryGlobals.g_player.p_DoNews( bb_locale.g_GetLocaleText( "CNEWS_GAMBLINGADDICTGIRL" ), null, null, 0, 0, 0, bb_locale.g_GetLocaleText( bb_various.g_TwitterTag( "CNEWS_GAMBLINGADDICTGIRL" ) ) );
					c_TScreen_WebPage.m_SetUpScreen( "relationships", false, false );
				}else{ // damage chief relationship
					// Boss, fans and their international values each lose 40% of their current
					// value.
					FreeStoryGlobals.g_player.p_UpdateRelationship( 0, -FreeStoryGlobals.g_player.p_GetRelationBoss()*.4f, true );
					FreeStoryGlobals.g_player.p_UpdateRelationship( 2, -FreeStoryGlobals.g_player.p_GetRelationFans()*.4f, true );
					FreeStoryGlobals.g_player.p_UpdateRelationship( 6, -FreeStoryGlobals.g_player.p_GetRelationBossInt()*.4f, true );
					FreeStoryGlobals.g_player.p_UpdateRelationship( 8, -FreeStoryGlobals.g_player.p_GetRelationFansInt()*.4f, true );
					FreeStoryGlobals.g_player.p_DoNews( bb_locale.g_GetLocaleText( "CNEWS_GAMBLINGADDICTBOSS" ), FreeStoryGlobals.g_player.m_myclub, null, 0, 0, 0, bb_locale.g_GetLocaleText( bb_various.g_TwitterTag( "CNEWS_GAMBLINGADDICTBOSS" ) ) );
					c_TScreen_WebPage.m_SetUpScreen( "relationships", false, false );
				}
				// Reset after either penalty so the addiction branch cannot repeat until
				// m_gambling climbs past 35 again.
				FreeStoryGlobals.g_player.m_gambling = 0;
		}else{
			done = false;
		}

		return done;
	}
	/**
	 * Only runs after 10 career appearances. With lifestyle below 7, it posts style-low news,
	 * opens the menu and costs 5 star rating. Otherwise it picks a random gadget, vehicle or
	 * property and posts news only if that item is owned. It returns false when the pick is not
	 * owned.
	 */
	public static boolean g_GSCheckNewsStyle(){
		boolean done = false;
		if(FreeStoryGlobals.g_player.m_careerApps >= 10){
			if(FreeStoryGlobals.g_player.p_GetLifestyle()<7){
				int itemNum = bb_various.g_Rand( 3 );
				FreeStoryGlobals.g_player.p_DoNews( bb_locale.g_GetLocaleText( "CNEWS_STYLELOW" + String.valueOf( itemNum ) ), FreeStoryGlobals.g_player.m_myclub, null, 0, 0, 0, bb_locale.g_GetLocaleText( bb_various.g_TwitterTag( "CNEWS_STYLELOW" ) + String.valueOf( itemNum ) ) );
				done = true;
				c_TScreen_WebPage.m_SetUpScreen( "gamemenu",true, false );
				FreeStoryGlobals.g_player.p_UpdateStarRating( -5 );
			}else{
				// pick a type of item at random
				c_TShopItem item = null;
				// A roll of 1 gives a gadget, 2 a vehicle and 3 a property; any other value posts
				// nothing.
				int itemTypeId = bb_various.g_Rand( 3 );
				if(itemTypeId == 1){
					//gadget
					item = c_TShopItem.m_GetRandomItemByType( 1 );
					
					// Items are indexed by m_id-1 in the matching ownership array.
					if(FreeStoryGlobals.g_player.m_items[item.m_id-1]>0){
						FreeStoryGlobals.g_player.p_DoNews( bb_std_lang.replace( bb_locale.g_GetLocaleText( "CNEWS_STYLEGADGET" ), "$item", item.m_name ), FreeStoryGlobals.g_player.m_myclub, null, 0, 0, 0, bb_std_lang.replace( bb_locale.g_GetLocaleText( bb_various.g_TwitterTag( "CNEWS_STYLEGADGET" ) ), "$item", item.m_name ) );
						done = true;
						// update tween timer stuff
						FreeStoryGlobals.g_player.m_feel_good_show = 9;
						FreeStoryGlobals.g_player.m_tempShowFreq = FreeStoryGlobals.g_fuseparam_feel_good_stylish_frequency;
						FreeStoryGlobals.g_player.m_tempShowCumulative = FreeStoryGlobals.g_fuseparam_feel_good_stylish_cumulative;
						// Copied right after p_DoNews, so the temp messages hold whatever
						// m_headlineresultTwitter and m_headline contain after that call.
						FreeStoryGlobals.g_player.m_temptwittermessage  = FreeStoryGlobals.g_player.m_headlineresultTwitter;
						FreeStoryGlobals.g_player.m_tempfacebookmessage  = FreeStoryGlobals.g_player.m_headline;
					}
				}else if(itemTypeId == 2){
					//vehicle
					item = c_TShopItem.m_GetRandomItemByType( 2 );
					
					if(FreeStoryGlobals.g_player.m_vehicles[item.m_id-1]>0){
						FreeStoryGlobals.g_player.p_DoNews(
							bb_std_lang.replace( bb_locale.g_GetLocaleText( "CNEWS_STYLEVEHICLE" ), "$vehicle", item.m_name ), FreeStoryGlobals.g_player.m_myclub, null, 0, 0, 0,
							bb_std_lang.replace( bb_locale.g_GetLocaleText( bb_various.g_TwitterTag( "CNEWS_STYLEVEHICLE" ) ), "$vehicle", item.m_name ) );
						done = true;
						// update tween timer stuff
						FreeStoryGlobals.g_player.m_feel_good_show = 9;
						FreeStoryGlobals.g_player.m_tempShowFreq = FreeStoryGlobals.g_fuseparam_feel_good_stylish_frequency;
						FreeStoryGlobals.g_player.m_tempShowCumulative = FreeStoryGlobals.g_fuseparam_feel_good_stylish_cumulative;
						FreeStoryGlobals.g_player.m_temptwittermessage  = FreeStoryGlobals.g_player.m_headlineresultTwitter;
						FreeStoryGlobals.g_player.m_tempfacebookmessage  = FreeStoryGlobals.g_player.m_headline;
					}
				}else if(itemTypeId == 3){
					//property
					item = c_TShopItem.m_GetRandomItemByType( 3 );

					if(FreeStoryGlobals.g_player.m_properties[item.m_id-1]>0){
						FreeStoryGlobals.g_player.p_DoNews( bb_std_lang.replace( bb_locale.g_GetLocaleText( "CNEWS_STYLEPROPERTY" ), "$property", item.m_name ), FreeStoryGlobals.g_player.m_myclub, null, 0, 0, 0, bb_std_lang.replace( bb_locale.g_GetLocaleText( bb_various.g_TwitterTag( "CNEWS_STYLEPROPERTY" ) ), "$property", item.m_name ) );
						done = true;
						// update tween timer stuff
						FreeStoryGlobals.g_player.m_feel_good_show = 9;
						FreeStoryGlobals.g_player.m_tempShowFreq = FreeStoryGlobals.g_fuseparam_feel_good_stylish_frequency;
						FreeStoryGlobals.g_player.m_tempShowCumulative = FreeStoryGlobals.g_fuseparam_feel_good_stylish_cumulative;
						FreeStoryGlobals.g_player.m_temptwittermessage  = FreeStoryGlobals.g_player.m_headlineresultTwitter;
						FreeStoryGlobals.g_player.m_tempfacebookmessage  = FreeStoryGlobals.g_player.m_headline;
					}
				}
				// The menu is opened only when news was posted, so an unowned pick shows nothing.
				if( done ){
					c_TScreen_WebPage.m_SetUpScreen( "gamemenu",true, false );
				}
			}
		}
		return done;
	}
	/**
	 * With sponsors and a sponsor relationship below 20, it cancels the active sponsor in the
	 * highest slot and returns true. Otherwise, only every tenth season appearance (including 0,
	 * since 0%10 is 0), it either explains why sponsors are not impressed, returning true, or
	 * returns p_OfferSponsorship's result. The loop reads slots 9 down to 0, so m_sponsors needs
	 * at least 10 entries.
	 */
	public static boolean g_GSCheckSponsorship(){
		boolean rval = true;
		if (FreeStoryGlobals.g_player.p_CountSponsors() > 0 && FreeStoryGlobals.g_player.p_GetRelationSponsors() < 20) {
			// Scanning from 9 down means the highest-index active sponsor is dropped first, and
			// only one per call because of the return inside.
			for(int i=9; i >= 0; i--){
				if(FreeStoryGlobals.g_player.m_sponsors[i]>0){
					// The message uses the sponsor name for index i, built before the slot is
					// cleared.
					String msg = bb_std_lang.replace( bb_locale.g_GetLocaleText( "CMESSAGE_SPONSORCANCEL" ), "$sponsor", bb_various.g_MyToUpper( bb_various.g_GetStringSponsorName( i ) ) );
					FreeStoryGlobals.g_player.m_sponsors[i] = 0;
					if (FreeStoryGlobals.g_player.p_CountSponsors() == 0) {
						// With no sponsors left, the relationship is set straight to 0 instead of
						// going through p_UpdateRelationship.
						FreeStoryGlobals.g_player.m_relationsponsors = 0.0f;
					}else{
						// With sponsors remaining, +30 lifts the relationship clear of the cancel
						// threshold: 15 becomes 45, above the 20 that would cancel another.
						FreeStoryGlobals.g_player.p_UpdateRelationship( 4, 30, true );
						TScreenRelationships.updateRelationships( true, false );
					}
					c_TScreen_GameMenu.m_SetUpScreen( 4, true );
					c_SetMessageScreen.m_SetScreen( "messagesponsor",0,false, "", 0 );
					TScreen_Message.SetUpScreen( msg,false,true,"",0,"","",1,false,"","",false );
					return rval;
				}
			}
			// Reached when p_CountSponsors reported sponsors but no slot from 0 to 9 was above 0.
			rval = false;
		}else{
			if((FreeStoryGlobals.g_player.m_seasonApps%10) > 0){
				bb_various.g_Applog("Sponsor:Not mod 10");
				rval = false;
			}else{
				// The bar rises by 10 per sponsor above two. With 4 sponsors, lifestyle and fans
				// must each be at least 20, and with two or fewer the bar is 0 or below. The
				// lifestyle check comes first.
				if(FreeStoryGlobals.g_player.p_GetLifestyle() < ((FreeStoryGlobals.g_player.p_CountSponsors() - 2) * 10)){
					c_SetMessageScreen.m_SetScreen( "messagesponsor",0,false, "", 0 );
					TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText( "CMESSAGE_SPONSORSNOTIMPRESSEDLIFESTYLE" ),false,true,"",0,"","",1,false,"","",false );
				}else if(FreeStoryGlobals.g_player.p_GetRelationFans() < ((FreeStoryGlobals.g_player.p_CountSponsors() - 2) * 10)){
					c_SetMessageScreen.m_SetScreen( "messagesponsor",0,false, "", 0 );
					TScreen_Message.SetUpScreen(bb_locale.g_GetLocaleText( "CMESSAGE_SPONSORSNOTIMPRESSEDFANS" ),false,true,"",0,"","",1,false,"","",false );
				}else{
					rval = FreeStoryGlobals.g_player.p_OfferSponsorship( false);
				}
			}
		}
		return rval;
	}
	/**
	 * Needs a girlfriend value above 1 and a g_Rand(12) roll of 1. A mod_type of 1 costs 20 boss
	 * and 20 international boss relationship; 2 costs 10 of each. The news is posted and the
	 * relationships page opened either way, and the method returns true.
	 */
	public static boolean g_GSCheckNewsGirlScandal(){
		boolean rval = false;
		if( FreeStoryGlobals.g_player.m_relationgirlfriend > 1 && bb_various.g_Rand( 12 ) == 1 ){
			bb_various.g_Applog("Girlfriend scandal");
			String msg = "";
			String twitterMsg = "";
			int subMsgNumber = bb_various.g_Rand( 10 );
			int mod_type = bb_various.g_Rand( 2 );
			if( mod_type == 1 ){
				msg = bb_locale.g_GetLocaleText( "CNEWS_GIRLSCANDALHIGH" + String.valueOf(subMsgNumber) );
				twitterMsg = bb_locale.g_GetLocaleText( bb_various.g_TwitterTag( "CNEWS_GIRLSCANDALHIGH" ) + String.valueOf(subMsgNumber) );
				FreeStoryGlobals.g_player.p_UpdateRelationship( 0, -20, true );
				FreeStoryGlobals.g_player.p_UpdateRelationship( 6, -20, true );
			}else if( mod_type == 2 ){
				msg = bb_locale.g_GetLocaleText( "CNEWS_GIRLSCANDALLOW" + String.valueOf(subMsgNumber) );
				twitterMsg = bb_locale.g_GetLocaleText( bb_various.g_TwitterTag( "CNEWS_GIRLSCANDALLOW" ) + String.valueOf(subMsgNumber) );
				FreeStoryGlobals.g_player.p_UpdateRelationship( 0, -10, true );
				FreeStoryGlobals.g_player.p_UpdateRelationship( 6, -10, true );
			}
			FreeStoryGlobals.g_player.p_DoNews( msg, FreeStoryGlobals.g_player.m_myclub, null, 0, 0, 0, twitterMsg );
			c_TScreen_WebPage.m_SetUpScreen( "relationships", false, false );
			rval = true;
		}
		return rval;
	}
	/**
	 * Only acts when there is no girlfriend (value 0), and then always returns true. With
	 * lifestyle below 20 it shows the not-impressed message, and half the time teammates also cost
	 * 5 team relationship with extra text. Otherwise it offers the "MeetGirl" action.
	 */
	public static boolean g_GSCheckNewsGetGirlfriend(){
		boolean rval = true;
		if(FreeStoryGlobals.g_player.m_relationgirlfriend == 0){
			if(FreeStoryGlobals.g_player.p_GetLifestyle() < 20){
				String msg = bb_locale.g_GetLocaleText( "CMESSAGE_GIRLFRIENDNOTIMPRESSED" );
				// lower team relationship
				if( bb_various.g_Rand( 2 ) == 1 ){
					FreeStoryGlobals.g_player.p_UpdateRelationship( 1, -5, true );
					msg = msg + " " + bb_locale.g_GetLocaleText( "CMESSAGE_TEAMMATESRIBBING" );
					// The -5 alert is only created under the classic appearance. The relationship
					// change itself applies either way.
					if( FreeStoryGlobals.g_IsAppearanceClassic () ) {
						c_TQuickMessage.m_CreateAlert( bb_locale.g_GetLocaleText( "Team" ) + " -5", 4000, "bottommessageteam" );
					}
					c_SetMessageScreen.m_SetScreen( "messageteam",1,false, "", 0 );
				}else{
					c_SetMessageScreen.m_SetScreen( "messagegirlfriend",0,false, "", 0 );
				}
				TScreen_Message.SetUpScreen( msg,false,true,"",0,"","",1,false,"","",false );
			}else{
				c_SetMessageScreen.m_SetScreen( "messagegirlfriend",0,false, "", 0 );
				TScreen_Message.SetUpScreen( bb_locale.g_GetLocaleText( "CMESSAGE_GIRLFRIENDMEETMOBILE" ),true,true,"MeetGirl",0,"","",1,false,"","",false );
			}
		}else{
			rval = false;
		}
		return rval;
	}
	/**
	 * A girlfriend value from 1 to 4 ends the relationship by setting it straight to 0 and returns
	 * true; any other value returns false with no change.
	 */
	public static boolean g_GSCheckNewsGetDumped(){
		boolean rval = true;
		if(FreeStoryGlobals.g_player.m_relationgirlfriend>0 && FreeStoryGlobals.g_player.m_relationgirlfriend<5){
			FreeStoryGlobals.g_player.m_relationgirlfriend = 0;
			c_SetMessageScreen.m_SetScreen( "messagegirlfriend",0,false, "", 0 );
			TScreen_Message.SetUpScreen( bb_locale.g_GetLocaleText( "CMESSAGE_GIRLFRIENDDUMPSYOU" ),false,true,"GirlDumpsYou",0,"","",1,false,"","",false );
		}else{
			rval = false;
		}
		return rval;
	}
	/**
	 * Fires when there is a girlfriend and more than 35 days have passed since
	 * m_lastspendtimegirlfriend. Below 31 she loses 5 and halves the strongest of team, fans or
	 * boss. Otherwise she loses 10 with a message. The stamp is then reset, so this fires at most
	 * once per 35 days.
	 */
	public static boolean g_GSCheckNewsGirlUnhappy(){
		boolean done = false;

		if (FreeStoryGlobals.g_player.m_relationgirlfriend > 0 ) {
			if(FreeStoryGlobals.g_player.m_date.m_sdate > FreeStoryGlobals.g_player.m_lastspendtimegirlfriend+35){
				bb_various.g_Applog("Girl unhappy");
				if ( FreeStoryGlobals.g_player.m_relationgirlfriend < 31 ) {
					FreeStoryGlobals.g_player.p_UpdateRelationship( 3, -5, true );
					// damage the strongest of the other relationships
					if( FreeStoryGlobals.g_player.p_GetRelationTeam() > FreeStoryGlobals.g_player.p_GetRelationBoss() && FreeStoryGlobals.g_player.p_GetRelationTeam() > FreeStoryGlobals.g_player.p_GetRelationFans() ) {
						FreeStoryGlobals.g_player.p_DoNews( bb_locale.g_GetLocaleText( "CMESSAGE_GIRLFRIENDRAMPAGETEAM" ), FreeStoryGlobals.g_player.m_myclub, null, 0, 0, 0, "" );
						c_TScreen_WebPage.m_SetUpScreen( "relationships", false, false );
						FreeStoryGlobals.g_player.p_UpdateRelationship( 1, -(FreeStoryGlobals.g_player.p_GetRelationTeam()/2), true );
					}else if( FreeStoryGlobals.g_player.p_GetRelationFans() > FreeStoryGlobals.g_player.p_GetRelationBoss() && FreeStoryGlobals.g_player.p_GetRelationFans() > FreeStoryGlobals.g_player.p_GetRelationTeam() ) {
						FreeStoryGlobals.g_player.p_DoNews( bb_locale.g_GetLocaleText( "CMESSAGE_GIRLFRIENDRAMPAGEFANS" ), FreeStoryGlobals.g_player.m_myclub, null, 0, 0, 0, "" );
						c_TScreen_WebPage.m_SetUpScreen( "relationships", false, false );
						FreeStoryGlobals.g_player.p_UpdateRelationship( 2, -(FreeStoryGlobals.g_player.p_GetRelationFans()/2), true );
					}else{
						FreeStoryGlobals.g_player.p_DoNews( bb_locale.g_GetLocaleText( "CMESSAGE_GIRLFRIENDRAMPAGEBOSS" ), FreeStoryGlobals.g_player.m_myclub, null, 0, 0, 0, "" );
						c_TScreen_WebPage.m_SetUpScreen( "relationships", false, false );
						FreeStoryGlobals.g_player.p_UpdateRelationship( 0, -(FreeStoryGlobals.g_player.p_GetRelationBoss()/2), true );
					}
				}else{
					FreeStoryGlobals.g_player.p_UpdateRelationship( 3, -10, true );
					c_SetMessageScreen.m_SetScreen( "messagegirlfriend",1,false, "", 0 );
					TScreen_Message.SetUpScreen( bb_locale.g_GetLocaleText( "CMESSAGE_LONGTIMEGIRLFRIEND" ),false,true,"DoRelationScreen",0,"","",1,false,"","",false );
				}
				// Resetting the stamp here, inside the fired branch, restarts the 35-day wait.
				FreeStoryGlobals.g_player.m_lastspendtimegirlfriend =FreeStoryGlobals.g_player.m_date.m_sdate;
				done = true;
			}
		}
		return done;
	}
	public static boolean g_GSGenerateForcedNews() {
		return false;
	}
	/**
	 * Levels 1, 2 and 3 give 10, 20 and 30 percent, and any other level gives 0. The three getters
	 * below use the same table.
	 */
	public static int g_GSGetAgentPercentAssists(int agentLevel) {
		return ( agentLevel == 1 ? 10 : (agentLevel == 2 ? 20 : (agentLevel == 3 ? 30 : 0 )));
	}
	public static int g_GSGetAgentPercentGoals(int agentLevel) {
		return ( agentLevel == 1 ? 10 : (agentLevel == 2 ? 20 : (agentLevel == 3 ? 30 : 0 )));
	}
	public static int g_GSGetAgentPercentSponsors(int agentLevel) {
		return ( agentLevel == 1 ? 10 : (agentLevel == 2 ? 20 : (agentLevel == 3 ? 30 : 0 )));
	}
	public static int g_GSGetAgentPercentWage(int agentLevel) {
		return ( agentLevel == 1 ? 10 : (agentLevel == 2 ? 20 : (agentLevel == 3 ? 30 : 0 )));
	}
	public static int g_GSGetCurrentLeagueLevel() {
		return 1;
	}
	/**
	 * The highest owned tier wins. With m_iapAgent1 and m_iapAgent3 both above 0 the result is 3,
	 * and with none it is 0. g_GSGotTrainer follows the same rule.
	 */
	public static int g_GSGotAgent() {
		return ( FreeStoryGlobals.g_player.m_iapAgent3 > 0 ? 3 : (FreeStoryGlobals.g_player.m_iapAgent2 > 0 ? 2 : (FreeStoryGlobals.g_player.m_iapAgent1 > 0 ? 1 : 0 )));
	}
	public static int g_GSGotTrainer() {
		return ( FreeStoryGlobals.g_player.m_iapTrainer3 > 0 ? 3 : (FreeStoryGlobals.g_player.m_iapTrainer2 > 0 ? 2 : (FreeStoryGlobals.g_player.m_iapTrainer1 > 0 ? 1 : 0 )));
	}
	/**
	 * Between-match recovery. It lowers gambling by 5, counts down the caught-gambling timer and
	 * clears per-match training and time counters. It also charges 0.65 sponsor relationship per
	 * sponsor, refreshes the menu panels, restores horse energy and updates shop item life.
	 */
	public static void g_GSMatchRecovery() {
		FreeStoryGlobals.g_player.p_UpdateGambling( -5 );
		if (FreeStoryGlobals.g_player.m_caughtgambling > 0) {
			// Decrements only while positive, so the counter stops at 0.
			FreeStoryGlobals.g_player.m_caughtgambling--;
		}
		FreeStoryGlobals.g_player.m_spenttime = 0;
		FreeStoryGlobals.g_player.m_donetraining = 0;
		FreeStoryGlobals.g_player.m_donetrainerwarning = false;
		FreeStoryGlobals.g_player.m_trainingattempts = 0;
		// Held as a float so the 0.65 product stays fractional: 3 sponsors cost 1.95.
		float numSponsors = FreeStoryGlobals.g_player.p_CountSponsors();
		if (numSponsors > 0) {
			FreeStoryGlobals.g_player.p_UpdateRelationship( 4, -numSponsors * 0.65f, true );
		}
		if (FreeStoryGlobals.g_IsAppearanceClassic ()) {
			TScreenRelationships.updateRelationships( true, false );
		}
		c_TScreen_GameMenu.m_UpdateMainStats();
		c_TScreen_GameMenu.m_UpdateSelectionStatus();
		c_TScreen_GameMenu.m_UpdateMainBoots();
		// owned horses recover some energy
		c_IDepEnumerator11 horseIterator = c_THorse.m_glist.p_ObjectEnumerator();
		while (horseIterator.p_HasNext()) {
			c_THorse horse = horseIterator.p_NextObject();
			if (horse.m_owned != 0) {
				// Owned horses gain 25 plus g_Rnd3(10), truncated and bounded by 0 and 100. For
				// example, energy 70 with a roll of 4.2 gives 99.
				horse.m_energy = bb_various.g_ValidateMinMax( (int)(horse.m_energy + 25.0f + bb_random.g_Rnd3( 10.0f )), 0, 100 );
			}
		}
		c_TShopItem.m_UpdateLife();
	}
	public static void g_GSMyMatchPlayed() {
	}
	public static void g_GSOnAchievementUnlocked(int achievementId) {
	}
	public static void g_GSOnBootsExpired() {
	}
	public static void g_GSOnStaffMemberExpired() {
	}
	public static void g_GSOnStarLevelIncreased() {
	}
	/**
	 * With m_lastmatchclub non-zero, the payout is all eight amounts. Otherwise only the wage is
	 * paid, and bonuses, sponsors and agent amounts are dropped. For example, 100+20+10+30 plus
	 * agent 10+2+1+3 gives 176, against 100 without a club. The bank update's second argument is
	 * true only when no season review screen is open.
	 */
	public static void g_GSPlayerAwardWages(int wage, int goalBonus, int assistBonus, int sponsors,
					int agentWage, int agentGoalBonus, int agentAssistBonus, int agentSponsorBoost)  {
		int points = wage + goalBonus + assistBonus + sponsors;
		int agentPoints = agentWage + agentGoalBonus + agentAssistBonus + agentSponsorBoost;
		if (FreeStoryGlobals.g_player.m_lastmatchclub != 0) {
			c_SocialHub.m_Instance2().m_Flurry.p_ReceivedBux(points+agentPoints,"Weekly",true);
			FreeStoryGlobals.g_player.p_UpdateBank( points+agentPoints, (c_TScreen_SeasonReview.screen==null) );
		}else{
			c_SocialHub.m_Instance2().m_Flurry.p_ReceivedBux(wage,"Weekly",true);
			FreeStoryGlobals.g_player.p_UpdateBank( wage, (c_TScreen_SeasonReview.screen==null) );
		}
	}
	/**
	 * Returns 1 when the stake is taken and 0 otherwise. The checks run in order: cash, then
	 * energy, then a chance of being caught underage. The catch needs a non-zero age limit, the
	 * player under it, gambling above 20, no active caught timer and a g_Rand(20) roll of 1.
	 */
	public static int g_GSPlayerBet(int amount, String gameName, int game) {
		if( amount > FreeStoryGlobals.g_player.p_GetBankBalance() ){
			// The shortfall passed on is always positive here, because amount exceeds the balance.
			FreeStoryGlobals.g_player.p_NotEnoughCash( amount - FreeStoryGlobals.g_player.p_GetBankBalance() );
			c_TScreen_Casino.m_CheckStakeAmount();
		}else if( FreeStoryGlobals.g_player.m_energy < 1 ){
			FreeStoryGlobals.g_player.p_NotEnoughEnergy("");
		}else if( FreeStoryGlobals.g_player.p_GetAge() < FreeStoryGlobals.g_fuseparam_casino_age_limit && FreeStoryGlobals.g_fuseparam_casino_age_limit != 0 && FreeStoryGlobals.g_player.m_gambling > 20 && FreeStoryGlobals.g_player.m_caughtgambling == 0 && bb_various.g_Rand( 20 ) == 1 ){
			FreeStoryGlobals.g_player.p_CatchGambling();
		}else{ //we can place a bet!
			// m_betcount grows by game per bet, and once past 9 it resets and costs energy. The
			// cost is -5 times the modifier, truncated, so a modifier of 1.5 gives -7.
			if (FreeStoryGlobals.g_player.m_betcount > 9){  //REMOVE ENERGY
				FreeStoryGlobals.g_player.m_betcount = 0;
				int energyUsed = (int)(-5 * FreeStoryGlobals.g_fuseparam_casino_energy_use_modifier);
				FreeStoryGlobals.g_player.p_UpdateEnergy( energyUsed );
				c_TQuickMessage.m_CreateAlert( bb_locale.g_GetLocaleText( "Energy" ) + " " + energyUsed, 5000, "bottommessageenergy" );
			}

			c_SocialHub.m_Instance2().m_Flurry.p_SpentBux(-amount, gameName ,true);
			FreeStoryGlobals.g_player.p_UpdateBank((-amount), false);
			
			if( FreeStoryGlobals.g_fuse_FirstSession ){
				c_SocialHub.m_Instance2().p_RegisterEvent5( "First_Session_Complete", "Step", "Casino_Bet", "IAP_Made", FreeStoryGlobals.g_player.p_CountIAPsMade() );
			}

			// track the number of casino bets
			if (FreeStoryGlobals.g_player.m_teammatescasinobetcount > -1) {
				FreeStoryGlobals.g_player.m_teammatescasinobetcount += 1;
			}
			FreeStoryGlobals.g_player.m_casinocount += 1;
			// game is added both to m_betcount, driving the energy cost above, and to the gambling
			// score used by the addiction and catch checks.
			FreeStoryGlobals.g_player.m_betcount += game;
			FreeStoryGlobals.g_player.p_UpdateGambling( game );
			// Saved after every bet, so the debit and counters persist.
			FreeStoryGlobals.g_player.p_QuickSave();

			return 1;
		}
		return 0;
	}
	/**
	 * Splits 30 points evenly across all properties in the shop and multiplies by how many the
	 * player owns. With 6 properties and 2 owned, each is worth 5, giving 10. A shop count of 0
	 * makes the float division give Infinity rather than throw.
	 */
	public static float g_GSPlayerGetPropertyPostMatchBoost() {
		float itemWeight = 30.0f / c_TShopItem.m_CountItemsByType( 3 );
		return ( FreeStoryGlobals.g_player.p_CountProperties() * itemWeight );
	}
	/**
	 * Recovery is the per-day parameter times days, scaled down with age: over 21 by 0.9, over 26
	 * by 0.8, over 31 by 0.7, over 36 by 0.6 and over 41 by 0.5. For example, 10 per day over 3
	 * days at age 30 gives 24. It is truncated to int and bounded by 1 and 100.
	 */
	public static float g_GSPlayerGetPostMatchEnergyRecovery(int days) {
		float rval = FreeStoryGlobals.g_fuseparam_energy_recovery_perday * days;
		int age = FreeStoryGlobals.g_player.p_GetAge();
		if (age > 41) { rval *= 0.5f; } else if (age > 36) { rval *= 0.6f; } else if (age > 31) { rval *= 0.7f; } else if (age > 26) { rval *= 0.8f; } else if (age > 21) { rval *= 0.9f; }
		return (bb_various.g_ValidateMinMax( (int)rval, 1, 100));
	}
	/**
	 * Trainer levels 1, 2 and 3 give 5, 15 and 30, and any other level gives 0.
	 */
	public static float g_GSPlayerGetTrainerPostMatchBoost(int trainerLevel) {
		  return ( trainerLevel == 1 ? 5 : (trainerLevel == 2 ? 15 : (trainerLevel == 3 ? 30 : 0 )));
	}
	/**
	 * Advances the career one step per call. With m_newsdone set, it plays the match. Otherwise it
	 * runs the first check in a priority chain that produces news, sets m_newsdone and returns
	 * without playing, so the next call plays. Retired players go to the retirement screen, and a
	 * missing or later-year fixture opens the league screen.
	 */
	public static void g_GSPlayerPlay() {
		if(FreeStoryGlobals.g_player.m_retired != 0){
			c_TScreen_Retirement.m_SetUpScreen();
		}else{
			c_TFixture fixture = FreeStoryGlobals.g_player.p_GetNextFixture();
			// A fixture dated in a later year than the player's current date counts as no fixture
			// this season.
			if (fixture != null && fixture.p_GetDate().p_GetYear() <= FreeStoryGlobals.g_player.m_date.p_GetYear()) {
				if(FreeStoryGlobals.g_player.m_newsdone != 0){
					// Here a boot id of 0 counts as no boots. Wearing boots resets the no-boots
					// run only while it is below 6, so a run of 6 or more is kept.
					if (FreeStoryGlobals.g_player.m_bootid>0){
						if (FreeStoryGlobals.g_player.m_no_boots_matches<6){
							FreeStoryGlobals.g_player.m_no_boots_matches = 0;
						}
					}else{
						FreeStoryGlobals.g_player.m_no_boots_matches +=1;
					}
					
					FreeStoryGlobals.g_player.p_CheckEnergyAndPlayMatch();
				}else if(FreeStoryGlobals.g_player.p_CheckOldProBoots() == true){
					FreeStoryGlobals.g_player.m_newsdone = 1;
				}else if (FreeStoryGlobals.g_player.m_careerApps>=20 && c_TPlayer.m_facebookLikeRequests==0) { // after 20 career apps, ask for facebook likes
					c_TPlayer.m_facebookLikeRequests=1;
					FreeStoryGlobals.g_player.m_newsdone = 1;
					c_SetMessageScreen.m_SetScreen( "message",0,false, "", 0 );
					TScreen_Message.SetUpScreen( bb_std_lang.replace( bb_locale.g_GetLocaleText( "CMESSAGE_FACEBOOK_LIKE" ), "$num", String.valueOf( FreeStoryGlobals.g_fuseparam_buxforlike ) ),true,true,"FacebookLike",0,"","",1,false,"","",false );
				}else if (c_TPlayer.m_doneloseskillsmsg == 0 && FreeStoryGlobals.g_player.m_careerApps>3) {
					c_SetMessageScreen.m_SetScreen( "message",0,false, "", 0 );
					TScreen_Message.SetUpScreen( bb_locale.g_GetLocaleText( "CMESSAGE_LOSESKILLS" ),false,true,"",0,"","",1,false,"","",false );
					c_TPlayer.m_doneloseskillsmsg = 1;
					FreeStoryGlobals.g_player.m_newsdone = 1;
				}else if (c_TPlayer.m_doneenergyrechargemsg == 0 && FreeStoryGlobals.g_fuseparam_energyrecharge_perday >1){
					c_SetMessageScreen.m_SetScreen( "message",0,false, "", 0 );
					TScreen_Message.SetUpScreen( bb_locale.g_GetLocaleText( "CMESSAGE_ENERGYRECHARGE" ),false,true,"",0,"","",1,false,"","",false );
					c_TPlayer.m_doneenergyrechargemsg = 1;
					FreeStoryGlobals.g_player.m_newsdone = 1;
				}else if(c_TContractOffer.m_CheckTransferWindow()!=0){
					FreeStoryGlobals.g_player.m_newsdone = 1;
				}else if(FreeStoryGlobals.g_player.p_CheckCaptaincy() == true){
					FreeStoryGlobals.g_player.m_newsdone = 1;
				}else if(FreeStoryGlobals.g_player.p_CheckSponsorship()!=0){
					FreeStoryGlobals.g_player.m_newsdone = 1;
				}else if(FreeStoryGlobals.g_player.p_CheckNewsGambling() == true){
					FreeStoryGlobals.g_player.m_newsdone = 1;
				}else if(FreeStoryGlobals.g_player.p_CheckNewsGetDumped() == true){
					FreeStoryGlobals.g_player.m_newsdone = 1;
				}else if(FreeStoryGlobals.g_player.p_CheckNewsGirlUnhappy() == true){
					FreeStoryGlobals.g_player.m_newsdone = 1;
				}else if(FreeStoryGlobals.g_player.p_CheckNewsItemExpiry() == true){
					FreeStoryGlobals.g_player.m_newsdone = 1;
				}else{
					// The fixture round picks the event list. For example, round 7 gives 1
					// (happiness or a dilemma), and round 9 gives 0 (girlfriend or energy
					// request).
					int eventListId = fixture.m_round%3;
					if(eventListId == 0){
						int rand_event = bb_various.g_Rand( 2 );
						if( rand_event==1){
							if(FreeStoryGlobals.g_player.m_relationgirlfriend == 0){
								// news done follows the check's result, so a check that shows
								// nothing leaves it 0 and the fallback below runs.
								FreeStoryGlobals.g_player.m_newsdone = FreeStoryGlobals.g_player.p_CheckNewsGetGirlfriend() ? 1 : 0;
							}else{
								FreeStoryGlobals.g_player.m_newsdone = FreeStoryGlobals.g_player.p_CheckNewsGirlScandal() ? 1 : 0;
							}
						}else if( rand_event==2 ){
							FreeStoryGlobals.g_player.m_newsdone = FreeStoryGlobals.g_player.p_CheckNewsEnergyRequest() ? 1 : 0;
						}
					}else if(eventListId == 1){
						if(bb_various.g_Rand( 2 ) == 1){
							// Both outcomes set news done: a dilemma is shown whenever happiness
							// news did not fire.
							if(FreeStoryGlobals.g_player.p_CheckNewsHappiness() == true){
								FreeStoryGlobals.g_player.m_newsdone = 1;
							}else{
								FreeStoryGlobals.g_player.m_newsdone = 1;
								c_TScreen_Dilemma.m_SetUpScreen();
							}
						}else{
								FreeStoryGlobals.g_player.m_newsdone = 1;
								c_TScreen_Dilemma.m_SetUpScreen();
						}
					}else if(eventListId == 2){
						int rand_event = bb_various.g_Rand( 3 );
						if( rand_event==1){
							FreeStoryGlobals.g_player.m_newsdone = FreeStoryGlobals.g_player.p_CheckNewsStyle() ? 1 : 0;
						}else if( rand_event==2 ){
							FreeStoryGlobals.g_player.m_newsdone = FreeStoryGlobals.g_player.p_CheckNewsBorrowVehicle() ? 1 : 0;
						}else if( rand_event==3 ){
							FreeStoryGlobals.g_player.m_newsdone = FreeStoryGlobals.g_player.p_CheckNewsRandomClubNews() ? 1 : 0;
						}
					}
					// Fallback when no event fired. It offers the pitch pack, shows a tip or plays
					// the match straight away. The pack needs a free version without the pack, an
					// offer flag below the current version number and more than 84 days since
					// m_datewhenloaded.
					if(FreeStoryGlobals.g_player.m_newsdone == 0){
						FreeStoryGlobals.g_player.m_newsdone = 1;
						
						if (FreeStoryGlobals.g_gPaidVersion == 0 && FreeStoryGlobals.g_gIAP_PitchPack == 0 && c_TPlayer.m_opBuyPack1 < FreeStoryGlobals.g_GetVersionInt(FreeStoryGlobals.g_gVersion) && FreeStoryGlobals.g_player.m_date.m_sdate>FreeStoryGlobals.g_player.m_datewhenloaded+84) { //84 days
							// Storing the current version number stops the offer from repeating
							// until the version number rises.
							c_TPlayer.m_opBuyPack1 = FreeStoryGlobals.g_GetVersionInt(FreeStoryGlobals.g_gVersion);
							c_SetMessageScreen.m_SetScreen( "messageagent",0,false, "", 0 );
							TScreen_Message.SetUpScreen( bb_locale.g_GetLocaleText( "CMESSAGE_BUYPITCHPACK" ),true,true,"BuyPack1",0,"","",1,false,"","",false );
							
						}else if (FreeStoryGlobals.g_player.m_tipcount < 30 && c_TScreen_GameMenu.m_GetCurrentPanel()==2) {
							// Incremented before building the key, so tips run from CMOBILE_TIP1
							// to CMOBILE_TIP30.
							FreeStoryGlobals.g_player.m_tipcount++;
							c_SetMessageScreen.m_SetScreen( "message",0,false, "", 0 );
							TScreen_Message.SetUpScreen( bb_locale.g_GetLocaleText( "CMOBILE_TIP"+String.valueOf(FreeStoryGlobals.g_player.m_tipcount) ),false,true,"DoTip",0,"",    bb_locale.g_GetLocaleText( "help_Tip" )+"!",1,false,"","",false );
						}else{
							FreeStoryGlobals.g_player.p_CheckEnergyAndPlayMatch();
						}
					}
				}
			}else{
				c_TScreen_League.m_SetUpScreen( 0 );
			}
		}
	}
	/**
	 * Refreshes selection status, then branches on the next fixture. It plays to the next round
	 * date if the competition is behind the fixture's round, or to the day before if the teams are
	 * not yet known. Otherwise it selects the two sides and acts on m_selectionstatus: play (1),
	 * sub or drop for club (2 to 6), and the same for international (7 to 11). m_subtime is
	 * cleared first and set to g_Rand2(46,65) only in the sub branches.
	 */
	public static void g_GSPlayerPlayMatches(){
		c_TScreen_GameMenu.m_UpdateSelectionStatus();
		c_TFixture fixture = FreeStoryGlobals.g_player.p_GetNextFixture();
		FreeStoryGlobals.g_player.m_subtime = 0;
		if(fixture!=null){
			c_TCompetition competition = c_TCompetition.m_SelectById( fixture.m_compid );
			int nextRound = competition.p_GetNextRound();
			if (competition != null && nextRound < fixture.m_round) {
				c_SetMessageScreen.m_SetScreen( "message",0,false, "", 0 );
					TScreen_Message.SetUpScreen("", false,false,"PlayToDate",competition.p_GetRoundDate( nextRound ),"","",1,false,"","",false );
			}else if (fixture.p_GetHomeTeamId() < 1 || fixture.p_GetAwayTeamId() < 1) { //no match yet
				c_SetMessageScreen.m_SetScreen( "message",0,false, "", 0 );
				TScreen_Message.SetUpScreen("", false,false,"PlayToDate",competition.p_GetRoundDate( nextRound ) - 1,"","",1,false,"","",false );
			}else{

				int level = competition.m_level;

				// 1: international, 0: club
				if (level==1) {
					c_TNation.m_SelectById( fixture.p_GetHomeTeamId() );
					c_TNation.m_SelectById( fixture.p_GetAwayTeamId() );
				}else if(level==0){
					c_TClub.m_SelectById( fixture.p_GetHomeTeamId() );
					c_TClub.m_SelectById( fixture.p_GetAwayTeamId() );
				}
				int setStatus = FreeStoryGlobals.g_player.m_selectionstatus;
				
				if(setStatus==1){
					// negotiate bribe, only before the last third of the season
					if (fixture.m_level == 0 && bb_various.g_Rand( 20 ) == 1 && FreeStoryGlobals.g_player.m_debut == false && FreeStoryGlobals.g_player.m_starrating > 50
							&& FreeStoryGlobals.g_player.m_date.p_GetWeek() < FreeStoryGlobals.g_player.m_myclub.p_GetFixtureList( -1, 0 ).p_Size() / 3 * 2 ) {
						String msg = "";
						msg = bb_locale.g_GetLocaleText( "CMESSAGE_BRIBE" );
						FreeStoryGlobals.g_player.m_bribeamount = FreeStoryGlobals.g_player.m_wage * 5;
						c_SetMessageScreen.m_SetScreen( "messageshady",0,false, "", 0 );
						TScreen_Message.SetUpScreen( bb_std_lang.replace( msg, "$amount", bb_various.g_GetStringCash( FreeStoryGlobals.g_player.m_bribeamount ) ),true,true,"BribeOffer",0,"","",1,false,"","",false );
					}else{
						c_TMatch.m_SetUpFixture( fixture );
					}

				}else if(setStatus==2){
					// bossrel - tired - sub
					if (FreeStoryGlobals.g_player.m_debut) {
							FreeStoryGlobals.g_player.p_UpdateEnergy(100);
							c_SetMessageScreen.m_SetScreen( "messageboss",0,false, "", 0 );
							TScreen_Message.SetUpScreen( bb_locale.g_GetLocaleText( "CMESSAGE_DEBUTTIRED" ),false,true,"DebutTired",0,"","",1,false,"","",false );
					} else {
					// Star level 1 costs nothing, 2 costs 3, 3 costs 5, and anything else,
					// including levels above 3, costs 7 boss relationship.
					int mod_star = FreeStoryGlobals.g_player.p_GetStarLevel( 0 );
					if(mod_star==1){
						// no relationship penalty at star level 1
					}else if(mod_star==2){
						FreeStoryGlobals.g_player.p_UpdateRelationship( 0, -3, true );
					}else if(mod_star==3){
						FreeStoryGlobals.g_player.p_UpdateRelationship( 0, -5, true );
					}else{
						FreeStoryGlobals.g_player.p_UpdateRelationship( 0, -7, true );
					}
					FreeStoryGlobals.g_player.m_subtime = bb_various.g_Rand2( 46, 65 );
					c_SetMessageScreen.m_SetScreen( "messageboss",1,false, "", 0 );
					TScreen_Message.SetUpScreen( bb_locale.g_GetLocaleText( "CMESSAGE_SUBENERGY" ),false,true,"SetUpFixture",0,"","",1,false,"","",false );
					}

				}else if(setStatus==3){
					FreeStoryGlobals.g_player.m_subtime = bb_various.g_Rand2( 46, 65 );
					c_SetMessageScreen.m_SetScreen( "messageboss",0,false, "", 0 );
					TScreen_Message.SetUpScreen( bb_locale.g_GetLocaleText( "CMESSAGE_SUBRELATION" ),false,true,"SetUpFixture",0,"","",1,false,"","",false );
				}else if(setStatus==4){
					FreeStoryGlobals.g_player.m_subtime = bb_various.g_Rand2( 46, 65 );
					c_SetMessageScreen.m_SetScreen( "messageboss",0,false, "", 0 );
					TScreen_Message.SetUpScreen( bb_locale.g_GetLocaleText( "CMESSAGE_SUBFORM" ),false,true,"SetUpFixture",0,"","",1,false,"","",false );
				}else if(setStatus==5){
					
					if (FreeStoryGlobals.g_player.m_debut) {
						FreeStoryGlobals.g_player.p_UpdateEnergy( 100 );
						c_SetMessageScreen.m_SetScreen( "messageboss",0,false, "", 0 );
						TScreen_Message.SetUpScreen( bb_locale.g_GetLocaleText( "CMESSAGE_DEBUTTIRED" ),false,true,"DebutTired",0,"","",1,false,"","",false );
						
					}else {
					// Not picked for energy costs more: 3, 6 or 9 at star levels 1 to 3 and 12
					// otherwise. The date then advances to the fixture.
					int mod_star = FreeStoryGlobals.g_player.p_GetStarLevel( 0 );
					if(mod_star==1){
						FreeStoryGlobals.g_player.p_UpdateRelationship( 0, -3, true );
					}else if(mod_star==2){
						FreeStoryGlobals.g_player.p_UpdateRelationship( 0, -6, true );
					}else if(mod_star==3){
						FreeStoryGlobals.g_player.p_UpdateRelationship( 0, -9, true );
					}else{
						FreeStoryGlobals.g_player.p_UpdateRelationship( 0, -12, true );
					}
					c_SetMessageScreen.m_SetScreen( "messageboss",1,false, "", 0 );
					TScreen_Message.SetUpScreen( bb_locale.g_GetLocaleText( "CMESSAGE_NOTPICKEDENERGY" ),false,true,"PlayToDate",fixture.m_sdate,"","",1,false,"","",false );
					FreeStoryGlobals.g_player.p_UpdateNotPickedRecovery();
					}
				}else if(setStatus==6){
					c_SetMessageScreen.m_SetScreen( "messageboss",0,false, "", 0 );
					TScreen_Message.SetUpScreen( bb_locale.g_GetLocaleText( "CMESSAGE_NOTPICKEDRELATION" ),false,true,"PlayToDate",fixture.m_sdate,"","",1,false,"","",false );
					FreeStoryGlobals.g_player.p_UpdateNotPickedRecovery();
				}else if(setStatus==7){
					// International subs for energy cost 7.5 international boss relationship; the
					// relation and form subs below cost nothing.
					FreeStoryGlobals.g_player.p_UpdateRelationship( 6, -7.5f, true );
					FreeStoryGlobals.g_player.m_subtime = bb_various.g_Rand2( 46, 65 );
					c_SetMessageScreen.m_SetScreen( "messageboss",1,false, "", 0 );
					TScreen_Message.SetUpScreen( bb_std_lang.replace( bb_locale.g_GetLocaleText( "CMESSAGE_SUBENERGYINT" ), "$team", FreeStoryGlobals.g_player.m_mynation.m_tla ),false,true,"SetUpFixture",0,"","",1,false,"","",false );
				}else if(setStatus==8){
					FreeStoryGlobals.g_player.m_subtime = bb_various.g_Rand2( 46, 65 );
					c_SetMessageScreen.m_SetScreen( "messageboss",0,false, "", 0 );
					TScreen_Message.SetUpScreen( bb_std_lang.replace( bb_locale.g_GetLocaleText( "CMESSAGE_SUBRELATIONINT" ), "$team", FreeStoryGlobals.g_player.m_mynation.m_tla ),false,true,"SetUpFixture",0,"","",1,false,"","",false );
				}else if(setStatus==9){
					FreeStoryGlobals.g_player.m_subtime = bb_various.g_Rand2( 46, 65 );
					c_SetMessageScreen.m_SetScreen( "messageboss",0,false, "", 0 );
					TScreen_Message.SetUpScreen( bb_std_lang.replace( bb_locale.g_GetLocaleText( "CMESSAGE_SUBFORMINT" ), "$team", FreeStoryGlobals.g_player.m_mynation.m_tla ),false,true,"SetUpFixture",0,"","",1,false,"","",false );
				}else if(setStatus==10){
					// Not picked for international energy costs 15 international boss
					// relationship.
					FreeStoryGlobals.g_player.p_UpdateRelationship( 6, -15, true );
					c_SetMessageScreen.m_SetScreen( "messageboss",1,false, "", 0 );
					TScreen_Message.SetUpScreen( bb_std_lang.replace( bb_locale.g_GetLocaleText( "CMESSAGE_NOTPICKEDENERGYINT" ), "$team", FreeStoryGlobals.g_player.m_mynation.m_tla ),false,true,"PlayToDate",fixture.m_sdate,"","",1,false,"","",false );
					FreeStoryGlobals.g_player.p_UpdateNotPickedRecovery();
				}else if(setStatus==11){
					// Only players above star level 3 see a message. Lower levels skip straight to
					// recovery with no screen shown.
					if( FreeStoryGlobals.g_player.p_GetStarLevel(0) > 3){
						// Within 30 days of the last message, a screen with no text is shown so
						// the PlayToDate action still runs.
						if(FreeStoryGlobals.g_player.m_date.m_sdate < FreeStoryGlobals.g_player.m_internationalnotpickedmsg+30){ //don't want more than 1 a month
							c_SetMessageScreen.m_SetScreen( "messageboss",0,false, "", 0 );
							TScreen_Message.SetUpScreen("", false,false,"PlayToDate",fixture.m_sdate,"","",1,false,"","",false );
						}else{
							FreeStoryGlobals.g_player.m_internationalnotpickedmsg = FreeStoryGlobals.g_player.m_date.m_sdate;
							c_SetMessageScreen.m_SetScreen( "messageboss",0,false, "", 0 );
							TScreen_Message.SetUpScreen( bb_std_lang.replace( bb_locale.g_GetLocaleText( "CMESSAGE_NOTPICKEDRELATIONINT" ), "$team", FreeStoryGlobals.g_player.m_mynation.m_tla ),false,true,"PlayToDate",fixture.m_sdate,"","",1,false,"","",false );
						}
					}
					FreeStoryGlobals.g_player.p_UpdateNotPickedRecovery();
				}
			}
		}
		// Cleared at the end of every call, whatever branch ran, so the next g_GSPlayerPlay runs
		// the news chain again.
		FreeStoryGlobals.g_player.m_newsdone = 0;
	}
	public static void g_GSPlayerPostPlayToDate(){
		c_TScreen_LeagueFixtures.m_SetUpScreen(true);
	}
	/**
	 * Starts from 1 (play) and lets the first matching rule override it; a null fixture uses the
	 * club rules. For club games, boss below 10 gives 6, then energy below 25 gives 5, then form
	 * below 3.5 gives 4. Relationship is tested before the milder energy rule: boss 35 and energy
	 * 40 give 3, while boss 45 and energy 40 give 2.
	 */
	public static int g_GSPlayerUpdateSelectionStatus() {
		FreeStoryGlobals.g_player.m_selectionstatus = 1;

		int matchLevel = 0;
		c_TFixture myFixture = FreeStoryGlobals.g_player.p_GetNextFixture();
		if( myFixture != null && myFixture.m_level == 1 )
		{
			matchLevel = 1;
		}

		if( matchLevel == 0 ){
			if( FreeStoryGlobals.g_player.m_relationboss < 10 ){
				FreeStoryGlobals.g_player.m_selectionstatus = 6;
			}else if( FreeStoryGlobals.g_player.m_energy < 25 ){
				FreeStoryGlobals.g_player.m_selectionstatus = 5;
			}else if( FreeStoryGlobals.g_player.p_GetForm() < 3.5f ){
				FreeStoryGlobals.g_player.m_selectionstatus = 4;
			}else if( FreeStoryGlobals.g_player.m_seasonApps > 4 && FreeStoryGlobals.g_player.m_form[3] < 5 && FreeStoryGlobals.g_player.m_form[4] < 5 && FreeStoryGlobals.g_player.m_relationboss < 50 ){
				FreeStoryGlobals.g_player.m_selectionstatus = 4;
			} else if( FreeStoryGlobals.g_player.m_relationboss < 40 ) {
					FreeStoryGlobals.g_player.m_selectionstatus = 3;
			}else if( FreeStoryGlobals.g_player.m_energy < 50 ){
				FreeStoryGlobals.g_player.m_selectionstatus = 2;
			}
		}else if( matchLevel == 1 ){
			// International rules use the international boss value with higher bars: below 50
			// gives 11, energy below 25 gives 10, and international form below 4 gives 9.
			if( FreeStoryGlobals.g_player.m_relationbossint < 50 ){
				FreeStoryGlobals.g_player.m_selectionstatus = 11;
			}else if( FreeStoryGlobals.g_player.m_energy < 25 ){
				FreeStoryGlobals.g_player.m_selectionstatus = 10;
			}else if( FreeStoryGlobals.g_player.p_GetInternationalForm() < 4 ){
				FreeStoryGlobals.g_player.m_selectionstatus = 9;
			}else if( FreeStoryGlobals.g_player.m_intApps > 4 && FreeStoryGlobals.g_player.m_intform[3] < 5 && FreeStoryGlobals.g_player.m_intform[4] < 5 && FreeStoryGlobals.g_player.m_relationbossint < 85 ){
				FreeStoryGlobals.g_player.m_selectionstatus = 9;
			}else if( FreeStoryGlobals.g_player.m_seasonApps > 4 && FreeStoryGlobals.g_player.m_form[3] < 5 && FreeStoryGlobals.g_player.m_form[4] < 5 && FreeStoryGlobals.g_player.m_relationbossint < 65 ){
				FreeStoryGlobals.g_player.m_selectionstatus = 9;
			}else if( FreeStoryGlobals.g_player.m_relationbossint < 65 ){
				FreeStoryGlobals.g_player.m_selectionstatus = 8;
			}else if( FreeStoryGlobals.g_player.m_energy < 50 ){
				FreeStoryGlobals.g_player.m_selectionstatus = 7;
			}
		}

		return FreeStoryGlobals.g_player.m_selectionstatus;
	}
	/**
	 * For a positive shortfall, plays the error sound and stores the amount in the Menu/BuxShort
	 * tweak. It then queues the bux overlay under the new appearance, or replaces quick messages
	 * with a splash under the old one. Zero or negative amounts are only printed.
	 */
	public static void g_GSPlayerNotEnoughCash(int amountNeeded) {
		if( amountNeeded > 0 ){
			bb_various.g_PlayMySound( FreeStoryGlobals.g_sndError, 2, 0, 1.0f, 1.0f, true );
			c_TweakValueFloat.m_Set("Menu","BuxShort", amountNeeded);
			if( FreeStoryGlobals.g_IsAppearanceNew() ) {
				c_ShopOverlay.m_Queue( "BuxOverlay" );
			}else{
				c_TQuickMessage.m_ClearAll( true );
				c_TQuickMessage.m_Create("splashmessageBux", bb_locale.g_GetLocaleText("CMESSAGE_NOTENOUGHCASHSHORT"), 1500);
			}
		}else{
			bb_std_lang.print( "NotEnoughCash called with 0 or negative value: "+String.valueOf( amountNeeded ) );
		}
	}
	/**
	 * Under the new appearance, the overlay depends on p_GetNextAvailableNRG: -1 queues
	 * "NRGOverlay", and any other value queues "upsellnrg". The old appearance clears quick
	 * messages and shows a splash.
	 */
	public static void g_GSPlayerNotEnoughEnergy(String energyType) {
		bb_various.g_PlayMySound( FreeStoryGlobals.g_sndError, 2, 0, 1.0f, 1.0f, true );
		if( FreeStoryGlobals.g_IsAppearanceNew() ) {
			if( FreeStoryGlobals.g_player.p_GetNextAvailableNRG() == -1 ) {
				c_ShopOverlay.m_Queue( "NRGOverlay" );
			}else{
				c_ShopOverlay.m_Queue( "upsellnrg" );
			}
		}else{
			c_TQuickMessage.m_ClearAll( true );
			c_TQuickMessage.m_Create( "splashmessageNRG", bb_locale.g_GetLocaleText( "CMESSAGE_NOTENOUGHENERGY" ), 1500 );
		}
	}
	public static void g_GSSetUpContractTweaks() {

	}
	public static void g_GSSetLeagueTweakValues() {

	}
	/**
	 * Reads nothing from tagArray and returns arrayPosition unchanged, so the loader's position
	 * does not move.
	 */
	public static int g_AdditionalCareerLoad(String[] tagArray, int arrayPosition) {
		g_GSSetUpContractTweaks();
		g_GSSetUpRelationshipBoostTweaks();
		return arrayPosition;
	}
	/**
	 * A sponsor relationship without any sponsors is cleared to 0, matching the rule
	 * g_GSCheckSponsorship applies when the last sponsor leaves. The two tutorial tweaks are set
	 * to 0.
	 */
	public static void g_AdditionalPlayerCreate() {
		if ( FreeStoryGlobals.g_player.p_CountSponsors() == 0 && FreeStoryGlobals.g_player.m_relationsponsors > 0 ) {
			FreeStoryGlobals.g_player.m_relationsponsors = 0.0f;
		}
		
		// remove the tutorial tweaks
		c_TweakValueFloat.m_Set("Tutorial","ControlInfo",0);
		c_TweakValueFloat.m_Set("Tutorial","SwerveInfo",0);
	
		g_GSSetUpContractTweaks();
		g_GSSetUpRelationshipBoostTweaks();
	}
	public static void g_GSSetUpRelationshipBoostTweaks() {
	}
}
