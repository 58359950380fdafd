/*
 * Callbacks the catalogue manager makes to each registered listener for index and file results,
 * failures and safe-mode asset lists.
 */
package uk.seltedor.freestory;

interface c_CatalogueListener{
	int p_Priority();
	int p_CatalogueIndexReady(String t_catalogueName,String[] t_files);
	int p_CatalogueIndexFail(String t_catalogueName);
	int p_CatalogueFilesReady(String t_catalogueName,String[] t_files,boolean[] t_fileIsNew);
	int p_CatalogueFilesFail(String t_catalogueName);
	int p_CatalogueSafeModeFilesReady(String[] t_allFiles);
}
