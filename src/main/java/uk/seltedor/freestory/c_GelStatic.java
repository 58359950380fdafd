/*
 * A 2D gel whose drawn output goes through a render cache that is checked against a global
 * validation key. When the gel's key differs from the global key, p_Draw queues begin and end
 * caching packets that reference this gel, around a normal pre-draw, render and post-draw. When
 * the keys match, it queues a single replay packet for the stored cache range, using the current
 * baked transform. m_ScreenChanged invalidates every gel at once by bumping the global key.
 */
package uk.seltedor.freestory;

class c_GelStatic extends c_Gel{
    /**
     * A replay packet is queued only when the end index exceeds the start, so the -1/-1 pair
     * queues nothing.
     */
    int m_startCacheIndex=-1;
    int m_endCacheIndex=-1;
    /**
     * -1 means the cache entry has been flushed.
     */
    int m_myValidationKey=-1;
    static c_GTransform m_identityTrans;
    /**
     * Incrementing the shared key makes every gel's stored key stale, so each gel caches again on
     * its next draw; the render caches are reset as well.
     */
    public static int m_ScreenChanged(){
        c_GelStatic.m_globalValidationKey++;
        bb_graphics.g_ResetRenderCaches();
        return 0;
    }
    static int m_globalValidationKey;
    public final c_GelStatic m_GelStatic_new(){
        super.m_Gel_new();
        return this;
    }
    @Override
    public final c_Instantiatable p__Pool(){
        return c_GelStatic.m__pool;
    }
    static c_GelStatic m__pool;
    @Override
    public final c_Instantiatable p__Fact(){
        return new c_GelStatic().m_GelStatic_new();
    }
    @Override
    public final int p_Shelve(){
        // Clearing the cache fields makes a reused pooled gel cache again instead of replaying
        // another gel's range.
        super.p_Shelve();
        this.m_startCacheIndex=-1;
        this.m_endCacheIndex=-1;
        this.m_myValidationKey=-1;
        return 0;
    }
    @Override
    public final int p_ImprintInstance(){
        super.p_ImprintInstance();
        // An imprinted instance starts with no cache of its own instead of sharing the source's
        // range.
        c_GelStatic t_myInstance=bb_std_lang.as(c_GelStatic.class,this.m_instance);
        t_myInstance.m_startCacheIndex=-1;
        t_myInstance.m_endCacheIndex=-1;
        t_myInstance.m_myValidationKey=-1;
        return 0;
    }
    @Override
    public final int p_PostDraw(){
        // Each child gets the parent's 3D transform and an identity 2D transform. The gel's own
        // placement therefore travels separately, as the baked transform in the caching and replay
        // packets.
        c_Mat4 t_prevTrans3D=c_Gel3D.m_transtack3D;
        c_InstantiatableNode t_c=this.m_child;
        while(t_c!=null){
            c_Gel3D.m_transtack3D=t_prevTrans3D;
            c_Gel.m_transtack=c_GelStatic.m_identityTrans;
            t_c.p_Draw();
            t_c=t_c.m_rsib;
            if(t_c==this.m_child){
                break;
            }
        }
        c_Gel.m_colstack.p_Pop();
        return 0;
    }
    @Override
    public final int p_Draw(){
        // One layer depth is pushed, and each branch below pops it exactly once.
        c_GStrata.m_current.p_PushLayerDepth(this.m_layer,this.m_depth);
        c_Doodad.m_PreDrawUpdate(this);
        // When flag bit 1 is set, nothing is drawn or queued.
        if((this.m_flags & 1)!=0){
            c_GStrata.m_current.p_PopLayerDepth();
        }else if(this.m_myValidationKey==c_GelStatic.m_globalValidationKey){
            if(this.m_endCacheIndex>this.m_startCacheIndex){
                c_RenderFromCachePacket t_rfc=c_RenderPool5.m_AllocateAndQueue();
                t_rfc.m_startCacheIndex=this.m_startCacheIndex;
                t_rfc.m_endCacheIndex=this.m_endCacheIndex;
                // The baked transform is recomputed from the current stack and the gel's own
                // transform, so a replayed cache follows the gel if it moves.
                this.m_bakedTrans.p_Concat(c_Gel.m_transtack,this.m_trans);
                t_rfc.m_x=this.m_bakedTrans.m_x;
                t_rfc.m_y=this.m_bakedTrans.m_y;
                t_rfc.m_ix=this.m_bakedTrans.m_ix;
                t_rfc.m_iy=this.m_bakedTrans.m_iy;
                t_rfc.m_jx=this.m_bakedTrans.m_jx;
                t_rfc.m_jy=this.m_bakedTrans.m_jy;
            }
            c_GStrata.m_current.p_PopLayerDepth();
        }else {
            c_BeginCachingPacket t_bc=c_RenderPool6.m_AllocateAndQueue();
            t_bc.m_GelStaticRef=this;
            p_PreDraw();
            p_Render();
            p_PostDraw();
            c_GStrata.m_current.p_PopLayerDepth();
            c_EndCachingPacket t_ec=c_RenderPool7.m_AllocateAndQueue();
            t_ec.m_GelStaticRef=this;
            // The end packet copies m_bakedTrans as it stands after p_PostDraw.
            t_ec.m_x=this.m_bakedTrans.m_x;
            t_ec.m_y=this.m_bakedTrans.m_y;
            t_ec.m_ix=this.m_bakedTrans.m_ix;
            t_ec.m_iy=this.m_bakedTrans.m_iy;
            t_ec.m_jx=this.m_bakedTrans.m_jx;
            t_ec.m_jy=this.m_bakedTrans.m_jy;
        }
        return 0;
    }
}
