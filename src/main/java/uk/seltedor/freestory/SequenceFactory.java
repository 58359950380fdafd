package uk.seltedor.freestory;

class SequenceFactory extends c_SceneFactory implements BufferParsable{
	
	
	/**
	 * Shared scratch buffer for building names; one parse at a time.
	 */
	static int[] imgName;
	
	
	static GImageStack sources;
	
	
	public final SequenceFactory init(){
		super.init();
		return this;
	}
	
	
	@Override
	public final int parse(String line){
		int wildcard = -1;
		ParseBuffer.expandLine(false);
		int[] buff = ParseBuffer.activeBuff;
		// Index 0 of the expanded line is skipped.
		int at = 1;
		int c = buff[at];
		int imgrefend;
		// copy the image reference up to ',' and remember where the '#' wildcard sits
		while(c != 44){
			if(c == 35){
				wildcard = at - 1;
			}
			imgName[at - 1] = c;
			at = at + 1;
			c = buff[at];
		}
		imgrefend = at;
		at++;
		c = -1;
		int write = wildcard;
		int writeend = wildcard;
		int imgindex = 0;
		// each ','-separated entry up to ')' replaces the wildcard to build one frame's image name
		while(c != 41){
			c = buff[at];
			if(c == 44 || c == 41){
				// buff runs one ahead of imgName, so the text after '#' starts at wildcard + 2.
				// Example: "(run#.png,01,02)" builds "run01.png" and "run02.png", giving
				// frameCount 2.
				int i = wildcard + 2;
				while(i < imgrefend){
					imgName[writeend] = buff[i];
					i = i + 1;
					writeend = writeend + 1;
				}
				c_GImage img = AtlasManager.getAtlasedImage2(imgName,0,writeend);
				sources.push(img);
				imgindex++;
				// Rewind to the '#' position for the next entry.
				writeend = write;
			}
			else{
				imgName[writeend] = c;
				writeend = writeend + 1;
			}
			at++;
		}
		GelSequence s = GelSequencePool.allocate();
		if(rootStackTop >= 0){
			s.setParent(rootStack[rootStackTop]);
		}
		c_GScreen.m_loading.m_content.p_AddLast5(s);
		setGelForDoodads(s);
		s.sources = sources.toArray();
		sources.clear();
		// The first frame is drawn through one GelDraw child, so at least one entry is required.
		GelDraw inst = GelDraw.create(s.sources[0],0.0f,0.0f,0.0f,0.0f,"");
		s.addChild(inst);
		c_GScreen.m_loading.m_content.p_AddLast5(inst);
		s.frameCount = imgindex;
		s.first = 0.0f;
		// The end frame comes from the current animation length, not from frameCount.
		s.last = AnimationFactory.currentAnimLength - 1.0f;
		ParseBuffer.nextLine();
		return 0;
	}
}
