package uk.seltedor.freestory;

class c_SpineMojoFileLoader implements SpineFileLoader{
	public final c_SpineMojoFileLoader m_SpineMojoFileLoader_new(){
		return this;
	}
	}
