/*
 * A 3D gel that owns its own camera and defines a plane through three axis vectors plus a distance
 * along the z axis. Its children are drawn through that camera with reset transform stacks, and
 * when m_rtt is set they go into an atlased render target. p_UpdateTrans3D or p_ProjectToPlane
 * must rebuild the transform and axes before p_TransformScreenPoint can map screen points onto the
 * plane. p_PostDraw calls p_TransformTouch so that children read touch positions in sheet
 * coordinates. The shared static state (current camera, 3D transform stack, touch arrays, scissor,
 * strata and render target) is saved before the children draw and restored after.
 */
package uk.seltedor.freestory;

class c_GelSheet extends c_Gel3D{
/** p == origin, p.Dot(i) == x screen coordinate etc. */
    c_Vec3 m_xAxis=(new c_Vec3().m_Vec3_new2(1.0f,0.0f,0.0f));
    c_Vec3 m_yAxis=(new c_Vec3().m_Vec3_new2(0.0f,1.0f,0.0f));
    c_Vec3 m_zAxis=(new c_Vec3().m_Vec3_new2(0.0f,0.0f,1.0f));
/** if p px from origin, p.Dot(k) == m_originToPlane*/
    float m_originToPlane=0.0f;
    /**
     * When non-empty, names the atlased image that p_PostDraw renders the children into; empty
     * draws into the parent's current target.
     */
    String m_rtt="";
    public final c_GelSheet m_GelSheet_new(){
        super.m_Gel3D_new();
        return this;
    }
    @Override
    public final int p_ImprintInstance(){
        super.p_ImprintInstance();
        // Camera fields are copied one by one, and the axes are copied into the instance's own
        // vectors by calling p_Set44 on them, but m_vppos is assigned by reference, so both sheets
        // then hold the same vanishing-point object.
        c_GelSheet t_myInstance=bb_std_lang.as(c_GelSheet.class,this.m_instance);
        t_myInstance.m_camera.m_projection.p_Set25(this.m_camera.m_projection);
        t_myInstance.m_camera.m_vwidth=this.m_camera.m_vwidth;
        t_myInstance.m_camera.m_vheight=this.m_camera.m_vheight;
        t_myInstance.m_camera.m_dvleft=this.m_camera.m_dvleft;
        t_myInstance.m_camera.m_dvtop=this.m_camera.m_dvtop;
        t_myInstance.m_camera.m_dvwidth=this.m_camera.m_dvwidth;
        t_myInstance.m_camera.m_dvheight=this.m_camera.m_dvheight;
        t_myInstance.m_camera.m_fov=this.m_camera.m_fov;
        t_myInstance.m_rtt=this.m_rtt;
        t_myInstance.m_xAxis.p_Set44(this.m_xAxis);
        t_myInstance.m_yAxis.p_Set44(this.m_yAxis);
        t_myInstance.m_zAxis.p_Set44(this.m_zAxis);
        t_myInstance.m_width=this.m_width;
        t_myInstance.m_height=this.m_height;
        t_myInstance.m_zNear=this.m_zNear;
        t_myInstance.m_vppos=this.m_vppos;
        t_myInstance.m_originToPlane=this.m_originToPlane;
        return 0;
    }
/** scratch vector for the point calculations. */
    static c_Vec3 m_p3;
    @Override
    public final int p_PostDraw(){
        // The previous camera and 3D transform are kept so they can be restored once the children
        // have drawn.
        c_Camera t_prevCamera=m_currentCamera;
        c_Mat4 t_prevModelTrans=c_Gel3D.m_transtack3D;
        // The combined matrix is projection times this sheet's 3D transform, and it is computed
        // afresh on every draw.
        this.m_camera.m_projview.p_Set25(this.m_camera.m_projection.p_Times3(this.m_trans3D));
        m_currentCamera=this.m_camera;
        c_Gel3D.m_transtack3D=c_Gel3D.m_identityTrans3D;
    	c_GImage t_parentRenderTarget = c_GShell.m_currentRenderTarget;
    	// p_TransformTouch overwrites the shared static touch arrays, so the outer values are
    	// saved here and written back after the children draw, letting enclosing sheets and
    	// siblings see their own coordinates again.
    	float t_txo = c_GelSheet.m_touch[0];
    	float t_tyo = c_GelSheet.m_touch[1];
    	float t_tsxo = c_GelSheet.m_touchStart[0];
    	float t_tsyo = c_GelSheet.m_touchStart[1];
    	p_TransformTouch();
    	c_ScissorRect t_prevScissor = c_GelClip.m_currentScissor;
    	c_GStrata t_prevStrata = c_GStrata.m_current;
        if(this.m_rtt.length()>0){
            // In render-to-texture mode a queued packet gets a temporary clone of the current
            // strata, which becomes current and is rebased, and the render target becomes the
            // atlased image named by m_rtt.
            c_RenderToTexturePacket t_rttp=c_RenderPool9.m_AllocateAndQueue();
            t_rttp.m_strata.p_TempClone(t_prevStrata);
            c_GStrata.m_current = t_rttp.m_strata;
            t_rttp.m_strata.p_RebaseStack();
            t_rttp.m_target=c_AtlasManager.m_GetAtlasedImage(this.m_rtt);
            c_GShell.m_currentRenderTarget=t_rttp.m_target;
            /* set the scissor. */
    	    c_ScissorRect t_scissor=c_ScratchPool.m_Allocate();
    	    t_scissor.m_x=this.m_camera.m_dvleft;
    	    t_scissor.m_y=this.m_camera.m_dvtop;
    	    t_scissor.m_w=this.m_camera.m_dvwidth;
    	    t_scissor.m_h=this.m_camera.m_dvheight;
    	    c_GelClip.m_currentScissor=t_scissor;        }
        else{
          /* set the scissor.  what we've been used to in screenshot coordinates.  If we 
           * were clipped by a scissor earlier, reclip against the new camera. 
           */
    	  c_ScissorRect t_scissor2=c_ScratchPool.m_Allocate();
    	  t_scissor2.m_x=(t_prevScissor.m_x - t_prevCamera.m_dvleft) * this.m_camera.m_dvwidth/t_prevCamera.m_dvwidth + this.m_camera.m_dvleft;
    	  t_scissor2.m_y=(t_prevScissor.m_y - t_prevCamera.m_dvtop) * this.m_camera.m_dvheight/t_prevCamera.m_dvheight + this.m_camera.m_dvtop;
    	  t_scissor2.m_w=t_prevScissor.m_w * this.m_camera.m_dvwidth/t_prevCamera.m_dvwidth;
    	  t_scissor2.m_h=t_prevScissor.m_h * this.m_camera.m_dvheight/t_prevCamera.m_dvheight;
    	  c_GelClip.m_currentScissor=t_scissor2;        }
        // Children form a circular sibling list, so the loop follows m_rsib until it returns to
        // m_child, and each child starts from identity 2D and 3D transforms.
        c_InstantiatableNode t_c=this.m_child;
        while(t_c!=null){
            c_Gel.m_transtack=c_Gel.m_identityTrans;
            c_Gel3D.m_transtack3D=c_Gel3D.m_identityTrans3D;
            t_c.p_Draw();
            t_c=t_c.m_rsib;
            if(t_c==this.m_child){
                break;
            }
        }
        m_currentCamera=t_prevCamera;
        c_Gel3D.m_transtack3D=t_prevModelTrans;
        c_Gel.m_colstack.p_Pop();
        c_GelSheet.m_touch[0] = t_txo;
        c_GelSheet.m_touch[1] = t_tyo;
        c_GelSheet.m_touchStart[0] = t_tsxo;
        c_GelSheet.m_touchStart[1] = t_tsyo;
        // Only the render-to-texture branch rebased the strata and changed the target, so only it
        // unbases and restores them; the strata and scissor are restored on both paths.
        if(this.m_rtt.length()>0) {
          c_GStrata.m_UnbaseStack();
      	  c_GShell.m_currentRenderTarget = t_parentRenderTarget;
        }
        c_GStrata.m_current = t_prevStrata;
        c_GelClip.m_currentScissor = t_prevScissor;
        return 0;
    }
    @Override
    public final void p_ProjectToPlane(c_Vec3 t_proj,c_Vec3 t_origin,c_Vec3 t_norm){
        m_trans3D.p_Set25(bb_mat4.g_TRSMatrix(m_posX,m_posY,m_posZ,m_rotX,m_rotY,m_rotZ,m_scaleX,m_scaleY,m_scaleZ));
        m_trans3D.p_Set25(m_trans3D.p_Times3(bb_mat4.g_ParallelProjectMatrix(t_proj,t_origin,t_norm)));
        m_trans3D.p_TimesNoTrans(c_GelSheet.m_gxAxis,this.m_xAxis);
        m_trans3D.p_TimesNoTrans(c_GelSheet.m_gyAxis,this.m_yAxis);
        m_trans3D.p_TimesNoTrans(c_GelSheet.m_gzAxis,this.m_zAxis);
        this.m_xAxis.p_Reciprocate();
        this.m_yAxis.p_Reciprocate();
        this.m_zAxis.p_Reciprocate();
        m_p3.p_Set43(m_posX,m_posY,m_posZ);
        this.m_originToPlane=c_GelSheet.m_p3.p_Dot2(this.m_zAxis);
    }
    @Override
    public final int p_Shelve(){
        // The camera and the render-to-texture name are cleared before base shelving, so a pooled
        // sheet does not keep the previous user's target.
        this.m_camera.p_Reset();
        this.m_rtt="";
        super.p_Shelve();
        return 0;
    }
    float m_width=0.0f;
    float m_height=0.0f;
    float m_zNear=0.0f;
/** vanishing point */
    c_Vec3 m_vppos=null;
    c_Camera m_camera=(new c_Camera().m_Camera_new());
/** maps a screen point to x,y coordinates on the sheet's plane. */
    public final int p_TransformScreenPoint(c_Point t_p2,float t_tp[]){
        float t_sw=c_VirtualDisplay.m_Display.m_device_ss_Width;
        float t_sh=c_VirtualDisplay.m_Display.m_device_ss_Height;
        float t_psw=c_VirtualDisplay.m_Display.m_vwidth / t_sw;
        float t_psh=c_VirtualDisplay.m_Display.m_vheight / t_sh;
        // The device-pixel point is scaled to sheet width and height and placed at depth m_zNear.
        m_p3.p_Set43(t_p2.m_x*(this.m_width/t_sw),t_p2.m_y * (this.m_height/t_sh),this.m_zNear);
        // A nonzero fov takes the perspective path: the point is centred, rescaled and offset by
        // any vanishing point, then scaled along its ray so that its dot with the z axis becomes
        // m_originToPlane. For example, a dot of 2 and an m_originToPlane of 10 scale the point by
        // 5.
        if(this.m_camera.m_fov!=0.0f){
            m_p3.m_x-=this.m_width/2 * t_psw;
            m_p3.m_y-=this.m_height/2 * t_psh;
            m_p3.m_x*=this.m_width/t_sw;
            m_p3.m_y*=this.m_height/t_sh;
            if(this.m_vppos!=null){
                m_p3.m_x-=this.m_vppos.m_x;
                m_p3.m_y-=this.m_vppos.m_y;
            }
            float t_screenPointToPlane=c_GelSheet.m_p3.p_Dot2(this.m_zAxis);
            m_p3.p_Scale2(this.m_originToPlane / t_screenPointToPlane);
        }else {
            // With no fov, z is replaced by -(p·zAxis + m_originToPlane)/zAxis.z, which divides by
            // the axis's z component.
            m_p3.m_z=-(m_p3.p_Dot2(this.m_zAxis)+this.m_originToPlane)/this.m_zAxis.m_z;
        }
/* subtract the gel position from p3, then project the result onto the sheet axes. */
        m_p3.m_x-=m_posX;
        m_p3.m_y-=m_posY;
        m_p3.m_z-=m_posZ;
        // The sheet coordinates are the dots of the offset point with the reciprocated x and y
        // axes.
        t_tp[0]=this.m_xAxis.p_Dot2(m_p3);
        t_tp[1]=this.m_yAxis.p_Dot2(m_p3);
        return 0;
    }
    @Override
    public final c_Instantiatable p__Fact(){
        return new c_GelSheet().m_GelSheet_new();
    }
    public final int p_PinVanishingPoint(float t_x,float t_y){
        /* pin the vanishing point in virtual units at the given position. */
        t_x/=  100.0f;
        t_y/=  100.0f;
        this.m_vppos = new c_Vec3().m_Vec3_new2(t_x, t_y,0);
        float t_zFar=10000;
        this.m_camera.m_projection.p_Set25(bb_mat4.g_FrustumMatrix(t_x-this.m_width/20,t_x+this.m_width/20,t_y+this.m_height/20,t_y-this.m_height/20,this.m_zNear,t_zFar));
        return 0;
    }
    /**
     * These are shared by every sheet. Each must hold at least two floats, because
     * p_TransformScreenPoint writes indices 0 and 1.
     */
    static float m_touch[];
    static float m_touchStart[];
/** the touch and touch start positions, transformed onto the sheet's plane. */
    public final int p_TransformTouch(){
        c_Point t_m=c_GUIInterface.m_Get().p_GetTouchPosition();
        c_Point t_mstart=c_GUIInterface.m_Get().p_GetTouchStartPosition();
        p_TransformScreenPoint(t_m,c_GelSheet.m_touch);
        p_TransformScreenPoint(t_mstart,c_GelSheet.m_touchStart);
        return 0;
    }
    @Override
    public final void p_UpdateTrans3D(){
        m_trans3D.p_Set25(bb_mat4.g_TRSMatrix(m_posX,m_posY,m_posZ,m_rotX,m_rotY,m_rotZ,m_scaleX,m_scaleY,m_scaleZ));
        m_trans3D.p_TimesNoTrans(c_GelSheet.m_gxAxis,this.m_xAxis);
        m_trans3D.p_TimesNoTrans(c_GelSheet.m_gyAxis,this.m_yAxis);
        m_trans3D.p_TimesNoTrans(c_GelSheet.m_gzAxis,this.m_zAxis);
        this.m_xAxis.p_Reciprocate();
        this.m_yAxis.p_Reciprocate();
        this.m_zAxis.p_Reciprocate();
        m_p3.p_Set43(m_posX,m_posY,m_posZ);
        this.m_originToPlane=c_GelSheet.m_p3.p_Dot2(this.m_zAxis);
    }
    /**
     * These unit axes are the inputs that the sheet transform is applied to when the sheet axes
     * are derived.
     */
    static c_Vec3 m_gxAxis;
    static c_Vec3 m_gyAxis;
    static c_Vec3 m_gzAxis;
    /**
     * The camera in force for the sheet being drawn; p_PostDraw swaps it and then restores it.
     */
    static c_Camera m_currentCamera;
    static c_GelSheet m__pool;
    @Override
    public final c_Instantiatable p__Pool(){
        return c_GelSheet.m__pool;
    }
}
