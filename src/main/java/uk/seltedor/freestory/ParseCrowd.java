package uk.seltedor.freestory;

class ParseCrowd extends c_SceneFactory implements BufferParsable{

	public final ParseCrowd init() {
		super.init();


		return this;
	}
	static c_GTransform workTrans;

	/**
	 * params are x, y, w, h and an optional size. sx and sy start at 0, and tx and ty start at 1.
	 */
	public final c_GelCrowd configure(String[] params) {

		workTrans.setAngle(0);
		workTrans.x=c_MathUtils.m_EvalFloat2(params[0],0);
		workTrans.y= c_MathUtils.m_EvalFloat2(params[1],0);

		float w = c_MathUtils.m_EvalFloat2(params[2],0);
		float h = c_MathUtils.m_EvalFloat2(params[3],0);
		// The position is converted against the origin on top of the origin stack.
		workTrans.invConcat(origin[originstack]);

		c_GelCrowd inst = GelCrowdInstances.allocate();

		inst.trans.clone(workTrans);
		inst.w = w;
		inst.h = h;
		inst.sx = 0;
		inst.sy = 0;

		inst.tx = 1;
		inst.ty = 1;

		// optional fifth parameter: crowd size
		if(bb_std_lang.length(params)>4)
			inst.size=(int) c_MathUtils.m_EvalFloat2(params[4],0);
		else
			inst.size=1;

		// The crowd is attached to the top root and becomes gelForDoodads.
		inst.setParent((rootStack[rootStackTop]));
		c_GScreen.m_loading.m_content.p_AddLast5(inst);
		gelForDoodads=inst;
		return inst;
	}

	@Override
	public final int parse(String word){
		String[] params = Language.parseParamsFromBuffer(4,3,",");
	c_GelCrowd c = configure(params);
	if(Language.gotHide)
		c.hide();
	return 0;
	}

}
