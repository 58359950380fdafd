/*
 * Match instance that takes its chance type from a bespoke chance, looked up by the given id or by
 * the instance id when none is given. On SettingUpChance it queues tutorial step m_tutStep as
 * tutorial type 0, with the force flag, unless the step is negative.
 */
package uk.seltedor.freestory;

class c_BespokeInstance extends c_MatchInstance {
	int m_tutStep = 0;
	boolean m_forceTutorial = false;

public c_BespokeInstance() {
}

public final c_BespokeInstance m_BespokeInstance_new(String[] t_args,int t_tutstep,String t_bespokeId,boolean t_forcetutorial) {
	super.m_MatchInstance_new(t_args,-1,false);
	if (t_bespokeId.compareTo("")==0) {
		t_bespokeId = m_id;
	}
	m_customChance.m_chanceType = c_BespokeChanceManager.m_chances.p_Get(t_bespokeId).m_chanceInfo.m_chanceType;
	m_customChance.m_bespokeChanceId = t_bespokeId;
	m_tutStep = t_tutstep;
	m_forceTutorial = t_forcetutorial;
	return this;
}


public final c_BespokeInstance m_BespokeInstance_new2() {
	super.m_MatchInstance_new2();
	return this;
}

public final void p_SettingUpChance() {
	if (m_tutStep>=0) {
		c_TMatch.m_nextTutorialType = 0;
		c_TMatch.m_nextTutorialStep = m_tutStep;
		c_TMatch.m_forceNextTutorialStep = m_forceTutorial;
	}
}

}
