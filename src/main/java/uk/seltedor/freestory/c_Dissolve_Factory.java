/*
 * Scene command that builds a dissolve gel from a tuple read in the order x, y, width, height,
 * angle, colour, with numbers defaulting to 0. The gel's transform is made relative to the current
 * origin, it is parented to the top of the root stack when one exists, added to the loading
 * screen's content, and made the target for the doodads that follow.
 */
package uk.seltedor.freestory;

class c_Dissolve_Factory extends c_SceneFactory implements c_BufferParsable{
	public c_Dissolve_Factory m_Dissolve_Factory_new(){
		super.m_SceneFactory_new();
		return this;
	}
	public int p_Parse(String t_word){
		c_Phrase t_params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		c_SceneFactory.m_workTrans.p_SetIdentity();
		c_SceneFactory.m_workTrans.m_x=t_params.p_PopFloat(0.0f);
		c_SceneFactory.m_workTrans.m_y=t_params.p_PopFloat(0.0f);
		float t_w=t_params.p_PopFloat(0.0f);
		float t_h=t_params.p_PopFloat(0.0f);
		c_SceneFactory.m_workTrans.p_SetAngle(t_params.p_PopFloat(0.0f));
		c_GelDissolve t_ar=c_Instance35.m_Allocate();
		t_ar.m_w=t_w;
		t_ar.m_h=t_h;
		t_ar.m_colour=t_params.p_PopColour(null);
		// Concatenating the inverse of the current origin expresses the position relative to it;
		// this must happen before the transform is cloned into the gel.
		c_SceneFactory.m_workTrans.p_InvConcat(c_SceneFactory.m_origin[c_SceneFactory.m_originstack]);
		t_ar.m_trans.p_Clone2(c_SceneFactory.m_workTrans);
		if(c_SceneFactory.m_rootStackTop>=0){
			t_ar.p_SetParent(c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop]);
		}
		t_ar.p_ParseCaveats();
		t_params.p_Shelve();
		c_GScreen.m_loading.m_content.p_AddLast5(t_ar);
		c_SceneFactory.m_SetGelForDoodads(t_ar);
		return 0;
	}
}
