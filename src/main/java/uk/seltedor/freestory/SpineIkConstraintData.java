package uk.seltedor.freestory;

/**
 * Setup values copied into each SpineIkConstraint by its init.
 */
class c_SpineIkConstraintData{
	 float m_mix = 1;
	  int m_bendDirection = 1;

	  SpineBoneData[] m_bones = new SpineBoneData[0];
	  SpineBoneData m_target = null;	
}
