/*
 * Runs a negotiation screen with five cards, each showing a number the player raises or lowers.
 * c_TScreen_Negotiate holds the turn, the chosen numbers, the offer and the click and result
 * delays. Every reference here is a static field: p_OnActive looks up the tweak values and creates
 * the gadgets and animation instances, and p_Shelve clears the gadget and animation references, so
 * the static helpers that touch them belong between those two calls. m_Init zeroes the cards and
 * shows the current card; the button helpers show choices according to the current number and
 * turn; and m_Success and m_AcceptOffer end by playing the signature and stamp animations.
 */
package uk.seltedor.freestory;

class c_AScreen_Negotiate extends c_GScreen {
    /**
     * This is what p__Pool returns.
     */
    static c_AScreen_Negotiate m__pool;
    static c_GGadget m_acceptButton;
    static c_TweakValueFloat m_boundaryBonusTweakValue;
    static c_GelAnimInstance[] m_cardAnimInstances;
    /**
     * These arrays are indexed 0 to 4, one slot per card, and must already exist when p_OnActive
     * fills them.
     */
    static c_TweakValueFloat[] m_cardTweakValues;
    static c_GGadget m_declineButton;
    static c_GGadget m_higherButton;
    static c_GGadget m_lowerButton;
    static c_TweakValueFloat m_offerTotalTweakValue;
    static c_GelAnimInstance m_sigAnim;
    static c_GGadget m_sigAnimContainer;
    static c_GelAnimInstance m_stampAnim;
    static c_GGadget m_stampAnimContainer;
    static c_GGadget m_starShower;
    static c_GGadget m_teamOfferText;
    static c_TweakValueFloat m_wageTweakValue;
    static c_TweakValueFloat m_wicketBonusTweakValue;

    /**
     * This plays the same ending as m_Success but leaves SplashOutcome untouched.
     */
    public static int m_AcceptOffer() {
        m_HideButtons();
        m_ShowAnims();
        return 0;
    }

    public static int m_DeclineOffer() {
        m_HideButtons();
        return 0;
    }

    /**
     * Only the outcome changes to -1. The buttons and animations stay as they are.
     */
    public static int m_Fail() {
        c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", -1.0f);
        return 0;
    }

    public static int m_HideButtons() {
        // Higher and lower are used without a null check, unlike accept and decline, so this needs
        // p_OnActive to have run.
        m_higherButton.p_Hide();
        m_lowerButton.p_Hide();
        if (m_acceptButton != null) {
            m_acceptButton.p_Hide();
        }
        if (m_declineButton != null) {
            m_declineButton.p_Hide();
        }
        return 0;
    }

    public static int m_Init() {
        // All five card values are zeroed before the current one is redrawn.
        for (int t_i = 0; t_i <= 4; t_i = t_i + 1) {
            m_cardTweakValues[t_i].m_value = 0.0f;
        }
        m_UpdateCard(c_TScreen_Negotiate.m_turn, "00FF00");
        // This runs after m_UpdateCard, so the fixed 3000 replaces the click delay that
        // m_UpdateCard just computed.
        c_TScreen_Negotiate.m_clickDelay = 3000;
        c_TScreen_Negotiate.m_resultDelay = 500;
        return 0;
    }

    public static int m_ShowAnims() {
        // The shirts gadget is hidden before the celebration elements are shown.
        c_GGadget.m_CreateDisposable3("Shirts", 0, 0).p_Hide();
        m_starShower.p_Show();
        m_sigAnimContainer.p_Show();
        m_sigAnim.p_PlayAnim(m_sigAnim.m_anim, 0.0f, 1.0f);
        m_stampAnimContainer.p_Show();
        m_stampAnim.p_PlayAnim(m_stampAnim.m_anim, 0.0f, 1.0f);
        if (m_acceptButton != null) {
            m_acceptButton.p_Hide();
        }
        if (m_declineButton != null) {
            m_declineButton.p_Hide();
        }
        return 0;
    }

