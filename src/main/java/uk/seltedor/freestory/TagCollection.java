/*
 * Keeps the text tags, chapter opponent club ids, stadium details and story character looks that a
 * story run needs. p_Setup builds all four maps for a new run from the global player, club and
 * competition lists. p_Save writes them as four '#'-terminated sections of '/'-terminated fields,
 * and p_Load3 reads that same layout back. Both p_Setup and p_Load3 call p_LoadDummyNames first,
 * because p_CreatePlayerTag may take replacement names from m_dummyNames. p_ReplaceStringTags,
 * p_GetPlayer and p_GetStadiumInfo then answer lookups from the filled maps.
 */
package uk.seltedor.freestory;

class c_TagCollection
{
	/**
	 * Maps a tag name to its replacement text for p_ReplaceStringTags. It is written and read as
	 * the first save section.
	 */
	c_StringMap6 m_stringCollection = new c_StringMap6().m_StringMap_new();
	/**
	 * Maps a chapter key such as "4" or "11A" to the club id of that chapter's opponent.
	 */
	c_StringMap9 m_chapterOpponentIds = new c_StringMap9().m_StringMap_new();
	/**
	 * Keys are tag names wrapped in '$', such as "$c4opponent$", not the bare names used in
	 * m_stringCollection.
	 */
	c_StringMap28 m_stadiumInfo = new c_StringMap28().m_StringMap_new();
	c_StringMap27 m_playerCollection = new c_StringMap27().m_StringMap_new();
	/**
	 * Flat stack of alternating names: each even index holds a first name and the next odd index
	 * holds its paired last name. Entries are pushed and removed two at a time, so the length
	 * stays even. It is null until p_LoadDummyNames runs, so the random-name methods need that
	 * call first.
	 */
	c_StringStack m_dummyNames = null;
	
	/**
	 * All fields are set at their declarations, so this only returns the instance.
	 */
	public final c_TagCollection m_TagCollection_new()
	{
		return this;
	}
	
	/**
	 * If a character's first name equals the player's first name, a random dummy first name is
	 * used instead; the last name is checked the same way against m_shortname. p_Setup passes ""
	 * as every last name, so a last name is only swapped when the player's short name is also "".
	 */
	public final c_PlayerTag p_CreatePlayerTag( String fName,String  lName,String  playerSkin,String  skinColour,String  hairColour ){
		
		String firstName = fName;
		String lastName = lName;
		
		if( fName.compareTo( FreeStoryGlobals.g_player.m_firstname ) == 0 )
		{
			firstName = p_GetRandomFirstName();
		}
		if( lName.compareTo( FreeStoryGlobals.g_player.m_shortname ) == 0 )
		{
			lastName = p_GetRandomLastName();
		}
	
		return new c_PlayerTag().m_PlayerTag_new( firstName,lastName,playerSkin,skinColour,hairColour );
	}
	
	/**
	 * An unknown tag is added with the tag as both first and last name and blank look fields, then
	 * g_player.p_QuickSave() is called. The lookup comes after the insert, so any tag returns an
	 * entry.
	 */
	public final c_PlayerTag p_GetPlayer( String tag )
	{
		if( !m_playerCollection.p_Contains( tag ) )
		{
			m_playerCollection.p_Add( tag,new c_PlayerTag().m_PlayerTag_new( tag,tag,"","","" ) );
			
			FreeStoryGlobals.g_player.p_QuickSave();
		}
		return m_playerCollection.p_Get( tag );
	}

	public final String p_GetRandomFirstName(){
		
		int randPos;
		
		// Picks a random pair and doubles it, so the index is even and points at a first name. For
		// example, 6 entries give 3 pairs, so Rand2(0, 2) times 2 is 0, 2 or 4.
		randPos = bb_various.g_Rand2( 0, m_dummyNames.p_Length2()/2 - 1)*2;
	
		// An index at or past the end falls back to a default: an empty stack returns "John", and
		// otherwise the last entry is used.
		if( randPos >= m_dummyNames.p_Length2() )
		{
			if( m_dummyNames.p_Length2() == 0 )
				return "John";
			
			randPos = m_dummyNames.p_Length2()-1;
		}
		
		bb_std_lang.print( "F Name Random Pos: " + String.valueOf( randPos ) );
	
		String name = m_dummyNames.p_Get2( randPos );
	
		// The picked entry and its paired last name are removed so the same name is not handed
		// out twice and the pairs stay aligned.
		m_dummyNames.p_Remove( randPos );
		// After the first removal the paired last name has moved down into randPos, so the same
		// index removes it.
		m_dummyNames.p_Remove( randPos );
	
		return name;
	}
	
