/*
 * Evaluates small arithmetic expressions in twin forms, one reading a String and one reading an
 * int array of character codes. The evaluators scan left to right. They build one numeric term at
 * a time and fold it into a running result with the pending operator, recursing for bracketed and
 * named sub-expressions. The parsers read just one number or variable. All of them report where
 * they stopped through the shared static m_closingBracket, which a caller reads right after the
 * call to resume scanning. An '@' followed by a character reads m_SimpleVars at that character's
 * code.
 */
package uk.seltedor.freestory;

class c_MathUtils {

	/**
	 * Operators apply strictly left to right with no precedence: for "2+3*4", 2 is added to 0,
	 * then 3 makes 5, then the last term multiplies to give 20. A sub-expression stops at ']' or
	 * ':', which leaves the stop index in m_closingBracket. A '?' returns the result so far
	 * without folding in the pending term. An empty string yields 0.
	 */
	public static float m_EvalFloat2(String t_s, int t_termStart) {
		float m_return=.0f;
		if(t_s.length()==0) {
			m_return=0.0f;
		} else {
			// Operator codes are 0 add, 1 subtract, 2 multiply, 3 divide, 4 store the result as
			// the lerp start and take the term, and 5 blend that start with the result by the
			// term; t_currentOp applies to the term being built, t_nextOp is the one just read.
			int t_currentOp=0;
			int t_nextOp=0;
			float t_result=0.0f;
			float t_lerpFrom=0.0f;
			int t_c=t_termStart;
			boolean t_foundTerm=false;
			float t_term=0.0f;
			// Place value for digits after '.', so "1.25" builds 1, then 1+2*0.1, then adds
			// 5*0.01.
			float t_base=1.0f;
			boolean t_decimalplaces=false;
			float t_sgn=1.0f;
			while(t_c<t_s.length()) {
				if(t_s.charAt(t_c)==String.valueOf('@').charAt(0)){
					// Indexed by the next character's code; the increment here plus the one at the
					// loop end skips both characters.
					t_term=m_SimpleVars[t_s.charAt(t_c+1)];
					t_c+=1;
				} else if(t_s.charAt(t_c)>=String.valueOf('0').charAt(0) && t_s.charAt(t_c)<=String.valueOf('9').charAt(0)){
					if(t_decimalplaces) {
						t_base*=0.1f;
					} else {
						t_term*=10.0f;
					}
					t_term+=(t_s.charAt(t_c)-String.valueOf('0').charAt(0))*t_base;
				} else {
					int t_ch = t_s.charAt(t_c);
					if(t_ch == 'M' || t_ch == 'm') {
						// Skips the 'M' and the three characters after it; the first argument ends
						// at ':' or ']', whose index the call leaves in m_closingBracket, so the
						// second call starts just past it. The second letter chooses max ('A') or
						// min ('I'); any other letter leaves the term unchanged.
						float t_first = m_EvalFloat2(t_s,t_c+4);
						float t_second = m_EvalFloat2(t_s,m_closingBracket+1);
						int t_nameChar = t_s.charAt(t_c+1);
						if(t_nameChar == 'A' || t_nameChar == 'a'){
							t_term = bb_math2.g_Max2(t_first,t_second);
						} else if(t_nameChar == 'I' || t_nameChar == 'i'){
							t_term = bb_math2.g_Min2(t_first,t_second);
						}
						t_c=m_closingBracket;
					} else if(t_ch == 'L' || t_ch == 'l'){
						// Each call starts one past where the previous call stopped, because
						// m_closingBracket is read only after the earlier call has updated it, so
						// the three arguments are taken in order.
						float t_lerpStart = m_EvalFloat2(t_s,t_c+5);
						float t_lerpEnd = m_EvalFloat2(t_s,m_closingBracket+1);
						float t_lerpT = m_EvalFloat2(t_s,m_closingBracket+1);
						t_term=bb_functions.g_Lerp(t_lerpStart,t_lerpEnd,t_lerpT);
						t_c=m_closingBracket;
					} else if(t_ch == '*'){
						t_foundTerm=true;
						t_nextOp=2;
					} else if(t_ch == '+'){
						t_foundTerm=true;
						t_nextOp=0;
					} else if(t_ch == '-'){
						// A '-' at the start of a term is a sign, not subtraction; t_termStart
						// moves to each operator, so "3*-2" gives -6.
						if(t_c==t_termStart) {
							t_sgn=-1.0f;
						} else {
							t_foundTerm=true;
							t_nextOp=1;
						}
					} else if(t_ch == '/'){
						t_foundTerm=true;
						t_nextOp=3;
					} else if(t_ch == '.'){
						t_decimalplaces=true;
					} else if(t_ch == '|'){
						t_foundTerm=true;
						// A first '|' stores the result as the lerp start, and a second blends, so
						// "0|10|0.5" yields g_Lerp(0,10,0.5).
						if(t_currentOp==4) {
							t_nextOp=5;
						} else {
							t_nextOp=4;
						}
					} else if(t_ch == '['){
						t_term=m_EvalFloat2(t_s,t_c+1);
						t_c=m_closingBracket;
					} else if(t_ch == ']'){
						// Jumping to the last index makes the increment reach the end, which
						// flushes the pending term before the loop exits.
						m_closingBracket=t_c;
						t_c=t_s.length()-1;
					} else if(t_ch == ':'){
						m_closingBracket=t_c;
						t_c=t_s.length()-1;
					} else if(t_ch == '?'){
						return t_result;
					}
				}
				t_c+=1;
				// The end of input counts as a terminator so the final term is applied.
				if(t_c==t_s.length()) {
					t_foundTerm=true;
				}
				if(t_foundTerm) {
					t_term*=t_sgn;
					int t_op = t_currentOp;
					if(t_op == 0) {
						t_result+=t_term;
					} else if(t_op == 1){
						t_result-=t_term;
					} else if(t_op == 2){
						t_result*=t_term;
					} else if(t_op == 3){
						t_result/=t_term;
					} else if(t_op == 4){
						t_lerpFrom=t_result;
						t_result=t_term;
					} else if(t_op == 5){
						t_result=bb_functions.g_Lerp(t_lerpFrom,t_result,t_term);
					}
					t_currentOp=t_nextOp;
					t_foundTerm=false;
					t_term=0.0f;
					t_base=1.0f;
					t_decimalplaces=false;
					// Marks where the next term begins, which is how a leading '-' is recognised
					// as a sign.
					t_termStart=t_c;
					t_sgn=1.0f;
				}
			}
			m_return=t_result;
		}
		return m_return;
	}

