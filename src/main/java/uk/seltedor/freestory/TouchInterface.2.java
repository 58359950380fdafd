package uk.seltedor.freestory;

class TouchInterface implements ITouchInterface{
	int currentTickTouchDown=0;
	int lastTickTouchDown=0;
	public final TouchInterface init(){
		return this;
	}
	// little helper to get touch state
	@Override
	public final int getTouchDown(){
		// Reads touch channel 0 only.
		int ret=bb_input.g_TouchDown(0);
		return ret;
	}
	// track touch state across ticks so a release can be detected
	@Override
	public final void update(){
		lastTickTouchDown=currentTickTouchDown;
		currentTickTouchDown=getTouchDown();
	}
	@Override
	public final Point getTouchPosition(){
		// Screen coordinates are truncated to whole pixels.
		return (new Point()).init((int)TScreen.mx,(int)TScreen.my);
	}
	@Override
	public final Point getTouchStartPosition(){
		return (new Point()).init((int)TScreen.mstartx,(int)TScreen.mstarty);
	}
	@Override
	public final int getTouchHit(){
		return bb_input.g_TouchHit(0);
	}
	@Override
	public final int getTouchReleased(){
		int ret=0;
		// Reports 1 for exactly one tick after the touch goes from down to up. This relies on
		// update being called once per tick.
		if(lastTickTouchDown!=0 && currentTickTouchDown==0){
			ret=1;
		}
		return ret;
	}
}
