/*
 * Bundles a group of instances with flags for removing itself, creating a page, a position
 * modifier and a type code. It starts with at most one instance, and more are pushed later through
 * p_AddInstance.
 */
package uk.seltedor.freestory;

class c_InstanceIssue{
	boolean m_createPage;
	c_Stack23 m_instances;
	boolean m_removeSelf;
	int m_instType;
	int m_positionMod;
	public c_InstanceIssue(){
		m_createPage=false;
		m_instances=null;
		m_removeSelf=false;
		m_instType=0;
		m_positionMod=0;
	}
	public final c_InstanceIssue m_InstanceIssue_new(c_BaseInstance t_inst,boolean t_remove,boolean t_createPage,int t_posMod,int t_instType){
		this.m_removeSelf=t_remove;
		this.m_createPage=t_createPage;
		this.m_instances=new c_Stack23().m_Stack_new();
		// A null instance leaves the stack empty rather than pushing null.
		if(t_inst!=null){
			this.m_instances.p_Push67(t_inst);
		}
		this.m_positionMod=t_posMod;
		this.m_instType=t_instType;
		return this;
	}
	public final c_InstanceIssue m_InstanceIssue_new2(){
		return this;
	}
	/**
	 * Assumes the object was built with m_InstanceIssue_new, since m_InstanceIssue_new2 leaves
	 * m_instances null.
	 */
	public final int p_AddInstance(c_BaseInstance t_inst){
		this.m_instances.p_Push67(t_inst);
		return 0;
	}
}