	/**
	 * Reads one unsigned decimal number from t_termStart, stopping at the first other character or
	 * at t_termEnd, or reads an '@' variable instead. m_closingBracket is left at the stop index,
	 * or two past the '@'. An empty range gives 0.
	 */
	public static float m_ParseFloat2(int[] t_s, int t_termStart, int t_termEnd) {
		float m_return=.0f;
		if(t_termEnd-t_termStart==0) {
			m_return=0.0f;
		} else {
			float t_result=0.0f;
			int t_c=t_termStart;
			float t_base=1.0f;
			boolean t_decimalplaces=false;
			if(t_s[t_c]=='@') {
				t_result=m_SimpleVars[t_s[t_c+1]];
				m_closingBracket=t_c+2;
			} else {
				while(t_c<t_termEnd) {
					if(t_s[t_c]>=String.valueOf('0').charAt(0) && t_s[t_c]<=String.valueOf('9').charAt(0)){
						if(t_decimalplaces) {
							t_base*=0.1f;
						} else {
							t_result*=10.0f;
						}
						t_result+=(t_s[t_c]-String.valueOf('0').charAt(0))*t_base;
					} else if(t_s[t_c]=='.') {
						t_decimalplaces=true;
					} else {
						m_closingBracket=t_c;
						return t_result;
					}
					t_c+=1;
				}
				m_closingBracket=t_c;
			}
			m_return=t_result;
		}
		return m_return;
	}

