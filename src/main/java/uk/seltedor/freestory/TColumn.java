/*
 * Holds display settings for one table column: width, colours, alignment, heading, icon, alpha.
 */
package uk.seltedor.freestory;

//***** Class TColumn *****
class c_TColumn{
    float m_w=0.0f;
    String m_txtcolour="";
    String m_bgcolour="";
    int m_alignx=0;
    String m_heading="";
    c_ImageAsset m_icon=null;
    float m_alph=1.0f;
    public final c_TColumn m_TColumn_new(){
        return this;
    }
}
