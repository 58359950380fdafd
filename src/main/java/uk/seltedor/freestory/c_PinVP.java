package uk.seltedor.freestory;

/**
 * Pins the vanishing point of its sheet where a point (the two expressions, in the 2D frame of the
 * sheet's parent) lands on the screen, measured from the centre of the sheet's view.
 */
class c_PinVP extends c_Doodad{
	static c_PinVP m__pool;
	static c_GMatrix m_worktrans;
	static c_GMatrix m_workbaked;
	static c_Vec3 m_workpos;
	static c_Vec3 m_workposproj;
	public final c_PinVP m_PinVP_new(){
		super.m_Doodad_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_PinVP().m_PinVP_new();
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Instance105.m_Allocate().p_CaptureExps(2);
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel t_ge){
		c_GelSheet t_sheet=bb_std_lang.as(c_GelSheet.class,t_ge);
		if(t_sheet!=null){
			// The point, in the 2D frame of the sheet's parent, taken to the screen.
			m_worktrans.p_SetIdentity();
			m_worktrans.m_x=m_exps[0].p_AsFloat();
			m_worktrans.m_y=m_exps[1].p_AsFloat();
			m_workbaked.p_Concat(c_Gel.m_transtack,m_worktrans);
			m_workpos.p_Set43(m_workbaked.m_x,m_workbaked.m_y,0.0f);
			c_Gel3D.m_transtack3D.p_Project(m_workpos,m_workposproj);
			c_Camera t_camera=t_sheet.m_camera;
			t_sheet.p_PinVanishingPoint(m_workposproj.m_x-(t_camera.m_dvleft+t_camera.m_dvwidth*0.5f),m_workposproj.m_y-(t_camera.m_dvtop+t_camera.m_dvheight*0.5f));
		}
		return 0;
	}
}
