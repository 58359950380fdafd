/*
 * Tweens a sheet gel's camera position from where it is at parse time to a target point, reading
 * its arguments as comma-separated text instead of a tuple. Parse stores both end points and the
 * easing powers on a pooled instance attached to the current doodad gel, and stores a hashed
 * reference on it. Update2 blends each axis with the shared eased factor and applies the result
 * through ChangeCameraPos.
 */
package uk.seltedor.freestory;

class c_TweenSheetPosition extends c_Tweener{
    float m_fx = .0f;
    float m_fy = .0f;
    float m_fz = .0f;
    float m_tx = .0f;
    float m_ty = .0f;
    float m_tz = .0f;
    static c_TweenSheetPosition m__pool;
    public final c_TweenSheetPosition m_TweenSheetPosition_new(){
        super.m_Tweener_new();
        return this;
    }
    @Override
    public final c_Instantiatable p__Pool(){
        return m__pool;
    }
    @Override
    public final c_Instantiatable p__Fact(){
        return new c_TweenSheetPosition().m_TweenSheetPosition_new();
    }
    @Override
    public final int p_ImprintInstance(){
        super.p_ImprintInstance();
        c_TweenSheetPosition myInstance=(c_TweenSheetPosition)bb_std_lang.as(c_TweenSheetPosition.class,this.m_instance);
        myInstance.m_fx=this.m_fx;
        myInstance.m_fy=this.m_fy;
        myInstance.m_fz=this.m_fz;
        myInstance.m_tx=this.m_tx;
        myInstance.m_ty=this.m_ty;
        myInstance.m_tz=this.m_tz;
        return 0;
    }
    @Override
    public final int p_Parse(String word){
        // Arguments arrive as strings; the target coordinates are evaluated from the first three
        // entries, and entries from index 3 on become the easing powers.
        String[] params=c_Language.m_ParseParamsFromBuffer(2,2,",");
        c_TweenSheetPosition tsa=c_Instance103.m_Allocate();
        tsa.m_flags=c_Language.m_Flags;
        c_Doodad.m_gelForDoodads().p_AppendDoodad(tsa);
        c_GelSheet gs=(c_GelSheet)bb_std_lang.as(c_GelSheet.class,c_Doodad.m_gelForDoodads());
        tsa.m_fx=gs.m_posX;
        tsa.m_fy=gs.m_posY;
        tsa.m_fz=gs.m_posZ;
        tsa.m_tx=c_MathUtils.m_EvalFloat2(params[0],0);
        tsa.m_ty=c_MathUtils.m_EvalFloat2(params[1],0);
        tsa.m_tz=c_MathUtils.m_EvalFloat2(params[2],0);
        tsa.p_ParsePowers(params,3);
        tsa.m_ref=bb_gel.g_HashRef(c_Language.m_got_ref);
        return 0;
    }
    @Override
    public final int p_Update2(c_Gel ge){
        float lerp=this.p_GetLerp();
        c_GelSheet gs=(c_GelSheet)bb_std_lang.as(c_GelSheet.class,ge);
        // The three axes share one factor, so the camera arrives at the target point on all axes
        // at once.
        gs.p_ChangeCameraPos(bb_functions.g_Lerp(this.m_fx,this.m_tx,lerp),bb_functions.g_Lerp(this.m_fy,this.m_ty,lerp),bb_functions.g_Lerp(this.m_fz,this.m_tz,lerp));
        return 0;
    }
}