	public final String p_GetRandomLastName(){
		
		int randPos;
		
		// Same pair choice as p_GetRandomFirstName, plus one, so the index is odd and points at a
		// last name. For example, 6 entries give 1, 3 or 5.
		randPos = bb_various.g_Rand2( 0, m_dummyNames.p_Length2()/2 -1)*2 + 1;
	
		// An empty stack returns "Smith". Otherwise the last entry is used, which is odd because
		// the length is even.
		if( randPos >= m_dummyNames.p_Length2() )
		{
			if( m_dummyNames.p_Length2() == 0 )
				return "Smith";
			
			randPos = m_dummyNames.p_Length2()-1;
		}
		
		bb_std_lang.print( "L Name Random Pos: " + String.valueOf( randPos ) );
	
		String name = m_dummyNames.p_Get2( randPos );
	
		// The last name is removed first, so randPos - 1 still points at its paired first name for
		// the second removal.
		m_dummyNames.p_Remove( randPos );
		m_dummyNames.p_Remove( randPos - 1 );
	
		return name;
	}
	
	/**
	 * Drops the used ids from the league pool and the country pool, then draws one club at random
	 * from the league pool. If the league pool is empty, it draws from the country pool instead.
	 * For example, league {3,7} with used {3,7} leaves the league pool empty, so the pick comes
	 * from the country pool minus 3 and 7.
	 */
	public final c_TClub p_GetRandomTeam( c_IntStack teamIds,c_IntStack countryTeamIds,int[] usedIds )
	{
		c_IntStack teamStack = new c_IntStack().m_IntStack_new( teamIds.p_ToArray() );
		c_IntStack countryStack = new c_IntStack().m_IntStack_new( countryTeamIds.p_ToArray() );
		
		for( int i = 0;i <= bb_std_lang.length( usedIds )-1;i = i + 1 )
		{
			// p_RemoveFirst removes one occurrence per used id, so an id that appears twice in a
			// pool can still be picked.
			teamStack.p_RemoveFirst( usedIds[i] );
			countryStack.p_RemoveFirst( usedIds[i] );
		}
		
		c_TClub randomClub = null;
		
		if( teamStack.p_Length2() == 0 )
		{
			randomClub = c_TClub.m_SelectById( countryStack.p_Get2( bb_various.g_Rand2( 0,countryStack.p_Length2()-1 ) ) );
		}else{
			randomClub = c_TClub.m_SelectById( teamStack.p_Get2( bb_various.g_Rand2( 0,teamStack.p_Length2()-1 ) ) );
		}

		return randomClub;
	}
	
	
	/**
	 * An unknown tag gets a new size-0 StadiumInfo built from the player's club colours 0, 1 and
	 * 2. That entry is returned but not stored.
	 */
	public final StadiumInfo p_GetStadiumInfo( String tag )
	{
		if( m_stadiumInfo.p_Contains( tag ) )
			return m_stadiumInfo.p_Get( tag );
		else
			return new StadiumInfo().init( 0,FreeStoryGlobals.g_player.m_myclub.p_GetStadiumColour( 0 ),FreeStoryGlobals.g_player.m_myclub.p_GetStadiumColour( 1 ),FreeStoryGlobals.g_player.m_myclub.p_GetStadiumColour( 2 ) );
	}	
	
