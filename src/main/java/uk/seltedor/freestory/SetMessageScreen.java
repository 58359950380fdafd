/*
 * Holds the current message screen in static state shared by all users. m_SetScreen sets the
 * screen name, bar count, decision flag, skill and skill drop, and mirrors the name into the
 * "Message"/"Type" string tweak when that tweak exists. Doodad copies parsed from a tuple store a
 * screen name and copy it into the static name on each update.
 */
package uk.seltedor.freestory;

class c_SetMessageScreen extends c_Doodad{
	
	
	static c_SetMessageScreen m__pool;
	
	
	static int m_bars;


	static boolean m_isDecision;


	static String m_messageScreen;


	static String m_skill;


	static int m_skillDrop;


	static boolean[] m_skills;
	
	
	String m_screen = "";
	
	
	public final c_SetMessageScreen m_SetMessageScreen_new(){
		super.m_Doodad_new();
		return this;
	}

	public static String m_GetScreen(){
		return m_messageScreen;
	}
	
	public static int m_SetScreen(final String screen,final int newBars,final boolean newIsDecision,final String newSkill,final int newSkillDrop){
		m_messageScreen = screen;
		c_TweakValueString twk = c_TweakValueString.m_Get("Message","Type");
		// The tweak lookup can return null, and then only the static fields change.
		if(twk != null){
	    	twk.m_value = screen;
	    }
		m_bars = newBars;
		m_isDecision = newIsDecision;
		m_skill = newSkill;
		m_skillDrop = newSkillDrop;
		return 0;
	}
	
	
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	
	
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_SetMessageScreen().m_SetMessageScreen_new();
	}
	
	
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_SetMessageScreen myInstance = bb_std_lang.as(c_SetMessageScreen.class,m_instance);
		myInstance.m_screen = m_screen;
		return 0;
	}
	
	
	@Override
	final public int p_Parse(String line){
		// The doodad is appended before its screen name is parsed, and caveats are read after it.
		c_SetMessageScreen sms = c_Instance85.m_Allocate();
		sms.m_flags = c_Language.m_Flags;
		c_Doodad.m_gelForDoodads().p_AppendDoodad(sms);
		c_Phrase p = c_Phrase.m_ParseFromBuffer(null,0);
		p = p.p_PopTupleContents();
		sms.m_screen = p.p_PopString("");
		sms.p_ParseCaveats();
		p.p_Shelve();
		return 0;
	}
	
	
	@Override
	public final int p_Update2(c_Gel ge){
		// Only the static name changes here; the tweak, bars, decision flag and skill fields keep
		// the values from the last m_SetScreen call.
		m_messageScreen = m_screen;
		return 0;
	}
}
