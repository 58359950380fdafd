/*
 * Applies a doodad that wraps a gel's position along one axis back into the range from min to max.
 * p_Parse reads the range from a tuple into a newly allocated pooled instance, and copies axis and
 * loc from the object doing the parsing. p_ImprintInstance copies all four fields onto m_instance.
 */
package uk.seltedor.freestory;

class c_Wrap extends c_Doodad{
	static c_Wrap m__pool;
	int axis=0;
	boolean loc=false;
	float min=0;
	float max=0;
	public c_Wrap(int ax,boolean l){
		super();
		axis=ax;
		loc=l;
	}
	public c_Wrap(){
		super();
	}
	public final c_Wrap m_Wrap_new(int t_ax,boolean t_l){
		super.m_Doodad_new();
		axis=t_ax;
		loc=t_l;
		return this;
	}
	public final c_Wrap m_Wrap_new2(){
		super.m_Doodad_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool(){return m__pool;}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_Wrap().m_Wrap_new2();
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_Wrap myInstance=bb_std_lang.as(c_Wrap.class, m_instance);
		myInstance.axis=axis;
		myInstance.min=min;
		myInstance.max=max;
		myInstance.loc=loc;
		return 0;
	}
	@Override
	public final int p_Parse(String text){
		c_Wrap w=c_Instance95.m_Allocate();
		w.m_flags=c_Language.m_Flags;
		c_Doodad.m_gelForDoodads().p_AppendDoodad(w);
		c_Phrase x=c_Phrase.m_ParseFromBuffer(null,0);
		x=x.p_PopTupleContents();
		w.min=x.p_PopFloat(0);
		w.max=x.p_PopFloat(0);
		w.axis=axis;
		w.loc=loc;
		w.p_ParseCaveats();
		x.p_Shelve();
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel ge){
		// A coordinate above max moves down by the span, and one below min moves up by it, once
		// per update. For example, with min 0 and max 10, an x of 12 becomes 2. Axis 0 is x, axis
		// 1 is y, and any other value changes nothing.
		float delta=max-min;
		if(loc){
			if(axis==0){
				if(ge.m_trans.m_x>max){
					ge.m_trans.m_x-=delta;
				}else if(ge.m_trans.m_x<min){
					ge.m_trans.m_x+=delta;
				}
			}else if(axis==1){
				if(ge.m_trans.m_y>max){
					ge.m_trans.m_y-=delta;
				}else if(ge.m_trans.m_y<min){
					ge.m_trans.m_y+=delta;
				}
			}
		}else{
			// In this branch the test reads the baked transform, but the shift is still applied to
			// the local trans.
			if(axis==0){
				if(ge.m_bakedTrans.m_x>max){
					ge.m_trans.m_x-=delta;
				}else if(ge.m_bakedTrans.m_x<min){
					ge.m_trans.m_x+=delta;
				}
			}else if(axis==1){
				if(ge.m_bakedTrans.m_y>max){
					ge.m_trans.m_y-=delta;
				}else if(ge.m_bakedTrans.m_y<min){
					ge.m_trans.m_y+=delta;
				}
			}
		}
		return 0;
	}
}
