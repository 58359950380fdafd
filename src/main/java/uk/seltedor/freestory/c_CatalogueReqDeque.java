/*
 * First-in, first-out queue of catalogue requests, read by the manager with First and PopFirst.
 */
package uk.seltedor.freestory;

class c_CatalogueReqDeque extends c_Deque2{
	public final c_CatalogueReqDeque m_CatalogueReqDeque_new(){
		super.m_Deque_new();
		return this;
	}
	public final c_CatalogueReqDeque m_CatalogueReqDeque_new2(c_CatalogueRequest[] t_data){
		super.m_Deque_new2(t_data);
		return this;
	}
}
