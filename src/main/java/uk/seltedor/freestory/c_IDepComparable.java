package uk.seltedor.freestory;

/**
 * Implemented by objects that order themselves against another object.
 */
interface c_IDepComparable{
	int p_Compare9(Object t_o);
}
