package uk.seltedor.freestory;

class c_TagCollection
{
	StringTagMap m_stringCollection = new StringTagMap().init();
	ChapterOpponentMap m_chapterOpponentIds = new ChapterOpponentMap().init();
	StadiumInfoMap m_stadiumInfo = new StadiumInfoMap().init();
	PlayerTagMap m_playerCollection = new PlayerTagMap().init();
	StringStack m_dummyNames = null;
	
	public final c_TagCollection m_TagCollection_new()
	{
		return this;
	}
	
	/**
	 * A story character whose first or last name equals the player's own name gets a random dummy
	 * name for that part instead. The other part is kept. This needs loadDummyNames to have run.
	 */
	public final c_PlayerTag p_CreatePlayerTag( String fName,String  lName,String  playerSkin,String  skinColour,String  hairColour ){
		
		String firstName = fName;
		String lastName = lName;
		
		if( fName.compareTo( FreeStoryGlobals.g_player.m_firstname ) == 0 )
		{
			firstName = getRandomFirstName();
		}
		if( lName.compareTo( FreeStoryGlobals.g_player.m_shortname ) == 0 )
		{
			lastName = getRandomLastName();
		}
	
		return new c_PlayerTag().init( firstName,lastName,playerSkin,skinColour,hairColour );
	}
	
	/**
	 * An unknown tag is created on demand with the tag as both first and last name and empty
	 * colours. The game is then quick-saved so the new tag persists.
	 */
	public final c_PlayerTag p_GetPlayer( String tag )
	{
		if( !playerCollection.contains( tag ) )
		{
			playerCollection.add( tag,new c_PlayerTag().init( tag,tag,"","","" ) );
			
			FreeStoryGlobals.g_player.p_QuickSave();
		}
		return playerCollection.get( tag );
	}

	/**
	 * dummyNames stores pairs, with first names at even indices and last names at odd ones, so
	 * this picks an even index. With size 6, rand(0,2)*2 gives 0, 2 or 4.
	 */
	public final String p_GetRandomFirstName(){
		
		int randPos;
		
		randPos = bb_various.g_Rand( 0, dummyNames.size()/2 - 1)*2;
	
		// If the index lands past the end, it is clamped to the last entry. An empty list gives a
		// fixed fallback name.
		if( randPos >= dummyNames.size() )
		{
			if( dummyNames.size() == 0 )
				return "John";
			
			randPos = dummyNames.size()-1;
		}
		
		bb_std_lang.print( "F Name Random Pos: " + String.valueOf( randPos ) );
	
		String name = dummyNames.get( randPos );
	
		// The picked entry is removed so the same name is not handed out twice.
		dummyNames.remove( randPos );
	
		return name;
	}
	
	public final String p_GetRandomLastName(){
		
		int randPos;
		
		// Picks an odd index. With size 6 this gives 1, 3 or 5.
		randPos = bb_various.g_Rand( 0, dummyNames.size()/2 -1)*2 + 1;
	
		if( randPos >= dummyNames.size() )
		{
			if( dummyNames.size() == 0 )
				return "Smith";
			
			randPos = dummyNames.size()-1;
		}
		
		bb_std_lang.print( "L Name Random Pos: " + String.valueOf( randPos ) );
	
		String name = dummyNames.get( randPos );
	
		dummyNames.remove( randPos );
	
		return name;
	}
	
