/*
 * Mouse-over branch: each update pumps the true chain while the gel is under the mouse and the
 * false chain otherwise, re-arming the opposite chain.
 */
package uk.seltedor.freestory;

// Triggers on mouseover. Contains two linked lists, one for mouse-over, one
// for mouse-out.
class c_Over extends c_Branch {
	public c_Over() {
	}
	public final c_Over m_Over_new() {
		super.m_Branch_new();
		return this;
	}

	static c_Over m__pool;

	@Override public final c_Instantiatable p__Pool() {
		return m__pool;
	}

	@Override public final c_Instantiatable p__Fact() {
		return new c_Over().m_Over_new();
	}

	@Override public final int p_Parse( String word) {
		c_Phrase.m_ParseFromBuffer(null,0);
		final c_Over p = bb_std_lang.as(c_Over.class,c_Instance67.m_Allocate().p_CaptureExps(1));
		// c_ParseBranch fills this branch's chains from the following lines.
		c_ParseBranch.m_PendingBranch=p;

		return 0;
	}

	@Override public final int p_Update2( c_Gel ge) {
		if (ge.p_MouseOver()!=0) {
			// Bit 0x10 marks that the mouse was over, so the exit cleanup runs once per exit.
			m_flags |=0x10;
			if (m_trueChain != null) {
				m_trueChain.p_Pump2(ge);
			}
			if (m_falseChain != null) {
				m_falseChain.p_Rearm(ge);
			}
		} else {
			if (m_falseChain != null) {
				m_falseChain.p_Pump2(ge);
			}
			if ((m_flags&0x10)!= 0) {
				if (m_trueChain != null) {
					m_trueChain.p_Rearm(ge);
				}
				m_flags &= ~0x10;
				if ((m_flags&8)!= 0) {
					// Keeps bits 1 to 7, clearing bit 0 and any higher bits.
					m_flags &= 0xfe;
				}
			}
		}
		return 0;
	}
}
