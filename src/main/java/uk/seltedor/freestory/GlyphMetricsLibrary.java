/*
 * Builds and queries a packed big-endian byte table of per-glyph font metrics for every face and
 * size that a FontNative exposes. GenerateGlypsData writes the table into data: a 4-byte entry
 * count, then one 16-byte header per face/size pair, then one block of sorted 14-byte glyph
 * entries per pair, with metrics taken from the native calculator and patched by parsed override
 * lines. PrepareLibrary decodes the headers into a list, and GetGlyphMetrics binary-searches one
 * block per lookup. All reads and writes go through the shared dataIndex cursor, so PrepareLibrary
 * must run on the current data before any lookup.
 */
package uk.seltedor.freestory;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class GlyphMetricsLibrary
{
	/**
	 * One decoded 16-byte header entry: face and size are the loop indexes into FontNative's faces
	 * and each face's sizes, and blockStart/blockEnd are byte offsets into data, with the end
	 * exclusive.
	 */
	static class FaceSizeHeader
	{
		int face;
		int size;
		int blockStart;
		int blockEnd;
	}
	
	/**
	 * One parsed override line; any metric field left as NoOverride keeps the natively computed
	 * value.
	 */
	static class GlyphOverride
	{
		int face;
		int size;
		int glyph;
		short w;
		short h;
		short bearingX;
		short bearingY;
		short advance;
	}

	/**
	 * Each glyph entry is a 4-byte glyph code followed by five 2-byte metrics, 4 + 5 * 2 = 14
	 * bytes.
	 */
	final int glyphEntrySize = 14;
	final int headerCountSize = 4;
	final int headerEntrySize = 16;
	/**
	 * Sentinel for "keep the computed value", so an override of exactly 32767 cannot be applied.
	 */
	final short NoOverride = Short.MAX_VALUE;
	
	
	List<FaceSizeHeader> headers;
	public byte [] data;
	int dataIndex;
	/**
	 * Writes big-endian at the cursor and advances it; data must already be large enough.
	 */
	private void InsertInt(int value)
	{
		data[dataIndex+0] = (byte) (value >> 24);
		data[dataIndex+1] = (byte) (value >> 16);
		data[dataIndex+2] = (byte) (value >> 8);
		data[dataIndex+3] = (byte) (value);
		
		dataIndex += 4;
	}
	
	private int ExtractInt()
	{
		// The top byte is not masked because its sign-extended bits are shifted past bit 31 and
		// vanish.
		int value = data[dataIndex+0]<<24 | 
					(data[dataIndex+1]&0xff)<<16 | 
					(data[dataIndex+2]&0xff)<<8 | 
					(data[dataIndex+3]&0xff);
		dataIndex += 4;
		return value;
	}
	
	private void InsertShort(short value)
	{
		data[dataIndex+0] = (byte) (value >> 8);
		data[dataIndex+1] = (byte) (value);
		
		dataIndex += 2;
	}
	
	private short ExtractShort()
	{
		// Both bytes are masked so a negative high byte cannot smear sign bits before the cast
		// back to short.
		short value = (short) (	(data[dataIndex+0]&0xff)<<8 | 
								(data[dataIndex+1]&0xff));
		dataIndex += 2;
		return value;
	}
	
	private void SetupOverrides(List<GlyphOverride> overrides, String overridesString)
	{
		// Dropping carriage returns lets CRLF text split into the same lines as LF text.
		String [] overrideEntries =  overridesString.replace("\r", "").split("\n");
		
		int eLength = overrideEntries.length;
		for (int i = 0; i < eLength; ++i)
		{
			// String.split drops trailing empty parts, so "0,1,65,5,,,," yields 4 parts and is
			// rejected, while "0,1,65,,,,,12" yields 8 parts whose blank metrics become
			// NoOverride.
			String [] overrideParts = overrideEntries[i].split(",");
			
			if(overrideParts.length != 8)
			{
				Log.d("SetupOverrides", "Error: Wrong format for line: " + overrideEntries[i] + ", should have 8 entries.");
				continue;
			}
			
			// A non-integer face, size or glyph code logs the line and skips it entirely; nothing
			// partial is added.
			GlyphOverride gOver = new GlyphOverride();
			try
			{
				gOver.face = Integer.parseInt(overrideParts[0]);
			}
			catch(Exception e)
			{
				Log.d("SetupOverrides", "Error: Wrong format for entry: ["+overrideParts[0]+"] element 0 should be an int");
				continue;
			}
			
			try
			{
				gOver.size = Integer.parseInt(overrideParts[1]);
			}
			catch(Exception e)
			{
				Log.d("SetupOverrides", "Error: Wrong format for entry: ["+overrideParts[1]+"] element 1 should be an int");
				continue;
			}
			
			try
			{
				gOver.glyph = Integer.parseInt(overrideParts[2]);
			}
			catch(Exception e)
			{
				Log.d("SetupOverrides", "Error: Wrong format for entry: ["+overrideParts[2]+"] element 2 should be an int");
				continue;
			}
			
			try
			{
				gOver.w = GetOverrideValue(overrideParts[3]);
			}
			catch(Exception e)
			{
				Log.d("SetupOverrides", "Error: Wrong format for entry: ["+overrideParts[3]+"] element 3 should be an int");
				continue;
			}
			
			try
			{
				gOver.h = GetOverrideValue(overrideParts[4]);
			}
			catch(Exception e)
			{
				Log.d("SetupOverrides", "Error: Wrong format for entry: ["+overrideParts[4]+"] element 4 should be an int");
				continue;
			}
			
			try
			{
				gOver.bearingX = GetOverrideValue(overrideParts[5]);
			}
			catch(Exception e)
			{
				Log.d("SetupOverrides", "Error: Wrong format for entry: ["+overrideParts[5]+"] element 5 should be an int");
				continue;
			}
			
			try
			{
				gOver.bearingY = GetOverrideValue(overrideParts[6]);
			}
			catch(Exception e)
			{
				Log.d("SetupOverrides", "Error: Wrong format for entry: ["+overrideParts[6]+"] element 6 should be an int");
				continue;
			}
			
			try
			{
				gOver.advance = GetOverrideValue(overrideParts[7]);
			}
			catch(Exception e)
			{
				Log.d("SetupOverrides", "Error: Wrong format for entry: ["+overrideParts[7]+"] element 7 should be an int");
				continue;
			}
			
			overrides.add(gOver);
		}
	  
	}
	
	/**
	 * Never throws, because unparseable text becomes NoOverride; the int-to-short cast keeps only
	 * the low 16 bits, so 70000 becomes 4464.
	 */
	private short GetOverrideValue(String valStr)
	{
		short res = NoOverride;
		try
		{
			res = (short) Integer.parseInt(valStr);
		}
		catch(Exception e)
		{
		}
		
		return res;
	}
	
	private FaceSizeData.GlyphMetrics ApplyGlyphOverride(FaceSizeData.GlyphMetrics gm, int faceId, int sizeId, int glyph, List<GlyphOverride> overrides)
	{
		GlyphOverride gOver = null;
		// Linear scan where the first matching face/size/glyph line wins if duplicates exist.
		for(int i = 0; i < overrides.size(); ++i)
		{
			GlyphOverride go = overrides.get(i);
			if(go.face == faceId && go
					.size == sizeId && go.glyph == glyph)
			{
				gOver = go;
				break;
			}
		}
		
		if(gOver != null)
		{
			// Builds a new object so the metrics returned by the native call are left unmodified,
			// and each field is overridden on its own.
			FaceSizeData.GlyphMetrics newGM = new FaceSizeData.GlyphMetrics();
			newGM.width = (gOver.w != NoOverride)?gOver.w:gm.width;
			newGM.height = (gOver.h != NoOverride)?gOver.h:gm.height;
			newGM.bearingX = (gOver.bearingX != NoOverride)?gOver.bearingX:gm.bearingX;
			newGM.bearingY = (gOver.bearingY != NoOverride)?gOver.bearingY:gm.bearingY;
			newGM.advance = (gOver.advance != NoOverride)?gOver.advance:gm.advance;
			
			gm = newGM;
		}
		
		return gm;
	}
	
	
	public void GenerateGlypsData(String glyphs, FontNative nativeRef, String overridesString)
	{
		List<GlyphOverride> overrides = new ArrayList<GlyphOverride>();
		SetupOverrides(overrides, overridesString);
		
		char [] glyphChars = glyphs.toCharArray();
		
		// Sorting is required because GetGlyphMetrics binary-searches each block by code; repeated
		// characters stay as repeated entries.
		Arrays.sort(glyphChars);
		
		int glyphCount = glyphChars.length;
	    int blockSize = glyphCount * glyphEntrySize;
	    
	    List<FaceData> faces = nativeRef.faces;
	    int faceSizesCount = 0;
	    for(int i = 0; i < faces.size(); ++i)
	    	faceSizesCount += faces.get(i).sizes.size();
	    
	    // For two faces with 1 and 2 sizes and glyphs "cab", faceSizesCount = 3 and blockSize = 3
	    // * 14 = 42, so the header part is 4 + 3 * 16 = 52 bytes, the data is 52 + 126 = 178
	    // bytes, and blocks start at 52, 94 and 136.
	    int fullHeaderSize = headerCountSize + faceSizesCount * headerEntrySize;
	    int fullblockSize = faceSizesCount * blockSize;
	    int dataSize = fullHeaderSize + fullblockSize;
	    data = new byte[dataSize];
	    dataIndex = 0;
	    InsertInt(faceSizesCount);
	    int blocksCounted = 0;
	    // This loop must visit face/size pairs in the same order as the block-writing loop below,
	    // since blockStart is derived from blocksCounted.
	    for(int i = 0; i < faces.size(); ++i)
	    {
	    	for(int j = 0; j < faces.get(i).sizes.size(); ++j)
	    	{
	    		int blockStart = fullHeaderSize + blocksCounted * blockSize;
	    		int blockEnd = blockStart + blockSize;
	    		
	    		++blocksCounted;
	    		
	    		// Set faceSizeEntry
	    		InsertInt(i);
	    		InsertInt(j);
	    		InsertInt(blockStart);
	    		InsertInt(blockEnd);
	    	}
    	}
	    
	    // The cursor is now at fullHeaderSize, so blocks are written back to back in the order the
	    // headers promised.
	    for(int i = 0; i < faces.size(); ++i)
	    {
	    	for(int j = 0; j < faces.get(i).sizes.size(); ++j)
	    	{
	    		
	    		for(int c = 0; c < glyphCount; ++c)
			    {
	    			int glyph = glyphChars[c];
	    			
			        FaceSizeData.GlyphMetrics gm = nativeRef.CalculateGlyphMetricsInternal(i, j, glyph, false);
			        
			        gm = ApplyGlyphOverride(gm, i, j, glyph, overrides);
			        
			        short w = gm.width;
	        		short h = gm.height;
	        		short bearingX = gm.bearingX;
	        		short bearingY = gm.bearingY;
	        		short advance = gm.advance;
			        
			        InsertInt(glyph);
			        
			        InsertShort(w);
					InsertShort(h);
					InsertShort(bearingX);
					InsertShort(bearingY);
					InsertShort(advance);
			    }
	    	}
    	}

	}
	
	/**
	 * Restarts the cursor at 0 because generation leaves it at the end of data; the rebuilt
	 * headers list is what GetGlyphMetrics searches.
	 */
	void PrepareLibrary()
	{
		if(data == null)
			return;
		
		dataIndex = 0;
		
		int faceSizesCount = ExtractInt();
		
		headers = new ArrayList<FaceSizeHeader>();
		
		for(int i = 0; i < faceSizesCount; ++i)
	    {
    		// Read faceSizeEntry
			FaceSizeHeader fh = new FaceSizeHeader();
			fh.face = ExtractInt();
			fh.size = ExtractInt();
			fh.blockStart = ExtractInt();
			fh.blockEnd = ExtractInt();
			
			headers.add(fh);
    	}
	}
	
	/**
	 * Returns null when there is no data, no header for the face/size pair, an empty block, or the
	 * code is not in the block.
	 */
	FaceSizeData.GlyphMetrics GetGlyphMetrics(int faceId, int sizeId, int character)
	{
		FaceSizeData.GlyphMetrics returnGM = null;
		if(data == null)
			return returnGM;
		
		int blockStart = -1;
		int blockEnd = -1;
		for(int i = 0; i < headers.size(); ++i)
		{
			if(headers.get(i).face == faceId && headers.get(i).size == sizeId)
			{
				blockStart = headers.get(i).blockStart;
				blockEnd = headers.get(i).blockEnd;
				break;
			}
		}
		
		// blockStart equals blockEnd when the glyph string used for generation was empty.
		if(blockStart == -1 || blockStart == blockEnd)
			return returnGM;
		
		int pos = -1;
		
		int blockLowLimit = blockStart;
		int blockHighLimit = blockEnd;
		int glyph = -1;
		// Binary search over the sorted glyph entries of this face/size block
		while(blockStart <= blockEnd)
		{
			// With a 3-entry block at 100..142, bCount = 3, so the first probe is at 100 + 1 * 14
			// = 114; a smaller code sets blockEnd to 100, and the next probe computes bCount = 0
			// and reads the entry at 100.
			int bCount = (blockEnd-blockStart)/glyphEntrySize;
			int bCountHalf = bCount / 2;
			pos = blockStart + bCountHalf * glyphEntrySize;
			dataIndex = pos;
			glyph = ExtractInt();
			if(character < glyph)
				blockEnd = pos - glyphEntrySize;
			else if(character > glyph)
				blockStart = pos + glyphEntrySize;
			else
				break;
			
			// Stops once the window leaves the block's original bounds, so the cursor never reads
			// a neighbouring block or the header area.
			if(blockEnd < blockLowLimit || blockStart >= blockHighLimit)
				break;
		}
		
		// pos still holds the last probed entry, so the cursor is moved back there, and the code
		// is read again and skipped before the five metrics.
		if(glyph == character)
		{
			returnGM = new FaceSizeData.GlyphMetrics();
			dataIndex = pos;
			ExtractInt();
			returnGM.width = ExtractShort();
			returnGM.height = ExtractShort();
			returnGM.bearingX = ExtractShort();
			returnGM.bearingY = ExtractShort();
			returnGM.advance = ExtractShort();
		}
		
		return returnGM;
	}

}
