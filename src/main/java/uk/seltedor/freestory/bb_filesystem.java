package uk.seltedor.freestory;

import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Files and directories: monkey://data/ paths are the game's assets (read only, no times),
 * monkey://internal/ paths are the app's files, any other path is a file path. File types are
 * 0 none, 1 file, 2 directory.
 */
class bb_filesystem {
	static AssetManager assets() {
		return BBAndroidGame.AndroidGame().GetActivity().getAssets();
	}

	static File file(String t_path) {
		String t_file = BBAndroidGame.AndroidGame().PathToFilePath(t_path);
		return new File(t_file != null ? t_file : t_path);
	}

	public static int g_FileType(String t_path) {
		String t_asset = BBAndroidGame.AndroidGame().PathToAssetPath(t_path);
		if (t_asset == null) {
			File t_f = file(t_path);
			return t_f.isFile() ? 1 : t_f.isDirectory() ? 2 : 0;
		}
		try {
			InputStream t_in = assets().open(t_asset);
			t_in.close();
			return 1;
		} catch (IOException ex) {
		}
		try {
			String[] t_names = assets().list(t_asset.endsWith("/") ? t_asset.substring(0, t_asset.length() - 1) : t_asset);
			return t_names != null && t_names.length > 0 ? 2 : 0;
		} catch (IOException ex) {
			return 0;
		}
	}

	/**
	 * Seconds since 1970 of the file's last change; 0 for assets and missing files.
	 */
	public static int g_FileTime(String t_path) {
		if (BBAndroidGame.AndroidGame().PathToAssetPath(t_path) != null) return 0;
		return (int)(file(t_path).lastModified() / 1000);
	}

	public static boolean g_DeleteFile(String t_path) {
		if (BBAndroidGame.AndroidGame().PathToAssetPath(t_path) != null) return false;
		return file(t_path).delete();
	}

	/**
	 * The names in a directory, without the hidden ones (starting with '.') unless asked; with
	 * t_recursive, the names in its subdirectories too, as paths under it.
	 */
	public static String[] g_LoadDir(String t_path, boolean t_recursive, boolean t_hidden) {
		java.util.ArrayList<String> t_out = new java.util.ArrayList<String>();
		loadDir(t_path.endsWith("/") ? t_path : t_path + "/", "", t_recursive, t_hidden, t_out);
		return t_out.toArray(new String[t_out.size()]);
	}

	static void loadDir(String t_dir, String t_prefix, boolean t_recursive, boolean t_hidden, java.util.ArrayList<String> t_out) {
		String t_asset = BBAndroidGame.AndroidGame().PathToAssetPath(t_dir);
		String[] t_names;
		if (t_asset != null) {
			try {
				t_names = assets().list(t_asset.endsWith("/") ? t_asset.substring(0, t_asset.length() - 1) : t_asset);
			} catch (IOException ex) {
				t_names = null;
			}
		} else {
			t_names = file(t_dir).list();
		}
		if (t_names == null) return;
		for (String t_name : t_names) {
			if (!t_hidden && t_name.startsWith(".")) continue;
			t_out.add(t_prefix + t_name);
			if (t_recursive && g_FileType(t_dir + t_name) == 2) {
				loadDir(t_dir + t_name + "/", t_prefix + t_name + "/", t_recursive, t_hidden, t_out);
			}
		}
	}
}
