/*
 * An indexed list of tweak values ordered by display name, compared with String.compareTo, so the
 * ordering is case-sensitive.
 */
package uk.seltedor.freestory;

class c_TweakList extends c_ListWithIndex3
{
	public final c_TweakList m_TweakList_new() {
		super.m_ListWithIndex_new();
		return this;
	}

	public final int p_Compare8(c_TweakValue t_a, c_TweakValue t_b) {
		return t_a.m_displayName.compareTo(t_b.m_displayName);
	}
}
