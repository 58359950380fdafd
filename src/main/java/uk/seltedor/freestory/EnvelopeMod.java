/*
 * Computes a modifier from another tweak's current value through an 11-point envelope, then either
 * adds it to a base value or scales the base value by it. p_Modify reads m_basedOn, clamps
 * out-of-range input or gives up on it, interpolates between envelope points, and applies the
 * result according to m_type. p_Show fills a durable panel cloned from m_panelTemplate, so m_Setup
 * must run first. p_SaveString writes the whole envelope back out as one text line.
 */
package uk.seltedor.freestory;

class c_EnvelopeMod extends c_LinearMod{ // Class EnvelopeMod
	static c_GTemplate m_panelTemplate; 

	//Fields
	int m_type=0;
	/**
	 * Each of the 11 entries is a percentage of the output range, placed at evenly spaced inputs
	 * from m_inputStart to m_inputEnd.
	 */
	float[] m_points = new float[11];
	
	public final c_EnvelopeMod m_EnvelopeMod_new(){
		super.m_LinearMod_new();
		return this;
	}

	//Methods
	public static int m_Setup(c_GScreen scrn){ // Function: setup
		m_panelTemplate = c_GTemplate.m_CreateDurable(scrn,"EB",0,0);
		return 0;
	}

	@Override
	public final float p_Modify(float basevalue){ // Function: modify
		float input = m_basedOn.p_ModifiedValue();
		// Input outside the range is either pulled to the nearest edge or ignored, depending on
		// the clamp flags; when ignored, the base value is returned unchanged.
		if(input < m_inputStart) {
			if(m_clampLow)
				input = m_inputStart;
			else
				return basevalue;
		}
		if(input > m_inputEnd) {
			if(m_clampHigh)
				input = m_inputEnd;
			else
				return basevalue;
		}
		
		// Map the input onto the 11 envelope points (0..10) and interpolate between neighbours
		float input010 = (input-m_inputStart)*10.0f/(m_inputEnd-m_inputStart);
		// Example: with input range 0..50 and an input of 27, input010 is 5.4, so basePoint is 5
		// and the remaining fraction 0.4 blends points 5 and 6.
		int basePoint = (int)input010;
		float modifier;
		input010 -= basePoint;
		
		// basePoint reaches 10 only when the input equals m_inputEnd; point 10 has no next point,
		// so it is used on its own.
		if(basePoint==10) modifier = bb_functions.g_Lerp(m_outputStart, m_outputEnd, ((m_points[10])/100.0f));
		else modifier = bb_functions.g_Lerp(m_outputStart, m_outputEnd, bb_functions.g_Lerp( m_points[basePoint], m_points[basePoint+1], input010) / 100.0f);

		if(c_TweakValue.m_logging)bb_std_lang.print(m_name+" modifier type: "+String.valueOf(m_type));
		// Type 1 treats the modifier as a percentage: a base of 20 with a modifier of 150 gives
		// 30. Any other type yields 0.
		switch(m_type) {
			case 0://Buffs
				if(c_TweakValue.m_logging)bb_std_lang.print("Additive Modifier: "+String.valueOf(modifier));
				basevalue += modifier;
				break;
			case 1://Multipliers
				if(c_TweakValue.m_logging)bb_std_lang.print("Multiplicative Modifier: "+String.valueOf(modifier));
				basevalue = basevalue * modifier / 100.0f;
				break;
			default:
				basevalue = 0;
				break;
		}
		return basevalue;
	}

	@Override
	public final c_GGadget p_Show(){ // Function: show
		if(m_display == null) 
			m_display = m_panelTemplate.p_CloneDurable();
		super.p_Show();
		float outputRange = (m_outputEnd-m_outputStart);
		float inputRange = (m_inputEnd-m_inputStart);
		// Each point drives three consecutive panel elements starting at 19: the input label, then
		// a marker whose X position is point*4, then the output label. The last point uses
		// elements 49 to 51.
		int e = 19;
		for(int i = 0; i <= 10; i++) {
			m_display.p_SetElementText(e+2, String.valueOf((int)(m_points[i]*outputRange/100.0f+m_outputStart)));
			m_display.p_SetElementText(e, String.valueOf((int)(i*inputRange/10.0f+m_inputStart)));
			m_display.p_SetElementX(e+1, m_points[i]*4.0f);
			e+=3;
		}
		return m_display;
	}

	@Override
	public final String p_SaveString(){ // Function: saveString
		String clampStr = "";
		if(m_clampHigh)
			clampStr+="HR";
		if(m_clampLow)
			clampStr+="LR";
		String out = "";
		switch(m_type){
			case 0://Buffs
				out = "   EnvelopeBuff:(";
				break;
			case 1://Multipliers
				out = "   EnvelopeMult:(";
				break;
		}
		
		out += m_name
			  +p_VersionString()
			  +","+m_inputname
			  +","+String.valueOf(m_inputStart)
			  +","+String.valueOf(m_inputEnd)
			  +","+m_outputname
			  +","+String.valueOf(m_outputStart)
			  +","+String.valueOf(m_outputEnd)
			  +","+clampStr;
		// Points are written truncated to int, so fractional values are lost.
		for(int i = 0;i<=10;i++) {
			out+=","+String.valueOf((int)m_points[i]);
		}

		out+=") TT:" + m_ToolTip;
		return out;
	}

	@Override
	public final int p_SetFrom(c_TweakValue tv){ // Function: setFrom
		bb_std_lang.print("Cloning Buffs not supported.");
		return 0;
	}
}
