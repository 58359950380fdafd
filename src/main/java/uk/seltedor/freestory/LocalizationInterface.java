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

class c_LocalizationInterface implements c_ILocalizationInterface
{
	public final c_LocalizationInterface m_LocalizationInterface_new()
	{
		return this;
	}
	@Override
	public final String p_LocalizeText(String t_id)
	{
		// Passes the id straight to the locale lookup and adds no fallback of its own.
		return bb_locale.g_GetLocaleText(t_id);
	}
}
