/*
 * Parsed skeleton parts are held in arrays whose live sizes are the separate count fields, and
 * lookups and skeleton building go by those counts rather than by array length.
 */
package uk.seltedor.freestory;

class c_SpineSkeletonData{
	String m_Name="";
	float m_Width=0.0f;
	float m_Height=0.0f;
	c_SpineBoneData[] m_Bones=new c_SpineBoneData[0];
	int m_bonesCount=0;
	c_SpineSlotData[] m_Slots=new c_SpineSlotData[0];
	int m_slotsCount=0;
	c_SpineSkin[] m_Skins=new c_SpineSkin[0];
	int m_skinsCount=0;
	c_SpineSkin m_DefaultSkin=null;
	c_SpineEventData[] m_Events=new c_SpineEventData[0];
	int m_eventsCount=0;
	c_SpineAnimation[] m_Animations=new c_SpineAnimation[0];
	int m_animationsCount=0;
	public final c_SpineSkeletonData m_SpineSkeletonData_new(){
		return this;
	}
	/**
	 * Exact name match over the first m_animationsCount entries; returns null when no animation
	 * has that name.
	 */
	public final c_SpineAnimation p_FindAnimation(String t_name){
		for(int t_i=0;t_i<m_animationsCount;t_i=t_i+1){
			if(m_Animations[t_i].m_Name.compareTo(t_name)==0){
				return m_Animations[t_i];
			}
		}
		return null;
	}
}
