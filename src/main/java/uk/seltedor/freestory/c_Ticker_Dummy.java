/*
 * Ticker with fixed text given at construction. It always bids 0, so m_Spawn picks it only when no
 * inactive ticker bids higher.
 */
package uk.seltedor.freestory;

class c_Ticker_Dummy extends c_Ticker {
	public final c_Ticker_Dummy m_Ticker_Dummy_new(String text) {
		super.m_Ticker_new();
		this.m_text = text;
		return this;
	}

	public final c_Ticker_Dummy m_Ticker_Dummy_new2() {
		super.m_Ticker_new();
		return this;
	}

	@Override
	public final int p_Priority() {
		return 0;
	}
}
