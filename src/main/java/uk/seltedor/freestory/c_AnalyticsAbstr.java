/*
 * Interface for reporting analytics. Events take a category plus, optionally, an action and label,
 * a value with a float or int amount, or a parameter map of one of two map types. The overloads
 * differ only by their numeric suffix. A separate call reports a player's appearances, goals,
 * assists and star-man counts.
 */
package uk.seltedor.freestory;

interface c_AnalyticsAbstr{
	void p_RegisterEvent(final String category);
	void p_RegisterEvent2(final String category,final String action,final String label);
	void p_RegisterEvent3(final String category,final String action,final String label,final String value,final float amount);
	void p_RegisterEvent4(final String category,final String action,final String label,final c_Map25 parameters);
	void p_RegisterEvent5(final String category,final String action,final String label,final String value,final int amount);
	void p_RegisterEvent6(final String category,final String action,final String label,final c_Map10 parameters);
	void p_RegisterPlayerStats(final int appearances,final int goals,final int assists,final int starMan);
}
