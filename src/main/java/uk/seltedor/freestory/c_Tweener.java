/*
 * Base for tweening doodads: it holds the in and out easing powers, copies and resets them for
 * pooled instances, parses them from script arguments and turns the shared tween position into the
 * eased factor that subclasses use in Update2.
 */
package uk.seltedor.freestory;

abstract class c_Tweener extends c_Doodad
{
    /**
     * Tween position shared by every tweener; p_GetLerp reads it, so it must be set before any
     * Update2 runs.
     */
    static float m_tween;
    float m_powerIn = 1.0f;
    float m_powerOut = 1.0f;
    public final c_Tweener m_Tweener_new(){
        super .m_Doodad_new();
        return this;
    }

    @Override
    public int p_ImprintInstance(){
        super.p_ImprintInstance();
        c_Tweener myInstance=(c_Tweener)bb_std_lang.as(c_Tweener.class,this.m_instance);
        myInstance.m_powerIn=this.m_powerIn;
        myInstance.m_powerOut=this.m_powerOut;
        return 0;
    }
    @Override
    public int p_Shelve(){
        this.m_powerIn=1.0f;
        this.m_powerOut=1.0f;
        super.p_Shelve();
        return 0;
    }
    /**
     * With two arguments from firstParam, the first sets the in power and the second the out
     * power; with one, it sets both; with none, the current powers stay.
     */
    public final int p_ParsePowers(String[] params, int firstParam){
        if(bb_std_lang.length(params)>firstParam+1){
            this.m_powerIn=c_MathUtils.m_EvalFloat2(params[firstParam],0)+1.0f;
            this.m_powerOut=1.0f-c_MathUtils.m_EvalFloat2(params[firstParam+1],0);
        }else if(bb_std_lang.length(params)>firstParam){
            this.m_powerIn=c_MathUtils.m_EvalFloat2(params[firstParam],0)+1.0f;
            this.m_powerOut=1.0f-c_MathUtils.m_EvalFloat2(params[firstParam],0);
        }
        return 0;
    }
    public final int p_ParsePowers2(c_Phrase params){
        float firstParam=params.p_PopFloat(.0f);
        this.m_powerIn=firstParam+1.0f;
        // The out value defaults to the in value, so one argument sets both and none gives linear
        // powers of 1.
        this.m_powerOut=1.0f-params.p_PopFloat(firstParam);
        return 0;
    }
    // eased interpolation factor for the current tween position, shaped by the in/out powers
    public final float p_GetLerp(){
        float x=c_Tweener.m_tween;
        float invx=1.0f-x;
        // Gives 0 at x=0 and 1 at x=1; with both powers 1 it reduces to x, e.g. x=0.5 gives
        // 0.125+0.375=0.5.
        float result=invx*invx*x*this.m_powerIn+(this.m_powerOut*invx+1.0f)*x*x;
        return result;
    }

}
