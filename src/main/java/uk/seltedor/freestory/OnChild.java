/*
 * Doodad that forwards its chained action to one child of the gel it runs on. p_Parse attaches a
 * new instance to the current doodad gel and stores the child reference; p_Pump2 resolves it and
 * pumps the chain with that child.
 */
package uk.seltedor.freestory;

class c_OnChild extends c_Doodad {
	public c_OnChild() {
	}
	String childRef="";
	@Override public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		c_OnChild myInstance = bb_std_lang.as(c_OnChild.class, m_instance);
		// Instances are copies, so the reference must be carried across or they would hold an
		// empty one.
		myInstance.childRef = this.childRef;
		return 0;
	}

	@Override public final c_Instantiatable p__Pool() {
		return m__pool;
	}

	@Override public final c_Instantiatable p__Fact() {
		return new c_OnChild().m_OnChild_new();
	}

	public final c_OnChild m_OnChild_new() {
		super.m_Doodad_new();
		return this;
	}

	static c_OnChild m__pool;

	@Override public final int p_Parse( final String word) {
		// The parsed result is read from c_Phrase.m_parsed below, not from this return value.
		c_Phrase.m_ParseFromBuffer(null, 0);
		final c_OnChild d = c_Instance124.m_Allocate();
		d.m_flags=c_Language.m_Flags;
		c_Doodad.m_gelForDoodads().p_AppendDoodad(d);

		final c_Phrase params = c_Phrase.m_parsed.p_PopTupleContents();
		final String s = params.p_PopString("");
		if (s.length() == 0) {
			// An empty reference means the first child
			d.childRef = "-1";
		} else {
			// Stored hashed, the form p_Find3 receives in p_Pump2.
			d.childRef = bb_gel.g_HashRef(s);
		}
		d.p_ParseCaveats();
		params.p_Shelve();
			

    	return 0;
	}

	@Override public final int p_Pump2( c_Gel ge) {
		c_Gel child;
		// The "-1" sentinel set at parse time selects child 0.
		if (this.childRef.compareTo("-1") == 0) {
			child = ge.p_Child(0);
		} else {
			child = ge.p_Find3(this.childRef);		
		}
		// Pass the found child on to the chained action.
		if (child != null && this.m_chain != null) {
			this.m_chain.p_Pump2(child);
		}
		return 0;
	}

	@Override public final int p_Update2( c_Gel ge){
		return 0;
	}

}
