/*
 * Catalogue listener that responds only to the two files-ready callbacks, normal and safe mode, by
 * loading every .loc file into the static m_dlcmap. The failure callbacks and the index-ready
 * callback do nothing.
 */
package uk.seltedor.freestory;

class c_GLocaleListener implements c_CatalogueListener
{
	public final int p_CatalogueFilesFail( String t_name ){
		return 0;
	}
	public final int p_CatalogueFilesReady( String t_name,String[] t_files,boolean[] t_fileIsNew ){
		p_ProcessFiles( t_files );
		return 0;
	}
	public final int p_CatalogueIndexFail( String t_name ){
		return 0;
	}
	public final int p_CatalogueIndexReady( String t_name,String[] t_files ){
		return 0;
	}
	public final int p_CatalogueSafeModeFilesReady( String[] t_files ){
		p_ProcessFiles( t_files );
		return 0;
	}
	public final int p_Priority(){
		return 0;
	}
	static c_StringMap20 m_dlcmap;
	/**
	 * The first line of each file lists language names separated by tabs, and column 0 is not used
	 * as a language. Each later line holds a key followed by one value per language. For example,
	 * the header "key\ten\tfr" and the row "HI\tHello\tBonjour" map HI to {en: Hello, fr:
	 * Bonjour}. m_dlcmap must already exist.
	 */
	public final void p_ProcessFiles( String[] t_files ){
		String[] t_=t_files;
		int t_2=0;
		while( t_2<bb_std_lang.length( t_ ) ){
			String t_f=t_[t_2];
			t_2=t_2+1;
			if( !t_f.endsWith( ".loc" ) ){
				continue;
			}
			// Names are resolved against the catalogue assets path and split into lines on
			// newline.
			String[] t_file=bb_std_lang.split( bb_app.g_LoadString( c_CatalogueManager.m_assetsPath + t_f ),"\n" );
			String[] t_langs=bb_std_lang.split( t_file[0],"\t" );
			for( int t_i=1;t_i<bb_std_lang.length( t_file );t_i=t_i+1 ){
				String[] t_data=bb_std_lang.split( t_file[t_i],"\t" );
				c_StringMap6 t_sm=new c_StringMap6().m_StringMap_new();
				m_dlcmap.p_Set30( t_data[0],t_sm );
				for( int t_l=1;t_l<bb_std_lang.length( t_data );t_l=t_l+1 ){
					t_sm.p_Set9( t_langs[t_l],t_data[t_l] );
				}
			}
		}
	}
	static c_StringMap21 m_mainmap;
	static String m_key;
}
