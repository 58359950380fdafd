/*
 * Sorts render packets into up to 64 depth-ordered layers and tracks which layer and depth new
 * packets go to. Layers are created by name and depth, stored in a slot array, and drawn in
 * ascending slot order. A shared static stack of (depth, layer, lock) triples decides the target
 * of each packet. Push and pop calls must balance around a drawing scope, and Flush resets the
 * stack and packet order once per frame.
 */
package uk.seltedor.freestory;

/**
 * Layer slot index is always depth+32, so usable depths run from -32 to 31. m_minLayer and
 * m_maxLayer bound the slot range that Flush and Draw scan.
 */
class c_GStrata{
	static c_GStrata m_current;
	static int m_currentStack;
	static int[] m_depthLayerLockStack;
	static int m_order;
	
	c_StringMap9 m_layerIndices=(new c_StringMap9()).m_StringMap_new();
	c_Layer[] m_layers=new c_Layer[64];
	int m_minLayer=0;
	int m_maxLayer=0;

	/**
	 * Rejects a duplicate name before checking the slot. The name map stores the slot index, not
	 * the depth, which is why the message subtracts 32. Example: a layer at depth -5 lands in slot
	 * 27, and if m_minLayer was 32 it drops to 27, so Draw reaches it first.
	 */
	public final int p_InsertLayer(c_Layer layer){
		if (m_layerIndices.p_Contains(layer.m_name)==true){
			c_Language.m_ParseError("Layer name conflict! "+layer.m_name+"  with depth "+String.valueOf(layer.m_depth)+" already exists with depth "+String.valueOf(m_layerIndices.p_Get(layer.m_name)-32));
		}else{	
			int dindex=layer.m_depth+32;
			if (m_layers[dindex]!=null){
				c_Language.m_ParseError("Layer conflict! "+layer.m_name+" is trying to use depth slot "+String.valueOf(layer.m_depth)+" already occupied by "+m_layers[layer.m_depth+32].m_name);
				bb_std_lang.error("Check log for details.");
			}
			m_layers[dindex]=layer;
			m_layerIndices.p_Set12(layer.m_name, dindex);
			
			if(m_minLayer>dindex) m_minLayer=dindex;
			if(m_maxLayer<dindex) m_maxLayer=dindex;
		}
		return 0;
	}

	//create a new layer
	public final int p_AddUnsortedLayer(String name,int depth,boolean backCull,boolean alphaTest){
		c_UnsortedLayer s=(new c_UnsortedLayer()).m_UnsortedLayer_new();
		s.m_name=name;
		s.m_depth=depth;
		s.m_backFaceCulling=backCull;
		s.m_alphaTest=alphaTest;
		p_InsertLayer(s);
		return 0;
	}		

	public final c_GStrata m_GStrata_new(){
		p_AddUnsortedLayer("Default",0,false,false);
		// Both bounds start at 0, so InsertLayer would leave m_minLayer at 0; resetting them to
		// the Default slot keeps the scan range tight.
		m_minLayer=32;
		m_maxLayer=32;
		return this;
	}
	
	public final int p_Flush(){
		// Each layer is flushed before the stack is reset to its base frame: depth 0, the Default
		// layer, unlocked. m_order restarts so packet sequence numbers count from zero each frame.
		for (int i=m_minLayer;i<=m_maxLayer;i=i+1){
			if(m_layers[i]!=null) m_layers[i].p_Flush();
		}
		m_currentStack=0;
		m_depthLayerLockStack[0]=0;
		m_depthLayerLockStack[1]=m_layerIndices.p_Get("Default");
		m_depthLayerLockStack[2]=0;
		m_order=0;
		return 0;
	}

