/*
 * Makes a gel follow a named slot of a spine skeleton. Parse allocates a pooled instance holding
 * the slot name from a script tuple and appends it to the doodad gel. Each update copies the slot
 * bone's world position, rotation and scale into the gel's transform, and the slot's colour into
 * the gel's colour.
 */
package uk.seltedor.freestory;

class c_Slot extends c_Doodad{
    String m_slotname="";
    public final c_Slot m_Slot_new(){
        super.m_Doodad_new();
        return this;
    }
    @Override
    public final c_Instantiatable p__Pool(){
        return m__pool;
    }
    @Override
    public final c_Instantiatable p__Fact(){
        return new c_Slot().m_Slot_new();
    }
    @Override
    public final int p_ImprintInstance(){
        super.p_ImprintInstance();
        c_Slot t_myInstance=bb_std_lang.as(c_Slot.class,this.m_instance);
        t_myInstance.m_slotname=this.m_slotname;
        return 0;
    }
    @Override
    public final int p_Parse(String t_word){
        c_Phrase t_params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
        c_Slot t_slot=c_Instance123.m_Allocate();
        t_slot.m_flags=c_Language.m_Flags;
        c_Doodad.m_gelForDoodads().p_AppendDoodad(t_slot);
        t_slot.m_slotname=t_params.p_PopString("");
        t_slot.p_ParseCaveats();
        t_params.p_Shelve();
        return 0;
    }
    @Override
    public final int p_Update2(c_Gel t_ge){
        // When the gel is the current spine itself, attach to the enclosing spine instead
        c_GelSpine t_sp=c_GelSpine.m_currentSpine;
        // When the gel is the current spine itself, the spine held in its m_spineStack is used
        // instead.
        if(t_ge==t_sp){
            t_sp=t_sp.m_spineStack;
        }
        c_SpineSlot t_ss;
        // With no spine found, the gel is left unchanged.
        if(t_sp!=null){
            t_ss=t_sp.p_GetSlot(this.m_slotname);
            t_ge.m_trans.m_x=t_ss.m_Bone.m_WorldX;
            // Bone y is negated, so the gel's y axis runs opposite to the bone's.
            t_ge.m_trans.m_y=-t_ss.m_Bone.m_WorldY;
            t_ge.m_trans.p_SetAngleAndScale(t_ss.m_Bone.m_WorldRotation,t_ss.m_Bone.m_WorldScaleX,t_ss.m_Bone.m_WorldScaleY);
            // The colour is created on first use so Set21 has an object to write into.
            if(t_ge.m_colour==null){
                t_ge.m_colour=new c_GColour().m_GColour_new5();
            }
            // Slot RGB in 0–1 is scaled to 0–255, while alpha is passed unscaled and the gel's mix
            // values are kept.
            t_ge.m_colour.p_Set21(t_ss.m_R*255.0f,t_ss.m_G*255.0f,t_ss.m_B*255.0f,t_ss.m_A,t_ge.m_colour.m_rMix,t_ge.m_colour.m_gMix,t_ge.m_colour.m_bMix,t_ge.m_colour.m_aMix);
        }
        return 0;
    }
    static c_Slot m__pool;
}
