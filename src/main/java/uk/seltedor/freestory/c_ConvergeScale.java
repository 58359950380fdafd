/*
 * A Converge2D subclass that eases the gel's scale (m_si, m_sj) towards m_x, m_y. To mode leaves
 * the target absolute. From mode sets the gel's scale to the given values at once and converges
 * back to the scale it had.
 */
package uk.seltedor.freestory;

//Converges to scale
class c_ConvergeScale extends c_Converge2D{
	static c_ConvergeScale m__pool;
	public final c_ConvergeScale m_ConvergeScale_new(int t_dir){
		super.m_Converge2D_new2();
		m_direction=t_dir;
		return this;
	}
	public final c_ConvergeScale m_ConvergeScale_new2(){
		super.m_Converge2D_new2();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_ConvergeScale().m_ConvergeScale_new2();
	}
	@Override
	public final int p_Parse(String t_word){
		p_Configure7(c_Instance73.m_Allocate());
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel t_ge){
		if(m_xTweak!=null){
			m_x=m_xTweak.p_Output();
		}
		if(m_yTweak!=null){
			m_y=m_yTweak.p_Output();
		}
		t_ge.m_trans.p_SetScale(bb_timers.g_frameLerp.p_Do(t_ge.m_trans.m_si,m_x,m_rate),bb_timers.g_frameLerp.p_Do(t_ge.m_trans.m_sj,m_y,m_rate));
		// The rate moves towards m_maxRate by m_accel, so a "Soft" convergence speeds up over its
		// first frames.
		m_rate=bb_timers.g_frameLerp.p_Do(m_rate,m_maxRate,m_accel);
		return 0;
	}
	@Override
	public final int p_Configure_To(){
		return 0;
	}
	@Override
	public final int p_Configure_From(){
		p_BakeTweaks();
		// For example, a gel at scale 1,1 given From(2,2) jumps to 2,2 and then converges back to
		// 1,1.
		float t_si=m_x;
		float t_sj=m_y;
		m_x=c_Doodad.m_gelForDoodads().m_trans.m_si;
		m_y=c_Doodad.m_gelForDoodads().m_trans.m_sj;
		c_Doodad.m_gelForDoodads().m_trans.p_SetScale(t_si,t_sj);
		return 0;
	}
}
