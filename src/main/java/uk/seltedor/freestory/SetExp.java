/*
 * A doodad that, on each update, puts its single expression into slot expIndex of a target doodad.
 * p_Parse reads a gel reference, a doodad reference (hashed), the slot index and the expression.
 * For "Self" it first searches the current gel's doodad, otherwise the first match among gels with
 * that reference on the loading screen. p_ResolveLinks swaps the parsed target for its instance
 * counterpart.
 */
package uk.seltedor.freestory;

class c_SetExp extends c_Doodad{
	
	
	static c_SetExp m__pool;
	
	
	c_Doodad target = null;


	int expIndex = 0;
	
	
	public final c_SetExp m_SetExp_new(){
		super.m_Doodad_new();
		return this;
	}
	
	
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	
	
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_SetExp().m_SetExp_new();
	}
	
	
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_SetExp myInstance = bb_std_lang.as(c_SetExp.class,m_instance);
		myInstance.target = target;
		myInstance.expIndex = expIndex;
		return 0;
	}
	
	
	@Override
	public final int p_ResolveLinks(){
		super.p_ResolveLinks();
		target = c_Instance42.m_Of(target);
		return 0;
	}
	
	
	@Override
	public final int p_Shelve(){
		target = null;
		super.p_Shelve();
		return 0;
	}
	
	
	@Override
	public final int p_Parse(String buffer){
		c_SetExp s = SetExpPool.allocate();
		s.m_flags = c_Language.m_Flags;
		c_Phrase p = c_Phrase.m_ParseFromBuffer(null,0);
		p = p.p_PopTupleContents();
		c_ListWithIndex2 gels = new c_ListWithIndex2().m_ListWithIndex_new();
		String gname = p.p_PopString("");
		String slname = bb_gel.g_HashRef(p.p_PopString(""));
		// "Self" is tried first, and the gel search below runs only if that finds nothing.
		if(gname.compareTo("Self") == 0 && c_Doodad.m_gelForDoodads().m_doodad != null){
			s.target = c_Doodad.m_gelForDoodads().m_doodad.p_Find3(slname);
		}
		if(s.target == null){
			c_GScreen.m_loading.p_GetGraphicalElements(gels,gname);
			c_Node30 c = gels.p_FirstNode();
			// With no gel found, the loop below logs a second error and returns.
			if(c == null){
				bb_disclog.g_DiscLog("ERROR: setexp: can't find a gel with ref " + gname);
			}
			while(s.target == null){
				if(c == null){
					bb_disclog.g_DiscLog("ERROR: setexp: can't find a doodad with ref " + slname);
					// Returning here skips appending, so a doodad with no target never reaches
					// p_Update2.
					return 0;
				}
				if(c.p_Value().m_doodad != null){
					s.target = c.p_Value().m_doodad.p_Find3(slname);
				}
				c = c.p_NextNode();
			}
		}
		// The index and expression must follow the two reference strings in that order.
		s.expIndex = p.p_PopInt(0);
		s.m_exps = new c_Expression[1];
		s.m_exps[0] = p.p_PopParameter(null);
		c_Doodad.m_gelForDoodads().p_AppendDoodad(s);
		return 0;
	}
	
	
	@Override
	public final int p_Update2(c_Gel ge){
		// The replacement is applied again on every update.
		target.p_ReplaceExp(expIndex,m_exps[0]);
		return 0;
	}
}
