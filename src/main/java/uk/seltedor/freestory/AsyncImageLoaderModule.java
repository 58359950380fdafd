/*
 * Declares an empty package-private class with no members or behaviour.
 */
package uk.seltedor.freestory;

class AsyncImageLoaderModule {

}
