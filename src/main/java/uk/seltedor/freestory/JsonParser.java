package uk.seltedor.freestory;

class JsonParser
{
	// Fields

	String text="";

	int pos=0;

	String toke="";

	int type=0;

	// Public Methods

	public final JsonParser init( String source ){
		text=source;
		bump();
		return this;
	}
	
	public final JsonParser init2(  ){
		return this;
	}

	public final String bump(  ){
		String string;
		int start;
		int c;
		// Spaces and every control character up to code 32 count as whitespace.
		while( pos<text.length() && (text.charAt( pos ))<=32 ){
			pos+=1;
		}
		if( pos==text.length() ){
			// Type 0 with an empty token marks end of input.
			toke="";
			type=0;
			string=toke;
		}else{
			start=pos;
			c=getChar();
			// String tokens keep their quotes. A backslash consumes the next character, so \" does
			// not end the string. An unterminated string runs into getChar's end-of-text error.
			if( c==34 ){
				do{
					c=getChar();
					if( c==34 ){
						type=1;
						break;
					}
					if( c==92 ){
						getChar();
					}
				}while( !(false) );
			}else if( c==45 || (c>=48 && c<=57) ){
				if( c==45 ){
					c=getChar();
					if( c<48 || c>57 ){
						bb_json.throwError();
					}
				}
				// A leading zero takes no more digits. "0123" lexes as "0" and then as a separate
				// "123".
				if( c!=48 ){
					cParseDigits();
				}
				if( cParseChar( 46 ) ){
					cParseDigits();
				}
				// An exponent needs at least one digit: "1e+5" is accepted, "1e" is an error.
				if( cParseChar( 69 ) || cParseChar( 101 ) ){
					if( peekChar()==43 || peekChar()==45 ){
						getChar();
					}
					if( !cParseDigits() ){
						bb_json.throwError();
					}
				}
				type=2;
			}else if( (c>=65 && c<91) || (c>=97 && c<123) ){
				c=peekChar();
				while( (c>=65 && c<91) || (c>=97 && c<123) ){
					getChar();
					c=peekChar();
				}
				type=4;
			}else{
				// Type 3 is any other single character, such as { : , ].
				type=3;
			}
			toke=bb_std_lang.slice( text,start,pos );
			string=toke;
		}
		return string;
	}

	public final boolean cParse( String t ){
		if( t.compareTo( toke )!=0 ){
			return false;
		}
		bump();
		return true;
	}

	public final boolean cParseChar( int code ){
		if( pos<text.length() && text.charAt( pos )==code ){
			pos+=1;
			return true;
		}
		return false;
	}

	public final boolean cParseDigits(  ){
		int start=pos;
		while( pos<text.length() && text.charAt( pos )>=48 && text.charAt( pos )<=57 ){
			pos+=1;
		}
		return pos>start;
	}

	public final int getChar(  ){
		if( pos==text.length() ){
			bb_json.throwError();
		}
		pos+=1;
		return (int)text.charAt( pos-1 );
	}

	public final void parse( String t ){
		if( !cParse( t ) ){
			bb_json.throwError();
		}
	}

	public final JsonValue[] parseArray(  ){
		JsonValue[] array;
		c_Stack19 elts;
		parse( "[" );
		if( cParse( "]" ) ){
			array=new JsonValue[0];
		}else{
			elts=new c_Stack19().init();
			do{
				elts.push55( parseValue() );
			}while( !(!cParse( "," )) );
			parse( "]" );
			array=elts.toArray();
		}
		return array;
	}

	public final String parseNumber(  ){
		String string;
		if( tokeType()!=2 ){
			bb_json.throwError();
		}
		string=toke();
		bump();
		return string;
	}

	public final c_StringMap30 parseObject(  ){
		c_StringMap30 obj;
		String key;
		JsonValue value;
		parse( "{" );
		obj=new c_StringMap30().init();
		if( !cParse( "}" ) ){
			do{
				key=parseString();
				parse( ":" );
				value=parseValue();
				obj.set38( key,value );
			}while( !(!cParse( "," )) );
			parse( "}" );
		}
		return obj;
	}

	public final String parseString(  ){
		String string;
		String tok;
		int pos;
		int i;
		StringStack frags;
		String esc;
		int t;
		int n;
		int chr;
		int j;
		if( tokeType()!=1 ){
			bb_json.throwError();
		}
		// This drops the surrounding quotes before escapes are decoded.
		tok=bb_std_lang.slice( toke(),1,-1 );
		i=tok.indexOf( "\\",0 );
		if( i!=-1 ){
			frags=new StringStack().init2();
			pos=0;
			esc="";
			do{
				// A backslash as the last character has no escape letter to read.
				if( i+1>=tok.length() ){
					bb_json.throwError();
				}
				frags.push28( bb_std_lang.slice( tok,pos,i ) );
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
				}else if( t==117 ){
					if( i+6>tok.length() ){
						bb_json.throwError();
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
								bb_json.throwError();
							}
							n=(n<<4 | (chr+9));
						}else{
							bb_json.throwError();
						}
						j+=1;
					}
					esc=String.valueOf( (char)n );
					i+=4;
				}else{
					bb_json.throwError();
				}
				frags.push28( esc );
				pos=i+2;
				i=tok.indexOf( "\\",pos );
			}while( !(i==-1) );
			frags.push28( bb_std_lang.slice( tok,pos ) );
			tok=frags.join( "" );
		}
		bump();
		string=tok;
		return string;
	}

	public final JsonValue parseValue(  ){
		JsonValue value;
		if( tokeType()==1 ){
			value=JsonString.instance( parseString() );
		}else if( tokeType()==2 ){
			value=JsonNumber.instance( parseNumber() );
		}else if( toke().compareTo( "{" )==0 ){
			value=new JsonObject().init2( parseObject() );
		}else if( toke().compareTo( "[" )==0 ){
			value=new JsonArray().init2( parseArray() );
		}else if( cParse( "true" ) ){
			value=JsonBool.instance( true );
		}else if( cParse( "false" ) ){
			value=JsonBool.instance( false );
		}else if( cParse( "null" ) ){
			value=JsonNull.instance();
		}else{
			bb_json.throwError();
			value=null;
		}
		return value;
	}

	public final int peekChar(  ){
		if( pos==text.length() ){
			// 0 at the end matches no digit or letter, so the scanning loops stop there.
			return 0;
		}
		return (int)text.charAt( pos );
	}

	public final String toke(  ){
		return toke;
	}

	public final int tokeType(  ){
		return type;
	}
}
