/*
 * Builds a crowd from at least four comma-separated expressions (x, y, width, height, then an
 * optional size). It places the crowd relative to the current origin, parents it under the current
 * root and adds it to the loading screen's content. The shared static work transform is reset on
 * each call and then copied into the new instance.
 */
package uk.seltedor.freestory;

class c_ParseCrowd extends c_SceneFactory implements c_BufferParsable{

	public final c_ParseCrowd m_ParseCrowd_new() {
		super.m_SceneFactory_new();


		return this;
	}
	static c_GTransform m_workTrans;

	public final c_GelCrowd p_Configure(String[] params) {

		m_workTrans.p_SetAngle(0);
		m_workTrans.m_x=c_MathUtils.m_EvalFloat2(params[0],0);
		m_workTrans.m_y= c_MathUtils.m_EvalFloat2(params[1],0);

		float w = c_MathUtils.m_EvalFloat2(params[2],0);
		float h = c_MathUtils.m_EvalFloat2(params[3],0);
		m_workTrans.p_InvConcat(m_origin[m_originstack]);

		c_GelCrowd inst = c_GelCrowdInstances.m_Allocate();

		inst.m_trans.p_Clone2(m_workTrans);
		inst.m_w = w;
		inst.m_h = h;
		inst.m_sx = 0;
		inst.m_sy = 0;

		inst.m_tx = 1;
		inst.m_ty = 1;

		// optional fifth parameter: crowd size
		if(bb_std_lang.length(params)>4)
			inst.m_size=(int) c_MathUtils.m_EvalFloat2(params[4],0);
		else
			inst.m_size=1;

		inst.p_SetParent((m_rootStack[m_rootStackTop]));
		c_GScreen.m_loading.m_content.p_AddLast5(inst);
		m_gelForDoodads=inst;
		return inst;
	}

	@Override
	public final int p_Parse(String word){
		String[] params = c_Language.m_ParseParamsFromBuffer(4,3,",");
	c_GelCrowd c = p_Configure(params);
	// The hide is applied after configuration, so the crowd has already been added to the content
	// when it is hidden.
	if(c_Language.m_got_hide)
		c.p_Hide();
	return 0;
	}

}
