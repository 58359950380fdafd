package uk.seltedor.freestory;

/**
 * A display size, as bb_app collects them.
 */
class c_DisplayMode {
	int m__width = 0;
	int m__height = 0;
	public final c_DisplayMode m_DisplayMode_new(int t_width, int t_height) {
		m__width = t_width;
		m__height = t_height;
		return this;
	}
}
