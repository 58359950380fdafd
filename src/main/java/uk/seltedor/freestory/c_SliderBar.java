/*
 * Drives a draggable slider. Each update turns the pointer's place along a gel into a 0–1
 * position, and from that position a value between two neighbouring entries of a list of step
 * values. Position, value and a 1-based step number go into three tweak values. Parse builds a
 * pooled instance from a script tuple, binding the tweaks and loading steps and the movement mode,
 * then seeds the outputs from a start tweak. Free mode interpolates within a segment, while lerp
 * and snap modes settle on the nearer neighbouring step, lerp easing there over later updates.
 */
package uk.seltedor.freestory;

class c_SliderBar extends c_Doodad{
    /**
     * SetUpStepValues and the move methods write these three tweaks without null checks.
     */
    c_TweakValueFloat m_position=null;
    c_TweakValueFloat m_value=null;
    c_TweakValueFloat m_currentStep=null;
    // 0 = free movement, 1 = lerp to nearest step, 2 = snap to nearest step
    int m_stepType=0;
    /**
     * Step values in slider order; with n steps, entry k sits at position k/(n-1), so five steps
     * sit at 0, 0.25, 0.5, 0.75 and 1.
     */
    float[] m_steps=bb_std_lang.emptyFloatArray;
    // 0 = horizontal, 1 = vertical
    int m_alignment=0;
    /**
     * True while a drag that began over the gel is still held.
     */
    boolean m_active=false;
    /**
     * Position that lerp mode eases m_position toward on each update.
     */
    float m_lerpTarget=.0f;
    /**
     * Lowest and highest step indices a drag may reach; ResetClampValues opens them to the whole
     * array.
     */
    int m_lowerClamp=0;
    int m_upperClamp=0;
    /**
     * Fraction of the remaining distance to the target covered per update in lerp mode.
     */
    float m_LERP_SPEED=0.1f;
    public final c_SliderBar m_SliderBar_new(){
        super.m_Doodad_new();
        return this;
    }
    @Override
    public final c_Instantiatable p__Pool(){
        return m__pool;
    }
    @Override
    public final c_Instantiatable p__Fact(){
        return new c_SliderBar().m_SliderBar_new();
    }
    @Override
    public final int p_ImprintInstance(){
        super.p_ImprintInstance();
        c_SliderBar t_myInstance=bb_std_lang.as(c_SliderBar.class,this.m_instance);
        t_myInstance.m_position=this.m_position;
        t_myInstance.m_value=this.m_value;
        t_myInstance.m_currentStep=this.m_currentStep;
        t_myInstance.m_stepType=this.m_stepType;
        t_myInstance.m_steps=this.m_steps;
        t_myInstance.m_alignment=this.m_alignment;
        t_myInstance.m_active=this.m_active;
        t_myInstance.m_lerpTarget=this.m_lerpTarget;
        t_myInstance.m_lowerClamp=this.m_lowerClamp;
        t_myInstance.m_upperClamp=this.m_upperClamp;
        return 0;
    }
    @Override
    public final int p_Shelve(){
        super.p_Shelve();
        this.m_position=null;
        this.m_value=null;
        this.m_currentStep=null;
        this.m_lerpTarget=0.0f;
        this.m_alignment=0;
        return 0;
    }
    /**
     * Grows the array by one and stores the value last, so steps keep the order they were added
     * in.
     */
    public final void p_AddStep(float t_st){
        this.m_steps=(float[])bb_std_lang.resize(this.m_steps,bb_std_lang.length(this.m_steps)+1,float.class);
        this.m_steps[bb_std_lang.length(this.m_steps)-1]=t_st;
    }
    public final void p_SetUpStepValues(float t_startValue){
        if(bb_std_lang.length(this.m_steps)>0){
            if(this.m_stepType==1 || this.m_stepType==2){
                int t_index=0;
                int t_next=0;
                while(t_next<=bb_std_lang.length(this.m_steps)-1){
                    int t_i=t_next;
                    t_next=t_next+1;
                    // Exact float match; if no step equals the start value, the index stays 0 and
                    // the slider starts on the first step.
                    if(this.m_steps[t_i]==t_startValue){
                        t_index=t_i;
                        break;
                    }
                }
                // Example: five steps with a match at index 2 give position 2/4 = 0.5 and step
                // number 3.
                this.m_lerpTarget=(float)t_index/(float)(bb_std_lang.length(this.m_steps)-1);
                this.m_position.m_value=this.m_lerpTarget;
                this.m_value.m_value=t_startValue;
                this.m_currentStep.m_value=(float)(t_index+1);
            }else{
                if(this.m_stepType==0){
                    // Position is linear between the first and last step: steps 0 to 10 with a
                    // start of 2.5 give 0.25, and step number -1 marks no step.
                    this.m_position.m_value=(t_startValue-this.m_steps[0])/(this.m_steps[bb_std_lang.length(this.m_steps)-1]-this.m_steps[0]);
                    this.m_value.m_value=t_startValue;
                    this.m_currentStep.m_value=-1.0f;
                }
            }
        }
    }
    public final void p_ResetClampValues(){
        this.m_lowerClamp=0;
        // With no steps the upper clamp is -1.
        this.m_upperClamp=bb_std_lang.length(this.m_steps)-1;
    }
    @Override
    public final int p_Parse(String t_word){
        // Fields are popped in order: category, position, value and step-number names, step count,
        // movement, alignment, start category and start name.
        c_Phrase t_params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
        c_SliderBar t_sl=c_Instance151.m_Allocate();
        String t_cat=t_params.p_PopString("");
        String t_pos=t_params.p_PopString("");
        String t_val=t_params.p_PopString("");
        String t_cur=t_params.p_PopString("");
        if(t_cat.length()>0){
            if(t_pos.length()>0){
                t_sl.m_position=c_TweakValueFloat.m_Get(t_cat,t_pos);
            }
            if(t_val.length()>0){
                t_sl.m_value=c_TweakValueFloat.m_Get(t_cat,t_val);
            }
            if(t_cur.length()>0){
                t_sl.m_currentStep=c_TweakValueFloat.m_Get(t_cat,t_cur);
            }
            t_sl.m_steps=bb_std_lang.emptyFloatArray;
            // The count is popped only in this branch; step values are the outputs of tweaks named
            // Step1 to StepN in the same category.
            int t_stepCount=(int)t_params.p_PopFloat(0.0f);
            int t_next=1;
            while(t_next<=t_stepCount){
                int t_i=t_next;
                t_next=t_next+1;
                t_sl.p_AddStep(c_TweakValueFloat.m_Get(t_cat,"Step"+String.valueOf(t_i)).p_Output());
            }
        }
        // Unknown movement words fall back to free, as unknown alignments fall back to horizontal.
        String t_movement=t_params.p_PopString("Free");
        String t_movementKey=t_movement;
        if(t_movementKey.compareTo("Free")==0){
            t_sl.m_stepType=0;
        }else{
            if(t_movementKey.compareTo("Lerp")==0){
                t_sl.m_stepType=1;
            }else{
                if(t_movementKey.compareTo("Snap")==0){
                    t_sl.m_stepType=2;
                }else{
                    t_sl.m_stepType=0;
                }
            }
        }
        String t_alignment=t_params.p_PopString("H");
        String t_alignmentKey=t_alignment;
        if(t_alignmentKey.compareTo("H")==0){
            t_sl.m_alignment=0;
        }else{
            if(t_alignmentKey.compareTo("V")==0){
                t_sl.m_alignment=1;
            }else{
                t_sl.m_alignment=0;
            }
        }
        // Seeding comes after the steps are loaded, because SetUpStepValues maps the start value
        // through them.
        String t_startCat=t_params.p_PopString("");
        String t_startVar=t_params.p_PopString("");
        if(t_startCat.length()>0 && t_startVar.length()>0){
            c_TweakValueFloat t_startTweak=c_TweakValueFloat.m_Get(t_startCat,t_startVar);
            if(t_startTweak!=null){
                t_sl.p_SetUpStepValues(t_startTweak.p_Output());
            }
        }
        // Each parsed slider starts with the full step range open for dragging.
        t_sl.p_ResetClampValues();
        t_sl.m_flags=c_Language.m_Flags;
        c_Doodad.m_gelForDoodads().p_AppendDoodad(t_sl);
        t_sl.p_ParseCaveats();
        t_params.p_Shelve();
        return 0;
    }
    public final void p_FreeMove(float t_fraction,float t_stepSize,float t_remainder,float t_min,float t_max){
        this.m_position.m_value=t_fraction;
        // remainder/stepSize is how far through the segment the fraction lies. Example: steps 0,
        // 10, 30 give stepSize 0.5, and fraction 0.75 leaves remainder 0.25, so the value is
        // 0.5*(30-10)+10 = 20.
        this.m_value.m_value=(1.0f/t_stepSize*t_remainder)*(t_max-t_min)+t_min;
        this.m_currentStep.m_value=-1.0f;
    }
    /**
     * Horizontal measures from the gel's baked x across its width. Vertical is flipped, so the
     * fraction grows as pointer y falls. An unknown alignment gives 0.
     */
    public final float p_GetFraction(c_Gel t_ge){
        float fraction=0.0f;
        if(this.m_alignment==0){
            fraction=bb_math2.g_Clamp2((bb_virtualdisplay.g_VMouseX(true)-t_ge.m_bakedTrans.m_x)/t_ge.p_Width(),0.0f,1.0f);
        }else{
            if(this.m_alignment==1){
                fraction=1.0f-bb_math2.g_Clamp2((bb_virtualdisplay.g_VMouseY(true)-t_ge.m_bakedTrans.m_y)/t_ge.p_Height(),0.0f,1.0f);
            }
        }
        return fraction;
    }
    public final void p_LerpTo(float t_fraction,float t_stepSize,float t_remainder,float t_min,float t_max){
        // Starts at the lower step's position; the step number comes from the fraction itself,
        // counting from 1.
        this.m_lerpTarget=t_fraction-t_remainder;
        this.m_value.m_value=t_min;
        this.m_currentStep.m_value=(float)((int)(t_fraction/t_stepSize)+1);
        // Past half a step the upper neighbour wins. With five steps (stepSize 0.25), fraction 0.6
        // leaves remainder 0.1, below 0.125, giving target 0.5 and step 3. Fraction 0.7 leaves
        // 0.2, giving target 0.75, value max and step 4.
        if(0.5f*t_stepSize<t_remainder){
            this.m_lerpTarget+=t_stepSize;
            this.m_value.m_value=t_max;
            this.m_currentStep.m_value+=1.0f;
        }
    }
    /**
     * Same choice as LerpTo, but writes the position at once.
     */
    public final void p_SnapTo(float t_fraction,float t_stepSize,float t_remainder,float t_min,float t_max){
        this.m_position.m_value=t_fraction-t_remainder;
        this.m_value.m_value=t_min;
        this.m_currentStep.m_value=(float)((int)(t_fraction/t_stepSize)+1);
        if(0.5f*t_stepSize<t_remainder){
            this.m_position.m_value+=t_stepSize;
            this.m_value.m_value=t_max;
            this.m_currentStep.m_value+=1.0f;
        }
    }
    @Override
    public final int p_Update2(c_Gel t_ge){
        // With fewer than two steps there is no segment: no steps give zeros, and one step gives
        // that step as value, with the position set to the same number.
        if(bb_std_lang.length(this.m_steps)==0){
            p_FreeMove(0.0f,1.0f,0.0f,0.0f,0.0f);
        }else{
            if(1==bb_std_lang.length(this.m_steps)){
                p_FreeMove(this.m_steps[0],1.0f,0.0f,this.m_steps[0],this.m_steps[0]);
            }else{
                // Dragging starts on a touch over the slider and ends on release
                if(bb_touch.g_GTouchHit2(0,0)){
                    if(t_ge.p_MouseOver()!=0){
                        this.m_active=true;
                    }
                }else{
                    if(!bb_touch.g_GTouchDown2(0,0)){
                        this.m_active=false;
                    }
                }
                if(this.m_active){
                    // Keeps the fraction inside the clamped step positions; clamps 1 and 3 of five
                    // steps allow 0.25 to 0.75.
                    float t_fraction=bb_math2.g_Clamp2(p_GetFraction(t_ge),(float)this.m_lowerClamp/(float)(bb_std_lang.length(this.m_steps)-1),(float)this.m_upperClamp/(float)(bb_std_lang.length(this.m_steps)-1));
                    float t_stepSize=1.0f/(float)(bb_std_lang.length(this.m_steps)-1);
                    // At fraction 1 the remainder is 0, and both clamped indices name the last
                    // step.
                    float t_remainder=t_fraction % t_stepSize;
                    int t_minIndex=bb_math2.g_Clamp((int)(t_fraction/t_stepSize),this.m_lowerClamp,this.m_upperClamp);
                    int t_maxIndex=bb_math2.g_Clamp(t_minIndex+1,this.m_lowerClamp,this.m_upperClamp);
                    if(this.m_stepType==1){
                        p_LerpTo(t_fraction,t_stepSize,t_remainder,this.m_steps[t_minIndex],this.m_steps[t_maxIndex]);
                    }else{
                        if(this.m_stepType==2){
                            p_SnapTo(t_fraction,t_stepSize,t_remainder,this.m_steps[t_minIndex],this.m_steps[t_maxIndex]);
                        }else{
                            p_FreeMove(t_fraction,t_stepSize,t_remainder,this.m_steps[t_minIndex],this.m_steps[t_maxIndex]);
                        }
                    }
                }
                // Runs whether or not a drag is active, so after release the position keeps easing
                // toward the last target.
                if(1==this.m_stepType){
                    this.m_position.m_value=bb_functions.g_Lerp(this.m_position.p_Output(),this.m_lerpTarget,this.m_LERP_SPEED);
                }
            }
        }
        return 0;
    }
    static c_SliderBar m__pool;
}
