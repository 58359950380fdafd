/*
 * Records which font faces and point sizes a glyph cache was built for, along with a version,
 * texture size and dummy font size, and checks #Meta lines read back from a cache against them.
 * The p_Get…Str methods write those lines. Reading calls p_CheckClear, then p_CheckLine for each
 * line in order, then p_ChecksOK. p_Setup must run first, because the entries array starts empty.
 */
package uk.seltedor.freestory;

class c_FontsMetadata{
	/**
	 * Number of entries in use; slots past it are preallocated but unused.
	 */
	int m_entriesCount=0;
	c_FontsMetadataEntry[] m_entries=new c_FontsMetadataEntry[0];
	int m_version=0;
	int m_textureW=0;
	int m_textureH=0;
	int m_dummyFontW=0;
	int m_dummyFontH=0;
	boolean m_versionCheck=false;
	boolean m_textureCheck=false;
	boolean m_dummyFontCheck=false;
	public final c_FontsMetadata m_FontsMetadata_new(){
		return this;
	}
	public final void p_AddName(int t_faceId,String t_fontName){
		c_FontsMetadataEntry t_fme=p_GetEntry(t_faceId);
		// Only the file name is kept, with directories stripped.
		t_fme.m_fontName=bb_filepath.g_StripDir(t_fontName);
	}
	public final void p_AddSize(int t_faceId,float t_pointSize){
		c_FontsMetadataEntry t_fmeRef=p_GetEntry(t_faceId);
		// Stored in tenths of a point, truncated: 12.5 becomes 125 and 12.34 becomes 123.
		int t_intPointSize=(int)(10.0f*t_pointSize);
		// The first size for a face fills its existing entry. Each further size appends another
		// entry with the same name and face id.
		if(t_fmeRef.m_pointSize==0){
			t_fmeRef.m_pointSize=t_intPointSize;
		}else{
			c_FontsMetadataEntry t_fme=(new c_FontsMetadataEntry()).m_FontsMetadataEntry_new();
			t_fme.m_fontName=t_fmeRef.m_fontName;
			t_fme.m_faceId=t_faceId;
			t_fme.m_pointSize=t_intPointSize;
			this.m_entries[this.m_entriesCount]=t_fme;
			this.m_entriesCount+=1;
		}
	}
	public final void p_CheckClear(){
		this.m_versionCheck=false;
		this.m_textureCheck=false;
		this.m_dummyFontCheck=false;
		for(int t_i=0;t_i<this.m_entriesCount;t_i=t_i+1){
			this.m_entries[t_i].m_checked=false;
		}
	}
	public final void p_CheckLine(String t_line,int t_lineN){
		// Field 1 is the category and values start at field 2, as in #Meta ,TexSize,1024,2048.
		String[] t_vars=bb_std_lang.split(t_line,",");
		String t_cat=t_vars[1];
		if(t_lineN==0){
			if(t_cat.compareTo("Version")!=0){
				this.m_versionCheck=false;
			}
		}else{
			if(!this.m_versionCheck){
				return;
			}
		}
		String t_1=t_cat;
		if(t_1.compareTo("Version")==0){
			int t_ver=Integer.parseInt(t_vars[2].trim());
			if(t_ver==this.m_version){
				this.m_versionCheck=true;
			}else{
				this.m_versionCheck=false;
			}
		}else{
			if(t_1.compareTo("TexSize")==0){
				int t_tw=Integer.parseInt(t_vars[2].trim());
				int t_th=Integer.parseInt(t_vars[3].trim());
				this.m_textureCheck=true;
				// Either dimension differing clears the check; the last TexSize line read decides
				// it.
				if(t_tw!=this.m_textureW){
					this.m_textureCheck=false;
				}
				if(t_th!=this.m_textureH){
					this.m_textureCheck=false;
				}
			}else{
				if(t_1.compareTo("DummyFont")==0){
					int t_dw=Integer.parseInt(t_vars[2].trim());
					int t_dh=Integer.parseInt(t_vars[3].trim());
					this.m_dummyFontCheck=true;
					if(t_dw!=this.m_dummyFontW){
						this.m_dummyFontCheck=false;
					}
					if(t_dh!=this.m_dummyFontH){
						this.m_dummyFontCheck=false;
					}
				}else{
					if(t_1.compareTo("Font")==0){
						String t_name=t_vars[2];
						int t_size=Integer.parseInt(t_vars[3].trim());
						// Marks the first entry whose name and tenth-point size both match. A Font
						// line matching no entry is ignored and does not fail the check.
						for(int t_i=0;t_i<this.m_entriesCount;t_i=t_i+1){
							if(this.m_entries[t_i].m_pointSize==t_size && this.m_entries[t_i].m_fontName.compareTo(t_name)==0){
								this.m_entries[t_i].m_checked=true;
								return;
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Passes only if all three header checks succeeded and every recorded entry was matched.
	 */
	public final boolean p_ChecksOK(){
		if(!this.m_versionCheck || !this.m_textureCheck || !this.m_dummyFontCheck){
			return false;
		}
		for(int t_i=0;t_i<this.m_entriesCount;t_i=t_i+1){
			if(!this.m_entries[t_i].m_checked){
				return false;
			}
		}
		return true;
	}
	public final int p_Count(){
		return this.m_entriesCount;
	}
	public final String p_GetDummyFontStr(){
		return ("#Meta ,DummyFont,"+String.valueOf(this.m_dummyFontW))+","+String.valueOf(this.m_dummyFontH);
	}
	/**
	 * A linear search returns the first entry for the face, so later sizes of that face are never
	 * returned here. An unknown id gets a new entry with point size 0.
	 */
	public final c_FontsMetadataEntry p_GetEntry(int t_faceId){
		int t_index=-1;
		for(int t_i=0;t_i<this.m_entriesCount;t_i=t_i+1){
			if(this.m_entries[t_i].m_faceId==t_faceId){
				t_index=t_i;
				break;
			}
		}
		if(t_index==-1){
			c_FontsMetadataEntry t_fme=(new c_FontsMetadataEntry()).m_FontsMetadataEntry_new();
			t_fme.m_faceId=t_faceId;
			t_fme.m_pointSize=0;
			t_index=this.m_entriesCount;
			this.m_entriesCount+=1;
			this.m_entries[t_index]=t_fme;
		}
		return this.m_entries[t_index];
	}
	public final String p_GetSaveStr2(int t_index){
		return ("#Meta ,Font,"+this.m_entries[t_index].m_fontName)+","+String.valueOf(this.m_entries[t_index].m_pointSize);
	}
	public final String p_GetTextureStr(){
		return ("#Meta ,TexSize,"+String.valueOf(this.m_textureW))+","+String.valueOf(this.m_textureH);
	}
	public final String p_GetVersionStr(){
		return "#Meta ,Version,"+String.valueOf(this.m_version);
	}
	public final void p_SetDummyFont(int t_w,int t_h){
		this.m_dummyFontW=t_w;
		this.m_dummyFontH=t_h;
	}
	public final void p_SetTextureSize(int t_w,int t_h){
		this.m_textureW=t_w;
		this.m_textureH=t_h;
	}
	public final void p_SetVersion(int t_ver){
		this.m_version=t_ver;
	}
	/**
	 * Capacity is fixed at eight entries; nothing here grows the array.
	 */
	public final void p_Setup(){
		int t_i=0;
		this.m_entriesCount=0;
		this.m_entries=new c_FontsMetadataEntry[8];
		for(t_i=0;t_i<8;t_i=t_i+1){
			this.m_entries[t_i]=(new c_FontsMetadataEntry()).m_FontsMetadataEntry_new();
		}
	}
}