	//push a new layer and depth onto the system
	public final int p_PushLayerDepth(int newLayer,int newDepth){
		//if newDepth is the invalid depth value, use the current depth - otherwise use newDepth
		if(newDepth==134217728) newDepth=m_depthLayerLockStack[m_currentStack];
		//inherit the layer from the stack if it is -1 or the current layer is locked
		int oldLock=m_depthLayerLockStack[m_currentStack+2];
		// The lock flag is copied into the new frame, so once a layer is locked every nested push
		// keeps that layer until the locked frame is popped.
		if (newLayer==-1 || oldLock>0) newLayer=m_depthLayerLockStack[m_currentStack+1];

		m_currentStack+=3;
		m_depthLayerLockStack[m_currentStack]=newDepth;
		m_depthLayerLockStack[m_currentStack+1]=newLayer;
		m_depthLayerLockStack[m_currentStack+2]=oldLock;
		return 0;
	}

	//pop the current layer and depth
	public final int p_PopLayerDepth(){
		// The frame's values are left in the array and are simply overwritten by the next push.
		m_currentStack-=3;
		return 0;
	}
	
	public final int p_Draw(){
		// Unpacked atlas images are uploaded before any layer draws packets that may use them.
		c_AtlasManager.m_UploadUnpacked();
		for (int i=m_minLayer;i<=m_maxLayer;i=i+1){
			if(m_layers[i]!=null) m_layers[i].p_Draw();
		}
		return 0;
	}

	public final int p_AddPacket(c_RenderPacket p){
		// Each packet is stamped with the top frame's depth, a rising sequence number, and the
		// current scissor, camera and 3D transform. It is then handed to the layer named by the
		// top frame.
		p.m_depth=m_depthLayerLockStack[m_currentStack];
		p.m_order=m_order;
		p.m_scissor=c_GelClip.m_currentScissor;
		p.m_camera=c_GelSheet.m_currentCamera;
		p.m_modelTrans=c_Gel3D.m_transtack3D;
		m_order+=1;
		m_layers[m_depthLayerLockStack[m_currentStack+1]].p_AddPacket(p);
		return 0;
	}
	
	public final c_Layer p_GetLayerPacket(){
		if(m_layers.length==0){ 
			return null;
		}else{
			return m_layers[m_depthLayerLockStack[m_currentStack+1]];
		}
	}
	
	public final int p_LockLayer(){
		m_depthLayerLockStack[m_currentStack+2]=1;
		return 0;
	}

	public final int p_UpdateDepth(int newdepth){
		m_depthLayerLockStack[m_currentStack]=newdepth;
		return 0;
	}
	
	public final int p_CurrentDepth(){
		return m_depthLayerLockStack[m_currentStack];
	}
	
	//create a new sorted layer
	public final int p_AddSortedLayer(String name,int depth,boolean lowToHigh,boolean backCull,boolean alphaTest){
		c_SortedLayer s=(new c_SortedLayer()).m_SortedLayer_new();
		s.m_name=name;
		s.m_depth=depth;
		s.lowToHigh=lowToHigh;
		s.m_backFaceCulling=backCull;
		s.m_alphaTest=alphaTest;
		p_InsertLayer(s);
		return 0;
	}		
		
	public final int p_TempClone(c_GStrata s0){
		// The name map is shared with the source, not copied, while each layer is cloned through
		// its own TempClone2.
		m_layerIndices=s0.m_layerIndices;
		for (int i=0;i<64;i=i+1){
			if(s0.m_layers[i]!=null) {
				m_layers[i]=s0.m_layers[i].p_TempClone2();
			}else{
				m_layers[i]=null;
			}
		}
		m_minLayer=s0.m_minLayer;
		m_maxLayer=s0.m_maxLayer;
	
		return 0;
	}
	
	//"cap" the stack but set values as if they were default
	public final int p_RebaseStack(){
		// Pushes a frame with default values that ignores the current lock, so drawing above it
		// starts fresh. m_UnbaseStack removes it.
		m_currentStack+=3;
		m_depthLayerLockStack[m_currentStack]=0;
		m_depthLayerLockStack[m_currentStack+1]=m_layerIndices.p_Get("Default");
		m_depthLayerLockStack[m_currentStack+2]=0;
		return 0;
	}
	
	//sink the stack (discard rebased items)
	public static int m_UnbaseStack(){
		m_currentStack-=3;
		return 0;
	}
	
}
