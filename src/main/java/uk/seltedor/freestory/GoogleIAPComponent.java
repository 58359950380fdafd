/*
 * In-app purchase component that forwards price, purchase and ownership queries to the
 * GooglePlayBB singleton. p_Initialize stores the key, debug flag and product lists, and p_OnStart
 * passes them to Setup, so Initialize must run before the component starts; OnEnd shuts the
 * singleton down.
 */
package uk.seltedor.freestory;

class c_GoogleIAPComponent extends c_SocialComponent implements c_IAPAbstr{
	String m_mBase64PublicKey = "";
	boolean m_mEnableDebugging = false;
	String[]  m_mSkus=bb_std_lang.emptyStringArray;
	String[]  m_mSubscriptionSkus=bb_std_lang.emptyStringArray;
	
	@Override
	public final boolean p_CanConsumeProduct(String t_product){
		// Reports consumability with the same HasPurchased check used for ownership.
		return GooglePlayBB.GetInstance().HasPurchased(t_product);
	}

	public final void p_Initialize(String t_base64PublicKey, boolean t_enableDebugging, String[] t_productList, String[] t_subscriptionSkus){
		m_mBase64PublicKey = t_base64PublicKey;
		m_mEnableDebugging = t_enableDebugging;
		// The arrays are stored by reference, not copied, and handed to Setup unchanged.
		m_mSkus = t_productList;
		m_mSubscriptionSkus = t_subscriptionSkus;
	}

	@Override
	public final String p_GetPrice(String t_sku){
		return GooglePlayBB.GetInstance().GetPrice(t_sku);
	}

	@Override
	public final String p_GetProductsDescription(){
		return GooglePlayBB.GetInstance().GetProductsDescription();
	}

	@Override
	public final boolean p_HasPurchasedProduct(String t_product){
		return GooglePlayBB.GetInstance().HasPurchased(t_product);
	}
	
	@Override
	public final boolean p_IsPurchaseInProgress(){
		return GooglePlayBB.GetInstance().IsPurchaseInProgress();
	}

	@Override
	public final void p_OnEnd(){
		bb_std_lang.print("GoogleIAPComponent OnEnd");
		GooglePlayBB.GetInstance().Shutdown();
	}

	@Override
	public final void p_OnPause(){
		bb_std_lang.print("GoogleIAPComponent OnPause");
	}

	@Override
	public final void p_OnResume(){
		bb_std_lang.print("GoogleIAPComponent OnResume");
	}

	@Override
	public final void p_OnStart(){
		bb_std_lang.print("GoogleIAPComponent OnStart");

		// Without a key set by p_Initialize, Setup is never called and only an error is logged.
		if(m_mBase64PublicKey.compareTo("") == 0){
			bb_various.g_Applog("Error. No key set for googleiap. Please call Initialize first");
		}else{
			GooglePlayBB.GetInstance().Setup(m_mBase64PublicKey, m_mEnableDebugging, m_mSkus, m_mSubscriptionSkus);
		}
	}

	@Override
	public final int p_PurchaseProduct(String t_product){
		GooglePlayBB.GetInstance().PurchaseItem(t_product);
		
		return 0;
	}

	@Override
	public final int p_RestorePurchasedProducts(){
		// Returns 0 without contacting the store.
		return 0;
	}

	public final c_GoogleIAPComponent m_GoogleIAPComponent_new(){
		super.m_SocialComponent_new();
		// Clears the key so p_OnStart logs an error until p_Initialize runs.
		m_mBase64PublicKey = "";
		
		return this;
	}
}
