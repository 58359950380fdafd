/*
 * Lays out a gel's children as a vertical column on every update. For each child that is a
 * GelRect, OffsetChild places it at x 0 and the running y, then returns its height plus m_gapy so
 * OffsetChildren can move on to the next slot. Other children are not moved and take no space.
 * Parse reads the gap and a flag value from the script and attaches the list to the current gel.
 */
package uk.seltedor.freestory;

class c_VerticalList extends c_Doodad{
        c_VerticalList(){
        }
        public final c_VerticalList m_VerticalList_new(){
                super.m_Doodad_new();
                return this;
        }
        @Override
        public final c_Instantiatable p__Pool(){
                return c_VerticalList.m__pool;
        }
        @Override
        public final c_Instantiatable p__Fact(){
                return new c_VerticalList().m_VerticalList_new();
        }
        @Override
        public final int p_ImprintInstance(){
                super.p_ImprintInstance();
                c_VerticalList myInstance = bb_std_lang.as(c_VerticalList.class,m_instance);
                myInstance.m_gapy = this.m_gapy;
                return 0;
        }
        int m_gapy = 0;
        /**
         * Returns 0 for children that are not GelRects, so they add nothing to the running y.
         */
        public final int p_OffsetChild(c_InstantiatableNode c,int y){
                c_GelRect g = bb_std_lang.as(c_GelRect.class,c);
                int h = 0;
                if(g != null){
                        g.m_trans.m_x = 0.0f;
                        g.m_trans.m_y = y;
                        h = g.p_Height() + m_gapy;
                }
                return h;
        }
        // Children form a circular sibling list starting at the first child
        public final int p_OffsetChildren(c_Gel ge){
                // The first child is placed before the loop, then siblings are visited from its
                // right sibling until the walk returns to the first child. Example: gap 4 and
                // heights 10 and 20 put the children at y 4 and y 18, leaving y at 42.
                c_InstantiatableNode c = ge.m_child.m_rsib;
                int y = m_gapy;
                y += this.p_OffsetChild(ge.m_child,y);
                while(c != ge.m_child){
                        y += this.p_OffsetChild(c,y);
                        c = c.m_rsib;
                }
                return 0;
        }
        @Override
        public final int p_Parse(String word){
                c_Phrase.m_ParseFromBuffer(null,0);
                c_VerticalList d = c_Instance76.m_Allocate();
                c_Phrase params = c_Phrase.m_parsed.p_PopTupleContents();
                // The first float is the gap in pixels, truncated to int. A second float above 0
                // keeps the language flags as they are; otherwise bit 2 is added.
                d.m_gapy = (int)params.p_PopFloat(0.0f);
                if(params.p_PopFloat(0.0f) > 0.0f){
                        d.m_flags = c_Language.m_Flags;
                }else{
                        d.m_flags = c_Language.m_Flags | 2;
                }
                c_Doodad.m_gelForDoodads().p_AppendDoodad(d);
                d.p_ParseCaveats();
                params.p_Shelve();
                return 0;
        }
        @Override
        public final int p_Update2(c_Gel ge){
                // A gel with no children is skipped, because OffsetChildren reads the first
                // child's sibling straight away.
                if(ge.m_child != null){
                        this.p_OffsetChildren(ge);
                }
                return 0;
        }
        static c_VerticalList m__pool;
}
