/*
 * Easing expression "nltween(" whose value depends on the global tween position c_Tweener.m_tween
 * and on two shaping children. It is never constant and p_Set16 does nothing, so the value is
 * recomputed on every read.
 */
package uk.seltedor.freestory;

class c_EX_NLTween extends c_ExpressionWithVariableTuple {
	public c_EX_NLTween() {
	}

	public final c_EX_NLTween m_EX_NLTween_new() {
		super.m_ExpressionWithVariableTuple_new();
		return this;
	}

	public final String p_token() {
		return "nltween(";
	}

	static c_EX_NLTween m__pool;

	public final c_Instantiatable p__Pool() {
		return m__pool;
	}

	public final c_Instantiatable p__Fact() {
		return new c_EX_NLTween().m_EX_NLTween_new();
	}

	public final float p_AsFloat() {
		// The first child adds to an in-power starting from 1, and the second child subtracts from
		// an out-power starting from 1; with both children 0, each power is 1.
		final float powerIn = m_children[0].p_AsFloat() + 1.0f;
		final float powerOut = 1.0f - m_children[1].p_AsFloat();
		// For any children, the result is 0 at position 0 and 1 at position 1. With both children
		// 0 and position 0.5, it gives 0.125 + 0.375 = 0.5.
		final float x = c_Tweener.m_tween;
		// Eased curve over the current tween position, shaped by the in and out powers
		return ((1.0f - x) * (1.0f - x) * x) * powerIn + ((powerOut) * (1.0f - x) + 1.0f) * x * x;
	}

	public final String p_AsString() {
		return bb_stringutils.g_StringIntOrFloat(p_AsFloat());
	}

	public final c_Expression p_Make() {
		// Leaves the "(" at the cursor and then requests a tuple for the argument list.
		c_Phrase.m_toke += p_token().length() - 1;
		c_Phrase.m_RequestTuple();
		final c_EX_NLTween expr = c_Instance144.m_Allocate();
		return expr;
	}

	public final int p_Set16(final c_Expression from) {
		return 0;
	}

	public final boolean p_IsConst() {
		// Never constant, because the result follows the changing tween position.
		return false;
	}

	public final int p_Bake2(final c_PooledNode2 e) {
		return 0;
	}

	public final float p_Compare7(final c_Expression with) {
		return p_AsFloat() - with.p_AsFloat();
	}

	static c_EX_NLTween m_inst;
}
