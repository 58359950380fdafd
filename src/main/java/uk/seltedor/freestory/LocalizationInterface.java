package uk.seltedor.freestory;

/**
 * Represents the interface for a localization (translation) service object.
 */
interface LocalizationInterface {
    /**
     * Tries to localize the text passed in.
     */
    public String localizeText(String text);
}
