/*
 * Declares an empty class with no fields and no methods.
 */
package uk.seltedor.freestory;

class c_Comment{
}
