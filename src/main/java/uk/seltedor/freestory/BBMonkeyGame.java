/*
 * Subclass of BBAndroidGame that passes the game and view straight to its parent.
 */
package uk.seltedor.freestory;

class BBMonkeyGame extends BBAndroidGame
{
	public BBMonkeyGame( AndroidGame game,AndroidGame.GameView view ){
		super( game,view );
	}
}
