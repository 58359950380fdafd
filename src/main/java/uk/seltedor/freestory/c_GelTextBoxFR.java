package uk.seltedor.freestory;

class c_GelTextBoxFR extends c_GelTextFR
{

		float m_lineSpacingScale;
		
		int[] m_segments;
		float[] m_segwidths;
		int m_numSegments;
		
		
		public c_GelTextBoxFR(){
			m_numSegments = 0;
			m_segments = bb_std_lang.emptyIntArray;
			m_segwidths = bb_std_lang.emptyFloatArray;
			m_lineSpacingScale=1;
		}
		
		//!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!FR VERSION.



		
		public final float p_GetBottom(){
			
			if( m_dirty ){
				p_Wrap();
			}

			float t_fntht=c_FontManagerFR.m_GetFR().p_GetFontHeight(m_fntsize);

			c_PaddingInfo t_padinfo = c_FontManagerFR.m_Get().p_GetPaddingInfo(m_fntsize);//padding is looked up by font size.

			float t_y=0;
			float t_hsc = m_h / m_yscale;

			// Each pass overwrites t_y, so the result is the top of the last line with its
			// alignment offset applied. With no segments it returns 0.
			for( int t_i=0;t_i<m_numSegments;t_i+=2 ){
				
				t_y=(t_i/2)*t_fntht * m_lineSpacingScale;

				// vertical align: 8 top, 16 centre, 32 bottom
				int t_vAlign = m_align & 0x38;
				// m_numSegments holds two entries per line. In the centre case numSegments*fntht/4
				// is therefore half the block height: 3 lines of height 20 give 6*20/4 = 30.
				if (t_vAlign == 8)          t_y += t_padinfo.m_Top / m_yscale;
				else if (t_vAlign == 16) {
					// must include line spacing scale modifications here, or it won't really be centred...
					t_y+=0.5f*t_hsc - (((m_numSegments*t_fntht))/4.0f);
					// numSegments/2 - 1 is the line count minus one. For example, 3 lines at scale
					// 1.5 and height 20 move up 2*0.25*20 = 10.
					if (m_lineSpacingScale != 1) {
						t_y -= (((m_numSegments/2.0f) - 1) * (((m_lineSpacingScale - 1)/2.0f) * t_fntht));
					}
					t_y += t_padinfo.m_Middle / m_yscale;
				}
				else if (t_vAlign == 32) {
					// numSegments*fntht/2 is the full block height: 3 lines of height 20 give 60.
					t_y+=(t_hsc - ( ((m_numSegments*t_fntht)/2.0f) + t_padinfo.m_Bottom) );
					if (m_lineSpacingScale != 1) {
						t_y -= (((m_numSegments/2.0f) - 1) * ((m_lineSpacingScale - 1)) * t_fntht);
					}
				}
			}
			
			return t_y;
						
		}

	
		@Override
		public int p_ImprintInstance(){
			super.p_ImprintInstance();

			c_GelTextBoxFR t_myInstance = bb_std_lang.as(c_GelTextBoxFR.class,m_instance);
			// Clearing the mesh makes the copy build its own instead of using this one's.
			t_myInstance.m_dirty=true; //force rewrap.
			t_myInstance.m_cols= bb_gui_consts.g_emptyIntArray;
			t_myInstance.m_verts= bb_gui_consts.g_emptyFloatArray;
			t_myInstance.m_lineSpacingScale=m_lineSpacingScale;
			
			return 0;
		}

		
		

		
		
		
		@Override
		public int p_Render(){

			if( m_dirty ){m_cols=bb_gui_consts.g_emptyIntArray;m_verts=bb_gui_consts.g_emptyFloatArray;p_Wrap();}
			m_dirty=false;
			
			///////////////////////
			//caching of meshes
			///////////////////////

			c_FontRenderer t_fr=c_FontManagerFR.m_GetFR();

			// A non-empty m_cols means a built mesh. It is dropped when the renderer no longer
			// holds every glyph for this text under m_frKey.
			if (bb_std_lang.length(m_cols)>0){
				if (!t_fr.p_AllValid(m_frKey,m_fntsize,m_text,0,-1)){
					m_cols=bb_gui_consts.g_emptyIntArray;//invalidate for rebuild.
					m_verts=bb_gui_consts.g_emptyFloatArray;//invalidate for rebuild.
				}
			}
			if (bb_std_lang.length(m_cols)==0){

				t_fr.p_StartCaching();

				// precalculate some stuff
				float t_fntht = c_FontManagerFR.m_GetFR().p_GetFontHeight(m_fntsize);
				c_PaddingInfo t_padinfo = c_FontManagerFR.m_Get().p_GetPaddingInfo(m_fntsize);
				float t_itRightAlignOffset = 0.5f*t_fntht*m_italicise;
				float t_itXOffset = -m_italicise*t_fntht*0.2f;

							
				float lineScale = m_lineSpacingScale / m_yscale;
				// Layout is in unscaled units because the text transform applies m_xscale and
				// m_yscale. That is why width, height and padding are divided here.
				float t_wsc = m_w / m_xscale;
				float t_hsc = m_h / m_yscale;
				float t_paddingsc = m_padding / m_xscale;
				for( int t_i=0;t_i<m_numSegments;t_i+=2 ){
					
					float t_x=0;
					float t_y =	(t_i/2)*t_fntht * m_lineSpacingScale;
					float t_measuredwidth = m_segwidths[t_i];
					
					// horizontal align: 1 left, 2 centre, 4 right
					int t_hAlign = (m_align & 7);
					if (t_hAlign == 1) t_x = t_paddingsc + (t_padinfo.m_Left / m_xscale);
					else if (t_hAlign == 2) t_x = (t_wsc/2.0f) - (t_measuredwidth/2.0f);
					else if (t_hAlign == 4)
					{
						t_x = (t_wsc - (t_padinfo.m_Right / m_xscale + t_paddingsc)) + t_itRightAlignOffset - t_measuredwidth;
					}

					// vertical align: 8 top, 16 centre, 32 bottom
					int t_vAlign = m_align & 0x38;
					if (t_vAlign == 8)          {
						t_y += t_padinfo.m_Top / m_yscale;
					} else if (t_vAlign == 16){
						// must include line spacing scale modifications here, or it won't really be centred...
						t_y+=0.5f*t_hsc - (((m_numSegments*t_fntht))/4.0f);
						if (m_lineSpacingScale != 1) {
							t_y -= (((m_numSegments/2.0f) - 1) * (((m_lineSpacingScale - 1)/2.0f) * t_fntht));
						}
						
						t_x += c_GelText.m_centreTweakX / m_xscale;
						
						t_y += t_padinfo.m_Middle / m_yscale;
					} else if (t_vAlign == 32) {
						t_y+=(t_hsc - ( ((m_numSegments*t_fntht)/2.0f) + t_padinfo.m_Bottom) );
						if (m_lineSpacingScale != 1){
							t_y -= (((m_numSegments/2.0f) - 1) * ((m_lineSpacingScale - 1)) * t_fntht);
						}
					}


					// t_itXOffset is negative for positive italicise, so this moves the line
					// right: height 20 and italicise 1 give 4.
					t_x-=t_itXOffset;
					// Each line is cached separately over its [start,end) range. Colour index 1
					// matches the m_colArray[1] set below.
					m_frKey=t_fr.p_Cache(m_fntsize,p_GetText2(),t_x,t_y,m_segments[t_i],m_segments[t_i+1],m_italicise,m_modeFlag,1);
				}

				//copy out the geometry cached by the font renderer.
				m_verts=(float[]) bb_std_lang.sliceArray(t_fr.m_verts,0,t_fr.m_cachevindex);
				m_cols=(int[]) bb_std_lang.sliceArray(t_fr.m_cols,0,t_fr.m_cachecindex);

			}//end if length(m_cols)==0





			//position is applied through the text transform rather than by moving the cached verts.
			c_GelText.m_textTrans.p_SetIdentity();
			c_GelText.m_textTrans.p_Scale(m_xscale,m_yscale);
			c_GelText.m_textTrans.p_InvConcat(c_Gel.m_transtack);


			//append to the display list; the packet references our cached verts and colours rather than copying them.

			c_CachedTextPacketFR t_tp = c_RenderPool18.m_AllocateAndQueue();
			

			
			t_tp.m_minX=-10000;//enable
			t_tp.m_maxX=10000;//enable

			t_tp.m_x=c_GelText.m_textTrans.m_x;
			t_tp.m_y=c_GelText.m_textTrans.m_y;
			t_tp.m_ix=c_GelText.m_textTrans.m_ix;
			t_tp.m_iy=c_GelText.m_textTrans.m_iy;
			t_tp.m_jx=c_GelText.m_textTrans.m_jx;
			t_tp.m_jy=c_GelText.m_textTrans.m_jy;
			
			t_tp.m_style=m_style;
			

			c_GColour t_c = c_Gel.m_colstack.p_Top();
			float t_a = t_c.m_a;
			t_tp.m_colArray[1] = bb_graphics.g_EncodeColourAsInt2(t_c.m_r,t_c.m_g,t_c.m_b,t_a*c_GColour.m_dissolve );


			t_tp.m_baseCol.p_Dissolve(t_c);
			
	
			// A rebuild assigns new arrays instead of writing into these, so queued packets keep
			// their geometry.
			t_tp.m_vs=m_verts;
			t_tp.m_cs=m_cols;
			
	
			return 0;

		}
		
			
		@Override
		public int p_Shelve(){
			super.p_Shelve();
			//do our stuff.
			m_numSegments=0;
			m_lineSpacingScale=1;
			m_segwidths=bb_gui_consts.g_emptyFloatArray;
			m_segments=bb_gui_consts.g_emptyIntArray;
			return 0;
		}
		