    public static int m_ShowButtons() {
        // Shirt numbers stay within 1 to 9: lowering is offered only above 1 and raising only
        // below 9. Accepting is offered only after the first turn.
        if (c_TScreen_Negotiate.m_shirtnum[c_TScreen_Negotiate.m_turn] > 1) {
            m_lowerButton.p_Show();
        }
        if (c_TScreen_Negotiate.m_shirtnum[c_TScreen_Negotiate.m_turn] < 9) {
            m_higherButton.p_Show();
        }
        if (c_TScreen_Negotiate.m_turn > 1) {
            m_acceptButton.p_Show();
        }
        // Declining is always offered, whatever the turn or number.
        m_declineButton.p_Show();
        return 0;
    }

    public static int m_Success() {
        c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", 1.0f);
        m_HideButtons();
        m_ShowAnims();
        return 0;
    }

    /**
     * Turns are 1-based, so turn t_turn fills card slot t_turn-1 with that turn's number.
     */
    public static void m_UpdateCard(int t_turn, String t_colour) {
        int t_num = c_TScreen_Negotiate.m_shirtnum[t_turn];
        m_cardTweakValues[t_turn - 1].m_value = (float) (t_num);
        // The click delay is (500 - 20n) * n for number n. For 1 to 9 this runs from 480 up to
        // 2880; for example, n=5 gives 400*5=2000.
        c_TScreen_Negotiate.m_clickDelay = (500 - t_num * 20) * t_num;
        // The next card is found by name, so turn 2 looks up "CardContainer3".
        c_GGadget t_nextCard = c_GGadget.m_CreateDisposable3("CardContainer" + String.valueOf(t_turn + 1), 0, 0);
        // This checks the shared m_turn rather than t_turn. The guess buttons move under the next
        // card only while that turn is below 5.
        if (c_TScreen_Negotiate.m_turn < 5) {
            float t_nextCardX = t_nextCard.p_X();
            c_GGadget.m_CreateDisposable3("GuessButtons", 0, 0).p_SetElementX(0, t_nextCardX);
        }
    }

    public static int m_UpdateInstructs() {
        m_wageTweakValue.m_value = c_TScreen_Negotiate.m_offer.m_wage + c_TScreen_Negotiate.m_GetWageIncrease();
        m_boundaryBonusTweakValue.m_value = c_TScreen_Negotiate.m_offer.m_goalbonus + c_TScreen_Negotiate.m_GetGoalBonusIncrease();
        m_wicketBonusTweakValue.m_value = c_TScreen_Negotiate.m_offer.m_assistbonus + c_TScreen_Negotiate.m_GetAssistBonusIncrease();
        // The total is the sum of the three displayed figures. For example, wage 1000+200, goal
        // bonus 50+10 and assist bonus 30+0 give 1290.
        m_offerTotalTweakValue.m_value = c_TScreen_Negotiate.m_offer.m_wage + c_TScreen_Negotiate.m_GetWageIncrease() + c_TScreen_Negotiate.m_offer.m_goalbonus + c_TScreen_Negotiate.m_GetGoalBonusIncrease() + c_TScreen_Negotiate.m_offer.m_assistbonus + c_TScreen_Negotiate.m_GetAssistBonusIncrease();
        return 0;
    }

    public final c_AScreen_Negotiate m_AScreen_Negotiate_new() {
        super.m_GScreen_new();
        return this;
    }

