/*
 * Singleton wrapper around IabHelper in-app billing that exposes purchase, inventory, price and
 * consume calls to the game. Setup starts billing asynchronously, and once it succeeds it queries
 * the inventory for m_skus and starts ConsumeAll. ConsumeAll consumes one owned ".1" product at a
 * time and requeries after each consume, repeating until none are left. Every public call except
 * Setup and TriggerEvent only logs and returns a default until setup has succeeded. Purchases are
 * launched on the UI thread and tracked by a counter that the finish listener decrements.
 */
package uk.seltedor.freestory;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;

class GooglePlayBB
{

	private IabHelper m_helper = null;
	private boolean m_setup = false;
	private String m_purchaseID;
	/**
	 * Number of purchase flows started but not yet finished; raised in Purchase and lowered by its
	 * listener or by a launch exception.
	 */
	private int m_purchasesActive = 0;
	private String[] m_subscriptionSku; 
	/**
	 * Latest inventory snapshot; it is replaced by each successful query and edited locally on
	 * purchase and consume.
	 */
	private Inventory m_inventory = new Inventory();
	/**
	 * Product ids passed to every inventory query; Arrays.asList on it needs a non-null array.
	 */
	private String[] m_skus = null;
	
	//Singleton pattern
	private static GooglePlayBB s_instance;
	private GooglePlayBB()
	{
	}
	
	public static GooglePlayBB GetInstance()
	{
		if (s_instance == null)
		{
			s_instance = new GooglePlayBB();
		}
		return s_instance;
	}	

	/**
	 * The subscription list must be non-null as well, since the lookup helpers below wrap it in
	 * Arrays.asList.
	 */
	public void Setup( String base64PublicKey, boolean enableDebugging, String[] skus, String[] subscriptionSkus )
	{
	    GooglePlayBBUtil.EnableLog(enableDebugging);
	    m_skus = skus;
	    m_subscriptionSku = subscriptionSkus;
	    
	    //Get reference to active activity
	    Activity activity = GooglePlayBBUtil.GetActivity();
	    //Init google play
		m_helper = new IabHelper(activity, base64PublicKey);
		m_helper.enableDebugLogging(enableDebugging, GooglePlayBBUtil.GetTag());
		
		//Set activity result callback
	    IActivityResultCallback activityResultCallback =
	    		new IActivityResultCallback()
	    		{
	    	        @Override
	                public boolean Update(int requestCode, int resultCode, Intent data)
	    	        {
	    	        	GooglePlayBBUtil.Print("onActivityResult(" + requestCode + "," + resultCode + "," + data);
	    	        	boolean result = m_helper.handleActivityResult(requestCode, resultCode, data);
	    	        	return result;
	                }
	    	    };
	    
	    BBAndroidGame.AndroidGame().SetActivityResultCallback(activityResultCallback);

	    // Start setup. This is asynchronous and the specified listener
	    // will be called once setup completes.
	    m_helper.startSetup(new IabHelper.OnIabSetupFinishedListener()
	    {
	    	public void onIabSetupFinished(IabResult result)
	    	{
		        // m_setup stays false on failure, so every later call only logs "Not yet
		        // initialized".
		        if (!result.isSuccess())
		        {
		            // Oh noes, there was a problem.
		            m_setup = false;
		            GooglePlayBBUtil.PrintError("Problem setting up In-app Billing: " + result);
		        }
		        else
		        {
		        	m_setup = true;
		        	GooglePlayBBUtil.Print("Billing setup correctly\n");
		        	//Get our inventory, this triggers our consumption pipeline
		        	GooglePlayBBUtil.Print("UpdateInventory request started");
		    	    IabHelper.QueryInventoryFinishedListener gotInventoryListener = new IabHelper.QueryInventoryFinishedListener()
		    	    {
		    	       public void onQueryInventoryFinished(IabResult result, Inventory inventory)
		    	       {
		    	    	   if (result.isFailure())
		    	    	   {
		    	        	   GooglePlayBBUtil.PrintError("Failed to obtain inventory");
		    	        	   GooglePlayBBUtil.PrintError(result.getMessage());
		    	    	   }
		    	    	   else
		    	    	   {
		    	        	   GooglePlayBBUtil.Print("Got inventory");
		    	        	   m_inventory = inventory;
		    	        	   //We got our inventory, consume what we have
		    	        	   ConsumeAll();
		    	    	   }
		    	       }
		    	    };
		    		// This first inventory query feeds ConsumeAll, which clears leftover
		    		// consumable purchases right after startup.
		    		m_helper.queryInventoryAsync(true, Arrays.asList(m_skus), gotInventoryListener );
		        }
	    	}
	    	});	
	}
	
