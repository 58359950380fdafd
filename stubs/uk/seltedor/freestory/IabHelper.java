// Stand-in for Google Play's in-app billing helper, which cannot be had here. Billing answers
// unpaid: setup succeeds, every inventory query finds nothing owned and no products listed, every
// purchase flow ends unpaid (a failed result and no purchase), and consuming fails as nothing is
// owned. Each answer goes to its listener at once. No store or outside address is called.
package uk.seltedor.freestory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

class IabHelper{
	interface OnIabSetupFinishedListener{
		void onIabSetupFinished(IabResult result);
	}
	interface QueryInventoryFinishedListener{
		void onQueryInventoryFinished(IabResult result,Inventory inventory);
	}
	interface OnIabPurchaseFinishedListener{
		void onIabPurchaseFinished(IabResult result,Purchase purchase);
	}
	interface OnConsumeFinishedListener{
		void onConsumeFinished(Purchase purchase,IabResult result);
	}
	IabHelper(Context context,String base64PublicKey){
	}
	void enableDebugLogging(boolean enable,String tag){
	}
	void startSetup(OnIabSetupFinishedListener listener){
		listener.onIabSetupFinished(new IabResult(0,"Billing set up"));
	}
	boolean handleActivityResult(int requestCode,int resultCode,Intent data){
		return false;
	}
	void queryInventoryAsync(boolean querySkuDetails,List<String> moreSkus,QueryInventoryFinishedListener listener){
		listener.onQueryInventoryFinished(new IabResult(0,"Inventory: nothing owned"),new Inventory());
	}
	void launchPurchaseFlow(Activity activity,String sku,String itemType,int requestCode,OnIabPurchaseFinishedListener listener,String developerPayload){
		listener.onIabPurchaseFinished(new IabResult(1,"Purchase of "+sku+" not paid"),null);
	}
	void consumeAsync(Purchase purchase,OnConsumeFinishedListener listener){
		listener.onConsumeFinished(purchase,new IabResult(1,"Not owned: "+purchase.getSku()));
	}
	boolean asyncOpInProgress(){
		return false;
	}
	void dispose(){
	}
}
