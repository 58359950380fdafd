package uk.seltedor.freestory;

/**
 * Draws one run of text through the font renderer. It keeps the glyph colour and vertex arrays
 * from one render to the next and rebuilds them only when the text is marked dirty or the renderer
 * reports them invalid.
 */
class c_GelTextFR extends c_GelText
{
	//constructor
	public final c_GelTextFR m_GelTextFR_new(){
		super.m_GelText_new();
	return this;
	}

	int[] m_cols=bb_std_lang.emptyIntArray;
	float[] m_verts=bb_std_lang.emptyFloatArray;
	int m_frKey=-1;

	@Override
	public int p_Render(){
		// Emptying the cached arrays here makes the caching block below rebuild them on this same
		// render.
		if(m_dirty){
			m_cols=bb_gui_consts.g_emptyIntArray;
			m_verts=bb_gui_consts.g_emptyFloatArray;
			m_dirty=false;
			
			//drop the cached glyphs and re-measure the width
			m_measuredWidth=c_FontManagerFR.m_GetFR().p_GetTextWidth(m_fntsize,m_text,0,-1)*m_xscale;
		}
		
		
		//calc text trans...
		m_textTrans.p_SetIdentity();
		m_textTrans.m_x=m_w/2.0f;
		
		//get our container dimensions;
		int widthLessPadding=((int)(m_w-(m_padding*2.0f)));
		
		//re-cache the glyphs if the cached ones are no longer valid
		c_FontRenderer fr=c_FontManagerFR.m_GetFR();
		// The validity check runs only when something is cached. Emptying the arrays sends control
		// into the rebuild block that follows.
		if(bb_std_lang.length(m_cols)>0){
			if(fr.p_AllValid(m_frKey,m_fntsize,m_text,0,-1)==false){
				m_cols=bb_gui_consts.g_emptyIntArray;
				m_verts=bb_gui_consts.g_emptyFloatArray;
			}
		}
		if(bb_std_lang.length(m_cols)==0){
			fr.p_StartCaching();
			m_frKey=fr.p_Cache(m_fntsize,m_text,0.0f,0.0f,0,0,m_italicise,m_modeFlag,1);
			// Only the entries written since p_StartCaching belong to this text, so the renderer's
			// arrays are cut at the current write indices.
			m_cols=(int[])bb_std_lang.sliceArray(fr.m_cols,0,fr.m_cachecindex);
			m_verts=(float[])bb_std_lang.sliceArray(fr.m_verts,0,fr.m_cachevindex);
		}


		float fntht=c_FontManagerFR.m_GetFR().p_GetFontHeight(m_fntsize)*m_yscale;
		//alignment is 1=left, 2=centre, 4=right, +8 = top, +16 = middle, +32=bottom
		c_CachedTextPacketFR tp=c_RenderPool18.m_AllocateAndQueue();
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
		// The mask 56 covers bits 8, 16 and 32. A combination such as 24 matches no branch and
		// leaves y unchanged.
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
		
		tp.m_minX=-10000.0f;//effectively unbounded
		tp.m_maxX=10000.0f;
		// Text wider than the padded box scrolls between the clamp limits. For example, measured
		// 300 and padded width 200 give extraWidth 50, and any value under 20 is raised to 20.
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
			// The padded box edges are mapped back into unscaled text space, so the packet clips
			// glyphs outside them.
			tp.m_minX=(m_padding-m_textTrans.m_x)/m_xscale-(m_hx+itXOffset);
			tp.m_maxX=((m_w+itRightAlignOffset-m_padding)-m_textTrans.m_x)/m_xscale-(m_hx+itXOffset);
		}
		
		
		//now store the matrix that makes it so in the packet
		m_textTrans.p_InvConcat(c_Gel.m_transtack);
		tp.m_x=m_textTrans.m_x;
		tp.m_y=m_textTrans.m_y;
		tp.m_ix=m_textTrans.m_ix;
		tp.m_iy=m_textTrans.m_iy;
		tp.m_jx=m_textTrans.m_jx;
		tp.m_jy=m_textTrans.m_jy;
		tp.m_cs=m_cols;
		tp.m_vs=m_verts;
		c_GColour c=c_Gel.m_colstack.p_Top();
		tp.m_colArray[1]=bb_graphics.g_EncodeColourAsInt2(c.m_r,c.m_g,c.m_b,c.m_a*c_GColour.m_dissolve);
		tp.m_baseCol.p_Dissolve(c_Gel.m_colstack.p_Top());
		tp.m_style=m_style;

		return 0;
	}
	
	@Override
	public int p_Shelve(){
		// A pooled instance reused for other text must re-cache, so both the arrays and the
		// renderer key are dropped.
		super.p_Shelve();
		m_cols=bb_gui_consts.g_emptyIntArray;
		m_verts=bb_gui_consts.g_emptyFloatArray;
		m_frKey=-1;
		return 0;
	}
	

	/**
	 * Wraps t at spaces, or at '|', to lines no wider than m_w/m_xscale. It returns t cut after
	 * line maxLines and sets m_truncateLineCount. A maxLines of 0 or less is never reached by the
	 * countdown, so the whole string comes back.
	 */
	@Override
	public final String p_Truncate(String t,int maxLines){
		m_truncateLineCount=0;
		
		c_FontRenderer fr=c_FontManagerFR.m_GetFR();
		//loop over the string, measuring one character at a time
		fr.p_StartTextMeasurement2(m_fntsize,t);
		int i=0;
		int l=t.length();
		int lineend=-1;
		int linestart=0;
		boolean segdone=false;
		float textwidth=0;
		float invscalew=m_w/m_xscale;
		boolean forceNewLine=false;//This is to avoid an edgecase where widthLimit is 0 but the next character is a vertical bar
		while(i<l){
			textwidth=fr.p_MeasureOneMoreChar();
			if(textwidth<invscalew){
				if(t.charAt(i)==0x20){
					// The break excludes the space itself.
					lineend=i-1;
				}//position of the last space
				if(i==l-1){
					lineend=i;
					segdone=true;
				}//always do our last line
				if(t.charAt(i)==0x7c){//check for newline
					lineend=i-1;
					segdone=true;
					// A '|' at the very start of a line leaves lineend before linestart, yet it
					// still has to count as an empty line.
					if(lineend<linestart){
						forceNewLine=true;
					}
				}
				i+=1;
			}
			else{
				// The character overflows, so the line ends at the last recorded break without
				// consuming it.
				segdone=true;
			}

			if(segdone){
				segdone=false;
				if(lineend>=linestart || forceNewLine){
					forceNewLine=false;
					maxLines-=1;
					m_truncateLineCount+=1;
					if(maxLines==0){ 
						t=bb_std_lang.slice(t,0,lineend+1);
						return t;
					}
					// This skips the separator, a space or '|', that follows lineend.
					i=lineend+2;
					linestart=i;//the +2 accounts for the space
					//now reset the text measurer
					fr.p_StartTextMeasurement(m_fntsize,t,i,l);
				}
				else{
					// No break point exists on this line, for example a single word wider than the
					// box. Stepping past one character keeps the loop moving.
					i+=1;//avoids deadlock for massive strings.
				}
			}
		}
		// Non-empty text always counts as at least one line.
		if(m_truncateLineCount==0 && t.length()>0){
			m_truncateLineCount=1;
		}
		return t;
	}
	
	@Override
	public c_Instantiatable p__Fact(){ return new c_GelTextFR().m_GelTextFR_new(); }
	static c_GelTextFR m__pool;
	@Override
	public c_Instantiatable p__Pool(){ return m__pool; }
}
