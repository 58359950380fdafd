/*
 * Routes analytics, in-app purchase and remote configuration requests to a single shared list of
 * registered components. m_Instance2 creates the one hub on first use, and p_Add16 fills its list.
 * Broadcast methods (event and player-stats logging, restore, lifecycle, update) call every
 * matching component. Query methods (config value, purchase state, price, description) return the
 * answer of the first component that is active for the capability and has the matching abstract
 * type, and fall back to "" or false. A component that is active for a capability but lacks the
 * matching type is skipped with a printed warning.
 */
package uk.seltedor.freestory;

class c_SocialHub {
    /**
     * The one hub shared by every caller of m_Instance2; it stays null until the first call.
     */
    static c_SocialHub m_instance;
    /**
     * The registry that every dispatch loop walks; entries arrive only through p_Add16.
     */
    c_ArrayList4 components = null;
    c_AdAbstr currentNotificationService = null;
    /**
     * Tracker used by p_PurchaseProduct to record each purchase attempt before it is handed to the
     * store component.
     */
    c_FlurryTracking m_Flurry = null;
    boolean m_muteOgury = false;

    /**
     * Gives an empty component list and a new Flurry tracker; the hub is reached through
     * m_Instance2 rather than by calling this directly.
     */
    public final c_SocialHub m_SocialHub_new() {
        components = new c_ArrayList4().m_ArrayList_new();
        currentNotificationService = null;
        m_Flurry = new c_FlurryTracking().m_FlurryTracking_new();
        return this;
    }

    /**
     * Lazy accessor: the first call builds the hub, and later calls return that same object, so
     * components added through it persist for the app's lifetime.
     */
    public static c_SocialHub m_Instance2() {
        if (m_instance == null) {
            m_instance = new c_SocialHub().m_SocialHub_new();
        }
        return m_instance;
    }

    /**
     * Sends a bare event name to every component active for analytics; with an empty list or no
     * analytics component, nothing is sent or logged.
     */
    public final void p_RegisterEvent(String key) {
        c_IDepEnumerator4 t_=this.components.p_ObjectEnumerator();
        do {
            if(!t_.p_HasNext()) {
                break;
            }
            c_SocialComponent t_comp=t_.p_NextObject();
            // 0 = SOCIALCOMP_ANALYTICS
            if(t_comp.p_IsActive(0)) {
                // The null check below handles a component flagged for analytics whose type is not
                // AnalyticsAbstr, so a wrong flag costs a warning rather than a failed call.
                c_AnalyticsAbstr t_analyticsComp=bb_std_lang.as(c_AnalyticsAbstr.class,t_comp);
                if(t_analyticsComp!=null) {
                    // The log runs per receiving component, so two analytics components produce
                    // two identical lines for one event.
                    bb_various.g_Applog("RegisterEvent:"+key);
                    t_analyticsComp.p_RegisterEvent(key);
                } else {
                    bb_std_lang.print("Warning: Component "+t_comp.p_GetName()+" is marked as having SOCIALCOMP_ANALYTICS active but does not implement AnalyticsAbstr. Ignoring request for RegisterEvent");
                }
            }
        } while(true);
    }

    /**
     * Same broadcast as p_RegisterEvent, with one string key/value parameter pair forwarded
     * unchanged.
     */
    public final void p_RegisterEvent2(String key, String k1, String v1) {
        c_IDepEnumerator4 t_=this.components.p_ObjectEnumerator();
        do {
            if(!t_.p_HasNext()) {
                break;
            }
            c_SocialComponent t_comp=t_.p_NextObject();
            if(t_comp.p_IsActive(0)) {
                c_AnalyticsAbstr t_analyticsComp=bb_std_lang.as(c_AnalyticsAbstr.class,t_comp);
                if(t_analyticsComp!=null) {
                    bb_various.g_Applog("RegisterEvent:"+key);
                    t_analyticsComp.p_RegisterEvent2(key,k1,v1);
                } else {
                    bb_std_lang.print("Warning: Component "+t_comp.p_GetName()+" is marked as having SOCIALCOMP_ANALYTICS active but does not implement AnalyticsAbstr. Ignoring request for RegisterEvent");
                }
            }
        } while(true);
    }

