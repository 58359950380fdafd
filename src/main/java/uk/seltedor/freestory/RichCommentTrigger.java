/*
 * Empty class with no fields or methods, so it has no behaviour.
 */
package uk.seltedor.freestory;

class RichCommentTrigger{
}
