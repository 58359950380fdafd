/*
 * Describes the page body of a web-styled story screen, built from a row of string columns.
 * p_Parse2 reads font size, font colour, alignment, background colour and an inner text instance.
 * p_CheckForIssue2 first makes "page" the active shell entry. It then lays out the text, and on
 * overflow returns a new header plus a continuation body that carries the leftover text. The new
 * header copies the static lastURL and lastBackgroundCol that RealiaWebHeaderInstance records.
 * p_Setup4 reads RealiaWebHeaderInstance.clonedGadg, so the header's p_Setup4 has to run first.
 */
package uk.seltedor.freestory;

class RealiaWebBodyInstance extends RealiaBaseBodyInstance{
	int fontsize ;
	String fontColour ;
	int align ;
	String backgroundColour ;
	
	public RealiaWebBodyInstance(){
		fontsize=3;
		fontColour="";
		align = 0;
		backgroundColour="";
	}
	
	@Override
	public c_InstanceIssue p_CheckForIssue2( int zeroPoint , int specialRules , String shlle, int prevInstType , int nextInstType){		
		c_InstanceIssue iss;
		
		// Makes "page" active when the shell's stack is empty or its top entry has another name,
		// so the text gadgets are created on the page.
		if(c_GShell.m_shellMap.p_Get(shlle).p_Length2()==0){
			c_GShell.m_SetActive(shlle,"page",false,true);
		}else{
			if(c_GShell.m_shellMap.p_Get(shlle).p_Top().m_name.compareTo("page")!=0){
				c_GShell.m_SetActive(shlle,"page",false,true);
			}
		}
		
		// Text is laid out only after a type 6 or 7 instance. Otherwise the method returns an
		// issue holding just a new header, with flags false,false and code -1.
		if(prevInstType==6 || prevInstType==7){
			m_height = 0;
			c_GTemplate myGadget = c_GTemplate.m_CreateDisposable2(shlle,"RealiaWebText",0,0);
			myGadget.m_text.m_align = align;
			myGadget.m_text.m_fntsize = fontsize;

			 // The inner text is checked 20 units below this body's zero point, and its height
			 // becomes this body's height.
			 c_InstanceIssue textIssue = textInst.p_CheckForIssue2( zeroPoint-20 , specialRules , shlle, prevInstType , nextInstType);
					 
			 m_height +=textInst.m_height;

				if(textIssue!=null){
					// When no text fitted and the previous instance is type 6, the overflow text
					// is popped back into textInst. The returned issue then holds no instance and
					// has code -2.
					if (textInst.m_height == 0 && prevInstType == 6) {
						textInst = bb_std_lang.as(c_BaseTextInstance.class, textIssue.m_instances.p_Pop());
						return new c_InstanceIssue().m_InstanceIssue_new(null,false,true,-2, -1);
					}
					// On overflow, a continuation is built: a header repeating the last URL and
					// background, then a body with the same styling that holds the overflowed text
					// popped from the text issue.
					RealiaWebHeaderInstance myNewHeader = (new RealiaWebHeaderInstance().init(bb_std_lang.stringArray(0)));
					myNewHeader.m_id = m_id;
					myNewHeader.m_outcomeId = m_outcomeId;
					myNewHeader.m_saveable = false;
					myNewHeader.backgroundCol = RealiaWebHeaderInstance.lastBackgroundCol;
					myNewHeader.url = RealiaWebHeaderInstance.lastURL;
					
					iss = new c_InstanceIssue().m_InstanceIssue_new( myNewHeader,false,true,0, -1);
					RealiaWebBodyInstance myNewBody = new RealiaWebBodyInstance().init(bb_std_lang.stringArray(0));
					myNewBody.m_id = m_id;
					myNewBody.m_outcomeId = m_outcomeId;
					myNewBody.m_saveable = false;
					myNewBody.m_instant = m_instant;
					myNewBody.align = align;
					myNewBody.backgroundColour = backgroundColour;
					myNewBody.fontColour = fontColour;
					myNewBody.fontsize = fontsize;
					myNewBody.textInst = bb_std_lang.as(c_BaseTextInstance.class, textIssue.m_instances.p_Pop());
					iss.p_AddInstance(myNewBody);
					// When none of the text fitted on this page, textInst is cleared so p_Setup4
					// skips it.
					if (textInst.m_height == 0) {
						textInst = null;
					}
				}else{
					iss=null;
				}

		}else{
			
			RealiaWebHeaderInstance myNewHeader = (new RealiaWebHeaderInstance().init(bb_std_lang.stringArray(0)));
			myNewHeader.m_id = m_id;
			myNewHeader.m_outcomeId = m_outcomeId;
			myNewHeader.m_saveable = false;
			myNewHeader.backgroundCol = RealiaWebHeaderInstance.lastBackgroundCol;
			myNewHeader.url = RealiaWebHeaderInstance.lastURL;
			
			iss = new c_InstanceIssue().m_InstanceIssue_new( myNewHeader, false, false, -1, -1);
		}
		
		return iss;
	}

