/*
 * Holds a footballer's name and the skin and hair colour keys used to draw them. The first
 * constructor keeps any non-empty colour it is given. Otherwise it builds one from the skin
 * prefix, SkinCol or HairCol, and a random number bounded by the matching MatchColours tweak
 * value.
 */
package uk.seltedor.freestory;

class c_PlayerTag
{
	
	String m_firstName = "";
	String m_lastName = "";
	
	String m_skinColour = "";
	String m_hairColour = "";
	
	
	public final c_PlayerTag m_PlayerTag_new(String fName, String lName, String playerSkin, String skinCol, String hairCol)
	{
		m_firstName = fName;
		m_lastName = lName;
		
		// no skin given: pick light, or dark one time in two
		if (playerSkin.compareTo("") == 0)
		{
			playerSkin = "L";
			if (bb_various.g_Rand2(1,3) == 1) playerSkin = "D";
		}
		
		if (skinCol.compareTo("") != 0)
		{
			m_skinColour = skinCol;
		}
		else 
		{
			int numSkins = (int)c_TweakValueFloat.m_Get ("MatchColours", playerSkin + "SkinColNumber").m_value;
			// With prefix L and a count of 4, g_Rnd2(1.0, 4) truncated to int yields a key such as
			// LSkinCol2.
			m_skinColour = playerSkin + "SkinCol" + String.valueOf((int)bb_random.g_Rnd2(1.0f, numSkins));
		}
		
		if (hairCol.compareTo("") != 0)
		{
			m_hairColour = hairCol;
		}
		else 
		{
			int numHairs = (int)c_TweakValueFloat.m_Get ("MatchColours", playerSkin + "HairColNumber").m_value;
			m_hairColour = playerSkin + "HairCol" + String.valueOf((int)bb_random.g_Rnd2(1.0f, numHairs));
		}
		return this; 
	}
	

	
	public final c_PlayerTag m_PlayerTag_new2()
	{
		return this;
	}
}
