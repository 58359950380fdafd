/*
 * Loads a vertex-animated model from a .3DA file found on the screens path and registers it under
 * a reference, skipping references already loaded. The file is read strictly in sequence, so the
 * read order below is the format.
 */
package uk.seltedor.freestory;

class c_AnimModel_Factory implements c_BufferParsable {
	public final c_AnimModel_Factory m_AnimModel_Factory_new(){
		return this;
	}
	public final int p_Parse(String t_word){
		c_Phrase t_params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		String t_ref=t_params.p_PopString("");
		// A duplicate reference is ignored without opening the file.
		if(c_AnimModel.m_map.p_Get(t_ref)!=null){
			t_params.p_Shelve();
			return 0;
		}
		String t_filename=t_params.p_PopString("");
		c_PeePok t_pp=(new c_PeePok().m_PeePok_new(c_GScreen.m_screensPath.p_FindFile(t_filename+".3DA")));
		c_AnimModel t_am=(new c_AnimModel().m_AnimModel_new());
		t_am.m_pairedVertexCount=t_pp.p_PeekInt();
		t_am.m_tris=t_pp.p_PeekShortArray(0);
		t_am.m_polyCornerCount=bb_std_lang.length(t_am.m_tris);
		t_am.m_uvs=t_pp.p_PeekFloatArray(0);
		// The UVs hold two floats per vertex, so 10 floats give 5 vertices.
		t_am.m_vertCount=bb_std_lang.length(t_am.m_uvs)/2;
		int t_locCount=t_pp.p_PeekInt();
		for(int t_i=0;t_i<t_locCount;t_i=t_i+1){
			// Each locator name maps to its position, which indexes m_locators in every frame.
			t_am.m_locmap.p_Set12(t_pp.p_PeekString(),t_i);
		}
		// Clips repeat until the data is used up. Each clip is read in three passes: roots and
		// locators for all frames, then the loop motion, then vertex data for all frames, then
		// bounds.
		while(!t_pp.p_Done()){
			String t_animName=t_pp.p_PeekString();
			c_AnimModelClip t_amc=(new c_AnimModelClip().m_AnimModelClip_new());
			t_amc.m_frameCount=t_pp.p_PeekInt();
			t_amc.m_frames=new c_AnimFrame[t_amc.m_frameCount];
			for(int t_i2=0;t_i2<t_amc.m_frameCount;t_i2=t_i2+1){
				c_AnimFrame t_af=(new c_AnimFrame().m_AnimFrame_new());
				t_af.m_root=t_pp.p_PeekVec3();
				t_af.m_locators=new c_Mat4[t_locCount];
				for(int t_j=0;t_j<t_locCount;t_j=t_j+1){
					t_af.m_locators[t_j]=t_pp.p_PeekMat43();
				}
				t_amc.m_frames[t_i2]=t_af;
			}
			t_amc.m_loopRootMotion=t_pp.p_PeekVec3();
			for(int t_i3=0;t_i3<t_amc.m_frameCount;t_i3=t_i3+1){
				c_AnimFrame t_af2=t_amc.m_frames[t_i3];
				t_af2.m_vertexData=t_pp.p_PeekIntArray(t_am.m_vertCount);
				t_amc.m_frames[t_i3]=t_af2;
			}
			for(int t_i4=0;t_i4<t_amc.m_frameCount;t_i4=t_i4+1){
				// This replaces the default three-element bounds with six floats per frame.
				t_amc.m_frames[t_i4].m_bounds=t_pp.p_PeekFloatArray(6);
			}
			t_am.m_clips.p_Set47(t_animName,t_amc);
		}
		c_AnimModel.m_map.p_Set46(t_ref,t_am);
		t_params.p_Shelve();
		return 0;
	}
}
