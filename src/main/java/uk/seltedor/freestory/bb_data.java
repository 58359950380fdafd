package uk.seltedor.freestory;

class bb_data {
	/**
	 * A path with a scheme (such as monkey://data/ or http://) or one starting at / or ./ is kept;
	 * any other path is taken as a file in the game's data, monkey://data/.
	 */
	public static String g_FixDataPath(String t_path) {
		int t_i = t_path.indexOf(":/");
		if (t_i != -1 && t_path.indexOf("/") == t_i + 1) {
			return t_path;
		}
		if (t_path.startsWith("./") || t_path.startsWith("/")) {
			return t_path;
		}
		return "monkey://data/" + t_path;
	}
}
