/*
 * Fades a gel's colour from a start colour to a target colour over a duration in game
 * milliseconds. p_Parse builds a fader from a script tuple and adds it to the current doodad gel.
 * p_Update2 interpolates on each tick and snaps to the target at the end. p_Rearm clears the
 * started flag, so the next update restarts the clock.
 */
package uk.seltedor.freestory;

class c_Fader extends c_Doodad{
	c_GColour m_targetCol=new c_GColour().m_GColour_new5();
	c_GColour m_fromCol=new c_GColour().m_GColour_new5();
	int m_overtime=0;
	int m_startTime=0;
	public final c_Fader m_Fader_new(){
		super.m_Doodad_new();
		return this;
	}
	static c_Fader m__pool;
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return (new c_Fader()).m_Fader_new();
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_Fader myInstance=bb_std_lang.as(c_Fader.class,m_instance);
		myInstance.m_targetCol.p_Clone4(this.m_targetCol);
		myInstance.m_fromCol.p_Clone4(this.m_fromCol);
		myInstance.m_overtime=this.m_overtime;
		myInstance.m_startTime=bb_timers.g_gameMS;
		return 0;
	}
	@Override
	public final int p_Parse(String word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Fader f=c_Instance51.m_Allocate();
		f.m_flags=c_Language.m_Flags;
		c_Doodad.m_gelForDoodads().p_AppendDoodad(f);
		c_Phrase params=c_Phrase.m_parsed.p_PopTupleContents();
		// The duration is given in seconds and defaults to 1.0, so a value of 0.25 becomes 250 ms.
		f.m_overtime=(int)(params.p_PopFloat(1.0f)*1000.0f);
		if(c_Doodad.m_gelForDoodads().m_colour!=null){
			f.m_fromCol.p_Clone4(c_Doodad.m_gelForDoodads().m_colour);
		}else{
			f.m_fromCol.p_SetIdentity();
			c_Doodad.m_gelForDoodads().m_colour=(new c_GColour().m_GColour_new4(f.m_fromCol));
		}
		// Two colours set both the start and the target. One colour sets only the target and keeps
		// the gel's current colour as the start.
		if(params.p_Count()>1){
			f.m_fromCol=params.p_PopColour(null);
			f.m_targetCol=params.p_PopColour(null);
		}else{
			if(params.p_Count()>0){
				f.m_targetCol=params.p_PopColour(null);
			}else{
				f.m_targetCol.p_SetFromString("FFFFFF00");
			}
		}
		params.p_Shelve();
		f.p_ParseCaveats();
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel ge){
		// flag 16 marks that the fade has started
		if((m_flags&16)==0){
			m_startTime=bb_timers.g_gameMS;
			m_flags|=16;
		}
		// With m_overtime 1000 and 250 ms elapsed, the lerp factor is 0.25. An m_overtime of 0
		// goes straight to the target, which avoids a division by zero.
		if(bb_timers.g_gameMS<m_startTime+m_overtime){
			ge.m_colour.p_LerpCol(m_fromCol,m_targetCol,(float)(bb_timers.g_gameMS-m_startTime)/(float)m_overtime);
		}else{
			ge.m_colour.p_Clone4(m_targetCol);
			// The 0xfe mask clears bit 0 and also every bit above bit 7.
			m_flags&=0xfe;
		}
		return 0;
	}
	@Override
	public final int p_Rearm(c_Gel ge){
		m_flags&=0xef;
		return 0;
	}
}
