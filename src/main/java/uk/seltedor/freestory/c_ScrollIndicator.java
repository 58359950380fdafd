/*
 * Turns a gel into a scroll-bar thumb whose height and offset follow a linked c_ScrollingList.
 * Parse allocates an instance, appends it to the current doodad gel, and searches the named
 * graphical elements for the list by hashed name. It also records that gel's height as the full
 * track height. ImprintInstance copies both values onto the instance, and ResolveLinks then maps
 * the list to the instance's own counterpart. Update2 reads the list's display height, contents
 * height and contents position on each update.
 */
package uk.seltedor.freestory;

class c_ScrollIndicator extends c_Doodad{
    static c_ScrollIndicator m__pool;
    /**
     * Source of the display height, contents height and contents position that drive the thumb;
     * Shelve clears it so no pooled object keeps a list alive.
     */
    c_ScrollingList m_scrollingList = null;
    /**
     * Track length for the thumb, taken from the doodad gel's height when Parse runs.
     */
    float m_originalHeight = .0f;
    public final c_ScrollIndicator m_ScrollIndicator_new() {
        super.m_Doodad_new();
        return this;
    }
    public final c_Instantiatable p__Pool(){
        return m__pool;
    }
    public final c_Instantiatable p__Fact(){
        return (new c_ScrollIndicator()).m_ScrollIndicator_new();
    }
    public final int p_ImprintInstance(){
        super.p_ImprintInstance();
        c_ScrollIndicator t_myInstance = bb_std_lang.as(c_ScrollIndicator.class,m_instance);
        t_myInstance.m_scrollingList = m_scrollingList;
        t_myInstance.m_originalHeight = m_originalHeight;
        return 0;
    }
    public final int p_ResolveLinks(){
        super.p_ResolveLinks();
        m_scrollingList = c_Instance87.m_Of(m_scrollingList);
        return 0;
    }
    public final int p_Shelve(){
        this.m_scrollingList = null;
        super.p_Shelve();
        return 0;
    }
    public final int p_Parse(String t_word){
        c_ScrollIndicator t_s;
        c_Phrase t_params;
        t_s = c_Instance88.m_Allocate();
        t_s.m_flags = c_Language.m_Flags;
        c_Doodad.m_gelForDoodads().p_AppendDoodad(t_s);
        t_params = c_Phrase.m_ParseFromBuffer(null,0);
        t_params = t_params.p_PopTupleContents();
        c_ListWithIndex2 t_gels = (new c_ListWithIndex2()).m_ListWithIndex_new();
        c_GScreen.m_loading.p_GetGraphicalElements(t_gels,t_params.p_PopString(""));
        String t_slname = bb_gel.g_HashRef(t_params.p_PopString(""));
        c_Node30 t_i = t_gels.p_FirstNode();
        // Steps through the elements until a doodad finds the hashed name; elements without a
        // doodad are passed over.
        while(t_s.m_scrollingList==null){
            if(t_i.p_Value().m_doodad!=null){
                t_s.m_scrollingList = bb_std_lang.as(c_ScrollingList.class,t_i.p_Value().m_doodad.p_Find3(t_slname));
            }
            t_i = t_i.p_NextNode();
        }
        t_s.m_originalHeight = c_Doodad.m_gelForDoodads().p_Height();
        t_s.p_ParseCaveats();
        t_params.p_Shelve();
        return 0;
    }
    public final int p_Update2(c_Gel t_ge){
        // When all contents fit, the thumb fills the whole track at the top.
        if(this.m_scrollingList.m_displayHeight>=this.m_scrollingList.m_contentsHeight){
            t_ge.m_trans.m_y = 0.0f;
            t_ge.p_SetHeight(this.m_originalHeight);
        }else{
            // Thumb height is the visible fraction of the track, e.g. track 200, display 100,
            // contents 400 gives 50. Its offset is the scrolled fraction: position 150 gives 75,
            // clamped to [0, 150] so the thumb stays inside the track.
            t_ge.p_SetHeight(this.m_originalHeight*this.m_scrollingList.m_displayHeight/this.m_scrollingList.m_contentsHeight);
            t_ge.m_trans.m_y = bb_math2.g_Clamp2(this.m_originalHeight*(this.m_scrollingList.m_contentsPos/this.m_scrollingList.m_contentsHeight),0.0f,
                this.m_originalHeight - t_ge.p_Height());
        }
        return 0;
    }
}