	public void Shutdown()
	{
		if(!m_setup)
			GooglePlayBBUtil.PrintError("Not yet initialized\n");
		else
		{
			if (m_helper != null)
				m_helper.dispose();
			m_helper = null;
		}
	}
	
	/**
	 * Records the id so the purchase listener can report it in the success and failure events.
	 */
	public void PurchaseItem( String skuID )
	{
		if(!m_setup)
			GooglePlayBBUtil.PrintError("Not yet initialized\n");
		else
		{
			m_purchaseID = skuID;
			Purchase(skuID, "inapp");
		}
	}
	
	public void PurchaseSubscription( String skuID )
	{
		if(!m_setup)
			GooglePlayBBUtil.PrintError("Not yet initialized\n");
		else
			Purchase(skuID, "inapp");
	}
	
	/**
	 * Non-subscription ids always get ".1" appended, so "gems" is looked up as "gems.1", and
	 * "gems.1" would become "gems.1.1".
	 */
	public boolean HasPurchased( String skuID )
	{
		boolean result = false;
		if(!m_setup)
			GooglePlayBBUtil.PrintError("Not yet initialized\n");
		else
		{
			//Append sku
			String updatedSkuID = skuID;
				if(!Arrays.asList(m_subscriptionSku).contains(skuID))
					updatedSkuID += ".1";
			//return information regarding item
			result = m_inventory.hasPurchase(updatedSkuID);
		}
		return result;
	}
	
	public void UpdateInventory()
	{
		if(!m_setup)
			GooglePlayBBUtil.PrintError("Not yet initialized\n");
		else
		{
			GooglePlayBBUtil.Print("Requesting UpdateInventory\n");
	        IabHelper.QueryInventoryFinishedListener gotInventoryListener = new IabHelper.QueryInventoryFinishedListener()
	        {
	           public void onQueryInventoryFinished(IabResult result, Inventory inventory)
	           {
		    	   if (result.isFailure())
		    	   {
		        	   GooglePlayBBUtil.PrintError("Failed to obtain inventory");
		    	   }
		    	   else
		    	   {
		        	   GooglePlayBBUtil.Print("Got inventory");
		        	   m_inventory = inventory;
		        	   GooglePlayBBUtil.Print("Current inventory: ");
		        	   GooglePlayBBUtil.PrintList(m_inventory.getAllOwnedSkus());
		    	   }
	           }
	        };
			m_helper.queryInventoryAsync(true, Arrays.asList(m_skus), gotInventoryListener );
		}
	}
	
	/**
	 * Concatenates each entry as "title|price|sku;" from the cached inventory, and returns "" if
	 * there are none or setup has not succeeded.
	 */
	public String GetProductsDescription()
	{
		String result = "";
		if(!m_setup)
			GooglePlayBBUtil.PrintError("Not yet initialized\n");
		else
		{
			ArrayList<SkuDetails> list = (ArrayList<SkuDetails>)m_inventory.getAllSkuDetails();
			for (SkuDetails s : list)
			{
				result +=  s.getTitle() + "|" + s.getPrice() + "|"+ s.getSku() + ";";
			}
		}
		return result;
	}
	
	/**
	 * Same ".1" mapping as HasPurchased; a product missing from the cached inventory is only
	 * logged.
	 */
	public void Consume( String skuID )
	{
		if(!m_setup)
			GooglePlayBBUtil.PrintError("Not yet initialized\n");
		else
		{
			//Append sku
			String updatedSkuID = skuID;
				if(!Arrays.asList(m_subscriptionSku).contains(skuID))
					updatedSkuID += ".1";
			//return information regarding item
			Purchase purchase = m_inventory.getPurchase(updatedSkuID);
			if(purchase == null)
			{
				GooglePlayBBUtil.PrintError("Could not find purchase: " + updatedSkuID);
			}
			else
			{
				final String consumedSkuID = updatedSkuID;
				IabHelper.OnConsumeFinishedListener consumeFinishedListener = new IabHelper.OnConsumeFinishedListener()
				{
			        public void onConsumeFinished(Purchase purchase, IabResult result)
			        {
			        	if(result.isSuccess())
			        		GooglePlayBBUtil.Print("Consume finished for " + consumedSkuID );
			        	else
			        		GooglePlayBBUtil.PrintError("Failed to consume " + consumedSkuID);
			        }
			    };
				// The purchase is erased locally before the async consume, so HasPurchased turns
				// false at once and the item can be bought again without waiting for the callback.
				try
				{
					//Erase item from inventory so it can be repurchased
					//before we have even consumed
					m_inventory.erasePurchase(consumedSkuID);
					//Consume it
					m_helper.consumeAsync(purchase, consumeFinishedListener);
				}
				catch(Exception e)
				{
					GooglePlayBBUtil.PrintError("Exception: " + e);
				}
			}
			
		}
	}
	
