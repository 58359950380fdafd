/*
 * Tokenises and parses JSON text by recursive descent. p_Bump skips every character at or below
 * code 32, then loads one token into m__toke with its kind in m__type: 0 for end of text, 1 for a
 * quoted string, 2 for a number, 3 for any other single character, and 4 for a run of letters such
 * as true or null. Each p_Parse method checks the current token, consumes it through p_Bump, and
 * leaves the next token loaded. The constructor must therefore bump once before any parse.
 * Malformed input ends in bb_json.g_ThrowError.
 */
package uk.seltedor.freestory;

class c_JsonParser
{
	// Fields

	String m__text="";

	/**
	 * Index of the next unread character; after p_Bump it sits just past the current token.
	 */
	int m__pos=0;

	String m__toke="";

	int m__type=0;

	// Public Methods

	public final c_JsonParser m_JsonParser_new( String source ){
		m__text=source;
		p_Bump();
		return this;
	}
	
	public final c_JsonParser m_JsonParser_new2(  ){
		return this;
	}

	public final String p_Bump(  ){
		String string;
		int start;
		int c;
		while( m__pos<m__text.length() && (m__text.charAt( m__pos ))<=32 ){
			m__pos+=1;
		}
		if( m__pos==m__text.length() ){
			m__toke="";
			m__type=0;
			string=m__toke;
		}else{
			start=m__pos;
			c=p_GetChar();
			// String tokens keep their quotes. A backslash consumes the next character, so \" does
			// not end the string. An unterminated string runs into p_GetChar's end-of-text error.
			if( c==34 ){
				do{
					c=p_GetChar();
					if( c==34 ){
						m__type=1;
						break;
					}
					if( c==92 ){
						p_GetChar();
					}
				}while( !(false) );
			}else if( c==45 || (c>=48 && c<=57) ){
				// A minus sign must be followed by a digit, so "-" alone or "-x" throws.
				if( c==45 ){
					c=p_GetChar();
					if( c<48 || c>57 ){
						bb_json.g_ThrowError();
					}
				}
				// A leading 0 takes no further integer digits, so "012" tokenises as the number
				// "0" followed by the number "12".
				if( c!=48 ){
					p_CParseDigits();
				}
				if( p_CParseChar( 46 ) ){
					p_CParseDigits();
				}
				// The exponent needs at least one digit after its optional sign, so "1e" and "1e+"
				// throw.
				if( p_CParseChar( 69 ) || p_CParseChar( 101 ) ){
					if( p_PeekChar()==43 || p_PeekChar()==45 ){
						p_GetChar();
					}
					if( !p_CParseDigits() ){
						bb_json.g_ThrowError();
					}
				}
				m__type=2;
			}else if( (c>=65 && c<91) || (c>=97 && c<123) ){
				c=p_PeekChar();
				while( (c>=65 && c<91) || (c>=97 && c<123) ){
					p_GetChar();
					c=p_PeekChar();
				}
				m__type=4;
			}else{
				// Anything else, such as a brace, colon or comma, becomes a one-character token.
				m__type=3;
			}
			m__toke=bb_std_lang.slice( m__text,start,m__pos );
			string=m__toke;
		}
		return string;
	}

	public final boolean p_CParse( String t ){
		// Consumes the current token only on an exact match; on a mismatch the position does not
		// move.
		if( t.compareTo( m__toke )!=0 ){
			return false;
		}
		p_Bump();
		return true;
	}

	public final boolean p_CParseChar( int code ){
		if( m__pos<m__text.length() && m__text.charAt( m__pos )==code ){
			m__pos+=1;
			return true;
		}
		return false;
	}

	public final boolean p_CParseDigits(  ){
		int start=m__pos;
		while( m__pos<m__text.length() && m__text.charAt( m__pos )>=48 && m__text.charAt( m__pos )<=57 ){
			m__pos+=1;
		}
		return m__pos>start;
	}

	public final int p_GetChar(  ){
		// Throws at end of text, whereas p_PeekChar returns 0 there.
		if( m__pos==m__text.length() ){
			bb_json.g_ThrowError();
		}
		m__pos+=1;
		return (int)m__text.charAt( m__pos-1 );
	}

	public final void p_Parse( String t ){
		if( !p_CParse( t ) ){
			bb_json.g_ThrowError();
		}
	}

	public final c_JsonValue[] p_ParseArray(  ){
		c_JsonValue[] array;
		c_Stack19 elts;
		p_Parse( "[" );
		// An empty array gives a zero-length array. Otherwise values are pushed while commas
		// follow, so a trailing comma leaves "]" for p_ParseValue, which throws.
		if( p_CParse( "]" ) ){
			array=new c_JsonValue[0];
		}else{
			elts=new c_Stack19().m_Stack_new();
			do{
				elts.p_Push55( p_ParseValue() );
			}while( !(!p_CParse( "," )) );
			p_Parse( "]" );
			array=elts.p_ToArray();
		}
		return array;
	}

