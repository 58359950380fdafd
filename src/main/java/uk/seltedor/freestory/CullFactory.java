/*
 * Reads x, y, two size numbers and a colour from the shared phrase buffer into a pooled c_GelCull.
 * The cull area is placed relative to the current origin, parented under the current root, and
 * appended to the loading screen's content. m_fmt decides whether the two size numbers are a width
 * and height or a far corner.
 */
package uk.seltedor.freestory;

class c_CullFactory extends c_SceneFactory implements c_BufferParsable
{
	// 0 = width and height, 1 = far corner coordinates
	int m_fmt = 0;
	
	public final c_CullFactory m_CullFactory_new(int format)
	{
		super.m_SceneFactory_new();
		
		m_fmt = format;
		
		return this;
	}
	
	public final c_CullFactory m_CullFactory_new2()
	{
		super.m_SceneFactory_new();
		
		return this;
	}
	
	@Override
	public final int p_Parse(String word)
	{
		c_Phrase.m_ParseFromBuffer(null, 0);
		
		c_Phrase params = c_Phrase.m_parsed.p_PopTupleContents();
				
		m_workTrans.p_SetIdentity();
		
		// set position of doodad
		m_workTrans.m_x = params.p_PopFloat(0.0F);
		m_workTrans.m_y = params.p_PopFloat(0.0F);
				
		float w = params.p_PopFloat(0.0F);
		float h = params.p_PopFloat(0.0F);
		
		// format 1 gives the far corner, so turn it in to an absolute width / height
		if(m_fmt == 1) 
		{
			w = w - m_workTrans.m_x;
			h = h - m_workTrans.m_y;
		}
		
		m_workTrans.p_InvConcat(m_origin[m_originstack]);
		
		c_GelCull ac = c_GelCullPool.m_Allocate();
		
		ac.m_trans.p_Clone2(m_workTrans);
		
		ac.m_w = w;
		ac.m_h = h;
			
		ac.m_colour = params.p_PopColour(null);
		
	
		ac.p_SetParent(m_rootStack[m_rootStackTop]);
	
		ac.p_ParseCaveats();
		
		c_GScreen.m_loading.m_content.p_AddLast5(ac);
			
		m_SetGelForDoodads(ac);
				
		params.p_Shelve();

		return 0;
	}
}
