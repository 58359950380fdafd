/*
 * Callback for the end of an asynchronous image load, receiving the image, a load string and the
 * event source.
 */
package uk.seltedor.freestory;

////////////////////////////////////////////////////////////////////////
//
// Interface Definitions
//
////////////////////////////////////////////////////////////////////////

interface OnLoadImageComplete {
    public void onLoadImageComplete(Image picture, String load, AsyncEventSource source);
}
