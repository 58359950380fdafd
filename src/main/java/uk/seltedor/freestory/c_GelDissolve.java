/*
 * Draws children with the top colour's alpha moved into the static c_GColour.m_dissolve and the
 * alpha itself set to 1, so alpha 0.4 becomes dissolve 0.4; the previous dissolve is restored
 * afterwards.
 */
package uk.seltedor.freestory;

class c_GelDissolve extends c_GelRect{
	static c_GelDissolve m__pool;

	public final c_GelDissolve m_GelDissolve_new(){
		super.m_GelRect_new();
		return this;
	}

	@Override
	public final int p_PostDraw(){
		float d=c_GColour.m_dissolve;
		c_GColour.m_dissolve=m_colstack.p_Top().m_a;
		m_colstack.p_Top().m_a=1;
		super.p_PostDraw();
		c_GColour.m_dissolve=d;
		return 0;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_GelDissolve().m_GelDissolve_new();
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
}
