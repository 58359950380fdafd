/*
 * Parser command that sets the current gel's handle from two numbers, scaling each by the gel's
 * width or height when its magnitude is at most 1.
 */
package uk.seltedor.freestory;

class HandleHelper extends c_SceneFactory implements c_BufferParsable{
	@Override
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null, 0);
		c_Phrase t_params = c_Phrase.m_parsed.p_PopTupleContents();
		
		float t_hx = t_params.p_PopFloat(0.0f);
		float t_hy = t_params.p_PopFloat(0.0f);
		// values within [-1,1] are treated as fractions of the gel's size
		if(bb_math2.g_Abs2(t_hx)<=1.0f){
			// Example: 0.5 on a 200-wide gel gives 100, while 1 gives the full 200.
			t_hx*=(float)m_gelForDoodads.p_Width();
		}
		
		if(bb_math2.g_Abs2(t_hy)<=1.0f){
			t_hy*=(float)m_gelForDoodads.p_Height();
		}
		
		m_gelForDoodads.p_SetHandle(t_hx, t_hy);
		
		t_params.p_Shelve();
		
		return 0;
	}
	
	public final HandleHelper m_HandleHelper_new(){
		super.m_SceneFactory_new();

		return this;
	}
}