    @Override
    public final int p_OnActive() {
        for (int t_i = 0; t_i <= 4; t_i = t_i + 1) {
            // Cards are named "Card1" to "Card5", and each is zeroed as soon as it is fetched.
            m_cardTweakValues[t_i] = c_TweakValueFloat.m_Get("Negotiation", "Card" + String.valueOf(t_i + 1));
            m_cardTweakValues[t_i].m_value = 0.0f;
        }
        m_wageTweakValue = c_TweakValueFloat.m_Get("Negotiation", "Wage");
        m_boundaryBonusTweakValue = c_TweakValueFloat.m_Get("Negotiation", "GoalBonus");
        m_wicketBonusTweakValue = c_TweakValueFloat.m_Get("Negotiation", "AssistBonus");
        m_offerTotalTweakValue = c_TweakValueFloat.m_Get("Negotiation", "Total");
        m_higherButton = c_GGadget.m_CreateDurable(this, "HigherButton", 0, 0);
        m_lowerButton = c_GGadget.m_CreateDurable(this, "LowerButton", 0, 0);
        m_acceptButton = c_GGadget.m_CreateDurable(this, "AcceptButton", 0, 0);
        m_declineButton = c_GGadget.m_CreateDurable(this, "DeclineButton", 0, 0);
        m_starShower = c_GGadget.m_CreateDurable(this, "StarShowerAnim", 0, 0);
        m_sigAnimContainer = c_GGadget.m_CreateDurable(this, "SigAnimContainer", 0, 0);
        // The animation instances are fetched as graphical elements and cast to c_GelAnimInstance
        // with bb_std_lang.as.
        m_sigAnim = bb_std_lang.as(c_GelAnimInstance.class, p_GetGraphicalElement("SignatureAnimation"));
        m_stampAnimContainer = c_GGadget.m_CreateDurable(this, "StampAnimContainer", 0, 0);
        m_stampAnim = bb_std_lang.as(c_GelAnimInstance.class, p_GetGraphicalElement("StampAnimation"));
        m_teamOfferText = c_GGadget.m_CreateDurable(this, "TeamOfferText", 0, 0);
        m_cardAnimInstances[0] = bb_std_lang.as(c_GelAnimInstance.class, p_GetGraphicalElement("Card1AnimInstance"));
        m_cardAnimInstances[1] = bb_std_lang.as(c_GelAnimInstance.class, p_GetGraphicalElement("Card2AnimInstance"));
        m_cardAnimInstances[2] = bb_std_lang.as(c_GelAnimInstance.class, p_GetGraphicalElement("Card3AnimInstance"));
        m_cardAnimInstances[3] = bb_std_lang.as(c_GelAnimInstance.class, p_GetGraphicalElement("Card4AnimInstance"));
        m_cardAnimInstances[4] = bb_std_lang.as(c_GelAnimInstance.class, p_GetGraphicalElement("Card5AnimInstance"));
        // The outcome is reset to 0, so a 1 or -1 from m_Success or m_Fail on an earlier visit
        // does not carry over.
        c_TweakValueFloat.m_Set("SplashMessage", "SplashOutcome", 0.0f);
        String t_str = bb_locale.g_GetLocaleText("NEGOTIATION_OFFER_3");
        // "$clubname" in the localised offer text is replaced with the name of the offer's club.
        m_teamOfferText.p_SetText(bb_std_lang.replace(t_str, "$clubname", c_TScreen_Negotiate.m_offer.m_club.m_name));
        return 0;
    }

    @Override
    public final int p_Shelve() {
        // Only the gadget and animation references are cleared here. The tweak-value fields keep
        // their objects until the next p_OnActive replaces them.
        m_higherButton = null;
        m_lowerButton = null;
        m_acceptButton = null;
        m_declineButton = null;
        m_starShower = null;
        m_sigAnimContainer = null;
        m_sigAnim = null;
        m_stampAnimContainer = null;
        m_stampAnim = null;
        m_teamOfferText = null;
        m_cardAnimInstances[0] = null;
        m_cardAnimInstances[1] = null;
        m_cardAnimInstances[2] = null;
        m_cardAnimInstances[3] = null;
        m_cardAnimInstances[4] = null;
        // The base class is shelved last, after the static references are dropped.
        super.p_Shelve();
        return 0;
    }

    @Override
    public final c_Instantiatable p__Fact() {
        // New instances go through the constructor chain, so the base m_GScreen_new setup runs
        // first.
        return new c_AScreen_Negotiate().m_AScreen_Negotiate_new();
    }

    @Override
    public final c_Instantiatable p__Pool() {
        return m__pool;
    }
}
