/*
 * Constant colour literal, written as "#" followed by colour characters and parsed straight from
 * the current phrase line.
 */
package uk.seltedor.freestory;

class c_EX_Colour extends c_EX_NonInstantiated {
	public c_EX_Colour() {
		m_col=null;
	}
	public final c_EX_Colour m_EX_Colour_new(c_GColour t_c) {
		super.m_EX_NonInstantiated_new();
		// Holds its own new colour object built from t_c, not t_c itself.
		m_col=new c_GColour().m_GColour_new4(t_c);
		return this;
	}
	public final c_EX_Colour m_EX_Colour_new2() {
		super.m_EX_NonInstantiated_new();
		return this;
	}
	@Override
	public final String p_token(){
		return "#";
	}
	static c_EX_Colour m__pool;
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_EX_Colour().m_EX_Colour_new2();
	}
	c_GColour m_col;
	@Override
	public final c_GColour p_AsColour(){
		return m_col;
	}
	@Override
	public final String p_AsString(){
		return m_col.p_ToString2();
	}
	@Override
	public final boolean p_IsConst() {
		return true;
	}
	@Override
	public final c_Expression p_Make(){
		int t_lastChar;
		c_EX_Colour t_result=new c_EX_Colour().m_EX_Colour_new2();
		// Skips the "#" and then scans while m_ValidChar accepts the character or the line ends.
		c_Phrase.m_toke+=p_token().length();
		t_lastChar=c_Phrase.m_toke;
		while(t_lastChar<bb_std_lang.length(c_Phrase.m_line) &&
			c_GColour.m_ValidChar(c_Phrase.m_line[t_lastChar])!=0) {
			t_lastChar+=1;
		}
		// The colour is built from the scanned span of the line, and the parse position moves past
		// it so the next token starts after the literal.
		t_result.m_col=new c_GColour().m_GColour_new2(c_Phrase.m_line,c_Phrase.m_toke,t_lastChar);
		c_Phrase.m_toke=t_lastChar;
		return t_result;
	}
}
