/*
 * Contract for every item held in c_ATraining's list: p_Release is called on teardown, and p_Hit
 * is also provided.
 */
package uk.seltedor.freestory;

interface c_ATrainingObject{
	int p_Release();
	int p_Hit();
}
