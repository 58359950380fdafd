/*
 * Static registry of add-ons for the match-chance screen. m_Init rebuilds the list, adding the
 * defence arrow add-on only when it is eligible, and initialises each add-on with the screen.
 * m_OnKick and m_Update forward to every add-on. m_Release releases them and sets the list to
 * null, so the other calls are valid only between m_Init and m_Release.
 */
package uk.seltedor.freestory;

class c_GSMatchChanceAddons
{
	static c_ArrayList19 m_addons;
	public static void m_Init(c_GScreen t_scr){
		// A fresh list is created on each m_Init call, replacing any previous one.
		c_GSMatchChanceAddons.m_addons=new c_ArrayList19().m_ArrayList_new();
		if(c_GSMatchChanceDefenseArrow.m_IsEligible()){
			c_GSMatchChanceAddons.m_addons.p_Add46(new c_GSMatchChanceDefenseArrow().m_GSMatchChanceDefenseArrow_new());
		}
		c_IDepEnumerator16 t_=c_GSMatchChanceAddons.m_addons.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_IGSMatchChanceAddon t_a=t_.p_NextObject();
			t_a.p_Init5(t_scr);
		}
	}
	public static void m_OnKick(){
		c_IDepEnumerator16 t_=c_GSMatchChanceAddons.m_addons.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_IGSMatchChanceAddon t_a=t_.p_NextObject();
			t_a.p_OnKick();
		}
	}
	public static void m_Release(){
		c_IDepEnumerator16 t_=c_GSMatchChanceAddons.m_addons.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_IGSMatchChanceAddon t_a=t_.p_NextObject();
			t_a.p_Release();
		}
		// The list is cleared before it is dropped, so no references to the add-ons remain in it.
		c_GSMatchChanceAddons.m_addons.p_Clear();
		c_GSMatchChanceAddons.m_addons=null;
	}
	public static void m_Update(){
		c_IDepEnumerator16 t_=c_GSMatchChanceAddons.m_addons.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_IGSMatchChanceAddon t_a=t_.p_NextObject();
			t_a.p_Update();
		}
	}
}
