/*
 * Reports whether a named downloadable image is ready. The single child after the token supplies
 * the name, which is looked up with c_DownloadImageManager.m_GetDefinition.
 */
package uk.seltedor.freestory;

class c_EX_ImageDownloaded extends c_ExpressionWithTuple {
	public c_EX_ImageDownloaded() {
	}

	public final c_EX_ImageDownloaded m_EX_ImageDownloaded_new() {
		super.m_ExpressionWithTuple_new();
		return this;
	}

	public final String p_token() {
		return "imgdownloaded";
	}

	static c_EX_ImageDownloaded m__pool;

	public final c_Instantiatable p__Pool() {
		return m__pool;
	}

	public final c_Instantiatable p__Fact() {
		return new c_EX_ImageDownloaded().m_EX_ImageDownloaded_new();
	}

	/**
	 * Yields 1 only when a definition exists and reports itself available; an unknown name, which
	 * gives a null definition, yields 0.
	 */
	public final float p_AsFloat() {
		final c_DownloadImageDefinition def = c_DownloadImageManager
				.m_GetDefinition(m_children[0].p_AsString());
		return (def != null && def.p_Available()) ? 1.0f : 0.0f;
	}

	public final boolean p_AsBool() {
		return (int) p_AsFloat() == 1;
	}

	public final c_Expression p_Make() {
		// Consumes the token and then asks c_Phrase for a tuple before allocating the node.
		c_Phrase.m_toke += p_token().length();
		c_Phrase.m_RequestTuple();
		return c_Instance195.m_Allocate();
	}

	public final int p_ParamsAfter() {
		return 1;
	}

	/**
	 * Does nothing and returns 0.
	 */
	public final int p_Bake2(final c_PooledNode2 e) {
		return 0;
	}

	static c_EX_ImageDownloaded m_inst;
}
