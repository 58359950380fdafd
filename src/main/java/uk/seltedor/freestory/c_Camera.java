/*
 * Holds the orthographic projection for the virtual display and turns scissor rectangles given in
 * display coordinates into device-pixel scissors. p_Reset runs at construction and takes its
 * bounds from the virtual display when one exists, or from the device size otherwise.
 * p_SetVScissor2 uses those bounds or the projection, sized against the current render target if
 * one is set. The static vectors and the scissor array are scratch space shared by every camera.
 */
package uk.seltedor.freestory;

class c_Camera{
    static c_Vec3 m_p1;
    static c_Vec3 m_p2;
    static float[] m_vscissor;
    float m_vwidth=.0f;
    float m_vheight=.0f;
    c_Mat4 m_projection=new c_Mat4().m_Mat4_new();
    float m_dvleft=.0f;
    float m_dvtop=.0f;
    float m_dvwidth=.0f;
    float m_dvheight=.0f;
    c_Mat4 m_projview=new c_Mat4().m_Mat4_new();
    float m_fov=.0f;
    public c_Camera(){
    }
    public final c_Camera m_Camera_new(){
        p_Reset();
        return this;
    }
    public final int p_Reset(){
        c_VirtualDisplay t_display=c_VirtualDisplay.m_Display;
        if(t_display!=null){
            m_vwidth=c_GScreen.m_screenSize.m_x;
            m_vheight=c_GScreen.m_screenSize.m_y;
            m_projection.p_Set25(bb_mat4.g_OrthoMatrix(t_display.m_device_ss_LeftEdge,t_display.m_device_ss_Width+t_display.m_device_ss_LeftEdge,t_display.m_device_ss_Height+t_display.m_device_ss_TopEdge,t_display.m_device_ss_TopEdge,-1.0f,1.0f));
            m_dvleft=t_display.m_device_ss_LeftEdge;
            m_dvtop=t_display.m_device_ss_TopEdge;
            m_dvwidth=t_display.m_device_ss_Width;
            m_dvheight=t_display.m_device_ss_Height;
        }else{
            m_vwidth=(bb_app.g_DeviceWidth());
            m_vheight=(bb_app.g_DeviceHeight());
            m_dvleft=0.0f;
            m_dvtop=0.0f;
            m_dvwidth=(bb_app.g_DeviceWidth());
            m_dvheight=(bb_app.g_DeviceHeight());
            m_projection.p_Set25(bb_mat4.g_OrthoMatrix(0.0f,(float)(bb_app.g_DeviceWidth()),(float)(bb_app.g_DeviceHeight()),0.0f,-1.0f,1.0f));
        }
        m_projview.p_Set25(m_projection);
        return 0;
    }
    public final int p_SetVScissor2(c_ScissorRect t_sr){
        float t_devw=.0f;
        float t_devh=.0f;
        if(c_GShell.m_currentRenderTarget!=null){
            t_devw=(float)(c_GShell.m_currentRenderTarget.m_image.m_width);
            t_devh=(float)(c_GShell.m_currentRenderTarget.m_image.m_height);
        }else{
            t_devw=(float)(bb_app.g_DeviceWidth());
            t_devh=(float)(bb_app.g_DeviceHeight());
        }
        // When m_fov is zero, each corner is sent through the projection to normalised coordinates
        // and mapped to pixels as (n+1)*size/2, clamped to the target. For example, n=-0.5 on an
        // 800-pixel width gives 200. Both y values are then flipped against the full device
        // height, even when a render target sets the size.
        if(m_fov==0.0f){
            m_p1.p_Set43(t_sr.m_x,t_sr.m_y,0.0f);
            m_projection.p_Times2(m_p1,m_p2);
            m_vscissor[0]=bb_math2.g_Clamp2((m_p2.m_x+1.0f)*t_devw*0.5f,0.0f,t_devw);
            m_vscissor[1]=bb_math2.g_Clamp2((m_p2.m_y+1.0f)*t_devh*0.5f,0.0f,t_devh);
            m_p1.p_Set43(t_sr.m_x+t_sr.m_w,t_sr.m_y+t_sr.m_h,0.0f);
            m_projection.p_Times2(m_p1,m_p2);
            m_vscissor[2]=bb_math2.g_Clamp2((m_p2.m_x+1.0f)*t_devw*0.5f,0.0f,t_devw);
            m_vscissor[3]=bb_math2.g_Clamp2((m_p2.m_y+1.0f)*t_devh*0.5f,0.0f,t_devh);
            if(c_GShell.m_currentRenderTarget==null){
                m_vscissor[1]=t_devh-m_vscissor[1];
                m_vscissor[3]=t_devh-m_vscissor[3];
            }else{
                m_vscissor[1]=(float)(bb_app.g_DeviceHeight())-m_vscissor[1];
                m_vscissor[3]=(float)(bb_app.g_DeviceHeight())-m_vscissor[3];
            }
        }else{
            // Otherwise the rectangle is scaled linearly from the stored display bounds, without
            // clamping. For example, x=100 with left edge 0, display width 800 and device width
            // 1600 gives 200. With a render target set, y is shifted by the gap between the device
            // height and the target height.
            m_vscissor[0]=(t_sr.m_x-m_dvleft)*t_devw/m_dvwidth;
            m_vscissor[1]=(t_sr.m_y-m_dvtop)*t_devh/m_dvheight;
            m_vscissor[2]=(t_sr.m_x+t_sr.m_w-m_dvleft)*t_devw/m_dvwidth;
            m_vscissor[3]=(t_sr.m_y+t_sr.m_h-m_dvtop)*t_devh/m_dvheight;
            if(c_GShell.m_currentRenderTarget!=null){
                m_vscissor[1]+=(float)(bb_app.g_DeviceHeight())-t_devh;
                m_vscissor[3]+=(float)(bb_app.g_DeviceHeight())-t_devh;
            }
        }
        bb_graphics.g_SetScissor(m_vscissor[0],m_vscissor[1],m_vscissor[2]-m_vscissor[0],m_vscissor[3]-m_vscissor[1]);
        return 0;
    }
}