    /**
     * Broadcast variant carrying a second parameter whose value is a float.
     */
    public final void p_RegisterEvent3(String key, String k1, String v1, String k2, float v2) {
        c_IDepEnumerator4 t_=this.components.p_ObjectEnumerator();
        do {
            if(!t_.p_HasNext()) {
                break;
            }
            c_SocialComponent t_comp=t_.p_NextObject();
            if(t_comp.p_IsActive(0)) {
                c_AnalyticsAbstr t_analyticsComp=bb_std_lang.as(c_AnalyticsAbstr.class,t_comp);
                if(t_analyticsComp!=null) {
                    bb_various.g_Applog("RegisterEvent:"+key);
                    t_analyticsComp.p_RegisterEvent3(key,k1,v1,k2,v2);
                } else {
                    bb_std_lang.print("Warning: Component "+t_comp.p_GetName()+" is marked as having SOCIALCOMP_ANALYTICS active but does not implement AnalyticsAbstr. Ignoring request for RegisterEvent");
                }
            }
        } while(true);
    }

    /**
     * Broadcast variant that also forwards a c_Map25 of extra values as given.
     */
    public final void p_RegisterEvent4(String key, String k1, String v1, c_Map25 vals) {
        c_IDepEnumerator4 t_=this.components.p_ObjectEnumerator();
        do {
            if(!t_.p_HasNext()) {
                break;
            }
            c_SocialComponent t_comp=t_.p_NextObject();
            if(t_comp.p_IsActive(0)) {
                c_AnalyticsAbstr t_analyticsComp=bb_std_lang.as(c_AnalyticsAbstr.class,t_comp);
                if(t_analyticsComp!=null) {
                    bb_various.g_Applog("RegisterEvent:"+key);
                    t_analyticsComp.p_RegisterEvent4(key,k1,v1,vals);
                } else {
                    bb_std_lang.print("Warning: Component "+t_comp.p_GetName()+" is marked as having SOCIALCOMP_ANALYTICS active but does not implement AnalyticsAbstr. Ignoring request for RegisterEvent");
                }
            }
        } while(true);
    }

    /**
     * Broadcast variant whose second parameter value is an int rather than a float.
     */
    public final void p_RegisterEvent5(String key, String k1, String v1, String k2, int v2) {
        c_IDepEnumerator4 t_=this.components.p_ObjectEnumerator();
        do {
            if(!t_.p_HasNext()) {
                break;
            }
            c_SocialComponent t_comp=t_.p_NextObject();
            if(t_comp.p_IsActive(0)) {
                c_AnalyticsAbstr t_analyticsComp=bb_std_lang.as(c_AnalyticsAbstr.class,t_comp);
                if(t_analyticsComp!=null) {
                    bb_various.g_Applog("RegisterEvent:"+key);
                    t_analyticsComp.p_RegisterEvent5(key,k1,v1,k2,v2);
                } else {
                    bb_std_lang.print("Warning: Component "+t_comp.p_GetName()+" is marked as having SOCIALCOMP_ANALYTICS active but does not implement AnalyticsAbstr. Ignoring request for RegisterEvent");
                }
            }
        } while(true);
    }

    /**
     * Broadcast variant forwarding a c_Map10 of extra values.
     */
    public final void p_RegisterEvent6(String key, String k1, String v1, c_Map10 vals) {
        c_IDepEnumerator4 t_=this.components.p_ObjectEnumerator();
        do {
            if(!t_.p_HasNext()) {
                break;
            }
            c_SocialComponent t_comp=t_.p_NextObject();
            if(t_comp.p_IsActive(0)) {
                c_AnalyticsAbstr t_analyticsComp=bb_std_lang.as(c_AnalyticsAbstr.class,t_comp);
                if(t_analyticsComp!=null) {
                    bb_various.g_Applog("RegisterEvent:"+key);
                    t_analyticsComp.p_RegisterEvent6(key,k1,v1,vals);
                } else {
                    bb_std_lang.print("Warning: Component "+t_comp.p_GetName()+" is marked as having SOCIALCOMP_ANALYTICS active but does not implement AnalyticsAbstr. Ignoring request for RegisterEvent");
                }
            }
        } while(true);
    }

