package uk.seltedor.freestory;

interface MatchMinigame {
	
		public void release();
	
		public void update();

		public void setUp2();

		/**
		 * Returns a float scale, whose meaning is left to each implementation.
		 */
		public float getScale();
}
