package uk.seltedor.freestory;

class SpineMojoFileLoader implements SpineFileLoader{
	public final SpineMojoFileLoader init(){
		return this;
	}
	}
