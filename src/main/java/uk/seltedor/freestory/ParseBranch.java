package uk.seltedor.freestory;

class c_ParseBranch implements c_BufferParsable{
	static c_Branch m_PendingBranch;
	public c_ParseBranch(){
	}
	public final c_ParseBranch init(){
		return this;
	}
	/**
	 * The line after a branch condition becomes its chain. The first such line fills the true
	 * chain and stays pending for an else; the second fills the false chain and closes the branch.
	 */
	@Override public final int p_Parse( final String word){
		// Add the previous chain of actions to the pending branch and reset it.
		final c_Branch openBranch=m_PendingBranch;
		c_ParseBuffer.m_NextLine();
		m_PendingBranch=null;
		// Process the actions on this line.
		c_ParseBuffer.m_Go();
		if(openBranch!=null){
			c_Func.m_parsingFunction=false;
			if(openBranch.m_trueChain==null){
				// Only the true branch should propagate to the next line.
				openBranch.m_trueChain=openBranch.m_chain;
				m_PendingBranch=openBranch;
			}else{
				// An "else" block completes the false chain.
				openBranch.m_falseChain=openBranch.m_chain;
				m_PendingBranch=null;
			}
			openBranch.m_chain=null;
		}
		// We may have interrupted action dispatch to form a branch. Undo this.
		c_ParseBuffer.m_earlyOut=false;
		return 0;
	}
}
