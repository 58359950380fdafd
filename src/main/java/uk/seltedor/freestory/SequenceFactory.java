/*
 * Turns one line into an animated gel sequence. An image reference containing '#' is followed by
 * comma-separated entries up to ')', and each entry is put in place of '#' to name one atlased
 * frame. The frames become the sequence's sources, and a draw child shows the first. The frame
 * range runs from 0 to the current animation length minus one.
 */
package uk.seltedor.freestory;

class c_Sequence_Factory extends c_SceneFactory implements c_BufferParsable{
	
	
	static int[] m_imgname;
	
	
	static c_Stack26 m_sources;
	
	
	public final c_Sequence_Factory m_Sequence_Factory_new(){
		super.m_SceneFactory_new();
		return this;
	}
	
	
	@Override
	public final int p_Parse(String line){
		int wildcard = -1;
		c_ParseBuffer.m_ExpandLine2(false);
		int[] buff = c_ParseBuffer.m_activeBuff;
		// Reading starts at buffer index 1, so name characters land one position lower in
		// m_imgname.
		int at = 1;
		int c = buff[at];
		int imgrefend;
		// copy the image reference up to ',' and remember where the '#' wildcard sits
		while(c != 44){
			if(c == 35){
				wildcard = at - 1;
			}
			m_imgname[at - 1] = c;
			at = at + 1;
			c = buff[at];
		}
		imgrefend = at;
		at++;
		c = -1;
		int write = wildcard;
		int writeend = wildcard;
		int imgindex = 0;
		// each ','-separated entry up to ')' replaces the wildcard to build one frame's image name
		while(c != 41){
			c = buff[at];
			if(c == 44 || c == 41){
				// After the entry, the rest of the reference following '#' is copied in. For
				// "a#b,1,2)" this gives the names "a1b" and "a2b".
				int i = wildcard + 2;
				while(i < imgrefend){
					m_imgname[writeend] = buff[i];
					i = i + 1;
					writeend = writeend + 1;
				}
				c_GImage img = c_AtlasManager.m_GetAtlasedImage2(m_imgname,0,writeend);
				m_sources.p_Push76(img);
				imgindex++;
				// Rewinding to the wildcard lets the next entry overwrite the previous one.
				writeend = write;
			}
			else{
				m_imgname[writeend] = c;
				writeend = writeend + 1;
			}
			at++;
		}
		c_GelSequence s = c_GelSequencePool.m_Allocate();
		// The sequence gets a parent only when a root is on the stack.
		if(m_rootStackTop >= 0){
			s.p_SetParent(m_rootStack[m_rootStackTop]);
		}
		c_GScreen.m_loading.m_content.p_AddLast5(s);
		m_SetGelForDoodads(s);
		s.m_sources = m_sources.p_ToArray();
		// The shared stack is cleared so the next parsed line starts with no sources.
		m_sources.p_Clear();
		c_GelDraw inst = c_GelDraw.m_Create(s.m_sources[0],0.0f,0.0f,0.0f,0.0f,"");
		s.p_AddChild(inst);
		c_GScreen.m_loading.m_content.p_AddLast5(inst);
		s.m_frameCount = imgindex;
		s.m_first = 0.0f;
		s.m_last = c_Animation_Factory.m_currentAnimLength - 1.0f;
		c_ParseBuffer.m_NextLine();
		return 0;
	}
}
