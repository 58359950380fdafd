/*
 * A doodad that shows exactly one child of its gel, picked by the value of a float tweak. p_Parse
 * reads a category and name, looks the tweak up and appends a pooled copy to the current doodad
 * gel. Imprinting passes the tweak to instances and shelving clears it.
 */
package uk.seltedor.freestory;

class c_Selector extends c_Doodad{
	
	
	static c_Selector m__pool;
	
	
	c_TweakValueFloat tweak = null;
	
	
	public final c_Selector m_Selector_new(){
		super.m_Doodad_new();
		return this;
	}
	
	
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	
	
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_Selector().m_Selector_new();
	}
	
	
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_Selector myInstance = bb_std_lang.as(c_Selector.class,m_instance);
		myInstance.tweak = tweak;
		return 0;
	}
	
	
	@Override
	public final int p_Parse(String buffer){
		c_Selector s = SelectorPool.allocate();
		s.m_flags = c_Language.m_Flags;
		c_Phrase p = c_Phrase.m_ParseFromBuffer(null,0);
		p = p.p_PopTupleContents();
		String cat = p.p_PopString("");
		String tname = p.p_PopString("");
		s.tweak = c_TweakValueFloat.m_Get(cat,tname);
		s.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(s);
		p.p_Shelve();
		return 0;
	}
	
	
	@Override
	public final int p_Shelve(){
		tweak = null;
		super.p_Shelve();
		return 0;
	}
	
	
	@Override
	public final int p_Update2(c_Gel ge){
		if(tweak != null){
			// show only the child whose index equals the tweak value, hide the rest
			int v = (int)tweak.p_Output();
			int i = 0;
			c_InstantiatableNode c = ge.m_child;
			c_InstantiatableNode fc = c;
			// Children form a ring through m_rsib, so the walk stops on returning to the first
			// child.
			while(c != null){
				if(i == v){
					((c_Gel)c).m_flags &= -2;
				}
				else{
					((c_Gel)c).m_flags |= 1;
				}
				i = i + 1;
				c = c.m_rsib;
				if(c == fc){
					break;
				}
			}
		}
		return 0;
	}
}
