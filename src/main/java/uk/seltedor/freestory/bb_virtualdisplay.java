/*
 * Provides static access to virtual-display coordinates and sizes. Queries delegate to the static
 * c_VirtualDisplay.m_Display instance. The per-frame update first runs subsurface, atlas,
 * scratch-pool and font-queue preparation, then updates that display.
 */
package uk.seltedor.freestory;

class bb_virtualdisplay extends Object{
	public static int g_SetVirtualDisplay(int t_width,int t_height,float t_zoom){
		// The new object is not kept here; the other methods read the static
		// c_VirtualDisplay.m_Display.
		new c_VirtualDisplay().m_VirtualDisplay_new(t_width,t_height,t_zoom);
		return 0;
	}
	public static float g_VMouseX(boolean t_limit){
		return c_VirtualDisplay.m_Display.p_VMouseX(t_limit);
	}
	public static float g_VMouseY(boolean t_limit){
		return c_VirtualDisplay.m_Display.p_VMouseY(t_limit);
	}
	public static float g_VTouchX(int t_index,boolean t_limit){
		return c_VirtualDisplay.m_Display.p_VTouchX(t_index,t_limit);
	}
	public static float g_VTouchY(int t_index,boolean t_limit){
		return c_VirtualDisplay.m_Display.p_VTouchY(t_index,t_limit);
	}
	public static float g_VDeviceWidth(){
		return c_VirtualDisplay.m_Display.m_vwidth;
	}
	public static float g_VDeviceHeight(){
		return c_VirtualDisplay.m_Display.m_vheight;
	}
	public static int g_UpdateVirtualDisplay(boolean t_zoomborders,boolean t_keepborders){
		// These frame-start steps all run before p_UpdateVirtualDisplay in this fixed order, so
		// keep that order when adding a step.
		c_SubSurfaceArray.m_BeginFrame();
		c_AtlasManager.m_LoadRequiredAtlases();
		c_ScratchPoolHub.m_BeginFrame();
		c_FontManagerFR.m_GetFR().p_FlushAddCharacterBitmapQueue();
		c_VirtualDisplay.m_Display.p_UpdateVirtualDisplay(t_zoomborders,t_keepborders);
		return 0;
	}
	public static int g_PostUpdateVirtualDisplay(boolean t_zoomborders,boolean t_keepborders){
		c_VirtualDisplay.m_Display.p_PostUpdateVirtualDisplay();
		return 0;
	}
};
