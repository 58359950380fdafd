package uk.seltedor.freestory;

class c_EX_Gel_Image extends c_EX_NonInstantiated{
	public final c_EX_Gel_Image m_EX_Gel_Image_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	public final String p_token(){
		return "img";
	}
	static c_EX_Gel_Image m__pool;
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return new c_EX_Gel_Image().m_EX_Gel_Image_new();
	}
	public final boolean p_Complete(){
		return true;
	}
	public final String p_AsString(){
		c_GelDraw t_gd=(c_GelDraw)bb_std_lang.as(c_GelDraw.class,c_EX_Gel.m_subject);
		return (t_gd!=null?t_gd.m_source.m_refname:"");
	}
	/**
	 * Resolves the name through c_AtlasManager, and an unknown name changes nothing. An image that
	 * lives in an atlas (index 0 or above) has its atlas loaded first, even when the subject turns
	 * out not to be a draw gel.
	 */
	public final int p_Set16(c_Expression t_from){
		String t_s=t_from.p_AsString();
		c_GImage t_gi=c_AtlasManager.m_GetAtlasedImage(t_s);
		if(t_gi!=null){
			if(t_gi.m_atlas>=0){
				c_AtlasManager.m_LoadAtlas(t_gi.m_atlas);
			}
			c_GelDraw t_gd=(c_GelDraw)bb_std_lang.as(c_GelDraw.class,c_EX_Gel.m_subject);
			if(t_gd!=null){
				t_gd.m_source=t_gi;
			}
		}
		return 0;
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=p_token().length();
		return m_inst;
	}
	public final c_Expression p_Evaluate(){
		return (new c_EX_String().m_EX_String_new(p_AsString()));
	}
	/**
	 * Orders by String.compareTo, so the result is the difference of the first differing
	 * characters, or of the lengths. For example, "a" against "c" gives -2.
	 */
	public final float p_Compare7(c_Expression t_with){
		return p_AsString().compareTo(t_with.p_AsString());
	}
	static c_EX_Gel_Image m_inst;
}
