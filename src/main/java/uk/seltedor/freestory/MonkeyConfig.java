/*
 * Build settings held as string constants. Switches are the text "1" for on and "0" for off rather
 * than booleans, so callers compare or parse the text. File-type lists join glob patterns with
 * "|". The ANDROID_MANIFEST_* values are raw XML fragments, with escaped quotes and newlines, for
 * the Android manifest.
 */
package uk.seltedor.freestory;

class MonkeyConfig { 

    static final String ADMOB_PUBLISHER_ID = "abcdabcdabcdabc";
    static final String ADMOB_ANDROID_TEST_DEVICE1 = "TEST_EMULATOR";    // Emulator
    static final String ADMOB_ANDROID_TEST_DEVICE2 = "ABCDABCDABCDABCDABCDABCDABCDABCD";
    static final String ADMOB_ANDROID_TEST_DEVICE3 = "";
    static final String ADMOB_ANDROID_TEST_DEVICE4 = "";
	/**
	 * A key=value project property line that names a library reference path.
	 */
	static final String GOOGLE_PLAY_LIB_PROPERTY="android.library.reference=libs/googleplay";
    
    /**
     * Feature switches: the free version and DEFAULT_TO_FR are on, while FBOOK and Hatch are off.
     */
    static final String  DEFAULT_TO_FR="1";
    
    static final String  FREEVERSION="1";
    
    static final String  FBOOK="0";
    
    static final String  HATCH_ENABLED="0";
    
    /**
     * Target platform, build configuration and host system, kept as plain text.
     */
    static final String  TARGET="android";
    static final String  CONFIG="release";
    static final String  SAFEMODE="0";
    static final String  HOST="winnt";
    /**
     * Each list from here is a set of "|"-separated glob patterns on file names, grouped by how
     * the files are loaded.
     */
    static final String  TEXT_FILES="*.txt|*.xml|*.json|*.uis|*.uih;*.atlas|*.json";
    static final String  IMAGE_FILES="*.png|*.jpg|*.gif|*.bmp";
    static final String  SOUND_FILES="*.mp3";
    static final String  MUSIC_FILES="*.mp3";
    static final String  BINARY_FILES="*.bin|*.dat|*.spinary|*.ttf|*.otf|*.metrics|*.key;|*.ttf|*.metrics";
    /**
     * Module and renderer switches, each "1" or "0". For example, GLES 2.0 and threaded rendering
     * are off while font rendering is on.
     */
    static final String  FR_IMAGE_DEBUG="0";
    static final String  FR_STATS_TRACKING="0";
    static final String  MOJO_IMAGE_FILTERING_ENABLED="1";
    static final String  MOJO_HICOLOR_TEXTURES="1";
    static final String  OPENGL_GLES20_ENABLED="0";
    static final String  THREADED_RENDERING="0";
    static final String  BRL_GAMETARGET_IMPLEMENTED="1";
    static final String  SPINE_DEBUG_RENDER="1";
    static final String  SPINE_ATLAS_ROTATE="0";
    static final String  FONTRENDERER_ENABLED="1";
    static final String  BRL_FILESTREAM_IMPLEMENTED="1";
    static final String  BRL_DATABUFFER_IMPLEMENTED="1";
    static final String  MOJO_DRIVER_IMPLEMENTED="1";
    static final String  BRL_STREAM_IMPLEMENTED="1";
    static final String  BRL_THREAD_IMPLEMENTED="1";
    static final String  BRL_FILESYSTEM_IMPLEMENTED="1";
    static final String  REFLECTION_FILTER="diddy.exception";
    static final String  RENDER_DIAGNOSTICS="0";
    static final String  USE_INT_REF="0";
    static final String  SKN3_GRAPHICS_IMPLEMENTED="1";

    /**
     * App identity values; ANDROID_APP_PACKAGE matches this class's own package.
     */
    static final String  ANDROID_APP_PACKAGE="uk.seltedor.freestory";
    static final String  ANDROID_APP_LABEL="Monkey Game";
    static final String  ANDROID_SCREEN_ORIENTATION="user";
    static final String  ANDROID_VERSION_CODE="1";
    static final String  ANDROID_VERSION_NAME="1.0";
    static final String  ANDROID_GAMEPAD_ENABLED="0";
    static final String  ANDROID_NATIVE_GL_ENABLED="0";

    static final String  ANDROID_MANIFEST_APPLICATION="<meta-data android:name=\"com.google.android.gms.appstate.APP_ID\" android:value=\"@string/app_id\" />\n<meta-data android:name=\"com.google.android.gms.games.APP_ID\" android:value=\"@string/app_id\" />\n<meta-data android:name=\"com.google.android.gms.version\" android:value=\"@integer/google_play_services_version\" />\n<meta-data android:name=\"com.google.android.maps.v2.API_KEY\" android:value=\"YOUR_MAPS_API_KEY\"/>\n";

    static final String  ANDROID_MANIFEST_ACTIVITY="\n";

    /**
     * Adds the billing and services-read permissions, declares support for all four screen sizes,
     * and declares three activities that handle keyboard, orientation and screen-size changes
     * themselves.
     */
    static final String  ANDROID_MANIFEST_MAIN="<uses-permission android:name=\"com.android.vending.BILLING\" />\n\n<uses-permission android:name=\"com.google.android.providers.gsf.permission.READ_GSERVICES\"/>\n<supports-screens android:smallScreens=\"true\" android:normalScreens=\"true\" android:largeScreens=\"true\" android:xlargeScreens=\"true\"/>\n<activity android:name=\"com.fusepowered.ac.ACOActivity\" android:configChanges=\"keyboardHidden|orientation|screenSize\" android:theme=\"@android:style/Theme.Translucent.NoTitleBar.Fullscreen\" />\n<activity android:name=\"com.fusepowered.ac.ACFActivity\" android:configChanges=\"keyboardHidden|orientation|screenSize\" android:theme=\"@android:style/Theme.Black.NoTitleBar.Fullscreen\" />\n<activity android:name=\"com.fusepowered.ac.ACBActivity\" android:configChanges=\"keyboardHidden|orientation|screenSize\" android:theme=\"@android:style/Theme.Black.NoTitleBar.Fullscreen\" />\n";

    /**
     * Signing is switched off. The key store path is relative, and the alias and password fields
     * are kept as plain text.
     */
    static final String  ANDROID_SIGN_APP="0";
    static final String  ANDROID_KEY_STORE="../../Game.keystore";
    static final String  ANDROID_KEY_ALIAS="game.keystore";
    static final String  ANDROID_KEY_STORE_PASSWORD="YOUR_KEY_STORE_PASSWORD";
    static final String  ANDROID_KEY_ALIAS_PASSWORD="YOUR_KEY_ALIAS_PASSWORD";
	
    /**
     * Output language and the path of an extra library jar.
     */
    static final String  LANG="java";
    static final String  LIBS="D:/SVN/Monkey/modules/bbd/native/src/google-play-services.jar";
};
