/*
 * Converts strings to float or int through the static NumberParser methods, returning zero for an
 * empty string instead of parsing it.
 */
package uk.seltedor.freestory;

class bb_numberparser{
	static NumberParser g_NumParser;
	
	static public float g_TryStrToFloat(String t_value){
		if(t_value.length()==0) return 0.0f;
		return NumberParser.ToFloat(t_value);
	}

	public static int g_TryStrToInt(String t_value){
		if(t_value.length()==0) return 0;
		return NumberParser.ToInt(t_value);
	}
}
