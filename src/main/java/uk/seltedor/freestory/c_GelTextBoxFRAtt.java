package uk.seltedor.freestory;

class c_GelTextBoxFRAtt extends c_GelTextBoxFR
{
	public c_GelTextBoxFRAtt(){}
	
	

	c_Stack29 m_textAtt=null;
	int[] m_colArray=new int[2];
	



	@Override
	public final int p_Wrap()
	{
		//parse text and create wrapping data, with a stack of text attributes at their positions.
		//text can contain strings of attribute commands that DON'T affect the text.
		
		
		//the attributes are kept apart from the text, and the text itself has the commands removed.
		c_TextAttributesWrapper t_wrapper=c_TextAttributesWrapper.m_Calculate(m_text);
		


		// From here m_text has no commands, and attribute positions index into this stripped text.
		m_text = t_wrapper.m_commandlessText;			
		m_textAtt = t_wrapper.m_attributes ;
		
		super.p_Wrap();


		
		int t_s = 0 ;	//current line
		int t_a = 0 ;	//current att
		int t_ac = t_wrapper.m_attributes.p_Length2();
		int t_sc = bb_std_lang.length(m_segments) ;
		
		c_TextAttributes t_att ;
		
		// This assumes attributes are in ascending m_segmentPos order, since both indices only
		// move forward. Each attribute gets the width from its line's start to its position, which
		// later serves as its x offset.
		while( t_a<t_ac && t_s<t_sc)
		{
			t_att = m_textAtt.p_Get2(t_a) ;
			if( t_att.m_segmentPos < m_segments[t_s+1] )	//before the segment end.
			{
				//still on this line: width from the line start to the attribute.
				t_att.m_textWidth = c_FontManagerFR.m_GetFR().p_GetTextWidth(m_fntsize, m_text, m_segments[t_s], t_att.m_segmentPos);
				t_a+=1 ;
			}else{
				//if it's not in the current block, move to the next.
				t_s+=2 ;
				
			}
		}

		
		// Render fills indices 1 to count-1 of this array.
		m_colArray=new int[t_ac] ;	//colour look-up array, one entry per attribute.
		
		return 0;
		
	}
	

	
	
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GelTextBoxFRAtt t_myInstance = bb_std_lang.as(c_GelTextBoxFRAtt.class,m_instance);
		// The copy builds its own stack when it first wraps, so shelving it leaves this one whole.
		t_myInstance.m_textAtt=null;
		return 0;
	}
	
	

	@Override
	public final int p_Render()
	{
		if (m_textAtt==null){m_textAtt=new c_Stack29().m_Stack_new();}
		// An empty attribute stack forces a rewrap on every render.
		if (m_textAtt.p_Length2()==0){ m_dirty=true;}

				
		if ( m_dirty)
		{
			p_Wrap();
			m_dirty=false;
	
			m_cols=bb_gui_consts.g_emptyIntArray;//invalidate for rebuild.
			m_verts=bb_gui_consts.g_emptyFloatArray;//invalidate for rebuild.
		}


		int t_ac = m_textAtt.p_Length2();
		int t_a = 0 ;
		int t_seg ;
		int t_first ;
		int t_last ;
		
		

		c_FontRenderer t_fr=c_FontManagerFR.m_GetFR();

		if (bb_std_lang.length(m_cols)>0){
			if (!t_fr.p_AllValid(m_frKey,m_fntsize,m_text,0,-1)){
				m_cols=bb_gui_consts.g_emptyIntArray;//invalidate for rebuild.
				m_verts=bb_gui_consts.g_emptyFloatArray;//invalidate for rebuild.
			}
		}

		if (bb_std_lang.length(m_cols)==0){

			float t_currentX=0;
			float t_currentY=0;

			c_TextAttributes t_att;
			c_TextAttributes t_nextAtt;

			// precalculate some stuff
			float t_fntht = c_FontManagerFR.m_GetFR().p_GetFontHeight(m_fntsize) * m_yscale;
			c_PaddingInfo t_padinfo = c_FontManagerFR.m_Get().p_GetPaddingInfo(m_fntsize);
			float t_itRightAlignOffset = 0.5f*t_fntht*m_italicise;
			float t_itXOffset = -m_italicise*t_fntht*0.2f;
						
			float t_measuredwidth=0;
			float t_invxscale=1/m_xscale;
			float t_invyscale=1/m_yscale;
			
			
			t_att=m_textAtt.p_Get2(t_a);
			
			float t_currentItalicise = m_italicise;
			
			t_fr.p_StartCaching();
			for( int t_i=0;t_i<m_numSegments;t_i+=2 ){		//each line.
			
				
				t_measuredwidth = m_segwidths[t_i]*m_xscale;
				t_currentX=0;
				t_currentY= 0;


				t_currentY+=(t_i/2)*t_fntht * m_lineSpacingScale;

				// horizontal align: 1 left, 2 centre, 4 right
				int t_hAlign = (m_align & 7);
				if (t_hAlign == 1) t_currentX = m_padding + t_padinfo.m_Left;
				else if (t_hAlign == 2) t_currentX = (m_w/2.0f) - (t_measuredwidth/2.0f);
				else if (t_hAlign == 4)
				{					
					t_currentX = (m_w - (m_padding + t_padinfo.m_Right)) + t_itRightAlignOffset - t_measuredwidth;
				}

				// vertical align: 8 top, 16 centre, 32 bottom
				int t_vAlign = m_align & 0x38;
				if (t_vAlign == 8) {
					t_currentY += t_padinfo.m_Top;
				}else if (t_vAlign == 16){
					// must include line spacing scale modifications here, or it won't really be centred...
					t_currentY+= m_h*0.5f - (((m_numSegments*t_fntht))/4.0f);
					if (m_lineSpacingScale != 1) {
						t_currentY -= (((m_numSegments/2.0f) - 1) * (((m_lineSpacingScale - 1)/2.0f) * t_fntht));
					}
										
					t_currentX += c_GelText.m_centreTweakX;
					
					t_currentY += t_padinfo.m_Middle;
				} else if (t_vAlign == 32) {
					t_currentY += (m_h - ( ((m_numSegments*t_fntht)/2.0f) + t_padinfo.m_Bottom) );
					if (m_lineSpacingScale != 1){
						t_currentY -= (((m_numSegments/2.0f) - 1) * ((m_lineSpacingScale - 1)) * t_fntht);
					}
				}

				

				//with italics, this moves the text start left to preserve right alignment.
				
				t_currentX -= t_itXOffset;
				
				//undo the scaling, which the text transform applies again.
								
				t_currentX = t_currentX * t_invxscale;
				t_currentY = t_currentY * t_invyscale;
				

				t_first=m_segments[t_i];
				t_last =m_segments[t_i+1];
				// Text before this line's next attribute is cached with the current colour index.
				if( t_att.m_segmentPos>t_first ){
					
					//cache up to the next attribute or the line end, whichever comes first
					t_seg=t_att.m_segmentPos;
					if( t_seg>t_last ){
						t_seg=t_last;
					}
					m_frKey=t_fr.p_Cache(m_fntsize,m_text,t_currentX,t_currentY,t_first,t_seg,t_currentItalicise,m_modeFlag,t_a);
					t_first=t_seg;

				}
				// t_a is not reset between lines, and the loop reads the attribute after the
				// current one. The stack therefore needs an attribute at or past the end of the
				// last line, or this lookahead runs off the end.
				while( t_att.m_segmentPos<t_last ){

					// A reset restores the box's own italic. Without m_italiciseSet the current
					// value carries on.
					if( t_att.m_reset ){
						t_currentItalicise=m_italicise;
					}else if( t_att.m_italiciseSet ){
						t_currentItalicise=t_att.m_italicise;
					}
					
					t_a+=1;
					t_nextAtt=m_textAtt.p_Get2(t_a);

					t_seg=t_nextAtt.m_segmentPos;//first char with the next attributes.
					if( t_seg>t_last ){
						t_seg=t_last; //don't overshoot this section.
					}
					m_frKey=t_fr.p_Cache(m_fntsize,m_text,t_currentX+t_att.m_textWidth,t_currentY,t_first,t_seg,t_currentItalicise,m_modeFlag,t_a);
					t_att=t_nextAtt;
					t_first=t_seg;

				}
			

			}//end segmented line for loop

			m_cols=(int[]) bb_std_lang.sliceArray(t_fr.m_cols,0,t_fr.m_cachecindex);
			m_verts=(float[]) bb_std_lang.sliceArray(t_fr.m_verts,0,t_fr.m_cachevindex);

		}//end if it's time for a rebuild.


		



		//build the colour look-up array from the attributes.
		

		float t_currentAlpha;
		c_GColour t_currentCol = c_Gel.m_colstack.p_Top();
		t_currentAlpha = t_currentCol.m_a;
		
		// Index k holds the colour in effect after attributes 0..k-1, which matches the index
		// p_Cache receives after t_a is incremented. The last attribute gets no entry of its own.
		for( t_a=0;t_a<t_ac-1;t_a+=1 ){
			c_TextAttributes t_att2 = m_textAtt.p_Get2(t_a);
			
			if(t_att2.m_reset) {
				t_currentCol=c_Gel.m_colstack.p_Top();
				t_currentAlpha=t_currentCol.m_a;
			}else{
				// Colour and alpha carry forward until a reset, which returns to the top of the
				// colour stack.
				if (t_att2.m_colour!=null){t_currentCol=t_att2.m_colour;}
				if (t_att2.m_alphaSet)  {t_currentAlpha=t_att2.m_alpha;}
			}
			
			m_colArray[t_a+1] = bb_graphics.g_EncodeColourAsInt2(t_currentCol.m_r,t_currentCol.m_g,t_currentCol.m_b,t_currentAlpha);
		}
		

		c_CachedTextPacketFR t_tp = c_RenderPool18.m_AllocateAndQueue();


		//TextTrans assign for dynamic text.
		c_GelText.m_textTrans.p_SetIdentity();
		c_GelText.m_textTrans.p_Scale(m_xscale,m_yscale);
		c_GelText.m_textTrans.p_InvConcat(c_Gel.m_transtack);


		//reuse the packet's colour array where it is big enough, else give it a resized copy of ours.
		int t_l = bb_std_lang.length(m_colArray);
		// Entries past t_l in the packet's array are left as they were.
		if( bb_std_lang.length(t_tp.m_colArray)<t_l ){
			t_tp.m_colArray = (int[]) bb_std_lang.resize(m_colArray,t_l,int.class);
		}else{
			for( t_a=0;t_a<t_l;t_a+=1 ){
				t_tp.m_colArray[t_a] = m_colArray[t_a];
			}
			
		}
		
		t_tp.m_minX=-10000;//enable
		t_tp.m_maxX=10000;//enable

		//geometry is precooked. Just hard-set it.

		t_tp.m_cs=m_cols;
		t_tp.m_vs=m_verts;
		
		
		t_tp.m_x=c_GelText.m_textTrans.m_x;
		t_tp.m_y=c_GelText.m_textTrans.m_y;
		t_tp.m_ix=c_GelText.m_textTrans.m_ix;
		t_tp.m_iy=c_GelText.m_textTrans.m_iy;
		t_tp.m_jx=c_GelText.m_textTrans.m_jx;
		t_tp.m_jy=c_GelText.m_textTrans.m_jy;
		
		
		
		t_tp.m_style=m_style;
		


		t_tp.m_baseCol.p_Dissolve(c_Gel.m_colstack.p_Top());


		return 0;
		
	}//end function
	
	
	
	
	@Override
	public final int p_Shelve()
	{
		super.p_Shelve();
		//do our stuff.

		if (m_textAtt!=null){m_textAtt.p_Clear();}
		return 0;
	}
	
	




	static c_GelTextBoxFRAtt m__pool;
	public final c_GelTextBoxFRAtt m_GelTextBoxFRAtt_new()
	{
		super.m_GelTextBoxFR_new();

		return this;
	}

		
	@Override
	public final c_Instantiatable p__Fact()
	{
		return new c_GelTextBoxFRAtt().m_GelTextBoxFRAtt_new();
	}
	
	@Override
	public final c_Instantiatable p__Pool()
	{
		return m__pool;
	}
	
}
