package uk.seltedor.freestory;

/**
 * The state of one joystick; the input device keeps four.
 */
class c_JoyState {
	public final c_JoyState m_JoyState_new() {
		return this;
	}
}
