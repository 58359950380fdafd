/*
 * Parser hook that reads a tuple and stores its two floats as the shear of the current doodad GEL
 * when that GEL is a c_GelDrawTiled. Otherwise it reports a parse error.
 */
package uk.seltedor.freestory;

class c_TileShearHelper extends c_SceneFactory implements c_BufferParsable{
    
    public final c_TileShearHelper m_TileShearHelper_new(){
        super.m_SceneFactory_new();
        return this;
    }
    
    @Override
    public final int p_Parse( String t_word ){
        c_Phrase.m_ParseFromBuffer( null, 0 );
        c_Phrase t_params=c_Phrase.m_parsed.p_PopTupleContents();
        c_GelDrawTiled t_gti=bb_std_lang.as( c_GelDrawTiled.class,c_SceneFactory.m_gelForDoodads );
        if( t_gti!=null ){
            // Floats are popped in order, X first, then Y.
            t_gti.m_shearX=t_params.p_PopFloat(0);
            t_gti.m_shearY=t_params.p_PopFloat(0);
        }else{
            c_Language.m_ParseError( "Copies command attached to non-tiled image GEL" );
        }
        // The tuple is shelved on both the success and the error path.
        t_params.p_Shelve();
        return 0;
    }
}
