package uk.seltedor.freestory;

/**
 * Setup values copied into each SpineIkConstraint by its init.
 */
class SpineIkConstraintData{
	 float mix = 1;
	  int bendDirection = 1;

	  SpineBoneData[] bones = new SpineBoneData[0];
	  SpineBoneData target = null;	
}
