/*
 * Groups the defence minigame's tunable floats. Each one is looked up once, by section and key,
 * when the object is built, and callers read the current value through p_Output. For example, the
 * playing state reads m_AttackerSpeed every frame, both to move the ball and to shorten the
 * attacker's remaining run.
 */
package uk.seltedor.freestory;

//tweak values for the defense minigame
class c_MGDefenseTweaks{
	c_TweakValueFloat m_DefenderDrag=null;
	c_TweakValueFloat m_DefenderSpeed=null;
	c_TweakValueFloat m_DefenderSpeedToSlide=null;
	c_TweakValueFloat m_DefenderMaxSpeed=null;
	c_TweakValueFloat m_DefenderObsAngle=null;
	c_TweakValueFloat m_DefenderSlideDrag=null;
	c_TweakValueFloat m_FoulAngle=null;
	c_TweakValueFloat m_SlideDistance=null;
	c_TweakValueFloat m_TackleDistance=null;
	c_TweakValueFloat m_AttackerSpeed=null;
	c_TweakValueFloat m_SlideBallAngle=null;
	
	public final c_MGDefenseTweaks m_MGDefenseTweaks_new(){
		m_DefenderDrag=c_TweakValueFloat.m_Get("DefenseMinigame","DefenderDrag");
		m_DefenderSpeed=c_TweakValueFloat.m_Get("DefenseMinigame","DefenderSpeed");
		m_DefenderSpeedToSlide=c_TweakValueFloat.m_Get("DefenseMinigame","DefenderSpeedToSlide");
		m_DefenderMaxSpeed=c_TweakValueFloat.m_Get("DefenseMinigame","DefenderMaxSpeed");
		// The key name differs from the field name: this field is read from
		// "DefenderObstructionAngle".
		m_DefenderObsAngle=c_TweakValueFloat.m_Get("DefenseMinigame","DefenderObstructionAngle");
		m_DefenderSlideDrag=c_TweakValueFloat.m_Get("DefenseMinigame","DefenderSlideDrag");
		m_FoulAngle=c_TweakValueFloat.m_Get("DefenseMinigame","FoulAngle");
		m_SlideDistance=c_TweakValueFloat.m_Get("DefenseMinigame","SlideDistance");
		m_TackleDistance=c_TweakValueFloat.m_Get("DefenseMinigame","TackleDistance");
		m_AttackerSpeed=c_TweakValueFloat.m_Get("DefenseMinigame","AttackerSpeed");
		m_SlideBallAngle=c_TweakValueFloat.m_Get("DefenseMinigame","SlideBallAngle");
		return this;
	}
}
