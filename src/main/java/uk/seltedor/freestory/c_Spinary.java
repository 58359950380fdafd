/*
 * Reads a binary skeleton file into skeleton data in a fixed order: name, width and height, then
 * bones, slots, skins, events and animations. All helpers share the static reader m_pp and the
 * target m_data, so they only work while m_Imprt runs, and only one import can run at a time. Both
 * fields are cleared at the end, and null is returned when the reader has no data. The order
 * matters, because slots look up bones by index and the default skin looks up skins that were
 * already read.
 */
package uk.seltedor.freestory;

class c_Spinary{
	static c_SpineSkeletonData m_data;
	static c_PeePok m_pp;
	public static c_SpineSkeletonData m_Imprt(String bnaryfile){
		m_pp=new c_PeePok().m_PeePok_new(bnaryfile);
		if(m_pp.m_db==null){
			m_pp=null;
			return null;
		}else{
			m_data=new c_SpineSkeletonData().m_SpineSkeletonData_new();
			// A local reference is kept because m_data is cleared before returning.
			c_SpineSkeletonData retval=m_data;
			m_data.m_Name=m_pp.p_PeekString();
			m_data.m_Width=m_pp.p_PeekFloat();
			m_data.m_Height=m_pp.p_PeekFloat();
			m_ImprtBones();
			m_ImprtSlots();
			m_ImprtSkins();
			m_ImprtEvents();
			m_ImprtAnimations();
			m_data=null;
			m_pp=null;
			return retval;
		}
	}
	public static c_SpineAnimation m_ImprtAnimation(){
		c_SpineAnimation anim=new c_SpineAnimation().m_SpineAnimation_new2();
		anim.m_Duration=m_pp.p_PeekFloat();
		anim.m_Name=m_pp.p_PeekString();
		// The array size is read as an int, and each timeline is then read in sequence.
		anim.m_Timelines=new c_SpineTimeline[m_pp.p_PeekInt()];
		for(int i=0;i<bb_std_lang.length(anim.m_Timelines);i=i+1){
			anim.m_Timelines[i]=m_ImprtTimeline();
			// each timeline is followed by a marker value
			if(m_pp.p_PeekInt() != 0x600DF00D){
				// A mismatch only triggers a debug stop, and reading goes on.
				bb_std_lang.debugStop();
			}
		}
		anim.m_usedBones=m_pp.p_PeekIntArray(0);
		anim.m_usedSlots=m_pp.p_PeekIntArray(0);
		return anim;
	}
	public static int m_ImprtAnimations(){
		m_data.m_animationsCount=m_pp.p_PeekInt();
		m_data.m_Animations=new c_SpineAnimation[m_data.m_animationsCount];
		for(int i=0;i<m_data.m_animationsCount;i=i+1){
			m_data.m_Animations[i]=m_ImprtAnimation();
		}
		return 0;
	}
	/**
	 * Reads an attachment tree in pre-order: an int flag of 0 means an empty subtree; otherwise a
	 * key, a path and eleven floats follow, then the left subtree and then the right subtree.
	 */
	public static c_Node81 m_ImprtAttachmentNode(){
		if(m_pp.p_PeekInt()==0){
			return null;
		}else{
			c_Node81 node=new c_Node81().m_Node_new2();
			node.m_key=m_pp.p_PeekString();
			String path=m_pp.p_PeekString();
			// The region is created through the shared loader with a null skin and an empty name,
			// and only the path is passed.
			c_SpineRegionAttachment ra=c_SpineSkeletonJson.m_attachmentLoader.p_NewRegionAttachment(null,"",path);
			node.m_value=ra;
			ra.m_X=m_pp.p_PeekFloat();
			ra.m_Y=m_pp.p_PeekFloat();
			ra.m_ScaleX=m_pp.p_PeekFloat();
			ra.m_ScaleY=m_pp.p_PeekFloat();
			ra.m_Rotation=m_pp.p_PeekFloat();
			ra.m_Width=m_pp.p_PeekFloat();
			ra.m_Height=m_pp.p_PeekFloat();
			ra.m_R=m_pp.p_PeekFloat();
			ra.m_G=m_pp.p_PeekFloat();
			ra.m_B=m_pp.p_PeekFloat();
			ra.m_A=m_pp.p_PeekFloat();			
			ra.p_UpdateOffset();
			c_GMatrix mt=ra.m_matrix;
			// The matrix uses X and the negated Y as translation and the scales on the diagonal,
			// then rotates by the negated rotation, which flips the vertical axis.
			mt.m_x=ra.m_X;mt.m_y=-ra.m_Y;mt.m_ix=ra.m_ScaleX;mt.m_iy=0;mt.m_jx=0;mt.m_jy=ra.m_ScaleY;mt.p_Rotate(-ra.m_Rotation);
			node.m_left=m_ImprtAttachmentNode();
			node.m_right=m_ImprtAttachmentNode();					
			return node;
		}
	}
	public static int m_ImprtBone(c_SpineBoneData bone){
		// The parent index is read as a short, and a negative index marks a root bone.
		int parent=m_pp.p_PeekShort();
		if(parent>=0){
			bone.m_Parent=m_data.m_Bones[parent];
		}else{
			bone.m_Parent=null;
		}
		int booleans=m_pp.p_PeekShort();
		// Bit 0 sets rotation inheritance and bit 1 sets scale inheritance, so a value of 3 sets
		// both and 2 sets only scale.
		bone.m_InheritRotation=(booleans&1)!=0;
		bone.m_InheritScale=(booleans&2)!=0;
		bone.m_Length=m_pp.p_PeekFloat();
		bone.m_X=m_pp.p_PeekFloat();
		bone.m_Y=m_pp.p_PeekFloat();
		bone.m_Rotation=m_pp.p_PeekFloat();
		bone.m_ScaleX=m_pp.p_PeekFloat();
		bone.m_ScaleY=m_pp.p_PeekFloat();
		bone.m_Name=m_pp.p_PeekString();
		return 0;
	}
	public static int m_ImprtBones(){
		m_data.m_bonesCount=m_pp.p_PeekInt();
		m_data.m_Bones=new c_SpineBoneData[m_data.m_bonesCount];
		// All bones are created before any are read, so a parent index can point to a bone later
		// in the array.
		for(int i=0;i<m_data.m_bonesCount;i=i+1){
			m_data.m_Bones[i]=new c_SpineBoneData().m_SpineBoneData_new2();
		}
		for(int i2=0;i2<m_data.m_bonesCount;i2=i2+1){
			m_ImprtBone(m_data.m_Bones[i2]);
		}
		return 0;
	}
	public static c_SpineEventData m_ImprtEvent(){
		c_SpineEventData event=new c_SpineEventData().m_SpineEventData_new2();
		event.m_Name=m_pp.p_PeekString();
		event.m_IntValue=m_pp.p_PeekInt();
		event.m_FloatValue=m_pp.p_PeekFloat();
		event.m_StringValue=m_pp.p_PeekString();
		return event;
	}
	public static int m_ImprtEvents(){
		m_data.m_eventsCount=m_pp.p_PeekInt();
		m_data.m_Events=new c_SpineEventData[m_data.m_eventsCount];
		for(int i=0;i<m_data.m_eventsCount;i=i+1){
			m_data.m_Events[i]=m_ImprtEvent();
		}
		return 0;
	}
	public static c_SpineSkin m_ImprtSkin(){
		c_SpineSkin skin=new c_SpineSkin().m_SpineSkin_new2();
		skin.m_Name=m_pp.p_PeekString();
		skin.m_attachments=new c_StringMap42[m_pp.p_PeekInt()];
		for(int i=0;i<bb_std_lang.length(skin.m_attachments);i=i+1){
			c_Node81 root=m_ImprtAttachmentNode();
			// An empty tree leaves that array slot null.
			if(root!=null){
				skin.m_attachments[i]=new c_StringMap42().m_StringMap_new();
				skin.m_attachments[i].m_root=root;
			}
		}
		return skin;
	}
	public static int m_ImprtSkins(){
		m_data.m_skinsCount=m_pp.p_PeekInt();
		m_data.m_Skins=new c_SpineSkin[m_data.m_skinsCount];
		for(int i=0;i<m_data.m_skinsCount;i=i+1){
			m_data.m_Skins[i]=m_ImprtSkin();
		}
		// The default skin is an index into the skins just read, and a negative value means there
		// is none.
		int defaultw=m_pp.p_PeekInt();
		if(defaultw>=0){
			m_data.m_DefaultSkin=m_data.m_Skins[defaultw];
		}else{
			m_data.m_DefaultSkin=null;
		}
		return 0;
	}
	public static c_SpineSlotData m_ImprtSlot(){
		c_SpineSlotData slot=new c_SpineSlotData().m_SpineSlotData_new2();
		slot.m_Name=m_pp.p_PeekString();
		// Unlike a bone's parent, this index is read as a full int.
		int boneindex=m_pp.p_PeekInt();
		if(boneindex>=0){
			slot.m_BoneData=m_data.m_Bones[boneindex];
		}else{
			slot.m_BoneData=null;
		}
		slot.m_R=m_pp.p_PeekFloat();
		slot.m_G=m_pp.p_PeekFloat();
		slot.m_B=m_pp.p_PeekFloat();
		slot.m_A=m_pp.p_PeekFloat();
		slot.m_AttachmentName=m_pp.p_PeekString();
		// Blending is additive only when the stored value is exactly 1.
		slot.m_AdditiveBlending=m_pp.p_PeekInt()==1;
		return slot;
	}
	public static int m_ImprtSlots(){
		m_data.m_slotsCount=m_pp.p_PeekInt();
		m_data.m_Slots=new c_SpineSlotData[m_data.m_slotsCount];
		for(int i=0;i<m_data.m_slotsCount;i=i+1){
			m_data.m_Slots[i]=m_ImprtSlot();
		}
		return 0;
	}
	public static c_SpineTimeline m_ImprtTimeline(){
		c_SpineTimeline timeline=null;
		// The type code selects the timeline class; codes 6 to 9 create the _Simple variants.
		int type = m_pp.p_PeekInt();
		int cond = type;if(cond==6){
			timeline=new c_SpineRotateTimeline_Simple().m_SpineRotateTimeline_Simple_new();
		}else if(cond==7){
			timeline=new c_SpineTranslateTimeline_Simple().m_SpineTranslateTimeline_Simple_new();
		}else if(cond==8){
			timeline=new c_SpineScaleTimeline_Simple().m_SpineScaleTimeline_Simple_new();
		}else if(cond==9){
			timeline=new c_SpineColourTimeline_Simple().m_SpineColourTimeline_Simple_new();
		}else if(cond==4){
			timeline=new c_SpineAttachmentTimeline().m_SpineAttachmentTimeline_new();
		}else if(cond==3){
			timeline=new c_SpineColorTimeline().m_SpineColorTimeline_new();
		}else if(cond==5){
			timeline= new c_SpineEventTimeline().m_SpineEventTimeline_new();
		}else if(cond==0){
			timeline= new c_SpineRotateTimeline().m_SpineRotateTimeline_new();
		}else if(cond==2){
			timeline= new	c_SpineScaleTimeline().m_SpineScaleTimeline_new();
		}else if(cond==1){
			timeline= new	c_SpineTranslateTimeline().m_SpineTranslateTimeline_new();
		}else{
			bb_disclog.g_DiscLog("Unknown timeline type in spinary.");
			bb_std_lang.error("Check Log for details");
		}
		// The timeline's p_Imprt reads its own fields from the shared reader.
		timeline.p_Imprt();	
		return timeline;
	}
}