	/**
	 * Reads the p_Save layout. Sections 0 and 1 are key/value pairs, and sections 2 and 3 are
	 * groups of five fields. The loop bounds are length minus group size, so a trailing empty
	 * piece after the last '/' is never read as a group. For example, "a/b/c/d/" splits into 5
	 * pieces, splitLast is 3, and the pairs read are (a,b) and (c,d).
	 */
	public final void p_Load3( String data )
	{
		
		p_LoadDummyNames();
		
		String[] typeSplit = bb_std_lang.split( data,"#" );
		
		String[] split = bb_std_lang.split( typeSplit[0],"/" );
		
		int splitLast = bb_std_lang.length( split )-2;
		
		// Each map is replaced rather than added to, so entries from an earlier p_Setup or load
		// are dropped.
		m_stringCollection = new c_StringMap6().m_StringMap_new();
		
		for( int stringIndex = 0;stringIndex <= splitLast;stringIndex = stringIndex + 2 )
			m_stringCollection.p_Add4( split[stringIndex],split[stringIndex + 1] );
	
		split = bb_std_lang.split( typeSplit[1],"/" );
		
		splitLast = bb_std_lang.length( split )-2;
		
		m_chapterOpponentIds = new c_StringMap9().m_StringMap_new();
		
		for( int opponentIndex = 0;opponentIndex <= splitLast;opponentIndex = opponentIndex + 2 )
			m_chapterOpponentIds.p_Add6( split[opponentIndex],Integer.parseInt(split[opponentIndex + 1].trim()) );	
		
		split = bb_std_lang.split( typeSplit[2],"/" );
		
		splitLast = bb_std_lang.length( split )-5;
		
		m_stadiumInfo = new c_StringMap28().m_StringMap_new();
		
		// Each group is key, size, then three colour strings, matching p_SaveStadiumIds field for
		// field.
		for( int stadiumIndex = 0;stadiumIndex <= splitLast;stadiumIndex = stadiumIndex + 5 )
			m_stadiumInfo.p_Add( split[stadiumIndex],new StadiumInfo().init( Integer.parseInt(split[stadiumIndex + 1].trim()),split[stadiumIndex + 2],split[stadiumIndex + 3],split[stadiumIndex + 4] ) );	
		
		split = bb_std_lang.split( typeSplit[3],"/" );
		
		splitLast = bb_std_lang.length( split )-5;
		
		m_playerCollection = new c_StringMap27().m_StringMap_new();
		
		for( int playerIndex = 0;playerIndex <= splitLast;playerIndex = playerIndex + 5 )
			m_playerCollection.p_Add(split[playerIndex], p_CreatePlayerTag(split[playerIndex + 1],split[playerIndex + 2],"L",split[playerIndex + 3],split[playerIndex + 4]) );
		
	}
	
	/**
	 * Reads the names file for the current language's nation code and falls back to en.txt when
	 * the split gives no lines. The first line is skipped, and each other line is split on tabs.
	 * Gender picks the column pair: 0 uses columns 0 and 1, and 1 uses columns 2 and 3.
	 */
	public final void p_LoadDummyNames(){
	
		String lang = c_TLocale.m_GetNationCode( c_TPlayer.m_opLanguage );
		
		String[] file = bb_std_lang.split( bb_app.g_LoadString( "MyData/DummyNames/" + lang + ".txt" ),"\n" );
		
		if( file.length == 0 )
		{
			file = bb_std_lang.split( bb_app.g_LoadString( "MyData/DummyNames/en.txt" ),"\n" );
		}
			
		String[] split;
		String fName;
		String lName;
		
		// A new stack is made on every call, so names drawn in earlier calls are available again.
		m_dummyNames = new c_StringStack().m_StringStack_new2();
		
		int gender = FreeStoryGlobals.g_player.m_gender;
		String playerFirstName = FreeStoryGlobals.g_player.m_firstname;
		String playerLastName = FreeStoryGlobals.g_player.m_shortname;
		
		int fileCount = bb_std_lang.length( file );
		
		for( int i = 1;i <= fileCount-1;i = i + 1 )
		{
			if( file[i].length() > 0 )
			{
				split = bb_std_lang.split( file[i],"\t" );
				
				fName = split[gender*2];
				lName = split[gender*2 + 1];
				
				// A pair is dropped if either name is empty or either name equals the player's
				// own, so no dummy can share the player's first or last name.
				if( (fName.length() > 0) && (lName.length() > 0) && (fName.compareTo( playerFirstName ) != 0) && (lName.compareTo( playerLastName ) != 0) )
				{
					m_dummyNames.p_Push28( fName );
					m_dummyNames.p_Push28( lName );
				}
			}
		}
		
	}
	
	/**
	 * Splits on '$', so a tag written as $name$ becomes its own piece, and the '$' signs are
	 * dropped from the output. Any piece that equals a key is replaced, even plain text outside
	 * '$' signs. For example, "Hi $firstname$!" gives ["Hi ","firstname","!"], which becomes "Hi "
	 * + the stored first name + "!". The result is trimmed at the end.
	 */
	public final String p_ReplaceStringTags( String text )
	{
		String retText = "";		
		
		String[] textSplit = bb_std_lang.split( text,"$" );
		
		int textCount = bb_std_lang.length( textSplit );
		
		for( int i = 0;i <= textCount-1;i = i + 1 )
		{
			if( m_stringCollection.p_Contains( textSplit[i] ) )
				retText = retText + m_stringCollection.p_Get( textSplit[i] );
			else
				retText = retText + textSplit[i];
		}
				
		return retText.trim();
	}
	