    /**
     * Lifecycle calls ignore capability flags and reach every registered component, active or not;
     * the same holds for pause, resume, start and update.
     */
    public final void p_OnEnd() {
        c_IDepEnumerator4 t_=this.components.p_ObjectEnumerator();
        while(t_.p_HasNext()) {
            c_SocialComponent t_comp=t_.p_NextObject();
            t_comp.p_OnEnd();
        }
    }

    public final void p_OnPause() {
        c_IDepEnumerator4 t_=this.components.p_ObjectEnumerator();
        while(t_.p_HasNext()) {
            c_SocialComponent t_comp=t_.p_NextObject();
            t_comp.p_OnPause();
        }
    }

    public final void p_OnResume() {
        c_IDepEnumerator4 t_=this.components.p_ObjectEnumerator();
        while(t_.p_HasNext()) {
            c_SocialComponent t_comp=t_.p_NextObject();
            t_comp.p_OnResume();
        }
    }

    public final void p_OnStart() {
        c_IDepEnumerator4 t_=this.components.p_ObjectEnumerator();
        while(t_.p_HasNext()) {
            c_SocialComponent t_comp=t_.p_NextObject();
            t_comp.p_OnStart();
        }
    }
    public final void p_SpendCurrency(int amount, String componentName) {
    }

    public final void p_GetCurrencyBalance() {
    }

    /**
     * Broadcasts player statistics to each analytics component; unlike the event methods, it
     * writes no app log line.
     */
    public final void p_RegisterPlayerStats(int level, int starbux, int age, int mostImportantRelationship) {
        c_IDepEnumerator4 t_=this.components.p_ObjectEnumerator();
        do {
            if(!t_.p_HasNext()) {
                break;
            }
            c_SocialComponent t_comp=t_.p_NextObject();
            if(t_comp.p_IsActive(0)) {
                c_AnalyticsAbstr t_analyticsComp=bb_std_lang.as(c_AnalyticsAbstr.class,t_comp);
                if(t_analyticsComp!=null) {
                    t_analyticsComp.p_RegisterPlayerStats(level,starbux,age,mostImportantRelationship);
                } else {
                    bb_std_lang.print("Warning: Component "+t_comp.p_GetName()+" is marked as having SOCIALCOMP_ANALYTICS active but does not implement AnalyticsAbstr. Ignoring request for RegisterPurchase");
                }
            }
        } while(true);
    }

    /**
     * Only the first active config component of type ConfigAbstr answers. Its result is returned
     * even if empty, and later config components are never asked.
     */
    public final String p_GetGameConfigurationValue(String key) {
        c_IDepEnumerator4 t_=this.components.p_ObjectEnumerator();
        do {
            if(!t_.p_HasNext()) {
                break;
            }
            c_SocialComponent t_comp=t_.p_NextObject();
            // 5 = SOCIALCOMP_CONFIG
            if(t_comp.p_IsActive(5)) {
                c_ConfigAbstr t_configComp=bb_std_lang.as(c_ConfigAbstr.class,t_comp);
                if(t_configComp!=null) {
                    return t_configComp.p_GetGameConfigurationValue(key);
                }
                bb_std_lang.print("Warning: Component "+t_comp.p_GetName()+" is marked as having SOCIALCOMP_CONFIG active but does not implement ConfigAbstr. Ignoring request for GetGameConfigurationValue");
            }
        } while(true);
        // Reached only when no component is both active for config and a ConfigAbstr.
        return "";
    }
    public final void p_PostFacebookMessage(String message) {
    }

    public final void p_PostTwitterMessage(String message) {
    }

