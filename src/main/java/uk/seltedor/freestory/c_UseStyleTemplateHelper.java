/*
 * Parses a command that assigns a named style template to the text gel currently receiving
 * doodads.
 */
package uk.seltedor.freestory;

class c_UseStyleTemplateHelper extends c_SceneFactory implements c_BufferParsable{
    public final c_UseStyleTemplateHelper m_UseStyleTemplateHelper_new(){
        super.m_SceneFactory_new();
        return this;
    }
    @Override
    public final int p_Parse(String word){
        c_Phrase.m_ParseFromBuffer(null,0);
        // The parsed phrase is read back from c_Phrase.m_parsed rather than from the return value.
        c_Phrase params=c_Phrase.m_parsed.p_PopTupleContents();
        c_GelText gt=(c_GelText)bb_std_lang.as(c_GelText.class,c_SceneFactory.m_gelForDoodads);
        if(gt!=null){
            c_StyleElement style=c_DefineStyleTemplateHelper.m_map.p_GetWithTempExp((c_EX_TempExp)params.p_PopTempParameter(null));
            // An unknown template leaves the gel's existing style in place.
            if(style!=null){
                gt.m_style=style;
            }
        }else{
            c_Language.m_ParseError("Font Shadow command attached to non-text GEL");
        }
        params.p_Shelve();
        return 0;
    }
}
