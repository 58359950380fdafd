package uk.seltedor.freestory;

class SetMessageScreen extends Doodad{
	
	
	static SetMessageScreen pool;
	
	
	/**
	 * These statics are shared by every instance and set through setScreen.
	 */
	static int bars;


	static boolean isDecision;


	static String messageScreen;


	static String skill;


	static int skillDrop;


	static boolean[] skills;
	
	
	String screen = "";
	
	
	public final SetMessageScreen init(){
		super.init();
		return this;
	}

	public static String getScreen(){
		return messageScreen;
	}
	
	public static int setScreen(final String screen,final int newBars,final boolean newIsDecision,final String newSkill,final int newSkillDrop){
		messageScreen = screen;
		// The screen name is mirrored into the Message/Type tweak only when that tweak exists.
		TweakValueString twk = TweakValueString.get("Message","Type");
		if(twk != null){
	    	twk.value = screen;
	    }
		bars = newBars;
		isDecision = newIsDecision;
		skill = newSkill;
		skillDrop = newSkillDrop;
		return 0;
	}
	
	
	@Override
	public final Instantiatable pool(){
		return pool;
	}
	
	
	@Override
	public final Instantiatable fact(){
		return new SetMessageScreen().init();
	}
	
	
	@Override
	public final int imprintInstance(){
		super.imprintInstance();
		SetMessageScreen myInstance = bb_std_lang.as(SetMessageScreen.class,instance);
		myInstance.screen = screen;
		return 0;
	}
	
	
	@Override
	final public int parse(String line){
		SetMessageScreen sms = SetMessageScreenPool.allocate();
		sms.flags = Language.flags;
		// The doodad is appended before its fields are parsed; it is the same object, so they
		// still apply.
		Doodad.gelForDoodads().appendDoodad(sms);
		Phrase p = Phrase.parseFromBuffer(null,0);
		p = p.popTupleContents();
		sms.screen = p.popString("");
		sms.parseCaveats();
		p.shelve();
		return 0;
	}
	
	
	@Override
	public final int update(Gel ge){
		// Unlike setScreen, this leaves the tweak and the other statics unchanged.
		messageScreen = screen;
		return 0;
	}
}
