/*
 * Tells which facing directions a named animation supports, using one bit per direction.
 */
package uk.seltedor.freestory;

class c_AnimNode {
	String m_id="";
	int m_directions=0;
	public final c_AnimNode m_AnimNode_new(String t_id,int t_directions){
		m_id=t_id;
		m_directions=t_directions;
		return this;
	}
	public final c_AnimNode m_AnimNode_new2(){
		return this;
	}
	public final boolean p_IsValidDirection(String t_dir){
		String t_dirCase=t_dir;
		if(t_dirCase.compareTo(c_AnimController.m_CDIR_NORTH)==0){
			// Bits run clockwise from north at 0x80 down to northwest at 1. For example, 0x88
			// (136) allows north and south only.
			return (m_directions&0x80)>0;
		}else if(t_dirCase.compareTo(c_AnimController.m_CDIR_N_EAST)==0){
			return (m_directions&64)>0;
		}else if(t_dirCase.compareTo(c_AnimController.m_CDIR_EAST)==0){
			return (m_directions&32)>0;
		}else if(t_dirCase.compareTo(c_AnimController.m_CDIR_S_EAST)==0){
			return (m_directions&16)>0;
		}else if(t_dirCase.compareTo(c_AnimController.m_CDIR_SOUTH)==0){
			return (m_directions&8)>0;
		}else if(t_dirCase.compareTo(c_AnimController.m_CDIR_S_WEST)==0){
			return (m_directions&4)>0;
		}else if(t_dirCase.compareTo(c_AnimController.m_CDIR_WEST)==0){
			return (m_directions&2)>0;
		}else if(t_dirCase.compareTo(c_AnimController.m_CDIR_N_WEST)==0){
			return (m_directions&1)>0;
		}
		// A direction string that matches none of the constants is never valid.
		return false;
	}
}
