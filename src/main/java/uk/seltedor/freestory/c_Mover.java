/*
 * Doodad that moves its gel's transform each update using a velocity, a drag factor and an
 * acceleration. p_Parse reads up to five floats in the order x velocity, y velocity, drag, x
 * acceleration, y acceleration. p_ImprintInstance copies all five to the live instance. p_Update2
 * then changes the velocity stored on that instance, so each instance keeps its own motion state.
 */
package uk.seltedor.freestory;

class c_Mover extends c_Doodad
{
	float m_drag=0.0f;
	float m_xVel=0.0f;
	float m_yVel=0.0f;
	float m_xAcc=0.0f;
	float m_yAcc=0.0f;
	public final c_Mover m_Mover_new(){
		super.m_Doodad_new();
		return this;
	}
	@Override
	public c_Instantiatable p__Pool(){
		return c_Mover.m__pool;
	}
	@Override
	public c_Instantiatable p__Fact(){
		return new c_Mover().m_Mover_new();
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_Mover t_myInstance=bb_std_lang.as(c_Mover.class,this.m_instance);
		t_myInstance.m_drag=m_drag;
		t_myInstance.m_xVel=m_xVel;
		t_myInstance.m_yVel=m_yVel;
		t_myInstance.m_xAcc=m_xAcc;
		t_myInstance.m_yAcc=m_yAcc;
		return 0;
	}
	@Override
	public int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Mover t_m=c_Instance47.m_Allocate();
		t_m.m_flags=c_Language.m_Flags;
		(c_Doodad.m_gelForDoodads()).p_AppendDoodad(t_m);
		c_Phrase t_params=(c_Phrase.m_parsed.p_PopTupleContents());
		t_m.m_xVel=t_params.p_PopFloat(0.0f);
		t_m.m_yVel=t_params.p_PopFloat(0.0f);
		// Drag defaults to 1, which keeps the velocity constant when it is omitted.
		t_m.m_drag=t_params.p_PopFloat(1.0f);
		t_m.m_xAcc=t_params.p_PopFloat(0.0f);
		t_m.m_yAcc=t_params.p_PopFloat(0.0f);
		t_m.p_ParseCaveats();
		t_params.p_Shelve();
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel t_ge){
		(t_ge.m_trans).m_x+=m_xVel;
		(t_ge.m_trans).m_y+=m_yVel;
		// Position moves by the old velocity first; drag and acceleration then shape the velocity
		// used on the next update. With xVel 10, drag 0.5 and xAcc 1, x gains 10 and xVel becomes
		// 6.
		m_xVel*=m_drag;
		m_yVel*=m_drag;
		m_xVel+=m_xAcc;
		m_yVel+=m_yAcc;
		return 0;
	}
	static c_Mover m__pool;
}
