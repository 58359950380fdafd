/*
 * Consumes a command's tuple from the buffer using the stored parse type and keeps nothing from
 * it.
 */
package uk.seltedor.freestory;

class c_VarHelper extends c_SceneFactory implements c_BufferParsable{
    int m_type = 0;
    public final c_VarHelper m_VarHelper_new(int type){
        super.m_SceneFactory_new();
        this.m_type=type;
        return this;
    }
    /**
     * Leaves the parse type at 0.
     */
    public final c_VarHelper m_VarHelper_new2(){
        super.m_SceneFactory_new();
        return this;
    }
    @Override
    public final int p_Parse(String word){
        c_Phrase.m_ParseFromBuffer(null,this.m_type).p_PopTupleContents().p_Shelve();
        return 0;
    }
}
