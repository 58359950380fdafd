/*
 * Loads one named set of fonts from a config file into a shared font renderer and keeps the
 * sized-font handles by slot index. A single instance is created on demand, and p_SetConfig must
 * name the config file before p_Load2 reads it. p_Load2 sends each line of the chosen set through
 * p_ParseLine, which passes Inject lines to p_ParseInject and all others to p_ParseFont. Icon
 * lines attach to whichever sized font the latest font line produced. p_Reload rebuilds the
 * renderer and loads the same set again.
 */
package uk.seltedor.freestory;

class c_FontManagerFR{
	static c_FontManagerFR m_instance;
	c_FontRenderer m_fontRend=null;
	/**
	 * Caches face ids by resolved font path, so a font file is loaded as a face once even when
	 * several slots use it at different sizes.
	 */
	c_StringMap9 m_nameToId=null;
	/**
	 * Sized font made by the latest font line; icons injected before any font line go to -1.
	 */
	int m_currentSizedFont=0;
	c_List7 m_gradientImgs=null;
	static c_PathStack m_fontPath;
	String m_fontIdLoaded="";
	String m_conffile="";
	/**
	 * Both arrays are sized by the count on the FONTSET line, so slot indices in font lines must
	 * stay below that count.
	 */
	c_PaddingInfo[] m_padding=new c_PaddingInfo[0];
	int[] m_fonts=new int[0];
	public final c_FontManagerFR m_FontManagerFR_new(){
		this.m_fontRend=(new c_FontRenderer()).m_FontRenderer_new();
		this.m_nameToId=(new c_StringMap9()).m_StringMap_new();
		this.m_currentSizedFont=-1;
		this.m_gradientImgs=(new c_List7()).m_List_new();
		return this;
	}
	public static c_FontManagerFR m_Get(){
		if(m_instance==null){
			m_instance=(new c_FontManagerFR()).m_FontManagerFR_new();
		}
		return m_instance;
	}
	public static c_FontRenderer m_GetFR(){
		return m_Get().m_fontRend;
	}
	public static boolean m_Ready(){
		// True only after a set has been loaded, not merely once the instance exists.
		return m_instance!=null && m_instance.m_fontIdLoaded.length()!=0;
	}
	public final int p_Unload(){
		this.m_fontRend.p_Shutdown();
		// Only the static reference is cleared; p_Reload points it back at this same object right
		// afterwards.
		c_FontManagerFR.m_instance=null;
		return 0;
	}
	/**
	 * Expects Inject:charCode:imagePath:bearingX:bearingY:advance with an optional flags field
	 * after it; field 0 is the keyword and is not read.
	 */
	public final int p_ParseInject(String t_line){
		String[] t_sline=bb_std_lang.split(t_line,":");
		int t_charCode=Integer.parseInt(t_sline[1].trim());
		String t_imgPath=m_fontPath.p_FindPath(t_sline[2]);
		int t_bearingX=Integer.parseInt(t_sline[3].trim());
		int t_bearingY=Integer.parseInt(t_sline[4].trim());
		int t_advance=Integer.parseInt(t_sline[5].trim());
		int t_flags=0;
		if(bb_std_lang.length(t_sline)>6){
			t_flags=Integer.parseInt(t_sline[6].trim());
		}
		c_IconData t_iData=(new c_IconData()).m_IconData_new();
		t_iData.m_bearingX=t_bearingX;
		t_iData.m_bearingY=t_bearingY;
		t_iData.m_advance=t_advance;
		t_iData.m_imgPath=t_imgPath;
		t_iData.m_flags=t_flags;
		this.m_fontRend.p_InsertIconData(this.m_currentSizedFont,t_charCode,t_iData);
		return 0;
	}
	/**
	 * Expects slot:fontPath:size:kernX,kernY, then optional padding
	 * (left,right,top,middle,bottom), fallback scale, fallback offset, gradient image and gradient
	 * Y offset. Each of these is read only if every earlier field is present. For example,
	 * 3:a.ttf:12:0,0 gives slot 3 a 12-point font with default padding, scale 1 and no gradient.
	 */
	public final int p_ParseFont(String t_line){
		String[] t_sline=bb_std_lang.split(t_line,":");
		int t_index=Integer.parseInt(t_sline[0].trim());
		String t_fntPath=m_fontPath.p_FindPath(t_sline[1]);
		float t_fntSize=Float.parseFloat(t_sline[2].trim());
		String[] t_kerningStr=bb_std_lang.split(t_sline[3],",");
		float t_kerningX=0.0f;
		float t_kerningY=0.0f;
		float t_fallbackFontScale=1.0f;
		float t_fallbackFontOffset=0.0f;
		int t_gradientOffY=0;
		// A padding record is always stored and keeps its defaults when the line has no padding
		// field.
		this.m_padding[t_index]=(new c_PaddingInfo()).m_PaddingInfo_new();
		if(bb_std_lang.length(t_sline)>4){
			String[] t_padstr=bb_std_lang.split(t_sline[4],",");
			this.m_padding[t_index].m_Left=Float.parseFloat(t_padstr[0].trim());
			this.m_padding[t_index].m_Right=Float.parseFloat(t_padstr[1].trim());
			this.m_padding[t_index].m_Top=Float.parseFloat(t_padstr[2].trim());
			this.m_padding[t_index].m_Middle=Float.parseFloat(t_padstr[3].trim());
			this.m_padding[t_index].m_Bottom=Float.parseFloat(t_padstr[4].trim());
		}
		if(bb_std_lang.length(t_kerningStr)!=2){
			bb_assert.g_AssertError("Incorrect kerningStr in font line: "+t_line);
		}
		if(t_sline[2].compareTo("0,0")!=0){
			t_kerningX=Float.parseFloat(t_kerningStr[0].trim());
			t_kerningY=Float.parseFloat(t_kerningStr[1].trim());
		}
		if(bb_std_lang.length(t_sline)>5){
			t_fallbackFontScale=Float.parseFloat(t_sline[5].trim());
		}
		if(bb_std_lang.length(t_sline)>6){
			t_fallbackFontOffset=Float.parseFloat(t_sline[6].trim());
		}
		c_Image t_gradientImg=null;
		if(bb_std_lang.length(t_sline)>7){
			String t_gradient=t_sline[7];
			// An empty gradient field means no gradient; a loaded image is also kept in
			// m_gradientImgs.
			if(t_gradient.compareTo("")!=0){
				t_gradientImg=bb_graphics.g_LoadImage(t_gradient,1,8,false);
				this.m_gradientImgs.p_AddLast8(t_gradientImg);
			}
		}
		if(bb_std_lang.length(t_sline)>8){
			t_gradientOffY=Integer.parseInt(t_sline[8].trim());
		}
		int t_faceId;
		if(this.m_nameToId.p_Contains(t_fntPath)){
			t_faceId=this.m_nameToId.p_Get(t_fntPath);
		}else{
			t_faceId=this.m_fontRend.p_LoadFace(t_fntPath);
			this.m_nameToId.p_Insert2(t_fntPath,t_faceId);
		}
		this.m_fonts[t_index]=this.m_fontRend.p_GetSizedFont(t_faceId,t_fntSize,t_kerningX,t_kerningY,t_fallbackFontScale,t_fallbackFontOffset,t_gradientImg,t_gradientOffY);
		// Following Inject lines attach their icons to this sized font.
		this.m_currentSizedFont=this.m_fonts[t_index];
		return 0;
	}
	public final int p_ParseLine(String t_line){
		String t_trimmed=t_line.trim();
		// Injects get the trimmed line; font lines get the raw line, whose fields are trimmed one
		// by one.
		if(t_trimmed.startsWith("Inject")){
			p_ParseInject(t_trimmed);
		}else{
			p_ParseFont(t_line);
		}
		return 0;
	}
	public final int[] p_Load2(String t_fonttype,String t_slotsCacheFile,int t_dummyFontW,int t_dummyFontH){
		int t_i;
		String[] t_lines;
		String t_line;
		int t_textureSize=1024;
		this.m_fontRend.p_Setup2(t_textureSize,2048);
		String t_filePath=m_fontPath.p_FindFile(this.m_conffile);
		String t_file=bb_app.g_LoadString(t_filePath);
		// An empty or unreadable file is only printed. No set is found below, and slots are still
		// generated.
		if(t_file.compareTo("")==0){
			bb_std_lang.print("Error: Fonts file ["+t_filePath+"] could not be open");
		}else{
			// With the marker present, only the text after its first occurrence, up to any second
			// one, is parsed.
			if(t_file.indexOf("#ANDROID")!=-1){
				t_file=bb_std_lang.split(t_file,"#ANDROID")[1];
			}
		}
		t_lines=bb_std_lang.split(t_file,"\n");
		boolean t_parsing=false;
		String[] t_fontDef;
		t_i=0;
		while(t_i<=bb_std_lang.length(t_lines)-1){
			t_line=t_lines[t_i].trim();
			if(t_line.length()==0 || t_line.startsWith("//")){
			}else{
				// ENDSET ends the loop only while a matching set is being read, so ENDSET lines of
				// skipped sets are passed over.
				if(t_line.startsWith("ENDSET") && t_parsing){
					break;
				}
				if(t_parsing){
					p_ParseLine(t_line);
				}
				if(t_line.startsWith("FONTSET")){
					t_fontDef=bb_std_lang.split(t_line," ");
					String t_fontId=t_fontDef[1].trim();
					// The first set whose id equals the requested type or default is the one
					// loaded, because its ENDSET breaks the loop.
					if(t_fontId.compareTo(t_fonttype)==0 || t_fontId.compareTo("default")==0){
						this.m_fontIdLoaded=t_fontId;
						t_parsing=true;
						int t_fontSize=Integer.parseInt(t_fontDef[2].trim().trim());
						this.m_fonts=new int[t_fontSize];
						this.m_padding=new c_PaddingInfo[t_fontSize];
					}
				}
			}
			t_i+=1;
		}
		// Glyph slots and icon glyphs are built only after every line of the set has been parsed.
		this.m_fontRend.p_GenerateSlots(t_slotsCacheFile,t_dummyFontW,t_dummyFontH);
		this.m_fontRend.p_AddIconsAsGlyphs();
		return this.m_fonts;
	}
	public final int p_Reload(String t_slotsCacheFile,int t_dummyFontW,int t_dummyFontH){
		// Does nothing until a set has loaded. It then reloads by the stored id, which may be
		// default rather than the type first requested.
		if(this.m_fontIdLoaded.length()!=0){
			p_Unload();
			c_FontManagerFR.m_instance=this;
			this.m_fontRend=(new c_FontRenderer()).m_FontRenderer_new();
			this.m_nameToId=(new c_StringMap9()).m_StringMap_new();
			this.m_gradientImgs=(new c_List7()).m_List_new();
			p_Load2(this.m_fontIdLoaded,t_slotsCacheFile,t_dummyFontW,t_dummyFontH);
		}
		return 0;
	}
	public final int p_SetConfig(String t_conffile){
		this.m_conffile=t_conffile;
		return 0;
	}
	public final void p_Update(){
		this.m_fontRend.p_Update();
	}
	public final c_PaddingInfo p_GetPaddingInfo(int t_index){
		return this.m_padding[t_index];
	}
}
