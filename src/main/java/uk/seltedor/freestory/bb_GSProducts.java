/*
 * Formats a price as text with two decimals after rounding it to whole hundredths.
 */
package uk.seltedor.freestory;

class bb_GSProducts {
    public static String g_GetDecimalPriceString(float price) {
        // Example: 0.05 gives 5.5, truncated to 5, padded to "05", sliced to ".05", then prefixed
        // to "0.05".
        int cents = (int) ((100.0f * price) + (0.5f * bb_math2.g_Sgn2(price)));
        String str = String.valueOf(cents);
        if (str.length() == 1) {
            str = "0" + str;
        }
        int length = str.length();
        String output = bb_std_lang.slice(str, 0, length - 2) + "." + bb_std_lang.slice(str, length - 2);
        if (output.startsWith(".")) {
            output = "0" + output;
        }
        return output;
    }
}