	/**
	 * True only while at least one launched purchase has not finished; a negative count is logged
	 * and reported as false.
	 */
	public boolean IsPurchaseInProgress()
	{
		boolean result = false;
		if(!m_setup)
			GooglePlayBBUtil.PrintError("Not yet initialized\n");
		else
		{
			if (m_purchasesActive < 0)
			{
				GooglePlayBBUtil.PrintError("Invalid m_purchasesActive value: " + m_purchasesActive);
			}
			else
			{
				if ( m_purchasesActive > 0 )
					result = true;
			}
		}
		return result;
	}
	
	/**
	 * Unlike HasPurchased, an id that already ends in ".1" is left as is, so "gems" and "gems.1"
	 * both resolve to "gems.1".
	 */
	public String GetPrice( String skuID )
	{
		String result = "";
		if(!m_setup)
		{
			GooglePlayBBUtil.PrintError("Not yet initialized\n");
		}
		else
		{
			//Append sku
			String updatedSkuID = skuID;
			
			if(!Arrays.asList(m_subscriptionSku).contains(skuID))
				if(!skuID.endsWith(".1"))
					updatedSkuID += ".1";
			
			//return information regarding item
			SkuDetails details = m_inventory.getSkuDetails(updatedSkuID);
			
			if(details != null)
				result = details.getPrice();
		}
		return result;
	}
	
	public String GetCurrencyCode( String skuID )
	{
		String result = "";
		if(!m_setup)
		{
			GooglePlayBBUtil.PrintError("Not yet initialized\n");
		}
		else
		{
			//Append sku
			String updatedSkuID = skuID;
			
			if(!Arrays.asList(m_subscriptionSku).contains(skuID))
				if(!skuID.endsWith(".1"))
					updatedSkuID += ".1";
			
			//return information regarding item
			SkuDetails details = m_inventory.getSkuDetails(updatedSkuID);
			
			if(details != null)
				result = details.getCurrencyCode();
		}
		return result;
	}
	
	/**
	 * Integer division of the micros price by 10000, so 1990000 micros gives 199, which is
	 * hundredths of the currency unit.
	 */
	public int GetCurrencyAmount( String skuID )
	{
		int result = 0;
		if(!m_setup)
		{
			GooglePlayBBUtil.PrintError("Not yet initialized\n");
		}
		else
		{
			//Append sku
			String updatedSkuID = skuID;
			
			if(!Arrays.asList(m_subscriptionSku).contains(skuID))
				if(!skuID.endsWith(".1"))
					updatedSkuID += ".1";
			
			//return information regarding item
			SkuDetails details = m_inventory.getSkuDetails(updatedSkuID);
			
			if(details != null)
				result = details.getPriceMicros()/10000;
		}
		return result;
	}
	
	/**
	 * Builds the finish listener, then posts the launch to the UI thread and counts the flow as
	 * active.
	 */
	private void Purchase(final String skuID, final String mode)
	{
		//Get activity
		final Activity activity = GooglePlayBBUtil.GetActivity();
		//This will get called after make purchase call
		IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener()
		{
	        public void onIabPurchaseFinished(IabResult result, Purchase purchase)
	        {
	        	GooglePlayBBUtil.Print("Purchase finished for " + skuID + " with result: " + result + ", purchase: " + purchase);
	
	            if(result.isFailure())
	            {
	            	GooglePlayBBUtil.PrintError("Error purchasing: " + result);
	            	TriggerEvent("flurry-purchase-failure",m_purchaseID);
	            }
	            else
	            {
	            	GooglePlayBBUtil.Print("Purchased " + purchase.getSku());
	            	TriggerEvent("flurry-purchase-success",m_purchaseID);
	            	m_inventory.addPurchase(purchase);
	            }
	            // Runs on success and on failure, so each finished flow balances the increment
	            // made when it was started.
	            --m_purchasesActive;
	            GooglePlayBBUtil.Print("Current inventory: ");
	            GooglePlayBBUtil.PrintList(m_inventory.getAllOwnedSkus());
	        }
	    };
		//This will get called in UI thread
		Runnable runnable = new Runnable() 
	    {
	        public void run() 
	        {
	        	GooglePlayBBUtil.Print("Purchase launchPurchaseFlow for " + skuID + " in mode " + mode);
	        	GooglePlayBBUtil.Print("Current inventory: ");
	        	GooglePlayBBUtil.PrintList(m_inventory.getAllOwnedSkus());
	            try
	            {
	            	// Request code 1 identifies this flow; the activity result callback set in
	            	// Setup routes it back to the helper.
	            	m_helper.launchPurchaseFlow(activity, skuID, mode, 1, purchaseFinishedListener, "");
	            }
	            catch(Exception e)
	            {
	            	GooglePlayBBUtil.PrintError("Exception: " + e);
	            	//This will effectively act as cancel
	            	--m_purchasesActive;
	            }
	       }
	    };
	    activity.runOnUiThread(runnable);
	    // If the caller is already on the UI thread the runnable runs first, but the count still
	    // nets to zero after an exception.
	    ++m_purchasesActive;
	}
	