	/**
	 * Array twin of m_EvalFloat2, bounded by t_termEnd instead of the length; it gives 0 when
	 * t_termEnd is 0 or the range is empty.
	 */
	public static float m_EvalFloat(int[] t_s, int t_termStart, int t_termEnd) {
		float m_return=.0f;
		if(t_termEnd==0) {
			m_return=0.0f;
		} else {
			int t_currentOp=0;
			int t_nextOp=0;
			float t_result=0.0f;
			float t_lerpFrom=0.0f;
			int t_c=t_termStart;
			boolean t_foundTerm=false;
			float t_term=0.0f;
			float t_base=1.0f;
			boolean t_decimalplaces=false;
			float t_sgn=1.0f;
			while(t_c<t_termEnd) {
				if(t_s[t_c]=='@'){
					t_term=m_SimpleVars[t_s[t_c+1]];
					t_c+=1;
				} else if(t_s[t_c]>=String.valueOf('0').charAt(0) && t_s[t_c]<=String.valueOf('9').charAt(0)){
					if(t_decimalplaces) {
						t_base*=0.1f;
					} else {
						t_term*=10.0f;
					}
					t_term+=(t_s[t_c]-String.valueOf('0').charAt(0))*t_base;
				} else {
					int t_ch = t_s[t_c];
					if(t_ch == 'M' || t_ch == 'm') {
						float t_first = m_EvalFloat(t_s,t_c+4,t_termEnd);
						float t_second = m_EvalFloat(t_s,m_closingBracket+1,t_termEnd);
						int t_nameChar = t_s[t_c+1];
						if(t_nameChar == 'A' || t_nameChar == 'a'){
							t_term = bb_math2.g_Max2(t_first,t_second);
						} else if(t_nameChar == 'I' || t_nameChar == 'i'){
							t_term = bb_math2.g_Min2(t_first,t_second);
						}
						t_c=m_closingBracket;
					} else if(t_ch == 'L' || t_ch == 'l'){
						float t_lerpStart = m_EvalFloat(t_s,t_c+5,t_termEnd);
						float t_lerpEnd = m_EvalFloat(t_s,m_closingBracket+1,t_termEnd);
						float t_lerpT = m_EvalFloat(t_s,m_closingBracket+1,t_termEnd);
						t_term=bb_functions.g_Lerp(t_lerpStart,t_lerpEnd,t_lerpT);
						t_c=m_closingBracket;
					} else if(t_ch == '*'){
						t_foundTerm=true;
						t_nextOp=2;
					} else if(t_ch == '+'){
						t_foundTerm=true;
						t_nextOp=0;
					} else if(t_ch == '-'){
						if(t_c==t_termStart) {
							t_sgn=-1.0f;
						} else {
							t_foundTerm=true;
							t_nextOp=1;
						}
					} else if(t_ch == '/'){
						t_foundTerm=true;
						t_nextOp=3;
					} else if(t_ch == '.'){
						t_decimalplaces=true;
					} else if(t_ch == '|'){
						t_foundTerm=true;
						if(t_currentOp==4) {
							t_nextOp=5;
						} else {
							t_nextOp=4;
						}
					} else if(t_ch == '['){
						t_term=m_EvalFloat(t_s,t_c+1,t_termEnd);
						t_c=m_closingBracket;
					} else if(t_ch == ']'){
						m_closingBracket=t_c;
						t_c=t_termEnd-1;
					} else if(t_ch == ':'){
						m_closingBracket=t_c;
						t_c=t_termEnd-1;
					} else if(t_ch == '?'){
						return t_result;
					}
				}
				t_c+=1;
				if(t_c==t_termEnd) {
					t_foundTerm=true;
				}
				if(t_foundTerm) {
					t_term*=t_sgn;
					int t_op = t_currentOp;
					if(t_op == 0) {
						t_result+=t_term;
					} else if(t_op == 1){
						t_result-=t_term;
					} else if(t_op == 2){
						t_result*=t_term;
					} else if(t_op == 3){
						t_result/=t_term;
					} else if(t_op == 4){
						t_lerpFrom=t_result;
						t_result=t_term;
					} else if(t_op == 5){
						t_result=bb_functions.g_Lerp(t_lerpFrom,t_result,t_term);
					}
					t_currentOp=t_nextOp;
					t_foundTerm=false;
					t_term=0.0f;
					t_base=1.0f;
					t_decimalplaces=false;
					t_termStart=t_c;
					t_sgn=1.0f;
				}
			}
			m_return=t_result;
		}
		return m_return;
	}
	/**
	 * Shared by every method here and by every recursion level, so a caller must read it before
	 * making another call, which overwrites it.
	 */
	static int m_closingBracket;

	/**
	 * String twin of m_ParseFloat2, bounded by the string length.
	 */
	public static float m_ParseFloat(String t_s, int t_termStart) {
		float m_return=.0f;
		if(t_s.length()==0) {
			m_return=0.0f;
		} else {
			float t_result=0.0f;
			int t_c=t_termStart;
			float t_base=1.0f;
			boolean t_decimalplaces=false;
			if(t_s.charAt(t_c)==String.valueOf('@').charAt(0)) {
				t_result=m_SimpleVars[t_s.charAt(t_c+1)];
				m_closingBracket=t_c+2;
			} else {
				int t_l=t_s.length();
				while(t_c<t_l) {
					if(t_s.charAt(t_c)>=String.valueOf('0').charAt(0) && t_s.charAt(t_c)<=String.valueOf('9').charAt(0)){
						if(t_decimalplaces) {
							t_base*=0.1f;
						} else {
							t_result*=10.0f;
						}
						t_result+=(t_s.charAt(t_c)-String.valueOf('0').charAt(0))*t_base;
					} else if(t_s.charAt(t_c)==String.valueOf('.').charAt(0)) {
						t_decimalplaces=true;
					} else {
						m_closingBracket=t_c;
						return t_result;
					}
					t_c+=1;
				}
				m_closingBracket=t_c;
			}
			m_return=t_result;
		}
		return m_return;
	}
	/**
	 * Indexed by character code, so it must be long enough for any character that follows '@'.
	 */
	static float[] m_SimpleVars;

}
