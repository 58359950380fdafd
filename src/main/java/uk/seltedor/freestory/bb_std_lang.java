/*
 * Static helpers that the game code calls in place of language built-ins. Every string or array
 * slice normalises both bounds through clamp and then copies the range between them, which is
 * empty when term does not exceed from. The array slices all go through sliceRange, so one
 * reflective copy serves object, int and float arrays. Runtime errors surface as a
 * RuntimeException thrown by error.
 */
package uk.seltedor.freestory;

/**
 * The Monkey language runtime: casts, array and string helpers, print and error.
 * Slices clamp their bounds, and a negative bound counts from the end. Resized arrays keep what
 * fits and fill the rest with "" (strings), 0, false or null.
 */
class bb_std_lang {
	/**
	 * Multiply degrees by D2R to get radians, and radians by R2D to get degrees, as c_ACos and its
	 * kin do with R2D.
	 */
	static final float D2R = (float)(Math.PI / 180.0);
	static final float R2D = (float)(180.0 / Math.PI);

	static final boolean[] emptyBoolArray = new boolean[0];
	static final int[] emptyIntArray = new int[0];
	static final float[] emptyFloatArray = new float[0];
	static final String[] emptyStringArray = new String[0];

	/**
	 * Gives null instead of throwing when o is not a c. It also gives null for a null o, since
	 * isInstance(null) is false.
	 */
	public static <T> T as(Class<T> c, Object o) {
		return c.isInstance(o) ? c.cast(o) : null;
	}

	public static int print(String str) {
		System.out.println(str);
		return 0;
	}

	/**
	 * Declared to return int so it can sit inside expressions, but it always throws.
	 */
	public static int error(String err) {
		throw new RuntimeException(err);
	}

	public static int debugStop() {
		return 0;
	}

	public static int length(boolean[] a) { return a.length; }
	public static int length(int[] a) { return a.length; }
	public static int length(float[] a) { return a.length; }
	public static int length(Object[] a) { return a.length; }

	public static String replace(String str, String find, String rep) {
		return str.replace(find, rep);
	}

	/** Splits at each literal sep, keeping empty pieces; an empty sep gives one piece a char. */
	public static String[] split(String str, String sep) {
		// split("ab","") gives {"a","b"}, and split("","") gives an empty array.
		if (sep.length() == 0) {
			String[] bits = new String[str.length()];
			for (int i = 0; i < bits.length; i++) bits[i] = str.substring(i, i + 1);
			return bits;
		}
		java.util.ArrayList<String> bits = new java.util.ArrayList<String>();
		int i = 0, j;
		// Each match closes a piece, so split("a,,b",",") gives {"a","","b"}, and a trailing sep
		// leaves a final "" piece.
		while ((j = str.indexOf(sep, i)) != -1) {
			bits.add(str.substring(i, j));
			i = j + sep.length();
		}
		bits.add(str.substring(i));
		return bits.toArray(new String[bits.size()]);
	}

	/**
	 * A negative index is counted from the end only once: clamp(-2,5) is 3, clamp(-9,5) is still
	 * negative and becomes 0, and clamp(7,5) is 5.
	 */
	static int clamp(int i, int len) {
		if (i < 0) i += len;
		return i < 0 ? 0 : (i > len ? len : i);
	}

	public static String slice(String str, int from) {
		return slice(str, from, str.length());
	}

	public static String slice(String str, int from, int term) {
		int len = str.length();
		from = clamp(from, len);
		term = clamp(term, len);
		// slice("hello",1,-1) clamps its bounds to 1 and 4 and gives "ell".
		return term > from ? str.substring(from, term) : "";
	}

	/** Copies a[from..term) after clamping like slice; the copy keeps a's array type. */
	static Object sliceRange(Object a, int from, int term) {
		int len = java.lang.reflect.Array.getLength(a);
		from = clamp(from, len);
		term = clamp(term, len);
		// Crossed bounds give a zero-length copy rather than an exception.
		int n = term > from ? term - from : 0;
		Object r = java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), n);
		System.arraycopy(a, from, r, 0, n);
		return r;
	}

	public static <T> T[] sliceArray(T[] a, int from) { return sliceArray(a, from, a.length); }
	@SuppressWarnings("unchecked")
	public static <T> T[] sliceArray(T[] a, int from, int term) { return (T[])sliceRange(a, from, term); }
	public static int[] sliceArray(int[] a, int from) { return sliceArray(a, from, a.length); }
	public static int[] sliceArray(int[] a, int from, int term) { return (int[])sliceRange(a, from, term); }
	public static float[] sliceArray(float[] a, int from, int term) { return (float[])sliceRange(a, from, term); }

	/**
	 * Slots past the old length get "" rather than null, and a smaller n just truncates.
	 */
	public static String[] resize(String[] a, int n) {
		String[] r = java.util.Arrays.copyOf(a, n);
		for (int i = a.length; i < n; i++) r[i] = "";
		return r;
	}
	/**
	 * copyOf fills slots past a's length with null, false or 0, according to the array type.
	 */
	public static <T> T[] resize(T[] a, int n, Class<?> c) { return java.util.Arrays.copyOf(a, n); }
	public static boolean[] resize(boolean[] a, int n, Class<?> c) { return java.util.Arrays.copyOf(a, n); }
	public static int[] resize(int[] a, int n) { return java.util.Arrays.copyOf(a, n); }
	public static int[] resize(int[] a, int n, Class<?> c) { return java.util.Arrays.copyOf(a, n); }
	public static float[] resize(float[] a, int n, Class<?> c) { return java.util.Arrays.copyOf(a, n); }

	public static String[] stringArray(int n) {
		String[] r = new String[n];
		java.util.Arrays.fill(r, "");
		return r;
	}

	/**
	 * Each UTF-16 unit becomes one int, so a character outside the BMP gives two entries.
	 */
	public static int[] toChars(String str) {
		int[] r = new int[str.length()];
		for (int i = 0; i < r.length; i++) r[i] = str.charAt(i);
		return r;
	}

	public static String fromChars(int[] chars) {
		return fromCharsRange(chars, 0, chars.length);
	}

	/**
	 * Each int is cast to char, which keeps only its low 16 bits. from and term are not clamped
	 * here, so both must lie within chars with from not above term.
	 */
	public static String fromCharsRange(int[] chars, int from, int term) {
		StringBuilder sb = new StringBuilder(term - from);
		for (int i = from; i < term; i++) sb.append((char)chars[i]);
		return sb.toString();
	}
}
