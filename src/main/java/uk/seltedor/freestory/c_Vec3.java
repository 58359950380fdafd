/*
 * A mutable three-component float vector that also keeps a shared, growing pool of scratch
 * vectors. The static Tmp, Tmp2 and Tmp3 methods take the next pooled vector through AllocTmp and
 * fill it. The Plus, Minus and Normalize methods put their result in such a scratch vector and
 * leave this vector unchanged. The pool index m__tmp is shared by every caller, so a scratch
 * result stays valid only until SetTmps rewinds the index past it; keep a result by copying it
 * with Set44 or Vec3_new3. Set43, Set44, Scale2, SetScaled and Reciprocate change the vector in
 * place.
 */
package uk.seltedor.freestory;

final class c_Vec3{
        c_Vec3(){
        }
        float m_x = 0.0f;
        float m_y = 0.0f;
        float m_z = 0.0f;
        public final c_Vec3 m_Vec3_new(){
                return this;
        }
        static c_Vec3 m_Zero;
        // Pool of scratch vectors handed out by the Tmp functions
        static c_Vec3[] m__tmps;
        public final c_Vec3 m_Vec3_new3(c_Vec3 v){
                m_x = v.m_x;
                m_y = v.m_y;
                m_z = v.m_z;
                return this;
        }
        public final c_Vec3 m_Vec3_new2(float x_,float y_,float z_){
                m_x = x_;
                m_y = y_;
                m_z = z_;
                return this;
        }
        public final float p_Dot2(c_Vec3 v){
                return m_x * v.m_x + m_y * v.m_y + m_z * v.m_z;
        }
        public final float p_Dot(float x_,float y_,float z_){
                return m_x * x_ + m_y * y_ + m_z * z_;
        }
        // Returns the next scratch vector, doubling the pool when it runs out
        public static c_Vec3 m_AllocTmp(){
                // The counter is bumped before the read, so with the counter at 0 the first vector
                // handed out is slot 1. Example: with 256 slots and the counter at 255, it becomes
                // 256 and equals the length, so the array grows to 512, slots 256 to 511 get fresh
                // vectors, and slot 256 is returned.
                c_Vec3.m__tmp += 1;
                if(c_Vec3.m__tmp == bb_std_lang.length(c_Vec3.m__tmps)){
                        c_Vec3.m__tmps = (c_Vec3[])bb_std_lang.resize(c_Vec3.m__tmps,bb_std_lang.length(c_Vec3.m__tmps) * 2,c_Vec3.class);
                        for(int i = c_Vec3.m__tmp;i < bb_std_lang.length(c_Vec3.m__tmps);i = i + 1){
                                c_Vec3.m__tmps[i] = new c_Vec3().m_Vec3_new();
                        }
                }
                return c_Vec3.m__tmps[c_Vec3.m__tmp];
        }
        /**
         * Builds the starting 256-slot pool. Slot 0 stays null, and it is not reached from the
         * counter's start value of 0 because AllocTmp increments before indexing.
         */
        public static c_Vec3[] m_InitTmps(){
                c_Vec3[] t = new c_Vec3[256];
                for(int i = 1;i < bb_std_lang.length(t);i = i + 1){
                        t[i] = new c_Vec3().m_Vec3_new();
                }
                return t;
        }
        /**
         * Moves the pool counter to n, so the next AllocTmp returns slot n + 1. Scratch vectors
         * handed out beyond n are then overwritten by later Tmp calls. Always returns 0.
         */
        public static int m_SetTmps(int n){
                c_Vec3.m__tmp = n;
                return 0;
        }
        /**
         * Divides by the squared length, not the length, which gives v / |v|^2 with a length of 1
         * / |v|. Example: (2, 0, 0) has l = 4 and becomes (0.5, 0, 0). A zero vector is left
         * unchanged.
         */
        public final void p_Reciprocate(){
                float l = m_x * m_x + m_y * m_y + m_z * m_z;
                if(l != 0.0f){
                        m_x /= l;
                        m_y /= l;
                        m_z /= l;
                }
        }
        public final void p_Set44(c_Vec3 v){
                m_x = v.m_x;
                m_y = v.m_y;
                m_z = v.m_z;
        }
        public final void p_Set43(float x_,float y_,float z_){
                m_x = x_;
                m_y = y_;
                m_z = z_;
        }
        public final void p_Scale2(float s){
                m_x *= s;
                m_y *= s;
                m_z *= s;
        }
        public final void p_SetScaled(c_Vec3 v,float s){
                m_x = v.m_x * s;
                m_y = v.m_y * s;
                m_z = v.m_z * s;
        }
        public static c_Vec3 m_Tmp(){
                // The slot is shared with every other Tmp caller and keeps its old values, so each
                // component is reset to 0.
                c_Vec3 t = c_Vec3.m_AllocTmp();
                t.m_x = 0.0f;
                t.m_y = 0.0f;
                t.m_z = 0.0f;
                return t;
        }
        public static c_Vec3 m_Tmp3(c_Vec3 v){
                c_Vec3 t = c_Vec3.m_AllocTmp();
                t.m_x = v.m_x;
                t.m_y = v.m_y;
                t.m_z = v.m_z;
                return t;
        }
        /**
         * Like the other Plus and Minus forms, this returns a pooled scratch vector and leaves
         * both operands untouched.
         */
        public final c_Vec3 p_Minus3(c_Vec3 v){
                return c_Vec3.m_Tmp2(m_x - v.m_x,m_y - v.m_y,m_z - v.m_z);
        }
        public final float p_Length2(){
                return (float)Math.sqrt((double)(m_x * m_x + m_y * m_y + m_z * m_z));
        }
        public final c_Vec3 p_Plus3(c_Vec3 v){
                return c_Vec3.m_Tmp2(m_x + v.m_x,m_y + v.m_y,m_z + v.m_z);
        }
        public static c_Vec3 m_Tmp2(float x_,float y_,float z_){
                c_Vec3 t = c_Vec3.m_AllocTmp();
                t.m_x = x_;
                t.m_y = y_;
                t.m_z = z_;
                return t;
        }
        public final c_Vec3 p_Minus2(float x_,float y_,float z_){
                return c_Vec3.m_Tmp2(m_x - x_,m_y - y_,m_z - z_);
        }
        /**
         * Divides each component by the length. The unit result is a scratch vector, and this
         * vector keeps its own length.
         */
        public final c_Vec3 p_Normalize(){
                float l = this.p_Length2();
                return c_Vec3.m_Tmp2(m_x / l,m_y / l,m_z / l);
        }
        public final c_Vec3 p_Plus2(float x_,float y_,float z_){
                return c_Vec3.m_Tmp2(m_x + x_,m_y + y_,m_z + z_);
        }
        /**
         * Subtracts the same scalar from every component: (3, 4, 5) minus 1 gives (2, 3, 4).
         */
        public final c_Vec3 p_Minus(float v){
                return c_Vec3.m_Tmp2(m_x - v,m_y - v,m_z - v);
        }
        public final c_Vec3 p_Plus(float v){
                return c_Vec3.m_Tmp2(m_x + v,m_y + v,m_z + v);
        }
        /**
         * Index of the most recently handed-out pool slot. It starts at 0, grows through AllocTmp
         * and is set directly by SetTmps.
         */
        static int m__tmp;
}
