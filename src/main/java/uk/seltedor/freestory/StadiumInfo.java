/*
 * Holds a stadium's size and three colour strings, filled from a club's stadium getters for
 * colours 1 to 3 or from explicit values; initEmpty keeps zero and empty strings.
 */
package uk.seltedor.freestory;

class StadiumInfo {
	int size = 0;
	String col1 = "";
	String col2 = "";
	String col3 = "";
	public StadiumInfo() {}
	
	public final StadiumInfo init( c_TClub club ){

		size=club.p_GetStadiumSize();
		col1=club.p_GetStadiumColour( 1 );
		col2=club.p_GetStadiumColour( 2 );
		col3=club.p_GetStadiumColour( 3 );
		return this;
	}
	
	public final StadiumInfo init( int size,String col1,String col2,String col3 ){

		this.size=size;
		this.col1=col1;
		this.col2=col2;
		this.col3=col3;
		return this;
	}
	
	public final StadiumInfo initEmpty(){

		return this;
	}
}