	/**
	 * Consumes at most one owned product per call; its consume callback requeries the inventory,
	 * and that query's listener calls ConsumeAll again, so products are consumed one after another
	 * rather than concurrently.
	 */
	private void ConsumeAll()
	{
		if(!m_setup)
			GooglePlayBBUtil.PrintError("Not yet initialized\n");
		else
		{
			GooglePlayBBUtil.Print("ConsumeAll started");
			//Redefine inventory query, triggered after a consumption finishes
		    final IabHelper.QueryInventoryFinishedListener gotInventoryListener = new IabHelper.QueryInventoryFinishedListener()
		    {
		       public void onQueryInventoryFinished(IabResult result, Inventory inventory)
		       {
		    	   if (result.isFailure())
		    	   {
		        	   GooglePlayBBUtil.PrintError("ConsumeAll - Failed to obtain inventory");
		    	   }
		    	   else
		    	   {
		        	   GooglePlayBBUtil.Print("ConsumeAll - Got inventory");
		        	   //Update inventory
		        	   m_inventory = inventory;
		        	   //Try to fire again, recursive not concurrent
		        	   ConsumeAll();
		    	   }
		       }
		    };
			
			// Called when consumption is complete
		    IabHelper.OnConsumeFinishedListener consumeFinishedListener = new IabHelper.OnConsumeFinishedListener()
		    {
		        // A failed consume ends the chain; the remaining products stay owned until another
		        // query reaches ConsumeAll.
		        public void onConsumeFinished(Purchase purchase, IabResult result)
		        {
		        	if(result.isSuccess())
		        	{
		    			// Query the inventory again; if there is anything
		    			// left to consume, the process repeats.
		        		m_helper.queryInventoryAsync(true, Arrays.asList(m_skus), gotInventoryListener);
		        	}
		        	else
		        	{
		        		GooglePlayBBUtil.PrintError("ConsumeAll - Failed to consume an element");
		        	}
		        }
		    };
		    for(int i = 0; i < m_skus.length; ++i)
		    {
		    	String sku = m_skus[i];
		    	// Only ids ending in ".1" are consumed; Math.max keeps short ids valid, so "a"
		    	// compares substring(0) = "a".
		    	if(sku.substring(Math.max(sku.length() - 2, 0)).equals(".1"))
		    		if(m_inventory.hasPurchase(sku))
		    		{
			        	GooglePlayBBUtil.Print("ConsumeAll - Attempting to consume " + sku);
						try
						{
							//Find our purchase data
							Purchase purchase = m_inventory.getPurchase(sku);
							//Instead of adding this to the pipeline we consume it
							//right away
							m_helper.consumeAsync(purchase, consumeFinishedListener);
							//Exit loop, we will restart pipeline automatically
							break;
						}
						catch(Exception e)
						{
							GooglePlayBBUtil.PrintError("Exception: " + e);
						}
		    		}
		    }
		
		    GooglePlayBBUtil.Print("Initial inventory: ");
		    GooglePlayBBUtil.PrintList(m_inventory.getAllOwnedSkus());
		}
	}
	
	/**
	 * Returns true without changing anything when setup failed or the helper is missing or busy;
	 * returns false after storing the new ids and starting a refresh.
	 */
	public boolean UpdateSkus(String[] skus)
	{
		boolean result = true;
		if(!m_setup)
			GooglePlayBBUtil.PrintError("Not yet initialized\n");
		else
		{
			if (m_helper == null || m_helper.asyncOpInProgress())
				return result;
			
			result = false;
			m_skus = skus;
			UpdateInventory();
		}
		return result;
	}

	public void TriggerEvent( String eventName )
	{   
		MonkeyEvent monkeyEvent = new MonkeyEvent( eventName );
		EventListener.GetInstance().TriggerEvent( monkeyEvent );
	}
	
	/**
	 * Sends a named event carrying a string value to the shared EventListener; the purchase
	 * listener uses it for the success and failure events.
	 */
	public void TriggerEvent( String eventName, String strValue )
	{   
		MonkeyEvent monkeyEvent = new MonkeyEvent( eventName );
		monkeyEvent.SetStringValue(strValue);
		EventListener.GetInstance().TriggerEvent( monkeyEvent );
	}
}
