/*
 * Handles one scene-script word by reading a tuple of a template name, x, y and angle. It copies
 * every graphical element found under that name and places each copy under the current root at
 * that pose. The pose is built in the shared c_SceneFactory.m_workTrans, so the transform must be
 * complete before the loop copies it into each element.
 */
package uk.seltedor.freestory;

class c_InstanceHelper extends c_SceneFactory implements c_BufferParsable{
	public final c_InstanceHelper m_InstanceHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Phrase t_params=c_Phrase.m_parsed.p_PopTupleContents();
		c_ListWithIndex2 t_templates=new c_ListWithIndex2().m_ListWithIndex_new();
		c_GScreen.m_loading.p_GetGraphicalElements(t_templates,t_params.p_PopString(""));
		// Reset first, so nothing from the previous word leaks into this pose; missing x, y and
		// angle default to 0.
		c_SceneFactory.m_workTrans.p_SetIdentity();
		c_SceneFactory.m_workTrans.m_x=t_params.p_PopFloat(0.0f);
		c_SceneFactory.m_workTrans.m_y=t_params.p_PopFloat(0.0f);
		c_SceneFactory.m_workTrans.p_SetAngle(t_params.p_PopFloat(0.0f));
		// Expresses the pose relative to the origin currently on top of the origin stack.
		c_SceneFactory.m_workTrans.p_InvConcat(c_SceneFactory.m_origin[c_SceneFactory.m_originstack]);
		int t_hidden=0;
		// A trailing hide parameter makes every placed copy start with flags 1 instead of 0.
		if(c_Phrase.m_parsed.p_GetParameter()==(c_EX_Hide.m_inst)){
			t_hidden=1;
		}
		c_Node30 t_c=t_templates.p_FirstNode();
		while(t_c!=null){
			// Each template is deep-copied as a whole hierarchy, so the stored templates
			// themselves are never added to the scene.
			c_Gel t_i=bb_std_lang.as(c_Gel.class,t_c.p_Value().p_InstantiateHierarchy());
			c_SceneFactory.m_SetGelForDoodads(t_i);
			t_i.m_flags=t_hidden;
			c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop].p_AddChild(t_i);
			t_i.m_bakedTrans.p_Clone2(c_SceneFactory.m_workTrans);
			// Local transform is derived from the root's baked transform, so the copy lands at the
			// baked pose under that parent.
			t_i.m_trans.p_GetLocal(c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop].m_bakedTrans,t_i.m_bakedTrans);
			t_c=t_c.p_NextNode();
		}
		// The parameter tuple goes back to its pool once all its values are read.
		t_params.p_Shelve();
		return 0;
	}
}
