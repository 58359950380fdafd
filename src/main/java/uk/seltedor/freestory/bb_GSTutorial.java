/*
 * Declares the tutorial class, which has no members.
 */
package uk.seltedor.freestory;

class bb_GSTutorial{
}
