/*
 * Picks the instance class from the type name in the fifth argument, and for any other type from
 * the id in the first argument. Unmatched ids get a plain bespoke instance with no tutorial step.
 */
package uk.seltedor.freestory;

class c_BespokeParser extends c_BaseParser {
public c_BespokeParser() {
}

public final c_BespokeParser m_BespokeParser_new() {
	super.m_BaseParser_new();
	return this;
}

public final c_BaseInstance p_CreateInst(String[] t_args) {
	// Index 4 is read without a check, so the arguments must have at least five entries.
	String t_type = t_args[4];
	c_BaseInstance t_inst = null;
	if (t_type.compareTo("CH7BS1")==0) {
		t_inst = (new c_CH7BS1Instance()).m_CH7BS1Instance_new(t_args);
	} else if (t_type.compareTo("SwrvHint")==0) {
		t_inst = (new c_SwrvHintInstance()).m_SwrvHintInstance_new(t_args);
	} else if (t_type.compareTo("EndResult")==0) {
		t_inst = (new c_EndResultInstance()).m_EndResultInstance_new(t_args);
	} else if (t_type.compareTo("CH8UPTA")==0) {
		t_inst = (new c_BespokeUptaInstance()).m_BespokeUptaInstance_new(t_args);
	} else if (t_type.compareTo("PAYWALL")==0) {
		t_inst = (new c_BespokePaywallInstance()).m_BespokePaywallInstance_new(t_args);
	} else {
		// Id 51400 gets its own class, and ids 20060 and 20130 get tutorial steps 100 and 110. Ids
		// 10520, 10590 and 10650 all use the set-piece class, which always looks up chance 10520.
		String t_id = t_args[0];
		if (t_id.compareTo("51400")==0) {
			t_inst = (new c_CH5BS1Instance()).m_CH5BS1Instance_new(t_args,-1,false);
		} else if (t_id.compareTo("20060")==0) {
			t_inst = (new c_BespokeInstance()).m_BespokeInstance_new(t_args,100,"",false);
		} else if (t_id.compareTo("20130")==0) {
			t_inst = (new c_BespokeInstance()).m_BespokeInstance_new(t_args,110,"",false);
		} else if (t_id.compareTo("10520")==0) {
			t_inst = (new c_BespokeCH1SetpiecesInstance()).m_BespokeCH1SetpiecesInstance_new(t_args);
		} else if (t_id.compareTo("10590")==0) {
			t_inst = (new c_BespokeCH1SetpiecesInstance()).m_BespokeCH1SetpiecesInstance_new(t_args);
		} else if (t_id.compareTo("10650")==0) {
			t_inst = (new c_BespokeCH1SetpiecesInstance()).m_BespokeCH1SetpiecesInstance_new(t_args);
		} else {
			t_inst = (new c_BespokeInstance()).m_BespokeInstance_new(t_args,-1,"",false);
		}
	}
	return t_inst;
}

}
