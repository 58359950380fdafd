/*
 * Scene-script command that reads nine floats (a point, a plane origin and a plane normal). When
 * the current doodad gel is a sheet, it projects that sheet onto the plane. The three vectors are
 * static and are reused between calls.
 */
package uk.seltedor.freestory;

class c_ProjectHelper extends c_SceneFactory implements c_BufferParsable{
	public final c_ProjectHelper m_ProjectHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		// Parses the next tuple into the shared parsed phrase, whose contents are popped on the
		// next line.
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Phrase t_params=c_Phrase.m_parsed.p_PopTupleContents();
		c_GelSheet t_sheet=bb_std_lang.as(c_GelSheet.class,c_SceneFactory.m_gelForDoodads);
		// When the cast yields null, the parameters are shelved without being read.
		if(t_sheet==null){
			t_params.p_Shelve();
		}else{
			// Read in order as x, y, z for the point, then for the origin, then for the normal,
			// each defaulting to 0.
			m_proj.m_x=t_params.p_PopFloat(.0F);
			m_proj.m_y=t_params.p_PopFloat(.0F);
			m_proj.m_z=t_params.p_PopFloat(.0F);
			m_origin.m_x=t_params.p_PopFloat(.0F);
			m_origin.m_y=t_params.p_PopFloat(.0F);
			m_origin.m_z=t_params.p_PopFloat(.0F);
			m_norm.m_x=t_params.p_PopFloat(.0F);
			m_norm.m_y=t_params.p_PopFloat(.0F);
			m_norm.m_z=t_params.p_PopFloat(.0F);
			t_sheet.p_ProjectToPlane(m_proj,m_origin,m_norm);
			t_params.p_Shelve();
		}
		return 0;
	}
	/**
	 * Parse writes into these static vectors in place, so they must already be allocated when it
	 * runs.
	 */
	static c_Vec3 m_proj;
	static c_Vec3 m_origin;
	static c_Vec3 m_norm;
}
