package uk.seltedor.freestory;

class c_MacroMaker implements c_BufferParsable{
	public final c_MacroMaker m_MacroMaker_new(){
		return this;
	}
	public final int p_Parse(String t_word){
	
		// 40 is '(', so the name starts right after it.
		c_ParseBuffer.m_SkipPast(40);
		
		//get the name back
		int t_p=c_ParseBuffer.m_at;//start position of name
		// charAt throws if the text ends before a ',', ')' or line break.
		int t_c=c_ParseBuffer.m_source.charAt(c_ParseBuffer.m_at);
		c_BufferedMacro t_mac=new c_BufferedMacro().m_BufferedMacro_new();
		t_mac.m_loadIndex=c_GScreen.m_loadingIndex;
		//the name ends at a comma, close brace or line break
		while(t_c!=44 && t_c!=41 && t_c!=13 && t_c!=10){
			c_ParseBuffer.m_at+=1;
			t_c=c_ParseBuffer.m_source.charAt(c_ParseBuffer.m_at);
		}
		
		t_mac.m_name=bb_std_lang.slice(c_ParseBuffer.m_source,t_p,c_ParseBuffer.m_at);
		// Registered under the name plus ':' before its body is scanned.
		c_ParseBuffer.m_words.p_Set13(t_mac.m_name+":",t_mac);
		
		// Step past the character that ended the name.
		c_ParseBuffer.m_at+=1;
		t_c=c_ParseBuffer.m_source.charAt(c_ParseBuffer.m_at);
		
		//load up the parameters
		t_p=c_ParseBuffer.m_at;//reset p because we're starting processing new text
		while(t_c!=0 && t_c!=41 && t_c!=13 && t_c!=10){
			//keep going until we find brace end
			while(t_c!=44 && t_c!=41 && t_c!=13 && t_c!=10){
				c_ParseBuffer.m_at+=1;
				t_c=c_ParseBuffer.m_source.charAt(c_ParseBuffer.m_at);
			}
				
			String t_paramName=bb_std_lang.slice(c_ParseBuffer.m_source,t_p,c_ParseBuffer.m_at);
			// Every parameter starts at 0, and its node is appended to m_paramOrder so the
			// declared order is kept.
			t_mac.m_paramOrder.p_AddLast48(t_mac.m_params.p_SetGetNode(t_paramName,0));
				
			if(t_c==41){
				//just found end parenthesis, so we break
				break;
			}else{
				c_ParseBuffer.m_at+=1;
				t_c=c_ParseBuffer.m_source.charAt(c_ParseBuffer.m_at);
				t_p=c_ParseBuffer.m_at;//reset p because we're starting processing new text
				//see if any more parameters in this bracket...
			}
		}
		
		c_ParseBuffer.m_NextLine();
		
		//trim so we avoid the carriage return stuff
		c_ParseBuffer.m_Trim();
		
		t_mac.m_sourcefile=c_ParseBuffer.m_sourcefile;
		// The body starts after trimming the line after the header, and m_stop is where EndM
		// begins, so the marker is not part of the body.
		t_mac.m_start=c_ParseBuffer.m_at;
		t_mac.m_linestart=c_ParseBuffer.m_linecount;
		
		//keep advancing until we find endm
		while(c_ParseBuffer.m_CompareAt("EndM")!=0){
			c_ParseBuffer.m_NextLine();
			c_ParseBuffer.m_Trim();
		}
		
		t_mac.m_stop=c_ParseBuffer.m_at;
		
		//move past the endm marker
		c_ParseBuffer.m_at+=4;
		
		//skip to the next line
		c_ParseBuffer.m_NextLine();
		
		return 0;
	}
}