    /**
     * Unlike the IAP query methods, this loop does not stop at the first match. Each active
     * IAPAbstr component receives the purchase, and each one triggers its own Flurry event.
     */
    public final void p_PurchaseProduct(String sku) {
        c_IDepEnumerator4 t_=this.components.p_ObjectEnumerator();
        while(t_.p_HasNext()) {
            c_SocialComponent t_comp=t_.p_NextObject();
            // 4 = SOCIALCOMP_IAP
            if(t_comp.p_IsActive(4)) {
                c_IAPAbstr t_adComp=bb_std_lang.as(c_IAPAbstr.class,t_comp);
                if(t_adComp!=null) {
                    // The event data is an array of alternating names and values: the product id,
                    // then the name of the screen shown before the current one.
                    this.m_Flurry.p_SubmitEvents("Purchase Attempt Started",new String[]{"Product ID",sku,"Previous Screen",c_TScreen.m_previousScreenName},false,0,false);
                    t_adComp.p_PurchaseProduct(sku);
                } else {
                    bb_std_lang.print("Warning: Component "+t_comp.p_GetName()+" is marked as having SOCIALCOMP_IAP active but does not implement IAPAbstr. Ignoring request for PurchaseProduct");
                }
            }
        }
    }

    /**
     * Answers from the first active IAPAbstr component only. The sku is logged just before that
     * component is asked; with no such component the result is false.
     */
    public final boolean p_HasPurchasedProduct(String sku) {
        c_IDepEnumerator4 t_=this.components.p_ObjectEnumerator();
        do {
            if(!t_.p_HasNext()) {
                break;
            }
            c_SocialComponent t_comp=t_.p_NextObject();
            if(t_comp.p_IsActive(4)) {
                c_IAPAbstr t_adComp=bb_std_lang.as(c_IAPAbstr.class,t_comp);
                if(t_adComp!=null) {
                    bb_various.g_Applog("adComp.HasPurchasedProduct("+sku+")");
                    return t_adComp.p_HasPurchasedProduct(sku);
                } else {
                    bb_std_lang.print("Warning: Component "+t_comp.p_GetName()+" is marked as having SOCIALCOMP_IAP active but does not implement IAPAbstr. Ignoring request for HasPurchasedProduct");
                }
            }
        } while(true);
        return false;
    }

    /**
     * First-match query like p_HasPurchasedProduct; false when no IAP component qualifies.
     */
    public final boolean p_CanConsumeProduct(String sku) {
        c_IDepEnumerator4 t_=this.components.p_ObjectEnumerator();
        do {
            if(!t_.p_HasNext()) {
                break;
            }
            c_SocialComponent t_comp=t_.p_NextObject();
            if(t_comp.p_IsActive(4)) {
                c_IAPAbstr t_adComp=bb_std_lang.as(c_IAPAbstr.class,t_comp);
                if(t_adComp!=null) {
                    return t_adComp.p_CanConsumeProduct(sku);
                }
                bb_std_lang.print("Warning: Component "+t_comp.p_GetName()+" is marked as having SOCIALCOMP_IAP active but does not implement IAPAbstr. Ignoring request for CanConsumeProduct");
            }
        } while(true);
        return false;
    }

    /**
     * Broadcast: every active IAPAbstr component is asked to restore, not just the first.
     */
    public final void p_RestorePurchasedProducts() {
        c_IDepEnumerator4 t_=this.components.p_ObjectEnumerator();
        do {
            if(!t_.p_HasNext()) {
                break;
            }
            c_SocialComponent t_comp=t_.p_NextObject();
            if(t_comp.p_IsActive(4)) {
                c_IAPAbstr t_adComp=bb_std_lang.as(c_IAPAbstr.class,t_comp);
                if(t_adComp!=null) {
                    t_adComp.p_RestorePurchasedProducts();
                } else {
                    bb_std_lang.print("Warning: Component "+t_comp.p_GetName()+" is marked as having SOCIALCOMP_IAP active but does not implement IAPAbstr. Ignoring request for RestorePurchasedProducts");
                }
            }
        } while(true);
    }

