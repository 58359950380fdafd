package uk.seltedor.freestory;

/**
 * Type codes of the training items; FreeStoryGlobals sets them at start-up.
 */
class bb_class_training{
	static int g_CTRAININGITEM_CONE;
	static int g_CTRAININGITEM_DUMMY;
	static int g_CTRAININGITEM_POLE;
	static int g_CTRAININGITEM_LINE;
}
