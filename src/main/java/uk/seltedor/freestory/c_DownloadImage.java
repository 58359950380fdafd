/*
 * A one-shot doodad that replaces a draw gel's image with a downloaded image registered under
 * m_imageId, and applies that definition's colour, position and size overrides. Parse reads only
 * the id, allocates the doodad from its pool, and reads an optional reference through
 * p_ParseCaveats. Because bit 2 disarms it after its first update, an image that has not finished
 * loading at that moment leaves the draw unchanged until the doodad is rearmed.
 */
package uk.seltedor.freestory;

class c_DownloadImage extends c_Doodad{
    static c_DownloadImage m__pool;
    String m_imageId="";
    final public c_DownloadImage m_DownloadImage_new(){
        super.m_Doodad_new();
        return this;
    }
    final public c_Instantiatable p__Pool(){
        return m__pool;
    }
    final public c_Instantiatable p__Fact(){
        return (new c_DownloadImage()).m_DownloadImage_new();
    }
    final public int p_ImprintInstance(){
        super.p_ImprintInstance();
        c_DownloadImage t_p=bb_std_lang.as(c_DownloadImage.class,this.m_instance);
        t_p.m_imageId=m_imageId;
        return 0;
    }
    final public int p_Parse(String t_word){
        c_Phrase.m_ParseFromBuffer(null,0);
        c_Phrase t_params=c_Phrase.m_parsed.p_PopTupleContents();
        // The doodad comes from the pool, not from the parser object that Parse is called on.
        c_DownloadImage t_p=c_Instance129.m_Allocate();
        t_p.m_flags=c_Language.m_Flags|2;
        t_p.m_imageId=t_params.p_PopString("");
        c_Doodad.m_gelForDoodads().p_AppendDoodad(t_p);
        t_p.p_ParseCaveats();
        t_params.p_Shelve();
        return 0;
    }
    final public int p_Update2(c_Gel t_ge){
        // Only a c_GelDraw has a source to replace, so any other gel is logged and skipped.
        c_GelDraw t_draw=bb_std_lang.as(c_GelDraw.class,t_ge);
        if(t_draw==null){
            bb_disclog.g_DiscLog("Image download not attached to Draw command");
            return 0;
        }
        // An id that was never declared gives no usable definition, and nothing is changed.
        c_DownloadImageDefinition t_def=c_DownloadImageManager.m_GetDefinition(m_imageId);
        c_GImage t_newSource=null;
        if(t_def!=null){
            // The alternate atlas key takes precedence; its atlas is loaded whenever the image
            // reports an atlas index of zero or above.
            if(t_def.m_useAltAtlasKey){
                t_newSource=c_AtlasManager.m_GetAtlasedImage(t_def.m_altAtlasKey);
                if(t_newSource.m_atlas>=0){
                    c_AtlasManager.m_LoadAtlas(t_newSource.m_atlas);
                }
            }else{
                // m_image is set only by the load callback, so it stays null until the download
                // completes.
                if(t_def.m_image!=null){
                    t_newSource=c_GImage.m_Create(t_def.m_image,0.0f,0.0f,0.0f,0.0f,1.0f,1.0f,"",false,false);
                }
            }
            if(t_newSource!=null){
                t_draw.m_source=t_newSource;
                // -10000 marks an override that was not given
                if(t_def.m_overrideColour!=null){
                    // The override colour is copied into a new c_GColour, so the definition's own
                    // colour is not shared with the draw.
                    t_draw.m_colour=(new c_GColour()).m_GColour_new4(t_def.m_overrideColour);
                }
                if(t_def.m_overrideX!=-10000.0f){
                    t_draw.m_trans.m_x=t_def.m_overrideX;
                }
                if(t_def.m_overrideY!=-10000.0f){
                    t_draw.m_trans.m_y=t_def.m_overrideY;
                }
                if(t_def.m_overrideW!=-10000.0f){
                    t_draw.m_w=t_def.m_overrideW;
                }
                if(t_def.m_overrideH!=-10000.0f){
                    t_draw.m_h=t_def.m_overrideH;
                }
            }
        }
        return 0;
    }
}
