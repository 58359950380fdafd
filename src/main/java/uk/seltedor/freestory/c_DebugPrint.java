/*
 * A script doodad with a single expression slot, made in the constructor; p_Update2 turns that
 * expression into text and prints it each time its gel updates.
 */
package uk.seltedor.freestory;

//Prints an expression to the debug log
class c_DebugPrint extends c_Doodad{
	static c_DebugPrint m__pool;
	public final c_DebugPrint m_DebugPrint_new(){
		super.m_Doodad_new();
		// p_Update2 reads index 0, so this array must keep at least one entry.
		m_exps=new c_Expression[1];
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_DebugPrint().m_DebugPrint_new();
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Instance93.m_Allocate().p_CaptureExps(1);
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel t_ge){
		bb_std_lang.print(m_exps[0].p_AsString());
		return 0;
	}
}
