/*
 * One queued step for a catalogue by index: type 0 fetches its index file, type 1 its listed
 * files.
 */
package uk.seltedor.freestory;

class c_CatalogueRequest{
	int m_catalogueIndex=0;
	int m_type=0;
	public final c_CatalogueRequest m_CatalogueRequest_new(int t_ty,int t_catInx){
		m_type=t_ty;
		m_catalogueIndex=t_catInx;
		return this;
	}
	public final c_CatalogueRequest m_CatalogueRequest_new2(){
		return this;
	}
}
