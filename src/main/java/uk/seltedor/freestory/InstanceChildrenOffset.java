package uk.seltedor.freestory;

/**
 * Takes a c_ChildrenOffset from its pool.
 */
class InstanceChildrenOffset {
	static c_ChildrenOffset allocate() {
		return (c_ChildrenOffset) c_ChildrenOffset.m__pool.p_Allocate();
	}
}
