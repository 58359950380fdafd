/*
 * Parses twk(first,second) references into expressions bound to a tweak value found by those two
 * names. It reads straight from the shared line and cursor in c_Phrase. The runtime type of the
 * value found picks the expression class: float, colour (whole or one channel through a suffix),
 * string or float range.
 */
package uk.seltedor.freestory;

class c_EX_Tweak extends c_EX_NonInstantiated{
	static c_EX_Tweak m__pool;
	static c_EX_Tweak m_inst;
	public final c_EX_Tweak m_EX_Tweak_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	public final String p_token(){
		return "twk(";
	}
	public c_Instantiatable p__Pool(){
		return m__pool;
	}
	public c_Instantiatable p__Fact(){
		return (new c_EX_Tweak().m_EX_Tweak_new());
	}
	public final c_Expression p_Make(){
		c_Expression t_e=null;
		c_Phrase.m_toke += p_token().length();
		// Finds the comma (44) and the closing bracket (41) from the cursor. The text between them
		// gives the two lookup names, so twk(ui,speed) yields "ui" and "speed".
		int t_dot=c_Phrase.m_Find(44,c_Phrase.m_toke);
		int t_bracket=c_Phrase.m_Find(41,c_Phrase.m_toke);
		c_TweakValue t_twk=c_TweakValue.m_Get(bb_std_lang.fromCharsRange(c_Phrase.m_line,c_Phrase.m_toke,t_dot),bb_std_lang.fromCharsRange(c_Phrase.m_line,t_dot+1,t_bracket));
		// Puts the cursor just after the closing bracket so that a suffix, if there is one, is
		// read next.
		c_Phrase.m_toke=t_bracket+1;
		c_TweakValueFloat t_tvf=(c_TweakValueFloat)bb_std_lang.as(c_TweakValueFloat.class,t_twk);
		if(t_tvf!=null){
			t_e=(new c_EX_TempFloatTweak().m_EX_TempFloatTweak_new(t_tvf));
		}else{
			c_TweakValueColour t_tvc=(c_TweakValueColour)bb_std_lang.as(c_TweakValueColour.class,t_twk);
			if(t_tvc!=null){
				// A colour may be followed by a dot and one letter. The bound check makes sure a
				// character exists after the dot before it is read. The cursor steps over both,
				// and r (114), g (103), b (98) or a (97) picks a single-channel expression.
				if(c_Phrase.m_toke+1<bb_std_lang.length(c_Phrase.m_line) && c_Phrase.m_line[c_Phrase.m_toke]=='.'){
					c_Phrase.m_toke += 1;
					int t_c=c_Phrase.m_line[c_Phrase.m_toke];
					c_Phrase.m_toke += 1;
					int t_1=t_c;
					if(t_1==114){
						t_e=(new c_EX_ColourTweakR().m_EX_ColourTweakR_new(t_tvc));
						return t_e;
					}else if(t_1==103){
						t_e=(new c_EX_ColourTweakG().m_EX_ColourTweakG_new(t_tvc));
						return t_e;
					}else if(t_1==98){
						t_e=(new c_EX_ColourTweakB().m_EX_ColourTweakB_new(t_tvc));
						return t_e;
					}else if(t_1==97){
						t_e=(new c_EX_ColourTweakA().m_EX_ColourTweakA_new(t_tvc));
						return t_e;
					}
				}
				// With no suffix, or with an unknown letter after the dot, the whole colour is
				// used. In the second case the dot and the letter have still been consumed.
				t_e=(new c_EX_TempColourTweak().m_EX_TempColourTweak_new(t_tvc));
			}else{
				c_TweakValueString t_tvs=(c_TweakValueString)bb_std_lang.as(c_TweakValueString.class,t_twk);
				if(t_tvs!=null){
					t_e=(new c_EX_TempStringTweak().m_EX_TempStringTweak_new(t_tvs));
				}else{
					c_TweakValueFloatRange t_tvfr=(c_TweakValueFloatRange)bb_std_lang.as(c_TweakValueFloatRange.class,t_twk);
					// The range expression is allocated first and bound to the value afterwards.
					// If none of the four types matches, t_e stays null and null is returned.
					if(t_tvfr!=null){
						c_EX_FloatTweakRange t_range=c_Instance169.m_Allocate();
						t_e=t_range;
						t_range.m_tvfr=t_tvfr;
					}
				}
			}
		}
		return t_e;
	}
	public final boolean p_Complete(){
		return true;
	}
}
