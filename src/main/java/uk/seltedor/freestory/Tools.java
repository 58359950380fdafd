package uk.seltedor.freestory;

/**
 * Hashing helpers for IntFloatMapFast: table sizes and the key mix.
 */
class Tools
{
	/**
	 * The smallest power of two that holds expected keys at fill factor f, and at least 2.
	 */
	public static int arraySize(final int expected, final float f)
	{
		final long s = Math.max(2, nextPowerOfTwo((long)Math.ceil(expected / f)));
		if (s > (1 << 30))
			throw new IllegalArgumentException("Too large (" + expected + " expected elements with load factor " + f + ")");
		return (int)s;
	}

	private static long nextPowerOfTwo(long x)
	{
		if (x == 0)
			return 1;
		x--;
		x |= x >> 1;
		x |= x >> 2;
		x |= x >> 4;
		x |= x >> 8;
		x |= x >> 16;
		return (x | x >> 32) + 1;
	}

	private static final int INT_PHI = 0x9E3779B9;

	/**
	 * Spreads the key's bits, so that keys differing only in high bits land in different slots.
	 */
	public static int phiMix(final int x)
	{
		final int h = x * INT_PHI;
		return h ^ (h >> 16);
	}
}
