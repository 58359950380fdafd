/*
 * A doodad that parses one expression and, on each update, sends that expression's string value to
 * the debug console through c_DebugConsole.m_Notify.
 */
package uk.seltedor.freestory;

//Prints an expression on the debug console
class c_ConsolePrint extends c_Doodad{
	static c_ConsolePrint m__pool;
	public final c_ConsolePrint m_ConsolePrint_new(){
		super.m_Doodad_new();
		// One slot is created here, matching the single expression captured in p_Parse and read
		// back as m_exps[0] in p_Update2.
		m_exps=new c_Expression[1];
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_ConsolePrint().m_ConsolePrint_new();
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Instance94.m_Allocate().p_CaptureExps(1);
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel t_ge){
		c_DebugConsole.m_Notify(m_exps[0].p_AsString());
		return 0;
	}
}
