/*
 * Holds all ticker state in statics. The constructor records itself as the instance, activates the
 * Ticker shell, and creates two alternating message templates and the tape that displayed tickers
 * are attached to. m_Spawn scans m_tickerList for inactive tickers and picks the one with the
 * highest p_Priority above -1. It activates that ticker with the next template and advances the
 * template index cyclically.
 */
package uk.seltedor.freestory;

class c_TickerManager {
	static c_TickerManager m_instance;
	static c_List12 m_tickerList;
	static c_GGadget m_tickerTape;
	static c_GGadget[] m_tickerTemplate;
	static int m_nextTickerTemplate;

	public final c_TickerManager m_TickerManager_new() {
		c_TickerManager.m_instance = this;
		c_GShell.m_SetActive("Ticker", "ticker", false, true);
		// m_tickerTemplate must already hold an array of length at least 2 before this constructor
		// runs.
		c_TickerManager.m_tickerTemplate[0] = c_GGadget.m_CreateDurable2("Ticker", "Ticker1", 0, 0);
		c_TickerManager.m_tickerTemplate[1] = c_GGadget.m_CreateDurable2("Ticker", "Ticker2", 0, 0);
		c_TickerManager.m_nextTickerTemplate = 0;
		c_TickerManager.m_tickerTape = c_GGadget.m_CreateDurable2("Ticker", "TickerTape", 0, 0);
		return this;
	}

	public static c_Ticker m_Spawn(float startPos) {
		bb_disclog.g_DiscLog("Trying to spawn ticker...");
		c_Ticker spawn = null;
		int bestPriority = -1;
		// Calling p_Priority on a qualifying subclass increments its m_showRequests, so every
		// spawn attempt raises the bids of tickers that keep qualifying. Because the comparison is
		// strict, ties go to the earlier list entry, and a bid of -1 never wins.
		for (c_Node33 node = c_TickerManager.m_tickerList.p_FirstNode(); node != null; node = node.p_NextNode()) {
			c_Ticker ticker = node.p_Value();
			if (!ticker.m_active) {
				int priority = ticker.p_Priority();
				if (priority > bestPriority) {
					bestPriority = priority;
					spawn = ticker;
				}
			}
		}
		if (spawn != null) {
			bb_disclog.g_DiscLog("Found a ticker to spawn!");
			spawn.p_Activate(c_TickerManager.m_tickerTemplate[c_TickerManager.m_nextTickerTemplate], startPos);
			bb_disclog.g_DiscLog(spawn.m_text);
			c_TickerManager.m_nextTickerTemplate += 1;
			// With two templates the index runs 0, 1, 0, 1, so consecutive tickers alternate
			// gadgets.
			if (c_TickerManager.m_nextTickerTemplate == bb_std_lang.length(c_TickerManager.m_tickerTemplate)) {
				c_TickerManager.m_nextTickerTemplate = 0;
			}
		}
		return spawn;
	}
}
