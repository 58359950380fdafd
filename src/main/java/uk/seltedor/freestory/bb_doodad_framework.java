package uk.seltedor.freestory;

/**
 * Registers the script words of the doodads (behaviour attached to the gel before them) and of
 * the helpers that adjust that gel, each as its class name followed by ':'. Variants of one class
 * get words of their own.
 */
class bb_doodad_framework{
	static int g_Add(String t_word,c_BufferParsable t_parser){
		bb_parsable_framework.g_LangPair.p_Set15(t_word,t_parser,"");
		return 0;
	}
	public static int g_Init_Doodad_Framework(boolean t_forexport){
		bb_parsable_framework.g_LangPair.m_ignore=t_forexport;
		g_Add("Press:",new c_Press().m_Press_new(1));
		g_Add("NotPressed:",new c_Press().m_Press_new(0));
		g_Add("Grab:",new c_Grab().m_Grab_new());
		g_Add("Over:",new c_Over().m_Over_new());
		g_Add("Click:",new c_Click().m_Click_new());
		g_Add("ClearClick:",new c_ClearClick().m_ClearClick_new());
		g_Add("Iff:",new c_Iff().m_Iff_new());
		g_Add("Else:",new c_ElseHelper().m_ElseHelper_new());
		g_Add("Trigger:",new c_Trigger().m_Trigger_new());
		g_Add("OnChild:",new c_OnChild().m_OnChild_new());
		g_Add("DoIf:",new c_DoIf().m_DoIf_new(true));
		g_Add("DoIfNot:",new c_DoIf().m_DoIf_new(false));
		g_Add("ShowIf:",new c_ShowIf().m_ShowIf_new(false,false,true));
		g_Add("ShowIfNot:",new c_ShowIf().m_ShowIf_new(false,false,false));
		g_Add("AndShowIf:",new c_ShowIf().m_ShowIf_new(true,false,true));
		g_Add("OrShowIf:",new c_ShowIf().m_ShowIf_new(false,true,true));
		g_Add("Func:",new c_Func().m_Func_new());
		g_Add("Call:",new c_Call().m_Call_new(false));
		g_Add("CallChildren:",new c_Call().m_Call_new(true));
		g_Add("Assign:",new c_Assign().m_Assign_new());
		g_Add("Message:",new c_Message().m_Message_new());
		g_Add("MessageExp:",new c_MessageExp().m_MessageExp_new());
		g_Add("ConsolePrint:",new c_ConsolePrint().m_ConsolePrint_new());
		g_Add("DebugPrint:",new c_DebugPrint().m_DebugPrint_new());
		g_Add("Readout:",new c_Readout().m_Readout_new(false,false,false));
		g_Add("SignedReadout:",new c_Readout().m_Readout_new(true,false,true));
		g_Add("LocReadout:",new c_Readout().m_Readout_new(false,true,false));
		g_Add("ColReadout:",new c_ColReadout().m_ColReadout_new());
		g_Add("StringReadout:",new c_StringReadout().m_StringReadout_new());
		g_Add("ReadoutConcat:",new c_ReadoutConcat().m_ReadoutConcat_new());
		g_Add("ToLowerCase:",new c_ToLowerCase().m_ToLowerCase_new());
		g_Add("ToUpperCase:",new c_ToUpperCase().m_ToUpperCase_new());
		g_Add("WrapX:",new c_Wrap().m_Wrap_new(0,false));
		g_Add("WrapY:",new c_Wrap().m_Wrap_new(1,false));
		g_Add("LocalWrapX:",new c_Wrap().m_Wrap_new(0,true));
		g_Add("LocalWrapY:",new c_Wrap().m_Wrap_new(1,true));
		g_Add("Selector:",new c_Selector().m_Selector_new());
		g_Add("SelectChild:",new c_SelectChild().m_SelectChild_new());
		g_Add("SelectFirst:",new c_SelectFirst().m_SelectFirst_new());
		g_Add("SetExp:",new c_SetExp().m_SetExp_new());
		g_Add("SetRed:",new c_SetColourValues().m_SetColourValues_new(1));
		g_Add("SetGreen:",new c_SetColourValues().m_SetColourValues_new(2));
		g_Add("SetBlue:",new c_SetColourValues().m_SetColourValues_new(3));
		g_Add("SetAlpha:",new c_SetColourValues().m_SetColourValues_new(4));
		g_Add("IncrementTweak:",new c_IncrementTweak().m_IncrementTweak_new());
		g_Add("ModifyTweak:",new c_ModifyTweak().m_ModifyTweak_new());
		g_Add("RandomTweak:",new c_RandomTweak().m_RandomTweak_new());
		g_Add("CloneTweak:",new c_CloneTweak().m_CloneTweak_new());
		g_Add("CloneCategory:",new c_CloneCategory().m_CloneCategory_new());
		g_Add("Float:",new c_VarHelper().m_VarHelper_new(2));
		g_Add("Colour:",new c_VarHelper().m_VarHelper_new(4));
		g_Add("String:",new c_VarHelper().m_VarHelper_new(8));
		g_Add("Init:",new c_InitHelper().m_InitHelper_new());
		g_Add("Instance:",new c_InstanceHelper().m_InstanceHelper_new());
		g_Add("ChildrenOffset:",new c_ChildrenOffset().m_ChildrenOffset_new());
		g_Add("IllAngle:",new c_IllAngle().m_IllAngle_new());
		g_Add("DynamicProject:",new c_DynamicProject().m_DynamicProject_new());
		g_Add("Pin:",new c_Pin().m_Pin_new());
		g_Add("PinVP:",new c_PinVP().m_PinVP_new());
		g_Add("ShowShell:",new c_ShowShell().m_ShowShell_new());
		g_Add("SizeToFit:",new c_SizeToFit().m_SizeToFit_new());
		g_Add("SliderBar:",new c_SliderBar().m_SliderBar_new());
		g_Add("SwipePanel:",new c_SwipePanel().m_SwipePanel_new());
		g_Add("Channel:",new ChannelHelper());
		g_Add("ScrollingList:",new c_ScrollingList().m_ScrollingList_new());
		g_Add("ScrollIndicator:",new c_ScrollIndicator().m_ScrollIndicator_new());
		g_Add("VertScrollBar:",new c_VertScrollBar().m_VertScrollBar_new());
		g_Add("VerticalList:",new c_VerticalList().m_VerticalList_new());
		g_Add("DefineStyle:",new c_DefineStyleTemplateHelper().m_DefineStyleTemplateHelper_new());
		g_Add("UseStyle:",new c_UseStyleTemplateHelper().m_UseStyleTemplateHelper_new());
		g_Add("Position:",new PositionHelper().m_PositionHelper_new());
		g_Add("Handle:",new HandleHelper());
		g_Add("Scale:",new ScaleHelper().init());
		g_Add("Padding:",new PaddingHelper().init());
		g_Add("Angle:",new c_AngleHelper().m_AngleHelper_new());
		g_Add("Size:",new c_SizeHelper().m_SizeHelper_new());
		g_Add("Spacing:",new c_SpacingHelper().m_SpacingHelper_new());
		g_Add("SpreadOver:",new c_SpreadOverHelper().m_SpreadOverHelper_new());
		g_Add("Copies:",new c_CopiesHelper().m_CopiesHelper_new());
		g_Add("TileShear:",new c_TileShearHelper().m_TileShearHelper_new());
		g_Add("Repeat:",new c_RepeatHelper().m_RepeatHelper_new());
		g_Add("Additive:",new c_AdditiveHelper().m_AdditiveHelper_new());
		g_Add("ParseStop",new ParseStopper().m_ParseStopper_new());
		g_Add("DebugStop:",new c_DebugStopper().m_DebugStopper_new());
		bb_parsable_framework.g_LangPair.m_ignore=false;
		return 0;
	}
}
