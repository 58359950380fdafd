package uk.seltedor.freestory;

/**
 * Gel references: a ref is kept as the name that scripts give it, so hashing is the name itself and
 * two refs match when the names are equal.
 */
class bb_gel{
	public static String g_HashRef(String t_ref){
		return t_ref;
	}
	public static String g_HashRef2(c_EX_TempExp t_ref){
		return g_HashRef(t_ref.p_AsString());
	}
	public static String g_UnHashRef(String t_ref){
		return t_ref;
	}
	public static boolean g_RefsEqual(String t_a,String t_b){
		return t_a.equals(t_b);
	}
}
