/*
 * Reveals a wrapped text block line group by line group, fading each one in, holding it and then
 * moving on or fading it out. p_Setup4 or p_AltSetup builds one attribute per line through
 * p_CalculateTexAtts, and p_HasUpdateFinished is then called each frame to move the alpha state
 * machine until every attribute has been passed. m_fadeDirection holds the phase: 1 is fading in,
 * 0 is holding and -1 is fading out. m_attPointer marks the first attribute of the current group,
 * and m_attFadeSize is that group's length.
 */
package uk.seltedor.freestory;

class c_TextFadingInstance extends c_BaseTextInstance{
	boolean m_fadeAllLines;
	boolean m_fadeLinesOut;
	boolean m_setYPos;
	float m_STATIC_LENGTH;
	float m_FADE_LENGTH;
	c_Stack29 m_textAtts;
	int m_attPointer;
	float m_alpha;
	float m_staticLength;
	float m_fadeDirection;
	int m_attFadeSize;
	c_TextFadingInstance(){
		this.m_fadeAllLines=false;
		this.m_fadeLinesOut=false;
		this.m_setYPos=false;
		this.m_STATIC_LENGTH=0.0f;
		this.m_FADE_LENGTH=0.0f;
		this.m_textAtts=null;
		this.m_attPointer=0;
		this.m_alpha=0.0f;
		this.m_staticLength=0.0f;
		this.m_fadeDirection=1.0f;
		this.m_attFadeSize=1;
	}
	public final c_TextFadingInstance m_TextFadingInstance_new(String[] t_args,int t_outcomePos,boolean t_inst,boolean t_fadeAll,boolean t_fadeOut,boolean t_setY,String t_gName,float t_staticLength,float t_fadeLength){
		super.m_BaseTextInstance_new(t_args,t_outcomePos,t_inst,t_gName,12);
		this.m_fadeAllLines=t_fadeAll;
		this.m_fadeLinesOut=t_fadeOut;
		this.m_setYPos=t_setY;
		this.m_STATIC_LENGTH=t_staticLength;
		this.m_FADE_LENGTH=t_fadeLength;
		return this;
	}
	public final c_TextFadingInstance m_TextFadingInstance_new2(){
		super.m_BaseTextInstance_new2();
		return this;
	}
	/**
	 * Font size and alignment are set before p_CalculateTexAtts, so the wrap uses them. When
	 * middle-aligned, the parent moves up and the text down by half the height; for example y=100
	 * and height 40 give text y 120 and a parent raised by 20.
	 */
	public final void p_AltSetup(int t_y,int t_dir,String t_shell,int t_fntsize,int t_align){
		super.p_SetupTextBase(t_dir,t_shell);
		this.m_textGadg.m_text.m_fntsize=t_fntsize;
		this.m_textGadg.m_text.m_align=t_align;
		this.p_CalculateTexAtts(t_dir);
		if(this.m_setYPos){
			// vertical alignment bits; 16 is middle
			if((bb_std_lang.as(c_GelTextBoxFRAtt.class,this.m_textGadg.m_text).m_align&56)==16){
				c_GGadget t_parentGadg=c_GGadget.m_CreateDisposable2(t_shell,"Parent",0,0);
				t_parentGadg.p_SetPosition2(t_parentGadg.p_X(),t_parentGadg.p_Y()-this.m_height*0.5f,true);
				t_y=(int)((float)(t_y)+this.m_height*0.5f);
			}
			this.m_textGadg.p_SetPosition2(this.m_textGadg.p_X(),t_y,true);
		}
	}
	/**
	 * For a negative direction the full text is shown and no attributes are pushed, so the list is
	 * empty and the next p_HasUpdateFinished reports finished at once.
	 */
	public final void p_CalculateTexAtts(int t_dir){
		this.m_textAtts=new c_Stack29().m_Stack_new();
		if(t_dir<0){
			this.m_textGadg.p_SetText(this.m_text);
			this.m_attPointer=0;
		}else{
			this.m_alpha=0.0f;
			this.m_attPointer=0;
			this.m_staticLength=this.m_STATIC_LENGTH;
			this.m_fadeDirection=1.0f;
			c_GelTextBoxFRAtt t_textbox=bb_std_lang.as(c_GelTextBoxFRAtt.class,this.m_textGadg.m_text);
			t_textbox.p_SetText(this.m_text);
			t_textbox.p_Wrap();
			t_textbox.m_dirty=false;
			// Only even segment indices get an attribute, each starting at alpha 0; for example 6
			// segments give 3 attributes, plus the terminator, for a length of 4.
			for(int t_i=0;t_i<=t_textbox.m_numSegments-1;t_i=t_i+2){
				this.m_textAtts.p_Push85(new c_TextAttributes().m_TextAttributes_new("a:0",t_textbox.m_segments[t_i]));
			}
			this.m_textAtts.p_Push85(c_TextAttributesWrapper.m_terminator);
			t_textbox.m_textAtt=this.m_textAtts;
			t_textbox.m_colArray=new int[this.m_textAtts.p_Length2()];
			// Fading all lines makes the group the whole list, terminator included, so a single
			// fade covers everything.
			if(this.m_fadeAllLines){
				this.m_attFadeSize=this.m_textAtts.p_Length2();
			}else{
				this.m_attFadeSize=1;
			}
		}
	}
	@Override public final boolean p_CanProgress(int t_dir){
		return true;
	}
	@Override public final c_InstanceIssue p_CheckForIssue2(int t_y,int t_dir,String t_shell,int t_prevInstType,int t_nextInstType){
		int t_atY=t_y;
		// Without its own y positioning, the issue check always uses the fixed y of 80.
		if(!this.m_setYPos){
			t_atY=80;
		}
		return super.p_CheckForIssueTextBase(t_atY,t_dir,t_shell);
	}
	@Override public final c_BaseTextInstance p_Clone(){
		// The clone is built with a static length of 0 and a fade length of 1, and the copied
		// fields do not include these timing values.
		c_TextFadingInstance t_inst=new c_TextFadingInstance().m_TextFadingInstance_new(bb_std_lang.stringArray(0),-1,this.m_instant,false,false,true,"ParaTemplate",0.0f,1.0f);
		t_inst.m_id=this.m_id;
		t_inst.m_outcomeId=this.m_outcomeId;
		t_inst.m_saveable=this.m_saveable;
		t_inst.m_text=this.m_text;
		t_inst.m_fadeAllLines=this.m_fadeAllLines;
		t_inst.m_fadeLinesOut=this.m_fadeLinesOut;
		t_inst.m_setYPos=this.m_setYPos;
		t_inst.m_gadgName=this.m_gadgName;
		return t_inst;
	}
	@Override public final boolean p_HasUpdateFinished(float t_holdCounter){
		boolean t_finished=false;
		super.p_HasUpdateFinished(t_holdCounter);
		if(this.m_attPointer>=this.m_textAtts.p_Length2()){
			t_finished=true;
		}else{
			float t_dTime=FreeStoryGlobals.g_deltaTime;
			// Holding a touch for more than one second runs the fades five times faster.
			if(bb_touch.g_GTouchDown2(0,0)){
				if(t_holdCounter+FreeStoryGlobals.g_deltaTime>1.0f){
					t_dTime*=5.0f;
				}
			}else{
				// A touch released within the first second skips ahead. These branches return
				// false, and completion is reported on a later call once m_attPointer has reached
				// the end.
				if(t_holdCounter>0.0f && t_holdCounter<1.0f){
					if(this.m_fadeLinesOut){
						// A tap while fading in shows the group fully and starts its hold. A tap
						// during the hold or fade-out hides the group and jumps to the end.
						if(this.m_fadeDirection==1.0f){
							this.m_alpha=1.0f;
							this.m_fadeDirection=0.0f;
							this.m_staticLength=this.m_STATIC_LENGTH;
							for(int t_i=this.m_attPointer;t_i<=this.m_attPointer+this.m_attFadeSize-1 && t_i<this.m_textAtts.p_Length2();t_i=t_i+1){
								this.m_textAtts.p_Get2(t_i).m_alpha=this.m_alpha;
							}
							return t_finished;
						}else{
							this.m_alpha=0.0f;
							this.m_staticLength=0.0f;
							for(int t_i2=this.m_attPointer;t_i2<=this.m_attPointer+this.m_attFadeSize-1 && t_i2<this.m_textAtts.p_Length2();t_i2=t_i2+1){
								this.m_textAtts.p_Get2(t_i2).m_alpha=this.m_alpha;
							}
							this.m_attPointer=this.m_textAtts.p_Length2();
							return t_finished;
						}
					}else{
						// Without fade-out, a tap shows every remaining line at once and ends the
						// sequence.
						this.m_alpha=1.0f;
						this.m_staticLength=0.0f;
						for(int t_i3=this.m_attPointer;t_i3<=this.m_textAtts.p_Length2()-1;t_i3=t_i3+1){
							this.m_textAtts.p_Get2(t_i3).m_alpha=this.m_alpha;
						}
						this.m_attPointer=this.m_textAtts.p_Length2();
						return t_finished;
					}
				}
			}
			// During the hold, the timer counts down and then either starts the fade-out or moves
			// to the next group, which fades in from 0.
			if(this.m_fadeDirection==0.0f){
				this.m_staticLength-=t_dTime;
				if(this.m_staticLength<=0.0f){
					if(this.m_fadeLinesOut){
						this.m_fadeDirection=-1.0f;
					}else{
						this.m_attPointer+=this.m_attFadeSize;
						this.m_fadeDirection=1.0f;
						this.m_alpha=0.0f;
					}
				}
			}else{
				// Alpha changes by dt divided by the fade length, in the current direction; for
				// example a length of 0.5 and dt of 0.1 add 0.2 per frame, so it is full after 5
				// frames.
				this.m_alpha=bb_math2.g_Clamp2(this.m_alpha+t_dTime/this.m_FADE_LENGTH*this.m_fadeDirection,0.0f,1.0f);
				for(int t_i4=this.m_attPointer;t_i4<=this.m_attPointer+this.m_attFadeSize-1 && t_i4<this.m_textAtts.p_Length2();t_i4=t_i4+1){
					this.m_textAtts.p_Get2(t_i4).m_alpha=this.m_alpha;
				}
				if(this.m_alpha>=1.0f){
					this.m_fadeDirection=0.0f;
					this.m_staticLength=this.m_STATIC_LENGTH;
				}else{
					if(this.m_fadeDirection==-1.0f && this.m_alpha<=0.0f){
						this.m_attPointer+=this.m_attFadeSize;
						this.m_fadeDirection=1.0f;
					}
				}
			}
		}
		return t_finished;
	}
	/**
	 * Same as p_AltSetup except that the text is positioned before the parent is raised.
	 */
	@Override public final void p_Setup4(int t_y,int t_dir,String t_shell){
		super.p_SetupTextBase(t_dir,t_shell);
		this.p_CalculateTexAtts(t_dir);
		if(this.m_setYPos){
			boolean t_adjY=false;
			if((bb_std_lang.as(c_GelTextBoxFRAtt.class,this.m_textGadg.m_text).m_align&56)==16){
				t_adjY=true;
				t_y=(int)((float)(t_y)+this.m_height*0.5f);
			}
			this.m_textGadg.p_SetPosition2(this.m_textGadg.p_X(),t_y,true);
			if(t_adjY){
				c_GGadget t_parentGadg=c_GGadget.m_CreateDisposable2(t_shell,"Parent",0,0);
				t_parentGadg.p_SetPosition2(t_parentGadg.p_X(),t_parentGadg.p_Y()-this.m_height*0.5f,true);
			}
		}
	}
}
