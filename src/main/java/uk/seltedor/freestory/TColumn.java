package uk.seltedor.freestory;

//***** Class TColumn *****
class TColumn{
    float m_w=0.0f;
    String m_txtcolour="";
    String m_bgcolour="";
    int m_alignx=0;
    String m_heading="";
    ImageAsset m_icon=null;
    /**
     * Alpha defaults to 1.0; other fields start empty or zero.
     */
    float m_alph=1.0f;
    public final TColumn m_TColumn_new(){
        return this;
    }
}
