// Stand-in for the device's GL, a host part that Robolectric runs as no-ops returning 0: a
// Robolectric shadow (registered in robolectric.properties) that hands out texture and framebuffer
// ids and reports every framebuffer complete, so the renderer can draw into a texture. Nothing
// is drawn.
package uk.seltedor.freestory;

import android.opengl.GLES10;
import android.opengl.GLES11Ext;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLES10.class)
public class ShadowGL{
	static int m_lastId;

	static void m_GenIds(int t_n,int[] t_ids,int t_offset){
		for(int t_i=0;t_i<t_n;t_i++){
			m_lastId+=1;
			t_ids[t_offset+t_i]=m_lastId;
		}
	}
	@Implementation
	protected static void glGenTextures(int t_n,int[] t_textures,int t_offset){
		m_GenIds(t_n,t_textures,t_offset);
	}

	@Implements(GLES11Ext.class)
	public static class Ext{
		@Implementation
		protected static void glGenFramebuffersOES(int t_n,int[] t_framebuffers,int t_offset){
			m_GenIds(t_n,t_framebuffers,t_offset);
		}
		@Implementation
		protected static int glCheckFramebufferStatusOES(int t_target){
			return GLES11Ext.GL_FRAMEBUFFER_COMPLETE_OES;
		}
	}
}
