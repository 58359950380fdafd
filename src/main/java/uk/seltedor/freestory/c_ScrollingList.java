/*
 * Scrolls a gel's children vertically, keeping the offset in a float tweak and, when a second
 * tweak is given, a velocity for momentum. Update2 measures the contents from children without
 * flag bit 1 and derives the allowed offset range. It steers toward any child requested through
 * ScrollTo or ScrollToBottom, then moves, damps and rubber-bands the offset. It writes the gel's y
 * and m_contentsPos, which c_ScrollIndicator reads. ImprintInstance and Shelve clear pending
 * requests so no instance starts mid-scroll.
 */
package uk.seltedor.freestory;

class c_ScrollingList extends c_Doodad{
    static c_ScrollingList m__pool;
    /**
     * Index among the counted children to scroll to; -1 means no request is pending.
     */
    int m_scrollToChild = -1;
    /**
     * Mode 2 centres the child in the view; any other value uses the child's bottom edge.
     */
    int m_scrollToMode = 0;
    boolean m_scrollToIsInstant = false;
    boolean m_scrollingToBottom = false;
    float m_displayHeight = .0f;
    /**
     * Current offset; with a velocity tweak it is in pixels, otherwise it is a 0..1 fraction
     * passed to Lerp.
     */
    c_TweakValueFloat m_tweak = null;
    /**
     * Optional momentum; when null, Update2 uses the offset tweak as a fraction and skips every
     * velocity step.
     */
    c_TweakValueFloat m_velocityTweak = null;
    float m_contentsHeight = .0f;
    /**
     * Scrolled distance as a positive number, the negation of the gel's y.
     */
    float m_contentsPos = .0f;
    public final c_ScrollingList m_ScrollingList_new() {
        super.m_Doodad_new();
        return this;
    }
    public final int p_ScrollTo(int t_index,int t_mode,boolean t_instant){
        this.m_scrollToChild = t_index;
        this.m_scrollToMode = t_mode;
        this.m_scrollToIsInstant = t_instant;
        return 0;
    }
    public final int p_ScrollToBottom(){
        this.m_scrollingToBottom = true;
        return 0;
    }
    public final c_Instantiatable p__Pool(){
        return m__pool;
    }
    public final c_Instantiatable p__Fact(){
        return (new c_ScrollingList()).m_ScrollingList_new();
    }
    public final int p_ImprintInstance(){
        super.p_ImprintInstance();
        c_ScrollingList t_myInstance = bb_std_lang.as(c_ScrollingList.class,m_instance);
        t_myInstance.m_tweak = m_tweak;
        t_myInstance.m_velocityTweak = m_velocityTweak;
        t_myInstance.m_displayHeight = m_displayHeight;
        t_myInstance.m_scrollingToBottom = false;
        t_myInstance.m_scrollToChild = -1;
        return 0;
    }
    public final int p_Shelve(){
        m_tweak = null;
        m_velocityTweak = null;
        m_displayHeight = .0f;
        m_scrollingToBottom = false;
        m_scrollToChild = -1;
        super.p_Shelve();
        return 0;
    }
    public final int p_Parse(String t_word){
        c_ScrollingList t_s;
        c_Phrase t_params;
        t_s = c_Instance87.m_Allocate();
        t_s.m_flags = c_Language.m_Flags;
        c_Doodad.m_gelForDoodads().p_AppendDoodad(t_s);
        Class<c_TweakValueFloat> t_tweakClass = c_TweakValueFloat.class;
        t_params = c_Phrase.m_ParseFromBuffer(null,0);
        t_params = t_params.p_PopTupleContents();
        t_s.m_tweak = bb_std_lang.as(t_tweakClass,bb_stringutils.g_GetTweakUsingParameters(t_params));
        t_s.m_displayHeight = t_params.p_PopFloat(.0f);
        t_s.m_velocityTweak = bb_std_lang.as(c_TweakValueFloat.class,bb_stringutils.g_GetTweakUsingParameters(t_params));
        t_s.m_scrollingToBottom = false;
        t_s.p_ParseCaveats();
        t_s.m_scrollToChild = -1;
        t_params.p_Shelve();
        return 0;
    }
    /**
     * Converts a child's position into the list offset that brings it into view. In mode 2, a
     * child at y 300 with height 40 and display 200 gives -300 + 100 - 20 = -220. The result is
     * raised to t_min, so it never scrolls past the end.
     */
    public final int p_GetChildY(c_Gel t_childToScroll,int t_min){
        int t_targetY = (int)(-t_childToScroll.m_trans.m_y);
        if(this.m_scrollingToBottom){
            t_targetY -= t_childToScroll.p_Height();
        }else if(this.m_scrollToMode==2){
            t_targetY = (int)((float)t_targetY + this.m_displayHeight / 2.0f);
            t_targetY -= t_childToScroll.p_Height() / 2;
        }else{
            t_targetY += t_childToScroll.p_Height();
        }
        if(t_targetY<t_min){
            t_targetY = t_min;
        }
        return t_targetY;
    }
    /**
     * Ends a scroll request: stops momentum, clears the target and instant flag, and sets centring
     * as the mode.
     */
    public final void p_ResetScrolling(){
        this.m_velocityTweak.m_value = .0f;
        this.m_scrollToChild = -1;
        this.m_scrollToMode = 2;
        this.m_scrollingToBottom = false;
        this.m_scrollToIsInstant = false;
    }
    public final int p_Update2(c_Gel t_ge){
        int t_targetY;
        c_Gel t_childToScroll;
        float t_max;
        float t_min;
        float t_v;
        float t_h;
        c_InstantiatableNode t_c;
        int t_i;
        c_Gel t_g;
        t_childToScroll = null;
        if(this.m_tweak!=null){
            t_v = this.m_tweak.m_value;
            t_h = 0.0f;
            t_c = t_ge.m_child;
            t_i = -1;
            // Scrolling to the bottom is done by targeting the last child.
            if(this.m_scrollingToBottom){
                this.m_scrollToChild = t_ge.p_ChildCount() - 1;
            }
            // children form a circular sibling list; those with flag bit 1 set are skipped
            do{
                if(t_c==null){
                    break;
                }
                t_g = bb_std_lang.as(c_Gel.class,t_c);
                if((t_g.m_flags & 1)==0){
                    t_h = bb_math2.g_Max2(t_h,t_g.m_trans.m_y + t_g.p_Height());
                    // t_i starts at -1, so the first counted child gets index 0 and hidden
                    // children take no index.
                    t_i+=1;
                    if(this.m_scrollToChild>=0 && t_i==this.m_scrollToChild){
                        t_childToScroll = t_g;
                    }
                }
                t_c = t_c.m_rsib;
            }while(!(t_c==t_ge.m_child));
            this.m_contentsHeight = t_h;
            t_max = 0.0f;
            // Offset range: max is 0 (top); min is display minus contents, e.g. 200 - 500 = -300.
            // It is capped at 0 so short lists cannot scroll.
            t_min = this.m_displayHeight - t_h;
            if(t_min > t_max){
                t_min = t_max;
            }
            if(this.m_scrollToChild>=0){
                if(t_childToScroll!=null){
                    t_targetY = this.p_GetChildY(t_childToScroll,(int)t_min);
                    if(t_targetY > (int)t_max){
                        t_targetY = (int)t_max;
                    }
                    if(this.m_scrollToIsInstant){
                        t_v = (float)t_targetY;
                        this.p_ResetScrolling();
                    }else{
                        // Sets velocity to a fifth of the gap each update, e.g. offset 0 and
                        // target -220 give -44. Within 1 pixel, the request ends.
                        if(Math.abs(t_v - (float)t_targetY) > 1.0f){
                            this.m_velocityTweak.m_value = -(t_v - (float)t_targetY)/5.0f;
                        }else{
                            this.p_ResetScrolling();
                        }
                    }
                }else{
                     bb_std_lang.error("OutOfIndex trying to scroll to a child");
                }
            }
            if(this.m_velocityTweak!=null){
                t_v+=this.m_velocityTweak.m_value;
                // Velocity decays by 5% per update, and the offset may overshoot either end by at
                // most 64 pixels.
                this.m_velocityTweak.m_value*=0.95f;
                t_v = bb_math2.g_Clamp2(t_v,t_min-64.0f,64.0f+t_max);
                // The gel shows the clamped offset; the easing below only changes the value stored
                // for the next update.
                t_ge.m_trans.m_y = t_v;
                // Past an end, the stored overshoot shrinks by 10% per update, and velocity may
                // only point back inward.
                if(t_v>t_max){
                    t_v = (t_v-t_max)*0.9f+t_max;
                    this.m_velocityTweak.m_value = bb_math2.g_Min2(this.m_velocityTweak.m_value,0.0f);
                }
                if(t_v<t_min){
                    t_v = (t_v-t_min)*0.9f+t_min;
                    this.m_velocityTweak.m_value = bb_math2.g_Max2(this.m_velocityTweak.m_value,0.0f);
                    // Reaching the bottom bound ends a scroll-to-bottom request.
                    this.m_scrollingToBottom = false;
                }
                this.m_tweak.m_value = t_v;
            }else{
                // Without momentum, the tweak picks a point between the top (0) and bottom
                // (t_min).
                t_ge.m_trans.m_y = bb_functions.g_Lerp(t_max,t_min,t_v);
            }
            this.m_contentsPos = -t_ge.m_trans.m_y;
        }
        return 0;
    }
}
