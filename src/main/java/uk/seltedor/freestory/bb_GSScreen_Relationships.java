/*
 * Holds one relationships set-up hook whose body is empty.
 */
package uk.seltedor.freestory;

class bb_GSScreen_Relationships{
	public static void g_GSRelationshipsSetUpScreen(){
	}
}
