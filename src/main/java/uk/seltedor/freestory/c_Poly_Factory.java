/*
 * Builds a polygon gel from a parsed tuple: image, x, y, angle, colour, then vertices in groups of
 * five. p_Parse allocates the gel and p_Configure3 fills it. It converts the position into the
 * current origin's space and rescales texture coordinates. It parents the gel to the root stack
 * top if any and adds it to the loading screen. A missing image skips the gel.
 */
package uk.seltedor.freestory;

class c_Poly_Factory extends c_SceneFactory implements c_BufferParsable
{
	public final c_Poly_Factory m_Poly_Factory_new()
	{
		super.m_SceneFactory_new();
		return this;
	}
	
	public final int p_Configure3(c_GelPoly inst)
	{
		final c_Phrase cf=c_Phrase.m_parsed.p_PopTupleContents();
		c_GImage img=cf.p_PopImage(null);
		if (img == null){
			if (c_Language.m_strictparsing) c_Language.m_ParseError("Cannot find image");
			cf.p_Shelve();
		}else{
			m_workTrans.p_SetIdentity();
			m_workTrans.m_x=cf.p_PopFloat(0);
			m_workTrans.m_y=cf.p_PopFloat(0);
			m_workTrans.p_SetAngle(cf.p_PopFloat(0));
			m_workTrans.p_InvConcat(m_origin[m_originstack]);
			inst.m_source = img;
			inst.m_trans.m_x=m_workTrans.m_x;
			inst.m_trans.m_y=m_workTrans.m_y;
			inst.m_parent=null;
			inst.m_colour = cf.p_PopColour(null);		
			int count=cf.p_Count(); 
			inst.m_verts = new float[cf.p_Count()];

			// count is taken after the earlier pops, and the first group popped lands at the end
			// of m_verts.
			for (int i = count - 5; i >= 0; i -= 5)
			{
				inst.m_verts[i] = cf.p_PopFloat(0);
				inst.m_verts[i + 1] = cf.p_PopFloat(0);
				inst.m_verts[i + 2] = cf.p_PopFloat(0);
				inst.m_verts[i + 3] = cf.p_PopFloat(0);
				inst.m_verts[i + 4] = cf.p_PopFloat(0);
			}
			

			// scale the texture coords...
			int i = 0;
			float iw = inst.m_source.m_originalImageWidth; 
			float ih = inst.m_source.m_originalImageHeight;
			float[] rd = inst.m_source.m_renderData;
			for (i = 3; i < count; i += 5)
			{
				float u = inst.m_verts[i];
				float v = inst.m_verts[i + 1];
				// Maps u from 0..1 into the image's region: u = 0.5 with rd[2] = 0.2 and rd[6] =
				// 0.6 gives 0.4. v is flipped before mapping.
				u = (rd[6] - rd[2]) * u + rd[2];
				v = (1 - v) * (rd[7] - rd[3]) + rd[3];
				inst.m_verts[i] = u;
				inst.m_verts[i + 1] = v;
			}	
			
			
			inst.m_trans.p_SetAngle(m_workTrans.m_angle);
			
			//check for parenthood
			if(m_rootStackTop>=0){
				inst.p_SetParent(m_rootStack[m_rootStackTop]);
			}
			inst.p_ParseCaveats();
			c_GScreen.m_loading.m_content.p_AddLast5(inst);
			m_SetGelForDoodads(inst);
			cf.p_Shelve();
		}
		
		return 0;
	}

	@Override 
	public int p_Parse(String buf){
		c_Phrase.m_ParseFromBuffer( null, 0 );
		c_GelPoly inst = c_Instance29.m_Allocate();
		return p_Configure3(inst);		
	}
}
