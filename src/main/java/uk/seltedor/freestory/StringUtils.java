package uk.seltedor.freestory;

import static uk.seltedor.freestory.bb_std_lang.fromCharsRange;
import static uk.seltedor.freestory.bb_std_lang.slice;
import static uk.seltedor.freestory.bb_std_lang.sliceArray;
import static uk.seltedor.freestory.bb_std_lang.split;

class c_StringUtils 
{
	// given dl = "abc(xyz|001), where sep is |, returns String[] { xyz, 001 }
	public static String[] m_ParseParams(String dataline, String sep) {
		
		
		int p_start = dataline.indexOf("(",0);
		int p_end = dataline.lastIndexOf(")", dataline.length()-1);
		
		// Takes the text between the first "(" and the last ")". For example, "abc(xyz|001)" gives
		// "xyz|001".
		String bracketed = slice( dataline, p_start+1, p_end ); 
		
		String[] params = split( bracketed, sep );
		
		return params;
	}
	
	public static int m_CharHexToDecimal( int token ) {
	
		if( token >= 0x30 && token <=0x39 ) {  //0-9
			return token -0x30;
		}
		if( token >= 0x41 && token <= 0x46) { //A-F
			// 'A' is 0x41, and 0x41 - 0x37 = 10.
			return token -0x37;
		}
		// supports lower case as well
		return token - 0x57;	
	}  
	
	//parse functions which advance the parseBuffer directly		
	static String[] m_bufferedparams;
	
	public static String[] m_ParseParamsFromBuffer( String sep ) {
		
		int at = c_ParseBuffer.m_parse;
		int[] buff = c_ParseBuffer.m_activeBuff;
		
		int c = buff[at];
		while (c != '(') {
			at++;
			c = buff[at]; 
		}
		
		int p = at+1;
		int i = 0;
		// Only the first character of sep acts as the separator.
		int s = sep.charAt(0);
		while (c != ')') {
			
			at++;
			c = buff[at];
	
			// The closing ")" also ends the last token. So "(a|b)" yields two params and "(a||b)"
			// yields an empty middle one.
			if (c == s || c == ')') {
				
				//p is start of param, at is one position after end of token
	
					if (at>p) {
						m_bufferedparams[i] =  fromCharsRange( buff, p, at );
					} else {
						m_bufferedparams[i] = ""; // an empty token
					}
				
				i++;
				p = at+1; //new start pos
			}
		}
		
		//update parsebuffer global
		c_ParseBuffer.m_parse = at;
		
		// m_bufferedparams must already hold at least as many slots as there are params.
		return (String[]) sliceArray( m_bufferedparams, 0, i);
	}

}
