package uk.seltedor.freestory;

class YDepth extends Doodad{
	static YDepth pool;
	public YDepth(){
		super();
	}
	@Override
	public final Instantiatable pool(){return pool;}
	@Override
	public final Instantiatable fact(){
		return new YDepth();
	}
	@Override
	public final int parse(String text){
		c_Phrase.m_ParseFromBuffer(null,0);
		Doodad d=bb_std_lang.as(Doodad.class, allocate());
		d.captureExps(1);
		return 0;
	}
	@Override
	public final int update(c_Gel ge){
		ge.bakedTrans.concat(c_Gel.transtack,ge.trans);
		// The baked transform is rebuilt first so Y is current. Depth is that Y plus the first
		// expression, truncated: 120.7 + 5 gives 125.
		ge.depth=(int)(ge.bakedTrans.y+exps[0].asFloat());
		GStrata.current.updateDepth(ge.depth);
		return 0;
	}
}
