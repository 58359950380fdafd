/*
 * Animation controller for a match footballer that adds kick, volley, header, tackle, fall and
 * wall animations to the inherited set and links them back to Stand, Run or the tackle stand-up.
 * p_Kick2 chooses among the kick animations using ball height and power and the player's type and
 * speed. p_Stand holds a WallStand pose until a kick is counted. p_WallStand faces south and
 * starts at a random frame. The one-line play methods each pass a fixed animation name to
 * p_SetAnim.
 */
package uk.seltedor.freestory;

class c_PlayerAnimController extends c_FootballerAnimController
{
	public final c_PlayerAnimController m_PlayerAnimController_new(c_AMatchPlayer mpl) 
	{
		super.m_FootballerAnimController_new(mpl);
		m_auxprefix = "F";
		
		m_animations.p_Add53(new c_AnimNode().m_AnimNode_new("WallStand",255));
		m_animations.p_Add53(new c_AnimNode().m_AnimNode_new("SideKick",255));
		m_animations.p_Add53(new c_AnimNode().m_AnimNode_new("FullKick",255));
		m_animations.p_Add53(new c_AnimNode().m_AnimNode_new("RunVolley",255));
		m_animations.p_Add53(new c_AnimNode().m_AnimNode_new("StandVolley",255));
		m_animations.p_Add53(new c_AnimNode().m_AnimNode_new("Header",255));
		m_animations.p_Add53(new c_AnimNode().m_AnimNode_new("OverheadKick",255));
		m_animations.p_Add53(new c_AnimNode().m_AnimNode_new("ScissorKick",255));
		m_animations.p_Add53(new c_AnimNode().m_AnimNode_new("WalkBack",255));
		m_animations.p_Add53(new c_AnimNode().m_AnimNode_new("SlideTackle",255));
		m_animations.p_Add53(new c_AnimNode().m_AnimNode_new("SlideTackleStandUp",255));
		m_animations.p_Add53(new c_AnimNode().m_AnimNode_new("FallOver", 255));
		
		// Each transition pairs the first animation with the second and a number: kicks, volleys
		// and the header use 3, while WallStand to Run, WalkBack and the tackle into its stand-up
		// use 1.
		m_transitions.p_Add52(new c_AnimTransition().m_AnimTransition_new("SideKick","Stand",3));
		m_transitions.p_Add52(new c_AnimTransition().m_AnimTransition_new("FullKick","Stand",3));
		m_transitions.p_Add52(new c_AnimTransition().m_AnimTransition_new("RunVolley","Stand",3));
		m_transitions.p_Add52(new c_AnimTransition().m_AnimTransition_new("StandVolley","Stand",3));
		m_transitions.p_Add52(new c_AnimTransition().m_AnimTransition_new("Header","Stand",3));
		m_transitions.p_Add52(new c_AnimTransition().m_AnimTransition_new("OverheadKick","Stand",3));
		m_transitions.p_Add52(new c_AnimTransition().m_AnimTransition_new("ScissorKick","Stand",3));
		m_transitions.p_Add52(new c_AnimTransition().m_AnimTransition_new("WallStand","Run",1));
		m_transitions.p_Add52(new c_AnimTransition().m_AnimTransition_new("WalkBack","Stand",1));
		m_transitions.p_Add52(new c_AnimTransition().m_AnimTransition_new("SlideTackle","SlideTackleStandUp",1));
		// SlideTackleStandUp has two outgoing transitions, one to Stand and one to Run.
		m_transitions.p_Add52(new c_AnimTransition().m_AnimTransition_new("SlideTackleStandUp", "Stand", 3));
		m_transitions.p_Add52(new c_AnimTransition().m_AnimTransition_new("SlideTackleStandUp", "Run", 3));
		
		return this;
	}
	
	public final c_PlayerAnimController m_PlayerAnimController_new2() 
	{
		super.m_FootballerAnimController_new2();
		return this;
	}

	// ****** Other methods ******
	
	public final void p_FullKick(){
		p_SetAnim("FullKick",true,false,false);
	}
	
	public final void p_Header()
	{
		p_SetAnim("Header",true,false,false);
	}
	
	public final void p_Intercept2(final c_TMatchPlayer mp)
	{
	} 
	
	// picks the kick animation from the ball's height and power
	public final void p_Kick2(final c_TMatchPlayer mp)
	{
		p_SetDirection(c_ABall.m_GetBallDir ());
		// Thresholds are checked from highest down, so order matters. For example, z = 8 with type
		// 1 skips the type-2 branch and becomes a volley. z = 2 with power 7 becomes a full kick.
		if (c_TBall.m_z > 10)
		{
			p_Header();
		}
		else if (c_TBall.m_z > 7 &&  mp.m_type == 2)
		{
			// Overhead and scissor kicks replace the ball direction set above with its opposite.
			p_SetDirection(c_ABall.m_GetBallOppositeDir());
			// A result of 1 picks the overhead kick; any other result picks the scissor kick.
			if (bb_various.g_Rand2 (0,2) == 1)
			{
				p_OverheadKick ();
			}
			else 
			{
				p_ScissorKick ();
			}
		} 
		else if (c_TBall.m_z > 3)
		{
			// At speed 1 or more the player volleys on the run, below that from a stand.
			if (mp.p_Speed () >= 1f) p_RunVolley ();
			else p_StandVolley ();      
		}
		else if (c_TBall.m_power < 6) p_SideKick ();
		else p_FullKick ();
	}
	
	public final void p_OverheadKick()
	{
		p_SetAnim("OverheadKick",true,false,false);
	}

	@Override
	public final void p_Run()
	{
		p_SetAnim("Run",true,false,false);
	}

	public final void p_RunVolley()
	{
		p_SetAnim("RunVolley",true,false,false);
	}
	
	public final void p_ScissorKick()
	{
		p_SetAnim("ScissorKick",true,false,false);
	}

	public final void p_SideKick()
	{
		p_SetAnim("SideKick",true,false,false);
	}

	public final void p_SlideTackle()
	{
		p_SetAnim("SlideTackle",true,false,false);   
	}

	public final void p_SlideTackleStandUp()
	{
		p_SetAnim("SlideTackleStandUp",true,false,false);
	}

	@Override
	public final void p_Stand()
	{
		// Stand is skipped only while the current animation contains WallStand and
		// c_TBall.m_kickcount is 0. Once a kick is counted, wall players drop back to Stand.
		if (m_currentAnim.indexOf("WallStand") == -1 || c_TBall.m_kickcount != 0)
		{
			p_SetAnim("Stand",true,false,true);
		}
	}

	public final void p_StandVolley()
	{
		p_SetAnim("StandVolley",true,false,false);  
	}

	public final void p_TackleFallOver()
	{
		p_SetAnim("FallOver",true,false,false);   
	}

	public final void p_WallStand()
	{
		p_SetDirection(c_AnimController.m_CDIR_SOUTH);
		// The frame is randomised, from g_Rand2(0, m_frameamount), only when p_SetAnim returns
		// true.
		if (p_SetAnim("WallStand",true,false,false))
		{
			m_animinst.m_frame = bb_various.g_Rand2 (0,m_animinst.m_frameamount);
		}
	}
}
