/*
 * A doodad that, on each update, lerps the gel's colour towards a target colour, using the frame
 * lerp scaled by m_rate. p_Parse allocates an instance, attaches it to the current gel and reads
 * the target colour and the rate from a tuple. It also makes sure the gel has a colour to lerp.
 */
package uk.seltedor.freestory;

//Converges to targetcol
class c_ConvergeCol extends c_Doodad{
	c_GColour m_targetCol=new c_GColour().m_GColour_new5();
	float m_rate=0.0f;
	static c_ConvergeCol m__pool;
	public final c_ConvergeCol m_ConvergeCol_new(){
		super.m_Doodad_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_ConvergeCol().m_ConvergeCol_new();
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_ConvergeCol t_myInstance=bb_std_lang.as(c_ConvergeCol.class,m_instance);
		t_myInstance.m_targetCol.p_Clone4(m_targetCol);
		t_myInstance.m_rate=m_rate;
		return 0;
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase t_params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		c_ConvergeCol t_cc=c_Instance71.m_Allocate();
		t_cc.m_flags=c_Language.m_Flags;
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_cc);
		t_cc.m_targetCol=t_params.p_PopColour(null);
		t_cc.m_rate=t_params.p_PopFloat(0.0f);
		// p_Update2 changes t_ge.m_colour in place, so a gel with no colour is given a new default
		// one here.
		if(c_Doodad.m_gelForDoodads().m_colour==null){
			c_Doodad.m_gelForDoodads().m_colour=new c_GColour().m_GColour_new5();
		}
		t_cc.p_ParseCaveats();
		t_params.p_Shelve();
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel t_ge){
		// The current colour is both the source and the destination, so each frame moves it a
		// fraction of the remaining distance towards the target.
		t_ge.m_colour.p_LerpCol(t_ge.m_colour,m_targetCol,bb_timers.g_frameLerp.p_Scale2(m_rate));
		return 0;
	}
}
