/*
 * Parses a downloadable-image declaration and registers it with c_DownloadImageManager. The tuple
 * is read in a fixed order: key, alternate atlas key, fuse key, frame count, flags, colour, x, y,
 * w and h. Omitted overrides become -10000, which c_DownloadImage treats as "not given". Because
 * the manager ignores repeated keys, the first declaration of a key wins.
 */
package uk.seltedor.freestory;

class c_DownloadImageDeclaration_Factory extends c_SceneFactory implements c_BufferParsable{
    final public c_DownloadImageDeclaration_Factory m_DownloadImageDeclaration_Factory_new(){
        super.m_SceneFactory_new();
        return this;
    }
    final public int p_Parse(String t_word){
        c_Phrase t_params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
        String t_key=t_params.p_PopString("");
        c_DownloadImageDefinition t_def=(new c_DownloadImageDefinition()).m_DownloadImageDefinition_new();
        t_def.m_altAtlasKey=t_params.p_PopString("");
        t_def.m_fuseKey=t_params.p_PopString("");
        t_def.m_frameCount=t_params.p_PopInt(1);
        t_def.m_flags=t_params.p_PopInt(c_Image.m_DefaultFlags);
        t_def.m_overrideColour=t_params.p_PopColour(null);
        t_def.m_overrideX=t_params.p_PopFloat(-10000.0f);
        t_def.m_overrideY=t_params.p_PopFloat(-10000.0f);
        t_def.m_overrideW=t_params.p_PopFloat(-10000.0f);
        t_def.m_overrideH=t_params.p_PopFloat(-10000.0f);
        c_DownloadImageManager.m_AddDefinition(t_key,t_def);
        t_params.p_Shelve();
        return 0;
    }
}
