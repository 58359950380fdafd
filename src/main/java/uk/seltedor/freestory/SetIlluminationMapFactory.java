/*
 * Parses a tuple of a model buffer reference and an angle into a pooled gel that sets an
 * illumination map. The gel's transform is reset to identity and then rotated by the angle before
 * it is appended to the screen.
 */
package uk.seltedor.freestory;

class c_SetIlluminationMapFactory extends c_SceneFactory implements c_BufferParsable{
	
	
	public final c_SetIlluminationMapFactory m_SetIlluminationMapFactory_new(){
		super.m_SceneFactory_new();
		return this;
	}
	
	
	@Override
	final public int p_Parse(String line){
		c_Phrase p = c_Phrase.m_ParseFromBuffer(null,0);
		p = p.p_PopTupleContents();
		c_GelSetIlluminationMap gaim = c_GelSetIlluminationMapPool.m_Allocate();
		String ref = p.p_PopString("");
		gaim.m_buffer = c_ModelBuffer.m_Get(ref);
		// Resetting first means the angle is not added to leftover state from a pooled gel.
		gaim.m_trans.p_SetIdentity();
		gaim.m_trans.p_SetAngle(p.p_PopFloat(0.0f));
		m_AppendToScreen(gaim);
		p.p_Shelve();
		return 0;
	}
}
