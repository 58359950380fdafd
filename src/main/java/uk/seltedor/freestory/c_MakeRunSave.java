/*
 * Holds a player id with a run distance and direction; the no-argument constructor leaves all
 * three at zero.
 */
package uk.seltedor.freestory;

class c_MakeRunSave{
	int m_id=0;
	float m_runDist=0.0f;
	float m_runDir=0.0f;
	
	public final c_MakeRunSave m_MakeRunSave_new(int t_id,float t_dist,float t_dir){
		m_id=t_id;
		m_runDist=t_dist;
		m_runDir=t_dir;
		return this;
	}
	public final c_MakeRunSave m_MakeRunSave_new2(){
		return this;
	}
}