	/**
	 * Writes the sections in the same order p_Load3 reads them, each closed by '#'. A value
	 * containing '/' or '#' would shift the fields when the data is loaded.
	 */
	public final String p_Save()
	{
		String data = "";
		
		data = data + p_SaveStringTags( m_stringCollection.m_root ) + "#"; 
		
		data = data + p_SaveChapterOpponents( m_chapterOpponentIds.m_root ) + "#"; 
		
		data = data + p_SaveStadiumIds( m_stadiumInfo.m_root ) + "#";

		data = data + p_SavePlayerTags( m_playerCollection.m_root ) + "#";
		
		bb_std_lang.print( "Player Tag Collection Save: " + data );
		
		return data;
	}
	
	/**
	 * Walks the tree left subtree, then right subtree, then the node, so the output is not in key
	 * order. p_Load3 rebuilds by key, so order does not matter.
	 */
	public final String p_SaveChapterOpponents( c_Node14 node )
	{
		String data="";
		
		if( node.m_left !=null )
			data = data + p_SaveChapterOpponents( node.m_left );
		if( node.m_right !=null )
			data = data + p_SaveChapterOpponents( node.m_right );
			
		data = data + node.p_Key() + "/" + String.valueOf( node.p_Value() ) + "/";
		
		return data;
	}
	
	/**
	 * Writes the key, both names and both colours, but not the skin type.
	 */
	public final String p_SavePlayerTags( c_Node75 node )
	{
		String data="";
		
		if( node.m_left !=null )
			data = data + p_SavePlayerTags( node.m_left );
		if( node.m_right !=null )
			data = data + p_SavePlayerTags( node.m_right );
			
		data = data + node.p_Key() + "/" + node.p_Value().m_firstName + "/" + node.p_Value().m_lastName + "/" + node.p_Value().m_skinColour + "/" + node.p_Value().m_hairColour + "/";
		
		return data;
	}	
	
	public final String p_SaveStadiumIds( c_Node76 node )
	{
		String data="";
		
		if( node.m_left !=null )
			data = data + p_SaveStadiumIds( node.m_left );
		if( node.m_right !=null )
			data = data + p_SaveStadiumIds( node.m_right );
			
		data = data + node.p_Key() + "/" + String.valueOf( node.p_Value().size ) + "/" + node.p_Value().col1 + "/" + node.p_Value().col2 + "/" + node.p_Value().col3 + "/";
		
		return data;
	}
	
	public final String p_SaveStringTags( c_Node9 node )
	{
		String data="";
		
		if( node.m_left !=null )
			data = data + p_SaveStringTags( node.m_left );
		if( node.m_right !=null )
			data = data + p_SaveStringTags( node.m_right );
			
		data = data + node.p_Key() + "/" + node.p_Value() + "/";
		
		return data;
	}
	
