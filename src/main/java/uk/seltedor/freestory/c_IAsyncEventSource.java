/*
 * Contract for objects that process their pending asynchronous events on request.
 */
package uk.seltedor.freestory;

interface c_IAsyncEventSource
{
	public abstract void p_UpdateAsyncEvents();
}
