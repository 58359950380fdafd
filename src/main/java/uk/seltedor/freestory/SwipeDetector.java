/*
 * Turns single-touch presses into swipes with a two-state machine polled each frame. A press
 * records the start point, and the release yields a SwipeInfo with direction, distance and unit
 * velocity. Both steps also update the shared TMatch swipe log, whose last record stays open.
 */
package uk.seltedor.freestory;

import static uk.seltedor.freestory.bb_input.g_TouchDown;
import static uk.seltedor.freestory.bb_std_lang.D2R;
import static uk.seltedor.freestory.bb_various.g_GetDirection;
import static uk.seltedor.freestory.bb_various.g_GetDistance;
import static uk.seltedor.freestory.bb_virtualdisplay.g_VTouchX;
import static uk.seltedor.freestory.bb_virtualdisplay.g_VTouchY;

class c_SwipeDetector  {
	public final c_SwipeDetector m_SwipeDetector_new(){
		return this;
	}

	// keep track of the last detected swipe
	c_SwipeInfo swipe = null;
	public final c_SwipeInfo p_GetSwipe() {
		return swipe;
	}
	
	
	/**
	 * 0 waits for a press and 1 means a touch is held, with x and y holding the start point in
	 * virtual coordinates.
	 */
	int swiping = 0;
	float x = 0; 
	float y = 0;
	
	public final void p_Update() {
		// A swipe is only visible for the one Update call in which its release was seen.
		if( swipe != null ) {
			swipe = null;
		}
		
		// update the count on the current swipehandling object, if there is one
		 if(  c_TMatch.m_swipeMoves.p_Length2() > 0 ) {
			 c_TMatch.m_swipeMoves.p_Get2( c_TMatch.m_swipeMoves.p_Length2() -1 ).m_timer ++;
		 }
		 
		 
		 switch( swiping ) {
		 	case 0: {
				if( g_TouchDown(0) != 0 ) {
					swiping = 1;
					x = g_VTouchX(0,  false);
					y = g_VTouchY(0,  false);
					// close off the current swipe record and start a new one
					if( c_TMatch.m_swipeMoves.p_Length2()>0 ) {
						// The open record is closed with zero direction and distance, so each
						// press starts a fresh record.
						c_TMatch.m_swipeMoves.p_Get2(c_TMatch.m_swipeMoves.p_Length2()-1).p_SetDirDist(0,0);
					}
					c_TMatch.m_swipeMoves.p_Push58( new c_SwipeSave().m_SwipeSave_new() );
				}
				break;
			}
		 	case 1: {
				if( g_TouchDown(0) == 0 ) {
					swiping = 0;
					if( c_TMatch.m_swipeMoves.p_Length2()>0 ) {
						swipe = new c_SwipeInfo().m_SwipeInfo_new();
						swipe.m_dir = g_GetDirection( x, y, g_VTouchX(0, false), g_VTouchY(0, false));
						swipe.m_dist = g_GetDistance( x, y, g_VTouchX(0, false), g_VTouchY(0, false));
						// Converting the direction from degrees gives a unit vector, so 90 degrees
						// yields roughly (0, 1).
						swipe.xvel = (float) Math.cos( D2R * swipe.m_dir);
						swipe.yvel = (float) Math.sin( D2R * swipe.m_dir);
						
						// record the finished swipe and start a new record
						c_TMatch.m_swipeMoves.p_Get2(c_TMatch.m_swipeMoves.p_Length2()-1).p_SetDirDist( swipe.m_dir, swipe.m_dist );
						c_TMatch.m_swipeMoves.p_Push58( new c_SwipeSave().m_SwipeSave_new() );
					}
				}
				break;
			}
			
		}
		 
	}
	
}
