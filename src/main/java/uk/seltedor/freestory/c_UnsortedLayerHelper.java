/*
 * Parses a layer declaration of name, depth and option text and registers an unsorted layer on the
 * loading screen's strata.
 */
package uk.seltedor.freestory;

class c_UnsortedLayerHelper implements c_BufferParsable{
    public final c_UnsortedLayerHelper m_UnsortedLayerHelper_new(){
        return this;
    }
    @Override
    public final int p_Parse(String word){
        c_Phrase params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
        String nme=params.p_PopString("");
        int dep=params.p_PopInt(0);
        String layeropts=params.p_PopString("");
        boolean backFaceCulling;
        // Options are matched as substrings, so "BFC ATST" turns on both back-face culling and
        // alpha testing.
        if(layeropts.indexOf("BFC",0)!=-1){
            backFaceCulling=true;
        }else{
            backFaceCulling=false;
        }
        boolean alphaTest;
        alphaTest=layeropts.indexOf("ATST",0)!=-1;
        c_GScreen.m_loading.m_strata.p_AddUnsortedLayer(nme,dep,backFaceCulling,alphaTest);
        params.p_Shelve();
        return 0;
    }
}
