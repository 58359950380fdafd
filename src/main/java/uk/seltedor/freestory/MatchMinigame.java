/*
 * Contract for a minigame: setup, update, release and scale query.
 */
package uk.seltedor.freestory;

interface c_IMatchMinigame {
	
		public void p_Release();
	
		public void p_Update();

		public void p_SetUp2();

		public float p_GetScale();
}
