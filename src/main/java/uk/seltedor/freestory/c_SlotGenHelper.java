/*
 * Holds width and height bounds, adjusted copies of the maxima and a row count; CanContain
 * compares the maxima only.
 */
package uk.seltedor.freestory;

class c_SlotGenHelper{
    int m_minW=0;
    int m_minH=0;
    int m_maxW=0;
    int m_maxH=0;
    int m_maxWAdjusted=0;
    int m_maxHAdjusted=0;
    int m_rows=0;
    public final c_SlotGenHelper m_SlotGenHelper_new(){
        return this;
    }
    public final boolean p_CanContain(c_SlotGenHelper t_other){
        return t_other.m_maxW<=this.m_maxW && t_other.m_maxH<=this.m_maxH;
    }
    /**
     * The adjusted maxima restart at the new maxima, and rows at zero.
     */
    public final void p_Setup3(int t_miW,int t_miH,int t_maW,int t_maH){
        this.m_minW=t_miW;
        this.m_minH=t_miH;
        this.m_maxW=t_maW;
        this.m_maxH=t_maH;
        this.m_maxWAdjusted=t_maW;
        this.m_maxHAdjusted=t_maH;
        this.m_rows=0;
    }
}
