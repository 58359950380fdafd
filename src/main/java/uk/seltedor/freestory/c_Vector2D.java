/*
 * Holds a mutable 2D float point; m_Vector2D_new sets both coordinates and returns the same object
 * so calls can be chained.
 */
package uk.seltedor.freestory;

class c_Vector2D{
        c_Vector2D(){
        }
        public final c_Vector2D m_Vector2D_new(float tx,float ty){
                m_x = tx;
                m_y = ty;
                return this;
        }
        float m_x = 0.0f;
        float m_y = 0.0f;
}
