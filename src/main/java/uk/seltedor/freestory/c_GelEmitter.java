/*
 * Spawns particles as random copies of template nodes over time, driven by ranged tweak values
 * read from a named category. A fresh instance gets the template's tweaks, templates and a
 * sentinel emit count from p_ImprintInstance. Each p_Render then picks a rate and count on first
 * use, adds elapsed game milliseconds and calls p_Emit once per rate interval. p_Emit draws every
 * tweak into static fields shared by all emitters and adds a random template copy under this
 * emitter or under the linked parent. An emitter with a positive count queues itself for the shelf
 * once it has emitted that many and its tracked particle lifetime has passed.
 */
package uk.seltedor.freestory;

class c_GelEmitter extends c_Gel{

	// Creation------------------------------------------------------------------------------------
	
	public static c_GelEmitter m_Create(c_ListWithIndex2 t__templates,String t_tweakName)
	{
		c_GelEmitter t_e = (new c_GelEmitter().m_GelEmitter_new());
		t_e.m_tweaks=new c_EmitterTweaks().m_EmitterTweaks_new();
		// p_Emit picks one entry of this array at random for each particle.
		t_e.m_templates=t__templates.p_ToArray();
		c_TweakCategory t_tc=c_Tweaks.m_GetCategory(t_tweakName);
		// An unknown category is reported through the language parser's error path.
		if(t_tc==null)
		{
			c_Language.m_ParseError("Unable to find emitter category: "+t_tweakName);		
		}
		// missing tweak values are allowed, so silence errors while reading them
		boolean t_se=c_Language.m_suppressErrors;
		c_Language.m_suppressErrors=true;
		// Any of these fields can be null; p_Emit checks each one and falls back to a per-field
		// default.
		t_e.m_tweaks.m_XStart=c_TweakValueFloatRange.m_Get2(t_tc,"XStart");
		t_e.m_tweaks.m_YStart=c_TweakValueFloatRange.m_Get2(t_tc,"YStart");		
		t_e.m_tweaks.m_XEnd=c_TweakValueFloatRange.m_Get2(t_tc,"XEnd");
		t_e.m_tweaks.m_YEnd=c_TweakValueFloatRange.m_Get2(t_tc,"YEnd");
		t_e.m_tweaks.m_XEndScale=c_TweakValueFloatRange.m_Get2(t_tc,"XEndScale");
		t_e.m_tweaks.m_YEndScale=c_TweakValueFloatRange.m_Get2(t_tc,"YEndScale");		
		t_e.m_tweaks.m_Angle=c_TweakValueFloatRange.m_Get2(t_tc,"Angle");		
		t_e.m_tweaks.m_XVel=c_TweakValueFloatRange.m_Get2(t_tc,"XVel");		
		t_e.m_tweaks.m_YVel=c_TweakValueFloatRange.m_Get2(t_tc,"YVel");		
		t_e.m_tweaks.m_XAcc=c_TweakValueFloatRange.m_Get2(t_tc,"XAcc");		
		t_e.m_tweaks.m_YAcc=c_TweakValueFloatRange.m_Get2(t_tc,"YAcc");		
		t_e.m_tweaks.m_EmitDir=c_TweakValueFloatRange.m_Get2(t_tc,"EmitDir");					
		t_e.m_tweaks.m_Spin=c_TweakValueFloatRange.m_Get2(t_tc,"Spin");		
		t_e.m_tweaks.m_XSize=c_TweakValueFloatRange.m_Get2(t_tc,"XSize");		
		t_e.m_tweaks.m_YSize=c_TweakValueFloatRange.m_Get2(t_tc,"YSize");		
		t_e.m_tweaks.m_XGravity=c_TweakValueFloatRange.m_Get2(t_tc,"XGravity");		
		t_e.m_tweaks.m_YGravity=c_TweakValueFloatRange.m_Get2(t_tc,"YGravity");		
		t_e.m_tweaks.m_Lifetime=c_TweakValueFloatRange.m_Get2(t_tc,"Lifetime");		
		t_e.m_tweaks.m_Rate=c_TweakValueFloatRange.m_Get2(t_tc,"Rate");		
		t_e.m_tweaks.m_Drag=c_TweakValueFloatRange.m_Get2(t_tc,"Drag");		
		t_e.m_tweaks.m_AngularDrag=c_TweakValueFloatRange.m_Get2(t_tc,"AngularDrag");		
		t_e.m_tweaks.m_Count=c_TweakValueFloatRange.m_Get2(t_tc,"Count");		
		t_e.m_tweaks.m_Convergence=c_TweakValueFloatRange.m_Get2(t_tc,"Convergence");		
		// The lookup keys shorten "Convergence" to "Conv", so the key strings differ from the
		// field names.
		t_e.m_tweaks.m_ConvergenceTween=c_TweakValueFloatRange.m_Get2(t_tc,"ConvTween");		
		t_e.m_tweaks.m_FinalConvergence=c_TweakValueFloatRange.m_Get2(t_tc,"FinalConv");		
		t_e.m_tweaks.m_ConvergenceDelay=c_TweakValueFloatRange.m_Get2(t_tc,"ConvDelay");		

		t_e.m_tweaks.m_AnimStart=c_TweakValueFloatRange.m_Get2(t_tc,"AnimStart");		
	
		// Restoring the saved flag rather than clearing it keeps any suppression set by an outer
		// caller.
		c_Language.m_suppressErrors=t_se;
		// The emission timer starts empty, so the first particle waits for one full rate interval.
		t_e.m_nextEmissionTime=0;
		return t_e;
	}
	
