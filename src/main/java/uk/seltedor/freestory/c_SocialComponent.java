/*
 * Keeps a list of active service IDs and offers lifecycle hooks that only print warnings; the
 * hooks are non-final so subclasses can replace them. m_SocialComponent_new must run before
 * p_Activate2 or p_IsActive, since it creates the list.
 */
package uk.seltedor.freestory;

class c_SocialComponent extends Object{
	c_ArrayList5 m_activeServices=null;
	public c_SocialComponent() {
	}
	/**
	 * Linear scan comparing each boxed ID by its int value.
	 */
	public final boolean p_IsActive(int t_serviceID){
		c_IDepEnumerator5 t_enumerator=m_activeServices.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_IntBox t_flag=t_enumerator.p_NextObject();
			if(t_flag.p_ToInt()==t_serviceID){
				return true;
			}
		}
		return false;
	}
	public final String p_GetName(){
		return "Unnamed Social Component";
	}
	public void p_OnEnd(){
		bb_std_lang.print("Warning: "+p_GetName()+" does not implement OnEnd");
	}
	public void p_OnPause(){
		bb_std_lang.print("Warning: "+p_GetName()+" does not implement OnPause");
	}
	public void p_OnResume(){
		bb_std_lang.print("Warning: "+p_GetName()+" does not implement OnResume");
	}
	public final c_SocialComponent m_SocialComponent_new(){
		m_activeServices=(new c_ArrayList5()).m_ArrayList_new();
		return this;
	}
	/**
	 * Adds the ID only when the list does not already report containing it.
	 */
	public final void p_Activate2(int t_serviceID){
		if(!m_activeServices.p_Contains6((new c_IntBox()).m_IntBox_new(t_serviceID))){
			m_activeServices.p_Add17((new c_IntBox()).m_IntBox_new(t_serviceID));
		}
	}
	public void p_OnStart(){
		bb_std_lang.print("Warning: "+p_GetName()+" does not implement OnStart");
	}
	public final void p_Update(){
	}
}
