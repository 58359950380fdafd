/*
 * Tweens a sheet gel's camera rotation from the angles it has when the command is parsed to three
 * target angles. Parse fills a pooled instance, attaches it to the gel that currently receives
 * doodads and records both end points with the easing powers. Update2 then reads the shared eased
 * factor from c_Tweener and pushes the blended angles through ChangeCameraRot each time it runs.
 */
package uk.seltedor.freestory;

class c_TweenSheetAngle extends c_Tweener{
    /**
     * Start angles, taken from the sheet at parse time; m_tx to m_tz hold the targets.
     */
    float m_fx = .0f;
    float m_fy = .0f;
    float m_fz = .0f;
    float m_tx = .0f;
    float m_ty = .0f;
    float m_tz = .0f;
    static c_TweenSheetAngle m__pool;
    public final c_TweenSheetAngle m_TweenSheetAngle_new(){
        super.m_Tweener_new();
        return this;
    }
    @Override
    public final c_Instantiatable p__Pool(){
        return m__pool;
    }
    @Override
    public final c_Instantiatable p__Fact(){
        return new c_TweenSheetAngle().m_TweenSheetAngle_new();
    }
    @Override
    public final int p_ImprintInstance(){
        super.p_ImprintInstance();
        c_TweenSheetAngle myInstance=(c_TweenSheetAngle)bb_std_lang.as(c_TweenSheetAngle.class,this.m_instance);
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
        // Arguments are popped from one tuple in order: three target angles defaulting to 0, then
        // the easing values read by ParsePowers2.
        c_Phrase params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
        c_TweenSheetAngle tsa=c_Instance102.m_Allocate();
        tsa.m_flags=c_Language.m_Flags;
        c_Doodad.m_gelForDoodads().p_AppendDoodad(tsa);
        c_GelSheet gs=(c_GelSheet)bb_std_lang.as(c_GelSheet.class,c_Doodad.m_gelForDoodads());
        tsa.m_fx=gs.m_rotX;
        tsa.m_fy=gs.m_rotY;
        tsa.m_fz=gs.m_rotZ;
        tsa.m_tx=params.p_PopFloat(.0f);
        tsa.m_ty=params.p_PopFloat(.0f);
        tsa.m_tz=params.p_PopFloat(.0f);
        tsa.p_ParsePowers2(params);
        params.p_Shelve();
        tsa.p_ParseCaveats();
        return 0;
    }
    @Override
    public final int p_Update2(c_Gel ge){
        float lerp=this.p_GetLerp();
        c_GelSheet gs=(c_GelSheet)bb_std_lang.as(c_GelSheet.class,ge);
        // All three axes share one factor, so they reach their targets together.
        gs.p_ChangeCameraRot(bb_functions.g_Lerp(this.m_fx,this.m_tx,lerp),bb_functions.g_Lerp(this.m_fy,this.m_ty,lerp),bb_functions.g_Lerp(this.m_fz,this.m_tz,lerp));
        return 0;
    }
}
