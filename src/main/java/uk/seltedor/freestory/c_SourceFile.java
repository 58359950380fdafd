/*
 * Pairs a file name with its source text and looks up its language from the last four characters
 * of the name.
 */
package uk.seltedor.freestory;

class c_SourceFile{
	String m_file="";
	String m_source="";
	c_Language m_lang=null;
	
	public final c_SourceFile m_SourceFile_new(String file,String src){
		m_file=file;
		m_source=src;
		String extension=bb_std_lang.slice(file,file.length()-4);
		m_lang=c_Language.m_extensions.p_Get(extension);
		return this;
	}
	public final c_SourceFile m_SourceFile_new2(){
		return this;
	}	
}