		/**
		 * These work arrays are shared by every instance. Results are copied into the instance
		 * arrays before p_Wrap returns, so one wrap must finish before another starts.
		 */
		static float m_worksegwidths[];
		static int m_worksegs[];
		static int m_worksegCount=0;

		public int p_Wrap(){
			
			m_worksegCount=0;
			
			c_FontRenderer t_fr=c_FontManagerFR.m_GetFR();
			
			String t_txt=p_GetText2();
			t_fr.p_StartTextMeasurement2(m_fntsize,t_txt);
		
			
			// The basic principle of wrap is - you look for spaces, and keep measuring. When you stop fitting, you fall back to the most recent space. 
			// As you pass spaces and sets of spaces, you store the last one that worked.
			
			int t_i=0;
			int t_l=t_txt.length();
			int t_lineend=-1;//last char measured that we can stay in this lump.
			int t_linestart=0;//first char measured that we can stay in this lump.
			boolean t_segdone=false;
			float t_invscalew=m_w/m_xscale;
			float t_lastwidth=0;
			float t_linewidth=0;
			boolean t_forceNewLine = false;
			int t_nextLine = 0;
			while( t_i<t_l ){
				
				float t_textwidth = t_fr.p_MeasureOneMoreChar();	//measure one more char
				if( t_textwidth < t_invscalew ){

					// For "ab|cd", the segment is [0,2) and the next line starts at 3, skipping
					// the '|'. A '|' right after a break still makes an empty line.
					if (t_txt.charAt(t_i)=='|'){	//explicit line break
						t_lineend = t_i-1;
						t_segdone = true;
						t_nextLine = t_lineend + 2;
						t_linewidth = t_lastwidth;
						if (t_lineend<t_linestart){
							t_forceNewLine = true;
						}
					}
					
					// For "ab cd" where "ab c" fits but "ab cd" does not, the overflow at 'd'
					// gives segment [0,2) with the width of "ab", and the next line starts at 3.
					if (t_txt.charAt(t_i)==' ' )	{		//our last space that fit was 1 char back
						t_lineend=t_i-1;//not included. when it's a space we end on the char before.
						t_nextLine = t_lineend + 2;	//when we set is as new line start, we skip the space.
						t_linewidth = t_lastwidth;//start
					}
					// A break is allowed after each of these characters. The next line starts
					// right after the character, so no character is skipped.
					if (t_txt.charAt(t_i) > 0x3000 && t_txt.charAt(t_i) < 0x3100 || t_txt.charAt(t_i) > 0x4000){	//CJK symbols, kana and ideographs
						//allow us to start a new line between any 2 symbols up here.
						t_lineend=t_i;
						t_nextLine = t_lineend + 1;
						t_linewidth = t_textwidth;
					}
					// nextLine becomes l+1, past the end, which ends the loop.
					if( t_i==t_l-1 ){	//our last char fits.
						t_lineend=t_i;
						t_nextLine = t_lineend + 2;
						t_linewidth = t_textwidth;
						t_segdone = true;
					}
					t_i+=1;
					t_lastwidth = t_textwidth;
					
				}else{
					// The character did not fit and t_i is not advanced. The line ends at the last
					// recorded break point.
					t_segdone=true;
				}
				
				
				if(t_segdone){
						t_segdone=false;

						// The width goes into the slot at the segment's start index, so only the
						// even entries of m_segwidths are ever read. A skipped empty segment just
						// leaves a width there that the next segment overwrites.
						m_worksegwidths[m_worksegCount] = t_linewidth;
						if (t_lineend<t_linestart && !t_forceNewLine) {	//empty segments are skipped unless forced by a line break.
							t_i += 1;
								continue;
						}
						
						t_forceNewLine = false;
						
						m_worksegs[m_worksegCount]=t_linestart;
						// The segment end is exclusive.
						m_worksegs[m_worksegCount+1]=t_lineend+1;
						m_worksegCount+=2;

						t_i=t_nextLine;
						t_linestart=t_i;
						// Measurement is incremental, so it must restart at the new line's first
						// character.
						t_fr.p_StartTextMeasurement(m_fntsize,t_txt,t_i,t_l);//restart measuring from the new line start.
					}
				

			}

			//copy the work arrays into our own; our arrays only grow.
			if (bb_std_lang.length(m_segments)<m_worksegCount){
				// Arrays only grow, so m_segments may be longer than m_numSegments. Only the first
				// m_numSegments entries are current.
				m_segments=new int[m_worksegCount];
				m_segwidths=new float[m_worksegCount];
			}
			m_numSegments=m_worksegCount;
			for( t_i=0;t_i<=m_worksegCount-1;t_i+=1 ){
				m_segments[t_i]=m_worksegs[t_i];
				m_segwidths[t_i]=m_worksegwidths[t_i];
			}

			return 0;
			
		}

		static c_GelTextBoxFR m__pool;
		
		public final c_GelTextBoxFR m_GelTextBoxFR_new(){
			super.m_GelTextFR_new();

			return this;
		}

		
		@Override
		public c_Instantiatable p__Fact(){
			return new c_GelTextBoxFR().m_GelTextBoxFR_new();
		}
		
		@Override
		public c_Instantiatable p__Pool(){
			return m__pool;
		}
		

}
