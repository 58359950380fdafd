/*
 * Render layer that collects packets and sorts them when drawn. Packets pile up through
 * p_AddPacket until p_Flush clears them. p_Draw sets culling and alpha-test state, sorts in this
 * layer's direction and draws each packet in the sorted order.
 */
package uk.seltedor.freestory;

class c_SortedLayer extends c_Layer {
    static c_SortedLayer m_pool;

    boolean lowToHigh = true;
    c_RenderPacketList packets = new c_RenderPacketList().m_RenderPacketList_new();

    public final c_SortedLayer m_SortedLayer_new() {
        super.m_Layer_new();
        return this;
    }

    @Override
    public final int p_AddPacket(c_RenderPacket renderPacket) {
        // New packets go to the front, so before sorting the list holds them in reverse arrival
        // order.
        packets.p_AddFirst4(renderPacket);
        return 0;
    }

    @Override
    public final int p_Draw() {
        // An empty layer returns without touching culling or alpha-test state.
        if (!packets.p_IsEmpty()) {
            bb_graphics.g_BackFaceCulling(m_backFaceCulling);
            bb_graphics.g_AlphaTest(m_alphaTest);
            // The direction flag is static and shared by all packet lists, so it is set from this
            // layer just before its own sort.
            c_RenderPacketList.m_lowToHigh = lowToHigh;
            packets.p_Sort2(1);
            for (c_Node88 node = packets.p_FirstNode(); node != null; node = node.p_NextNode()) {
                node.p_Value().p_Draw();
            }
        }
        return 0;
    }

    @Override
    public final c_Layer p_TempClone2() {
        // The clone comes from a scratch pool and copies only settings; it starts with its own
        // packet list, not this layer's packets.
        c_SortedLayer l = c_ScratchPool25.m_Allocate();
        l.lowToHigh = lowToHigh;
        l.m_backFaceCulling = m_backFaceCulling;
        l.m_alphaTest = m_alphaTest;
        return l;
    }

    @Override
    public final int p_Flush() {
        // Draw never empties the list, so packets are redrawn every frame until this runs.
        packets.p_Clear();
        return 0;
    }
}
