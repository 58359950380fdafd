package uk.seltedor.freestory;

class ChapterEndParser extends BaseParser {
	
	@Override
	public final BaseInstance createInst(String[] args) {
		// Outcome position 4, with inst false.
		return new ChapterEndInstance(args, 4, false);
	}
}
