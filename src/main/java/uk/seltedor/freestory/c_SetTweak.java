/*
 * Doodad that writes a fixed value into a tweak value on each update. Parse reads a category and a
 * name, looks up the tweak, then pops a float for float tweaks or a string for string and colour
 * tweaks. Update2 writes the stored value into whichever of those three kinds the tweak is. Shelve
 * clears the tweak reference so a pooled object no longer holds it.
 */
package uk.seltedor.freestory;

class c_SetTweak extends c_Doodad {
	float m_value_float;
	String m_value_string;
	c_TweakValue m_tweak;
	public final c_SetTweak m_SetTweak_new() {
		super.m_Doodad_new();
		return this;
	}
	c_SetTweak() {
		m_value_float=0.0f;
		m_value_string="";
		m_tweak=null;
	}
	static c_SetTweak m__pool;
	@Override
	public final c_Instantiatable p__Pool() {
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact() {
		return (new c_SetTweak().m_SetTweak_new());
	}
	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		c_SetTweak t_myInstance=bb_std_lang.as(c_SetTweak.class,this.m_instance);
		t_myInstance.m_value_float=this.m_value_float;
		t_myInstance.m_value_string=this.m_value_string;
		t_myInstance.m_tweak=this.m_tweak;
		return 0;
	}
	@Override
	public final int p_Shelve() {
		super.p_Shelve();
		m_tweak=null;
		return 0;
	}
	@Override
	public final int p_Parse(String t_word) {
		c_SetTweak t_s=c_Instance78.m_Allocate();
		t_s.m_flags=c_Language.m_Flags;
		m_gelForDoodads().p_AppendDoodad(t_s);
		c_Phrase t_params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		String t_cat=t_params.p_PopString("");
		String t_tname=t_params.p_PopString("");
		// The tweak's kind decides how many more parameters are read: one float, one string, or
		// none for any other kind.
		t_s.m_tweak=c_TweakValue.m_Get(t_cat,t_tname);
		if(bb_std_lang.as(c_TweakValueFloat.class,t_s.m_tweak)!=null){
			t_s.m_value_float=t_params.p_PopFloat(0.0f);
		}else{
			if(bb_std_lang.as(c_TweakValueString.class,t_s.m_tweak)!=null || bb_std_lang.as(c_TweakValueColour.class,t_s.m_tweak)!=null){
				t_s.m_value_string=t_params.p_PopString("");
			}
		}
		t_s.p_ParseCaveats();
		t_params.p_Shelve();
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel t_ge) {
		// A null tweak, or one of an unhandled kind, makes the update a no-op.
		if(m_tweak!=null){
			if(bb_std_lang.as(c_TweakValueFloat.class,m_tweak)!=null){
				bb_std_lang.as(c_TweakValueFloat.class,m_tweak).m_value=m_value_float;
			}else{
				if(bb_std_lang.as(c_TweakValueString.class,m_tweak)!=null){
					bb_std_lang.as(c_TweakValueString.class,m_tweak).m_value=m_value_string;
				}else{
					if(bb_std_lang.as(c_TweakValueColour.class,m_tweak)!=null){
						// A colour tweak re-parses its colour from the stored string on every
						// update.
						bb_std_lang.as(c_TweakValueColour.class,m_tweak).m_col.p_SetFromString(m_value_string);
					}
				}
			}
		}
		return 0;
	}
}
