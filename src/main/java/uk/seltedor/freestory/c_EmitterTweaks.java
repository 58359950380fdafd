/*
 * Holds one float-range tweak value for each emitter parameter: placement, end position and scale,
 * angle, motion, gravity, spin, size, lifetime, rate, count, convergence and animation start.
 * Every field starts null, and the constructor sets none of them.
 */
package uk.seltedor.freestory;

//c_EmitterTweaks
class c_EmitterTweaks{
	public c_EmitterTweaks() {
	}
	public final c_EmitterTweaks m_EmitterTweaks_new() {
		return this;
	}
	/**
	 * Several of these names match the c_GelEmitter statics that the Emit doodads copy, such as
	 * XStart, Spin and AnimStart.
	 */
	c_TweakValueFloatRange m_XStart=null;
	c_TweakValueFloatRange m_YStart=null;
	c_TweakValueFloatRange m_XEnd=null;
	c_TweakValueFloatRange m_YEnd=null;
	c_TweakValueFloatRange m_XEndScale=null;
	c_TweakValueFloatRange m_YEndScale=null;
	c_TweakValueFloatRange m_Angle=null;
	c_TweakValueFloatRange m_XVel=null;
	c_TweakValueFloatRange m_YVel=null;
	c_TweakValueFloatRange m_XAcc=null;
	c_TweakValueFloatRange m_YAcc=null;
	c_TweakValueFloatRange m_EmitDir=null;
	c_TweakValueFloatRange m_Spin=null;
	c_TweakValueFloatRange m_XSize=null;
	c_TweakValueFloatRange m_YSize=null;
	c_TweakValueFloatRange m_XGravity=null;
	c_TweakValueFloatRange m_YGravity=null;
	c_TweakValueFloatRange m_Lifetime=null;
	c_TweakValueFloatRange m_Rate=null;
	c_TweakValueFloatRange m_Drag=null;
	c_TweakValueFloatRange m_AngularDrag=null;
	c_TweakValueFloatRange m_Count=null;
	c_TweakValueFloatRange m_Convergence=null;
	c_TweakValueFloatRange m_ConvergenceTween=null;
	c_TweakValueFloatRange m_FinalConvergence=null;
	c_TweakValueFloatRange m_ConvergenceDelay=null;
	c_TweakValueFloatRange m_AnimStart=null;
	//c_EmitterTweaks
}
