package uk.seltedor.freestory;

/**
 * The story file's records by id, each record's cells as the story parser read them, kept in id
 * order.
 */
class StoryArgsMap extends c_Map53{
	public final StoryArgsMap m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	@Override
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
}
