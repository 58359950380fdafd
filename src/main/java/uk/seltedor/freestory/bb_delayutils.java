/*
 * Holds one package-wide static c_DelayedActions reference; nothing here assigns it.
 */
package uk.seltedor.freestory;

class bb_delayutils {
    static c_DelayedActions g_Delayed;
}
