/*
 * A render packet that, when drawn, gives its illumination map and offset to its model buffer and
 * clears the buffer's skin model.
 */
package uk.seltedor.freestory;

class c_SetIlluminationMapPacket extends c_RenderPacket{
	
	
	static c_SetIlluminationMapPacket m_pool;
	
	
	int m_illuminationoffset = 0;
	
	
	c_ModelBuffer m_buffer = null;
	
	
	c_IlluminationMap m_lighting = null;
	
	
	public final c_SetIlluminationMapPacket m_SetIlluminationMapPacket_new(){
		super.m_RenderPacket_new();
		return this;
	}
	
	
	@Override
	public final int p_Draw(){
		m_buffer.m_lighting = m_lighting;
		m_buffer.m_illuminationoffset = m_illuminationoffset;
		m_buffer.m_skinModel = null;
		// After drawing, the packet holds no map until one is set again.
		m_lighting = null;
		return 0;
	}
}
