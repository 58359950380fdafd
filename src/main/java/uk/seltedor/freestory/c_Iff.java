package uk.seltedor.freestory;

class c_Iff extends c_Branch {
	static c_Iff pool;

	public c_Iff init(){
		super.init();
		return this;
	};

	@Override
	public c_Instantiatable pool() {
		return pool;
	}

	@Override
	public c_Instantiatable fact() {
		return new c_Iff().init();
	}

	@Override
	public int parse(String string) {
		c_Phrase.m_ParseFromBuffer(null, 0);
		// Captures one expression, the condition, and leaves the branch pending in ParseBranch.
		c_Branch theBranch = Lang.as(c_Branch.class, IffInstance.allocate()
				.captureExps(1));
		c_ParseBranch.pendingBranch = theBranch;
		return 0;
	}

	@Override
	public int update2(c_Gel theGel) {
		boolean val = exps[0].asBool();
		boolean isSticking = (val != false);
		// flag 16 records that the true chain ran last
		if (isSticking) {
			if (falseChain != null && (flags & 16) == 0) {
				// The false chain is rearmed only when the condition has just turned true, so it
				// starts fresh next time.
				falseChain.rearm(theGel);
			}
			if (trueChain != null)
				trueChain.pump2(theGel);
			flags |= 16;
		} else {
			if (trueChain != null && (flags & 16) != 0) {
				trueChain.rearm(theGel);
			}
			if (falseChain != null) {
				falseChain.pump2(theGel);
			}
			if ((flags & 8) != 0) {
				// 254 clears bit 1 when flag 8 is set. 239 then clears flag 16.
				flags &= 254;
			}
			flags &= 239;
		}
		return 0;
	}

}
