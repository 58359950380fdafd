/*
 * Returns what follows the last '/' in a path, or the whole path if it has none.
 */
package uk.seltedor.freestory;

class bb_filepath{
	public static String g_StripDir(String t_path){
		int t_i=t_path.lastIndexOf("/");
		return t_i>=0?t_path.substring(t_i+1):t_path;
	}
}
