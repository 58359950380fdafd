/*
 * Reads a sorted-layer definition (name, depth, option string) and registers it on the loading
 * screen's strata. Options are matched as substrings: "HTL" flips the order to high-to-low, "BFC"
 * enables back-face culling and "ATST" enables alpha testing. Order and separators do not matter,
 * so "BFC,ATST" gives low-to-high order with both enabled.
 */
package uk.seltedor.freestory;

class c_SortedLayerHelper implements c_BufferParsable {
    public final c_SortedLayerHelper m_SortedLayerHelper_new() {
        return this;
    }

    @Override
    public final int p_Parse(String line) {
        c_Phrase phrase = c_Phrase.m_ParseFromBuffer(null, 0);
        c_Phrase params = phrase.p_PopTupleContents();
        String nme = params.p_PopString("");
        int dep = params.p_PopInt(0);
        String layeropts = params.p_PopString("");
        boolean lowToHigh = layeropts.indexOf("HTL") == -1;
        boolean backFaceCulling = layeropts.indexOf("BFC") != -1;
        boolean alphaTest = layeropts.indexOf("ATST") != -1;
        c_GScreen.m_loading.m_strata.p_AddSortedLayer(nme, dep, lowToHigh, backFaceCulling, alphaTest);
        params.p_Shelve();
        return 0;
    }
}