	@Override
	public void p_Setup4( int zeroPoint , int specialRules , String shlle){
		if(c_GShell.m_shellMap.p_Get(shlle).p_Length2()==0){
			c_GShell.m_SetActive(shlle,"page",false,true);
		}else{
			if(c_GShell.m_shellMap.p_Get(shlle).p_Top().m_name.compareTo("page")!=0){
				c_GShell.m_SetActive(shlle,"page",false,true);
			}
		}
		if(textInst!=null){
			int textY = zeroPoint-50;
			// Type 12 text is set up through the fading-text cast, which takes font size and
			// alignment directly. Any other text is set up first and then has its size and
			// alignment overwritten.
			if(textInst.m_type==12){
				bb_std_lang.as(c_TextFadingInstance.class, textInst).p_AltSetup(textY,specialRules,shlle,fontsize,align);
			}else{
			textInst.p_Setup4( textY , specialRules , shlle );
			textInst.m_textGadg.m_text.m_fntsize = fontsize;
			textInst.m_textGadg.m_text.m_align = align;
			}
		}
		
		// Each element of the header's "Background" sub-gadget is lengthened by this body's
		// height, and element 1 is recoloured only when a background colour was given.
		c_GGadget my = RealiaWebHeaderInstance.clonedGadg.p_CreateDisposableSubGadget("Background",0,0);
		for(int i=0;i<=my.m_graphicalElements.p_Count()-1;i+=1){
			my.p_SetElementHeight(i,my.p_GetElementHeight(i)+m_height);
		}
		if(backgroundColour.compareTo("")!=0){
			my.p_SetElementColour(1,backgroundColour);
			
		}
	}
	
	public RealiaWebBodyInstance init(String[] l){
		// Column 35 is read only when the row has more than 35 columns. "Yes" makes the body
		// non-instant, any other value makes it instant, and a shorter row leaves the base
		// default.
		super.m_BaseInstance_new( l , 6 , true ,7 );
		if(bb_std_lang.length(l)>35){
			if(l[35].compareTo("Yes")==0){
				m_instant = false;
			}else{
				m_instant = true;
			}
		}

		return this;
	}
	
	public RealiaWebBodyInstance init2(){
		super.m_BaseInstance_new2();
		
		return this;
	}
	
	@Override
	public void p_Parse2(String[] l){
		super.p_Parse2( l );
		// Column 33 set to "Yes" selects a fading text instance; anything else selects a plain
		// text instance.
		if(l[33].compareTo("Yes")==0){
			textInst = (new c_TextFadingInstance().m_TextFadingInstance_new(l,6,true,false,false,true,"RealiaWebText",0,1));
		}else{
			textInst = new c_TextInstance().m_TextInstance_new(l,6,true,"RealiaWebText");
		}
		textInst.p_Parse2( l );
		
		// An empty column 25 keeps the default size of 3. A value that is not an integer throws
		// NumberFormatException.
		if(l[25].length()>0){
			fontsize = Integer.parseInt(l[25].trim());
		}
		
		fontColour = l[27];

    	// "C" maps to 2, "R" to 4 and anything else to 1, and 8 is then added, so "C" stores 10.
    	String theAlign = l[31]; 
    	
    	if(theAlign.compareTo("C")==0){
    		align = 2;
    	}else if(theAlign.compareTo("R")==0){
    		align = 4;
    	}else{
    		align = 1;//left (default)
    	}
    	align += 8;
		
		backgroundColour = l[29];
	}
}
