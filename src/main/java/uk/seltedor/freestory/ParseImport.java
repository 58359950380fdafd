/*
 * Scans from after the opening bracket to the closing bracket or the line end, cutting a name at
 * each comma or bracket. A new name is taken from the source file cache, or loaded and cached if
 * it is not there. It is then parsed by pushing it onto the parse buffer, running Go and popping
 * it, which restores the outer position.
 */
package uk.seltedor.freestory;

/* Imports the comma-separated source files listed in brackets, parsing each
 * file only the first time it is imported. */
class c_ParseImport implements c_BufferParsable {
	static c_List m_imported ;
	static c_StringMap18 m_importedSourceFiles ;

	public final c_ParseImport m_ParseImport_new(){

	return this;
}
	@Override
	public final int p_Parse(String word){
		c_ParseBuffer.m_SkipPast(40);
		c_Node34 sfn ;
		String fname; c_SourceFile sf;

		String source=c_ParseBuffer.m_source;
		int at = c_ParseBuffer.m_at;
		int c = 0;

		int fstart = at;

		while ((c != 41 && c != 10 && c != 13)){
			c = source.charAt(at);
			if(c == 44 || c == 41){
			sfn = m_importedSourceFiles.p_GetNodeMatchingRange(source,fstart,at);

			if(sfn==null){
				fname = bb_std_lang.slice(source, fstart, at);
				m_imported.p_AddLast(fname);

				// The cache is bypassed only when both reparse-on-resume and dev mode are set.
				if(!c_GShell.m_reparseOnResume || !c_GShell.m_devMode)
					sfn = c_ParseBuffer.m_sourceFileCache.p_GetNodeMatchingRange(source,fstart,at);

				if(sfn==null){
					sf=new c_SourceFile().m_SourceFile_new(fname, bb_app.g_LoadString(c_GScreen.m_screensPath.p_FindFile(fname)));
					c_ParseBuffer.m_sourceFileCache.p_Set28(fname,sf);
				}
				else sf=sfn.m_value;

				m_importedSourceFiles.p_Set28(fname,sf);

				if(sf.m_source.length() > 0){
					c_ParseBuffer.m_PushSourceFile(sf, 0, 0, null, 1);
					c_ParseBuffer.m_Go();
					c_ParseBuffer.m_PopSourceFile();
				}
			}
			
			fstart = at + 1;
		}
		at=at + 1;
if(at > c_ParseBuffer.m_length) break;
	}
	// The scan used a local copy, so the position is written back before NextLine.
	c_ParseBuffer.m_at = at;
	c_ParseBuffer.m_NextLine();
	return 0;
	}
}
