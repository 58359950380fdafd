/*
 * Shows alert dialogs over the game's activity and reports the pressed button through a shared
 * volatile field. Each ShowDialog overload posts the dialog to the UI thread and returns at once,
 * so the caller polls GetDialogButton until it leaves 0. The device type and app rating hooks
 * return fixed values here.
 */
package uk.seltedor.freestory;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

class CoreUtils {

    private static CoreUtils s_instance;

    public static CoreUtils GetInstance() {
        if (s_instance == null) {
            s_instance = new CoreUtils();
        }

        return s_instance;
    }

    public static String GetDeviceType()
    {
        return "";
    }

    /**
     * Written by the dialog listeners on the UI thread and read from the game thread, hence
     * volatile. 0 means no choice yet, and 1 to 3 mean the positive, negative and neutral buttons.
     * Any other value comes from onBackPressed.
     */
    static public volatile int dialogButton;

    public boolean RateAppDialog()
    {
        return false;
    }

    private static void CreateDialog(final String Title,final String Message, final String Button1, final String Button2,final String Button3, final int onBackPressed)
    {
        // Reset before posting so a poll right after this call cannot see the previous dialog's
        // answer, since the builder below runs later on the UI thread.
        dialogButton = 0;
        Activity activity  = BBAndroidGame.AndroidGame().GetActivity();
        activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(BBAndroidGame.AndroidGame().GetActivity());
                builder.setTitle(Title);
                builder.setMessage(Message);
                builder.setPositiveButton(Button1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialogButton = 1;
                    }
                });
                // An empty label omits the button, which is how the shorter ShowDialog overloads
                // drop the second and third buttons.
                if (Button2.length() > 0) {
                    builder.setNegativeButton(Button2, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialogButton = 2;
                        }
                    });
                }
                if (Button3.length() > 0) {
                    builder.setNeutralButton(Button3, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialogButton = 3;
                        }
                    });
                }
                // Dismissing with the back key reports the caller's chosen code; for example,
                // passing 2 makes back count as the second button.
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        dialogButton = onBackPressed;
                    }
                });
                builder.show();
            }
        });

    }

    public static void ShowDialog(String Title, String Message, String Button1, String Button2, String Button3, int onBackPressed)
    {
        CreateDialog(Title, Message, Button1, Button2, Button3, onBackPressed);
    }

    public static void ShowDialog(String Title, String Message, String Button1, String Button2, int onBackPressed)
    {
        CreateDialog(Title, Message, Button1, Button2, "", onBackPressed);
    }

    public static void ShowDialog(String Title, String Message, String Button1, int onBackPressed)
    {
        CreateDialog(Title, Message, Button1, "", "", onBackPressed);
    }

    public static int WaitForDialog()
    {
        // not implemented for android
        return -1;
    }

    public static int GetDialogButton()
    {
        return dialogButton;
    }
}
