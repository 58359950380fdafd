package uk.seltedor.freestory;

class ParseCelSequence implements BufferParsable{
	
	boolean overlapping = false;
	
	
	
	public final ParseCelSequence init(boolean overlapping){
		this.overlapping = overlapping;
		return this;
	}

	public final ParseCelSequence init(){

		return this;
	}

	@Override
	public final int parse(String word){
		
		// The whole line is consumed without being read.
		ParseBuffer.nextLine();
		return 0;				
	}
}
