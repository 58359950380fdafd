/*
 * Pooled objects linked in circular doubly linked lists through m_nxt/m_prv. Static sentinels head
 * three lists: free objects, originals being copied, and objects waiting to be shelved. Allocate
 * reuses a free object or makes one, and Shelve returns it to the pool. Copying works in two
 * phases: InstantiateOnce allocates and imprints a copy and records the original.
 * FinaliseInstantiation then lets every copy resolve its links before the records are cleared. The
 * sentinels must be non-null before any of this runs.
 */
package uk.seltedor.freestory;

class c_Instantiatable{
	static c_Instantiatable m__pool;
	static c_Instantiatable m_instancedrecord;
	static c_Instantiatable m_shelfqueue;
	c_Instantiatable m_nxt;
	c_Instantiatable m_prv;
	/**
	 * Bit 2 marks membership of the shelf queue; subclasses use other bits.
	 */
	int m_shelfstate;
	c_Instantiatable m_instance;
	public c_Instantiatable(){
		m_nxt=null;
		m_prv=null;
		m_shelfstate=0;
		m_instance=null;
	}
	/**
	 * Self-linking makes the object a valid empty list head, so p_Alone is true and insertion
	 * works.
	 */
	public final c_Instantiatable m_Instantiatable_new(){
		m_nxt=this;
		m_prv=this;
		return this;
	}
	public c_Instantiatable p__Fact(){
		return new c_Instantiatable().m_Instantiatable_new();
	}
	public c_Instantiatable p__Pool(){
		return c_Instantiatable.m__pool;
	}
	public final boolean p_Alone(){
		return m_nxt==this;
	}
	public final c_Instantiatable p_Remove2(){
		m_prv.m_nxt=m_nxt;
		m_nxt.m_prv=m_prv;
		m_prv=this;
		m_nxt=this;
		return this;
	}
	/**
	 * An empty pool builds a fresh object through p__Fact; otherwise the entry after the sentinel
	 * is unlinked and reused.
	 */
	public final c_Instantiatable p_Allocate(){
		c_Instantiatable t_p=p__Pool();
		return ((t_p.p_Alone())?t_p.p__Fact():t_p.m_nxt.p_Remove2());
	}
	/**
	 * t_i is first unlinked from whatever list holds it, so one call moves it between lists; its
	 * links must be non-null.
	 */
	public final int p_InsertAfter(c_Instantiatable t_i){
		t_i.m_prv.m_nxt=t_i.m_nxt;
		t_i.m_nxt.m_prv=t_i.m_prv;
		t_i.m_nxt=m_nxt;
		t_i.m_prv=this;
		m_nxt.m_prv=t_i;
		m_nxt=t_i;
		return 0;
	}
	public int p_Shelve(){
		p__Pool().p_InsertAfter(this);
		return 0;
	}
	/**
	 * The bit 2 check stops an object from being queued twice.
	 */
	public final int p_EnterShelfQueue(){
		if((m_shelfstate & 2)==0){
			c_Instantiatable.m_shelfqueue.p_InsertAfter(this);
			m_shelfstate|=2;
		}
		return 0;
	}
	public final int p_SetInstance(c_Instantiatable t_i){
		m_instance=t_i;
		c_Instantiatable.m_instancedrecord.p_InsertAfter(this);
		return 0;
	}
	public int p_ImprintInstance(){
		return 0;
	}
	/**
	 * A copy is made at most once until p_DereferenceInstance clears m_instance, so shared
	 * references share one copy.
	 */
	public int p_InstantiateOnce(){
		if(m_instance==null){
			p_SetInstance(p_Allocate());
			p_ImprintInstance();
		}
		return 0;
	}
	public int p_ResolveLinks(){
		return 0;
	}
	public final int p_DereferenceInstance(){
		m_instance=null;
		return 0;
	}
	/**
	 * Links are resolved in a separate first pass, while every original still holds its
	 * m_instance. Node copies read m_parent.m_instance during resolution. The second pass then
	 * clears each record and unlinks it.
	 */
	public static int m_FinaliseInstantiation(){
		c_Instantiatable t_i=c_Instantiatable.m_instancedrecord.m_nxt;
		while(t_i!=c_Instantiatable.m_instancedrecord){
			t_i.m_instance.p_ResolveLinks();
			t_i=t_i.m_nxt;
		}
		while(c_Instantiatable.m_instancedrecord.m_nxt!=c_Instantiatable.m_instancedrecord){
			c_Instantiatable.m_instancedrecord.m_nxt.p_DereferenceInstance();
			c_Instantiatable.m_instancedrecord.m_nxt.p_Remove2();
		}
		return 0;
	}
	public int p_Draw(){
		return 0;
	}
	/**
	 * Copies this object alone and resolves its links at once.
	 */
	public c_Instantiatable p_Clone(){
		p_InstantiateOnce();
		c_Instantiatable t_r=m_instance;
		c_Instantiatable.m_FinaliseInstantiation();
		return t_r;
	}
	/**
	 * Bit 2 is cleared before shelving. The base p_Shelve inserts into the pool, and InsertAfter
	 * first unlinks the entry from the queue, which ends the loop.
	 */
	public static int m_EmptyShelfQueue(){
		while(c_Instantiatable.m_shelfqueue.m_nxt!=c_Instantiatable.m_shelfqueue){
			c_Instantiatable.m_shelfqueue.m_nxt.m_shelfstate-=2;
			c_Instantiatable.m_shelfqueue.m_nxt.p_Shelve();
		}
		return 0;
	}
}
