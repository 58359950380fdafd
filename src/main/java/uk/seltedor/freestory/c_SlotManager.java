/*
 * Hands out rectangular cells of a font texture, laid out as horizontal rows of equal-width cells,
 * and recycles them by age. p_Setup runs first, then p_Prepare, which loads the row layout from a
 * cache file or rebuilds it with p_GenerateSlots2, then sizes the per-slot arrays. At run time
 * p_FindSlot picks a slot, p_Reserve claims it, p_Freshen keeps it in use, and p_Update ends a
 * cycle. The shared tick counters decide which slots may be evicted and how many reservations fit
 * in one cycle.
 */
package uk.seltedor.freestory;

class c_SlotManager extends Object{
	/**
	 * Single result object that p_FindSlot overwrites and returns on every call, so callers must
	 * read it before the next call.
	 */
	c_SlotInfo m_info=null;
	int m_tickCurrent=0;
	/**
	 * Value of m_tickCurrent at the last p_Update; only slots aged below it can be evicted, and at
	 * most m_totalSlotCount reservations may follow it.
	 */
	int m_tickBase=0;
	int m_totalSlotCount=0;
	c_SlotRow[] m_rows=new c_SlotRow[0];
	// Per-slot age tick: -1 marks an unused slot, -2 a permanently reserved one
	int[] m_age=bb_std_lang.emptyIntArray;
	int[] m_keys=bb_std_lang.emptyIntArray;
	public c_SlotManager() {
	}
	public final int p_FindUnusedSlotIndex(int t_startIdx,int t_endIdx){
		for(int t_i=t_startIdx;t_i<t_endIdx;t_i=t_i+1){
			if(m_age[t_i]!=-2){
				if(m_age[t_i]==-1){
					return t_i;
				}
			}
		}
		return -1;
	}
	/**
	 * Returns the slot with the smallest age below m_tickBase, skipping permanent ones, so slots
	 * reserved or freshened since the last p_Update are never picked; -1 if none.
	 */
	public final int p_FindOldestValidSlotIndex(int t_startIdx,int t_endIdx){
		int t_oldestIdx=-1;
		int t_oldestAge=m_tickBase;
		for(int t_i=t_startIdx;t_i<t_endIdx;t_i=t_i+1){
			if(m_age[t_i]!=-2){
				if(m_age[t_i]<t_oldestAge){
					t_oldestAge=m_age[t_i];
					t_oldestIdx=t_i;
				}
			}
		}
		return t_oldestIdx;
	}
	/**
	 * On failure u and v stay 65535 and row, slot and index stay -1.
	 */
	public final c_SlotInfo p_FindSlot(int t_width,int t_height){
		m_info.m_u=65535;
		m_info.m_v=65535;
		m_info.m_row=-1;
		m_info.m_slot=-1;
		m_info.m_index=-1;
		// Each reservation advances m_tickCurrent, so once m_totalSlotCount reservations are made
		// in one cycle the search is skipped.
		if(m_tickCurrent>=m_tickBase+m_totalSlotCount){
			return m_info;
		}
		// Flat index in m_age of the current row's first slot, the sum of m_slotsCount over
		// earlier rows.
		int t_ageIndex=0;
		for(int t_r=0;t_r<bb_std_lang.length(m_rows);t_r=t_r+1){
			c_SlotRow t_row=m_rows[t_r];
			if(!t_row.p_CanFit(t_width,t_height)){
				t_ageIndex+=t_row.m_slotsCount;
				continue;
			}
			int t_foundIdx=p_FindUnusedSlotIndex(t_ageIndex,t_row.m_slotsCount+t_ageIndex);
			if(t_foundIdx!=-1){
				int t_slot=t_foundIdx-t_ageIndex;
				m_info.m_row=t_r;
				m_info.m_slot=t_foundIdx-t_ageIndex;
				m_info.m_index=t_foundIdx;
				// Cells start 2 pixels in and are m_maxW apart; e.g. slot 3 in a row with m_maxW
				// 20 gives u = 62.
				m_info.m_u=t_slot*t_row.m_maxW+2;
				m_info.m_v=t_row.m_startY;
				return m_info;
			}
			t_ageIndex+=t_row.m_slotsCount;
		}
		// Second pass: evict the least recently used slot of the first fitting row that has one
		// untouched this cycle.
		t_ageIndex=0;
		for(int t_r2=0;t_r2<bb_std_lang.length(m_rows);t_r2=t_r2+1){
			c_SlotRow t_row2=m_rows[t_r2];
			if(!t_row2.p_CanFit(t_width,t_height)){
				t_ageIndex+=t_row2.m_slotsCount;
				continue;
			}
			int t_foundIdx2=p_FindOldestValidSlotIndex(t_ageIndex,t_row2.m_slotsCount+t_ageIndex);
			if(t_foundIdx2!=-1){
				int t_slot2=t_foundIdx2-t_ageIndex;
				m_info.m_row=t_r2;
				m_info.m_slot=t_foundIdx2-t_ageIndex;
				m_info.m_index=t_foundIdx2;
				m_info.m_u=t_slot2*t_row2.m_maxW+2;
				m_info.m_v=t_row2.m_startY;
				return m_info;
			}
			t_ageIndex+=t_row2.m_slotsCount;
		}
		bb_std_lang.print("FindSlot Fail: we found no holes");
		return m_info;
	}
	/**
	 * Permanent slots get age -2 and are skipped by both searches; others take the current tick.
	 * The tick always advances, counting toward the per-cycle limit.
	 */
	public final void p_Reserve(int t_index,int t_key,boolean t_permanent){
		if(t_permanent){
			m_age[t_index]=-2;
		}else{
			m_age[t_index]=m_tickCurrent;
		}
		m_tickCurrent+=1;
		m_keys[t_index]=t_key;
	}
	public final c_SlotManager m_SlotManager_new(){
		return this;
	}
	public final void p_Setup(){
		m_tickBase=0;
		m_tickCurrent=0;
		m_totalSlotCount=0;
		// p_FindSlot writes into this object, so it needs p_Setup first.
		m_info=(new c_SlotInfo()).m_SlotInfo_new();
	}
	/**
	 * Returns 2 if the cache text is empty, 1 if its leading "#Meta " lines fail the metadata
	 * checks, and 0 after loading one row per remaining line.
	 */
	public final int p_LoadSlots(String t_savePath,c_FontsMetadata t_fontsMeta){
		String t_file=bb_app.g_LoadString(t_savePath);
		if(t_file.compareTo("")==0){
			return 2;
		}
		String[] t_rawFiles=bb_std_lang.split(t_file,"\n");
		for(int t_i=0;t_i<bb_std_lang.length(t_rawFiles);t_i=t_i+1){
			t_rawFiles[t_i]=bb_std_lang.replace(t_rawFiles[t_i],"\r","");
			t_rawFiles[t_i]=t_rawFiles[t_i].trim();
		}
		int t_fmCount=0;
		t_fontsMeta.p_CheckClear();
		for(int t_i2=0;t_i2<bb_std_lang.length(t_rawFiles);t_i2=t_i2+1){
			// Metadata lines must come first; the first line without the prefix ends the header.
			if(t_rawFiles[t_i2].startsWith("#Meta ")){
				t_fontsMeta.p_CheckLine(t_rawFiles[t_i2],t_i2);
				t_fmCount+=1;
			}else{
				break;
			}
		}
		boolean t_metaOK=t_fontsMeta.p_ChecksOK();
		if(!t_metaOK){
			return 1;
		}
		int t_totalRowsCount=bb_std_lang.length(t_rawFiles)-t_fmCount;
		m_rows=new c_SlotRow[t_totalRowsCount];
		for(int t_i3=0;t_i3<t_totalRowsCount;t_i3=t_i3+1){
			m_rows[t_i3]=(new c_SlotRow()).m_SlotRow_new();
		}
		m_totalSlotCount=0;
		for(int t_i4=t_fmCount;t_i4<bb_std_lang.length(t_rawFiles);t_i4=t_i4+1){
			int t_rI=t_i4-t_fmCount;
			m_rows[t_rI].p_SetFromString(t_rawFiles[t_i4]);
			m_totalSlotCount+=m_rows[t_rI].m_slotsCount;
		}
		return 0;
	}
	/**
	 * One helper per font plus one for the dummy size, sorted by height, each given as many rows
	 * as fit; then each row's cell width and count are set. Leaves m_rows unchanged if some helper
	 * gets no row.
	 */
	public final void p_GenerateSlots2(c_SizedFont[] t_fonts,int t_fontsCount,
		FontNative t_native,int t_imgW,int t_imgH,int t_dummyFontW,
		int t_dummyFontH){
		bb_fontrenderer.g_FRPrint("Slots generation started");
		boolean t_hasDummy=false;
		// The dummy size counts only when both dimensions are nonzero; its helper spans dims-1 to
		// dims.
		if(t_dummyFontW!=0 && t_dummyFontH!=0){
			t_hasDummy=true;
		}
		int t_slotGenCount=t_fontsCount;
		if(t_hasDummy){
			t_slotGenCount+=1;
		}
		c_SlotGenHelper[] t_slotGen=new c_SlotGenHelper[t_slotGenCount];
		int[] t_fontIdx=new int[t_slotGenCount];
		for(int t_i=0;t_i<t_slotGenCount;t_i=t_i+1){
			t_slotGen[t_i]=(new c_SlotGenHelper()).m_SlotGenHelper_new();
			t_fontIdx[t_i]=t_i;
		}
		for(int t_i2=0;t_i2<t_fontsCount;t_i2=t_i2+1){
			c_SizedFont t_sizedFont=t_fonts[t_i2];
			c_SlotGenHelper t_genHelper=t_slotGen[t_i2];
			t_genHelper.p_Setup3(t_sizedFont.m_fontMinWidth,t_sizedFont.m_fontMinHeight,t_sizedFont.m_fontMaxWidth,
				t_sizedFont.m_fontMaxHeight);
		}
		if(t_hasDummy){
			t_slotGen[t_slotGenCount-1].p_Setup3(t_dummyFontW-1,t_dummyFontH-1,t_dummyFontW,t_dummyFontH);
		}
		// Bubble sort by m_maxH ascending; t_fontIdx is swapped alongside so each helper still
		// maps to its font, with index t_fontsCount standing for the dummy.
		if(t_slotGenCount>1){
			int t_c=0;
			while(t_c<t_slotGenCount-1){
				int t_d=0;
				while(t_d<t_slotGenCount-t_c-1){
					if(t_slotGen[t_d].m_maxH>t_slotGen[t_d+1].m_maxH){
						c_SlotGenHelper t_swap=t_slotGen[t_d];
						t_slotGen[t_d]=t_slotGen[t_d+1];
						t_slotGen[t_d+1]=t_swap;
						int t_swapIdx=t_fontIdx[t_d];
						t_fontIdx[t_d]=t_fontIdx[t_d+1];
						t_fontIdx[t_d+1]=t_swapIdx;
					}
					t_d=t_d+1;
				}
				t_c=t_c+1;
			}
		}
		float t_tolerance=0.9f;
		// Where the next taller helper can contain this one, the native side supplies the font's
		// adjusted maximum at 0.9 tolerance; the dummy and the tallest helper keep their p_Setup3
		// values.
		for(int t_i3=0;t_i3<t_slotGenCount-1;t_i3=t_i3+1){
			int t_f=t_fontIdx[t_i3];
			if(t_f<t_fontsCount && t_slotGen[t_i3+1].p_CanContain(t_slotGen[t_i3])){
				t_native.CalculateFontAdjustedSize(t_tolerance,t_fonts[t_f].m_faceId,t_fonts[t_f].m_sizeId);
				t_slotGen[t_i3].m_maxWAdjusted=t_native.GetFontMaxW();
				t_slotGen[t_i3].m_maxHAdjusted=t_native.GetFontMaxH();
			}
		}
		bb_fontrenderer.g_FRPrint("");
		bb_fontrenderer.g_FRPrint("Slot Gen Font Sizes:");
		for(int t_i4=0;t_i4<t_slotGenCount;t_i4=t_i4+1){
			c_SlotGenHelper t_s=t_slotGen[t_i4];
			bb_fontrenderer.g_FRPrint("- Min ["+String.valueOf(t_s.m_minW)+", "+String.valueOf(t_s.m_minH)+"] MaxAdj ["+
				String.valueOf(t_s.m_maxWAdjusted)+", "+String.valueOf(t_s.m_maxHAdjusted)+"] Max ["+
				String.valueOf(t_s.m_maxW)+", "+String.valueOf(t_s.m_maxH)+"]");
		}
		boolean t_done=false;
		int t_usedH=2;
		// Rows are dealt round-robin in height order, each taking m_maxHAdjusted+2 pixels below a
		// 2-pixel margin, until a full pass adds none.
		while(!t_done){
			int t_slotsMaxedRows=0;
			for(int t_i5=0;t_i5<t_slotGenCount;t_i5=t_i5+1){
				c_SlotGenHelper t_s2=t_slotGen[t_i5];
				int t_rowH=t_s2.m_maxHAdjusted+2;
				if(t_usedH+t_rowH<t_imgH){
					t_usedH+=t_rowH;
					t_s2.m_rows+=1;
				}else{
					t_slotsMaxedRows+=1;
				}
			}
			if(t_slotsMaxedRows==t_slotGenCount){
				t_done=true;
			}
		}
		for(int t_i6=0;t_i6<t_slotGenCount;t_i6=t_i6+1){
			if(t_slotGen[t_i6].m_rows<=0){
				bb_std_lang.print("ERROR: Not enough space in FontRend texture for fonts. Please increase imgH for larger texture.");
				return;
			}
		}
		int t_totalRowsCount=0;
		for(int t_i7=0;t_i7<t_slotGenCount;t_i7=t_i7+1){
			t_totalRowsCount+=t_slotGen[t_i7].m_rows;
		}
		m_rows=new c_SlotRow[t_totalRowsCount];
		for(int t_i8=0;t_i8<t_totalRowsCount;t_i8=t_i8+1){
			m_rows[t_i8]=(new c_SlotRow()).m_SlotRow_new();
		}
		int t_slotStartY=2;
		int t_rowIndex=0;
		m_totalSlotCount=0;
		bb_fontrenderer.g_FRPrint("");
		bb_fontrenderer.g_FRPrint("Slot Rows:");
		for(int t_i9=0;t_i9<t_slotGenCount;t_i9=t_i9+1){
			c_SlotGenHelper t_s3=t_slotGen[t_i9];
			if(t_s3.m_rows==0){
				continue;
			}
			// Division happens before doubling; e.g. minW 10, maxWAdjusted 40 and 10 rows give
			// 30/10*2 = 6.
			int t_wIncrement=(t_s3.m_maxWAdjusted-t_s3.m_minW)/t_s3.m_rows*2;
			int t_hIncrement=t_s3.m_maxHAdjusted+2;
			for(int t_r=0;t_r<t_s3.m_rows;t_r=t_r+1){
				// Widths start at three increments, grow per row and are capped at m_maxWAdjusted,
				// then get 2 pixels of padding; above this gives 30, 36, 42, 42.
				int t_slotWidth=t_s3.m_minW+(t_r+3)*t_wIncrement;
				if(t_slotWidth==0){
					continue;
				}
				if(t_slotWidth>t_s3.m_maxWAdjusted){
					t_slotWidth=t_s3.m_maxWAdjusted;
				}
				t_slotWidth+=2;
				int t_slotEndY=t_slotStartY+t_hIncrement;
				// e.g. t_imgW 512 and width 30 give 510/30 = 17 slots.
				int t_slotsPerLine=(t_imgW-2)/t_slotWidth;
				m_totalSlotCount+=t_slotsPerLine;
				bb_fontrenderer.g_FRPrint("R: ["+String.valueOf(t_slotStartY)+" - "+String.valueOf(t_slotEndY)+"] "+
					String.valueOf(t_slotsPerLine)+" slots at ["+String.valueOf(t_slotWidth)+" x "+
					String.valueOf(t_hIncrement-2)+"]");
				m_rows[t_rowIndex].p_Setup3(t_slotWidth,t_s3.m_maxHAdjusted,t_slotStartY,t_slotsPerLine);
				t_rowIndex+=1;
				t_slotStartY+=t_hIncrement;
			}
		}
		bb_fontrenderer.g_FRPrint("Total Slots: "+String.valueOf(m_totalSlotCount));
	}
	/**
	 * Writes nothing: it builds cache text in the format p_LoadSlots reads, rows separated without
	 * a trailing newline, and prints it. Always returns 0.
	 */
	public final int p_PrintSlotsFile(String t_savePath,c_FontsMetadata t_fontsMeta){
		String t_str="";
		t_str=t_str+(t_fontsMeta.p_GetVersionStr()+"\n");
		t_str=t_str+(t_fontsMeta.p_GetTextureStr()+"\n");
		t_str=t_str+(t_fontsMeta.p_GetDummyFontStr()+"\n");
		for(int t_i=0;t_i<t_fontsMeta.p_Count();t_i=t_i+1){
			t_str=t_str+(t_fontsMeta.p_GetSaveStr2(t_i)+"\n");
		}
		for(int t_i2=0;t_i2<bb_std_lang.length(m_rows);t_i2=t_i2+1){
			t_str+=m_rows[t_i2].p_GetSaveStr();
			if(t_i2<bb_std_lang.length(m_rows)-1){
				t_str+="\n";
			}
		}
		bb_std_lang.print("=============");
		bb_std_lang.print("=============");
		bb_std_lang.print("=============");
		bb_std_lang.print("WARNING! SAVE SLOTS OUT OF DATE!");
		bb_std_lang.print("Please create or update the slots cache file with the data below");
		bb_std_lang.print("otherwise slots will be regenerated every time the game is loaded.");
		bb_std_lang.print("==== FILE:");
		bb_std_lang.print(t_savePath);
		bb_std_lang.print("=============");
		bb_std_lang.print("==== DATA:");
		bb_std_lang.print(t_str);
		bb_std_lang.print("=============");
		bb_std_lang.print("=============");
		bb_std_lang.print("=============");
		return 0;
	}
	public final void p_Prepare(c_SizedFont[] t_fonts,int t_fontsCount,
		FontNative t_native,int t_imgW,int t_imgH,c_FontsMetadata t_fontsMeta,String t_savePath,
		int t_dummyFontW,int t_dummyFontH){
		String t_targetName="android";
		t_fontsMeta.p_SetDummyFont(t_dummyFontW,t_dummyFontH);
		// The target name goes before the last dot, so "slots.txt" becomes "slots_android.txt".
		int t_iDot=t_savePath.lastIndexOf(".");
		String t_cachePath=bb_std_lang.slice(t_savePath,0,t_iDot)+"_"+t_targetName+bb_std_lang.slice(t_savePath,t_iDot);
		boolean t_regenerateSlots=false;
		int t_loadSlotsRes=p_LoadSlots(t_cachePath,t_fontsMeta);
		int t_loadStatus=t_loadSlotsRes;
		if(t_loadStatus==0) {
			bb_std_lang.print("FontRenderer: Cache Slot Load OK");
			t_regenerateSlots=false;
		} else {
			if(t_loadStatus==1) {
				bb_fontrenderer.g_FRPrint("Slot Load out of date!");
				t_regenerateSlots=true;
			} else {
				if(t_loadStatus==2) {
					bb_fontrenderer.g_FRPrint("Slot Load failed!");
					t_regenerateSlots=true;
				}
			}
		}
		// Regenerated rows are only printed, not saved, so this repeats each start until the file
		// is updated.
		if(t_regenerateSlots){
			p_GenerateSlots2(t_fonts,t_fontsCount,t_native,t_imgW,t_imgH,t_dummyFontW,t_dummyFontH);
			p_PrintSlotsFile(t_cachePath,t_fontsMeta);
		}
		// Whether loaded or generated, every slot starts unused with key -1.
		m_age=new int[m_totalSlotCount];
		for(int t_i=0;t_i<m_totalSlotCount;t_i=t_i+1){
			m_age[t_i]=-1;
		}
		m_keys=new int[m_totalSlotCount];
		for(int t_i2=0;t_i2<m_totalSlotCount;t_i2=t_i2+1){
			m_keys[t_i2]=-1;
		}
	}
	/**
	 * Slots used before now become evictable and the per-cycle reservation count restarts.
	 */
	public final void p_Update(){
		m_tickCurrent+=1;
		m_tickBase=m_tickCurrent;
	}
	/**
	 * Protects the slot from eviction this cycle without using a reservation; permanent slots stay
	 * permanent.
	 */
	public final void p_Freshen(int t_index){
		if(m_age[t_index]!=-2){
			m_age[t_index]=m_tickCurrent;
		}
	}
}
