/*
 * Base story instance with an id, an outcome id, a type and a height. Subclasses override its
 * no-op hooks for setup, progress checks, issue checks and updates. Save writes the two ids as
 * comma-separated fields, and Load5 reads them back.
 */
package uk.seltedor.freestory;

class c_BaseInstance {
	boolean m_saveable = false;
	String m_id = "";
	String m_outcomeId = "";
	int m_type = 0;
	int m_height = 0;
	boolean m_instant = false;
	boolean m_firstUpdate = true;

public c_BaseInstance() {
}

/**
 * Takes the id from the first argument and, when t_outcomePos is not negative, the outcome id from
 * that index; with an empty array both stay empty. Always marks the instance saveable.
 */
public final c_BaseInstance m_BaseInstance_new(String[] t_args, int t_outcomePos, boolean t_inst, int t_type) {
	if (bb_std_lang.length(t_args) > 0) {
		m_id = t_args[0];
		if (t_outcomePos >= 0) {
			m_outcomeId = t_args[t_outcomePos];
		}
	}
	m_instant = t_inst;
	m_saveable = true;
	m_type = t_type;
	return this;
}


public final c_BaseInstance m_BaseInstance_new2() {
	return this;
}

public void p_Setup4(int t_y,int t_dir,String t_shell) {
}

public void p_Reset2(int t_dir,boolean t_setupCalled,String t_shell) {
	m_firstUpdate = true;
}

public boolean p_CanPreload(int t_dir) {
	return p_CanProgress(t_dir);
}

public boolean p_CanProgress(int t_dir) {
	return true;
}

public void p_Pause() {
}

public void p_Resume() {
}

public void p_Parse2(String[] t_args) {
}

public c_InstanceIssue p_CheckForIssue2(int t_y,int t_dir,String t_shell,int t_prevInstType,int t_nextInstType) {
	return null;
}

public boolean p_HasUpdateFinished(float t_holdCounter) {
	m_firstUpdate = false;
	return true;
}

public String p_Save() {
	return m_id + "," + m_outcomeId + ",";
}

public void p_Load5(String[] t_data) {
	if (t_data[0].length() > 0) {
		m_id = t_data[0];
	}
	if (t_data[1].length() > 0) {
		m_outcomeId = t_data[1];
	}
}

}
