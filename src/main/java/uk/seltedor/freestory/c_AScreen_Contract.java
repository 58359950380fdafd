/*
 * On activation, copies the current offer from c_TScreen_Contract.m_offer into Negotiation tweak
 * values: wage, goal bonus, assist bonus and their sum as Total. It also builds a localized offer
 * line containing the club name, publishes the club's new-boss relationship, and sets a flag for
 * whether the offer comes from a different club. The four float handles are kept in static fields.
 */
package uk.seltedor.freestory;

class c_AScreen_Contract extends c_GScreen
{
	static c_TweakValueFloat m_wageTweakValue;
	static c_TweakValueFloat m_goalBonusTweakValue;
	static c_TweakValueFloat m_assistBonusTweakValue;
	static c_TweakValueFloat m_offerTotalTweakValue;
	static c_AScreen_Contract m__pool;
	public final c_AScreen_Contract m_AScreen_Contract_new()
	{
		super.m_GScreen_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool()
	{
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact()
	{
		return new c_AScreen_Contract().m_AScreen_Contract_new();
	}
	@Override
	public final int p_OnActive()
	{
		m_wageTweakValue=c_TweakValueFloat.m_Get("Negotiation","Wage");
		m_goalBonusTweakValue=c_TweakValueFloat.m_Get("Negotiation","GoalBonus");
		m_assistBonusTweakValue=c_TweakValueFloat.m_Get("Negotiation","AssistBonus");
		m_offerTotalTweakValue=c_TweakValueFloat.m_Get("Negotiation","Total");
		m_wageTweakValue.m_value=c_TScreen_Contract.m_offer.m_wage;
		m_goalBonusTweakValue.m_value=c_TScreen_Contract.m_offer.m_goalbonus;
		m_assistBonusTweakValue.m_value=c_TScreen_Contract.m_offer.m_assistbonus;
		// Total is the plain sum; for example, wage 1000, goal bonus 200 and assist bonus 100 give
		// 1300.
		m_offerTotalTweakValue.m_value=c_TScreen_Contract.m_offer.m_wage+c_TScreen_Contract.m_offer.m_goalbonus+c_TScreen_Contract.m_offer.m_assistbonus;
		// The "$clubname" placeholder in NEGOTIATION_OFFER_3 is replaced with the offering club's
		// name.
		c_TweakValueString.m_Get("Negotiation","Offer").m_value=bb_std_lang.replace(bb_locale.g_GetLocaleText("NEGOTIATION_OFFER_3"),"$clubname",c_TScreen_Contract.m_offer.m_club.m_name);
		c_TweakValueFloat.m_Set("Player","NewBossRelationship",c_TScreen_Contract.m_offer.m_club.m_newbossrel);
		// IsNewClub is 0 when the offer's club id equals the player's current club id, and 1
		// otherwise.
		if(c_TScreen_Contract.m_offer.m_club.m_id==FreeStoryGlobals.g_player.m_clubid){
			c_TweakValueFloat.m_Get("Negotiation","IsNewClub").m_value=0.0f;
		}else{
			c_TweakValueFloat.m_Get("Negotiation","IsNewClub").m_value=1.0f;
		}
		return 0;
	}
}
