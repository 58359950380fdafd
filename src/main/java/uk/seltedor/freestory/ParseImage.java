package uk.seltedor.freestory;

class ParseImage implements BufferParsable{

	boolean filled = false;
	
	public final ParseImage init(boolean filled){
		this.filled = filled;
		return this;
	}

	public final ParseImage init(){

		return this;
	}
	@Override
	public final int parse(String word){
		// The whole line is consumed without being read.
		ParseBuffer.nextLine();
		return 0;
	}
}
