/*
 * A Converge2D subclass that eases a c_GelRect's width and height towards m_x, m_y. To mode uses
 * the target as given. From mode swaps the given size with the rect's current size, so the rect
 * starts at the given size and returns to its old one.
 */
package uk.seltedor.freestory;

//Converges to width, height
class c_ConvergeSize extends c_Converge2D{
	static c_ConvergeSize m__pool;
	public final c_ConvergeSize m_ConvergeSize_new(int t_dir){
		super.m_Converge2D_new2();
		m_direction=t_dir;
		return this;
	}
	public final c_ConvergeSize m_ConvergeSize_new2(){
		super.m_Converge2D_new2();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_ConvergeSize().m_ConvergeSize_new2();
	}
	@Override
	public final int p_Parse(String t_word){
		p_Configure7(c_Instance72.m_Allocate());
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
		c_GelRect t_gr=bb_std_lang.as(c_GelRect.class,t_ge);
		// Gels that are not a c_GelRect are not resized, but the rate below still advances.
		if(t_gr!=null){
			t_gr.m_w=bb_timers.g_frameLerp.p_Do(t_gr.m_w,m_x,m_rate);
			t_gr.m_h=bb_timers.g_frameLerp.p_Do(t_gr.m_h,m_y,m_rate);
		}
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
		c_GelRect t_gr=bb_std_lang.as(c_GelRect.class,c_Doodad.m_gelForDoodads());
		// For example, a 100 by 40 rect given From(10,10) becomes 10 by 10, and the target becomes
		// 100, 40.
		if(t_gr!=null){
			float t_w=t_gr.m_w;
			float t_h=t_gr.m_h;
			t_gr.m_w=m_x;
			t_gr.m_h=m_y;
			m_x=t_w;
			m_y=t_h;
		}
		return 0;
	}
}
