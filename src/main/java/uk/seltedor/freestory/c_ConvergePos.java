/*
 * A Converge2D subclass that moves the gel's translation towards m_x, m_y. In To mode the gel's
 * position is added to the target, which makes the target relative. In From mode the gel is placed
 * at the given point and converges back to where it was.
 */
package uk.seltedor.freestory;

//Converges to position
class c_ConvergePos extends c_Converge2D{
	static c_ConvergePos m__pool;
	public final c_ConvergePos m_ConvergePos_new(int t_dir){
		super.m_Converge2D_new2();
		m_direction=t_dir;
		return this;
	}
	public final c_ConvergePos m_ConvergePos_new2(){
		super.m_Converge2D_new2();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_ConvergePos().m_ConvergePos_new2();
	}
	@Override
	public final int p_Parse(String t_word){
		p_Configure7(c_Instance70.m_Allocate());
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
		// x and y move towards the target by the frame lerp at m_rate, and then the rate eases
		// towards m_maxRate. With "Soft", for example, the rate grows from 0 towards 0.2.
		t_ge.m_trans.m_x=bb_timers.g_frameLerp.p_Do(t_ge.m_trans.m_x,m_x,m_rate);
		t_ge.m_trans.m_y=bb_timers.g_frameLerp.p_Do(t_ge.m_trans.m_y,m_y,m_rate);
		m_rate=bb_timers.g_frameLerp.p_Do(m_rate,m_maxRate,m_accel);
		return 0;
	}
	@Override
	public final int p_Configure_To(){
		// For example, a gel at (100,50) with a target of (10,-5) converges to (110,45).
		m_x+=c_Doodad.m_gelForDoodads().m_trans.m_x;
		m_y+=c_Doodad.m_gelForDoodads().m_trans.m_y;
		return 0;
	}
	@Override
	public final int p_Configure_From(){
		p_BakeTweaks();
		// The gel is baked, then a work transform at the given point is made relative to the
		// current origin, given the gel's baked angle and stored as the baked transform. The gel's
		// old position becomes the target.
		c_Doodad.m_gelForDoodads().p_Bake();
		c_Doodad.m_workTrans().p_SetIdentity();
		c_Doodad.m_workTrans().m_x=m_x;
		c_Doodad.m_workTrans().m_y=m_y;
		m_x=c_Doodad.m_gelForDoodads().m_trans.m_x;
		m_y=c_Doodad.m_gelForDoodads().m_trans.m_y;
		c_Doodad.m_workTrans().p_InvConcat(c_Doodad.m_origin()[c_Doodad.m_originstack()]);
		c_Doodad.m_workTrans().p_SetAngle(c_Doodad.m_gelForDoodads().m_bakedTrans.p_GetAngle());
		c_Doodad.m_gelForDoodads().m_bakedTrans.p_Clone2(c_Doodad.m_workTrans());
		// With a parent, the local transform is derived from the parent's baked transform; at the
		// top level the baked transform is copied directly.
		if(c_Doodad.m_gelForDoodads().m_parent!=null){
			c_Doodad.m_gelForDoodads().m_trans.p_GetLocal(c_Doodad.m_gelForDoodads().p_ParentGE().m_bakedTrans,c_Doodad.m_gelForDoodads().m_bakedTrans);
		}else{
			c_Doodad.m_gelForDoodads().m_trans.p_Clone2(c_Doodad.m_gelForDoodads().m_bakedTrans);
		}
		return 0;
	}
}
