package uk.seltedor.freestory;

/**
 * Marks where skeleton files come from; the skeleton data cache reads them from its folder.
 */
interface c_SpineFileLoader{
}
