/*
 * Keeps an ordered list of directory caches used as search paths and resolves relative names
 * against them in that order. Stacks built with m_PathStack_new register in the static m_stacks,
 * so m_DirtyPath can mark a directory dirty in every registered stack.
 */
package uk.seltedor.freestory;

class c_PathStack {
	c_Stack9 m_paths;

	public c_PathStack () {
		m_paths = (new c_Stack9() ).m_Stack_new();
	}
	
	/**
	 * Only this method registers the stack; a stack made with the plain constructor alone is not
	 * reached by m_DirtyPath.
	 */
	public c_PathStack m_PathStack_new () {
		m_stacks.p_Push22(this);
		return this;
	}
	
	public int p_AddPath (String path) {
		c_DirectoryCache dc = (new c_DirectoryCache ()).m_DirectoryCache_new();
		
		dc.m_path = path;
		// Lookups prefix the fixed form, while p_Dirty matches against the raw path.
		dc.m_fixedpath = bb_data.g_FixDataPath(path);
		dc.p_Dirty2();
		m_paths.p_Push25(dc);
		return 0;
	}
	
	public int p_SetPath (String path) {
		m_paths.p_Clear();
		p_AddPath(path);
		return 0;
	}
	
	/**
	 * Returns the first search directory's fixed path joined to the name where g_FileType reports
	 * 1, or the name unchanged when no directory matches; p_FindFile and p_Exists use the same
	 * test.
	 */
	public String p_FindPath (String path) {
		
		c_DirectoryCache dc;
		String fixedPath;
		int l = m_paths.p_Length2();
		for (int i = 0; i < l; ++i) {
			dc = m_paths.p_Get2(i);
			fixedPath = dc.m_fixedpath + path;
			
			int filetype = bb_filesystem.g_FileType(fixedPath);
			if (filetype == 1) {
				return fixedPath;
			}
		}
		return path;
	}
	
	public String p_FindFile (String path) {
		
		c_DirectoryCache dc;
		String fixedPath;
		int l = m_paths.p_Length2();
		for (int i = 0; i < l; ++i) {
			dc = m_paths.p_Get2(i);
			fixedPath = dc.m_fixedpath + path;
			
			int filetype = bb_filesystem.g_FileType(fixedPath);
			if (filetype == 1) {
				return fixedPath;
			}
		}
		return path;
	}
	
	public String p_Get3 (String file, int pathIndex) {
		// An index past the end gives an empty string instead of a path.
		if (m_paths.p_Length2() > pathIndex) {
			return m_paths.p_Get2(pathIndex).m_fixedpath + file;
		} else {
			return "";
		}
	}
	
	// an empty path dirties every cached directory
	public int p_Dirty (String p) {
		
		c_DirectoryCache path;
		int pl = m_paths.p_Length2();
		for (int i = 0; i < pl; ++i) {
			path = m_paths.p_Get2(i);
			
			if ((path.m_path.compareTo(p) == 0) || (p.length() == 0)) {
				path.p_Dirty2();
			}
		}
		return 0;
	}
	
	public static int m_DirtyPath (String p) {
		for (int i = 0; i < m_stacks.p_Length2(); ++i) {
			m_stacks.p_Get2(i).p_Dirty(p);
		}
		return 0;
	}
	
	public boolean p_Exists (String path) {
		c_DirectoryCache dc;
		String fixedPath;
		int i;
		int l;
		l = m_paths.p_Length2();
		for (i =0; i < l; ++i) {
			dc = m_paths.p_Get2(i);
			fixedPath = dc.m_fixedpath + path;
			int filetype = bb_filesystem.g_FileType(fixedPath);
			
			if (filetype == 1) {
				return true;
			}
		}
		return false;
	}
	
	static c_Stack8 m_stacks;
}
