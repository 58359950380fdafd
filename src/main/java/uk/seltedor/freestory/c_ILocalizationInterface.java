package uk.seltedor.freestory;

/**
 * Represents the interface for a localization (translation) service object.
 */
interface c_ILocalizationInterface {
    /**
     * Tries to localize the text passed in.
     */
    public String p_LocalizeText(String t_id);
}
