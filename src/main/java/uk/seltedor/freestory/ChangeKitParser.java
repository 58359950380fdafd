/*
 * Creates a ChangeKitInstance with outcome position 10 and the inst flag set to true.
 */
package uk.seltedor.freestory;

class ChangeKitParser extends c_BaseParser {
	
	@Override
	public final c_BaseInstance p_CreateInst(String[] args) {
		return new ChangeKitInstance(args, 10, true);
	}
}
