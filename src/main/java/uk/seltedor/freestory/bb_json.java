/*
 * Provides a helper that always throws a new c_JsonError, so it never returns normally.
 */
package uk.seltedor.freestory;

class bb_json {
    public static void g_ThrowError() {
        throw new c_JsonError().m_JsonError_new();
    }
}
