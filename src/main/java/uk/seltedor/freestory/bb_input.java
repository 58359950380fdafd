/*
 * Forwards every input query to one global device, which g_SetInputDevice must set before any
 * other method runs; otherwise the calls throw a NullPointerException. Mouse buttons and touches
 * are read as key codes, with button b mapped to key 1+b and touch i to key 384+i, so touch 2 is
 * key 386. Enabling the keyboard also sets the update rate to 20, and disabling it sets the rate
 * to 60.
 */
package uk.seltedor.freestory;

class bb_input {
    static c_InputDevice g_device;

    public static int g_DisableKeyboard() {
        bb_app.g_SetUpdateRate(60);
        return g_device.p_SetKeyboardEnabled(false, false);
    }

    public static int g_EnableKeyboard(boolean t_autoCapitalise) {
        bb_app.g_SetUpdateRate(20);
        return g_device.p_SetKeyboardEnabled(true, t_autoCapitalise);
    }

    public static int g_GetChar() {
        return g_device.p_GetChar();
    }

    public static int g_KeyDown(int t_key) {
        return g_device.p_KeyDown(t_key) ? 1 : 0;
    }

    public static int g_KeyHit(int t_key) {
        return g_device.p_KeyHit(t_key);
    }

    public static int g_MouseDown(int t_button) {
        return g_device.p_KeyDown(1 + t_button) ? 1 : 0;
    }

    public static float g_MouseX() {
        return g_device.p_MouseX();
    }

    public static float g_MouseY() {
        return g_device.p_MouseY();
    }

    public static int g_SetInputDevice(c_InputDevice t_dev) {
        g_device = t_dev;
        return 0;
    }

    public static int g_TouchDown(int t_index) {
        return g_device.p_KeyDown(384 + t_index) ? 1 : 0;
    }

    public static int g_TouchHit(int t_index) {
        return g_device.p_KeyHit(384 + t_index);
    }

    public static float g_TouchX(int t_index) {
        return g_device.p_TouchX(t_index);
    }

    public static float g_TouchY(int t_index) {
        return g_device.p_TouchY(t_index);
    }

}
