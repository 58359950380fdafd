/*
 * Builds one bone and one slot instance per data entry, in data order, and links each one by
 * looking up the data's index. Name lookups return the first exact match. Attachments are looked
 * up in the current skin first and then in the default skin. Setup-pose resets and world-transform
 * updates cover either all bones or a given list of bone indices, while p_Update only advances
 * m_Time.
 */
package uk.seltedor.freestory;

/**
 * A posed instance of skeleton data. Bones come parent first, as in the data. Time is in seconds;
 * the colour (R, G, B, A) multiplies every slot's.
 */
class c_SpineSkeleton{
	c_SpineSkeletonData m_Data=null;
	c_SpineBone[] m_Bones=new c_SpineBone[0];
	c_SpineSlot[] m_Slots=new c_SpineSlot[0];
	c_SpineSlot[] m_DrawOrder=new c_SpineSlot[0];
	c_SpineSkin m_Skin=null;
	float m_R=1.0f;
	float m_G=1.0f;
	float m_B=1.0f;
	float m_A=1.0f;
	float m_Time=0.0f;
	float m_X=0.0f;
	float m_Y=0.0f;
	public final c_SpineSkeleton m_SpineSkeleton_new(c_SpineSkeletonData t_data){
		m_Data=t_data;
		m_Bones=new c_SpineBone[t_data.m_bonesCount];
		for(int t_i=0;t_i<t_data.m_bonesCount;t_i=t_i+1){
			c_SpineBoneData t_bd=t_data.m_Bones[t_i];
			// The parent instance is read from m_Bones at the parent data's index, so that entry
			// must already have been filled in this loop.
			m_Bones[t_i]=new c_SpineBone().m_SpineBone_new(t_bd,this,t_bd.m_Parent==null?null:m_Bones[p_BoneDataIndex(t_bd.m_Parent)]);
		}
		m_Slots=new c_SpineSlot[t_data.m_slotsCount];
		m_DrawOrder=new c_SpineSlot[t_data.m_slotsCount];
		// Draw order starts as plain slot order, sharing the same slot objects.
		for(int t_i=0;t_i<t_data.m_slotsCount;t_i=t_i+1){
			c_SpineSlotData t_sd=t_data.m_Slots[t_i];
			m_Slots[t_i]=new c_SpineSlot().m_SpineSlot_new(t_sd,this,t_sd.m_BoneData==null?null:m_Bones[p_BoneDataIndex(t_sd.m_BoneData)]);
			m_DrawOrder[t_i]=m_Slots[t_i];
		}
		return this;
	}
	/**
	 * Matches by identity rather than by name and returns -1 when the data is not in
	 * m_Data.m_Bones. Because the search is linear, construction grows quadratically with bone
	 * count.
	 */
	final int p_BoneDataIndex(c_SpineBoneData t_bd){
		for(int t_i=0;t_i<m_Data.m_bonesCount;t_i=t_i+1){
			if(m_Data.m_Bones[t_i]==t_bd){
				return t_i;
			}
		}
		return -1;
	}
	public final c_SpineBone p_RootBone(){
		return m_Bones.length==0?null:m_Bones[0];
	}
	public final c_SpineBone p_FindBone(String t_name){
		for(int t_i=0;t_i<m_Bones.length;t_i=t_i+1){
			// compareTo returning 0 means an exact match, and the first bone with that name wins.
			if(m_Bones[t_i].m_Data.m_Name.compareTo(t_name)==0){
				return m_Bones[t_i];
			}
		}
		return null;
	}
	public final int p_FindSlotIndex(String t_name){
		for(int t_i=0;t_i<m_Slots.length;t_i=t_i+1){
			if(m_Slots[t_i].m_Data.m_Name.compareTo(t_name)==0){
				return t_i;
			}
		}
		return -1;
	}
	/**
	 * Returns null if neither skin has the name, including when the slot index is past a skin's
	 * table.
	 */
	public final c_SpineAttachment p_GetAttachment(int t_slotIndex,String t_name){
		c_SpineAttachment t_a=null;
		if(m_Skin!=null){
			t_a=m_Skin.p_GetAttachment(t_slotIndex,t_name);
		}
		if(t_a==null && m_Data.m_DefaultSkin!=null){
			t_a=m_Data.m_DefaultSkin.p_GetAttachment(t_slotIndex,t_name);
		}
		return t_a;
	}
	/**
	 * t_used holds bone indices, and only those bones are reset. For example, {0,3} resets the
	 * root and bone 3.
	 */
	public final void p_SetBonesToSetupPose(int[] t_used){
		for(int t_i=0;t_i<t_used.length;t_i=t_i+1){
			m_Bones[t_used[t_i]].p_SetToSetupPose();
		}
	}
	/**
	 * Draw order is left as it is; p_SetToSetupPoseFull also restores it.
	 */
	public final void p_SetToSetupPose(){
		for(int t_i=0;t_i<m_Bones.length;t_i=t_i+1){
			m_Bones[t_i].p_SetToSetupPose();
		}
		for(int t_i=0;t_i<m_Slots.length;t_i=t_i+1){
			m_Slots[t_i].p_SetToSetupPose(t_i);
		}
	}
	/**
	 * Restores draw order to slot-index order after the bone and slot reset.
	 */
	public final void p_SetToSetupPoseFull(){
		p_SetToSetupPose();
		for(int t_i=0;t_i<m_Slots.length;t_i=t_i+1){
			m_DrawOrder[t_i]=m_Slots[t_i];
		}
	}
	/**
	 * Each listed bone, in t_used order, gets m_RotationIK reset to its m_Rotation before its
	 * world transform is recomputed.
	 */
	public final void p_UpdateWorldTransform(int[] t_used){
		for(int t_i=0;t_i<t_used.length;t_i=t_i+1){
			c_SpineBone t_bone=m_Bones[t_used[t_i]];
			t_bone.m_RotationIK=t_bone.m_Rotation;
			t_bone.p_UpdateWorldTransform();
		}
	}
	public final void p_Update(float t_delta){
		// Only accumulates time and applies no pose.
		m_Time+=t_delta;
	}
}
