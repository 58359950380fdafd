package uk.seltedor.freestory;

class c_SlotInfo{
    int m_u=0;
    int m_v=0;
    int m_row=0;
    int m_slot=0;
    int m_index=0;
    // A u of 65535 marks an unassigned slot
    public final boolean p_Valid(){
        return this.m_u!=65535;
    }
    /**
     * All fields start at zero, so a new instance counts as valid.
     */
    public final c_SlotInfo m_SlotInfo_new(){
        return this;
    }
}
