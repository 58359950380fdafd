/*
 * Creates a ChapterEndInstance with outcome position 4 and the inst flag set to false.
 */
package uk.seltedor.freestory;

class ChapterEndParser extends c_BaseParser {
	
	@Override
	public final c_BaseInstance p_CreateInst(String[] args) {
		return new ChapterEndInstance(args, 4, false);
	}
}