	public final String p_ParseNumber(  ){
		String string;
		if( p_TokeType()!=2 ){
			bb_json.g_ThrowError();
		}
		string=p_Toke();
		p_Bump();
		return string;
	}

	public final c_StringMap30 p_ParseObject(  ){
		c_StringMap30 obj;
		String key;
		c_JsonValue value;
		p_Parse( "{" );
		obj=new c_StringMap30().m_StringMap_new();
		// Each key must be a string token, followed by a colon and a value; a trailing comma
		// throws in the same way as in p_ParseArray.
		if( !p_CParse( "}" ) ){
			do{
				key=p_ParseString();
				p_Parse( ":" );
				value=p_ParseValue();
				obj.p_Set38( key,value );
			}while( !(!p_CParse( "," )) );
			p_Parse( "}" );
		}
		return obj;
	}

	public final String p_ParseString(  ){
		String string;
		String tok;
		int pos;
		int i;
		c_StringStack frags;
		String esc;
		int t;
		int n;
		int chr;
		int j;
		if( p_TokeType()!=1 ){
			bb_json.g_ThrowError();
		}
		// Strips the surrounding quotes, and rebuilds the text only if a backslash is present:
		// literal fragments and decoded escapes are pushed in turn and then joined.
		tok=bb_std_lang.slice( p_Toke(),1,-1 );
		i=tok.indexOf( "\\",0 );
		if( i!=-1 ){
			frags=new c_StringStack().m_StringStack_new2();
			pos=0;
			esc="";
			do{
				if( i+1>=tok.length() ){
					bb_json.g_ThrowError();
				}
				frags.p_Push28( bb_std_lang.slice( tok,pos,i ) );
				t=tok.charAt( i+1 );
				if( t==34 ){
					esc="\"";
				}else if( t==92 ){
					esc="\\";
				}else if( t==47 ){
					esc="/";
				}else if( t==98 ){
					esc=String.valueOf( (char)8 );
				}else if( t==102 ){
					esc=String.valueOf( (char)12 );
				}else if( t==114 ){
					esc=String.valueOf( (char)13 );
				}else if( t==110 ){
					esc=String.valueOf( (char)10 );
				}else if( t==116 ){
					esc=String.valueOf( (char)9 );
				}else if( t==117 ){
					if( i+6>tok.length() ){
						bb_json.g_ThrowError();
					}
					n=0;
					j=2;
					while( j<6 ){
						chr=tok.charAt( i+j );
						if( chr>=48 && chr<58 ){
							n=(n<<4 | (chr-48));
						}else if( chr>=65 && chr<123 ){
							chr&=31;
							if( chr<1 || chr>6 ){
								bb_json.g_ThrowError();
							}
							n=(n<<4 | (chr+9));
						}else{
							bb_json.g_ThrowError();
						}
						j+=1;
					}
					esc=String.valueOf( (char)n );
					// Skips the four hex digits so that pos=i+2 lands after them.
					i+=4;
				}else{
					bb_json.g_ThrowError();
				}
				frags.p_Push28( esc );
				pos=i+2;
				i=tok.indexOf( "\\",pos );
			}while( !(i==-1) );
			frags.p_Push28( bb_std_lang.slice( tok,pos ) );
			tok=frags.p_Join( "" );
		}
		p_Bump();
		string=tok;
		return string;
	}

	public final c_JsonValue p_ParseValue(  ){
		c_JsonValue value;
		if( p_TokeType()==1 ){
			value=c_JsonString.m_Instance( p_ParseString() );
		}else if( p_TokeType()==2 ){
			value=c_JsonNumber.m_Instance( p_ParseNumber() );
		}else if( p_Toke().compareTo( "{" )==0 ){
			value=new c_JsonObject().m_JsonObject_new2( p_ParseObject() );
		}else if( p_Toke().compareTo( "[" )==0 ){
			value=new c_JsonArray().m_JsonArray_new2( p_ParseArray() );
		}else if( p_CParse( "true" ) ){
			value=c_JsonBool.m_Instance( true );
		}else if( p_CParse( "false" ) ){
			value=c_JsonBool.m_Instance( false );
		}else if( p_CParse( "null" ) ){
			value=c_JsonNull.m_Instance();
		}else{
			bb_json.g_ThrowError();
			value=null;
		}
		return value;
	}

	public final int p_PeekChar(  ){
		if( m__pos==m__text.length() ){
			return 0;
		}
		return (int)m__text.charAt( m__pos );
	}

	public final String p_Toke(  ){
		return m__toke;
	}

	public final int p_TokeType(  ){
		return m__type;
	}
}
