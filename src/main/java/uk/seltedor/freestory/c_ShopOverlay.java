/*
 * Static controller for the upsell overlay shown through the GShell "ShopOverlay" slot. The Create
 * methods prepare Menu tweak values, activate a screen and remember it in m_guiscrn. Close can
 * restore the previous ItemString, pops the overlay only if it is still current, and refreshes the
 * game menu panels. Queued types are shown one at a time by Update, once no quick messages remain.
 */
package uk.seltedor.freestory;

class c_ShopOverlay {
	static String m_currentType;
	static c_GScreen m_guiscrn;
	static c_List m_upsellQueue;
	static String m_previousItemString;
	public static int m_ButtonDrinkNRG() {
		// For an "upsellnrg" overlay the player drinks the next available energy item; any other
		// type takes the item from the Menu ItemString tweak.
		if(m_currentType.compareTo("upsellnrg")==0){
			FreeStoryGlobals.g_player.p_DrinkNRG(FreeStoryGlobals.g_player.p_GetNextAvailableNRG());
		}else{
			String t_1=c_TweakValueString.m_Get("Menu","ItemString").m_value;
			int t_n=0;
			// NRG_1 to NRG_5 map to indices 0 to 4, NRG_6 also maps to 4, and any other string
			// leaves index 0.
			if(t_1.compareTo("NRG_1")==0){
				t_n=0;
			}else{
				if(t_1.compareTo("NRG_2")==0){
					t_n=1;
				}else{
					if(t_1.compareTo("NRG_3")==0){
						t_n=2;
					}else{
						if(t_1.compareTo("NRG_4")==0){
							t_n=3;
						}else{
							if(t_1.compareTo("NRG_5")==0){
								t_n=4;
							}else{
								if(t_1.compareTo("NRG_6")==0){
									t_n=4;
								}
							}
						}
					}
				}
			}
			// At 100 energy or more, an error message and sound play and nothing is drunk.
			if(FreeStoryGlobals.g_player.m_energy>=100.0f){
				c_TQuickMessage.m_ClearAll(true);
				c_TQuickMessage.m_Create("splashmessageNRG",bb_locale.g_GetLocaleText("CMESSAGE_ENERGYFULL"),1500);
				bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError,2,0,1.0f,1.0f,true);
			}else{
				// An index above 0 closes without reverting first, so the Close(true) call below
				// finds m_guiscrn null and only refreshes the panels.
				if(t_n>0){
					m_Close(false);
				}
				FreeStoryGlobals.g_player.p_DrinkNRG(t_n);
			}
		}
		m_Close(true);
		return 0;
	}
	public static void m_Close(boolean t_revertItemString) {
		if(m_guiscrn!=null){
			if(t_revertItemString){
				c_TweakValueString.m_Set("Menu","ItemString",m_previousItemString);
			}
			if(c_GShell.m_GetCurrent("ShopOverlay")==m_guiscrn){
				c_GShell.m_Pop("ShopOverlay");
			}
			m_guiscrn=null;
		}
		c_TScreen_GameMenu.m_UpdatePanels();
	}
	public static void m_Create(String t_type) {
		c_GShell.m_SetActive("ShopOverlay",t_type,false,true);
		m_guiscrn=c_GShell.m_GetCurrent("ShopOverlay");
		m_currentType=t_type;
	}
	public static void m_CreateForBuxShop() {
		int t_buxShort=(int)c_TweakValueFloat.m_Get("Menu","BuxShort").m_value;
		c_TweakValueString.m_Set("Menu","BuxShortDescription",bb_std_lang.replace(bb_locale.g_GetLocaleText("UPSELL_INSUFFICIENT_BUX_DETAILS"),"$num",String.valueOf(t_buxShort)));
		for(int t_i=1;t_i<=9;t_i=t_i+1){
			c_Product_Bux t_p=bb_std_lang.as(c_Product_Bux.class,c_ProductRegistry.m_catalogue.p_Get("Bux_"+String.valueOf(t_i)));
			// The first product from Bux_1 to Bux_9 whose value covers the shortfall is
			// preselected, and ItemString is saved before it is overwritten. If no product covers
			// it, both tweaks stay unchanged.
			if(t_p.m_value>=t_buxShort){
				c_TweakValueFloat.m_Set("Menu","BuxButtonRequired",(float)(t_i));
				m_previousItemString=c_TweakValueString.m_Get("Menu","ItemString").m_value;
				c_TweakValueString.m_Set("Menu","ItemString",t_p.m_uid);
				break;
			}
		}
		m_Create("BuxOverlay");
	}
	public static void m_CreateForNRGShop() {
		c_Product_NRG.m_UpdateAvailability();
		String[] t_itemsArray=bb_std_lang.split(c_TweakValueString.m_Get("Products","NRGOrder").p_OutputString(),"|");
		if(bb_std_lang.length(t_itemsArray)>0){
			// Only the first "|"-separated NRGOrder entry is used, with "_L" removed;
			// m_previousItemString is not updated here.
			String t_itemString=bb_std_lang.replace(t_itemsArray[0],"_L","");
			c_TweakValueString.m_Get("Menu","ItemString").m_value=t_itemString;
		}
		m_Create("NRGOverlay");
	}
	public static void m_Queue(String t_type) {
		m_upsellQueue.p_AddLast(t_type);
	}
	public static void m_Update() {
		// An upsell waits until no quick message is showing.
		if(m_upsellQueue.p_Count()!=0 && c_TQuickMessage.m_Count()==0){
			String t_type=m_upsellQueue.p_First();
			m_upsellQueue.p_Remove3(t_type);
			m_Create(t_type);
		}
	}
}
