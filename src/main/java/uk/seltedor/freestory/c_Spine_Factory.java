/*
 * Builds a spine gel from one parsed tuple: skeleton name, x, y, angle, then an optional animation
 * name followed by a loop word and an integer. The gel is placed relative to the current origin,
 * added under the current root and to the loading screen's content, then passed to
 * m_SetGelForDoodads.
 */
package uk.seltedor.freestory;

class c_Spine_Factory extends c_SceneFactory implements c_BufferParsable
{
	public c_Spine_Factory()
	{
	}
	public final c_Spine_Factory m_Spine_Factory_new()
	{
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word)
	{
		c_Phrase t_params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		c_GelSpine t_gs=c_Instance28.m_Allocate();
		String t_sname=t_params.p_PopString("");
		t_gs.p_Init6(t_sname,bb_spinemojo.g_spineMojoFileLoader);
		t_gs.m_trans.m_x=t_params.p_PopFloat(0.0f);
		t_gs.m_trans.m_y=t_params.p_PopFloat(0.0f);
		t_gs.m_trans.p_SetAngle(t_params.p_PopFloat(0.0f));
		// Combines the position and angle just read with the origin on top of the origin stack.
		t_gs.m_trans.p_InvConcat(c_SceneFactory.m_origin[c_SceneFactory.m_originstack]);
		c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop].p_AddChild(t_gs);
		String t_anim=t_params.p_PopString("");
		// The loop word and integer are read only when an animation name was given, so the tuple's
		// field order must match.
		if(t_anim.length()>0){
			t_gs.p_SetAnimation(t_anim);
			// Java evaluates arguments left to right, so the loop word is popped before the
			// integer.
			t_gs.p_SetLooping2(t_params.p_PopString("").compareTo("Loop")==0,t_params.p_PopInt(0));
		}
		t_gs.p_ParseCaveats();
		c_GScreen.m_loading.m_content.p_AddLast5(t_gs);
		c_SceneFactory.m_SetGelForDoodads(t_gs);
		t_params.p_Shelve();
		return 0;
	}
}
