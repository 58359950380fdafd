/*
 * Conditional branch node. Parsing allocates a branch, captures one expression into it and leaves
 * it as the pending branch. Each update reads that expression as a boolean and pumps either the
 * true or the false chain. When the outcome flips, the chain that was running is rearmed before
 * the other one is pumped.
 */
package uk.seltedor.freestory;

class c_Iff extends c_Branch {
	static c_Iff m__pool;

	public c_Iff m_Iff_new(){
		super.m_Branch_new();
		return this;
	};

	@Override
	public c_Instantiatable p__Pool() {
		return m__pool;
	}

	@Override
	public c_Instantiatable p__Fact() {
		return new c_Iff().m_Iff_new();
	}

	@Override
	public int p_Parse(String string) {
		c_Phrase.m_ParseFromBuffer(null, 0);
		c_Branch theBranch = bb_std_lang.as(c_Branch.class, IffInstance.allocate()
				.p_CaptureExps(1));
		c_ParseBranch.m_PendingBranch = theBranch;
		return 0;
	}

	@Override
	public int p_Update2(c_Gel theGel) {
		boolean val = m_exps[0].p_AsBool();
		boolean isSticking = (val != false);
		// flag 16 records that the true chain ran last
		if (isSticking) {
			if (m_falseChain != null && (m_flags & 16) == 0) {
				m_falseChain.p_Rearm(theGel);
			}
			if (m_trueChain != null)
				m_trueChain.p_Pump2(theGel);
			m_flags |= 16;
		} else {
			if (m_trueChain != null && (m_flags & 16) != 0) {
				m_trueChain.p_Rearm(theGel);
			}
			if (m_falseChain != null) {
				m_falseChain.p_Pump2(theGel);
			}
			// With flag 8 set, a false result also clears flag 1.
			if ((m_flags & 8) != 0) {
				m_flags &= 254;
			}
			m_flags &= 239;
		}
		return 0;
	}

}
