package uk.seltedor.freestory;

/**
 * The catalogue manager's log: a line is printed unless g_suppressCataloguePrint is set.
 */
class bb_catalogue{
	static boolean g_suppressCataloguePrint;
	public static int g_CataloguePrint(String t_text){
		if(!g_suppressCataloguePrint){
			bb_std_lang.print(t_text);
		}
		return 0;
	}
}