	//member variables-----------------------------------------------------------------------------
	
	c_EmitterTweaks m_tweaks;
	c_Gel[] m_templates;
	/**
	 * Milliseconds gathered since the last emission, not an absolute time: p_Render adds each
	 * frame delta and subtracts one rate interval per emitted particle.
	 */
	int m_nextEmissionTime;
	c_Gel m_parentOutputTo;
	/**
	 * Total particles to emit; zero or below means unbounded, and 99999999 is the sentinel that
	 * makes p_Render draw the rate and count.
	 */
	int m_emitCount;
	int m_emitted;
	/**
	 * Milliseconds between emissions, drawn from the Rate tweak.
	 */
	int m_cachedRate;

	protected c_GelEmitter(){
		m_tweaks=null;
		m_templates=new c_Gel[0];		
		m_nextEmissionTime=0;
		m_parentOutputTo=null;		
		m_emitCount = 0;
		m_emitted = 0;
		m_cachedRate=0;
		m_safeToShelveTime=0;
	}
	// constructor----------------------------------------------------------------------------------		
	
	public final c_GelEmitter  m_GelEmitter_new()
	{
		super.m_Gel_new();
		return this;
	}

	
	/**
	 * Game time in milliseconds before which p_Render will not shelve this emitter.
	 */
	int m_safeToShelveTime;
	
	
	// parameters of the most recently emitted particle---------------------------------------------
	static float m_XVel; 
	static float m_YVel; 
	static float m_XAcc; 
	static float m_YAcc; 
	static float m_XStart; 
	static float m_YStart; 
	static float m_XEnd; 
	static float m_YEnd; 
	static float m_XSize; 
	static float m_YSize; 
	static float m_Angle;
	static float m_AnimStart;
	/**
	 * Lifetime in milliseconds, converted from the tweak value in seconds.
	 */
	static int m_ParticleLifetime; 
	static float m_Spin;
	static float m_XGravity;
	static float m_YGravity;
	static float m_Drag;
	static float m_AngularDrag;
	// convergence
	static int m_ConvergenceDelay;
	static float m_Convergence;
	static float m_ConvergenceTween;
	static float m_FinalConvergence;
	//
	static c_GMatrix m_workMatrix;
	
