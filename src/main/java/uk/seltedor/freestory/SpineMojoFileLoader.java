/*
 * A file loader whose constructor only returns itself.
 */
package uk.seltedor.freestory;

class c_SpineMojoFileLoader implements c_SpineFileLoader{
	public final c_SpineMojoFileLoader m_SpineMojoFileLoader_new(){
		return this;
	}
	}
