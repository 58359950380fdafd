/*
 * Parses a command that places an instance of a loaded object in the scene from a tuple of file
 * name, x, y and angle. It instantiates the cached hierarchy, adds the instance and each direct
 * child to the loading screen's content, positions it relative to the current origin and attaches
 * it under the current root.
 */
package uk.seltedor.freestory;

class c_ObjectInstanceFactory extends c_SceneFactory implements c_BufferParsable{
	public c_ObjectInstanceFactory(){
	}
	public final c_ObjectInstanceFactory m_ObjectInstanceFactory_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override public final int p_Parse( String word){
		Class<c_Gel> gelClass = c_Gel.class;
		final c_Phrase params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		
		final String objectFilename=params.p_PopString("");
		final c_Gel obj=bb_std_lang.as(gelClass,c_ObjectFactory.m_Get(objectFilename).p_InstantiateHierarchy());
		obj.p_ParseCaveats();
		
		c_GScreen.m_loading.m_content.p_AddLast5(obj);
		final c_InstantiatableNode first=obj.m_child;
		// The first child is added before the loop so the loop can stop when the ring comes back
		// to it.
		c_GScreen.m_loading.m_content.p_AddLast5((c_Gel)first);
	    for (c_InstantiatableNode child = first.m_rsib; child != first; child = child.m_rsib) {
	        c_GScreen.m_loading.m_content.p_AddLast5((c_Gel)child);
	    }
		// PaddingHelper and other doodad commands read this gel afterwards.
		c_SceneFactory.m_SetGelForDoodads(obj);
								
		// Popped in order x, y, angle, each defaulting to 0.
		obj.m_trans.m_x=params.p_PopFloat(0.0f);								
		obj.m_trans.m_y=params.p_PopFloat(0.0f);								
		obj.m_trans.p_SetAngle(params.p_PopFloat(0.0f));
		obj.m_trans.p_InvConcat(c_SceneFactory.m_origin[c_SceneFactory.m_originstack]);
		
		c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop].p_AddChild(obj);	
		
		params.p_Shelve();
		return 0;
	}
}
