/*
 * Swaps the player team's current kit for colours given in args 4, 6 and 8, and remembers the
 * colours it replaced so the change can be undone. p_Parse2 saves the current colours as prev,
 * builds the new set, and writes that set into c_TMatch.m_team1. p_CanProgress then reapplies
 * either set according to the step direction. Both setters read m_awaykit when they run to choose
 * the home or the away fields, so they assume the team is in the same kit as it was during
 * parsing.
 */
package uk.seltedor.freestory;

class ChangeKitInstance extends c_BaseInstance {
	String prevKitA, prevKitB, prevKitC, thisKitA, thisKitB, thisKitC;
	
	
	/**
	 * Starts every colour empty; nothing is captured until p_Parse2 runs.
	 */
	ChangeKitInstance(String[] args,int outcomePos,boolean inst) {
		m_BaseInstance_new(args, outcomePos, inst, 0);
		
		prevKitA="";
		prevKitB="";
		prevKitC="";
		
		thisKitA="";
		thisKitB="";
		thisKitC="";		
	}
	
	
	ChangeKitInstance(){
		super();
		prevKitA="";
		prevKitB="";
		prevKitC="";
		
		thisKitA="";
		thisKitB="";
		thisKitC="";
	}
	
	
	@Override
	public final boolean p_CanProgress(int dir) {
		// Stepping back (dir < 0) puts back the colours saved in p_Parse2, and any other direction
		// reapplies the new ones. Progress is never blocked.
		if (dir < 0) {setFromPrevKit();} else {setFromThisKit();}
		return true;
	}
	
	@Override
	public final void p_Parse2(String[] args) {
		// An m_awaykit of 0 selects the three home colour fields, and any other value selects the
		// away ones.
		if(c_TMatch.m_team1.m_awaykit==0) {
			this.prevKitA=c_TMatch.m_team1.m_colshirthome1;
			this.prevKitB=c_TMatch.m_team1.m_colshirthome2;
			this.prevKitC=c_TMatch.m_team1.m_colshortshome;
			
			
			// A blank argument keeps the current colour, so with args 4 and 8 empty and 6 set,
			// only the second shirt field changes.
			if(args[4].length()>0) {
				thisKitA=args[4];
			} else {
				thisKitA=this.prevKitA;
			}
			
			if(args[6].length()>0) {
				thisKitB=args[6];
			} else {
				thisKitB=this.prevKitB;
			}
			
			if(args[8].length()>0) {
				thisKitC=args[8];
			} else {
				thisKitC=this.prevKitC;
			}
			
			
			
			// The team is changed during parsing itself, not only when p_CanProgress is called.
			c_TMatch.m_team1.m_colshirthome1=thisKitA;
			c_TMatch.m_team1.m_colshirthome2=thisKitB;
			c_TMatch.m_team1.m_colshortshome=thisKitC;
			

		} else {
			this.prevKitA=c_TMatch.m_team1.m_colshirtaway1;
			this.prevKitB=c_TMatch.m_team1.m_colshirtaway2;
			this.prevKitC=c_TMatch.m_team1.m_colshortsaway;
			
			
			// Same rule as the home branch: a blank argument copies the colour already worn.
			if(args[4].length()>0) {
				thisKitA=args[4];
			} else {
				thisKitA=this.prevKitA;
			}
			
			if(args[6].length()>0) {
				thisKitB=args[6];
			} else {
				thisKitB=this.prevKitB;
			}
			
			if(args[8].length()>0) {
				thisKitC=args[8];
			} else {
				thisKitC=this.prevKitC;
			}
			
			
			
			c_TMatch.m_team1.m_colshirtaway1=thisKitA;
			c_TMatch.m_team1.m_colshirtaway2=thisKitB;
			c_TMatch.m_team1.m_colshortsaway=thisKitC;				
		}
	}

	
	public final void setFromPrevKit() {
		if(c_TMatch.m_team1.m_awaykit==0) {
			
			c_TMatch.m_team1.m_colshirthome1=prevKitA;
			c_TMatch.m_team1.m_colshirthome2=prevKitB;
			c_TMatch.m_team1.m_colshortshome=prevKitC;
			
		} else {
			
			c_TMatch.m_team1.m_colshirtaway1=prevKitA;
			c_TMatch.m_team1.m_colshirtaway2=prevKitB;
			c_TMatch.m_team1.m_colshortsaway=prevKitC;				
		}
	}

	
	public final void setFromThisKit() {
		if(c_TMatch.m_team1.m_awaykit==0) {
			
			c_TMatch.m_team1.m_colshirthome1=thisKitA;
			c_TMatch.m_team1.m_colshirthome2=thisKitB;
			c_TMatch.m_team1.m_colshortshome=thisKitC;
			
		} else {
			
			c_TMatch.m_team1.m_colshirtaway1=thisKitA;
			c_TMatch.m_team1.m_colshirtaway2=thisKitB;
			c_TMatch.m_team1.m_colshortsaway=thisKitC;				
		}
	}
}
