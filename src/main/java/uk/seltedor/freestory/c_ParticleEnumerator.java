package uk.seltedor.freestory;

/**
 * Steps past each node before handing out its particle, so the particle may remove itself.
 */
class c_ParticleEnumerator{
	c_ParticleList m__list=null;
	c_ParticleNode m__curr=null;
	public final c_ParticleEnumerator m_ParticleEnumerator_new(c_ParticleList t_list){
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}
	public final boolean p_HasNext(){
		return m__curr!=m__list.m__head;
	}
	public final c_TParticle p_NextObject(){
		c_TParticle t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
