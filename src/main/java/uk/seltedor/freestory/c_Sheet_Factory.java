/*
 * Builds a sheet gel from a parsed tuple of position, rotation, field of view, scale,
 * render-target name and an optional screen size. Configure4 allocates the sheet, makes it the
 * target for the doodads that follow, and queues it in the loading screen's content. It then picks
 * a perspective or orthographic projection, sets the transform and adds the sheet under the top of
 * the scene factory's root stack. Parse must fill c_Phrase.m_parsed before Configure4 pops from
 * it.
 */
package uk.seltedor.freestory;

class c_Sheet_Factory extends c_SceneFactory implements c_BufferParsable {
	public final c_Sheet_Factory m_Sheet_Factory_new() {
		super.m_SceneFactory_new();
		return this;
	}
	public final int p_Configure4() {
		c_Phrase t_params=c_Phrase.m_parsed.p_PopTupleContents();
		c_GelSheet t_s=c_Instance40.m_Allocate();
		m_SetGelForDoodads(t_s);
		c_GScreen.m_loading.m_content.p_AddLast5(t_s);
		// Values are popped in a fixed order, so the tuple must list position, rotation, fov,
		// scale, render target, width and height in that order. Each pop carries the default given
		// here, and scale defaults to 1.
		float t_px=t_params.p_PopFloat(0.0f);
		float t_py=t_params.p_PopFloat(0.0f);
		float t_pz=t_params.p_PopFloat(0.0f);
		float t_rx=t_params.p_PopFloat(0.0f);
		float t_ry=t_params.p_PopFloat(0.0f);
		float t_rz=t_params.p_PopFloat(0.0f);
		float t_fov=t_params.p_PopFloat(0.0f);
		float t_sx=t_params.p_PopFloat(1.0f);
		float t_sy=t_params.p_PopFloat(1.0f);
		float t_sz=t_params.p_PopFloat(1.0f);
		t_s.m_rtt=t_params.p_PopString("");
		t_s.m_camera.m_fov=t_fov;
		float t_ss_Width=t_params.p_PopFloat(0.0f);
		float t_ss_Height=t_params.p_PopFloat(0.0f);
		c_VirtualDisplay t_display=c_VirtualDisplay.m_Display;
		// A positive fov selects a perspective frustum, while zero or a negative fov selects an
		// orthographic projection.
		if(t_fov>0.0f){
			// A zero width or height means the device display's size and edges are used; otherwise
			// the given size defines the viewport.
			if(t_ss_Width==0.0f || t_ss_Height==0.0f){
				float t_width=t_display.m_device_ss_Width*0.1f;
				float t_height=t_display.m_device_ss_Height*0.1f;
				// The near plane sits where a 640-unit-wide view fills the fov, scaled by 0.01.
				// With fov 90, tan 45° is 1, so zNear is 320*0.01 = 3.2. The frustum half-width is
				// device width*0.1/20, so a 1280-wide device gives ±6.4.
				float t_zNear=(320.0f/(float)Math.tan(t_fov/2.0f*(bb_std_lang.D2R)))*0.01f;
				float t_zFar=10000.0f;
				t_s.m_camera.m_projection.p_Set25(bb_mat4.g_FrustumMatrix(-t_width/20.0f,t_width/20.0f,t_height/20.0f,-t_height/20.0f,t_zNear,t_zFar));
				t_s.m_width=t_width;
				t_s.m_height=t_height;
				t_s.m_zNear=t_zNear;
				t_s.m_camera.m_vwidth=c_GScreen.m_screenSize.m_x;
				t_s.m_camera.m_vheight=c_GScreen.m_screenSize.m_y;
				t_s.m_camera.m_dvleft=t_display.m_device_ss_LeftEdge;
				t_s.m_camera.m_dvtop=t_display.m_device_ss_TopEdge;
				t_s.m_camera.m_dvwidth=t_display.m_device_ss_Width;
				t_s.m_camera.m_dvheight=t_display.m_device_ss_Height;
			}else{
				float t_width2=t_ss_Width*0.1f;
				float t_height2=t_ss_Height*0.1f;
				// This branch uses the same formula with half the given width: an 800-wide sheet
				// at fov 90 gives zNear 400*0.01 = 4 and a frustum half-width of 4.
				float t_zNear2=(t_ss_Width/2.0f/(float)Math.tan(t_fov/2.0f*(bb_std_lang.D2R)))*0.01f;
				float t_zFar2=10000.0f;
				t_s.m_camera.m_projection.p_Set25(bb_mat4.g_FrustumMatrix(-t_width2/20.0f,t_width2/20.0f,t_height2/20.0f,-t_height2/20.0f,t_zNear2,t_zFar2));
				t_s.m_width=t_width2;
				t_s.m_height=t_height2;
				t_s.m_zNear=t_zNear2;
				t_s.m_camera.m_dvleft=0.0f;
				t_s.m_camera.m_dvtop=0.0f;
				t_s.m_camera.m_vwidth=t_ss_Width;
				t_s.m_camera.m_vheight=t_ss_Height;
				t_s.m_camera.m_dvwidth=t_ss_Width;
				t_s.m_camera.m_dvheight=t_ss_Height;
			}
		}else{
			// Orthographic sheets keep zNear at 0 and use a depth range of ±10000.
			c_VirtualDisplay t_display2=c_VirtualDisplay.m_Display;
			t_s.m_zNear=0.0f;
			if(t_ss_Width==0.0f || t_ss_Height==0.0f){
				t_s.m_camera.m_projection.p_Set25(bb_mat4.g_OrthoMatrix(t_display2.m_device_ss_LeftEdge,t_display2.m_device_ss_Width+t_display2.m_device_ss_LeftEdge,t_display2.m_device_ss_Height+t_display2.m_device_ss_TopEdge,t_display2.m_device_ss_TopEdge,-10000.0f,10000.0f));
				t_s.m_width=t_display2.m_device_ss_Width;
				t_s.m_height=t_display2.m_device_ss_Height;
				t_s.m_camera.m_dvleft=t_display2.m_device_ss_LeftEdge;
				t_s.m_camera.m_dvtop=t_display2.m_device_ss_TopEdge;
				t_s.m_camera.m_dvwidth=t_display2.m_device_ss_Width;
				t_s.m_camera.m_dvheight=t_display2.m_device_ss_Height;
			}else{
				// With an explicit size, the projection, sheet size and camera viewport all start
				// at 0,0 and span the given width and height.
				t_s.m_camera.m_projection.p_Set25(bb_mat4.g_OrthoMatrix(0.0f,t_ss_Width,t_ss_Height,0.0f,-10000.0f,10000.0f));
				t_s.m_width=t_ss_Width;
				t_s.m_height=t_ss_Height;
				t_s.m_camera.m_vwidth=t_s.m_width;
				t_s.m_camera.m_vheight=t_s.m_height;
				t_s.m_camera.m_dvleft=0.0f;
				t_s.m_camera.m_dvtop=0.0f;
				t_s.m_camera.m_dvwidth=t_s.m_width;
				t_s.m_camera.m_dvheight=t_s.m_height;
			}
		}
		t_s.p_SetTRS(t_px,t_py,t_pz,t_rx,t_ry,t_rz,t_sx,t_sy,t_sz);
		// The sheet is parented under the current root-stack entry, and its caveats are parsed
		// only after the tuple has been shelved.
		c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop].p_AddChild(t_s);
		t_params.p_Shelve();
		t_s.p_ParseCaveats();
		return 0;
	}
	@Override
	public final int p_Parse(String t_word) {
		c_Phrase.m_ParseFromBuffer(null,0);
		p_Configure4();
		return 0;
	}
}
