/*
 * Displays the shared static countdown message and bids only while it is non-empty.
 */
package uk.seltedor.freestory;

class c_Ticker_Countdown extends c_Ticker {
	/**
	 * Must be non-null before p_Priority runs, because its length is read there.
	 */
	static String m_message;

	public final c_Ticker_Countdown m_Ticker_Countdown_new() {
		super.m_Ticker_new();
		return this;
	}

	@Override
	public final int p_Priority() {
		int result = -1;
		if (c_Ticker_Countdown.m_message.length() == 0) {
		}
		else {
			this.m_showRequests += 1;
			result = this.m_showRequests;
		}
		return result;
	}

	@Override
	public final int p_Activate(c_GGadget temp, float startPos) {
		// Unlike most tickers, this does not reset m_showRequests when shown.
		this.m_text = c_Ticker_Countdown.m_message;
		super.p_Activate(temp, startPos);
		return 0;
	}
}
