/*
 * Pooled tree node: a parent, a first child m_child, and siblings kept in a circular ring through
 * m_lsib/m_rsib. Shelving a node recursively shelves its subtree and detaches it from its parent
 * and ring. Copying a subtree runs in two steps. ImprintInstance instantiates children and copies
 * the raw links onto the copy, and ResolveLinks later rewrites them during FinaliseInstantiation.
 */
package uk.seltedor.freestory;

class c_InstantiatableNode extends c_Instantiatable{
	static c_InstantiatableNode m__pool;
	c_InstantiatableNode m_lsib;
	c_InstantiatableNode m_rsib;
	c_InstantiatableNode m_parent;
	c_InstantiatableNode m_child;
	public c_InstantiatableNode(){
		m_lsib=null;
		m_rsib=null;
		m_parent=null;
		m_child=null;
	}
	/**
	 * A lone node is a one-element sibling ring.
	 */
	public final c_InstantiatableNode m_InstantiatableNode_new(){
		super.m_Instantiatable_new();
		m_lsib=this;
		m_rsib=this;
		return this;
	}
	/**
	 * If t_c is the first child, the next sibling becomes first; if t_c was the only child,
	 * m_child becomes null.
	 */
	public final int p_RemoveChildNode(c_InstantiatableNode t_c){
		if(m_child==t_c){
			m_child=t_c.m_rsib;
			if(m_child==t_c){
				m_child=null;
			}
		}
		t_c.m_lsib.m_rsib=t_c.m_rsib;
		t_c.m_rsib.m_lsib=t_c.m_lsib;
		t_c.m_lsib=t_c;
		t_c.m_rsib=t_c;
		t_c.m_parent=null;
		return 0;
	}
	/**
	 * t_c leaves its old sibling ring and is inserted just left of m_child, making it the last
	 * child. Its old parent's m_child is not updated here.
	 */
	public final int p_AddChildNode(c_InstantiatableNode t_c){
		t_c.m_lsib.m_rsib=t_c.m_rsib;
		t_c.m_rsib.m_lsib=t_c.m_lsib;
		t_c.m_parent=this;
		if(m_child!=null){
			t_c.m_lsib=m_child.m_lsib;
			t_c.m_rsib=m_child;
			m_child.m_lsib.m_rsib=t_c;
			m_child.m_lsib=t_c;
		}else{
			t_c.m_lsib=t_c;
			t_c.m_rsib=t_c;
			m_child=t_c;
		}
		return 0;
	}
	/**
	 * Walks the ring from m_child until it comes back; three children give 3.
	 */
	public final int p_ChildCount(){
		int t_i;
		if(m_child==null){
			t_i=0;
		}else{
			t_i=1;
			c_InstantiatableNode t_c=m_child.m_rsib;
			while(t_c!=m_child){
				t_c=t_c.m_rsib;
				t_i+=1;
			}
		}
		return t_i;
	}
	/**
	 * Each child is made self-linked, but its m_parent is left as is.
	 */
	public final int p_ClearChildren(){
		c_InstantiatableNode t_c=m_child;
		while(t_c!=null){
			c_InstantiatableNode t_nc=t_c.m_rsib;
			t_c.m_rsib=t_c;
			t_c.m_lsib=t_c;
			t_c=t_nc;
			if(t_c==m_child){
				break;
			}
		}
		m_child=null;
		return 0;
	}
	/**
	 * Bit 4 blocks shelving entirely. Each recursive shelve unlinks that child from the ring, so
	 * the ring shrinks until only m_child is left. Clearing m_parent first keeps the child from
	 * editing this node's m_child.
	 */
	@Override public int p_Shelve(){
		if((m_shelfstate & 4)==0){
			if(m_child!=null){
				while(m_child.m_rsib!=m_child){
					m_child.m_rsib.m_parent=null;
					m_child.m_rsib.p_Shelve();
				}
				m_child.m_parent=null;
				m_child.p_Shelve();
				m_child=null;
			}
			if(m_parent!=null){
				if(m_parent.m_child==this){
					if(m_rsib==this){
						m_parent.m_child=null;
					}else{
						m_parent.m_child=m_rsib;
					}
				}
				m_parent=null;
			}
			m_lsib.m_rsib=m_rsib;
			m_rsib.m_lsib=m_lsib;
			m_lsib=this;
			m_rsib=this;
			super.p_Shelve();
		}
		return 0;
	}
	@Override public c_Instantiatable p__Pool(){
		return c_InstantiatableNode.m__pool;
	}
	@Override public c_Instantiatable p__Fact(){
		return new c_InstantiatableNode().m_InstantiatableNode_new();
	}
	/**
	 * Children are instantiated first so their copies exist when links are resolved; the copy
	 * keeps the original's links until p_ResolveLinks.
	 */
	@Override public int p_ImprintInstance(){
		c_InstantiatableNode t_myInstance=((c_InstantiatableNode)((c_InstantiatableNode)m_instance));
		c_InstantiatableNode t_c=m_child;
		while(t_c!=null){
			t_c.p_InstantiateOnce();
			t_c=t_c.m_rsib;
			if(t_c==m_child){
				break;
			}
		}
		t_myInstance.m_parent=m_parent;
		t_myInstance.m_rsib=m_rsib;
		t_myInstance.m_lsib=m_lsib;
		t_myInstance.m_child=m_child;
		return 0;
	}
	@Override public int p_ResolveLinks(){
		m_child=c_Instance4.m_Of(m_child);
		c_InstantiatableNode t_newlsib=c_Instance4.m_Of(m_lsib);
		m_rsib=c_Instance4.m_Of(m_rsib);
		if(t_newlsib==this){
			m_lsib=this;
			// If the parent is null or was itself copied, the parent link is mapped; otherwise the
			// copy joins the original parent's children through p_AddChildNode.
			if(m_parent==null || m_parent.m_instance!=null){
				m_parent=c_Instance4.m_Of(m_parent);
			}else{
				m_parent.p_AddChildNode(this);
			}
		}else{
			if(t_newlsib==m_lsib){
				m_lsib=this;
				m_rsib=this;
				m_parent.p_AddChildNode(this);
			}else{
				m_lsib=t_newlsib;
				m_parent=c_Instance4.m_Of(m_parent);
			}
		}
		return 0;
	}
	/**
	 * Copies the whole subtree, since ImprintInstance recurses into the children, and returns the
	 * root's copy.
	 */
	public final c_InstantiatableNode p_InstantiateHierarchy(){
		p_InstantiateOnce();
		c_InstantiatableNode t_result=((c_InstantiatableNode)((c_InstantiatableNode)m_instance));
		c_Instantiatable.m_FinaliseInstantiation();
		return t_result;
	}
	/**
	 * Zero-based: t_i=1 returns the second child. An index past the end, or a negative one, goes
	 * round the ring once and returns null.
	 */
	public final c_InstantiatableNode p_GetChild(int t_i){
		c_InstantiatableNode t_c=m_child;
		while(t_c!=null){
			t_i-=1;
			if(t_i==-1){
				return t_c;
			}
			t_c=t_c.m_rsib;
			if(t_c==m_child){
				break;
			}
		}
		return null;
	}
}
