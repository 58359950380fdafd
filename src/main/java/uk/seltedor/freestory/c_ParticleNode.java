/*
 * A link in a particle ring: the three-argument constructor splices a node between two neighbours,
 * and the no-argument one makes a self-linked sentinel.
 */
package uk.seltedor.freestory;

class c_ParticleNode{
	c_ParticleNode m__succ=null;
	c_ParticleNode m__pred=null;
	c_TParticle m__data=null;
	public final c_ParticleNode m_ParticleNode_new(c_ParticleNode t_succ,c_ParticleNode t_pred,c_TParticle t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_ParticleNode m_ParticleNode_new2(){
		m__succ=this;
		m__pred=this;
		return this;
	}
}
