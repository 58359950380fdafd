package uk.seltedor.freestory;

/**
 * Pins its gel to a point of the 3D scene (the three expressions, in the space of the current 3D
 * transform): the gel is drawn flat where that point lands, scaled as the 3D transform scales a
 * unit. Its 2D parents' transform and its own apply within the pin.
 */
class c_Pin extends c_Doodad{
	static c_Pin m__pool;
	static c_GMatrix m_worktrans;
	static c_GMatrix m_workbaked;
	static c_Vec3 m_workpos;
	static c_Vec3 m_workposproj;
	static c_Vec3 m_punit;
	static c_Vec3 m_punitt;
	public final c_Pin m_Pin_new(){
		super.m_Doodad_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_Pin().m_Pin_new();
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Instance104.m_Allocate().p_CaptureExps(3);
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel t_ge){
		m_workpos.p_Set43(m_exps[0].p_AsFloat(),m_exps[1].p_AsFloat(),m_exps[2].p_AsFloat());
		c_Gel3D.m_transtack3D.p_Project(m_workpos,m_workposproj);
		// The scene's y points up and the screen's down, hence the -1 in m_punit.
		c_Gel3D.m_transtack3D.p_TimesNoTrans(m_punit,m_punitt);
		m_worktrans.p_SetIdentity();
		m_worktrans.p_Scale(m_punitt.m_x,m_punitt.m_y);
		m_worktrans.m_x=m_workposproj.m_x;
		m_worktrans.m_y=m_workposproj.m_y;
		m_workbaked.p_Concat(m_worktrans,c_Gel.m_transtack);
		// The gel's p_PreDraw bakes against these; its parent puts both back for the next child.
		c_Gel.m_transtack=m_workbaked;
		c_Gel3D.m_transtack3D=c_Gel3D.m_identityTrans3D;
		return 0;
	}
}
