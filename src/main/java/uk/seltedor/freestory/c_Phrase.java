package uk.seltedor.freestory;

/**
 * A phrase is a pooled list of expressions. The static side parses one script line: the rest of
 * the parse buffer's line is expanded into m_line, cut into expressions (words first, then quoted
 * text, $variables, numbers and bare text), and the expressions are collapsed pass by pass until
 * nothing changes. The result is left in m_parsed.
 */
class c_Phrase extends c_PooledList{
	static c_StringMap14 m_words;
	static int[] m_line;
	static int m_toke;
	static int m_length;
	static int m_flags;
	static c_Phrase m_parsed;
	static boolean m_multiPhrase;
	static int m_makeTuple;
	static boolean m_phraseChanged;
	static int m_nestDepth;
	static int m_stringAsBoolConvention;
	static c_EX_Tuple m_emptyTuple;
	static c_Phrase m__pool;
	public final c_Phrase m_Phrase_new(){
		super.m_PooledList_new();
		return this;
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return (new c_Phrase().m_Phrase_new());
	}
	/**
	 * The expressions still held are shelved along with the list.
	 */
	public final int p_Shelve(){
		for(c_PooledNode2 t_n=p_FirstNode();t_n!=null;t_n=t_n.p_NextNode()){
			t_n.p_Value().p_Shelve();
		}
		super.p_Shelve();
		return 0;
	}
	/**
	 * The first expression, left in place; null when the phrase is empty.
	 */
	public final c_Expression p_GetParameter(){
		c_PooledNode2 t_n=p_FirstNode();
		if(t_n==null){
			return null;
		}
		return t_n.p_Value();
	}
	/**
	 * Takes the first expression off as it is: it may still read from m_line.
	 */
	public final c_Expression p_PopTempParameter(c_Expression t_default){
		c_PooledNode2 t_n=p_FirstNode();
		if(t_n==null){
			return t_default;
		}
		c_Expression t_e=t_n.p_Value();
		t_n.p_Remove2();
		return t_e;
	}
	/**
	 * Takes the first expression off in a form that outlives the line.
	 */
	public final c_Expression p_PopParameter(c_Expression t_default){
		c_PooledNode2 t_n=p_FirstNode();
		if(t_n==null){
			return t_default;
		}
		c_Expression t_e=t_n.p_Value();
		t_n.p_Remove2();
		if(t_e==null){
			return t_default;
		}
		return t_e.p_Retain();
	}
	public final float p_PopFloat(float t_default){
		c_Expression t_e=p_PopTempParameter(null);
		if(t_e==null){
			return t_default;
		}
		float t_v=t_e.p_AsFloat();
		t_e.p_Shelve();
		return t_v;
	}
	public final int p_PopInt(int t_default){
		c_Expression t_e=p_PopTempParameter(null);
		if(t_e==null){
			return t_default;
		}
		int t_v=(int)(t_e.p_AsFloat());
		t_e.p_Shelve();
		return t_v;
	}
	public final boolean p_PopBool(boolean t_default){
		c_Expression t_e=p_PopTempParameter(null);
		if(t_e==null){
			return t_default;
		}
		boolean t_v=t_e.p_AsBool();
		t_e.p_Shelve();
		return t_v;
	}
	public final String p_PopString(String t_default){
		c_Expression t_e=p_PopTempParameter(null);
		if(t_e==null){
			return t_default;
		}
		String t_v=t_e.p_AsString();
		t_e.p_Shelve();
		return t_v;
	}
	public final c_GColour p_PopColour(c_GColour t_default){
		c_Expression t_e=p_PopTempParameter(null);
		if(t_e==null){
			return t_default;
		}
		c_GColour t_v=t_e.p_AsColour();
		t_e.p_Shelve();
		return t_v;
	}
	public final c_GImage p_PopImage(c_GImage t_default){
		c_Expression t_e=p_PopTempParameter(null);
		if(t_e==null){
			return t_default;
		}
		c_GImage t_v=t_e.p_AsImage();
		t_e.p_Shelve();
		return t_v;
	}
	/**
	 * Takes off a leading tuple; when the phrase does not start with one, a new empty tuple is
	 * handed out instead.
	 */
	public final c_EX_Tuple p_PopTuple(){
		c_EX_Tuple t_tup=bb_std_lang.as(c_EX_Tuple.class,p_GetParameter());
		if(t_tup!=null && t_tup.m_contents!=null){
			p_FirstNode().p_Remove2();
			return t_tup;
		}
		t_tup=c_Instance154.m_Allocate();
		t_tup.m_contents=c_Instance155.m_Allocate();
		return t_tup;
	}
	/**
	 * The contents of a leading tuple, which the caller then owns; null when the phrase does not
	 * start with a tuple.
	 */
	public final c_Phrase p_PopTupleContents(){
		c_EX_Tuple t_tup=bb_std_lang.as(c_EX_Tuple.class,p_GetParameter());
		if(t_tup==null || t_tup.m_contents==null){
			return null;
		}
		p_FirstNode().p_Remove2();
		c_Phrase t_res=t_tup.m_contents;
		t_tup.m_contents=null;
		t_tup.p_Shelve();
		return t_res;
	}
	/**
	 * The next "(" made on the line becomes a tuple rather than a plain bracket.
	 */
	public static int m_RequestTuple(){
		m_makeTuple+=1;
		return 0;
	}
	public static boolean m_MakeTuple2(){
		if(m_makeTuple>0){
			m_makeTuple=0;
			return true;
		}
		return false;
	}
	/**
	 * Index of the first t_c in m_line from t_from on, or m_length when there is none.
	 */
	public static int m_Find(int t_c,int t_from){
		int t_i=t_from;
		while(t_i<m_length && m_line[t_i]!=t_c){
			t_i+=1;
		}
		return t_i;
	}
	/**
	 * Reads channel letters at m_toke: r, g, b and a give bits 1, 2, 4 and 8, and R, G, B and A
	 * give the mix bits 16, 32, 64 and 128. "rA" gives 129.
	 */
	public static int m_ParseRGBArgbaMask(){
		int t_m=0;
		while(m_toke<m_length){
			int t_c=m_line[m_toke];
			int t_bit=0;
			if(t_c==114){
				t_bit=1;
			}else if(t_c==103){
				t_bit=2;
			}else if(t_c==98){
				t_bit=4;
			}else if(t_c==97){
				t_bit=8;
			}else if(t_c==82){
				t_bit=16;
			}else if(t_c==71){
				t_bit=32;
			}else if(t_c==66){
				t_bit=64;
			}else if(t_c==65){
				t_bit=128;
			}
			if(t_bit==0){
				break;
			}
			t_m|=t_bit;
			m_toke+=1;
		}
		return t_m;
	}
	/**
	 * How tightly an operator binds: multiplying before adding, adding before comparing, then
	 * not, and, or. Functions bind tightest.
	 */
	static int m_Binding(c_Expression t_e){
		if(bb_std_lang.as(c_EX_Multiply.class,t_e)!=null || bb_std_lang.as(c_EX_Divide.class,t_e)!=null || bb_std_lang.as(c_EX_Modulo.class,t_e)!=null){
			return 10;
		}
		if(bb_std_lang.as(c_EX_Plus.class,t_e)!=null || bb_std_lang.as(c_EX_Minus.class,t_e)!=null || bb_std_lang.as(c_EX_Concat.class,t_e)!=null){
			return 8;
		}
		if(bb_std_lang.as(c_EX_FloatComparison.class,t_e)!=null || bb_std_lang.as(c_EX_Equal.class,t_e)!=null || bb_std_lang.as(c_EX_NotEqual.class,t_e)!=null || bb_std_lang.as(c_ExpressionWithVariableTuple.class,t_e)!=null){
			return 6;
		}
		if(bb_std_lang.as(c_EX_Not.class,t_e)!=null){
			return 4;
		}
		if(bb_std_lang.as(c_EX_And.class,t_e)!=null){
			return 3;
		}
		if(bb_std_lang.as(c_EX_Or.class,t_e)!=null){
			return 2;
		}
		return 12;
	}
	static boolean m_Operand(c_PooledNode2 t_n){
		return t_n!=null && t_n.p_Value().p_Complete() && !t_n.p_Value().p_BlockLeft() && !t_n.p_Value().p_BlockRight();
	}
	/**
	 * True when the t_count nodes after t_e are complete operands and no tighter operator after
	 * them still waits for its left operand.
	 */
	public static boolean m_CompleteExpressionsAhead(c_PooledNode2 t_e,int t_count){
		c_PooledNode2 t_n=t_e;
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			t_n=t_n.p_NextNode();
			if(!m_Operand(t_n)){
				return false;
			}
		}
		if(t_count>0){
			t_n=t_n.p_NextNode();
			if(t_n!=null && !t_n.p_Value().p_Complete() && t_n.p_Value().p_ParamsBefore()>0 && m_Binding(t_n.p_Value())>m_Binding(t_e.p_Value())){
				return false;
			}
		}
		return true;
	}
	/**
	 * True when the t_count nodes before t_e are complete operands and no operator before them,
	 * binding as tightly or more, still waits for its right operand. The zero put before a unary
	 * minus binds at once.
	 */
	public static boolean m_CompleteExpressionsBehind(c_PooledNode2 t_e,int t_count){
		c_PooledNode2 t_n=t_e;
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			t_n=t_n.p_PrevNode();
			if(!m_Operand(t_n)){
				return false;
			}
		}
		if(t_count>0 && t_n.p_Value()!=c_EX_Float.m_zero){
			t_n=t_n.p_PrevNode();
			if(t_n!=null && !t_n.p_Value().p_Complete() && t_n.p_Value().p_ParamsAfter()>0 && m_Binding(t_n.p_Value())>=m_Binding(t_e.p_Value())){
				return false;
			}
		}
		return true;
	}
	/**
	 * Cuts m_line from m_toke to m_length into expressions at the end of m_parsed.
	 */
	static int m_Tokenise(){
		while(m_toke<m_length){
			int t_c=m_line[m_toke];
			if(t_c==32 || t_c==9){
				m_toke+=1;
				continue;
			}
			int t_start=m_toke;
			int t_requested=m_makeTuple;
			c_Expression t_e=null;
			c_Node17 t_word=m_words.p_GetNodeMatchingAt2(m_line,m_toke,m_length);
			if(t_word!=null){
				t_e=t_word.p_Value().p_Make();
			}else if(t_c==34){
				t_e=c_EX_TempExp.m_inst.p_Make();
			}else if(t_c==36){
				t_e=c_EX_VarDecl.m_inst.p_Make();
			}else if((t_c>=48 && t_c<=57) || t_c==46 || t_c==64){
				t_e=c_EX_TempFloat.m_inst.p_Make();
			}else{
				t_e=c_EX_TempExp.m_MakeNoQuotes();
			}
			// A tuple asked for by an earlier expression must open straight after it.
			if(t_requested>0 && m_makeTuple==t_requested){
				m_makeTuple=0;
			}
			if(t_e!=null){
				m_parsed.p_AddLast3(t_e);
			}
			if(m_toke<=t_start){
				m_toke=t_start+1;
			}
		}
		return 0;
	}
	/**
	 * Collapses m_parsed until a pass changes nothing; operators left without operands are then
	 * forced complete and the collapsing goes on.
	 */
	static int m_Collapse(){
		boolean t_forced=true;
		while(t_forced){
			do{
				m_phraseChanged=false;
				m_nestDepth=0;
				c_PooledNode2 t_n=m_parsed.p_FirstNode();
				while(t_n!=null){
					t_n=t_n.p_Value().p_Collapse(t_n);
				}
			}while(m_phraseChanged);
			c_PooledNode2 t_n2=m_parsed.p_FirstNode();
			while(t_n2!=null){
				if(t_n2.p_Value().p_Complete()){
					t_n2=t_n2.p_NextNode();
				}else{
					t_n2=t_n2.p_Value().p_ForceComplete(t_n2);
				}
			}
			t_forced=m_phraseChanged;
		}
		if(m_nestDepth>0){
			c_Language.m_ParseError("Too few close braces ')'");
		}
		return 0;
	}
	/**
	 * Parses the rest of the parse buffer's line, which starts with the "(" of its parameters, and
	 * moves the buffer on to the next line. Expressions left over from the last line are shelved
	 * first.
	 */
	public static c_Phrase m_ParseFromBuffer(c_BufferParsable t_parsable,int t_flags){
		c_ParseBuffer.m_ExpandLine2(true);
		for(c_PooledNode2 t_n=m_parsed.p_FirstNode();t_n!=null;t_n=t_n.p_NextNode()){
			t_n.p_Value().p_Shelve();
		}
		m_parsed.p_Clear();
		m_flags=t_flags;
		m_line=c_ParseBuffer.m_activeBuff;
		m_toke=c_ParseBuffer.m_parse;
		m_length=c_ParseBuffer.m_endparse;
		m_RequestTuple();
		m_Tokenise();
		m_makeTuple=0;
		m_Collapse();
		c_ParseBuffer.m_NextLine();
		return m_parsed;
	}
}
