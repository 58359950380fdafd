/*
 * The null value: it reads as false, zero, an empty string and white, counts as complete and
 * constant, reports itself as not defined, and ignores any attempt to set it.
 */
package uk.seltedor.freestory;

class c_EX_Null extends c_EX_NonInstantiated{
	public final c_EX_Null m_EX_Null_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	static c_EX_Null m__pool;
	static c_EX_Null m_inst;

	@Override
	public final boolean p_AsBool(){
		final boolean _e_return_comparison = false;
		return _e_return_comparison;
	}

	@Override
	public final c_GColour p_AsColour(){
		return c_GColour.m_White;
	}

	@Override
	public final float p_AsFloat(){
		return 0.0f;
	}

	@Override
	public final String p_AsString(){
		return "";
	}

	@Override
	public final float p_Compare7(final c_Expression t_with){
		// Equality is by identity: only the very same object compares as 0, so any other
		// expression, even a second null instance, gives -1.
		return t_with==this ? 0.0f : -1.0f;
	}

	@Override
	public final boolean p_Complete(){
		return true;
	}

	@Override
	public final boolean p_Defined(){
		return false;
	}

	@Override
	public final boolean p_IsConst(){
		return true;
	}

	@Override
	public final int p_Set16(final c_Expression t_from){
		return 0;
	}

	@Override
	public final c_Instantiatable p__Fact(){
		return new c_EX_Null().m_EX_Null_new();
	}

	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}

}