	/**
	 * Builds a new story. It adds the player tags, finds the top two leagues for the player's
	 * m_based group, gathers candidate clubs, and then picks distinct opponents in a fixed order.
	 * Each pick's id feeds the exclusion lists of later picks, so moving a pick changes which
	 * teams can repeat.
	 */
	public final void p_Setup() {
		
		p_LoadDummyNames();
		
		int leagueId;
	
		//Setup Standard Tags
		bb_std_lang.print( "Setting up String Tags" );
		
			//Player Data
		m_stringCollection.p_Add4( "firstname",FreeStoryGlobals.g_player.m_firstname );
		m_stringCollection.p_Add4( "lastname",FreeStoryGlobals.g_player.m_shortname );
		m_stringCollection.p_Add4( "lastnamecaps",c_TLocale.m_ToUpper(FreeStoryGlobals.g_player.m_shortname) );
		m_stringCollection.p_Add4( "fullname",FreeStoryGlobals.g_player.m_fullname );
		m_stringCollection.p_Add4( "fullnamecaps",c_TLocale.m_ToUpper(FreeStoryGlobals.g_player.m_fullname) );
		m_stringCollection.p_Add4( "hashfullname",bb_std_lang.replace( FreeStoryGlobals.g_player.m_fullname.toLowerCase()," ","" ) );
		m_stringCollection.p_Add4( "playerteam",FreeStoryGlobals.g_player.m_myclub.m_name );
		m_stringCollection.p_Add4( "playerteamcaps",c_TLocale.m_ToUpper(FreeStoryGlobals.g_player.m_myclub.m_name) );
		m_stringCollection.p_Add4( "hashplayerteam",bb_std_lang.replace( FreeStoryGlobals.g_player.m_myclub.m_name.toLowerCase()," ","" ) );
			
			//Other
		m_stringCollection.p_Add4( "vladicnationality","Croatian" );
		// Stadium keys keep the '$' wrapping, as p_GetStadiumInfo is called with the tagged form.
		m_stadiumInfo.p_Add( "$playerteam$", new StadiumInfo().init( FreeStoryGlobals.g_player.m_myclub ) );
				
		//Setup League Tags
	
		//First Divisions
		leagueId = FreeStoryGlobals.g_player.m_myclub.m_leagueid;
		int topLeagueId = 0;
		int secondTopLeagueId = 0;
		int playerLeagueBased = c_TCompetition.m_SelectById( leagueId ).m_based;
	
		// The scan below needs competitions with the same m_based value to be next to each other
		// after this sort. It starts at the first match and stops at the first non-match after it.
		c_TCompetition.m_SortListBy( 37, false );
		
		boolean foundStart = false;
		int compCount = c_TCompetition.m_glist.p_Size();
		c_TCompetition comp;
		
		for( int i = 0;i <= compCount-1;i = i + 1 ){
		
			if( c_TCompetition.m_glist.p_Get2( i ).m_based == playerLeagueBased )
			{
				foundStart = true;
				comp = c_TCompetition.m_glist.p_Get2( i );
				
				// Only competitions of type 0 or 4 count. Status 1 marks the top league and status
				// 2 the second.
				if( comp.m_comptype == 0 || comp.m_comptype == 4)
				{
					if( comp.m_compstatus == 1 )
					{
						topLeagueId = comp.m_id;
						m_stringCollection.p_Set9( "topleague",comp.m_name );
					}else if( comp.m_compstatus == 2 )
					{
						secondTopLeagueId = comp.m_id;
					}
				}
	
				// Stops early once both leagues are found.
				if( topLeagueId > 0 && secondTopLeagueId > 0 )
				{
					break;
				}
			} else{
				if( foundStart == true )
					break;
			}
		}
	
		//Setup Team Tags
		c_IntStack topLeagueTeamIds = new c_IntStack().m_IntStack_new2();
		c_IntStack secondTopLeagueTeamIds = new c_IntStack().m_IntStack_new2();
		c_IntStack playerLeagueTeamIds = new c_IntStack().m_IntStack_new2();
		c_IntStack countryTeamIds = new c_IntStack().m_IntStack_new2();
		
		int playerClubId = FreeStoryGlobals.g_player.m_myclub.m_id;
		int playerClubNationId = FreeStoryGlobals.g_player.m_myclub.m_nationid;
	
		int clubCount = c_TClub.m_glist.p_Size();
		c_TClub club;
		
		// The player's own club is skipped. A club goes into at most one league stack, but it is
		// also pushed to the country stack if it shares the player club's nation.
		for( int clubIndex = 0;clubIndex <= clubCount-1;clubIndex = clubIndex + 1 )
		{
			
			club = c_TClub.m_glist.p_Get2( clubIndex );
	
			if( club.m_id != playerClubId )
			{
				
	
				if( club.m_leagueid == topLeagueId )
				{
					topLeagueTeamIds.p_Push19( club.m_id );
				}else if( club.m_leagueid == secondTopLeagueId )
				{
					secondTopLeagueTeamIds.p_Push19( club.m_id );
				}else if( club.m_leagueid == leagueId )
				{
					playerLeagueTeamIds.p_Push19( club.m_id );
				}
	
				if( club.m_nationid == playerClubNationId )
				{
					countryTeamIds.p_Push19( club.m_id );
				}
				
			}
		}
	
		// The else-if order above puts top and second league clubs only in their own stacks. If
		// the player's league is one of those, playerLeagueTeamIds would stay empty, so it is
		// pointed at the matching stack.
		if( leagueId == topLeagueId )
		{
			playerLeagueTeamIds = topLeagueTeamIds;
		}else if( leagueId == secondTopLeagueId )
		{
			playerLeagueTeamIds = secondTopLeagueTeamIds;
		}
	
		c_TClub team;
		
		//Game 1
		team = p_GetRandomTeam( playerLeagueTeamIds,countryTeamIds,bb_std_lang.emptyIntArray );
		m_stringCollection.p_Set9( "rivalteam1",team.m_name );
		int rivalteam1Id = team.m_id;
	
		//Game 2
		team = p_GetRandomTeam( playerLeagueTeamIds,countryTeamIds,new int[]{ rivalteam1Id } );
		m_stringCollection.p_Set9( "rivalteam2",team.m_name );
		int rivalteam2Id = team.m_id;
		
		//Game 3
		team =  p_GetRandomTeam( playerLeagueTeamIds,countryTeamIds,new int[]{ rivalteam1Id,rivalteam2Id } );
		m_stringCollection.p_Set9( "rivalteam3",team.m_name );
		int rivalteam3Id = team.m_id;
	
		//Game 4
		team = p_GetRandomTeam( playerLeagueTeamIds,countryTeamIds,bb_std_lang.emptyIntArray );
		m_stringCollection.p_Set9( "c4opponent",team.m_name );
		m_stadiumInfo.p_Set( "$c4opponent$", new StadiumInfo().init( team ) );
		int c4opponentId = team.m_id;
		
		//Game 5
		team = p_GetRandomTeam( playerLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId } );
		m_stringCollection.p_Set9( "c5opponent",team.m_name );
		m_stadiumInfo.p_Set( "$c5opponent$", new StadiumInfo().init( team ) );
		int c5opponentId = team.m_id;
		
