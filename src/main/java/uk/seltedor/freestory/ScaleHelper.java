package uk.seltedor.freestory;

class ScaleHelper extends SceneFactory implements BufferParsable{

	public final ScaleHelper init(){
		super.init();
		return this;
	}
	@Override public final int parse(String s){
		Phrase.parseFromBuffer(null, 0);
		Phrase params = Phrase.parsed.popTupleContents();
		// Missing values keep the current scale of the gel for doodads.
		float si = params.popFloat(this.gelForDoodads.trans.si);
		float sj = params.popFloat(this.gelForDoodads.trans.sj);
		this.gelForDoodads.trans.setScale(si, sj);
		params.shelve();
		return 0;
	}
}
