/*
 * Maps a fixed virtual resolution onto the real device screen, scaling it uniformly to fit and
 * centring it, with borders on the leftover sides. UpdateVirtualDisplay recomputes the scale,
 * borders, clip rectangle and visible virtual area whenever the device size or m_vzoom changes,
 * and on every call it loads an orthographic projection of that area. The VMouse and VTouch
 * methods turn device input coordinates into virtual ones using the same scale and zoom.
 * SetVScissor clips drawing to a virtual rectangle, UnsetVScissor restores the computed clip, and
 * PostUpdateVirtualDisplay resets the transform and the full-screen scissor. The constructor
 * registers the instance in the static m_Display.
 */
package uk.seltedor.freestory;

class c_VirtualDisplay{
        c_VirtualDisplay(){
        }
        float m_vwidth = 0.0f;
        float m_vheight = 0.0f;
        /**
         * Virtual height divided by virtual width; compared with the device ratio to choose which
         * sides get borders.
         */
        float m_vratio = 0.0f;
        float m_vzoom = 0.0f;
        float m_lastvzoom = 0.0f;
        int m_printTime = 0;
        int m_lastPrintTime = 0;
        float m_device_ss_Width = 0.0f;
        int m_lastdevicewidth = 0;
        int m_lastdeviceheight = 0;
        int m_device_changed = 0;
        float m_fdw = 0.0f;
        float m_fdh = 0.0f;
        float m_dratio = 0.0f;
        /**
         * Device pixels per virtual unit at zoom 1, used for both axes.
         */
        float m_multi = 0.0f;
        float m_heightborder = 0.0f;
        float m_widthborder = 0.0f;
        int m_zoom_changed = 0;
        float m_realx = 0.0f;
        float m_realy = 0.0f;
        float m_offx = 0.0f;
        float m_offy = 0.0f;
        /**
         * Clip rectangle in device pixels (x, y, width, height). UnsetVScissor restores it, and
         * SetVScissor offsets from its origin.
         */
        float m_sx = 0.0f;
        float m_sw = 0.0f;
        float m_sy = 0.0f;
        float m_sh = 0.0f;
        float m_scaledw = 0.0f;
        float m_scaledh = 0.0f;
        /**
         * Half of the unused device space on each axis, in virtual units after scale and zoom are
         * undone. When negated, these are the left and top edges of the visible virtual area.
         */
        float m_vxoff = 0.0f;
        float m_vyoff = 0.0f;
        static c_VirtualDisplay m_Display;
        static float[] m_vscissor;
        public final c_VirtualDisplay m_VirtualDisplay_new(int vw,int vh,float vz){
                this.m_vwidth = (float)vw;
                this.m_vheight = (float)vh;
                this.m_vzoom = vz;
                // Starting m_lastvzoom one above m_vzoom makes the first update treat the zoom as
                // changed.
                this.m_lastvzoom = this.m_vzoom + 1.0f;
                this.m_vratio = this.m_vheight / this.m_vwidth;
                c_VirtualDisplay.m_Display = this;
                this.m_printTime = 5000;
                this.m_lastPrintTime = 0;
                return this;
        }
        public final c_VirtualDisplay m_VirtualDisplay_new2(){
                return this;
        }
        float m_device_ss_LeftEdge = 0.0f;
        float m_device_ss_TopEdge = 0.0f;
        float m_device_ss_Height = 0.0f;
        // Recomputes letterbox borders and scaling when the device size or zoom changes
        public final int p_UpdateVirtualDisplay(boolean zoomborders,boolean keepborders){
                // The stored size starts at 0, so the first call with a nonzero device size also
                // counts as a change.
                if(bb_app.g_DeviceWidth() != this.m_lastdevicewidth || bb_app.g_DeviceHeight() != this.m_lastdeviceheight){
                        this.m_lastdevicewidth = bb_app.g_DeviceWidth();
                        this.m_lastdeviceheight = bb_app.g_DeviceHeight();
                        this.m_device_changed = 1;
                }
                if(this.m_device_changed != 0){
                        this.m_fdw = (float)bb_app.g_DeviceWidth();
                        this.m_fdh = (float)bb_app.g_DeviceHeight();
                        this.m_dratio = this.m_fdh / this.m_fdw;
                        // A device relatively taller than the virtual screen is fitted by width,
                        // with equal bars above and below; otherwise it is fitted by height, with
                        // bars at the sides. Example: virtual 480x320 on a 1024x768 device gives
                        // ratios 0.667 and 0.75, so m_multi = 1024 / 480 = 2.133 and
                        // m_heightborder = (768 - 682.67) / 2 = 42.67.
                        if(this.m_dratio > this.m_vratio){
                                this.m_multi = this.m_fdw / this.m_vwidth;
                                this.m_heightborder = (this.m_fdh - this.m_vheight * this.m_multi) * 0.5f;
                                this.m_widthborder = 0.0f;
                        }else{
                                this.m_multi = this.m_fdh / this.m_vheight;
                                this.m_widthborder = (this.m_fdw - this.m_vwidth * this.m_multi) * 0.5f;
                                this.m_heightborder = 0.0f;
                        }
                }
                if(this.m_vzoom != this.m_lastvzoom){
                        this.m_lastvzoom = this.m_vzoom;
                        this.m_zoom_changed = 1;
                }
                if(this.m_zoom_changed != 0 || this.m_device_changed != 0){
                        // With zoomborders, the clip follows the zoomed, centred picture. With
                        // keepborders as well, each axis takes the larger of the zoomed offset and
                        // the letterbox border, so zooming in cannot widen the clip past the
                        // letterbox.
                        if(zoomborders){
                                this.m_realx = this.m_vwidth * this.m_vzoom * this.m_multi;
                                this.m_realy = this.m_vheight * this.m_vzoom * this.m_multi;
                                this.m_offx = (this.m_fdw - this.m_realx) * 0.5f;
                                this.m_offy = (this.m_fdh - this.m_realy) * 0.5f;
                                if(keepborders){
                                        if(this.m_offx < this.m_widthborder){
                                                this.m_sx = this.m_widthborder;
                                                this.m_sw = this.m_fdw - this.m_widthborder * 2.0f;
                                        }else{
                                                this.m_sx = this.m_offx;
                                                this.m_sw = this.m_fdw - this.m_offx * 2.0f;
                                        }
                                        if(this.m_offy < this.m_heightborder){
                                                this.m_sy = this.m_heightborder;
                                                this.m_sh = this.m_fdh - this.m_heightborder * 2.0f;
                                        }else{
                                                this.m_sy = this.m_offy;
                                                this.m_sh = this.m_fdh - this.m_offy * 2.0f;
                                        }
                                }else{
                                        this.m_sx = this.m_offx;
                                        this.m_sw = this.m_fdw - this.m_offx * 2.0f;
                                        this.m_sy = this.m_offy;
                                        this.m_sh = this.m_fdh - this.m_offy * 2.0f;
                                }
                                // The clip is then kept on the device: its origin is not below 0
                                // and its size is not above the device size.
                                this.m_sx = bb_math2.g_Max2(0.0f,this.m_sx);
                                this.m_sy = bb_math2.g_Max2(0.0f,this.m_sy);
                                this.m_sw = bb_math2.g_Min2(this.m_sw,this.m_fdw);
                                this.m_sh = bb_math2.g_Min2(this.m_sh,this.m_fdh);
                        }else{
                                // Without zoomborders, the clip is the letterbox area whatever the
                                // zoom.
                                this.m_sx = bb_math2.g_Max2(0.0f,this.m_widthborder);
                                this.m_sy = bb_math2.g_Max2(0.0f,this.m_heightborder);
                                this.m_sw = bb_math2.g_Min2(this.m_fdw - this.m_widthborder * 2.0f,this.m_fdw);
                                this.m_sh = bb_math2.g_Min2(this.m_fdh - this.m_heightborder * 2.0f,this.m_fdh);
                        }
                        this.m_scaledw = this.m_vwidth * this.m_multi * this.m_vzoom;
                        this.m_scaledh = this.m_vheight * this.m_multi * this.m_vzoom;
                        // Continuing the 480x320 example at zoom 1: m_scaledh is 682.67 and
                        // m_vyoff = 42.67 / 2.133 = 20. The visible area therefore starts at
                        // virtual y -20 and is 768 / 682.67 * 320 = 360 units tall.
                        this.m_vxoff = (this.m_fdw - this.m_scaledw) * 0.5f;
                        this.m_vyoff = (this.m_fdh - this.m_scaledh) * 0.5f;
                        this.m_vxoff /= this.m_multi;
                        this.m_vyoff /= this.m_multi;
                        this.m_vxoff /= this.m_vzoom;
                        this.m_vyoff /= this.m_vzoom;
                        // Both change flags are cleared only after every derived value has been
                        // rebuilt.
                        this.m_device_changed = 0;
                        this.m_zoom_changed = 0;
                        this.m_device_ss_LeftEdge = -this.m_vxoff;
                        this.m_device_ss_TopEdge = -this.m_vyoff;
                        this.m_device_ss_Width = this.m_fdw / this.m_scaledw * this.m_vwidth;
                        this.m_device_ss_Height = this.m_fdh / this.m_scaledh * this.m_vheight;
                        bb_disclog.g_DiscLog("DEVICE SCREEN: " + String.valueOf(this.m_fdw) + "x" + String.valueOf(this.m_fdh) + "(" + String.valueOf(this.m_device_ss_Width) + "x" + String.valueOf(this.m_device_ss_Height) + ")");
                }
                // These steps run on every call, not only after a change, so the scissor and
                // projection are reloaded from the cached edges each time.
                bb_graphics.g_SetScissor(0.0f,0.0f,(float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight());
                bb_mat4.g_OrthoMatrix(this.m_device_ss_LeftEdge,this.m_device_ss_Width + this.m_device_ss_LeftEdge,this.m_device_ss_Height + this.m_device_ss_TopEdge,this.m_device_ss_TopEdge,-1.0f,1.0f).p_ToArray2(this.m_projectionfloats);
                c_Mat4.m_Tmp().p_ToArray2(this.m_camerafloats);
                // The origin is set only once a graphics device exists; the matrices are filled
                // either way.
                if(bb_graphics.g_GetGraphicsDevice() != null){
                        bb_graphics.g_SetOrigin(this.m_camerafloats,this.m_projectionfloats);
                }
                return 0;
        }
        /**
         * Takes the offset from the device centre, divides out scale and zoom, and adds half of
         * g_VDeviceWidth(). Example: a 1024-wide device with the mouse at 1024, m_multi 2.133 and
         * zoom 1 gives an offset of 512 / 2.133 = 240. With confine, the result is clamped to 0 to
         * m_vwidth - 1.
         */
        public final float p_VMouseX(boolean confine){
                float dif = bb_input.g_MouseX() - (float)bb_app.g_DeviceWidth() * 0.5f;
                dif /= this.m_multi;
                dif /= this.m_vzoom;
                float x = dif + bb_virtualdisplay.g_VDeviceWidth() * 0.5f;
                if(confine){
                        float m = this.m_vwidth - 1.0f;
                        if(x > 0.0f){
                                if(x < m){
                                }else{
                                        x = m;
                                }
                        }else{
                                x = 0.0f;
                        }
                }
                return x;
        }
        /**
         * Same mapping as VMouseX on the vertical axis, using the device height and
         * g_VDeviceHeight(); with confine, the result is clamped to 0 to m_vheight - 1.
         */
        public final float p_VMouseY(boolean confine){
                float dif = bb_input.g_MouseY() - (float)bb_app.g_DeviceHeight() * 0.5f;
                dif /= this.m_multi;
                dif /= this.m_vzoom;
                float y = dif + bb_virtualdisplay.g_VDeviceHeight() * 0.5f;
                if(confine){
                        float m = this.m_vheight - 1.0f;
                        if(y > 0.0f){
                                if(y < m){
                                }else{
                                        y = m;
                                }
                        }else{
                                y = 0.0f;
                        }
                }
                return y;
        }
        /**
         * Same mapping as VMouseX, applied to the x of touch number num.
         */
        public final float p_VTouchX(int num,boolean confine){
                float dif = bb_input.g_TouchX(num) - (float)bb_app.g_DeviceWidth() * 0.5f;
                dif /= this.m_multi;
                dif /= this.m_vzoom;
                float x = dif + bb_virtualdisplay.g_VDeviceWidth() * 0.5f;
                if(confine){
                        float m = this.m_vwidth - 1.0f;
                        if(x > 0.0f){
                                if(x < m){
                                }else{
                                        x = m;
                                }
                        }else{
                                x = 0.0f;
                        }
                }
                return x;
        }
        /**
         * Same mapping as VMouseY, applied to the y of touch number num.
         */
        public final float p_VTouchY(int num,boolean confine){
                float dif = bb_input.g_TouchY(num) - (float)bb_app.g_DeviceHeight() * 0.5f;
                dif /= this.m_multi;
                dif /= this.m_vzoom;
                float y = dif + bb_virtualdisplay.g_VDeviceHeight() * 0.5f;
                if(confine){
                        float m = this.m_vheight - 1.0f;
                        if(y > 0.0f){
                                if(y < m){
                                }else{
                                        y = m;
                                }
                        }else{
                                y = 0.0f;
                        }
                }
                return y;
        }
        /**
         * Converts a virtual rectangle to device pixels using scale m_multi * m_vzoom and the clip
         * origin m_sx, m_sy, then clamps both corners to the screen and stores them in m_vscissor,
         * which must hold at least four floats. Example: vx 10 and vw 100 with scale 2.133 and
         * m_sx 0 give x 21.33 and width 213.33.
         */
        public final int p_SetVScissor(float vx,float vy,float vw,float vh){
                float sclx = this.m_scaledw / this.m_vwidth;
                float scly = this.m_scaledh / this.m_vheight;
                float devw = (float)bb_app.g_DeviceWidth();
                float devh = (float)bb_app.g_DeviceHeight();
                c_VirtualDisplay.m_vscissor[0] = bb_math2.g_Clamp2(vx * sclx + this.m_sx,0.0f,devw);
                c_VirtualDisplay.m_vscissor[1] = bb_math2.g_Clamp2(vy * scly + this.m_sy,0.0f,devh);
                c_VirtualDisplay.m_vscissor[2] = bb_math2.g_Clamp2((vx + vw) * sclx + this.m_sx,0.0f,devw);
                c_VirtualDisplay.m_vscissor[3] = bb_math2.g_Clamp2((vy + vh) * scly + this.m_sy,0.0f,devh);
                bb_graphics.g_SetScissor(c_VirtualDisplay.m_vscissor[0],c_VirtualDisplay.m_vscissor[1],c_VirtualDisplay.m_vscissor[2] - c_VirtualDisplay.m_vscissor[0],c_VirtualDisplay.m_vscissor[3] - c_VirtualDisplay.m_vscissor[1]);
                return 0;
        }
        public final int p_PostUpdateVirtualDisplay(){
                // Resets the 2D transform to identity and the scissor to the whole device, undoing
                // any virtual clip.
                bb_graphics.g_SetMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
                bb_graphics.g_SetScissor(0.0f,0.0f,(float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight());
                return 0;
        }
        public final int p_UnsetVScissor(){
                // Restores the clip computed by UpdateVirtualDisplay, not the full screen.
                bb_graphics.g_SetScissor(this.m_sx,this.m_sy,this.m_sw,this.m_sh);
                return 0;
        }
        /**
         * Sixteen-float buffers for the projection and camera matrices, refilled on each
         * UpdateVirtualDisplay call and passed to SetOrigin.
         */
        float[] m_projectionfloats = new float[16];
        float[] m_camerafloats = new float[16];
}
