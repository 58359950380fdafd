/*
 * Fills the shared word table bb_parsable_framework.g_LangPair with one parser per script word.
 * g_Init_Gel_Framework makes every registration in one fixed sequence, gel factories first and
 * then helpers. It copies t_forexport into the table's m_ignore flag for the length of that
 * sequence and clears the flag at the end. Factories that take a 0 or 1 argument are built twice,
 * once for each word they serve.
 */
package uk.seltedor.freestory;

/**
 * Registers the script words of the gels (each made by its factory and parented into the scene)
 * and of the helpers that set up the gel before them: each word is the class name without c_,
 * _Factory, Factory or Helper, followed by ':'. A factory whose second pair of numbers may be the
 * far corner gets a second word ending in LTRB for it (as PushOriginLTRB:); text looked up through
 * the GUI interface gets words beginning Loc.
 */
class bb_gel_framework{
	/**
	 * Stores one parser under its word in g_LangPair with "" as the third value, and always
	 * returns 0.
	 */
	static int g_Add(String t_word,c_BufferParsable t_parser){
		bb_parsable_framework.g_LangPair.p_Set15(t_word,t_parser,"");
		return 0;
	}
	/**
	 * m_ignore holds t_forexport while these words are added and is set back to false once they
	 * all are.
	 */
	public static int g_Init_Gel_Framework(boolean t_forexport){
		bb_parsable_framework.g_LangPair.m_ignore=t_forexport;
		// The argument 0 or 1 picks the plain word or its LTRB twin, and each word gets its own
		// new factory instance.
		g_Add("Rect:",new Rect_Factory().m_Rect_Factory_new(0));
		g_Add("RectLTRB:",new Rect_Factory().m_Rect_Factory_new(1));
		g_Add("Clip:",new c_Clip_Factory().m_Clip_Factory_new(0));
		g_Add("ClipLTRB:",new c_Clip_Factory().m_Clip_Factory_new(1));
		g_Add("Cull:",new c_CullFactory().m_CullFactory_new(0));
		g_Add("CullLTRB:",new c_CullFactory().m_CullFactory_new(1));
		g_Add("Draw:",new c_Draw_Factory().m_Draw_Factory_new(0));
		g_Add("DrawLTRB:",new c_Draw_Factory().m_Draw_Factory_new(1));
		g_Add("DrawFixedScale:",new c_DrawFixedScale_Factory().m_DrawFixedScale_Factory_new(0));
		g_Add("DrawFixedScaleLTRB:",new c_DrawFixedScale_Factory().m_DrawFixedScale_Factory_new(1));
		// These six factories take no argument, so each has a single word and no LTRB twin.
		g_Add("DrawTiled:",new c_DrawTiled_Factory().m_DrawTiled_Factory_new());
		g_Add("DrawEmbedded:",new c_DrawEmbedded_Factory().m_DrawEmbedded_Factory_new());
		g_Add("DrawModel:",new c_DrawModel_Factory().m_DrawModel_Factory_new());
		g_Add("DrawModelShadow:",new c_DrawModelShadow_Factory().m_DrawModelShadow_Factory_new());
		g_Add("Poly:",new c_Poly_Factory().m_Poly_Factory_new());
		g_Add("TilePoly:",new c_TilePoly_Factory().m_TilePoly_Factory_new());
		// The text factories take two flags: the first is 1 for the Loc words and the second is 1
		// for the LTRB words, so LocTextFRLTRB: gets (1,1).
		g_Add("TextFR:",new c_TextFR_Factory().m_TextFR_Factory_new(0,0));
		g_Add("TextFRLTRB:",new c_TextFR_Factory().m_TextFR_Factory_new(0,1));
		g_Add("LocTextFR:",new c_TextFR_Factory().m_TextFR_Factory_new(1,0));
		g_Add("LocTextFRLTRB:",new c_TextFR_Factory().m_TextFR_Factory_new(1,1));
		g_Add("TextFRAtt:",new c_TextFRAtt_Factory().m_TextFRAtt_Factory_new(0,0));
		g_Add("TextFRAttLTRB:",new c_TextFRAtt_Factory().m_TextFRAtt_Factory_new(0,1));
		g_Add("LocTextFRAtt:",new c_TextFRAtt_Factory().m_TextFRAtt_Factory_new(1,0));
		g_Add("LocTextFRAttLTRB:",new c_TextFRAtt_Factory().m_TextFRAtt_Factory_new(1,1));
		g_Add("TextBoxFR:",new c_TextBoxFR_Factory().m_TextBoxFR_Factory_new(0,0));
		g_Add("TextBoxFRLTRB:",new c_TextBoxFR_Factory().m_TextBoxFR_Factory_new(0,1));
		g_Add("LocTextBoxFR:",new c_TextBoxFR_Factory().m_TextBoxFR_Factory_new(1,0));
		g_Add("LocTextBoxFRLTRB:",new c_TextBoxFR_Factory().m_TextBoxFR_Factory_new(1,1));
		g_Add("TextBoxFRAtt:",new c_TextBoxFRAtt_Factory().m_TextBoxFRAtt_Factory_new(0,0));
		g_Add("TextBoxFRAttLTRB:",new c_TextBoxFRAtt_Factory().m_TextBoxFRAtt_Factory_new(0,1));
		g_Add("LocTextBoxFRAtt:",new c_TextBoxFRAtt_Factory().m_TextBoxFRAtt_Factory_new(1,0));
		g_Add("LocTextBoxFRAttLTRB:",new c_TextBoxFRAtt_Factory().m_TextBoxFRAtt_Factory_new(1,1));
		// From here to TweenRemap: the factories again take no argument and get one word each.
		g_Add("Sheet:",new c_Sheet_Factory().m_Sheet_Factory_new());
		g_Add("Spine:",new c_Spine_Factory().m_Spine_Factory_new());
		g_Add("Embed:",new c_Embed_Factory().m_Embed_Factory_new());
		g_Add("Emitter:",new c_Emitter_Factory().m_Emitter_Factory_new());
		g_Add("Lightsource:",new c_Lightsource_Factory().m_Lightsource_Factory_new());
		g_Add("Locator:",new c_LocatorFactory().m_Locator_Factory_new());
		g_Add("Event:",new c_EventFactory().m_EventFactory_new());
		g_Add("Sequence:",new c_Sequence_Factory().m_Sequence_Factory_new());
		g_Add("Static:",new c_StaticFactory().m_StaticFactory_new());
		g_Add("Crowd:",new c_ParseCrowd().m_ParseCrowd_new());
		g_Add("ObjectInstance:",new c_ObjectInstanceFactory().m_ObjectInstanceFactory_new());
		g_Add("LegacyModel:",new c_LegacyModelFactory().m_LegacyModelFactory_new());
		g_Add("TransformModel:",new c_TransformModelFactory().m_TransformModelFactory_new());
		g_Add("SetIlluminationMap:",new c_SetIlluminationMapFactory().m_SetIlluminationMapFactory_new());
		g_Add("AnimInstance:",new c_AnimInstance_Factory().m_AnimInstance_Factory_new());
		g_Add("ModelAnimInstance:",new c_ModelAnimInstance_Factory().m_ModelAnimInstance_Factory_new());
		g_Add("Animation:",new c_Animation_Factory().m_Animation_Factory_new());
		g_Add("ApplySkinAndGradient:",new c_ApplySkinAndGradient_Factory().m_ApplySkinAndGradient_Factory_new());
		g_Add("UnpackAnimFrame:",new c_UnpackAnimFrame_Factory().m_UnpackAnimFrame_Factory_new());
		g_Add("CLS:",new c_CLS_Factory().m_CLS_Factory_new());
		g_Add("Dissolve:",new c_Dissolve_Factory().m_Dissolve_Factory_new());
		g_Add("During:",new c_During_Factory().m_During_Factory_new());
		g_Add("Tween:",new c_TweenFactory().m_TweenFactory_new());
		g_Add("TweenRemap:",new c_TweenRemap_Factory().m_TweenRemap_Factory_new());
		// Every math word shares c_MathFactory and is built with its index in this array, so Sin:
		// gets 0 and StringToFloat: gets 8. Reordering the array changes the index each word's
		// factory receives.
		String[] t_math=new String[]{"Sin:","Cos:","Tan:","ASin:","ACos:","ATan:","Abs:","Sqrt:","StringToFloat:"};
		for(int t_i=0;t_i<t_math.length;t_i=t_i+1){
			g_Add(t_math[t_i],new c_MathFactory().m_MathFactory_new(t_i));
		}
		// The helpers follow the gel factories, each under a single word and with no LTRB variant.
		g_Add("Colour:",new c_ColourHelper().m_ColourHelper_new());
		g_Add("ShadowColour:",new c_ShadowColourHelper().m_ShadowColourHelper_new());
		g_Add("Blend:",new c_BlendHelper().m_BlendHelper_new());
		g_Add("Gloss:",new c_GlossHelper().m_GlossHelper_new());
		g_Add("Italics:",new c_ItalicsHelper().m_ItalicsHelper_new());
		g_Add("FontScale:",new c_FontScaleHelper().m_FontScaleHelper_new());
		g_Add("FontShadow:",new c_FontShadowHelper().m_FontShadowHelper_new());
		g_Add("FontSizeFR:",new c_FontSizeHelperFR().m_FontSizeHelperFR_new());
		g_Add("FontStyle:",new c_FontStyleHelper().m_FontStyleHelper_new());
		g_Add("LineSpacing:",new c_LineSpacingHelper().m_LineSpacingHelper_new());
		g_Add("Project:",new c_ProjectHelper().m_ProjectHelper_new());
		// The flag is cleared whatever it held before, so m_ignore is false whenever this call
		// returns.
		bb_parsable_framework.g_LangPair.m_ignore=false;
		return 0;
	}
}
