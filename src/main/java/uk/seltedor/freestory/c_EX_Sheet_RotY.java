/*
 * Expression for the roty token that gets and sets the Y rotation of the shared
 * c_EX_Sheet.m_subject, which a wrapper must set first. A null subject is reported on both read
 * and write, and every write is followed by p_UpdateTrans3D on the subject.
 */
package uk.seltedor.freestory;

class c_EX_Sheet_RotY extends c_EX_NonInstantiated
{
	public final c_EX_Sheet_RotY m_EX_Sheet_RotY_new()
	{
		super.m_EX_NonInstantiated_new();
		return this;
	}
	public final String p_token()
	{
		return "roty";
	}
	public final c_Instantiatable p__Pool()
	{
		return (c_Instantiatable)(c_EX_Sheet_RotY.m__pool);
	}
	public final c_Instantiatable p__Fact()
	{
		return (new c_EX_Sheet_RotY().m_EX_Sheet_RotY_new());
	}
	public final float p_AsFloat()
	{
		if ((c_EX_Sheet.m_subject) == null) {
			bb_std_lang.error("Can't get sheet properties from a non sheet object");
		}
		return c_EX_Sheet.m_subject.m_rotY;
	}
	public final String p_AsString()
	{
		return bb_stringutils.g_StringIntOrFloat(p_AsFloat());
	}
	public final boolean p_Complete()
	{
		return true;
	}
	public final int p_Set16(c_Expression t_from)
	{
		if ((c_EX_Sheet.m_subject) == null) {
			bb_std_lang.error("Can't set sheet properties to a non sheet object");
		}
		c_EX_Sheet.m_subject.m_rotY = t_from.p_AsFloat();
		// Ordered after the assignment so the subject updates with the new Y rotation.
		c_EX_Sheet.m_subject.p_UpdateTrans3D();
		return 0;
	}
	public final c_Expression p_Make()
	{
		// Moves c_Phrase.m_toke on by 4, the length of roty, and hands back this same instance.
		c_Phrase.m_toke += p_token().length();
		return (c_Expression)(this);
	}
	static c_EX_Sheet_RotY m__pool;
	static c_EX_Sheet_RotY m_inst;
}