	/**
	 * The caller's stacks are copied, so they are left unchanged. Each used id removes only its
	 * first occurrence from each copy. When the league pool is used up, a random club from the
	 * same nation is returned instead.
	 */
	public final c_TClub p_GetRandomTeam( IntStack teamIds,IntStack countryTeamIds,int[] usedIds )
	{
		IntStack teamStack = new IntStack().initFrom( teamIds.toArray() );
		IntStack countryStack = new IntStack().initFrom( countryTeamIds.toArray() );
		
		for( int i = 0;i <= bb_std_lang.length( usedIds )-1;i = i + 1 )
		{
			teamStack.removeFirst( usedIds[i] );
			countryStack.removeFirst( usedIds[i] );
		}
		
		c_TClub randomClub = null;
		
		if( teamStack.size() == 0 )
		{
			randomClub = c_TClub.selectById( countryStack.get( bb_various.g_Rand( 0,countryStack.size()-1 ) ) );
		}else{
			randomClub = c_TClub.selectById( teamStack.get( bb_various.g_Rand( 0,teamStack.size()-1 ) ) );
		}

		return randomClub;
	}
	
	
	/**
	 * Unknown stadium tags fall back to size 0 in the player's club colours.
	 */
	public final StadiumInfo p_GetStadiumInfo( String tag )
	{
		if( stadiumInfo.contains( tag ) )
			return stadiumInfo.get( tag );
		else
			return new StadiumInfo().init( 0,FreeStoryGlobals.g_player.m_myclub.getStadiumColour( 0 ),FreeStoryGlobals.g_player.m_myclub.getStadiumColour( 1 ),FreeStoryGlobals.g_player.m_myclub.getStadiumColour( 2 ) );
	}	
	
	/**
	 * Input is four '#'-separated sections in the order save() writes them: string tags as
	 * key/value pairs, chapter opponents as key/id pairs, stadiums as key/size/col1/col2/col3, and
	 * players as key/first/last/skin/hair. Every section is read, so fewer than four sections
	 * throws. Dummy names are loaded first because createPlayerTag may draw from them.
	 */
	public final void p_Load3( String data )
	{
		
		loadDummyNames();
		
		String[] typeSplit = bb_std_lang.split( data,"#" );
		
		String[] split = bb_std_lang.split( typeSplit[0],"/" );
		
		// Subtracting the group size minus one means only complete groups are read, so a trailing
		// partial group is ignored. For example, ["a","b","c"] gives splitLast 1 and reads only
		// the pair a/b.
		int splitLast = bb_std_lang.length( split )-2;
		
		stringCollection = new StringTagMap().init();
		
		for( int stringIndex = 0;stringIndex <= splitLast;stringIndex = stringIndex + 2 )
			stringCollection.add( split[stringIndex],split[stringIndex + 1] );
	
		split = bb_std_lang.split( typeSplit[1],"/" );
		
		splitLast = bb_std_lang.length( split )-2;
		
		chapterOpponentIds = new ChapterOpponentMap().init();
		
		for( int opponentIndex = 0;opponentIndex <= splitLast;opponentIndex = opponentIndex + 2 )
			chapterOpponentIds.add( split[opponentIndex],Integer.parseInt(split[opponentIndex + 1].trim()) );	
		
		split = bb_std_lang.split( typeSplit[2],"/" );
		
		splitLast = bb_std_lang.length( split )-5;
		
		stadiumInfo = new StadiumInfoMap().init();
		
		for( int stadiumIndex = 0;stadiumIndex <= splitLast;stadiumIndex = stadiumIndex + 5 )
			stadiumInfo.add( split[stadiumIndex],new StadiumInfo().init( Integer.parseInt(split[stadiumIndex + 1].trim()),split[stadiumIndex + 2],split[stadiumIndex + 3],split[stadiumIndex + 4] ) );	
		
		split = bb_std_lang.split( typeSplit[3],"/" );
		
		splitLast = bb_std_lang.length( split )-5;
		
		playerCollection = new PlayerTagMap().init();
		
		// Every player tag passes through createPlayerTag again with skin "L", so the saved skin
		// is not restored. A saved name that now equals the player's name is replaced with a
		// random one.
		for( int playerIndex = 0;playerIndex <= splitLast;playerIndex = playerIndex + 5 )
			playerCollection.add(split[playerIndex], createPlayerTag(split[playerIndex + 1],split[playerIndex + 2],"L",split[playerIndex + 3],split[playerIndex + 4]) );
		
	}
	
