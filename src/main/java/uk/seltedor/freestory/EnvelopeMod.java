package uk.seltedor.freestory;

class EnvelopeMod extends LinearMod{ // Class EnvelopeMod
	static GTemplate panelTemplate; 

	//Fields
	int type=0;
	/**
	 * Eleven envelope heights, one per tenth of the input range, as percentages of the output
	 * range: 0 gives outputStart and 100 gives outputEnd.
	 */
	float[] points = new float[11];
	
	public final EnvelopeMod initEnvelopeMod(){
		super.initLinearMod();
		return this;
	}

	//Methods
	public static int setup(c_GScreen scrn){ // Function: setup
		panelTemplate = GTemplate.createDurable(scrn,"EB",0,0);
		return 0;
	}

	@Override
	public final float modify(float basevalue){ // Function: modify
		float input = basedOn.modifiedValue();
		// Input outside the range with no clamp on that side leaves basevalue unchanged.
		if(input < inputStart) {
			if(clampLow)
				input = inputStart;
			else
				return basevalue;
		}
		if(input > inputEnd) {
			if(clampHigh)
				input = inputEnd;
			else
				return basevalue;
		}
		
		// Map the input onto the 11 envelope points (0..10) and interpolate between neighbours
		float input010 = (input-inputStart)*10.0f/(inputEnd-inputStart);
		// Example: inputStart 0, inputEnd 50 and input 23 give 4.6, so basePoint is 4 and the
		// fraction is 0.6 between points 4 and 5.
		int basePoint = (int)input010;
		float modifier;
		input010 -= basePoint;
		
		// Input equal to inputEnd gives basePoint 10, which has no right neighbour, so point 10 is
		// used alone.
		if(basePoint==10) modifier = Functions.lerp(outputStart, outputEnd, ((points[10])/100.0f));
		else modifier = Functions.lerp(outputStart, outputEnd, Functions.lerp( points[basePoint], points[basePoint+1], input010) / 100.0f);

		if(TweakValue.logging)bb_std_lang.print(name+" modifier type: "+String.valueOf(type));
		switch(type) {
			case 0://Buffs
				if(TweakValue.logging)bb_std_lang.print("Additive Modifier: "+String.valueOf(modifier));
				basevalue += modifier;
				break;
			case 1://Multipliers
				if(TweakValue.logging)bb_std_lang.print("Multiplicative Modifier: "+String.valueOf(modifier));
				// The multiplier is a percentage, so a modifier of 100 leaves basevalue unchanged.
				basevalue = basevalue * modifier / 100.0f;
				break;
			default:
				basevalue = 0;
				break;
		}
		return basevalue;
	}

	@Override
	public final c_GGadget show(){ // Function: show
		if(display == null) 
			display = panelTemplate.cloneDurable();
		super.show();
		float outputRange = (outputEnd-outputStart);
		float inputRange = (inputEnd-inputStart);
		// Element ids come in threes from 19: input label, marker, then output label.
		int e = 19;
		for(int i = 0; i <= 10; i++) {
			display.setElementText(e+2, String.valueOf((int)(points[i]*outputRange/100.0f+outputStart)));
			display.setElementText(e, String.valueOf((int)(i*inputRange/10.0f+inputStart)));
			display.setElementX(e+1, points[i]*4.0f);
			e+=3;
		}
		return display;
	}

	@Override
	public final String saveString(){ // Function: saveString
		String clampStr = "";
		if(clampHigh)
			clampStr+="HR";
		if(clampLow)
			clampStr+="LR";
		String out = "";
		switch(type){
			case 0://Buffs
				out = "   EnvelopeBuff:(";
				break;
			case 1://Multipliers
				out = "   EnvelopeMult:(";
				break;
		}
		
		out += name
			  +versionString()
			  +","+inputName
			  +","+String.valueOf(inputStart)
			  +","+String.valueOf(inputEnd)
			  +","+outputName
			  +","+String.valueOf(outputStart)
			  +","+String.valueOf(outputEnd)
			  +","+clampStr;
		for(int i = 0;i<=10;i++) {
			// Points are written truncated to int, so fractional heights do not survive a save.
			out+=","+String.valueOf((int)points[i]);
		}

		out+=") TT:" + toolTip;
		return out;
	}

	@Override
	public final int setFrom(TweakValue tv){ // Function: setFrom
		bb_std_lang.print("Cloning Buffs not supported.");
		return 0;
	}
}
