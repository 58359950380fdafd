/*
 * A doodad that, on each update, writes the float from its second expression into one channel of
 * the colour from its first: type 1 red, 2 green, 3 blue, 4 alpha, and any other type changes
 * nothing. p_Parse allocates a pooled copy, captures two expressions and gives it this parser's
 * type. Imprinting carries the type to instances.
 */
package uk.seltedor.freestory;

class c_SetColourValues extends c_Doodad{
	
	
	static c_SetColourValues m__pool;
	
	
	int type = 0;
	
	
	/**
	 * Used for the parsing object, whose type is copied into every copy it parses.
	 */
	public final c_SetColourValues m_SetColourValues_new(int t){
		super.m_Doodad_new();
		m_exps = new c_Expression[2];
		type = t;
		return this;
	}
	
	
	public final c_SetColourValues m_SetColourValues_new2(){
		super.m_Doodad_new();
		return this;
	}
	
	
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	
	
	@Override
	public final c_Instantiatable p__Fact(){
		// Pooled copies are built without a type; p_Parse or imprinting supplies it.
		return new c_SetColourValues().m_SetColourValues_new2();
	}
	
	
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_SetColourValues myInstance = bb_std_lang.as(c_SetColourValues.class,m_instance);
		myInstance.type = type;
		return 0;
	}
	
	
	@Override
	public final int p_Parse(String buffer){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_SetColourValues s = SetColourValuesPool.allocate();
		s.p_CaptureExps(2);
		s.type = type;
		return 0;
	}
	
	
	@Override
	public final int p_Update2(c_Gel ge){
		c_GColour col = m_exps[0].p_AsColour();
		final int t = type;
		if(t != 1){
			if(t != 2){
				if(t != 3){
					if(t == 4){
						col.m_a = m_exps[1].p_AsFloat();
					}
				}
				else{
					col.m_b = m_exps[1].p_AsFloat();
				}
			}
			else{
				col.m_g = m_exps[1].p_AsFloat();
			}
		}
		else{
			col.m_r = m_exps[1].p_AsFloat();
		}
		return 0;
	}
}
