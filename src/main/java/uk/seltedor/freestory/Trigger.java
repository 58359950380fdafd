/*
 * Branch that drives its true chain from a named event. configure builds and appends a trigger,
 * HandleEvent latches it on a matching event, and Update2 pumps the chain while latched, then
 * rearms it once the latch expires. Copies take every setting through ImprintInstance except the
 * latch.
 */
package uk.seltedor.freestory;

// event listener
class c_Trigger extends c_Branch{
	public final c_Trigger m_Trigger_new(){
		super.m_Branch_new();
		return this;
	}
	static c_Trigger m__pool;
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_Trigger().m_Trigger_new();
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_Trigger myInstance=bb_std_lang.as(c_Trigger.class,this.m_instance);
		myInstance.eventID=this.eventID;
		myInstance.value=this.value;
		myInstance.duration=this.duration;
		myInstance.pulse=this.pulse;
		myInstance.matchValue=this.matchValue;
		// A latch of 0 counts as already expired once game time is non-negative, so a copy starts
		// idle.
		myInstance.latchUntil=0;
		return 0;
	}
	// event id for mapping source
	int eventID=0;
	float value=0.0f;
	float duration=0.0f;
	boolean pulse=false;
	boolean matchValue=false;
	int latchUntil=0;
	// create event trigger
	public final int configure(String[] arg){
		c_Trigger t=c_Instance59.m_Allocate();
		t.m_flags=c_Language.m_Flags;
		t.eventID=c_Doodad.m_AddEvent(arg[0]);
		t.duration=-1.0f;
		if(bb_std_lang.length(arg)>1){
			if(arg[1].compareTo("Pulse")==0){
				t.pulse=true;
			}else{
				t.duration=c_MathUtils.m_EvalFloat2(arg[1],0);
				t.pulse=false;
			}
		}
		t.matchValue=false;
		if(bb_std_lang.length(arg)>2){
			t.matchValue=true;
			t.value=c_MathUtils.m_EvalFloat2(arg[2],0);
		}
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t);
		t.m_ref=bb_gel.g_HashRef(c_Language.m_got_ref);
		c_ParseBranch.m_PendingBranch=t;
		return 0;
	}
	// parse with id
	@Override
	public final int p_Parse(String word){
		String[] params=c_Language.m_ParseParamsFromBuffer(1,2,",");
		configure(params);
		return 0;
	}
	// once the latch has expired, rearm the true chain if triggered
	// otherwise pump the true chain while latched
	@Override
	public final int p_Update2(c_Gel ge){
		// A latch of -1 fails the non-negative test, so a trigger without a positive duration
		// keeps pumping until a pulse resets the latch to 0. Bit 16 marks a fired trigger. When
		// bit 8 is also set, the rearm clears bit 1, which HandleEvent requires, so that trigger
		// stops listening.
		if(this.latchUntil<=bb_timers.g_gameMS && this.latchUntil>=0){
			if((this.m_flags&16)!=0){
				this.m_trueChain.p_Rearm(ge);
				if((this.m_flags&8)!=0){
					this.m_flags&=0xfe;
				}
			}
			this.m_flags&=0xef;
		}else{
			if(this.m_trueChain!=null){
				this.m_trueChain.p_Pump2(ge);
			}
			// A pulse pumps once, rearms, and resets the latch to 0, so the next update takes the
			// expired path.
			if(this.pulse){
				this.m_trueChain.p_Rearm(ge);
				this.latchUntil=0;
			}
		}
		return 0;
	}
	@Override
	public final int p_HandleEvent(int ev,float doneness){
		super.p_HandleEvent(ev,doneness);
		// Events count only while bit 1 is set. With a duration of 2.0 and gameMS at 5000, the
		// latch runs until 7000; a zero or negative duration latches with -1.
		if(((this.m_flags&1)!=0) && ev==this.eventID){
			if(this.matchValue==false || doneness==this.value){
				this.m_flags|=16;
				if(this.duration>0.0f){
					this.latchUntil=bb_timers.g_gameMS+(int)(this.duration*1000.0f);
				}else{
					this.latchUntil=-1;
				}
			}
		}
		return 0;
	}
}
