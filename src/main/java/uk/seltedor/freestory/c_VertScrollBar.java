/*
 * Drives a vertical slider. Each update, Update2 lets the user drag the gel this doodad is
 * attached to, keeps its y between m_top and m_top + m_range, and writes that position as a
 * fraction into a float tweak value. The drag state is static and shared by all instances: Update2
 * records the dragged gel in m_tappedGel and the last touch height in m_tappedHeight, and
 * PumpTapped moves m_tappedGel into m_wastapped between frames. Parse builds instances from script
 * parameters and attaches them to the current gel.
 */
package uk.seltedor.freestory;

class c_VertScrollBar extends c_Doodad{
        c_VertScrollBar(){
        }
        public final c_VertScrollBar m_VertScrollBar_new(){
                super.m_Doodad_new();
                return this;
        }
        /**
         * Y of the gel at parse time, which is the lowest allowed y.
         */
        float m_top = 0.0f;
        /**
         * Distance above m_top that the gel may travel, and the divisor for the tweak fraction.
         */
        float m_range = 0.0f;
        static c_VertScrollBar m_tapped;
        static c_Gel m_wastapped;
        static float m_tappedHeight;
        // Remembers last frame's dragged gel so a drag continues while the touch is held
        public static int m_PumpTapped(){
                // Update2 continues a drag only for the gel stored here, so this must run once
                // between frames. Because m_tappedGel is cleared, a drag lasts only while Update2
                // keeps marking the gel with the touch held.
                c_VertScrollBar.m_wastapped = c_VertScrollBar.m_tappedGel;
                c_VertScrollBar.m_tappedGel = null;
                return 0;
        }
        c_TweakValueFloat m_tweak = null;
        @Override
        public final c_Instantiatable p__Pool(){
                return c_VertScrollBar.m__pool;
        }
        @Override
        public final c_Instantiatable p__Fact(){
                return new c_VertScrollBar().m_VertScrollBar_new();
        }
        @Override
        public final int p_ImprintInstance(){
                super.p_ImprintInstance();
                c_VertScrollBar myInstance = bb_std_lang.as(c_VertScrollBar.class,m_instance);
                myInstance.m_top = m_top;
                myInstance.m_range = m_range;
                // Only the reference is assigned, so the instance and this bar point at the same
                // tweak object.
                myInstance.m_tweak = m_tweak;
                return 0;
        }
        @Override
        public final int p_Parse(String word){
                // Parameters are read in this order: tweak category string, tweak name string,
                // then range.
                c_Phrase params = c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
                c_VertScrollBar v = c_Instance89.m_Allocate();
                v.m_flags = c_Language.m_Flags;
                String catName = params.p_PopString("");
                String tweakName = params.p_PopString("");
                v.m_tweak = c_TweakValueFloat.m_Get(catName,tweakName);
                v.m_range = params.p_PopFloat(0.0f);
                // The top is the current gel's y when parsed, so the gel's starting position
                // becomes the 0 end of the tweak.
                v.m_top = c_Doodad.m_gelForDoodads().m_trans.m_y;
                c_Doodad.m_gelForDoodads().p_AppendDoodad(v);
                v.p_ParseCaveats();
                params.p_Shelve();
                return 0;
        }
        static c_Gel m_tappedGel;
        @Override
        public final int p_Update2(c_Gel ge){
                float m = c_GUIInterface.m_Get().p_GetTouchPosition().m_y;
                // While the touch is held, a gel dragged last frame follows the change in touch y
                // since the last frame; otherwise a touch over the gel starts a new drag. Example:
                // m_tappedHeight 100 and touch y 130 add 30 to the gel's y.
                if(bb_touch.g_GTouchDown2(0,0)){
                        if(c_VertScrollBar.m_wastapped == ge){
                                c_VertScrollBar.m_tappedGel = ge;
                                ge.m_trans.m_y += m - c_VertScrollBar.m_tappedHeight;
                                c_VertScrollBar.m_tappedHeight = m;
                        }else{
                                if(ge.p_MouseOver() != 0){
                                        c_VertScrollBar.m_tapped = this;
                                        c_VertScrollBar.m_tappedGel = ge;
                                        c_VertScrollBar.m_tappedHeight = m;
                                }
                        }
                }
                // Clamping and the tweak write run on every update, dragged or not. Example: m_top
                // 50, m_range 200 and y 150 give a tweak value of 0.5, while y 300 is clamped to
                // 250 and gives 1.
                ge.m_trans.m_y = bb_math2.g_Clamp2(ge.m_trans.m_y,m_top,m_top + m_range);
                if(m_tweak != null){
                        m_tweak.m_value = (ge.m_trans.m_y - m_top) / m_range;
                }
                return 0;
        }
        static c_VertScrollBar m__pool;
        @Override
        public final int p_Shelve(){
                // The tweak is cleared before pooling, so a shelved bar holds no tweak.
                this.m_tweak = null;
                super.p_Shelve();
                return 0;
        }
}
