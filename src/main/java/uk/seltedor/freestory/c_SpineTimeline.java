package uk.seltedor.freestory;

/**
 * Animates part of a skeleton over time; p_Imprt reads it from the skeleton file being imported.
 */
interface c_SpineTimeline{
	public void p_Apply3(c_SpineSkeleton t_skeleton,float t_lastTime,float t_time,c_List33 t_events,float t_alpha);
	public int p_Imprt();
}
