/*
 * A doodad that lays a gel's visible children out in steps. Each visible child is placed at (ox*i,
 * oy*i), where i counts the visible children before it. p_Parse reads ox and oy into a newly
 * allocated doodad, p_ImprintInstance copies them onto the instance, and p_Update2 reapplies the
 * positions on every update.
 */
package uk.seltedor.freestory;

class c_ChildrenOffset extends c_Doodad
{
	static c_ChildrenOffset m__pool;
	int ox, oy;
	public final c_ChildrenOffset m_ChildrenOffset_new(){
		super.m_Doodad_new();
		return this;
	}
	
	@Override
	public final c_Instantiatable p__Pool() { return m__pool; }
	@Override
	public final c_Instantiatable p__Fact() { return new c_ChildrenOffset().m_ChildrenOffset_new(); }
	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		c_ChildrenOffset myInstance =  bb_std_lang.as(c_ChildrenOffset.class, m_instance);
		myInstance.ox=ox;
		myInstance.oy=oy;
		return 0;
	}
	
	@Override
	final public int p_Parse(final String word)
	{
		c_Phrase.m_ParseFromBuffer(null, 0);
		c_ChildrenOffset d = InstanceChildrenOffset.allocate();
		d.m_flags=c_Language.m_Flags|2;
		c_Doodad.m_gelForDoodads().p_AppendDoodad(d);
		final c_Phrase params = c_Phrase.m_parsed.p_PopTupleContents();
		// The cast truncates toward zero, so 12.7 becomes 12 and -3.9 becomes -3.
		d.ox = (int)params.p_PopFloat(0f);
		d.oy = (int)params.p_PopFloat(0f);	
		d.p_ParseCaveats();
		params.p_Shelve();
		return 0;
	}

	// offsets a visible child by its position among the visible children
	public final boolean offsetChild(c_InstantiatableNode c, int i) {
		final c_GelRect g=bb_std_lang.as(c_GelRect.class,c);
		// Hidden children, and nodes that are not a c_GelRect, keep their position and do not
		// advance i.
		if (g==null || g.p_IsVisible(true)==0) return false;
		g.m_trans.m_x = ox*i;
		g.m_trans.m_y = oy*i;
		return true;
	}
	
	public final int offsetChildren(c_Gel ge) {
		if (ge.m_child==null) return 0;
		// Siblings form a ring through m_rsib. The walk starts at the first child and stops when
		// it returns there, so each child is visited once.
		final c_InstantiatableNode r = ge.m_child.m_rsib;
		int i = 0;
		if (offsetChild(ge.m_child, i)) i++;
		// With ox 10 and the children visible, hidden, visible, the x positions are 0, unchanged,
		// and 10.
		for (c_InstantiatableNode c=r; c!=ge.m_child; c=c.m_rsib)
			if (offsetChild(c, i)) i++;
		return 0;
	}
	
	@Override
	final public int p_Update2(c_Gel ge) {
		if (ge.m_child!=null) {
			offsetChildren(ge);
		}
		return 0;
	}
}