	public final void p_LoadDummyNames(){
	
		String lang = TLocale.getNationCode( c_TPlayer.m_opLanguage );
		
		String[] file = bb_std_lang.split( bb_app.g_LoadString( "MyData/DummyNames/" + lang + ".txt" ),"\n" );
		
		if( file.length == 0 )
		{
			file = bb_std_lang.split( bb_app.g_LoadString( "MyData/DummyNames/en.txt" ),"\n" );
		}
			
		String[] split;
		String fName;
		String lName;
		
		dummyNames = new StringStack().init();
		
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
				
				// Both names are pushed together or not at all, so the first-name/last-name parity
				// stays intact. Rows that reuse either part of the player's name are dropped.
				if( (fName.length() > 0) && (lName.length() > 0) && (fName.compareTo( playerFirstName ) != 0) && (lName.compareTo( playerLastName ) != 0) )
				{
					dummyNames.push( fName );
					dummyNames.push( lName );
				}
			}
		}
		
	}
	
	/**
	 * The text is split on "$", and any piece that is a string-tag key is replaced by its value.
	 * The "$" signs are always dropped, even around pieces that do not match. For example, "Hi
	 * $firstname$!" with firstname "Sam" becomes "Hi Sam!".
	 */
	public final String p_ReplaceStringTags( String text )
	{
		String retText = "";		
		
		String[] textSplit = bb_std_lang.split( text,"$" );
		
		int textCount = bb_std_lang.length( textSplit );
		
		for( int i = 0;i <= textCount-1;i = i + 1 )
		{
			if( stringCollection.contains( textSplit[i] ) )
				retText = retText + stringCollection.get( textSplit[i] );
			else
				retText = retText + textSplit[i];
		}
				
		return retText.trim();
	}
	
	/**
	 * Each section ends with "#" and each field with "/", so values must not contain either
	 * character. Section order must match load().
	 */
	public final String p_Save()
	{
		String data = "";
		
		data = data + saveStringTags( stringCollection.root ) + "#"; 
		
		data = data + saveChapterOpponents( chapterOpponentIds.root ) + "#"; 
		
		data = data + saveStadiumIds( stadiumInfo.root ) + "#";

		data = data + savePlayerTags( playerCollection.root ) + "#";
		
		bb_std_lang.print( "Player Tag Collection Save: " + data );
		
		return data;
	}
	
	/**
	 * Writes left, then right, then the node. The node must not be null, so an empty map cannot be
	 * saved.
	 */
	public final String p_SaveChapterOpponents( ChapterOpponentNode node )
	{
		String data="";
		
		if( node.left !=null )
			data = data + saveChapterOpponents( node.left );
		if( node.right !=null )
			data = data + saveChapterOpponents( node.right );
			
		data = data + node.key() + "/" + String.valueOf( node.value() ) + "/";
		
		return data;
	}
	
	/**
	 * Only the first name, last name, skin colour and hair colour are written. The playerSkin
	 * passed to createPlayerTag is not stored.
	 */
	public final String p_SavePlayerTags( PlayerTagNode node )
	{
		String data="";
		
		if( node.left !=null )
			data = data + savePlayerTags( node.left );
		if( node.right !=null )
			data = data + savePlayerTags( node.right );
			
		data = data + node.key() + "/" + node.value().firstName + "/" + node.value().lastName + "/" + node.value().skinColour + "/" + node.value().hairColour + "/";
		
		return data;
	}	
	
	public final String p_SaveStadiumIds( StadiumInfoNode node )
	{
		String data="";
		
		if( node.left !=null )
			data = data + saveStadiumIds( node.left );
		if( node.right !=null )
			data = data + saveStadiumIds( node.right );
			
		data = data + node.key() + "/" + String.valueOf( node.value().size ) + "/" + node.value().col1 + "/" + node.value().col2 + "/" + node.value().col3 + "/";
		
		return data;
	}
	
	public final String p_SaveStringTags( StringTagNode node )
	{
		String data="";
		
		if( node.left !=null )
			data = data + saveStringTags( node.left );
		if( node.right !=null )
			data = data + saveStringTags( node.right );
			
		data = data + node.key() + "/" + node.value() + "/";
		
		return data;
	}
	
	public final void p_Setup() {
		
		loadDummyNames();
		
		int leagueId;
	
		//Setup Standard Tags
		bb_std_lang.print( "Setting up String Tags" );
		
			//Player Data
		stringCollection.add( "firstname",FreeStoryGlobals.g_player.m_firstname );
		stringCollection.add( "lastname",FreeStoryGlobals.g_player.m_shortname );
		stringCollection.add( "lastnamecaps",TLocale.toUpper(FreeStoryGlobals.g_player.m_shortname) );
		stringCollection.add( "fullname",FreeStoryGlobals.g_player.m_fullname );
		stringCollection.add( "fullnamecaps",TLocale.toUpper(FreeStoryGlobals.g_player.m_fullname) );
		// Lowercased with spaces removed, so "Sam Hill" becomes "samhill".
		stringCollection.add( "hashfullname",bb_std_lang.replace( FreeStoryGlobals.g_player.m_fullname.toLowerCase()," ","" ) );
		stringCollection.add( "playerteam",FreeStoryGlobals.g_player.m_myclub.name );
		stringCollection.add( "playerteamcaps",TLocale.toUpper(FreeStoryGlobals.g_player.m_myclub.name) );
		stringCollection.add( "hashplayerteam",bb_std_lang.replace( FreeStoryGlobals.g_player.m_myclub.name.toLowerCase()," ","" ) );
			
			//Other
		stringCollection.add( "vladicnationality","Croatian" );
		// stadiumInfo keys keep the "$" delimiters, unlike stringCollection keys.
		stadiumInfo.add( "$playerteam$", new StadiumInfo().init( FreeStoryGlobals.g_player.m_myclub ) );
				
		//Setup League Tags
	
		//First Divisions
		leagueId = FreeStoryGlobals.g_player.m_myclub.leagueid;
		int topLeagueId = 0;
		int secondTopLeagueId = 0;
		int playerLeagueBased = c_TCompetition.selectById( leagueId ).based;
	
		// The loop below assumes competitions sharing a "based" value are contiguous after this
		// sort. It stops at the first non-matching entry after the run.
		c_TCompetition.sortListBy( 37, false );
		
		boolean foundStart = false;
		int compCount = c_TCompetition.glist.size();
		c_TCompetition comp;
		
		for( int i = 0;i <= compCount-1;i = i + 1 ){
		
			if( c_TCompetition.glist.get( i ).based == playerLeagueBased )
			{
				foundStart = true;
				comp = c_TCompetition.glist.get( i );
				
				// Only comptype 0 or 4 count. compstatus 1 marks the top league and 2 the second.
				// An id left at 0 means none was found.
				if( comp.comptype == 0 || comp.comptype == 4)
				{
					if( comp.compstatus == 1 )
					{
						topLeagueId = comp.id;
						stringCollection.set( "topleague",comp.name );
					}else if( comp.compstatus == 2 )
					{
						secondTopLeagueId = comp.id;
					}
				}
	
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
		IntStack topLeagueTeamIds = new IntStack().init();
		IntStack secondTopLeagueTeamIds = new IntStack().init();
		IntStack playerLeagueTeamIds = new IntStack().init();
		IntStack countryTeamIds = new IntStack().init();
		
		int playerClubId = FreeStoryGlobals.g_player.m_myclub.id;
		int playerClubNationId = FreeStoryGlobals.g_player.m_myclub.nationid;
	
		int clubCount = c_TClub.glist.size();
		c_TClub club;
		
		for( int clubIndex = 0;clubIndex <= clubCount-1;clubIndex = clubIndex + 1 )
		{
			
			club = c_TClub.glist.get( clubIndex );
	
			// The player's own club is never a candidate. The else-if puts each club in at most
			// one league list, but a club can also be in countryTeamIds.
			if( club.id != playerClubId )
			{
				
	
				if( club.leagueid == topLeagueId )
				{
					topLeagueTeamIds.push( club.id );
				}else if( club.leagueid == secondTopLeagueId )
				{
					secondTopLeagueTeamIds.push( club.id );
				}else if( club.leagueid == leagueId )
				{
					playerLeagueTeamIds.push( club.id );
				}
	
				if( club.nationid == playerClubNationId )
				{
					countryTeamIds.push( club.id );
				}
				
			}
		}
	
		// Because of the else-if above, the player's league teams are only in the top or second
		// list when the player plays in those leagues. Reusing that list keeps playerLeagueTeamIds
		// filled.
		if( leagueId == topLeagueId )
		{
			playerLeagueTeamIds = topLeagueTeamIds;
		}else if( leagueId == secondTopLeagueId )
		{
			playerLeagueTeamIds = secondTopLeagueTeamIds;
		}
	
		c_TClub team;
		
		//Game 1
		team = getRandomTeam( playerLeagueTeamIds,countryTeamIds,bb_std_lang.emptyIntArray );
		stringCollection.set( "rivalteam1",team.name );
		int rivalteam1Id = team.id;
	
		//Game 2
		team = getRandomTeam( playerLeagueTeamIds,countryTeamIds,new int[]{ rivalteam1Id } );
		stringCollection.set( "rivalteam2",team.name );
		int rivalteam2Id = team.id;
		
		//Game 3
		team =  getRandomTeam( playerLeagueTeamIds,countryTeamIds,new int[]{ rivalteam1Id,rivalteam2Id } );
		stringCollection.set( "rivalteam3",team.name );
		int rivalteam3Id = team.id;
	
		//Game 4
		team = getRandomTeam( playerLeagueTeamIds,countryTeamIds,bb_std_lang.emptyIntArray );
		stringCollection.set( "c4opponent",team.name );
		stadiumInfo.set( "$c4opponent$", new StadiumInfo().init( team ) );
		int c4opponentId = team.id;
		
		//Game 5
		team = getRandomTeam( playerLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId } );
		stringCollection.set( "c5opponent",team.name );
		stadiumInfo.set( "$c5opponent$", new StadiumInfo().init( team ) );
		int c5opponentId = team.id;
		
		//Game 7/8
		team = getRandomTeam( topLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId,c5opponentId } );
		stringCollection.set( "qfopponent",team.name );
		stadiumInfo.set( "$qfopponent$", new StadiumInfo().init( team ) );
		int qfopponentId = team.id;
	
		//Game 12/13
		team = getRandomTeam( topLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId,c5opponentId,qfopponentId } );
		stringCollection.set( "qfrivalhigh1",team.name );
		stadiumInfo.set( "$qfrivalhigh1$", new StadiumInfo().init( team ) );
		int qfrivalhigh1Id = team.id;
	
		team = getRandomTeam( topLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId,c5opponentId,qfopponentId,qfrivalhigh1Id } );
		stringCollection.set( "qfrivalhigh2",team.name );
		int qfrivalhigh2Id = team.id;
		
		//Game 16/17/18
		team = getRandomTeam( topLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId,c5opponentId,qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id } );
		stringCollection.set( "qfrivalhigh3",team.name );
		stringCollection.set( "cfopponentshash",bb_std_lang.replace( team.name.toLowerCase()," ","" ) );
		stadiumInfo.set( "$qfrivalhigh3$", new StadiumInfo().init( team ) );
		int qfrivalhigh3Id = team.id;
	
		//Second League Teams
		team = getRandomTeam( secondTopLeagueTeamIds,countryTeamIds,new int[]{ qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id,qfrivalhigh3Id } );
		stringCollection.set( "qfrivalmed1",team.name );
		int qfrivalmed1Id = team.id;
	
		team = getRandomTeam( secondTopLeagueTeamIds,countryTeamIds,new int[]{ qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id,qfrivalhigh3Id,qfrivalmed1Id } );
		stringCollection.set( "qfrivalmed2",team.name );
		int qfrivalmed2Id = team.id;
	
		team = getRandomTeam( secondTopLeagueTeamIds,countryTeamIds,new int[]{ qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id,qfrivalhigh3Id,qfrivalmed1Id,qfrivalmed2Id } );
		stringCollection.set( "qfrivalmed3",team.name );
		int qfrivalmed3Id = team.id;
	
		//Extra Top League Team
		team = getRandomTeam( topLeagueTeamIds,countryTeamIds,new int[]{ qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id,qfrivalhigh3Id,qfrivalmed1Id,qfrivalmed2Id,qfrivalmed3Id } );
		stringCollection.set( "extrahigh4",team.name );
		int extrahigh4Id = team.id;
		
		//Game 6
		team = getRandomTeam( playerLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId,c5opponentId,qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id,qfrivalhigh3Id,qfrivalmed1Id,qfrivalmed2Id,qfrivalmed3Id } );
		stringCollection.set( "c6opponent",team.name );
		stadiumInfo.set( "$c6opponent$", new StadiumInfo().init( team ) );
		int c6opponentId = team.id;	
		
		//Game 6 Backup Teams
		team = getRandomTeam( playerLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId,c5opponentId,qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id,qfrivalhigh3Id,qfrivalmed1Id,qfrivalmed2Id,qfrivalmed3Id,c6opponentId } );
		stringCollection.set( "extrac6team1",team.name );
		int extrac6team1Id = team.id;
		
		team = getRandomTeam( playerLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId,c5opponentId,qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id,qfrivalhigh3Id,qfrivalmed1Id,qfrivalmed2Id,qfrivalmed3Id,c6opponentId } );
		stringCollection.set( "extrac6team2",team.name );
		int extrac6team2Id = team.id;	
		
		//Game 9
		team = getRandomTeam( playerLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId,c5opponentId,qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id,qfrivalhigh3Id,c6opponentId,extrac6team2Id } );
		stringCollection.set( "c9opponent",team.name );
		stadiumInfo.set( "$c9opponent$", new StadiumInfo().init( team ) );
		int c9opponentId = team.id;			
		
		//Game 11A  (Game 11)
		team = getRandomTeam( playerLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId,c5opponentId,qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id,qfrivalhigh3Id,c6opponentId,extrac6team2Id,c9opponentId } );
		stringCollection.set( "c11Aopponent",team.name );
		stadiumInfo.set( "$c11Aopponent$", new StadiumInfo().init( team ) );
		int c11AopponentId = team.id;					
	
		//Game 11B  (Game 11)
		team = getRandomTeam( playerLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId,c5opponentId,qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id,qfrivalhigh3Id,c6opponentId,c9opponentId,c11AopponentId } );
		stringCollection.set( "c11opponent",team.name );
		stadiumInfo.set( "$c11opponent$", new StadiumInfo().init( team ) );
		int c11opponentId = team.id;						
	
		//Game 15 Backup Teams
		team = getRandomTeam( playerLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId,c5opponentId,qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id,qfrivalhigh3Id,c6opponentId,extrac6team2Id,c9opponentId,c11AopponentId,c11opponentId } );
		stringCollection.set( "extrac15team1",team.name );
		int extrac15team1Id = team.id;	
		team = getRandomTeam( playerLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId,c5opponentId,qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id,qfrivalhigh3Id,c6opponentId,extrac6team2Id,c9opponentId,c11AopponentId,c11opponentId,extrac15team1Id } );
		stringCollection.set( "extrac15team2",team.name );
		int extrac15team2Id = team.id;					
	
	
		//Game 15
		team = getRandomTeam( playerLeagueTeamIds,countryTeamIds,new int[]{ c4opponentId,c5opponentId,qfopponentId,qfrivalhigh1Id,qfrivalhigh2Id,qfrivalhigh3Id,c6opponentId,extrac6team2Id,c9opponentId,c11AopponentId,c11opponentId,extrac15team1Id,extrac15team2Id } );
		stringCollection.set( "c15opponent",team.name );
		stadiumInfo.set( "$c15opponent$", new StadiumInfo().init( team ) );
		int c15opponentId = team.id;
			
		//Default Opponent
		team = getRandomTeam( playerLeagueTeamIds,countryTeamIds,bb_std_lang.emptyIntArray );
		FreeStoryGlobals.g_player.m_defaultOppId = team.id;
		
		//Setup Chapter Opponent Ids
		bb_std_lang.print( "Setting up Chapter Opponent Ids" );
	
		chapterOpponentIds.set( "4",c4opponentId );
		chapterOpponentIds.set( "5",c5opponentId );	
		chapterOpponentIds.set( "6",c6opponentId );	
		// Chapters 7 and 8 share one opponent, 12 and 13 share another, and 16 to 18 share a
		// third.
		chapterOpponentIds.set( "7",qfopponentId );
		chapterOpponentIds.set( "8",qfopponentId );
		chapterOpponentIds.set( "9",c9opponentId );
		chapterOpponentIds.set( "11",c11opponentId );
		chapterOpponentIds.set( "11A",c11AopponentId );
		chapterOpponentIds.set( "12",qfrivalhigh1Id );
		chapterOpponentIds.set( "13",qfrivalhigh1Id );
		chapterOpponentIds.set( "15",c15opponentId );
		chapterOpponentIds.set( "16",qfrivalhigh3Id );
		chapterOpponentIds.set( "17",qfrivalhigh3Id );
		chapterOpponentIds.set( "18",qfrivalhigh3Id );
		
		bb_std_lang.print( "Setting up Player Tags" );
		playerCollection.add( "Jamal", createPlayerTag( "Jamal","","D",TweakValueString.get("StoryCharacterColours","JamalSkin").value,"") );
		playerCollection.add( "Rakaisa", createPlayerTag( "Rakaisa","","D",TweakValueString.get("StoryCharacterColours","RakaisaSkin").value,"") );		
		playerCollection.add( "Akébele", createPlayerTag( "Akébele","","D",TweakValueString.get("StoryCharacterColours","AkebeleSkin").value,"") );
		playerCollection.add( "Rahim", createPlayerTag( "Rahim","","D",TweakValueString.get("StoryCharacterColours","RahimSkin").value,"") );
		playerCollection.add( "Roadblock", createPlayerTag( "Roadblock","","D",TweakValueString.get("StoryCharacterColours","RoadblockSkin").value,"") );
		playerCollection.add( "Diego", createPlayerTag( "Diego","","L",TweakValueString.get("StoryCharacterColours","DiegoSkin").value,"") );
		playerCollection.add( "Sergio", createPlayerTag( "Sergio","","L",TweakValueString.get("StoryCharacterColours","SergioSkin").value,"") );
		playerCollection.add( "Rodriguez", createPlayerTag( "Rodriguez","","L",TweakValueString.get("StoryCharacterColours","RodriguezSkin").value,"") );
		playerCollection.add( "Costello", createPlayerTag( "Costello","","L",TweakValueString.get("StoryCharacterColours","CostelloSkin").value,"") );
		playerCollection.add( "Leo", createPlayerTag( "Leo","","L",TweakValueString.get("StoryCharacterColours","LeoSkin").value,"") );
		playerCollection.add( "Skipper", createPlayerTag( "Skipper","","L",TweakValueString.get("StoryCharacterColours","SkipperSkin").value,"") );
		// "Skip" maps to the same object as "Skipper", so changes through either key affect both.
		playerCollection.add( "Skip", playerCollection.get( "Skipper" ) );		
		playerCollection.add( "Vladic", createPlayerTag( "Vladic","","L",TweakValueString.get("StoryCharacterColours","VladicSkin").value,"") );
		playerCollection.add( "Dave Wild", createPlayerTag( "Dave Wild","","L",TweakValueString.get("StoryCharacterColours","DaveWildSkin").value,"") );
		playerCollection.add( "Eddie", createPlayerTag( "Eddie","","L",TweakValueString.get("StoryCharacterColours","EddieSkin").value,"") );
		playerCollection.add( "Robo", createPlayerTag( "Robo","","L",TweakValueString.get("StoryCharacterColours","RoboSkin").value,"") );
		playerCollection.add( "Johnno", createPlayerTag( "Johnno","","L",TweakValueString.get("StoryCharacterColours","JohnnoSkin").value,"") );
		playerCollection.add( "Clarkie", createPlayerTag( "Clarkie","","L",TweakValueString.get("StoryCharacterColours","ClarkieSkin").value,"") );
		playerCollection.add( "Marinala", createPlayerTag( "Marinala","","L",TweakValueString.get("StoryCharacterColours","MarinalaSkin").value,"") );
		playerCollection.add( "Wardie", createPlayerTag( "Wardie","","L",TweakValueString.get("StoryCharacterColours","WardieSkin").value,"") );
		
	}
		
}
