/*
 * Thin wrapper that forwards sign-in, sign-out, login state and achievement calls to one
 * BBGameService.
 */
package uk.seltedor.freestory;

class c_TNetwork{
	BBGameService m_gameservice=null;
	//Functions
	public final c_TNetwork m_TNetwork_new(){
		// The service exists only after this runs, so every other method needs it called first.
		m_gameservice=new BBGameService();
		return this;
	}
	public final void p_beginUserSignIn(){
		m_gameservice.beginUserSignIn();
	}
	public final boolean p_isLoggedIn(){
		return m_gameservice.isLoggedIn();
	}
	public final void p_signOut(){
		m_gameservice.signOut();
	}
	public final void p_unlockAchievement(String id){
		m_gameservice.unlockAchievement(id);
	}
	public final int p_getLoginState(){
		return m_gameservice.getLoginState();
	}
	public final void p_showAchievements(){
		m_gameservice.showAchievements();
	}
}
