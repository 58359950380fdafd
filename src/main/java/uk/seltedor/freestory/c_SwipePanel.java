/*
 * Turns a touch drag on a gel into changes of float tweak values. p_Parse builds a panel whose
 * expressions are, in order, a vertical position tweak and a vertical velocity tweak, optionally
 * followed by a horizontal position tweak and a horizontal velocity tweak. Each p_Update2 call
 * converts the touch into the gel's local space and records the start point when the gel is this
 * slot's swipe-hit target. While dragging, it locks to one axis and writes the start value plus
 * the drag distance into that axis's position tweak, and on release it hands the last per-frame
 * movement to the matching velocity tweak. The outcome of each frame pumps the true or false
 * chain, and flag 16 remembers the previous outcome.
 */
package uk.seltedor.freestory;

class c_SwipePanel extends c_Branch
{
	boolean m_enabled;
	/**
	 * Its float value, truncated to int, picks the slot of c_Gel.m_swipeHit and c_Gel.m_swipeDown
	 * to test and is sent with queued touch packets; when null, slot 0 is used.
	 */
	c_Expression m_index;
	boolean m_swiping;
	/**
	 * 0 while the drag axis is undecided, 1 for vertical, 2 for horizontal; it stays locked until
	 * the next hit resets it to 0.
	 */
	int m_swipedir;
	float m_lastY;
	float m_originalY;
	float m_originalTweak;
	/**
	 * Movement along the locked axis since the previous frame, in local units; it is written to a
	 * velocity tweak on release and then zeroed.
	 */
	float m_velocity;
	float m_originalX;
	float m_lastX;
	float m_originalTweak_x;
	static c_SwipePanel m__pool;
	
