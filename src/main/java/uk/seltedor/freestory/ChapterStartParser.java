package uk.seltedor.freestory;

class ChapterStartParser extends BaseParser {
	
	@Override
	public final BaseInstance createInst(String[] args) {
		// Outcome position 10, with inst false.
		return new ChapterStartInstance(args, 10, false);
	}
}
