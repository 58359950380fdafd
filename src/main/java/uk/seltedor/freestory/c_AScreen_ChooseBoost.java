/*
 * Manages the boost chooser's five choice buttons and its Play button through static state.
 * m_SetUp must run first: it binds SkillButton1 to 5 for type 1, or RelButton1 to 5 for any other
 * type, and resets each to colour ffffffff. It also hides Play and lets m_SetType choose the
 * panel, which shows Relationships only for type 2 and Skills otherwise. Buttons are numbered from
 * 1, and disabling one recolours element 0 with ffffff55.
 */
package uk.seltedor.freestory;

class c_AScreen_ChooseBoost extends c_GScreen
{
	static c_GGadget[] m_btns;
	static c_GGadget m_playBtn;
	public final c_AScreen_ChooseBoost m_AScreen_ChooseBoost_new()
	{
		super.m_GScreen_new();
		return this;
	}
	public static int m_SetType(int t_type)
	{
		if(t_type==2){
			c_GGadget.m_CreateDisposable3("Skills",0,0).p_Hide();
			c_GGadget.m_CreateDisposable3("Relationships",0,0).p_Show();
		}else{
			c_GGadget.m_CreateDisposable3("Relationships",0,0).p_Hide();
			c_GGadget.m_CreateDisposable3("Skills",0,0).p_Show();
		}
		return 0;
	}
	public static int m_SetUp(int t_t)
	{
		for(int t_i=0;t_i<=4;t_i=t_i+1){
			if(t_t==1){
				m_btns[t_i]=c_GGadget.m_CreateDurable3("SkillButton"+String.valueOf(t_i+1),0,0);
			}else{
				m_btns[t_i]=c_GGadget.m_CreateDurable3("RelButton"+String.valueOf(t_i+1),0,0);
			}
			m_btns[t_i].p_SetElementColour(0,"ffffffff");
		}
		m_playBtn=c_GGadget.m_CreateDurable3("PlayButton",0,0);
		m_playBtn.p_Hide();
		m_SetType(t_t);
		return 0;
	}
	public static int m_SetHintText(String t_text)
	{
		c_GGadget.m_CreateDisposable3("HintText",0,0).p_SetText(t_text);
		return 0;
	}
	public static int m_DisableButton(int t_btn)
	{
		// The number is 1-based, so button 1 is m_btns[0].
		m_btns[t_btn-1].p_SetElementColour(0,"ffffff55");
		return 0;
	}
	public static int m_ShowPlayButton()
	{
		m_playBtn.p_Show();
		return 0;
	}
	static c_AScreen_ChooseBoost m__pool;
	@Override
	public final c_Instantiatable p__Pool()
	{
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact()
	{
		return new c_AScreen_ChooseBoost().m_AScreen_ChooseBoost_new();
	}
	public static int m_DisableButtons()
	{
		// This passes 1 to 5, matching m_DisableButton's 1-based numbering.
		for(int t_i=0;t_i<=4;t_i=t_i+1){
			m_DisableButton(t_i+1);
		}
		return 0;
	}
}
