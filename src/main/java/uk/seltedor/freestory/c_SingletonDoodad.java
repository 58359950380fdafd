/*
 * Doodad that is never copied. It appends itself rather than an allocated instance, acts as its
 * own instance, and does nothing on imprint, shelve, tickle or update.
 */
package uk.seltedor.freestory;

class c_SingletonDoodad extends c_Doodad{
	public c_SingletonDoodad m_SingletonDoodad_new(){
		super.m_Doodad_new();
		return this;
	}
	public int p_ImprintInstance(){
		return 0;
	}
	public c_Instantiatable p__Fact(){
		return new c_SingletonDoodad().m_SingletonDoodad_new();
	}
	public c_Instantiatable p__Pool(){
		return m__pool;
	}
	public int p_Parse(String t_word){
		c_Doodad.m_gelForDoodads().p_AppendDoodad(this);
		// Skips the rest of the script line, because this doodad reads no parameters.
		c_ParseBuffer.m_NextLine();
		return 0;
	}
	public int p_Update2(c_Gel t_ge){
		return 0;
	}
	public int p_InstantiateOnce(){
		p_SetInstance(this);
		return 0;
	}
	public int p_Shelve(){
		return 0;
	}
	public int p_Pump2(c_Gel t_ge){
		p_Update2(t_ge);
		return 0;
	}
	public int p_Tickle(){
		return 0;
	}
	static c_SingletonDoodad m__pool;
}
