package uk.seltedor.freestory;

/**
 * Declares no fields or methods.
 */
class BBGameEvent {
}
