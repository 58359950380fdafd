/*
 * Appends particles, counts them by walking the whole ring, and unlinks the first node holding a
 * given particle.
 */
package uk.seltedor.freestory;

/**
 * Circular doubly linked list of c_TParticle with a sentinel head node.
 */
class c_ParticleList{
	c_ParticleNode m__head=new c_ParticleNode().m_ParticleNode_new2();
	public final c_ParticleList p_ListNew(){
		return this;
	}
	public final c_ParticleNode p_AddLast(c_TParticle t_data){
		// Splicing between the head and its predecessor puts the new node last; on an empty list
		// both neighbours are the head.
		return new c_ParticleNode().m_ParticleNode_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Count(){
		int t_n=0;
		for(c_ParticleNode t_node=m__head.m__succ;t_node!=m__head;t_node=t_node.m__succ){
			t_n+=1;
		}
		return t_n;
	}
	public final int p_RemoveFirst(c_TParticle t_value){
		for(c_ParticleNode t_node=m__head.m__succ;t_node!=m__head;t_node=t_node.m__succ){
			// Matches by reference and stops at the first hit; a particle not in the list leaves
			// it unchanged.
			if(t_node.m__data==t_value){
				t_node.m__succ.m__pred=t_node.m__pred;
				t_node.m__pred.m__succ=t_node.m__succ;
				return 0;
			}
		}
		return 0;
	}
	public final c_ParticleEnumerator p_ObjectEnumerator(){
		return new c_ParticleEnumerator().m_ParticleEnumerator_new(this);
	}
}
