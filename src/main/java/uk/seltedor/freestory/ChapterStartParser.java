/*
 * Creates a ChapterStartInstance with outcome position 10 and the inst flag set to false.
 */
package uk.seltedor.freestory;

class ChapterStartParser extends c_BaseParser {
	
	@Override
	public final c_BaseInstance p_CreateInst(String[] args) {
		return new ChapterStartInstance(args, 10, false);
	}
}
