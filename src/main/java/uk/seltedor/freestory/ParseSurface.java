/*
 * Declares a render-target surface from a tuple of a $-prefixed name, a width and a height, and
 * creates its atlased image.
 */
package uk.seltedor.freestory;

class c_ParseSurface implements c_BufferParsable {
	public c_ParseSurface m_ParseSurface_new () {
		return this;
	}
	
	@Override
	public int p_Parse (String word) {
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Phrase visitor = c_Phrase.m_parsed.p_PopTupleContents();
		
		String sname = visitor.p_PopString("");
		// A name that does not begin with $ is logged and raised as an error.
		if (sname.charAt(0) != '$') {
			bb_disclog.g_DiscLog("ERROR! RTT Surface name declaration does not begin with $!");
			bb_std_lang.error("Check log for details");
		}
		int width = visitor.p_PopInt(0);
		int height = visitor.p_PopInt(0);
		
		c_GImage existing = c_AtlasManager.m_database.p_Get(sname);
		// A name may be declared again only with the same size; a change such as 64 x 64 to 128 x
		// 64 is logged and raised as an error.
		if (existing != null) {
			if ((existing.m_image.m_width != width) || (existing.m_image.m_height != height)) {
				bb_disclog.g_DiscLog("ERROR! Attempting to redefine a RTT surface's width or height! (" + 
													String.valueOf(existing.m_image.m_width) + " x " + String.valueOf(existing.m_image.m_height) +
													" to " +
													String.valueOf(width) + " x " + String.valueOf(height) + ")");
				bb_std_lang.error("Check log for details.");
			}
		}
		
		visitor.p_Shelve();
		
		c_AtlasManager.m_CreateAtlasedImage(sname, width, height, true);
		
		return 0;
	}
	
	
}
