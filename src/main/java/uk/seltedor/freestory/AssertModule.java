package uk.seltedor.freestory;

class AssertModule {

	public static void assertError(String msg){
		// Always throws, so control never returns to the caller.
		throw new AssertException().init(msg, null);
	}
}
