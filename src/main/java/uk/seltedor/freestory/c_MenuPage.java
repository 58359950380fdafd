/*
 * Implements a menu page that turns when a touch moves horizontally past
 * c_DraggablePage.m_DRAG_DIST in an allowed direction, or when a change is forced. p_Pump3 records
 * where a touch starts, checks the drag while the touch is held and once more on release, then
 * consumes m_turnPage. It returns the neighbouring page if c_TScreen_BookEngine allows progress,
 * or this page otherwise.
 */
package uk.seltedor.freestory;

class c_MenuPage extends c_DraggablePage {

	/**
	 * Sets page type 7 and the allowed drag directions; m_MenuPage_new2 skips setup and leaves
	 * both directions off.
	 */
	public final c_MenuPage m_MenuPage_new(boolean t_forwardDrag, boolean t_backwardDrag) {
		super.m_DraggablePage_new();
		super.p_Setup();
		m_type = 7;
		m_allowForwardDrag = t_forwardDrag;
		m_allowBackwardDrag = t_backwardDrag;
		return this;
	}

	public final c_MenuPage m_MenuPage_new2() {
		super.m_DraggablePage_new();
		return this;
	}

	@Override
	public final boolean p_CanProgress(int t_dir) {
		return c_TScreen_BookEngine.m_CanProgress(t_dir);
	}
	boolean m_allowForwardDrag;
	boolean m_allowBackwardDrag;

	public c_MenuPage() {
		m_allowForwardDrag = false;
		m_allowBackwardDrag = false;
	}

	@Override
	public final c_BasePage p_Pump3() {
		c_BasePage page = this;
		if(bb_touch.g_GTouchHit2(0, 0)) {
			m_touchSet = true;
			m_touchStartX = bb_virtualdisplay.g_VTouchX(0,false);
			m_touchStartY = bb_virtualdisplay.g_VTouchY(0,false);
		}
		if(m_touchSet && bb_touch.g_GTouchDown2(0, 0)) {
			// A positive difference means the finger moved left, which turns forward.
			float t_xDiff = m_touchStartX - bb_virtualdisplay.g_VTouchX(0,false);
			if(m_allowForwardDrag && t_xDiff > c_DraggablePage.m_DRAG_DIST) {
				m_turnPage = 1;
				m_allowDrag = true;
				m_touchSet = false;
			} else if(m_allowBackwardDrag && t_xDiff < -c_DraggablePage.m_DRAG_DIST) {
				m_turnPage = -1;
				m_allowDrag = true;
				m_touchSet = false;
			}
		} else if(m_touchSet) {
			float t_xDiff2 = m_touchStartX - bb_virtualdisplay.g_VTouchX(0,false);
			if(m_allowForwardDrag && t_xDiff2 > c_DraggablePage.m_DRAG_DIST) {
				m_turnPage = 1;
				m_allowDrag = true;
			} else if(m_allowBackwardDrag && t_xDiff2 < -c_DraggablePage.m_DRAG_DIST) {
				m_turnPage = -1;
				m_allowDrag = true;
			}
			m_touchSet = false;
		}
		if(m_turnPage > 0) {
			m_turnPage = 0;
			if(p_CanProgress(1)) {
				page = p_ProgressForwards();
			}
		} else if(m_turnPage < 0) {
			m_turnPage = 0;
			if(p_CanProgress(-1)) {
				page = p_ProgressBackwards();
			}
		}
		return page;
	}

	@Override
	public final void p_ForcePageChange(int t_dir) {
		if(p_CanProgress(t_dir)) {
			m_turnPage = t_dir;
			m_allowDrag = false;
			m_allowForwardDrag = false;
			m_allowBackwardDrag = false;
		}
	}
}
