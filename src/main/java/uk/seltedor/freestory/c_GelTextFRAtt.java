package uk.seltedor.freestory;

/**
 * Text with inline commands. The commands are parsed into attribute segments, and each segment is
 * queued as its own packet with its own colour, alpha and italic setting.
 */
class c_GelTextFRAtt extends c_GelTextFR
{
	//constructor
	public final c_GelTextFRAtt m_GelTextFRAtt_new(){
		super.m_GelTextFR_new();
	return this;
	}
	
	
	c_Stack29 m_textAtt=null;
	
	

	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GelTextFRAtt myInstance = bb_std_lang.as(c_GelTextFRAtt.class, m_instance);
		// The instance gets its own copy of each attribute, so shelving it leaves this stack whole
		// and it measures its widths at its own font size.
		myInstance.m_textAtt=new c_Stack29().m_Stack_new();
		for(int a=0;m_textAtt!=null && a<m_textAtt.p_Length2();a=a+1){
			c_TextAttributes att=m_textAtt.p_Get2(a);
			c_TextAttributes copy=new c_TextAttributes().m_TextAttributes_new("",att.m_segmentPos);
			copy.m_reset=att.m_reset;copy.m_colour=att.m_colour;copy.m_alpha=att.m_alpha;copy.m_alphaSet=att.m_alphaSet;
			copy.m_italicise=att.m_italicise;copy.m_italiciseSet=att.m_italiciseSet;
			myInstance.m_textAtt.p_Push85(copy);
		}

