/*
 * Per-shell options read by c_GShell.m_Render: clipping, visibility and texture target.
 */
package uk.seltedor.freestory;

class c_GShellSettings {
	boolean m_ConstrainToVirtualScreen = true;
	c_GImage m_renderToTextureImage = null;
	int m_Visible = 1;
	boolean m_TextureSet = false;
	public final c_GShellSettings m_GShellSettings_new() {
		return this;
	}
}
