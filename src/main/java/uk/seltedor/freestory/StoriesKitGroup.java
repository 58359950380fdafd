/*
 * Holds an away flag and three kit strings, set together by init.
 */
package uk.seltedor.freestory;

class StoriesKitGroup {
	boolean away = false;
	String kitA = "";
	String kitB = "";
	String kitC = "";
	public StoriesKitGroup() {}
	
	public final StoriesKitGroup init( boolean away,String kitA,String kitB,String kitC ){

		this.away=away;
		this.kitA=kitA;
		this.kitB=kitB;
		this.kitC=kitC;
		return this;
	}
}
