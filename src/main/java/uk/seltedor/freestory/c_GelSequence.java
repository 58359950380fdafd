/*
 * Draws one frame of a flipbook by choosing an image from m_sources according to the shared
 * animation frame. It then hands that image to its single child, which must be a c_GelDraw. The
 * frame range m_first to m_last is spread over m_frameCount images m_repeats times, and
 * c_Tweener.m_tween is set to the progress through the range during the child's draw. Most
 * transform setters are forwarded to the child.
 */
package uk.seltedor.freestory;

class c_GelSequence extends c_Gel{
	float m_repeats=1.0F;
	float m_first=0.0F;
	float m_last=0.0F;
	float m_frameCount=0.0F;
	c_GImage[] m_sources=new c_GImage[0];
	public final c_GelSequence m_GelSequence_new(){
		super.m_Gel_new();
		return this;
	}
	@Override
	public int p_Draw(){
		// Frames outside [m_first, m_last+1) draw nothing.
		if(c_GelAnimInstance.m_animFrame<this.m_first || c_GelAnimInstance.m_animFrame>=this.m_last+1.0F){
			return 0;
		}
		// Pick the source image for the current animation frame
		int t_ci=(int)((float)((c_GelAnimInstance.m_animFrame-this.m_first)*this.m_frameCount)*this.m_repeats/(this.m_last+1.0F-this.m_first));
		// Example: first 0, last 9, 5 images, 2 repeats, frame 7 gives 7*5*2/10 = 7, then 7%5 = 2.
		t_ci=(int)((float)(t_ci) % this.m_frameCount);
		// The doodad and colour are lent to the child only for this draw and cleared afterwards.
		c_GelDraw t_c=(c_GelDraw)(this.m_child);
		t_c.m_doodad=this.m_doodad;
		t_c.m_colour=this.m_colour;
		t_c.m_source=this.m_sources[t_ci];
		t_c.m_flags=this.m_flags;
		float t_tweenBackup=c_Tweener.m_tween;
		// The previous tween is restored after the child draws, so nested sequences keep their own
		// progress.
		c_Tweener.m_tween=(c_GelAnimInstance.m_animFrame-this.m_first)/(this.m_last-this.m_first);
		t_c.p_Draw();
		t_c.m_doodad=null;
		t_c.m_colour=null;
		c_Tweener.m_tween=t_tweenBackup;
		return 0;
	}
	@Override
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GelSequence t_myInstance=bb_std_lang.as(c_GelSequence.class,this.m_instance);
		t_myInstance.m_first=this.m_first;
		t_myInstance.m_last=this.m_last;
		t_myInstance.m_frameCount=this.m_frameCount;
		t_myInstance.m_repeats=this.m_repeats;
		t_myInstance.m_sources=this.m_sources;
		return 0;
	}
	@Override
	public int p_SetAngle(float t__a){
		// Angle and position are kept on both this gel and the child, while the handle and size
		// are kept only on the child.
		this.m_trans.p_SetAngle(t__a);
		((c_Gel)(this.m_child)).p_SetAngle(t__a);
		return 0;
	}
	@Override
	public int p_SetHandle(float t__hx,float t__hy){
		((c_Gel)(this.m_child)).p_SetHandle(t__hx,t__hy);
		return 0;
	}
	@Override
	public int p_SetHeight(float t__h){
		((c_Gel)(this.m_child)).p_SetHeight(t__h);
		return 0;
	}
	@Override
	public int p_SetPosition(float t__x,float t__y){
		this.m_trans.m_x=t__x;
		this.m_trans.m_y=t__y;
		((c_Gel)(this.m_child)).p_SetPosition(t__x,t__y);
		return 0;
	}
	@Override
	public int p_SetWidth(float t__w){
		((c_Gel)(this.m_child)).p_SetWidth(t__w);
		return 0;
	}
	@Override
	public int p_Shelve(){
		super.p_Shelve();
		this.m_repeats=1.0F;
		this.m_sources=c_GelSequence.m_EmptyList;
		return 0;
	}
	@Override
	public final int p_StateRequirements(int[] t_req){
		// Each non-null source adds its requirements into t_req; the result is -1 either way.
		if(this.m_sources.length!=0){
			for(int t_i=0;t_i<=bb_std_lang.length(this.m_sources)-1;t_i=t_i+1){
				if(this.m_sources[t_i]!=null){
					this.m_sources[t_i].p_StateRequirements(t_req);
				}
			}
			return -1;
		}
		return -1;
	}
	static c_GImage[] m_EmptyList;
	static c_GelSequence m__pool;
	@Override
	public c_Instantiatable p__Fact(){
		return((c_Instantiatable)(new c_GelSequence().m_GelSequence_new()));
	}
	@Override
	public c_Instantiatable p__Pool(){
		return((c_Instantiatable)(c_GelSequence.m__pool));
	}
}
