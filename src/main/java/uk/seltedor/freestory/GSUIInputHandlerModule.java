/*
 * Reacts to a gadget name by opening the bux shop overlay, only for "UpsellMsg.GoToShop".
 */
package uk.seltedor.freestory;

class GSUIInputHandlerModule {
	public static void hitGadget(String name,String params){
		String s0;
		
		s0=name;
		if(s0.compareTo("UpsellMsg.GoToShop") == 0){ 
			c_ShopOverlay.m_CreateForBuxShop();
		}
	}
}
