/*
 * g_Init_Expression_Framework fills the word and property maps from fixed lists of the singleton
 * m_inst objects, each keyed by its own p_token(), so the parser finds an expression by the exact
 * text it reads. Top-level words go into c_Phrase.m_words, gel and sheet properties into the
 * property maps of c_EX_Gel and c_EX_Sheet, and the sub-properties of text, animation, tile
 * spacing and tile copies into the maps of those property entries themselves, giving a second
 * level of lookup after a gel property.
 */
package uk.seltedor.freestory;

/**
 * Registers each expression under its token: the words a phrase is made of in c_Phrase.m_words,
 * and the properties that may follow "gel.", "sheet.", a text, an animation or a tile setting in
 * their property maps.
 */
class bb_expression_framework{
	/**
	 * The key comes from the expression itself, so the token it reports and the text a script uses
	 * for it are always the same string.
	 */
	static int g_AddWord(c_StringMap14 t_map,c_Expression t_e){
		t_map.p_Set20(t_e.p_token(),t_e);
		return 0;
	}
	public static int g_Init_Expression_Framework(boolean t_forexport){
		// Operators, brackets, literals and functions share this one list, so a new top-level word
		// needs only an entry here; its m_inst must already exist, or g_AddWord calls p_token() on
		// null.
		c_Expression[] t_words=new c_Expression[]{c_EX_OpenBracket.m_inst,c_EX_CloseBracket.m_inst,c_EX_Separator.m_inst,c_EX_True.m_inst,c_EX_False.m_inst,c_EX_And.m_inst,c_EX_Or.m_inst,c_EX_Not.m_inst,c_EX_Greater.m_inst,c_EX_Less.m_inst,c_EX_Equal.m_inst,c_EX_NotEqual.m_inst,c_EX_OneOf.m_inst,c_EX_NotOneOf.m_inst,c_EX_Contains.m_inst,c_EX_EndsWith.m_inst,c_EX_Tweak.m_inst,c_EX_RandFloat.m_inst,c_EX_RandInt.m_inst,c_EX_Lerp.m_inst,c_EX_ColLerp.m_inst,c_EX_FramerateLerp.m_inst,c_EX_Curve.m_inst,c_EX_Saturate.m_inst,c_EX_Plus.m_inst,c_EX_Minus.m_inst,c_EX_Multiply.m_inst,c_EX_Divide.m_inst,c_EX_Modulo.m_inst,c_EX_Sqrt.m_inst,c_EX_Sin.m_inst,c_EX_Cos.m_inst,c_EX_Abs.m_inst,c_EX_Max.m_inst,c_EX_Min.m_inst,c_EX_Concat.m_inst,c_EX_Eval.m_inst,c_EX_Format.m_inst,c_EX_TrimString.m_inst,c_EX_LocalisedString.m_inst,c_EX_ReplaceSubString.m_inst,c_EX_StringWidth.m_inst,c_EX_TempColour.m_inst,c_EX_FrameTime.m_inst,c_EX_TouchX.m_inst,c_EX_TouchY.m_inst,c_EX_TouchHit.m_inst,c_EX_TouchDown.m_inst,c_EX_TouchReleased.m_inst,c_EX_Shell.m_inst,c_EX_Tween.m_inst,c_EX_NLTween.m_inst,c_EX_Hide.m_inst,c_EX_Ref.m_inst,c_EX_CurrentGel.m_inst,c_EX_ParentGel.m_inst,c_EX_Probe.m_inst,c_EX_ImageDownloaded.m_inst,c_EX_Atan2.m_inst,c_EX_CurrentSheet.m_inst,c_EX_CurrentSheetParent.m_inst};
		for(int t_i=0;t_i<t_words.length;t_i=t_i+1){
			g_AddWord(c_Phrase.m_words,t_words[t_i]);
		}
		// To add a gel property, add its m_inst to this array; the sheet array below works the
		// same way for c_EX_Sheet.m_propertyMap.
		c_Expression[] t_gel=new c_Expression[]{c_EX_Gel_Colour.m_inst,c_EX_Gel_Image.m_inst,c_EX_Gel_X.m_inst,c_EX_Gel_Y.m_inst,c_EX_Gel_Parent_X.m_inst,c_EX_Gel_Parent_Y.m_inst,c_EX_Gel_WorldX.m_inst,c_EX_Gel_WorldY.m_inst,c_EX_Gel_HandleX.m_inst,c_EX_Gel_HandleY.m_inst,c_EX_Gel_Angle.m_inst,c_EX_Gel_W.m_inst,c_EX_Gel_H.m_inst,c_EX_Gel_Text.m_inst,c_EX_Gel_XScale.m_inst,c_EX_Gel_YScale.m_inst,c_EX_Gel_Scale.m_inst,c_EX_Gel_Visibility.m_inst,c_EX_Gel_Layer.m_inst,c_EX_Gel_Depth.m_inst,c_EX_Gel_Animation.m_inst,c_EX_Gel_Alpha.m_inst,c_EX_Gel_SlotColour.m_inst,c_EX_Gel_TileCopies.m_inst,c_EX_Gel_TileSpacing.m_inst,c_EX_Gel_Bottom.m_inst};
		for(int t_i=0;t_i<t_gel.length;t_i=t_i+1){
			g_AddWord(c_EX_Gel.m_propertyMap,t_gel[t_i]);
		}
		c_Expression[] t_sheet=new c_Expression[]{c_EX_Sheet_X.m_inst,c_EX_Sheet_Y.m_inst,c_EX_Sheet_Z.m_inst,c_EX_Sheet_RotX.m_inst,c_EX_Sheet_RotY.m_inst,c_EX_Sheet_RotZ.m_inst,c_EX_Sheet_ScaleX.m_inst,c_EX_Sheet_ScaleY.m_inst,c_EX_Sheet_ScaleZ.m_inst};
		for(int t_i=0;t_i<t_sheet.length;t_i=t_i+1){
			g_AddWord(c_EX_Sheet.m_propertyMap,t_sheet[t_i]);
		}
		// Here the map belongs to a property entry rather than to c_EX_Gel, so for example the
		// animation time is found by first resolving the animation property and then looking up
		// its own map.
		g_AddWord(c_EX_Gel_Text.m_propertyMap,c_EX_Gel_Text_ShadowCol.m_inst);
		g_AddWord(c_EX_Gel_Animation.m_propertyMap,c_EX_Gel_Animation_Playing.m_inst);
		g_AddWord(c_EX_Gel_Animation.m_propertyMap,c_EX_Gel_Animation_Time.m_inst);
		g_AddWord(c_EX_Gel_Animation.m_propertyMap,c_EX_Gel_Animation_NormTime.m_inst);
		g_AddWord(c_EX_Gel_Animation.m_propertyMap,c_EX_Gel_Animation_Speed.m_inst);
		g_AddWord(c_EX_Gel_Animation.m_propertyMap,c_EX_Gel_Animation_Weight.m_inst);
		g_AddWord(c_EX_Gel_TileSpacing.m_propertyMap,c_EX_Gel_TileSpacing_X.m_inst);
		g_AddWord(c_EX_Gel_TileSpacing.m_propertyMap,c_EX_Gel_TileSpacing_Y.m_inst);
		g_AddWord(c_EX_Gel_TileCopies.m_propertyMap,c_EX_Gel_TileCopies_X.m_inst);
		g_AddWord(c_EX_Gel_TileCopies.m_propertyMap,c_EX_Gel_TileCopies_Y.m_inst);
		// Returns 0 in every case; the result carries no status.
		return 0;
	}
}
