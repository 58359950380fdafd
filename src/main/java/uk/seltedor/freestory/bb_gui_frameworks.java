/*
 * Initialises the GUI subsystems in a fixed sequence, and saves and restores three render-time
 * globals on stacks. g_Init_Gui_Frameworks first resets the shared identity matrix and sets up the
 * catalogue manager. It then runs each framework initialiser with the same export flag and
 * finishes with the audio listener. g_PushRenderTimeVolatiles and g_PopRenderTimeVolatiles must be
 * called in matched pairs, because each pop takes back the value its push saved.
 */
package uk.seltedor.freestory;

class bb_gui_frameworks {
	public static int g_Init_Gui_Frameworks(boolean t_forexport) {
		c_Gel.m_identityMatrix.p_SetIdentity();
		c_CatalogueManager.m_Get().p_Setup();
		bb_parsable_framework.g_Init_Parsing_Framework(t_forexport);
		bb_scene_framework.g_Init_Scene_Framework(t_forexport);
		bb_atlas_framework.g_Init_Atlas_Framework(t_forexport);
		bb_gel_framework.g_Init_Gel_Framework(t_forexport);
		bb_tweak_framework.g_Init_Tweak_Framework(t_forexport);
		bb_screen_framework.g_Init_Screen_Framework(t_forexport);
		bb_doodad_framework.g_Init_Doodad_Framework(t_forexport);
		bb_expression_framework.g_Init_Expression_Framework(t_forexport);
		bb_instantiation_framework.g_Init_Instantiation_Framework(t_forexport);
		bb_render_framework.g_Init_Render_Framework(t_forexport);
		bb_strata_framework.g_Init_Strata_Framework(t_forexport);
		c_AudioListener.m_Setup();
		return 0;
	}

	/**
	 * Each global has its own stack, and all three stacks must be created before the first push or
	 * pop.
	 */
	static c_Stack27 g_EX_CurrentGel_currentGel;
	static c_Stack27 g_EX_Gel_subject;
	static c_Stack28 g_GelSpine_currentSpine;
	public static int g_PopRenderTimeVolatiles() {
		c_EX_Gel.m_subject = g_EX_Gel_subject.p_Pop();
		c_EX_CurrentGel.m_currentGel = g_EX_CurrentGel_currentGel.p_Pop();
		c_GelSpine.m_currentSpine = g_GelSpine_currentSpine.p_Pop();
		return 0;
	}

	public static int g_PushRenderTimeVolatiles() {
		g_EX_Gel_subject.p_Push79(c_EX_Gel.m_subject);
		g_EX_CurrentGel_currentGel.p_Push79(c_EX_CurrentGel.m_currentGel);
		g_GelSpine_currentSpine.p_Push82(c_GelSpine.m_currentSpine);
		return 0;
	}

	public static int g_Validate_Gui_Frameworks() {
		c_ScratchPoolHub.m_Validate();
		return 0;
	}
}
