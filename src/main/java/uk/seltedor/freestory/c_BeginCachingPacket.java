/*
 * Render packet that, when drawn, starts render caching, stores the returned start index on its
 * static gel, then drops the reference.
 */
package uk.seltedor.freestory;

class c_BeginCachingPacket extends c_RenderPacket {
	static c_BeginCachingPacket m_pool;
	c_GelStatic m_GelStaticRef;

public c_BeginCachingPacket() {
	m_GelStaticRef = null;
}

public final c_BeginCachingPacket m_BeginCachingPacket_new() {
	super.m_RenderPacket_new();
	return this;
}

public final int p_Draw() {
	m_GelStaticRef.m_startCacheIndex = bb_graphics.g_BeginRenderCaching();
	m_GelStaticRef = null;
	return 0;
}

}
