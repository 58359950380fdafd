/*
 * Loads chance layouts from a JSON file into a static map keyed by each top-level JSON key, then
 * places the players and ball for a chosen key. SetUp adds one entry per object value to m_chances
 * but does not create the map itself. Each entry is built by ParseJsonChance, which uses
 * ParseJsonPlayers, ParseJsonPlayer and ParseJsonPoint. SetupChance reads an entry back and writes
 * the pitch side, keeper, defenders, attackers and ball start into the match state.
 */
package uk.seltedor.freestory;

class c_BespokeChanceManager {
	static c_StringMap31 m_chances;

public c_BespokeChanceManager() {
}

/**
 * Maps the type string to a chance type, a training flag and a hide-keeper flag. An unknown string
 * leaves the chance type as CustomChanceInfo_new set it, with both flags false. Some names share a
 * type number: "wing" and "train-pace" are both 8, but only "train-pace" sets training.
 */
public static c_BespokeChance m_ParseJsonChance(c_JsonObject t_jsonChance) {
	c_BespokeChance t_sc = (new c_BespokeChance()).m_BespokeChance_new();
	c_CustomChanceInfo t_cc = (new c_CustomChanceInfo()).m_CustomChanceInfo_new();
	t_cc.m_training = false;
	t_cc.m_hideKeeper = false;
	String t_chance = t_jsonChance.p_Get4("type",null).p_StringValue();
	String t_chanceName = t_chance;
	if (t_chanceName.compareTo("midfield")==0) {
		t_cc.m_chanceType = 1;
		t_cc.m_hideKeeper = true;
	}  else if (t_chanceName.compareTo("attack")==0) {
		t_cc.m_chanceType = 2;
	}  else if (t_chanceName.compareTo("set-piece")==0) {
		t_cc.m_chanceType = 3;
	}  else if (t_chanceName.compareTo("penalty")==0) {
		t_cc.m_chanceType = 4;
	}  else if (t_chanceName.compareTo("corner")==0) {
		t_cc.m_chanceType = 7;
	}  else if (t_chanceName.compareTo("wing")==0) {
		t_cc.m_chanceType = 8;
	}  else if (t_chanceName.compareTo("midfield-header")==0) {
		t_cc.m_chanceType = 9;
		t_cc.m_hideKeeper = true;
	}  else if (t_chanceName.compareTo("attack-header")==0) {
		t_cc.m_chanceType = 10;
	}  else if (t_chanceName.compareTo("wing-header")==0) {
		t_cc.m_chanceType = 13;
	}  else if (t_chanceName.compareTo("dribble")==0) {
		t_cc.m_chanceType = 11;
		t_cc.m_hideKeeper = true;
	}  else if (t_chanceName.compareTo("defence")==0) {
		t_cc.m_chanceType = 12;
		t_cc.m_hideKeeper = true;
	}  else if (t_chanceName.compareTo("train-pace")==0) {
		t_cc.m_chanceType = 8;
		t_cc.m_training = true;
		t_cc.m_hideKeeper = true;
	}  else if (t_chanceName.compareTo("train-power")==0) {
		t_cc.m_chanceType = 4;
		t_cc.m_training = true;
	}  else if (t_chanceName.compareTo("train-technique")==0) {
		t_cc.m_chanceType = 2;
		t_cc.m_training = true;
		t_cc.m_hideKeeper = true;
	}  else if (t_chanceName.compareTo("train-vision")==0) {
		t_cc.m_chanceType = 6;
		t_cc.m_training = true;
		t_cc.m_hideKeeper = true;
	}  else if (t_chanceName.compareTo("train-setpieces")==0) {
		t_cc.m_chanceType = 3;
		t_cc.m_training = true;
		t_cc.m_hideKeeper = true;
	}  else if (t_chanceName.compareTo("train-defence")==0) {
		t_cc.m_chanceType = 9;
		t_cc.m_training = true;
		t_cc.m_hideKeeper = true;
	}
	// A missing or non-object ballpos becomes (-1000,-1000), which SetupChance treats as "do not
	// place the ball".
	c_JsonObject t_jsonBall = bb_std_lang.as(c_JsonObject.class,t_jsonChance.p_Get4("ballpos",null));
	if (t_jsonBall!=null) {
		t_sc.m_ballpos = m_ParseJsonPoint(t_jsonBall);
	} else {
		t_sc.m_ballpos = (new c_Point()).m_Point_new(-1000,-1000);
	}
	c_JsonObject t_jsonKeeper = bb_std_lang.as(c_JsonObject.class,t_jsonChance.p_Get4("keeper",null));
	if (t_jsonKeeper!=null) {
		t_sc.m_keeper = m_ParseJsonPlayer(t_jsonKeeper);
	}
	// Only the exact string "yes" turns hiding on; this key cannot turn off hiding already set by
	// the type.
	c_JsonValue t_jsonHideKeeper = t_jsonChance.p_Get4("hidekeeper",null);
	if (t_jsonHideKeeper!=null && t_jsonHideKeeper.p_StringValue().compareTo("yes")==0) {
		t_cc.m_hideKeeper = true;
	}
	c_JsonArray t_jsonAttackers = bb_std_lang.as(c_JsonArray.class,t_jsonChance.p_Get4("attackers",null));
	if (t_jsonAttackers!=null) {
		t_sc.m_attackers = m_ParseJsonPlayers(t_jsonAttackers);
	}
	c_JsonArray t_jsonDefenders = bb_std_lang.as(c_JsonArray.class,t_jsonChance.p_Get4("defenders",null));
	if (t_jsonDefenders!=null) {
		t_sc.m_defenders = m_ParseJsonPlayers(t_jsonDefenders);
	}
	// "left" gives side 0 with the pitch reversed, "right" gives side 2, and any other value gives
	// side 1. With no side key the side is 1 and reversePitch keeps its default.
	if (t_jsonChance.p_Contains("side")) {
		String t_side = t_jsonChance.p_Get4("side",null).p_StringValue();
		if (t_side.compareTo("left")==0) {
			t_cc.m_pitchside = 0;
			t_cc.m_reversePitch = true;
		}  else if (t_side.compareTo("right")==0) {
			t_cc.m_pitchside = 2;
			t_cc.m_reversePitch = false;
		} else {
			t_cc.m_pitchside = 1;
			t_cc.m_reversePitch = false;
		}
	} else {
		t_cc.m_pitchside = 1;
	}
	t_sc.m_chanceInfo = t_cc;
	return t_sc;
}

/**
 * The position comes from the player object's own x and y. The tag is read only when present, and
 * inwall and wingman become true whenever the key exists, whatever its value.
 */
public static c_BespokePlayer m_ParseJsonPlayer(c_JsonObject t_jsonPlayer) {
	c_BespokePlayer t_p = (new c_BespokePlayer()).m_BespokePlayer_new();
	t_p.m_pos = m_ParseJsonPoint(t_jsonPlayer);
	if (t_jsonPlayer.p_Contains("tag")) {
		t_p.m_tag = t_jsonPlayer.p_GetString2("tag","");
	}
	if (t_jsonPlayer.p_Contains("inwall")) {
		t_p.m_inwall = true;
	}
	if (t_jsonPlayer.p_Contains("wingman")) {
		t_p.m_wingman = true;
	}
	return t_p;
}

/**
 * Each array element is cast to an object before parsing; the result has the same length as the
 * JSON array.
 */
public static c_BespokePlayer[] m_ParseJsonPlayers(c_JsonArray t_jsonPlayers) {
	c_BespokePlayer[] t_p = new c_BespokePlayer[t_jsonPlayers.p_Length2()];
	for (int t_i = 0;t_i<=t_jsonPlayers.p_Length2()-1;t_i = t_i + 1) {
		t_p[t_i] = m_ParseJsonPlayer(bb_std_lang.as(c_JsonObject.class,t_jsonPlayers.p_Get2(t_i)));
	}
	return t_p;
}

/**
 * Missing coordinates default to 0, and the int cast truncates toward zero, so 12.9 becomes 12.
 */
public static c_Point m_ParseJsonPoint(c_JsonObject t_json) {
	return (new c_Point()).m_Point_new((int)t_json.p_GetFloat("x",0.0f),(int)t_json.p_GetFloat("y",0.0f));
}

/**
 * Does nothing if the file is not on the path, and corrupt JSON raises a fatal error. Top-level
 * values that are not objects are skipped.
 */
public static int m_SetUp() {
	c_PathStack t_path = (new c_PathStack()).m_PathStack_new();
	t_path.p_AddPath("monkey://data/MyData/BespokeChances/");
	String t_jsonFilename = "bespokechances.json";
	if (t_path.p_Exists(t_jsonFilename)) {
		String t_jsonPath = t_path.p_FindFile(t_jsonFilename);
		try{
			String t_jsonString = bb_app.g_LoadString(t_jsonPath);
			c_JsonObject t_jsonObject = (new c_JsonObject()).m_JsonObject_new3(t_jsonString);
			for (c_Node57 t_n = t_jsonObject.p_GetData().p_FirstNode();t_n!=null;t_n = t_n.p_NextNode()) {
				c_JsonObject t_jsonChance = bb_std_lang.as(c_JsonObject.class,t_n.p_Value());
				if (t_jsonChance!=null) {
					m_chances.p_Add32(t_n.m_key,m_ParseJsonChance(t_jsonChance));
				}
			}
		} catch(c_JsonError t_ex){
			bb_std_lang.error("Error processing bespoke chances - corrupt json data");
		}
	}
	return 0;
}

/**
 * The pitch settings are copied first. The keeper is created only when not hidden, and its
 * position and tag are applied to the last player in the global list after that creation.
 */
public static void m_SetupChance(String t_key) {
	c_BespokeChance t_chance = m_chances.p_Get(t_key);
	c_CustomChanceInfo t_info = t_chance.m_chanceInfo;
	c_TBase_Team t_myteam = c_TMatch.m_myteam;
	c_TBase_Team t_oppteam = c_TMatch.m_oppteam;
	c_TMatch.m_chanceReversePitch = t_info.m_reversePitch;
	c_TMatch.m_pitchside = t_info.m_pitchside;
	if (!t_info.m_hideKeeper) {
		c_TMatchPlayer.m_CreateKeeper(t_oppteam.m_strength,"");
		if (t_chance.m_keeper!=null) {
			c_BespokePlayer t_keep = t_chance.m_keeper;
			c_TMatchPlayer t_k = c_TMatchPlayer.m_glist.p_GetLast();
			t_k.m_x = t_keep.m_pos.m_x;
			t_k.m_y = t_keep.m_pos.m_y;
			t_k.m_tag = t_keep.m_tag;
		}
	}
	// Defenders use the opponent team's home kit and strength. In non-training chances of type 11,
	// 1 or 9 they are flagged as midfield.
	for (int t_i = 0;t_i<=bb_std_lang.length(t_chance.m_defenders)-1;t_i = t_i + 1) {
		c_BespokePlayer t_def = t_chance.m_defenders[t_i];
		boolean t_midfield = false;
		if (!t_info.m_training) {
			if (t_info.m_chanceType==11 || t_info.m_chanceType==1 || t_info.m_chanceType==9) {
				t_midfield = true;
			}
		}
		c_TMatchPlayer t_p = c_TMatchPlayer.m_CreateDefender(t_oppteam.m_kitstylehome,t_oppteam.p_GetShirtColour1(false),t_oppteam.p_GetShirtColour2(false),t_oppteam.p_GetShortsColour(false),t_oppteam.m_strength,t_def.m_inwall,t_midfield,t_def.m_wingman,t_def.m_tag);
		t_p.m_x = t_def.m_pos.m_x;
		t_p.m_y = t_def.m_pos.m_y;
	}
	// Attackers use this team's home kit and strength. In non-training chances of type 1, 2, 9 or
	// 10 they are flagged as midfield. Unlike defenders, they get no wall or wingman flags.
	for (int t_i2 = 0;t_i2<=bb_std_lang.length(t_chance.m_attackers)-1;t_i2 = t_i2 + 1) {
		c_BespokePlayer t_att = t_chance.m_attackers[t_i2];
		boolean t_midfield2 = false;
		if (!t_info.m_training) {
			if (t_info.m_chanceType==1 || t_info.m_chanceType==2 || t_info.m_chanceType==9 || t_info.m_chanceType==10) {
				t_midfield2 = true;
			}
		}
		c_TMatchPlayer t_p2 = c_TMatchPlayer.m_CreateAttacker(t_myteam.m_kitstylehome,t_myteam.p_GetShirtColour1(false),t_myteam.p_GetShirtColour2(false),t_myteam.p_GetShortsColour(false),t_myteam.m_strength,t_midfield2,t_att.m_tag);
		t_p2.m_x = t_att.m_pos.m_x;
		t_p2.m_y = t_att.m_pos.m_y;
	}
	// The ball and the match start point move only when neither coordinate is the -1000 marker.
	if (t_chance.m_ballpos.m_x!=-1000 && t_chance.m_ballpos.m_y!=-1000) {
		c_TBall.m_x = (float)(t_chance.m_ballpos.m_x);
		c_TBall.m_y = (float)(t_chance.m_ballpos.m_y);
		c_TMatch.m_startx = (int)(c_TBall.m_x);
		c_TMatch.m_starty = (int)(c_TBall.m_y);
	}
}

}
