/*
 * Builds a list whose hook and row template are looked up as baseId + "Combo" and baseId +
 * "Template". p_Add6 clones the template per item and stacks rows downward. It writes the label
 * into element 1 and the id into the row's "ID" tweak. The selection lives in the
 * "Combo"/"ChosenDesired" + baseId tweak rather than in the object, so combos sharing a baseId
 * share it. Disable, enable and text calls resolve gadgets by baseId plus a suffix inside the
 * given shell.
 */
package uk.seltedor.freestory;

class c_ACombo
{
	static c_GColour m_disabledColor;
	float entryYPos = 0.0f;
	c_GGadget listHook;
	String baseId = "";
	c_GGadget entry;
	
	public c_ACombo m_ACombo_new(c_GScreen screen, String baseId)
	{
		this.listHook = c_GGadget.m_CreateDurable(screen, baseId + "Combo", 0, 0);
		this.entry = c_GTemplate.m_CreateDurable(screen, baseId + "Template", 0, 0);
		this.baseId = baseId;
		return this;
	}
	
	public c_ACombo initBlank()
	{
		return this;
	}
	
	public int p_Add6(String itemname, int id)
	{
		c_GGadget inst;
		c_SetTweak t;
		inst = this.entry.p_CloneDisposable();
		inst.m_root.p_SetParent(this.listHook.m_root);
		inst.p_SetPosition2(10.0f, this.entryYPos, true);
		// entryYPos adds up row heights, so three rows 20 high land at y 0, 20 and 40; only
		// p_Clear resets it.
		this.entryYPos += inst.m_root.p_Height();
		inst.p_SetElementText(1, itemname);
		t = bb_std_lang.as(c_SetTweak.class, inst.m_graphicalElements.p_Get2(0).m_doodad.p_Find3(bb_gel.g_HashRef("ID")));
		t.m_value_float = id;
		return 0;
	}
	
	/**
	 * Resets the layout cursor and removes the rows from the hook's first element, and also resets
	 * the stored selection to 0.
	 */
	public int p_Clear()
	{
		this.entryYPos = 0.0f;
		this.listHook.m_graphicalElements.p_Get2(0).p_ClearChildren();
		this.p_SetSelected(0);
		return 0;
	}
	
	public int p_Disable2(String shell)
	{
		c_GGadget ag;
		ag = c_GGadget.m_CreateDisposable2(shell, this.baseId + "Select", 0, 0);
		ag.p_Disable();
		ag.p_SetElementColour2(0, c_ACombo.m_disabledColor);
		return 0;
	}
	
	public int p_Enable2(String shell)
	{
		c_GGadget ag;
		ag = c_GGadget.m_CreateDisposable2(shell, this.baseId + "Select", 0, 0);
		ag.p_Enable();
		ag.p_SetElementColour2(0, c_GColour.m_White);
		return 0;
	}
	
	public int p_GetSelected()
	{
		// The tweak holds a float, and the cast truncates it to an int.
		return (int)(c_TweakValueFloat.m_Get("Combo", "ChosenDesired" + this.baseId).m_value);
	}
	
	public int p_Release()
	{
		this.entry = null;
		this.listHook = null;
		return 0;
	}
	
	public int p_SetSelected(int sel)
	{
		c_TweakValueFloat.m_Set("Combo", "ChosenDesired" + this.baseId, sel);
		return 0;
	}
	
	public int p_SetText3(String text, String shell)
	{
		c_GGadget ag;
		ag = c_GGadget.m_CreateDisposable2(shell, this.baseId + "Text", 0, 0);
		ag.p_SetElementText(0, text);
		return 0;
	}
}
