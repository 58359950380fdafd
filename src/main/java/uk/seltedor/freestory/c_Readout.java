/*
 * Doodad that shows a float tweak value as text on a text gel and reformats only when the value
 * changes. Parse reads the tweak category and name, plus an optional prefix, suffix, plural suffix
 * and number of decimal places. It takes the sign and localisation flags from the parsing doodad.
 * Update pads or cuts the value's string form to a computed length.
 */
package uk.seltedor.freestory;

class c_Readout extends c_Doodad{
	/**
	 * sgn puts a leading plus on positive values, loc sends text parameters through GUI
	 * localisation, and zsgn extends the plus to zero.
	 */
	public final c_Readout m_Readout_new(boolean t_sgn,boolean t_loc,boolean t_zsgn){
		super.m_Doodad_new();
		m_alwaysSign=t_sgn;
		m_localise=t_loc;
		m_zeroSign=t_zsgn;
		return this;
	}
	public final c_Readout m_Readout_new2(){
		super.m_Doodad_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return c_Readout.m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return (new c_Readout()).m_Readout_new2();
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_Readout t_myInstance=bb_std_lang.as(c_Readout.class,m_instance);
		t_myInstance.m_source=m_source;
		// Offset so the first update always sees a changed value and refreshes the text
		if(m_source!=null){
			t_myInstance.m_currentValue=m_source.p_Output()+1.8754733E9f;
		}
		t_myInstance.m_prefix=m_prefix;
		t_myInstance.m_suffix=m_suffix;
		t_myInstance.m_pluralsuffix=m_pluralsuffix;
		t_myInstance.m_decimalPlaces=m_decimalPlaces;
		t_myInstance.m_alwaysSign=m_alwaysSign;
		t_myInstance.m_localise=m_localise;
		t_myInstance.m_zeroSign=m_zeroSign;
		return 0;
	}
	@Override
	public final int p_Parse(String t_word){
		String[] t_params=c_Language.m_ParseParamsFromBuffer(2,2,",");
		c_Readout t_r=c_Instance69.m_Allocate();
		t_r.m_flags=c_Language.m_Flags;
		t_r.m_alwaysSign=m_alwaysSign;
		t_r.m_localise=m_localise;
		t_r.m_zeroSign=m_zeroSign;
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_r);
		t_r.m_source=c_TweakValueFloat.m_Get(t_params[0],t_params[1]);
		if(!c_Language.m_suppressErrors && t_r.m_source==null){
			bb_disclog.g_DiscLog("UISCRIPT ERROR: Tweak value ("+t_params[0]+","+t_params[1]+") doesn't exist or is not a valid Float tweak value");
		}
		if(t_r.m_source!=null){
			// Offset from the live value so the first update redraws the text.
			t_r.m_currentValue=t_r.m_source.p_Output()+1.8347578E11f;
		}
		if(bb_std_lang.length(t_params)>2){
			if(m_localise){
				t_r.m_prefix=c_GUIInterface.m_Get().p_GetText(t_params[2]);
			}else{
				t_r.m_prefix=t_params[2];
			}
		}
		if(bb_std_lang.length(t_params)>3){
			if(m_localise){
				t_r.m_suffix=c_GUIInterface.m_Get().p_GetText(t_params[3]);
			}else{
				t_r.m_suffix=t_params[3];
			}
		}
		if(bb_std_lang.length(t_params)>4){
			if(m_localise){
				t_r.m_pluralsuffix=c_GUIInterface.m_Get().p_GetText(t_params[4]);
			}else{
				t_r.m_pluralsuffix=t_params[4];
			}
		}else{
			// With no fifth parameter, non-singular values reuse the singular suffix.
			t_r.m_pluralsuffix=t_r.m_suffix;
		}
		if(bb_std_lang.length(t_params)>5 && t_params[5].length()>0){
			// The sixth parameter is evaluated as an expression and truncated to an int; if it is
			// empty or absent, no decimals are shown.
			t_r.m_decimalPlaces=(int)(c_MathUtils.m_EvalFloat2(t_params[5],0));
		}else{
			t_r.m_decimalPlaces=0;
		}
		t_r.m_ref=bb_gel.g_HashRef(c_Language.m_got_ref);
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel t_ge){
		if(m_source==null){
			return 0;
		}
		float t_newValue=m_source.p_Output();
		if(t_newValue!=m_currentValue){
			// Work out how many characters to keep: integer digits, sign, point and decimals
			int t_digitsToShow=1;
			float t_units=10.0f;
			// Counts the integer digits; for example, 123.4 passes 10 and 100 and stops at 1000,
			// giving 3.
			while(bb_math2.g_Abs2(t_newValue)>=t_units){
				t_units*=10.0f;
				t_digitsToShow+=1;
			}
			if(t_newValue<.0f){
				t_digitsToShow+=1;
			}
			String t_s=String.valueOf(t_newValue);
			if(m_decimalPlaces>0){
				t_digitsToShow+=1;
				if(t_s.length()<t_digitsToShow){
					t_s=t_s+".";
				}
			}
			// Example: 12.5 with 2 places gives 2 digits, plus 1 for the point makes 3, plus 2
			// makes 5, so "12.5" is padded to "12.50". With 0 places, "12.5" is cut to "12",
			// truncated rather than rounded.
			t_digitsToShow+=m_decimalPlaces;
			if(t_digitsToShow>t_s.length()){
				while(t_digitsToShow>t_s.length()){
					t_s=t_s+"0";
				}
			}else if(t_digitsToShow<t_s.length()){
				t_s=bb_std_lang.slice(t_s,0,t_digitsToShow);
			}
			if(m_alwaysSign){
				if(t_newValue>.0f){
					t_s="+"+t_s;
				}else if(t_newValue==.0f && m_zeroSign){
					t_s="+"+t_s;
				}
			}
			// Only exactly 1 uses the singular suffix; every other value, including 0 and -1, uses
			// the plural suffix.
			if(t_newValue==1.0f){
				bb_std_lang.as(c_GelText.class,t_ge).p_SetText(m_prefix+t_s+m_suffix);
			}else{
				bb_std_lang.as(c_GelText.class,t_ge).p_SetText(m_prefix+t_s+m_pluralsuffix);
			}
			m_currentValue=t_newValue;
		}
		return 0;
	}
	@Override
	public final int p_Shelve(){
		// Clears the source and the text pieces before the base class shelves the object.
		m_source=null;
		m_prefix="";
		m_suffix="";
		m_pluralsuffix="";
		super.p_Shelve();
		return 0;
	}
	static c_Readout m__pool;
	boolean m_alwaysSign=false;
	boolean m_localise=false;
	boolean m_zeroSign=false;
	c_TweakValueFloat m_source=null;
	float m_currentValue=.0f;
	String m_prefix="";
	String m_suffix="";
	String m_pluralsuffix="";
	int m_decimalPlaces=0;
}
