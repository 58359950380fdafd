package uk.seltedor.freestory;

class ParseExtendSSA implements BufferParsable{
	
	public final ParseExtendSSA init(){
		return this;
	}
	@Override
	public final int parse(String word){
		Phrase.parseFromBuffer(null, 0);
		Phrase params = Phrase.parsed.popTupleContents();
		// array name, source name, left, top, cells across, cells down
		String subName = params.popString(""),fromName = params.popString("");
		int left = params.popInt(0),top = params.popInt(0),cx = params.popInt(1),cy = params.popInt(1);
		SubSurfaceArray ssa= SubSurfaceArray.arrays.get(subName);
		// Ranges are added only to an existing array that is not complete. Unknown names are
		// ignored.
		if(ssa!=null&&!ssa.complete)ssa.addRange(fromName,left,top, cx, cy);
		// params is shelved on every path.
		params.shelve();
			return 0;
	}
}
