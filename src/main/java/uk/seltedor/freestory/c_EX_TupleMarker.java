/*
 * Marker expression that is always complete and reports blocking on both its left and right side.
 * Collapsing a node that holds it just returns the next node, so the marker itself stays in the
 * chain.
 */
package uk.seltedor.freestory;

class c_EX_TupleMarker extends c_EX_NonInstantiated{
	static c_EX_TupleMarker m__pool;
	static c_Expression m_inst;
	public final c_EX_TupleMarker m_EX_TupleMarker_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	public final boolean p_BlockLeft(){
		return true;
	}
	public final boolean p_BlockRight(){
		return true;
	}
	public final c_PooledNode2 p_Collapse(c_PooledNode2 t_e){
		return t_e.p_NextNode();
	}
	public final boolean p_Complete(){
		return true;
	}
	public final c_Instantiatable p__Fact(){
		return (new c_EX_TupleMarker().m_EX_TupleMarker_new());
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
}
