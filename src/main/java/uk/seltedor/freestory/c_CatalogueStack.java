/*
 * Stack of catalogues; each catalogue's position is the index used by requests and the name map.
 */
package uk.seltedor.freestory;

class c_CatalogueStack extends c_Stack12{
	public final c_CatalogueStack m_CatalogueStack_new(c_Catalogue[] t_data){
		super.m_Stack_new2(t_data);
		return this;
	}
	public final c_CatalogueStack m_CatalogueStack_new2(){
		super.m_Stack_new();
		return this;
	}
}
