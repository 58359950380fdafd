package uk.seltedor.freestory;

class StoryFPLoadTally extends StoryFPBase {
	int min = 0;
	int max = 0;
	public StoryFPLoadTally() {}
	
	public final StoryFPLoadTally init( String fuseVal ){
		super.init();
		// fuseVal is "min/max", so "2/5" gives min 2 and max 5. A missing slash or a non-number
		// throws.
		String[] pieces=bb_std_lang.split( fuseVal,"/" );
		min=Integer.parseInt( pieces[0].trim() );
		max=Integer.parseInt( pieces[1].trim() );
		return this;
	}
	
	public final StoryFPLoadTally initEmpty(){
		super.init();
		return this;
	}
}