		//Game 7/8
		team = p_GetRandomTeam( topLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId,c5opponentId } );
		m_stringCollection.p_Set9( "qfopponent",team.m_name );
		m_stadiumInfo.p_Set( "$qfopponent$", new StadiumInfo().init( team ) );
		int qfopponentId = team.m_id;
	
		//Game 12/13
		team = p_GetRandomTeam( topLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId,c5opponentId,qfopponentId } );
		m_stringCollection.p_Set9( "qfrivalhigh1",team.m_name );
		m_stadiumInfo.p_Set( "$qfrivalhigh1$", new StadiumInfo().init( team ) );
		int qfrivalhigh1Id = team.m_id;
	
		team = p_GetRandomTeam( topLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId,c5opponentId,qfopponentId,qfrivalhigh1Id } );
		m_stringCollection.p_Set9( "qfrivalhigh2",team.m_name );
		int qfrivalhigh2Id = team.m_id;
		
		//Game 16/17/18
		team = p_GetRandomTeam( topLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId,c5opponentId,qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id } );
		m_stringCollection.p_Set9( "qfrivalhigh3",team.m_name );
		// Same lower-case, space-free form as hashfullname.
		m_stringCollection.p_Set9( "cfopponentshash",bb_std_lang.replace( team.m_name.toLowerCase()," ","" ) );
		m_stadiumInfo.p_Set( "$qfrivalhigh3$", new StadiumInfo().init( team ) );
		int qfrivalhigh3Id = team.m_id;
	
		//Second League Teams
		team = p_GetRandomTeam( secondTopLeagueTeamIds,countryTeamIds,new int[]{ qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id,qfrivalhigh3Id } );
		m_stringCollection.p_Set9( "qfrivalmed1",team.m_name );
		int qfrivalmed1Id = team.m_id;
	
		team = p_GetRandomTeam( secondTopLeagueTeamIds,countryTeamIds,new int[]{ qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id,qfrivalhigh3Id,qfrivalmed1Id } );
		m_stringCollection.p_Set9( "qfrivalmed2",team.m_name );
		int qfrivalmed2Id = team.m_id;
	
		team = p_GetRandomTeam( secondTopLeagueTeamIds,countryTeamIds,new int[]{ qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id,qfrivalhigh3Id,qfrivalmed1Id,qfrivalmed2Id } );
		m_stringCollection.p_Set9( "qfrivalmed3",team.m_name );
		int qfrivalmed3Id = team.m_id;
	
		//Extra Top League Team
		team = p_GetRandomTeam( topLeagueTeamIds,countryTeamIds,new int[]{ qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id,qfrivalhigh3Id,qfrivalmed1Id,qfrivalmed2Id,qfrivalmed3Id } );
		m_stringCollection.p_Set9( "extrahigh4",team.m_name );
		int extrahigh4Id = team.m_id;
		
		//Game 6
		team = p_GetRandomTeam( playerLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId,c5opponentId,qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id,qfrivalhigh3Id,qfrivalmed1Id,qfrivalmed2Id,qfrivalmed3Id } );
		m_stringCollection.p_Set9( "c6opponent",team.m_name );
		m_stadiumInfo.p_Set( "$c6opponent$", new StadiumInfo().init( team ) );
		int c6opponentId = team.m_id;	
		
		//Game 6 Backup Teams
		team = p_GetRandomTeam( playerLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId,c5opponentId,qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id,qfrivalhigh3Id,qfrivalmed1Id,qfrivalmed2Id,qfrivalmed3Id,c6opponentId } );
		m_stringCollection.p_Set9( "extrac6team1",team.m_name );
		int extrac6team1Id = team.m_id;
		
		team = p_GetRandomTeam( playerLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId,c5opponentId,qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id,qfrivalhigh3Id,qfrivalmed1Id,qfrivalmed2Id,qfrivalmed3Id,c6opponentId,extrac6team1Id } );
		m_stringCollection.p_Set9( "extrac6team2",team.m_name );
		int extrac6team2Id = team.m_id;	
		
		//Game 9
		team = p_GetRandomTeam( playerLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId,c5opponentId,qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id,qfrivalhigh3Id,c6opponentId,extrac6team2Id } );
		m_stringCollection.p_Set9( "c9opponent",team.m_name );
		m_stadiumInfo.p_Set( "$c9opponent$", new StadiumInfo().init( team ) );
		int c9opponentId = team.m_id;			
		
		//Game 11A  (Game 11)
		team = p_GetRandomTeam( playerLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId,c5opponentId,qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id,qfrivalhigh3Id,c6opponentId,extrac6team2Id,c9opponentId } );
		m_stringCollection.p_Set9( "c11Aopponent",team.m_name );
		m_stadiumInfo.p_Set( "$c11Aopponent$", new StadiumInfo().init( team ) );
		int c11AopponentId = team.m_id;					
	
		//Game 11B  (Game 11)
		team = p_GetRandomTeam( playerLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId,c5opponentId,qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id,qfrivalhigh3Id,c6opponentId,c9opponentId,c11AopponentId } );
		m_stringCollection.p_Set9( "c11opponent",team.m_name );
		m_stadiumInfo.p_Set( "$c11opponent$", new StadiumInfo().init( team ) );
		int c11opponentId = team.m_id;						
	
		//Game 15 Backup Teams
		team = p_GetRandomTeam( playerLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId,c5opponentId,qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id,qfrivalhigh3Id,c6opponentId,extrac6team2Id,c9opponentId,c11AopponentId,c11opponentId } );
		m_stringCollection.p_Set9( "extrac15team1",team.m_name );
		int extrac15team1Id = team.m_id;	
		team = p_GetRandomTeam( playerLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId,c5opponentId,qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id,qfrivalhigh3Id,c6opponentId,extrac6team2Id,c9opponentId,c11AopponentId,c11opponentId,extrac15team1Id } );
		m_stringCollection.p_Set9( "extrac15team2",team.m_name );
		int extrac15team2Id = team.m_id;					
	
	
		//Game 15
		team = p_GetRandomTeam( playerLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId,c5opponentId,qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id,qfrivalhigh3Id,c6opponentId,extrac6team2Id,c9opponentId,c11AopponentId,c11opponentId,extrac15team1Id,extrac15team2Id } );
		m_stringCollection.p_Set9( "c15opponent",team.m_name );
		m_stadiumInfo.p_Set( "$c15opponent$", new StadiumInfo().init( team ) );
		int c15opponentId = team.m_id;
			
		//Default Opponent
		team = p_GetRandomTeam( playerLeagueTeamIds,countryTeamIds,bb_std_lang.emptyIntArray );
		FreeStoryGlobals.g_player.m_defaultOppId = team.m_id;
		
		//Setup Chapter Opponent Ids
		bb_std_lang.print( "Setting up Chapter Opponent Ids" );
	
		// Chapters 7 and 8 share one opponent, as do 12 and 13, and 16 to 18.
		m_chapterOpponentIds.p_Set12( "4",c4opponentId );
		m_chapterOpponentIds.p_Set12( "5",c5opponentId );	
		m_chapterOpponentIds.p_Set12( "6",c6opponentId );	
		m_chapterOpponentIds.p_Set12( "7",qfopponentId );
		m_chapterOpponentIds.p_Set12( "8",qfopponentId );
		m_chapterOpponentIds.p_Set12( "9",c9opponentId );
		m_chapterOpponentIds.p_Set12( "11",c11opponentId );
		m_chapterOpponentIds.p_Set12( "11A",c11AopponentId );
		m_chapterOpponentIds.p_Set12( "12",qfrivalhigh1Id );
		m_chapterOpponentIds.p_Set12( "13",qfrivalhigh1Id );
		m_chapterOpponentIds.p_Set12( "15",c15opponentId );
		m_chapterOpponentIds.p_Set12( "16",qfrivalhigh3Id );
		m_chapterOpponentIds.p_Set12( "17",qfrivalhigh3Id );
		m_chapterOpponentIds.p_Set12( "18",qfrivalhigh3Id );
		
		bb_std_lang.print( "Setting up Player Tags" );
		// The third argument is the skin value ("D" or "L"), and the skin colour comes from the
		// StoryCharacterColours tweak group. A character whose name equals the player's first name
		// gets a random first name.
		m_playerCollection.p_Add( "Jamal", p_CreatePlayerTag( "Jamal","","D",c_TweakValueString.m_Get("StoryCharacterColours","JamalSkin").m_value,"") );
		m_playerCollection.p_Add( "Rakaisa", p_CreatePlayerTag( "Rakaisa","","D",c_TweakValueString.m_Get("StoryCharacterColours","RakaisaSkin").m_value,"") );		
		m_playerCollection.p_Add( "Akébele", p_CreatePlayerTag( "Akébele","","D",c_TweakValueString.m_Get("StoryCharacterColours","AkebeleSkin").m_value,"") );
		m_playerCollection.p_Add( "Rahim", p_CreatePlayerTag( "Rahim","","D",c_TweakValueString.m_Get("StoryCharacterColours","RahimSkin").m_value,"") );
		m_playerCollection.p_Add( "Roadblock", p_CreatePlayerTag( "Roadblock","","D",c_TweakValueString.m_Get("StoryCharacterColours","RoadblockSkin").m_value,"") );
		m_playerCollection.p_Add( "Diego", p_CreatePlayerTag( "Diego","","L",c_TweakValueString.m_Get("StoryCharacterColours","DiegoSkin").m_value,"") );
		m_playerCollection.p_Add( "Sergio", p_CreatePlayerTag( "Sergio","","L",c_TweakValueString.m_Get("StoryCharacterColours","SergioSkin").m_value,"") );
		m_playerCollection.p_Add( "Rodriguez", p_CreatePlayerTag( "Rodriguez","","L",c_TweakValueString.m_Get("StoryCharacterColours","RodriguezSkin").m_value,"") );
		m_playerCollection.p_Add( "Costello", p_CreatePlayerTag( "Costello","","L",c_TweakValueString.m_Get("StoryCharacterColours","CostelloSkin").m_value,"") );
		m_playerCollection.p_Add( "Leo", p_CreatePlayerTag( "Leo","","L",c_TweakValueString.m_Get("StoryCharacterColours","LeoSkin").m_value,"") );
		m_playerCollection.p_Add( "Skipper", p_CreatePlayerTag( "Skipper","","L",c_TweakValueString.m_Get("StoryCharacterColours","SkipperSkin").m_value,"") );
		// "Skip" points to the same object as "Skipper". p_Save writes it twice, and p_Load3 then
		// builds two separate objects.
		m_playerCollection.p_Add( "Skip", m_playerCollection.p_Get( "Skipper" ) );		
		m_playerCollection.p_Add( "Vladic", p_CreatePlayerTag( "Vladic","","L",c_TweakValueString.m_Get("StoryCharacterColours","VladicSkin").m_value,"") );
		m_playerCollection.p_Add( "Dave Wild", p_CreatePlayerTag( "Dave Wild","","L",c_TweakValueString.m_Get("StoryCharacterColours","DaveWildSkin").m_value,"") );
		m_playerCollection.p_Add( "Eddie", p_CreatePlayerTag( "Eddie","","L",c_TweakValueString.m_Get("StoryCharacterColours","EddieSkin").m_value,"") );
		m_playerCollection.p_Add( "Robo", p_CreatePlayerTag( "Robo","","L",c_TweakValueString.m_Get("StoryCharacterColours","RoboSkin").m_value,"") );
		m_playerCollection.p_Add( "Johnno", p_CreatePlayerTag( "Johnno","","L",c_TweakValueString.m_Get("StoryCharacterColours","JohnnoSkin").m_value,"") );
		m_playerCollection.p_Add( "Clarkie", p_CreatePlayerTag( "Clarkie","","L",c_TweakValueString.m_Get("StoryCharacterColours","ClarkieSkin").m_value,"") );
		m_playerCollection.p_Add( "Marinala", p_CreatePlayerTag( "Marinala","","L",c_TweakValueString.m_Get("StoryCharacterColours","MarinalaSkin").m_value,"") );
		m_playerCollection.p_Add( "Wardie", p_CreatePlayerTag( "Wardie","","L",c_TweakValueString.m_Get("StoryCharacterColours","WardieSkin").m_value,"") );
		
	}
		
}
