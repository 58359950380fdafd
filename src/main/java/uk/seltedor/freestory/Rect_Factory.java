package uk.seltedor.freestory;

/**
 * Makes a GelRect from a tuple of x, y, right or width, bottom or height, angle and colour.
 */
class Rect_Factory extends c_SceneFactory implements c_BufferParsable{
	int fmt ;

	@Override
	public int parse(String bufferStr){
		c_Phrase ph = c_Phrase.m_ParseFromBuffer(null,0);   // x, y, w, h, angle, colour
		ph = ph.p_PopTupleContents();
	
		workTrans.setIdentity();
		workTrans.x = ph.p_PopFloat(0);
		workTrans.y = ph.p_PopFloat(0);
		float r = ph.p_PopFloat(0);
		float b = ph.p_PopFloat(0);
		float a = ph.p_PopFloat(0);
	
		workTrans.setAngle( a );
		
		// E.g. x = 10 and r = 30 give w = 20.
		if (fmt==1)
		{	// we want the right-bottom x and y, so correct for top-left offset...
			r-=workTrans.x;
			b-=workTrans.y;
		}
		c_GelRect ar = Instance31.allocate();

		ar.w=r;
		ar.h=b;
			
		ar.colour = ph.p_PopColour(null);
	
		// Made relative to the current origin before being copied into the gel.
		workTrans.invConcat( origin[originstack] );
		
		ar.trans.clone2( workTrans );
		
		// A parent is set only when the root stack isn't empty.
		if (rootStackTop>=0)
		{
			ar.setParent( rootStack[rootStackTop] );
		}
		
		ar.parseCaveats();
		
		ph.p_Shelve();
		
		c_GScreen.m_loading.m_content.p_AddLast5(ar);
	
		setGelForDoodads( ar );
		return 0;
	}
	
	public Rect_Factory init(int f){
		super.init();
		fmt = f;
		return this;
	}
	
	public Rect_Factory init2(){
		super.init();
		return this;
	}
}
