package uk.seltedor.freestory;

/**
 * The colour that gels draw with: each gel pushes its colour mixed into its parent's (a gel with
 * no colour pushes its parent's), and pops it after its children. The bottom entry is
 * white. The entries are reused from draw to draw.
 */
class c_GColourStack{
	static c_GColour[] m_stack;
	static int m_stacktop;
	public final c_GColourStack m_GColourStack_new(){
		m_stacktop=0;
		m_stack=new c_GColour[]{new c_GColour().m_GColour_new5()};
		return this;
	}
	public final c_GColour p_Top(){
		return m_stack[m_stacktop];
	}
	public final int p_PushMix(c_GColour t_c){
		m_stacktop+=1;
		if(m_stacktop==m_stack.length){
			m_stack=java.util.Arrays.copyOf(m_stack,m_stacktop*2);
		}
		if(m_stack[m_stacktop]==null){
			m_stack[m_stacktop]=new c_GColour().m_GColour_new5();
		}
		m_stack[m_stacktop].p_Clone4(m_stack[m_stacktop-1]);
		if(t_c!=null){
			m_stack[m_stacktop].p_Mix(t_c);
		}
		return 0;
	}
	public final int p_Pop(){
		m_stacktop-=1;
		return 0;
	}
}
