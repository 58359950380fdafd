/*
 * Contract for in-app purchasing: restoring and buying products by id, and querying prices,
 * descriptions, ownership, consumability and whether a purchase is pending.
 */
package uk.seltedor.freestory;

interface c_IAPAbstr
{
	public abstract int p_RestorePurchasedProducts();
	public abstract int p_PurchaseProduct(String t_strProductId);
	public abstract String p_GetProductsDescription();
	public abstract String p_GetPrice(String t_strProductId);
	public abstract boolean p_IsPurchaseInProgress();
	public abstract boolean p_CanConsumeProduct(String t_strProductId);
	public abstract boolean p_HasPurchasedProduct(String t_strProductId);
}
