/*
 * A doodad that, on each update, instantiates a named source graphical element and attaches the
 * new instance as a child of a named destination element. Parsing fills a pooled spawner with both
 * names from a script tuple and appends it to the current doodad GEL. Imprinting copies the names
 * onto the instance.
 */
package uk.seltedor.freestory;

class c_Spawner extends c_Doodad{
	String m_src="";
	String m_dest="";
	static c_Spawner m__pool;
	public final c_Spawner m_Spawner_new(){
		super.m_Doodad_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_Spawner().m_Spawner_new();
	}
	@Override
	public final int p_ImprintInstance(){	
		super.p_ImprintInstance();
		// The instance is cast back to c_Spawner so both names carry over to the copy.
		c_Spawner myInstance=bb_std_lang.as(c_Spawner.class,this.m_instance);
		myInstance.m_src=m_src;myInstance.m_dest=m_dest;
		return 0;
	}	
	@Override
	public final int p_Parse(String bottom){
		c_Spawner sms=c_Instance113.m_Allocate();
		// The flags are copied from the language's current flags before the caveats are parsed.
		sms.m_flags=c_Language.m_Flags;
		c_Doodad.m_gelForDoodads().p_AppendDoodad(sms);
		c_Phrase ex=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		sms.m_src=ex.p_PopString("");
		sms.m_dest=ex.p_PopString("");		
		sms.p_ParseCaveats();
		ex.p_Shelve();
		return 0;
	}	
	@Override
	public final int p_Update2(c_Gel earlyParent){
		// Names are resolved on every update. A missing source or dest does nothing.
		c_Gel src=c_GScreen.m_rendering.p_GetGraphicalElement(m_src);
		c_Gel dest=c_GScreen.m_rendering.p_GetGraphicalElement(m_dest);			
		if(src!=null && dest!=null){
			src.p_InstantiateOnce();
			c_Gel instance=bb_std_lang.as(c_Gel.class,src.m_instance);
			// Instantiation is finalised before the instance is attached under dest.
			c_Instantiatable.m_FinaliseInstantiation();
			dest.p_AddLocalChild(instance);
		}
		return 0;
	}
}
