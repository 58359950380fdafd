package uk.seltedor.freestory;

class GelDrawCached extends GelDraw
{
	SubSurfaceArray subSurfaceArray = null;
	int cleanKey = 0;

	public final GelDrawCached initGelDrawCached()
	{
		super.initGelDraw();
		return this;
	}

	@Override
	public final GMatrix bake()
	{
		// Returns identity so children are drawn relative to the cache surface, not to the screen.
		if (this.parent != null)
		{
			GMatrix c = this.parentGE().bake();

			// now replace our previous baked trans with what we want to render at...
			this.bakedTrans.concat(c, this.trans);
		}
		else
			this.bakedTrans.copyFrom(this.trans);

		// return rebase trans for child...
		return c_Gel.identityMatrix;
	}

	@Override
	public final int draw()
	{
		GStrata.current.pushLayerDepth(this.layer, this.depth);
		Doodad.preDrawUpdate(this);
		// Flag bit 1 skips drawing, but the layer depth pushed above must still be popped.
		if ((this.flags & 1) != 0)
		{
			GStrata.current.popLayerDepth();
			return 0;
		}

		// Re-render when there is no surface yet, or when the surface's key no longer matches the
		// one it was drawn with.
		if (this.source == null || this.source.cleanKey != this.cleanKey)
		{
			// we have to rebase and re-render the cache...
			c_ScissorRect prevScissor = GelClip.currentScissor;
			c_Camera prevCamera = c_GelSheet.currentCamera;
			Mat4 prevTrans3D = Gel3D.transtack3D;
			GStrata prevStrata = GStrata.current;
			this.source = this.subSurfaceArray.allocateAndClip();
			this.cleanKey = this.source.cleanKey;
			c_GImage parentRenderTarget = c_GShell.m_currentRenderTarget;

			c_RenderToTexturePacket rttp = RenderToTexturePacketPool.allocateAndQueue();
			rttp.target = this.source;
			rttp.strata.tempClone(prevStrata);

			GStrata.current = rttp.strata;
			rttp.strata.rebaseStack();
			c_GShell.m_currentRenderTarget = rttp.target;
			// White so children render untinted; this gel's colour is applied once, when the
			// cached image is drawn.
			c_Gel.colstack.pushMix(c_GColour.m_White);

			GMatrix prevtrans = c_Gel.transtack;
			if (this.child != null)
			{
				InstantiatableNode c = this.child;
				do
				{
					// Reset for every child because a child's draw can leave transtack pointing at
					// its own matrix.
					c_Gel.transtack = SubSurfaceArray.identityTrans;		// in case of nested rebase
					c.draw();
					c = c.rsib;
				}
				while (c != this.child);
			}

			c_Gel.colstack.pop();
			c_Gel.transtack = prevtrans;
			GelClip.currentScissor = prevScissor;
			c_GelSheet.currentCamera = prevCamera;
			Gel3D.transtack3D = prevTrans3D;

			// Undo the rebase, then restore the render target and strata, reversing the setup
			// order.
			GStrata.unbaseStack();
			c_GShell.m_currentRenderTarget = parentRenderTarget;
			GStrata.current = prevStrata;
		}

		render();
		GStrata.current.popLayerDepth();
		return 0;
	}

	@Override
	public final GMatrix exposedBakedTrans()
	{
		// Children are rebased to the cache, so they see identity rather than this gel's
		// transform.
		return c_Gel.identityMatrix;
	}

	@Override
	public final int imprintInstance()
	{
		super.imprintInstance();

		// imprint our cached data...
		GelDrawCached copy = bb_std_lang.as(GelDrawCached.class, this.instance);
		// -1 makes the copy redraw on first use instead of trusting the surface copied from this
		// gel.
		copy.cleanKey = -1;
		copy.subSurfaceArray = this.subSurfaceArray;
		return 0;
	}

	@Override
	public final int render()
	{
		// Composes against the current stack here, because bake() keeps children at identity.
		this.bakedTrans.concat(c_Gel.transtack, this.trans);

		c_Gel.colstack.pushMix(this.colour);

		c_Gel.transtack = this.bakedTrans;
		subSurfaceArray.use(this.source);

		this.source.createRenderPacket(this.bakedTrans, this.w, this.h, this.hx, this.hy, c_Gel.colstack.top(), this.blend & 0xffff, this.blend >> 16);
		c_Gel.colstack.pop();
		return 0;
	}

	@Override
	public final Instantiatable fact()
	{
		return new GelDrawCached().initGelDrawCached();
	}
	static GelDrawCached pool;
	@Override
	public final Instantiatable pool()
	{
		return GelDrawCached.pool;
	}
}
