// Stand-in for the game-services sign-in SDK (sign-in, achievements), which cannot be had here: no
// player is ever signed in. A sign-in attempt ends at once in the failed state (2); the login state
// is 0 before any attempt. Achievements are never sent and their view never opens.
package uk.seltedor.freestory;

class BBGameService{
	int m_loginState=0;
	void beginUserSignIn(){
		m_loginState=2;
	}
	boolean isLoggedIn(){
		return false;
	}
	void signOut(){
		m_loginState=0;
	}
	void unlockAchievement(String id){
	}
	int getLoginState(){
		return m_loginState;
	}
	void showAchievements(){
	}
}
