/*
 * Parses one rectangle tuple (x, y, far x/width, far y/height, angle, colour) into a pooled
 * c_GelRect. The rectangle is placed relative to the current origin and parent, queued on the
 * loading screen's content, and registered for doodads.
 */
package uk.seltedor.freestory;

class Rect_Factory extends c_SceneFactory implements c_BufferParsable{
	int fmt ;

	@Override
	public int p_Parse(String bufferStr){
		c_Phrase ph = c_Phrase.m_ParseFromBuffer(null,0);   // x, y, w, h, angle, colour
		ph = ph.p_PopTupleContents();
	
		m_workTrans.p_SetIdentity();
		m_workTrans.m_x = ph.p_PopFloat(0);
		m_workTrans.m_y = ph.p_PopFloat(0);
		float r = ph.p_PopFloat(0);
		float b = ph.p_PopFloat(0);
		float a = ph.p_PopFloat(0);
	
		m_workTrans.p_SetAngle( a );
		
		// In format 1, the third and fourth values are absolute right and bottom coordinates, so
		// x=10 with right=50 gives width 40.
		if (fmt==1)
		{	// we want the right-bottom x and y, so correct for top-left offset...
			r-=m_workTrans.m_x;
			b-=m_workTrans.m_y;
		}
		c_GelRect ar = c_Instance31.m_Allocate();

		ar.m_w=r;
		ar.m_h=b;
			
		ar.m_colour = ph.p_PopColour(null);
	
		// Inverse-concatenating with the current origin makes the stored transform relative to
		// that origin.
		m_workTrans.p_InvConcat( m_origin[m_originstack] );
		
		ar.m_trans.p_Clone2( m_workTrans );
		
		// A parent is attached only when the root stack holds an entry.
		if (m_rootStackTop>=0)
		{
			ar.p_SetParent( m_rootStack[m_rootStackTop] );
		}
		
		ar.p_ParseCaveats();
		
		ph.p_Shelve();
		
		c_GScreen.m_loading.m_content.p_AddLast5(ar);
	
		m_SetGelForDoodads( ar );
		return 0;
	}
	
	public Rect_Factory m_Rect_Factory_new(int f){
		super.m_SceneFactory_new();
		fmt = f;
		return this;
	}
	
	public Rect_Factory m_Rect_Factory_new2(){
		super.m_SceneFactory_new();
		return this;
	}
}
