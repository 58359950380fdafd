/*
 * Asks a probe at an (x, y) position, given by two tuple operands, what it touches. The c_Probe is
 * allocated on the first AsBool or AsString call and freed on Shelve; each read reports the
 * contact recorded since the previous read, clears it, then moves the probe to the current
 * coordinates.
 */
package uk.seltedor.freestory;

class c_EX_Probe extends c_ExpressionWithTuple{
	c_Probe m_probe=null;
	public final c_EX_Probe m_EX_Probe_new(){
		super.m_ExpressionWithTuple_new();
		return this;
	}
	static c_EX_Probe m__pool;
	static c_EX_Probe m_inst;

	@Override
	public final String p_token(){
		return "probe(";
	}

	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}

	@Override
	public final c_Instantiatable p__Fact(){
		return new c_EX_Probe().m_EX_Probe_new();
	}

	@Override
	public final boolean p_AsBool(){
		// Example: the first call finds no probe, allocates one and returns false; a later call
		// returns true only if m_contact has become non-empty in between.
		boolean t_result=false;
		if(m_probe!=null){
			if(m_probe.m_contact.compareTo("")!=0){
				t_result=true;
			}else{
				t_result=false;
			}
			m_probe.m_contact="";
		}else{
			m_probe=c_Probe.m_Allocate();
		}
		m_probe.m_x=m_children[0].p_AsFloat();
		m_probe.m_y=m_children[1].p_AsFloat();
		return t_result;
	}

	@Override
	public final String p_AsString(){
		String t_result="";
		if(m_probe!=null){
			t_result=bb_gel.g_UnHashRef(m_probe.m_contact);
			m_probe.m_contact="";
		}else{
			m_probe=c_Probe.m_Allocate();
		}
		m_probe.m_x=m_children[0].p_AsFloat();
		m_probe.m_y=m_children[1].p_AsFloat();
		return t_result;
	}

	@Override
	public final float p_AsFloat(){
		return bb_numberparser.g_TryStrToFloat(this.p_AsString());
	}

	@Override
	public final c_Expression p_Make(){
		// One less than the token length, so the cursor stops on the "(" of "probe(" for the tuple
		// request.
		c_Phrase.m_toke += this.p_token().length()-1;
		c_Phrase.m_RequestTuple();
		return c_Instance194.m_Allocate();
	}

	@Override
	public final int p_Shelve(){
		if(m_probe!=null){
			m_probe.p_Free();
			m_probe=null;
		}
		super.p_Shelve();
		return 0;
	}

	@Override
	public final int p_ParamsAfter(){
		return 2;
	}

	@Override
	public final int p_Bake2(final c_PooledNode2 t_e){
		return 0;
	}

	@Override
	public final float p_Compare7(final c_Expression t_with){
		// Before any AsBool or AsString call there is no probe, so AsString makes it and the contact
		// counts as empty. Unlike those, it does not clear the contact.
		String t_contact=m_probe!=null ? bb_gel.g_UnHashRef(m_probe.m_contact) : p_AsString();
		return t_contact.compareTo(t_with.p_AsString());
	}

}