	public final int p_Emit(){
	
		// creer random param
		if(m_tweaks.m_XStart!=null){
			m_XStart= m_tweaks.m_XStart.p_RandInRange();
		}else{
			m_XStart=0;
		}
		if(m_tweaks.m_YStart!=null){
			m_YStart= m_tweaks.m_YStart.p_RandInRange();
		}else{
			m_YStart=0;
		}

		if(m_tweaks.m_Angle!=null){
			m_Angle=  m_tweaks.m_Angle.p_RandInRange();
		}else{
			m_Angle=0;
		}
		if(m_tweaks.m_Lifetime!=null){
			// The tweak is in seconds, so 1.5 becomes 1500 ms; without a Lifetime tweak a particle
			// gets 1 ms.
			m_ParticleLifetime= (int)(m_tweaks.m_Lifetime.p_RandInRange()*1000);
		}else{
			m_ParticleLifetime= 1;
		}
		
		if(m_tweaks.m_Spin!=null){
			m_Spin=  m_tweaks.m_Spin.p_RandInRange();
		}else{
			m_Spin=0;
		}
		if(m_tweaks.m_XGravity!=null){
			m_XGravity=  m_tweaks.m_XGravity.p_RandInRange();
		}else{
			m_XGravity=0;
		}
		if(m_tweaks.m_YGravity!=null){
			m_YGravity=  m_tweaks.m_YGravity.p_RandInRange();
		}else{
			m_YGravity=0;
		}
		if(m_tweaks.m_XSize!=null){
			m_XSize=  m_tweaks.m_XSize.p_RandInRange();
		}else{
			m_XSize=0;
		}
		if(m_tweaks.m_YSize!=null){
			m_YSize=  m_tweaks.m_YSize.p_RandInRange();
		}else{
			m_YSize=0;
		}
		if(m_tweaks.m_Drag!=null){
			m_Drag=  m_tweaks.m_Drag.p_RandInRange();
		}else{
			// Drag and angular drag default to 1 where the other values default to 0.
			m_Drag=1;
		}
		if(m_tweaks.m_AngularDrag!=null){
			m_AngularDrag=  m_tweaks.m_AngularDrag.p_RandInRange();
		}else{
			m_AngularDrag=1;
		}
		if(m_tweaks.m_XVel!=null){
			m_XVel=  m_tweaks.m_XVel.p_RandInRange();
		}else{
			m_XVel=0;
		}
		if(m_tweaks.m_YVel!=null){
			m_YVel=  m_tweaks.m_YVel.p_RandInRange();
		}else{
			m_YVel=0;
		}
		if(m_tweaks.m_XEndScale!=null){
			// An end scale takes priority over an absolute XEnd and relies on XStart being drawn
			// first: XStart 10 with a scale of 0.5 gives XEnd 5.
			m_XEnd=m_XStart* m_tweaks.m_XEndScale.p_RandInRange();
		}else
		{
			if(m_tweaks.m_XEnd!=null){
				m_XEnd=m_tweaks.m_XEnd.p_RandInRange();
			}else{
				m_XEnd=0;
			}
		}
		if(m_tweaks.m_XAcc!=null){
			m_XAcc=  m_tweaks.m_XAcc.p_RandInRange();
		}else{
			m_XAcc=0;
		}
		if(m_tweaks.m_YAcc!=null){
			m_YAcc=  m_tweaks.m_YAcc.p_RandInRange();
		}else{
			m_YAcc=0;
		}
		if(m_tweaks.m_YEndScale!=null){
			m_YEnd=m_YStart* m_tweaks.m_YEndScale.p_RandInRange();
		}else
		{
			if(m_tweaks.m_YEnd!=null){
				m_YEnd=m_tweaks.m_YEnd.p_RandInRange();
			}else{
				m_YEnd=0;
			}
		}
		// convergence		
		if(m_tweaks.m_Convergence!=null){
			m_Convergence=  m_tweaks.m_Convergence.p_RandInRange();
		}else{
			m_Convergence=0;
		}
		if(m_tweaks.m_ConvergenceTween!=null){
			m_ConvergenceTween=  m_tweaks.m_ConvergenceTween.p_RandInRange();
		}else{
			m_ConvergenceTween=0;
		}
		if(m_tweaks.m_FinalConvergence!=null){
			m_FinalConvergence=  m_tweaks.m_FinalConvergence.p_RandInRange();
		}else{
			m_FinalConvergence=0;
		}
		if(m_tweaks.m_ConvergenceDelay!=null){
			// Stored as an absolute game time: at gameMS 20000 a drawn delay of 0.5 gives 20500.
			m_ConvergenceDelay=  (int)(bb_timers.g_gameMS+(m_tweaks.m_ConvergenceDelay.p_RandInRange()*1000));
		}else{
			m_ConvergenceDelay=bb_timers.g_gameMS;
		}		
		// rotate by emit dir
		if(m_tweaks.m_EmitDir!=null){
			 float t_ang=m_tweaks.m_EmitDir.p_RandInRange();
			 // The angle is in degrees and is converted with D2R before sin and cos.
			 float t_s= (float)(Math.sin(bb_std_lang.D2R*t_ang));
			 float t_c= (float)(Math.cos(bb_std_lang.D2R*t_ang));
			 
			 // The old X velocity is kept because m_XVel is overwritten before the new Y is
			 // computed; only velocity is rotated, not acceleration.
			 float t_xv=m_XVel;
			  m_XVel= t_xv*t_c+ m_YVel*t_s;
			  // At 90 degrees s is 1 and c is 0, so a velocity of (1,0) becomes (0,-1).
			  m_YVel= m_YVel*t_c - t_xv*t_s;
		}

			// randonmise anim start frame
		if(m_tweaks.m_AnimStart!=null){
			m_AnimStart= m_tweaks.m_AnimStart.p_RandInRange();
		}else{
			m_AnimStart=0;
		}

		// output to parent	
		
		
		if(m_parentOutputTo!=null){			
				
				// bring velocity and acceleration into the parent's space
				m_workMatrix.p_GetLocal(m_parentOutputTo.m_bakedTrans,m_bakedTrans);
				float t_x=m_XVel;
				float t_y=m_YVel;
				// Only the 2x2 axis part of the matrix is applied, with no translation, because
				// velocity and acceleration are directions.
				m_XVel=m_workMatrix.m_ix*t_x+m_workMatrix.m_jx*t_y;
				m_YVel=m_workMatrix.m_iy*t_x+m_workMatrix.m_jy*t_y;
					
				t_x=m_XAcc;
				t_y=m_YAcc;
				m_XAcc=m_workMatrix.m_ix*t_x+m_workMatrix.m_jx*t_y;
				m_YAcc=m_workMatrix.m_iy*t_x+m_workMatrix.m_jy*t_y;
								
				c_GelEmitter t_this = this;				
				c_Gel t_template = m_templates[c_RandUtils.m_Rand2(0,bb_std_lang.length(m_templates)-1)];
				c_Gel t_particle =  bb_std_lang.as(c_Gel.class, t_template.p_InstantiateHierarchy());
				// The template's local transform is combined with the current transform stack,
				// then restated relative to the parent's baked transform so the particle starts
				// where the emitter draws.
				t_particle.m_bakedTrans.p_Concat(c_Gel.m_transtack,t_particle.m_trans);
				t_particle.m_trans.p_GetLocal(t_this.m_parentOutputTo.m_bakedTrans,t_particle.m_bakedTrans);

				// Particles sent to a parent do not extend m_safeToShelveTime; only particles
				// added under this emitter do.
				m_parentOutputTo.p_AddLocalChild(t_particle);	
		
		}else{	

			c_Gel t_particle =  bb_std_lang.as(c_Gel.class,m_templates[c_RandUtils.m_Rand2(0,bb_std_lang.length(m_templates)-1)].p_InstantiateHierarchy());
			p_AddLocalChild(t_particle);

			// keep the emitter alive until its last particle has expired
			if ((c_GelEmitter.m_ParticleLifetime+bb_timers.g_gameMS)>m_safeToShelveTime) {
				m_safeToShelveTime = c_GelEmitter.m_ParticleLifetime+bb_timers.g_gameMS;				 
			}
		}
			return 0;
	}

