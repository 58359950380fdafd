package uk.seltedor.freestory;

/**
 * Map from String to String: the parameters of an analytics event (c_AnalyticsAbstr.p_RegisterEvent4),
 * which no caller builds.
 */
abstract class c_Map25{
}
