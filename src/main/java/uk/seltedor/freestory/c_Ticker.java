/*
 * Base for tickers. A subclass bids for display through p_Priority and sets m_text before calling
 * p_Activate here. p_Activate clones a template gadget, sizes two elements to the text width plus
 * 100, places it at startPos and attaches it to the shared ticker tape.
 */
package uk.seltedor.freestory;

class c_Ticker {
	String m_text = "";
	int m_showRequests = 0;
	boolean m_active = false;
	c_GGadget m_display = null;
	float m_width = 0.0f;

	public final c_Ticker m_Ticker_new() {
		return this;
	}

	public int p_Priority() {
		return -1;
	}

	public int p_Activate(c_GGadget temp, float startPos) {
		// If fonts are not ready nothing is built, and m_active stays false, so the ticker remains
		// eligible for the next spawn.
		if (c_FontManagerFR.m_Ready()) {
			this.m_display = temp.p_CloneDurable();
			this.m_width = c_FontManagerFR.m_GetFR().p_GetTextWidth(this.m_display.m_text.m_fntsize,
					this.m_text, 0, -1) + 100.0f;
			this.m_active = true;
			this.m_display.m_root.m_trans.m_x = startPos;
			this.m_display.p_SetElementWidth(0, this.m_width);
			this.m_display.p_SetElementWidth(1, this.m_width);
			c_TickerManager.m_tickerTape.p_AddChild2(this.m_display);
			this.m_display.p_SetText(this.m_text);
		}
		return 0;
	}
}
