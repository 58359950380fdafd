package uk.seltedor.freestory;

class CullFactory extends c_SceneFactory implements BufferParsable
{
	// 0 = width and height, 1 = far corner coordinates
	int fmt = 0;
	
	public final CullFactory init(int format)
	{
		super.init();
		
		fmt = format;
		
		return this;
	}
	
	public final CullFactory init2()
	{
		super.init();
		
		return this;
	}
	
	@Override
	public final int parse(String word)
	{
		// The parameters come from the shared parse buffer. The word argument is not read.
		c_Phrase.m_ParseFromBuffer(null, 0);
		
		c_Phrase params = c_Phrase.m_parsed.p_PopTupleContents();
				
		workTrans.setIdentity();
		
		// set position of doodad
		workTrans.x = params.p_PopFloat(0.0F);
		workTrans.y = params.p_PopFloat(0.0F);
				
		float w = params.p_PopFloat(0.0F);
		float h = params.p_PopFloat(0.0F);
		
		// format 1 gives the far corner, so turn it in to an absolute width / height
		if(fmt == 1) 
		{
			w = w - workTrans.x;
			h = h - workTrans.y;
		}
		
		workTrans.invConcat(origin[originStack]);
		
		GelCull ac = GelCullPool.allocate();
		
		ac.trans.copyFrom(workTrans);
		
		ac.w = w;
		ac.h = h;
			
		// The colour is optional. null is stored when none is given.
		ac.colour = params.p_PopColour(null);
		
	
		ac.setParent(rootStack[rootStackTop]);
	
		ac.parseCaveats();
		
		c_GScreen.m_loading.m_content.p_AddLast5(ac);
			
		setGelForDoodads(ac);
				
		params.p_Shelve();

		return 0;
	}
}
