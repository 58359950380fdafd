/*
 * Evaluates "<=" on two children: the result is true when the left child's p_Compare7 against the
 * right is zero or less, so 4 and 4 give true and 5 against 4 gives false. This class defines no
 * p_Make of its own.
 */
package uk.seltedor.freestory;

class c_EX_LessEqual extends c_EX_FloatComparison {
	public c_EX_LessEqual() {
	}

	public final c_EX_LessEqual m_EX_LessEqual_new() {
		super.m_EX_FloatComparison_new();
		return this;
	}

	public final boolean p_AsBool() {
		return m_children[0].p_Compare7(m_children[1]) <= 0.0f;
	}

	public final c_Instantiatable p__Fact() {
		return new c_EX_LessEqual().m_EX_LessEqual_new();
	}

	static c_EX_LessEqual m__pool;

	public final c_Instantiatable p__Pool() {
		return m__pool;
	}

	public final String p_token() {
		return "<=";
	}
}
