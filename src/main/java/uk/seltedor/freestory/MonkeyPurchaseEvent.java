/*
 * Holds a purchase receipt and its signature exactly as passed in, plus a nanoTime stamp taken at
 * creation; no method changes them afterwards.
 */
package uk.seltedor.freestory;

class MonkeyPurchaseEvent 
{
	private String receipt;
	private String receiptSignature;
	private long spawnTime;
	
	public MonkeyPurchaseEvent(String receipt, String receiptSignature)
	{
		this.receipt = receipt;
		this.receiptSignature = receiptSignature;
		spawnTime = System.nanoTime();
	}

	public long GetSpawnTime()
	{
		return spawnTime;
	}

	public String GetReceipt()
	{
		return receipt;
	}

	public String GetReceiptSignature()
	{
		return receiptSignature;
	}


}
