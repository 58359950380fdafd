/*
 * A rectangle gel that draws one string by queuing a text packet with a computed transform and
 * clip range. The width is measured again only when m_dirty is set. Alignment bits choose the
 * horizontal and vertical placement, and an italic shear shifts x. Text wider than the padded box
 * swings left and right using the shared offset that m_DoBounceScroll derives from game time.
 * p_Truncate word-wraps a string to a line limit and records how many lines it produced.
 */
package uk.seltedor.freestory;

class c_GelText extends c_GelRect{
    static c_GelText m__pool;
    static int m_bouncePeriod;
    static float m_bounceDistance;
    static float m_scrollToShow;
    static float m_bounceTolerance;
    public final int p_SetText(String t_t){
        // Equal text leaves m_dirty untouched, which avoids a re-measure.
        if(t_t.compareTo(this.m_text)!=0){
            this.m_text=t_t;
            this.m_dirty=true;
        }
        return 0;
    }
    public static int m_DoBounceScroll(){
        // A triangle wave in ±distance/2. With period 1000 and distance 50: ms 250 gives 25 and
        // then 0; ms 500 gives 50 and then 25; ms 750 gives 75, folds to 25 and then 0; ms 0 gives
        // -25.
        c_GelText.m_scrollToShow=bb_timers.g_gameMS % c_GelText.m_bouncePeriod*(c_GelText.m_bounceDistance*2.0f) / c_GelText.m_bouncePeriod;
        if(c_GelText.m_scrollToShow>c_GelText.m_bounceDistance){
            c_GelText.m_scrollToShow=c_GelText.m_bounceDistance*2.0f-c_GelText.m_scrollToShow;
        }
        c_GelText.m_scrollToShow-=c_GelText.m_bounceDistance*0.5f;
        return 0;
    }
    String m_text="";
    /**
     * The low three bits select horizontal placement (1 left, 2 centre, 4 right), and bits 8, 16
     * and 32 select top, centre or bottom. The default of 18 is 2+16, which centres both ways.
     */
    int m_align=18;
    int m_fntsize=0;
    float m_xscale=1.0f;
    float m_yscale=1.0f;
    /**
     * Used as the jx shear term of the text transform and for the italic x offsets in p_Render.
     */
    float m_italicise=-0.25f;
    @Override
    public int p_Shelve(){
        super.p_Shelve();
        this.m_text="";
        this.m_align=18;
        this.m_fntsize=0;
        this.m_xscale=1.0f;
        this.m_yscale=1.0f;
        this.m_italicise=-0.25f;
        // Setting m_dirty forces a fresh measurement after reuse.
        this.m_dirty=true;
        this.m_padding=5.0f;
        this.m_modeFlag=255;
        this.m_style=null;
        return 0;
    }
    static c_GMatrix m_textTrans;
    float m_padding=5.0f;
    int m_modeFlag=255;
    public final c_GelText m_GelText_new(){
        super.m_GelRect_new();
        return this;
    }
    c_StyleElement m_style=null;
    public final String p_GetText2(){
        return this.m_text;
    }
    static float m_centreTweakX;
    static float m_centreTweakY;
    @Override
    public c_Instantiatable p__Pool(){
        return c_GelText.m__pool;
    }
    @Override
    public c_Instantiatable p__Fact(){
        return new c_GelText().m_GelText_new();
    }
    @Override
    public int p_ImprintInstance(){
        super.p_ImprintInstance();
        c_GelText t_myInstance=bb_std_lang.as(c_GelText.class,this.m_instance);
        t_myInstance.m_text=this.m_text;
        t_myInstance.m_align=this.m_align;
        t_myInstance.m_fntsize=this.m_fntsize;
        t_myInstance.m_xscale=this.m_xscale;
        t_myInstance.m_yscale=this.m_yscale;
        t_myInstance.m_italicise=this.m_italicise;
        t_myInstance.m_dirty=this.m_dirty;
        t_myInstance.m_padding=this.m_padding;
        t_myInstance.m_modeFlag=this.m_modeFlag;
        t_myInstance.m_measuredWidth=this.m_measuredWidth;
        t_myInstance.m_truncateLineCount=this.m_truncateLineCount;
        // The style is cloned rather than shared; a null style leaves the instance's own style as
        // it was.
        if(this.m_style!=null){
            t_myInstance.m_style=this.m_style.p_Clone();
        }
        return 0;
    }
    float m_measuredWidth=0.0f;
    boolean m_dirty=false;
    @Override
    public int p_Render(){
        // The width is font width plus font offset, times m_xscale. Changing m_fntsize or m_xscale
        // directly does not re-measure unless m_dirty is also set.
        if(this.m_dirty){
            this.m_dirty=false;
            this.m_measuredWidth=(c_FontManager.m_Get().p_GetFont(this.m_fntsize).p_GetTxtWidth(this.m_text)+c_FontManager.m_Get().p_GetOffset(this.m_fntsize))*this.m_xscale;
        }
        // m_textTrans is shared static scratch, so it is reset on every render.
        c_GelText.m_textTrans.p_SetIdentity();
        // Any horizontal value other than 1, 2 or 4 keeps x at the box centre.
        c_GelText.m_textTrans.m_x=this.m_w/2.0f;
        int t_widthlesspadding=(int)(this.m_w-this.m_padding*2.0f);
        int t_eda=1;
        float t_fntht=c_FontManager.m_Get().p_GetFont(this.m_fntsize).p_GetFontHeight2()*this.m_yscale;
        c_TextPacket t_tp=c_RenderPool4.m_AllocateAndQueue();
        float t_itRightAlignOffset=0.5f*t_fntht*this.m_italicise;
        int t_hAlign=this.m_align & 7;
        if(t_hAlign==1){
            c_GelText.m_textTrans.m_x=this.m_padding;
        }else if(t_hAlign==2){
            // For example, w 200 and a measured width of 120 give x 40.
            c_GelText.m_textTrans.m_x=this.m_w/2.0f-this.m_measuredWidth/2.0f;
        }else if(t_hAlign==4){
            // With m_italicise -0.25 and a font height of 20, the offset is -2.5, so w 200,
            // padding 5 and width 120 give x 72.5.
            c_GelText.m_textTrans.m_x=this.m_w-this.m_padding+t_itRightAlignOffset-this.m_measuredWidth;
        }
        int t_vAlign=this.m_align & 56;
        // A value of 8, or any value other than 16 or 32, leaves y at 0.
        if(t_vAlign!=8){
            if(t_vAlign==16){
                c_GelText.m_textTrans.m_y+=(this.m_h-t_fntht)*0.5f;
                c_GelText.m_textTrans.m_x+=c_GelText.m_centreTweakX;
                c_GelText.m_textTrans.m_y+=c_GelText.m_centreTweakY;
            }else if(t_vAlign==32){
                c_GelText.m_textTrans.m_y+=this.m_h-t_fntht;
            }
        }
        c_GelText.m_textTrans.m_x=c_GelText.m_textTrans.m_x-this.m_hx;
        c_GelText.m_textTrans.m_y=c_GelText.m_textTrans.m_y-this.m_hy;
        c_GelText.m_textTrans.m_jx=this.m_italicise;
        float t_itXOffset=this.m_italicise*t_fntht*0.8f;
        c_GelText.m_textTrans.m_x=c_GelText.m_textTrans.m_x-t_itXOffset;
        c_GelText.m_textTrans.p_Scale(this.m_xscale,this.m_yscale);
        // These wide bounds leave the text effectively unclipped unless it overflows.
        t_tp.m_minX=-10000.0f;
        t_tp.m_maxX=10000.0f;
        // Overflowing text scrolls: half the overflow, at least 20, scales up the shared bounce
        // offset once it exceeds m_bounceTolerance. x is clamped between the right-aligned
        // position and the left padding. minX and maxX then clip to an inset of padding+7 in
        // unscaled text space.
        if(this.m_w>0.0f && t_widthlesspadding<this.m_measuredWidth){
            float t_extraWidth=(this.m_measuredWidth-t_widthlesspadding)*0.5f;
            if(t_extraWidth<20.0f){
                t_extraWidth=20.0f;
            }
            float t_sts=c_GelText.m_scrollToShow;
            if(t_extraWidth>c_GelText.m_bounceTolerance){
                t_sts=t_sts*t_extraWidth/c_GelText.m_bounceTolerance;
            }
            c_GelText.m_textTrans.m_x=bb_math2.g_Clamp2((this.m_w-this.m_measuredWidth)/2.0f+t_sts,this.m_w-this.m_padding+t_itRightAlignOffset-this.m_measuredWidth,this.m_padding)-(this.m_hx+t_itXOffset);
            t_tp.m_minX=(this.m_padding+7.0f-c_GelText.m_textTrans.m_x)/this.m_xscale-(this.m_hx+t_itXOffset);
            t_tp.m_maxX=(this.m_w+t_itRightAlignOffset-(this.m_padding+7.0f)-c_GelText.m_textTrans.m_x)/this.m_xscale-(this.m_hx+t_itXOffset);
        }
        c_GelText.m_textTrans.p_InvConcat(c_Gel.m_transtack);
        t_tp.m_text=this.m_text;
        t_tp.m_first=1;
        t_tp.m_last=-1;
        t_tp.m_x=c_GelText.m_textTrans.m_x;
        t_tp.m_y=c_GelText.m_textTrans.m_y;
        t_tp.m_ix=c_GelText.m_textTrans.m_ix;
        t_tp.m_iy=c_GelText.m_textTrans.m_iy;
        t_tp.m_jx=c_GelText.m_textTrans.m_jx;
        t_tp.m_jy=c_GelText.m_textTrans.m_jy;
        // m_style is dereferenced here, and p_Shelve sets it to null, so a style must be assigned
        // before a shelved text draws again.
        t_tp.m_shadowx=this.m_style.m_offX;
        t_tp.m_shadowy=this.m_style.m_offY;
        t_tp.m_eda=t_eda;
        t_tp.m_fntsize=this.m_fntsize;
        t_tp.m_col.p_Dissolve(c_Gel.m_colstack.p_Top());
        return 0;
    }
    static c_GColour m_defaultShadowCol;
    public String p_Truncate(String t_t,int t_maxLines){
        // The text is measured one character at a time against m_w/m_xscale, and the last space
        // seen marks where the line ends. A line without a usable break advances one character
        // without closing. When t_maxLines reaches zero, the string is cut after that line's end.
        // A starting t_maxLines of zero or less never reaches zero, so the text is returned whole
        // and only its lines are counted.
        this.m_truncateLineCount=0;
        c_BitmapFont t_fnt=c_FontManager.m_Get().p_GetFont(this.m_fntsize);
        t_fnt.p_StartTextMeasurement4(t_t);
        int t_i=0;
        int t_l=t_t.length();
        int t_lineend=-1;
        int t_linestart=0;
        boolean t_segdone=false;
        float t_invscalew=this.m_w/this.m_xscale;
        while(t_i<t_l){
            float t_textwidth=t_fnt.p_MeasureOneMoreChar();
            if(t_textwidth<t_invscalew){
                if(t_t.charAt(t_i)==' '){
                    t_lineend=t_i-1;
                }
                if(t_i==t_l-1){
                    t_lineend=t_i;
                    t_segdone=true;
                }
                t_i+=1;
            }else{
                t_segdone=true;
            }
            if(!t_segdone){
                continue;
            }
            t_segdone=false;
            if(t_lineend<t_linestart){
                t_i+=1;
                continue;
            }
            t_maxLines-=1;
            this.m_truncateLineCount+=1;
            if(t_maxLines==0){
                t_t=bb_std_lang.slice(t_t,0,t_lineend+1);
                break;
            }
            // The next line starts two characters past the end, stepping over the space.
            t_i=t_lineend+2;
            t_linestart=t_i;
            t_fnt.p_StartTextMeasurement3(t_t,t_i+1,t_l);
        }
        // Non-empty text that closed no line still counts as one line.
        if(this.m_truncateLineCount==0 && t_t.length()>0){
            this.m_truncateLineCount=1;
        }
        return t_t;
    }
    int m_truncateLineCount=0;
}
