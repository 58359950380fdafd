/*
 * Reads an origin tuple from the buffer and pushes it onto the scene factory's origin stack. X and
 * y are either numbers or screen words: Left, Right or Centre for x, and Top, Bottom or Centre for
 * y. Any of these words makes the push absolute. Width and height default to the W and H simple
 * variables, and the angle defaults to 0.
 */
package uk.seltedor.freestory;

class c_ParsePushOrigin extends c_SceneFactory implements c_BufferParsable {
	
	static final int ORIGIN_FORMAT_XYZW = 1;
	
	/**
	 * m_ParsePushOrigin_new(1) sets this to ORIGIN_FORMAT_XYZW, so the third and fourth values are
	 * read as a far corner; m_ParsePushOrigin_new2 leaves it at 0, so they are read as width and
	 * height.
	 */
	int fmt;
	
	public c_ParsePushOrigin m_ParsePushOrigin_new (int format) {
		super.m_SceneFactory_new();
		fmt = format;
		return this;
	}

	public c_ParsePushOrigin m_ParsePushOrigin_new2 () {
		super.m_SceneFactory_new();
		return this;
	}
	
	@Override
	public int p_Parse (String word) {
		
		c_Phrase everything = c_Phrase.m_ParseFromBuffer(null,0);
		c_Phrase visitor = everything.p_PopTupleContents();
		
		float ox = 0, oy = 0, width,height, angle;
		boolean absolute = false;
		c_EX_TempExp ex;
		
		ex = bb_std_lang.as(c_EX_TempExp.class, visitor.p_GetParameter());
		if (ex != null && (ex.m_likelyFloat == false) ) {
			if (ex.p_CompareString("Left") == 0) {
				ox = c_VirtualDisplay.m_Display.m_device_ss_LeftEdge;
				absolute = true;
			} else if (ex.p_CompareString("Right") == 0) {
				ox = c_VirtualDisplay.m_Display.m_device_ss_LeftEdge + c_VirtualDisplay.m_Display.m_device_ss_Width ;
				absolute = true;
			} else if (ex.p_CompareString("Centre") == 0) {
				ox = c_VirtualDisplay.m_Display.m_device_ss_LeftEdge + c_VirtualDisplay.m_Display.m_device_ss_Width * 0.5f;
				absolute = true;
			}
		} else {
			ox = visitor.p_PopFloat(0.0f);
		}
		ex = bb_std_lang.as(c_EX_TempExp.class, visitor.p_GetParameter());
		if (ex != null && (ex.m_likelyFloat == false) ) {
			if (ex.p_CompareString("Top") == 0) {
				oy = c_VirtualDisplay.m_Display.m_device_ss_TopEdge;
				absolute = true;
			} else if (ex.p_CompareString("Bottom") == 0) {
				oy = c_VirtualDisplay.m_Display.m_device_ss_TopEdge + c_VirtualDisplay.m_Display.m_device_ss_Height;
				absolute = true;
			} else  if (ex.p_CompareString("Centre") == 0) {
				oy = c_VirtualDisplay.m_Display.m_device_ss_TopEdge + c_VirtualDisplay.m_Display.m_device_ss_Height * 0.5f;
				absolute = true;
			}
		} else {
			oy = visitor.p_PopFloat(0.0f);
		}
		angle = 0;
		width = c_MathUtils.m_SimpleVars[(int)'W'];
		height = c_MathUtils.m_SimpleVars[(int)'H'];
		if (fmt == ORIGIN_FORMAT_XYZW) {
			// second corner given instead of width and height
			width = visitor.p_PopFloat(width + ox) - ox;
			height = visitor.p_PopFloat(height + oy) - oy;
		} else {
			width = visitor.p_PopFloat(width);
			height = visitor.p_PopFloat(height);
		}
		angle = visitor.p_PopFloat(angle);
		if (absolute) {
			c_SceneFactory.m_PushOriginAbsolute(ox,oy, 0, 0,width,height, angle);
		} else {
			c_SceneFactory.m_PushOrigin(ox,oy, 0, 0,width,height, angle);
		}
		visitor.p_Shelve();
		return 0;
	}
}