	public c_SwipePanel()
	{
		super();
		m_enabled = true;
		m_index = null;
		m_swiping = false;
		m_swipedir = 0;
		m_lastY = 0.0f;
		m_originalY = 0.0f;
		m_originalTweak = 0.0f;
		m_velocity = 0.0f;
		m_originalX = 0.0f;
		m_lastX = 0.0f;
		m_originalTweak_x = 0.0f;
	}
	public final c_SwipePanel m_SwipePanel_new()
	{
		super.m_Branch_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool()
	{
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact()
	{
		return new c_SwipePanel().m_SwipePanel_new();
	}
	@Override
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		// The instance gets the same index expression reference, instantiated once beforehand,
		// plus the enabled flag.
		c_SwipePanel myInstance = bb_std_lang.as(c_SwipePanel.class, this.m_instance);
		myInstance.m_enabled = this.m_enabled;
		if (this.m_index != null)
		{
			this.m_index.p_InstantiateOnce();
		}
		myInstance.m_index = this.m_index;
		return 0;
	}
	@Override
	public final int p_ResolveLinks()
	{
		super.p_ResolveLinks();
		this.m_index = c_Instance43.m_Of(this.m_index);
		return 0;
	}
	@Override
	public final int p_Shelve()
	{
		// Clears drag state so a pooled panel that is reused starts with no ongoing swipe and no
		// leftover velocity to flush on release.
		this.m_swiping = false;
		this.m_swipedir = 0;
		this.m_velocity = 0.0f;
		if (this.m_index != null)
		{
			this.m_index.p_Shelve();
		}
		this.m_index = null;
		super.p_Shelve();
		return 0;
	}
	@Override
	public final int p_Parse(String pWord)
	{
		// The tuple holds two category and tweak name pairs that are always read, then an optional
		// third category name; if that name is non-empty, a third pair and a fourth pair follow.
		c_Phrase impPhrase = c_Phrase.m_ParseFromBuffer(null, 0).p_PopTupleContents();
		c_SwipePanel inst = c_Instance90.m_Allocate();
		c_ParseBranch.m_PendingBranch = inst;
		inst.m_flags = c_Language.m_Flags;
		
		{
			String catName = impPhrase.p_PopString("");
			String tweakName = impPhrase.p_PopString("");
			inst.m_exps = new c_Expression[2];
			inst.m_exps[0] = new c_EX_FloatTweak().m_EX_FloatTweak_new(c_TweakValueFloat.m_Get(catName, tweakName));
		}
		
		{
			String catName2 = impPhrase.p_PopString("");
			String tweakName2 = impPhrase.p_PopString("");
			inst.m_exps[1] = new c_EX_FloatTweak().m_EX_FloatTweak_new(c_TweakValueFloat.m_Get(catName2, tweakName2));
		}
		
		//horizontal tweak
		String catName3 = impPhrase.p_PopString("");
		// An empty third category leaves m_exps at length 2, which p_Update2 treats as
		// vertical-only.
		if (catName3.length() > 0)
		{
			// Grows the array to 4 while keeping slots 0 and 1.
			inst.m_exps = (c_Expression[])(c_Expression[])bb_std_lang.resize(inst.m_exps, 4, c_Expression.class);
			String tweakName3 = impPhrase.p_PopString("");
			inst.m_exps[2] = new c_EX_FloatTweak().m_EX_FloatTweak_new(c_TweakValueFloat.m_Get(catName3, tweakName3));
			{
				String catName4 = impPhrase.p_PopString("");
				String tweakName4 = impPhrase.p_PopString("");
				inst.m_exps[3] = new c_EX_FloatTweak().m_EX_FloatTweak_new(c_TweakValueFloat.m_Get(catName4, tweakName4));
			}
		}
		
		inst.m_enabled = true;
		c_Doodad.m_gelForDoodads().p_AppendDoodad(inst);
		inst.p_ParseCaveats();
		impPhrase.p_Shelve();
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel gel)
	{
		// A gel with flag bit 1 set, or a disabled panel, skips all work, including chain pumping.
		if (((gel.m_flags & 1) == 0) && this.m_enabled)
		{
			int ind = 0;
			if (this.m_index != null)
			{
				ind = (int)this.m_index.p_AsFloat();
			}
			// While touch 0 is hit or held, a type-2 packet carrying the current position, the
			// start position and the slot index is queued.
			if (bb_touch.g_GTouchHit2(0,0) || bb_touch.g_GTouchDown2(0,0))
			{
				c_TouchPacket packet = c_RenderPool2.m_AllocateAndQueue();
				packet.m_gel = gel;
				packet.m_tx = c_GelSheet.m_touch[0];
				packet.m_ty = c_GelSheet.m_touch[1];
				packet.m_tsx = c_GelSheet.m_touchStart[0];
				packet.m_tsy = c_GelSheet.m_touchStart[1];
				packet.m_type = 2;
				packet.m_index = ind;
			}
			// The gel's transform is baked onto the stack and the global touch point is mapped
			// through it, so mx and my are in the panel's own coordinates.
			gel.m_bakedTrans.p_Concat(c_Gel.m_transtack, gel.m_trans);
			c_GelRect.m_globalTrans.m_x = c_TouchPacket.m_touchx;
			c_GelRect.m_globalTrans.m_y = c_TouchPacket.m_touchy;
			c_GelRect.m_localTrans.p_GetLocal(gel.m_bakedTrans, c_GelRect.m_globalTrans);
			float mx = c_GelRect.m_localTrans.m_x;
			float my = c_GelRect.m_localTrans.m_y;
			boolean res = false;
			// First frame of a touch on this gel: snapshot the start point and the current tweak
			// values, and clear the direction and velocity; the horizontal origin is only taken
			// when horizontal tweaks exist.
			if (c_Gel.m_swipeHit[ind] == gel)
			{
				this.m_swipedir = 0;
				this.m_lastY = (float)my;
				this.m_originalY = (float)my;
				this.m_originalTweak = this.m_exps[0].p_AsFloat();
				this.m_velocity = 0;
				//horizontal
				if (bb_std_lang.length(this.m_exps) > 2)
				{
					this.m_originalX = (float)mx;
					this.m_lastX = (float)mx;
					this.m_originalTweak_x = this.m_exps[2].p_AsFloat();
				}
				res = true;
			}
			else if ((c_Gel.m_swipeDown[ind] == gel) || (bb_touch.g_gtouchdown && this.m_swiping))
			{
				this.m_swiping = true;
				if (this.m_swipedir == 0)
				{
					// With horizontal tweaks, the axis stays undecided until either distance
					// exceeds 10, then the larger one wins: moving 12 in x and 5 in y picks
					// horizontal, 4 and 8 stays undecided, and equal distances pick vertical.
					if (bb_std_lang.length(this.m_exps) > 2)
					{
						float distX = bb_math2.g_Abs2(mx - this.m_originalX);
						float distY = bb_math2.g_Abs2(my - this.m_originalY);
						if (distX > 10 || distY > 10)
						{
							if (distX > distY)
							{
								this.m_swipedir = 2;
							}
							else
							{
								this.m_swipedir = 1;
							}
						}
					}
					else
					{
						//if no horizontal tweak then assume vertical
						this.m_swipedir = 1;
					}
				}
				if (this.m_swipedir == 1)
				{
					// The position tweak is absolute: with an original value of 100, a start y of
					// 50 and a current y of 80, it is set to 130, while velocity is only this
					// frame's change.
					this.m_velocity = my - this.m_lastY;
					this.m_lastY = (float)my;
					this.m_exps[0].p_Set17(this.m_originalTweak + (my - this.m_originalY));
					// After more than 10 units of travel from the start, every gel's button down
					// and hit state is cleared on each further frame of the drag.
					if (bb_math2.g_Abs2(this.m_originalY - this.m_lastY) > 10)
					{
						c_Gel.m_ClearAllButtonDownHit();
					}
				}
				else if (this.m_swipedir == 2)
				{
					this.m_velocity = mx - this.m_lastX;
					this.m_lastX = (float)mx;
					this.m_exps[2].p_Set17(this.m_originalTweak_x + (mx - this.m_originalX));
					if (bb_math2.g_Abs2(this.m_originalX - this.m_lastX) > 10)
					{
						c_Gel.m_ClearAllButtonDownHit();
					}
				}
				res = true;
			}
			else
			{
				// On release, the final velocity is written once: direction 2 uses slot 3, which
				// exists because direction 2 needs length > 2, and vertical or undecided uses slot
				// 1.
				this.m_swiping = false;
				if (this.m_velocity != 0)
				{
					if (m_swipedir == 2)
					{
						this.m_exps[3].p_Set17(this.m_velocity);
					}
					else
					{
						this.m_exps[1].p_Set17(this.m_velocity);
					}
					this.m_velocity = 0;
				}
			}
			// Flag 16 holds the previous frame's result, so the opposite chain is rearmed only on
			// a change of state, while the matching chain is pumped every frame.
			if (res)
			{
				if (this.m_falseChain != null && (this.m_flags & 16) == 0)
				{
					this.m_falseChain.p_Rearm(gel);
				}
				if (this.m_trueChain != null)
				{
					this.m_trueChain.p_Pump2(gel);
				}
				this.m_flags |= 16;
			}
			else
			{
				if (this.m_trueChain != null && (this.m_flags & 16) != 0)
				{
					this.m_trueChain.p_Rearm(gel);
				}
				if (this.m_falseChain != null)
				{
					this.m_falseChain.p_Pump2(gel);
				}
				if ((this.m_flags & 8) != 0)
				{
					// Applied only when bit 8 is set; masking with 0xfe drops bit 1 along with any
					// bits above 128.
					this.m_flags &= 0xfe;
				}
				this.m_flags &= 0xef;
			}
		}
		return 0;
	}
}
