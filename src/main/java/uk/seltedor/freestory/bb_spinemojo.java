/*
 * Holds one static c_SpineFileLoader reference that starts as null; nothing here assigns it.
 */
package uk.seltedor.freestory;

class bb_spinemojo {
    static c_SpineFileLoader g_spineMojoFileLoader;
}
