/*
 * Conditional branch doodad: parsing configures a pooled copy that watches a tweak value, and each
 * update pumps the true chain while the condition holds, or rearms it once the condition stops
 * holding after having passed. A false m_value inverts the test.
 */
package uk.seltedor.freestory;

class c_DoIf extends c_Branch{
	static c_DoIf m__pool;
	boolean m_value=true;
	float m_min=0.0f;
	float m_max=0.0f;
	String m_str="";
	c_TweakValue m_tweak=null;
	public c_DoIf m_DoIf_new(boolean t_v){
		super.m_Branch_new();
		this.m_value=t_v;
		return this;
	}
	public c_DoIf m_DoIf_new2(){
		super.m_Branch_new();
		return this;
	}
	public c_Instantiatable p__Pool(){
		return c_DoIf.m__pool;
	}
	public c_Instantiatable p__Fact(){
		return (new c_DoIf().m_DoIf_new2());
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_DoIf t_myInstance=bb_std_lang.as(c_DoIf.class,m_instance);
		t_myInstance.m_min=this.m_min;
		t_myInstance.m_max=this.m_max;
		t_myInstance.m_str=this.m_str;
		t_myInstance.m_tweak=this.m_tweak;
		t_myInstance.m_value=this.m_value;
		return 0;
	}
	public int p_Shelve(){
		this.m_tweak=null;
		super.p_Shelve();
		return 0;
	}
	public c_DoIf p_Configure8(String t_word,String[] t_params){
		// A fresh pooled instance is configured; only m_value comes from the object being parsed,
		// so that object acts as a template for plain or negated tests.
		c_DoIf t_s=c_Instance84.m_Allocate();
		t_s.m_flags=c_Language.m_Flags;
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_s);
		t_s.m_tweak=c_TweakValue.m_Get(t_params[0],t_params[1]);
		t_s.m_value=this.m_value;
		// A float tweak takes an inclusive range from params 2 and 3, with one bound giving a
		// single-value range; a string tweak takes param 2 as the exact text to match.
		if((bb_std_lang.as(c_TweakValueFloat.class,t_s.m_tweak))!=null){
			t_s.m_min=c_MathUtils.m_EvalFloat2(t_params[2],0);
			if(bb_std_lang.length(t_params)>3){
				t_s.m_max=c_MathUtils.m_EvalFloat2(t_params[3],0);
			}else{
				t_s.m_max=t_s.m_min;
			}
		}else{
			if((bb_std_lang.as(c_TweakValueString.class,t_s.m_tweak))!=null){
				t_s.m_str=t_params[2];
			}
		}
		t_s.m_ref=bb_gel.g_HashRef(c_Language.m_got_ref);
		return t_s;
	}
	public int p_Parse(String t_word){
		String[] t_params=c_Language.m_ParseParamsFromBuffer(3,2,",");
		c_ParseBranch.m_PendingBranch=p_Configure8(t_word,t_params);
		return 0;
	}
	public int p_Update2(c_Gel t_ge){
		int t_execute=0;
		if((bb_std_lang.as(c_TweakValueFloat.class,this.m_tweak))!=null){
			float t_v=bb_std_lang.as(c_TweakValueFloat.class,this.m_tweak).p_Output();
			t_execute=(t_v>=this.m_min && t_v<=this.m_max ? 1 : 0);
			// Comparing against m_value flips the test: with range 2 to 5 and output 6 the test
			// fails, so the chain runs only when m_value is false.
			t_execute=(t_execute==1)==this.m_value?1:0;
		}else{
			if((bb_std_lang.as(c_TweakValueString.class,this.m_tweak))!=null){
				t_execute=(bb_std_lang.as(c_TweakValueString.class,this.m_tweak).m_value.compareTo(this.m_str)==0 ? 1 : 0);
				t_execute=(t_execute==1)==this.m_value?1:0;
			}
		}
		if(t_execute!=0){
			this.m_flags=this.m_flags|16;
			if((this.m_trueChain)!=null){
				this.m_trueChain.p_Pump2(t_ge);
			}
		}else{
			// Flag 16 is set on every passing update, so this rearms the chain after a pass.
			if((this.m_flags&16)!=0){
				if((this.m_trueChain)!=null){
					this.m_trueChain.p_Rearm(t_ge);
				}
				if((this.m_flags&8)!=0){
					// The mask 0xfe keeps bits 1 to 7, clearing bit 0 and any bit above 7 while
					// leaving flag 16 set.
					this.m_flags=this.m_flags&0xfe;
				}
			}
		}
		return 0;
	}
}