	@Override
	public final int p_ImprintInstance(){
	
		super.p_ImprintInstance();
		c_GelEmitter t_myInstance = bb_std_lang.as(c_GelEmitter.class,m_instance);	
		t_myInstance.m_tweaks=this.m_tweaks;
		t_myInstance.m_templates=this.m_templates;
		// Copies tweaks and templates by reference and resets the counters so a pooled instance
		// starts a fresh run.
		t_myInstance.m_emitCount=99999999; // bit of hackoid here to force random assignment of rates on first render
		t_myInstance.m_emitted=0;
		t_myInstance.m_nextEmissionTime = 0;
		// This still points at the template-side parent; p_ResolveLinks maps it to the matching
		// instance.
		t_myInstance.m_parentOutputTo=this.m_parentOutputTo;
		return 0;
		
	}	
	

	@Override
	public final int p_Render(){
		if (m_emitCount == 99999999) { // rand some parms on init
			// The rate is in seconds, so 0.25 becomes 250 ms per particle.
			m_cachedRate=(int)(m_tweaks.m_Rate.p_RandInRange()*1000);
			if(m_tweaks.m_Count!=null){
				// The drawn count is truncated toward zero, so a count below 1 means unbounded
				// emission.
				this.m_emitCount=(int)m_tweaks.m_Count.p_RandInRange();
			}else{
				this.m_emitCount=0;
			}
		}
		// if count is 0, we just emit until shelved...
		
		int t_maxToEmit;
		
		if (m_emitCount <= 0) {
			// In unbounded mode a single frame can emit at most 100 particles.
			t_maxToEmit = m_emitted + 100;
		} else {
			t_maxToEmit = m_emitCount;
		}
		
		// With a rate of 250 and a delta of 600 the loop emits twice (600 to 350 to 100) and
		// carries 100 ms forward; the comparison is strict, so exactly 250 emits nothing.
		m_nextEmissionTime += bb_timers.g_gameMSDelta;
		
		// A fixed rate reuses the cached interval, while a varying rate draws a new interval after
		// each particle.
		if(m_tweaks.m_Rate.m_minvalue==m_tweaks.m_Rate.m_maxvalue){ // optimiser for fixed rate
			while((m_nextEmissionTime > m_cachedRate) 
				  && m_emitted < t_maxToEmit)
			{
				p_Emit();
				m_emitted++;
				m_nextEmissionTime -= m_cachedRate;
			}
		}else{ // optimised for a varying rate
			while((m_nextEmissionTime > m_cachedRate) 
				  && m_emitted < t_maxToEmit)
			{
			p_Emit();
			m_emitted++;
			m_nextEmissionTime -= m_cachedRate;
			m_cachedRate=(int)(m_tweaks.m_Rate.p_RandInRange()*1000);
			}
		}
		
			
		// Only counted emitters shelve themselves here; unbounded ones never reach
		// p_EnterShelfQueue in this method.
		if (bb_timers.g_gameMS > m_safeToShelveTime) {
			if (m_emitCount > 0) {
				if (m_emitted >= m_emitCount) {
					this.p_EnterShelfQueue();
				}
			}
		}

		return 0;
	}
	

	
	@Override
	public final int p_ResolveLinks(){
		
		super.p_ResolveLinks();
		// Replaces the template-side reference with its instance counterpart.
		m_parentOutputTo = c_Instance2.m_Of(m_parentOutputTo);
		return 0;
			
	}	
	
	@Override
	public final int p_Shelve(){
		// Drops references and counters before the base class shelves the node.
		m_tweaks=null;
		m_nextEmissionTime=0;
		m_emitted=0;
		m_parentOutputTo=null;
		super.p_Shelve();
		return 0;
	}	
	
	//--------------------------------------------------------------------------------------------------
	
	static c_GelEmitter m__pool;
		
	/**
	 * The factory builds a fresh emitter, and p__Pool returns the class-wide pool head m__pool.
	 */
	@Override
	public final c_Instantiatable p__Fact() {
		return ( new c_GelEmitter().m_GelEmitter_new());
	}
	@Override
	public final c_Instantiatable p__Pool() {
		return m__pool;
	}
}
