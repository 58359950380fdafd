/*
 * Builds an instance whose outcome id is chosen from args by the code in
 * c_TMatch.m_lastChanceType, and prints the name of the matched type.
 */
package uk.seltedor.freestory;

// a parser for conditions based on the type of the last chance
class LastChanceTypeParser extends c_BaseParser{
	public final LastChanceTypeParser init(){
		super.m_BaseParser_new();
		return this;
	}

	@Override
	public final c_BaseInstance p_CreateInst(String[] args){
		c_BaseInstance bi = (new c_BaseInstance()).m_BaseInstance_new(args, -1, true, 0);
		
		int guessedChance = c_TMatch.m_lastChanceType;
		
		// Codes 1 to 5 select args[4], [6], [8], [10] and [12]; for example, code 3 prints the
		// Finisher line and takes args[8]. Any other code falls back to args[4] with no print.
		if (guessedChance == 1) {
			bb_std_lang.print("Last chance was a Short Pass");
			bi.m_outcomeId = args[4];
		}
		else if (guessedChance == 2) {
			bb_std_lang.print("Last chance was a Long Pass");
			bi.m_outcomeId = args[6];
		}
		else if (guessedChance == 3) {
			bb_std_lang.print("Last chance was a Finisher");
			bi.m_outcomeId = args[8];
		}
		else if (guessedChance == 4) {
			bb_std_lang.print("Last chance was a Long Shot");
			bi.m_outcomeId = args[10];
		}
		else if (guessedChance == 5) {
			bb_std_lang.print("Last chance was a Cross");
			bi.m_outcomeId = args[12];
		}
		else {
			bi.m_outcomeId = args[4];
		}
		
		return bi;
	}
}
