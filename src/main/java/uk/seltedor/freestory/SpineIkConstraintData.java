/*
 * Holds an IK constraint's setup: mix, bend, chain and target.
 */
package uk.seltedor.freestory;

class c_SpineIkConstraintData{
	 float m_mix = 1;
	  int m_bendDirection = 1;

	  c_SpineBoneData[] m_Bones = new c_SpineBoneData[0];
	  c_SpineBoneData m_target = null;	
}