    /**
     * First-match query; false also when no IAP component is registered, so callers cannot tell
     * "idle" from "no store".
     */
    public final boolean p_IsPurchaseInProgress() {
        c_IDepEnumerator4 t_=this.components.p_ObjectEnumerator();
        do {
            if(!t_.p_HasNext()) {
                break;
            }
            c_SocialComponent t_comp=t_.p_NextObject();
            if(t_comp.p_IsActive(4)) {
                c_IAPAbstr t_adComp=bb_std_lang.as(c_IAPAbstr.class,t_comp);
                if(t_adComp!=null) {
                    return t_adComp.p_IsPurchaseInProgress();
                }
                bb_std_lang.print("Warning: Component "+t_comp.p_GetName()+" is marked as having SOCIALCOMP_IAP active but does not implement IAPAbstr. Ignoring request for IsPurchaseInProgress");
            }
        } while(true);
        return false;
    }

    // Keeps only digits, commas and dots of a price string.
    public static String m_StripPriceString(String s) {
        // Character codes 48–57 are '0'–'9', 44 is ',' and 46 is '.'; everything else is dropped.
        // For example, "US$ 4.99" gives "4.99" and "1 234,50 €" gives "1234,50". An empty input
        // gives "".
        String t_result = "";
        int t_ = 0;
        while(t_ <= s.length() - 1) {
            if(!((s.charAt(t_) >= 48 && s.charAt(t_) <= 57) || s.charAt(t_) == 44 || s.charAt(t_) == 46)) {
                t_ = t_ + 1;
                continue;
            }
            t_result = t_result + String.valueOf((char)(s.charAt(t_)));
            t_ = t_ + 1;
        }
        return t_result;
    }

    /**
     * Returns the first active IAP component's price with symbols and spaces removed by
     * m_StripPriceString. It returns "" when no component qualifies.
     */
    public final String p_GetPrice(String sku) {
        c_IDepEnumerator4 t_=this.components.p_ObjectEnumerator();
        do {
            if(!t_.p_HasNext()) {
                break;
            }
            c_SocialComponent t_comp=t_.p_NextObject();
            if(t_comp.p_IsActive(4)) {
                c_IAPAbstr t_adComp=bb_std_lang.as(c_IAPAbstr.class,t_comp);
                if(t_adComp!=null) {
                    return m_StripPriceString(t_adComp.p_GetPrice(sku));
                }
                bb_std_lang.print("Warning: Component "+t_comp.p_GetName()+" is marked as having SOCIALCOMP_IAP active but does not implement IAPAbstr. Ignoring request for GetPrice");
            }
        } while(true);
        return "";
    }

    /**
     * Returns the first qualifying component's description string as given, without stripping; ""
     * when none qualifies.
     */
    public final String p_GetProductsDescription() {
        c_IDepEnumerator4 t_=this.components.p_ObjectEnumerator();
        do {
            if(!t_.p_HasNext()) {
                break;
            }
            c_SocialComponent t_comp=t_.p_NextObject();
            if(t_comp.p_IsActive(4)) {
                c_IAPAbstr t_adComp=bb_std_lang.as(c_IAPAbstr.class,t_comp);
                if(t_adComp!=null) {
                    return t_adComp.p_GetProductsDescription();
                }
                bb_std_lang.print("Warning: Component "+t_comp.p_GetName()+" is marked as having SOCIALCOMP_IAP active but does not implement IAPAbstr. Ignoring request for GetProductsDescription");
            }
        } while(true);
        return "";
    }

    public final boolean p_IsRewardedAdAvailable(String componentName) {
        return false;
    }

    public final void p_DisplayRewardedAd() {
    }

    /**
     * Appends comp and returns whatever IndexOf then reports for it, which callers can keep as the
     * component's position.
     */
    public final int p_Add16(c_SocialComponent comp) {
        this.components.p_Add16(comp);
        return this.components.p_IndexOf(comp);
    }

    /**
     * Per-frame tick forwarded to every component regardless of capability flags.
     */
    public final void p_Update() {
        c_IDepEnumerator4 t_=this.components.p_ObjectEnumerator();
        while(t_.p_HasNext()) {
            c_SocialComponent t_comp=t_.p_NextObject();
            t_comp.p_Update();
        }
    }
}
