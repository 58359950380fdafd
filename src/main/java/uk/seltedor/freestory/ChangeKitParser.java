package uk.seltedor.freestory;

class ChangeKitParser extends BaseParser {
	
	@Override
	public final BaseInstance createInst(String[] args) {
		// Outcome position 10. inst is true here, unlike the chapter parsers.
		return new ChangeKitInstance(args, 10, true);
	}
}
