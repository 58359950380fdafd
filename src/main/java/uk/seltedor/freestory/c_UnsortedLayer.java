/*
 * Render layer that draws its packets in the order they were added, without sorting. AddPacket
 * appends to a growable array, Draw replays every stored packet under the layer's culling and
 * alpha-test settings, and Flush empties it by resetting the count only.
 */
package uk.seltedor.freestory;

class c_UnsortedLayer extends c_Layer{
    int m_packetCount = 0;
    c_RenderPacket[] m_packets = new c_RenderPacket[100];
    int m_arraySize = 100;
    static c_UnsortedLayer m_pool;
    public final c_UnsortedLayer m_UnsortedLayer_new(){
        super.m_Layer_new();
        return this;
    }
    @Override
    public final int p_Flush(){
        this.m_packetCount=0;
        return 0;
    }
    @Override
    public final int p_Draw(){
        // Render state is only set when there is something to draw.
        if(this.m_packetCount!=0){
            bb_graphics.g_BackFaceCulling(this.m_backFaceCulling);
            bb_graphics.g_AlphaTest(this.m_alphaTest);
            for(int i=0;i<this.m_packetCount;i=i+1){
                this.m_packets[i].p_Draw();
            }
        }
        return 0;
    }
    @Override
    public final int p_DrawLastPacket(){
        bb_graphics.g_PushMatrix();
        if(this.m_packetCount>0){
            this.m_packets[this.m_packetCount-1].p_Draw();
        }
        bb_graphics.g_PopMatrix();
        return 0;
    }
    @Override
    public final int p_AddPacket(c_RenderPacket rp){
        // Grows in steps of 100: the 101st packet resizes the array to 200.
        if(this.m_packetCount>=this.m_arraySize){
            this.m_packets=(c_RenderPacket[])bb_std_lang.resize(this.m_packets,this.m_arraySize+100,c_RenderPacket.class);
            this.m_arraySize+=100;
        }
        this.m_packets[this.m_packetCount]=rp;
        this.m_packetCount+=1;
        return 0;
    }
    @Override
    public final c_Layer p_TempClone2(){
        // The clone copies only the render settings, not the packets.
        c_UnsortedLayer clone=c_ScratchPool30.m_Allocate();
        clone.m_backFaceCulling=this.m_backFaceCulling;
        clone.m_alphaTest=this.m_alphaTest;
        return (c_Layer)clone;
    }
}
