package uk.seltedor.freestory;

/**
 * The story parsers by the row type that names them in a story file.
 */
class ParserMap{
	java.util.TreeMap<String,c_BaseParser> m_map=new java.util.TreeMap<String,c_BaseParser>();
	public final ParserMap m_StringMap_new(){
		return this;
	}
	public final c_BaseParser p_Get(String t_key){
		return m_map.get(t_key);
	}
	public final boolean p_Set(String t_key,c_BaseParser t_value){
		return m_map.put(t_key,t_value)==null;
	}
}