		return 0;
	}
	
	@Override
	public final int p_Render(){
		if(m_textAtt==null){
			m_textAtt=new c_Stack29().m_Stack_new();
		}
		// An empty stack, for instance after p_Shelve, forces a re-parse. From then on m_text
		// already has its commands stripped.
		if(m_textAtt.p_Length2()==0){
			m_dirty=true;
		}//re-parse the commands while there are no attributes
		if(m_dirty){
			m_dirty=false;
			// m_text is replaced before measuring, so the width excludes the command characters.
			c_TextAttributesWrapper wrapper=c_TextAttributesWrapper.m_Calculate(m_text);
			m_text = wrapper.m_commandlessText;
			m_textAtt = wrapper.m_attributes;
	
			//measure the width of the text without commands
			m_measuredWidth=c_FontManagerFR.m_GetFR().p_GetTextWidth(m_fntsize,m_text,0,-1)*m_xscale;
		}
		
		
		//calc text trans...
		m_textTrans.p_SetIdentity();
		m_textTrans.m_x=m_w/2.0f;
		
		//get our container dimensions;
		int widthLessPadding=((int)(m_w-(m_padding*2.0f)));
		
		float fntht=c_FontManagerFR.m_GetFR().p_GetFontHeight(m_fntsize)*m_yscale;
		//alignment is 1=left, 2=centre, 4=right, +8 = top, +16 = middle, +32=bottom
		float itRightAlignOffset=(float)0.5f*fntht*m_italicise;
		c_PaddingInfo padinfo=c_FontManagerFR.m_Get().p_GetPaddingInfo(m_fntsize);
		//alignment H
		int alignH=m_align&7;
		if(alignH==1){//left align
			m_textTrans.m_x=m_padding + padinfo.m_Left;
		}
		else if(alignH==2){//centre
			m_textTrans.m_x=m_w/2.0f-m_measuredWidth/2.0f;
		}
		else if(alignH==4){//right align
			m_textTrans.m_x=m_w-(m_padding+padinfo.m_Right)+itRightAlignOffset - m_measuredWidth;
		}
		int alignV=m_align&56;
		if(alignV==8){
			m_textTrans.m_y +=padinfo.m_Top*m_yscale;
		}//top
		else if(alignV==16){//middle
			m_textTrans.m_y +=(m_h-fntht)*0.5f;
			m_textTrans.m_x +=m_centreTweakX;
			m_textTrans.m_y +=padinfo.m_Middle*m_yscale;
		}
		else if(alignV==32){
			m_textTrans.m_y +=m_h-(padinfo.m_Bottom*m_yscale+fntht);
		}//bottom
		
		m_textTrans.m_x-=m_hx;
		m_textTrans.m_y-=m_hy;
		//now add italic slant
		float itXOffset=- m_italicise*fntht*0.2f;
		m_textTrans.m_x-=itXOffset;
		//now apply all that to the result...
		m_textTrans.p_Scale(m_xscale,m_yscale);
		
		// These are kept in locals because every segment packet gets the same clip bounds.
		float minX=-10000.0f;
		float maxX=10000.0f;
		if(m_w>0.0f && widthLessPadding<m_measuredWidth){
			float extraWidth=(m_measuredWidth-widthLessPadding)*0.5f;
			if(extraWidth<20.0f){
				extraWidth=20.0f;
			}
			//scroll
			float sts = m_scrollToShow;
			if(extraWidth>m_bounceTolerance){
				sts=sts*extraWidth/m_bounceTolerance;
			}
			m_textTrans.m_x=
					bb_math2.g_Clamp2((m_w-m_measuredWidth)/2.0f+sts,m_w-m_padding+itRightAlignOffset - m_measuredWidth,m_padding)-
					(m_hx+itXOffset);//remember that it could be negative
			minX=(m_padding-m_textTrans.m_x)/m_xscale-(m_hx+itXOffset);
			maxX=((m_w+itRightAlignOffset-m_padding)-m_textTrans.m_x)/m_xscale-(m_hx+itXOffset);
		}
		
		
		//now store the matrix that makes it so in the packet
		m_textTrans.p_InvConcat(c_Gel.m_transtack);
		// xMod adds up the widths of earlier segments and truncates to int at each step. For
		// example, widths 10.6 and 5.7 give offsets 0, 10 and 15.
		int xMod=0;//0 at line start
		c_GColour currentCol=c_Gel.m_colstack.p_Top();
		float currentAlpha=currentCol.m_a;
		float currentItalicise=m_italicise;
		
		//one packet per attribute segment
		for(int a=0;a<=m_textAtt.p_Length2()-1;a=a+1){
			int segmentEnd=0;
			// A segment ends where the next one starts. The last segment runs to the end of the
			// text.
			if(a+1<=m_textAtt.p_Length2()-1){
				segmentEnd=m_textAtt.p_Get2(a+1).m_segmentPos;
			}
			else{
				segmentEnd=m_text.length();
			}
			c_TextAttributes att=m_textAtt.p_Get2(a);
			// A reset restores the stack colour, alpha and base italicise. Otherwise only the
			// fields that are set override, and the rest carry over from earlier segments.
			if(att.m_reset){
				currentCol=c_Gel.m_colstack.p_Top();
				currentAlpha=currentCol.m_a;
				currentItalicise=m_italicise;//reset dissolve and italiciseness....
			}
			else{
				if(att.m_colour!=null){
					currentCol=att.m_colour;
				}
				if(att.m_alphaSet){
					currentAlpha=att.m_alpha;
				}
				if(att.m_italiciseSet){
					currentItalicise=att.m_italicise;
				}
			}
			c_TextPacketFR tp=c_RenderPool19.m_AllocateAndQueue();
			tp.m_minX=minX;
			tp.m_maxX=maxX;
			tp.m_text=bb_std_lang.slice(m_text,att.m_segmentPos,segmentEnd);
			tp.m_first=0;
			tp.m_last=0;
			tp.m_x=m_textTrans.m_x;
			tp.m_y=m_textTrans.m_y;
			tp.m_ix=m_textTrans.m_ix;
			tp.m_iy=m_textTrans.m_iy;
			tp.m_jx=m_textTrans.m_jx;
			tp.m_jy=m_textTrans.m_jy;
			tp.m_shadowx=m_style.m_offX;
			tp.m_shadowy=m_style.m_offY;
			tp.m_italicise=currentItalicise;
			tp.m_fntsize=m_fntsize;
			tp.m_modeFlag=m_modeFlag;
			tp.m_col.p_Clone4(currentCol);
			tp.m_col.m_a=c_GColour.m_dissolve*currentAlpha;
			if(m_style.m_col!=null){
				tp.m_shadowCol.p_Dissolve(m_style.m_col);
			}
			else{
				tp.m_shadowCol.p_Dissolve(c_GelText.m_defaultShadowCol);
			}
			tp.m_frXMod=xMod;
			// A negative width means not yet measured. The measured unscaled width is stored on
			// the shared attribute.
			if(att.m_textWidth<0.0f){
				att.m_textWidth=c_FontManagerFR.m_GetFR().p_GetTextWidth(m_fntsize,tp.m_text,0,-1);
			}
			xMod=(int)(xMod+att.m_textWidth);
		}
		
		return 0;
	}
	
	
	@Override
	public final int p_Shelve(){
		super.p_Shelve();
		if(m_textAtt!=null){
			// Clearing the stack makes the next p_Render re-parse the text.
			m_textAtt.p_Clear();
		}
		return 0;
	}
	
	@Override
	public final c_Instantiatable p__Fact(){ return new c_GelTextFRAtt().m_GelTextFRAtt_new(); }
	static c_GelTextFRAtt m__pool;
	@Override
	public final c_Instantiatable p__Pool(){ return m__pool; }
}
