/*
 * Contract for controlling an animation's clip id, time, length, blend weight, speed, looping and
 * running state.
 */
package uk.seltedor.freestory;

interface c_AnimInterface{
	String p_GetAnimation2();
	void p_SetAnimation(String t_id);
	int p_ResetReferenceTime();
	float p_GetAnimationTimeFloat();
	void p_SetAnimationTimeFloat(float t_time);
	float p_GetAnimationLengthFloat();
	float p_GetWeight();
	int p_SetWeight(float t_weight);
	void p_SetSpeed(float t_speed);
	float p_GetSpeed();
	void p_SetLooping(boolean t_dir);
	boolean p_IsAnimationRunning();
}
