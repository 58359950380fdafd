/*
 * Formats the number from child 0 as text, using the pattern string from child 1. After the
 * optional sign letter, each character before the first '.' asks for one integer digit, with
 * zero-padding up to that count. Each character after the '.' asks for one decimal place. Numeric
 * reads re-parse the formatted text, so they return the rounded value.
 */
package uk.seltedor.freestory;

class c_EX_Format extends c_Expression{

	// Constructor
	public final c_EX_Format m_EX_Format_new(){
		super.m_Expression_new();
		return this;
	}
	static c_EX_Format m_inst;

	public final String p_token(){
		return "fmt(";
	}
	@Override public final c_Instantiatable p__Pool(){
		return c_EX_Format.m__pool;
	}
	@Override public final c_Instantiatable p__Fact(){
		return new c_EX_Format().m_EX_Format_new();
	}
	public final String p_AsString(){
		float value=m_children[0].p_AsFloat();
		String fmt=m_children[1].p_AsString();
		int n=0;
		boolean shouldSign=true;
		boolean positiveSign=false;
		boolean alsoZeroSign=false;
		int ipos=0;
		// optional leading sign mode: 'P', 'U' or 'Z'
		int token=(int)fmt.charAt(n);
		// The codes 80, 85 and 90 are the letters P, U and Z. 'P' adds '+' to positive numbers,
		// 'U' drops the '-' from negative numbers while still printing their magnitude, and 'Z'
		// also puts '+' on zero.
		if(token==80){
			positiveSign=true;
			n+=1;
		}else{
			if(token==85){
				shouldSign=false;
				n+=1;
			}else{
				if(token==90){
					positiveSign=true;
					alsoZeroSign=true;
					n+=1;
				}
			}
		}
		c_StringStack t_buf=new c_StringStack().m_StringStack_new2();
		if(value> 0.0f){
			if(positiveSign){
				t_buf.p_Push28("+");
			}
		}else{
			if(value< 0.0f){
				if(shouldSign){
					t_buf.p_Push28("-");
				}
				value=-value;
			}else{
				if(alsoZeroSign){
					t_buf.p_Push28("+");
				}
			}
		}
		// Counts the pattern characters before the first '.' (code 46) into ipos. It leaves n just
		// past the dot, so the characters remaining after it become spos.
		while(n<fmt.length()){
			n+=1;
			if(fmt.charAt(n-1)==46){
				break;
			}
			ipos+=1;
		}
		int spos=fmt.length()-n;
		int d=0;
		float m=1.0f;
		// Finds d, the number of integer digits. For example, 3.14 gives d=1 and m=1 after the
		// division below. A value below 1 gives d=0, so no integer digit is printed unless the
		// pattern pads one.
		while(m<=value){
			m*=10.0f;
			d+=1;
		}
		m/=10.0f;
		while(ipos>d){
			t_buf.p_Push28("0");
			ipos+=-1;
		}
		// Worked trace for the value -3.14159 with pattern "00.00": a '-' is pushed, then one
		// padding "0", then the digit 3. The decimals then give 1 and 4, and the result is
		// "-03.14".
		while(d>0){
			int ch=(int)(value/m);
			t_buf.p_Push28(m_digitstrings[ch]);
			value-=(float)(ch)*m;
			m/=10.0f;
			d+=-1;
		}
		if(spos>0){
			t_buf.p_Push28(".");
			while(spos>0){
				if(spos==1){
					// Half a unit of the last place is added only before the final decimal digit,
					// which rounds that digit. For example, 0.04159 becomes 0.04659 and prints 4.
					value+=m/2.0f;
				}
				int ch2=(int)(value/m);
				t_buf.p_Push28(m_digitstrings[ch2]);
				value-=(float)(ch2)*m;
				m/=10.0f;
				spos+=-1;
			}
		}
		return t_buf.p_Join("");
	}
	public final float p_AsFloat(){
		return bb_numberparser.g_TryStrToFloat(p_AsString());
	}
	public final boolean p_AsBool(){
		return p_AsFloat()!=0.0f;
	}
	public final c_Expression p_Make(){
		// The parser cursor moves one character less than the token length.
		c_Phrase.m_toke=c_Phrase.m_toke+p_token().length()-1;
		return c_Instance180.m_Allocate();
	}
	public final int p_ParamsAfter(){
		return 2;
	}
	public final boolean p_IsConst(){
		// The node is constant only when both children are present and both are constant.
		return p_Complete() ? m_children[0].p_IsConst() && m_children[1].p_IsConst() : false;
	}
	public final c_Expression p_Evaluate(){
		return new c_EX_String().m_EX_String_new(p_AsString());
	}
	static String[] m_digitstrings;
	static c_EX_Format m__pool;
}
