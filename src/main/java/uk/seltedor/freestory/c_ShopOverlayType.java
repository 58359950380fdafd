/*
 * Declares a type with no fields or methods.
 */
package uk.seltedor.freestory;

class c_ShopOverlayType {
}
