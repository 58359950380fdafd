/*
 * Draws its children once into an off-screen surface and then draws that surface like an image,
 * redrawing the children only when the surface's clean key differs from the one saved here. p_Bake
 * and p_ExposedBakedTrans hand children the identity matrix, so they are laid out relative to the
 * cache, not the scene. p_Draw saves each global render state it changes, points strata, render
 * target and colour stack at a queued render-to-texture packet, and restores them before p_Render
 * draws the surface with this gel's transform and colour.
 */
package uk.seltedor.freestory;

class c_GelDrawCached extends c_GelDraw
{
	c_SubSurfaceArray m_subSurfaceArray = null;
	int m_cleanKey = 0;

	public final c_GelDrawCached m_GelDrawCached_new()
	{
		super.m_GelDraw_new();
		return this;
	}

	@Override
	public final c_GMatrix p_Bake()
	{
		// Only this gel's own baked transform is placed in the scene: the parent's bake followed
		// by m_trans, or m_trans alone with no parent.
		if (this.m_parent != null)
		{
			c_GMatrix c = this.p_ParentGE().p_Bake();

			// now replace our previous baked trans with what we want to render at...
			this.m_bakedTrans.p_Concat(c, this.m_trans);
		}
		else
			this.m_bakedTrans.p_Clone2(this.m_trans);

		// return rebase trans for child...
		return c_Gel.m_identityMatrix;
	}

	@Override
	public final int p_Draw()
	{
		c_GStrata.m_current.p_PushLayerDepth(this.m_layer, this.m_depth);
		c_Doodad.m_PreDrawUpdate(this);
		// Flag bit 1 skips drawing, but the layer depth pushed above must still be popped.
		if ((this.m_flags & 1) != 0)
		{
			c_GStrata.m_current.p_PopLayerDepth();
			return 0;
		}

		// A null source or a key unlike the surface's key means the cached pixels must be redrawn.
		if (this.m_source == null || this.m_source.m_cleanKey != this.m_cleanKey)
		{
			// we have to rebase and re-render the cache...
			c_ScissorRect prevScissor = c_GelClip.m_currentScissor;
			c_Camera prevCamera = c_GelSheet.m_currentCamera;
			c_Mat4 prevTrans3D = c_Gel3D.m_transtack3D;
			c_GStrata prevStrata = c_GStrata.m_current;
			this.m_source = this.m_subSurfaceArray.p_AllocateAndClip();
			this.m_cleanKey = this.m_source.m_cleanKey;
			c_GImage parentRenderTarget = c_GShell.m_currentRenderTarget;

			c_RenderToTexturePacket rttp = c_RenderPool9.m_AllocateAndQueue();
			rttp.m_target = this.m_source;
			// The packet's strata starts as a temporary copy of the current one and is then
			// rebased, so the children's layers go into the texture.
			rttp.m_strata.p_TempClone(prevStrata);

			c_GStrata.m_current = rttp.m_strata;
			rttp.m_strata.p_RebaseStack();
			c_GShell.m_currentRenderTarget = rttp.m_target;
			c_Gel.m_colstack.p_PushMix(c_GColour.m_White);

			c_GMatrix prevtrans = c_Gel.m_transtack;
			if (this.m_child != null)
			{
				c_InstantiatableNode c = this.m_child;
				do
				{
					c_Gel.m_transtack = c_SubSurfaceArray.m_identityTrans;		// in case of nested rebase
					c.p_Draw();
					c = c.m_rsib;
				}
				while (c != this.m_child);
			}

			// Each saved global is put back before unbasing and before the outer strata is current
			// again, so p_Render below runs in the caller's state.
			c_Gel.m_colstack.p_Pop();
			c_Gel.m_transtack = prevtrans;
			c_GelClip.m_currentScissor = prevScissor;
			c_GelSheet.m_currentCamera = prevCamera;
			c_Gel3D.m_transtack3D = prevTrans3D;

			c_GStrata.m_UnbaseStack();
			c_GShell.m_currentRenderTarget = parentRenderTarget;
			c_GStrata.m_current = prevStrata;
		}

		p_Render();
		c_GStrata.m_current.p_PopLayerDepth();
		return 0;
	}

	@Override
	public final c_GMatrix p_ExposedBakedTrans()
	{
		return c_Gel.m_identityMatrix;
	}

	@Override
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();

		// imprint our cached data...
		c_GelDrawCached copy = bb_std_lang.as(c_GelDrawCached.class, this.m_instance);
		// -1 makes the copy redraw its cache on its first draw whenever the shared source's key is
		// not -1.
		copy.m_cleanKey = -1;
		copy.m_subSurfaceArray = this.m_subSurfaceArray;
		return 0;
	}

	@Override
	public final int p_Render()
	{
		// m_transtack is the caller's transform again here, since p_Draw restored it before
		// calling this.
		this.m_bakedTrans.p_Concat(c_Gel.m_transtack, this.m_trans);

		c_Gel.m_colstack.p_PushMix(this.m_colour);

		c_Gel.m_transtack = this.m_bakedTrans;
		m_subSurfaceArray.p_Use(this.m_source);

		this.m_source.p_CreateRenderPacket(this.m_bakedTrans, this.m_w, this.m_h, this.m_hx, this.m_hy, c_Gel.m_colstack.p_Top(), this.m_blend & 0xffff, this.m_blend >> 16);
		c_Gel.m_colstack.p_Pop();
		return 0;
	}

	@Override
	public final c_Instantiatable p__Fact()
	{
		return new c_GelDrawCached().m_GelDrawCached_new();
	}
	static c_GelDrawCached m__pool;
	@Override
	public final c_Instantiatable p__Pool()
	{
		return c_GelDrawCached.m__pool;
	}
}
