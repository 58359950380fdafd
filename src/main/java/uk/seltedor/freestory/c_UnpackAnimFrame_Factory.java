/*
 * Parses a command that creates an animation-frame gel: it resolves the model and clip by name,
 * fills the frame list, parents the gel to the top scene root if one exists and adds it to the
 * loading screen's content. The new gel then becomes the one that following doodads attach to.
 */
package uk.seltedor.freestory;

class c_UnpackAnimFrame_Factory extends c_SceneFactory implements c_BufferParsable{
    public final c_UnpackAnimFrame_Factory m_UnpackAnimFrame_Factory_new(){
        super.m_SceneFactory_new();
        return this;
    }
    @Override
    public final int p_Parse(String word){
        c_Phrase params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
        c_GelUnpackAnimFrame dam=c_Instance9.m_Allocate();
        dam.m_repeats=1.0f;
        dam.m_model=c_AnimModel.m_map.p_Get(params.p_PopString(""));
        dam.m_clip=dam.m_model.m_clips.p_Get(params.p_PopString(""));
        dam.m_first=0.0f;
        dam.m_last=c_Animation_Factory.m_currentAnimLength-1.0f;
        dam.m_trans.p_SetIdentity();
        // Counted after the model and clip names are popped, so it covers only the frame
        // arguments.
        int frameCount=params.p_Count();
        // two parameters give an inclusive frame range, otherwise each parameter is a frame
        if(frameCount==2){
            int from=params.p_PopInt(0);
            int upto=params.p_PopInt(0);
            // Inclusive range, e.g. 3 and 6 give four frames 3, 4, 5, 6.
            frameCount=upto+1-from;
            dam.m_frames=new int[frameCount];
            dam.m_frameCount=frameCount;
            for(int i=from;i<=upto;i=i+1){
                dam.m_frames[i-from]=i;
            }
        }else{
            dam.m_frames=new int[frameCount];
            dam.m_frameCount=frameCount;
            for(int i2=0;i2<frameCount;i2=i2+1){
                dam.m_frames[i2]=params.p_PopInt(0);
            }
        }
        if(c_SceneFactory.m_rootStackTop>=0){
            dam.p_SetParent(c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop]);
        }
        dam.p_ParseCaveats();
        c_GScreen.m_loading.m_content.p_AddLast5(dam);
        c_SceneFactory.m_gelForDoodads=dam;
        params.p_Shelve();
        return 0;
    }
}
