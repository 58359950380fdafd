/*
 * Draws a generated stadium crowd as a grid of m_tx by m_ty seats, starting at (m_leftx, m_topy)
 * and stepping by m_sx and m_sy. Each seat may hold a figure built from atlased trousers, shirt,
 * head, arm and hat images, tinted with tweakable colours. On the first draw by any packet, the
 * tweak values are looked up once into static fields that every packet then shares. Each draw
 * seeds the global random generator with m_seed so the same crowd appears every frame, and it puts
 * the previous seed back before each return.
 */
package uk.seltedor.freestory;

class c_CrowdPacket extends c_RenderPacket
{
	float m_leftx = 0.0F;
	float m_topy = 0.0F;
	float m_w = 0.0F;
	float m_h = 0.0F;
	float m_sx = 0.0F;
	float m_sy = 0.0F;
	
	int m_tx = 0;
	int m_ty = 0;
	
	float m_hx = 0.0F;
	float m_hy = 0.0F;
	
	/**
	 * A value of 0 selects the "_S" image variants; any other value uses the plain names.
	 */
	int m_size = 0;
	
	int m_seed = 0;
	
	static c_TweakValueFloat m_hatlikelihood;
	
	static c_CrowdPacket m_pool;
	
	static boolean m_ready = false;
	
	static c_TweakValueColour m_shirtColourHomeTeamHomeStrip;
	
	static c_TweakValueColour m_shirtColourHomeTeamAwayStrip;
	
	static c_TweakValueColour m_shirtColourAwayTeamHomeStrip;
	
	static c_TweakValueColour m_shirtColourAwayTeamAwayStrip;
	
	static c_TweakValueColour[] m_skinColoursHome;
	
	static c_TweakValueColour[] m_skinColoursAway;
	
	static c_TweakValueColour[] m_trouserColours;
	
	static c_TweakValueFloat m_homeDensity;
	
	static c_TweakValueFloat m_awayDensity;

	static c_TweakValueFloat m_homeStripChance;
	
	static c_TweakValueFloat m_awayStripChance;
	
	static c_TweakValueFloat m_homeAwayStripChance;
	
	static c_TweakValueFloat m_awayAwayStripChance;
	
	static c_TweakValueFloat m_homeAwayBias;
	
	static c_TweakValueFloat m_active;
	
	// tally of how often each skin colour index was chosen
	static int[] m_SkinsChosen; 
	
	public final c_CrowdPacket m_CrowdPacket_new()
	{
		super.m_RenderPacket_new();
		
		return this;
	}
	
	@Override
	public final int p_Draw()
	{
		// The caller's seed is saved because the fixed per-packet sequence would otherwise change
		// the random numbers that other code sees.
		int prevSeed = bb_random.g_Seed;
		bb_random.g_Seed = m_seed;
		
		// m_ready is static, so only the first draw by any packet does these lookups.
		if(!m_ready)
		{
			// populate tweak stuff
			m_shirtColourHomeTeamHomeStrip = c_TweakValueColour.m_Get("HomeCrowd", "ShirtColHome");
			m_shirtColourHomeTeamAwayStrip = c_TweakValueColour.m_Get("HomeCrowd", "ShirtColAway");
			m_shirtColourAwayTeamHomeStrip = c_TweakValueColour.m_Get("AwayCrowd", "ShirtColHome");
			m_shirtColourAwayTeamAwayStrip = c_TweakValueColour.m_Get("AwayCrowd", "ShirtColAway");
			
			m_skinColoursHome = new c_TweakValueColour[20];
			m_skinColoursAway = new c_TweakValueColour[20];
			
			// The float tweak is truncated to an int and gives the size of the trouser palette.
			int tcc = (int)c_TweakValueFloat.m_Get("Crowd", "TrouserColCount").m_value;
			m_trouserColours = new c_TweakValueColour[tcc];
			
			m_homeDensity = c_TweakValueFloat.m_Get("HomeCrowd", "Density");
			m_awayDensity = c_TweakValueFloat.m_Get("AwayCrowd", "Density");
			m_hatlikelihood = c_TweakValueFloat.m_Get("Crowd", "HatLikelihood");
			
			m_active = c_TweakValueFloat.m_Get("Crowd", "Active");
			
			// only hit once
			for(int s = 0; s <= bb_std_lang.length(m_skinColoursHome) - 1; s = s + 1)
			{
				m_skinColoursHome[s] = c_TweakValueColour.m_Get("HomeCrowd", "SkinCol" + String.valueOf(s));
				m_skinColoursAway[s] = c_TweakValueColour.m_Get("AwayCrowd", "SkinCol" + String.valueOf(s));
			}
			for(int s2 = 0; s2 <= bb_std_lang.length(m_trouserColours) - 1; s2 = s2 + 1)
			{
				m_trouserColours[s2] = c_TweakValueColour.m_Get("Crowd", "TrouserCol" + String.valueOf(s2));
			}
			
			m_homeAwayBias = c_TweakValueFloat.m_Get("Crowd", "HomeAwayBias");
			
			m_homeStripChance = c_TweakValueFloat.m_Get("HomeCrowd", "StripChance");
			m_awayStripChance = c_TweakValueFloat.m_Get("AwayCrowd", "StripChance");
			
			m_homeAwayStripChance = c_TweakValueFloat.m_Get("HomeCrowd", "AwayStripChance");
			m_awayAwayStripChance = c_TweakValueFloat.m_Get("AwayCrowd", "AwayStripChance");
			
			m_ready = true;
		}
		
		
		p_ScissorAndSheet(false);	
	
		// set blend modes etc
		
		bb_graphics.g_SetAlpha(1.0F, 0);
		bb_graphics.g_SetBlend2(770, 771);
		
		
		String postfix = "";
		if(m_size == 0)
			postfix = "_S";
		
		// seek out all the images needed to make a crowd person
		c_GImage[] arms = new c_GImage[4];
		
		arms[0] = c_AtlasManager.m_TryGetAtlasedImage("CrowdArms1" + postfix);
		arms[1] = c_AtlasManager.m_TryGetAtlasedImage("CrowdArms2" + postfix);
		arms[2] = c_AtlasManager.m_TryGetAtlasedImage("CrowdArms3" + postfix);
		arms[3] = c_AtlasManager.m_TryGetAtlasedImage("CrowdArms4" + postfix);
		
		c_GImage shirt = c_AtlasManager.m_TryGetAtlasedImage("CrowdShirt" + postfix);

		c_GImage[] heads = new c_GImage[2];
		heads[0] = c_AtlasManager.m_TryGetAtlasedImage("CrowdHead1" + postfix);
		heads[1] = c_AtlasManager.m_TryGetAtlasedImage("CrowdHead2" + postfix);
		
		c_GImage[] hats = new c_GImage[2];
		hats[0] = c_AtlasManager.m_TryGetAtlasedImage("CrowdHat1" + postfix);
		hats[1] = c_AtlasManager.m_TryGetAtlasedImage("CrowdHat2" + postfix);
		
		c_GImage[] trousers = new c_GImage[2];
		trousers[0] = c_AtlasManager.m_TryGetAtlasedImage("CrowdTrousers1" + postfix);
		trousers[1] = c_AtlasManager.m_TryGetAtlasedImage("CrowdTrousers2" + postfix);
		
		// if images aren't there, bail
		if (arms[0] == null || arms[0].m_atlas < 0) {
			bb_random.g_Seed = prevSeed;
			return 0;
		}
		
		boolean activeFlag = false;

		if(m_active.p_Output() > 0.0F)
		{
			activeFlag = true;
		}
		
		if(!activeFlag)
		{
			bb_random.g_Seed = prevSeed;
			return 0;
		}
		
		float homeD = m_homeDensity.p_Output();
		float awayD = m_awayDensity.p_Output();
		float hattery = m_hatlikelihood.p_Output();
		m_homeAwayBias.p_Output();
		
		float homeStrip = m_homeStripChance.p_Output();
		float awayStrip = m_awayStripChance.p_Output();
		
		float homeAwayStrip = m_homeAwayStripChance.p_Output();
		float awayAwayStrip = m_awayAwayStripChance.p_Output();
		
		float homeAwayBias_ = m_homeAwayBias.p_Output();
		
		// One colour object is reused for every figure. Each figure overwrites it, either with
		// random channels or with a cloned strip colour.
		c_GColour shirtCol = new c_GColour().m_GColour_new5();
		
		boolean homeFlag = false;
		
		float localDense = 0.0F;
		
		float randomVal = 0.0F;
		
		float locX = 0.0F;
		float locY = 0.0F;
		
		int intX = 0;
		int intY = 0;
		
		int angle = 0;
		
		float ix = 0.0F;
		float iy = 0.0F;
		
		c_GColour trouserCol = null;
		
		int skinRand = 0;
		
		c_GColour skinCol = null;
		
		float chance = 0.0F;
		
		float skinLike = 0.0F;
		bb_std_lang.print("HAT CHANCE: " + String.valueOf(hattery));
		int hatted = 0;
		int unhatted = 0;
		locY = m_topy;
		for(int TY = 0; TY <= m_ty - 1; TY = TY + 1)
		{
			locX = m_leftx;
			// Later rows get denser. For example, with m_ty 4, row 0 adds 0 and row 3 adds 0.2*3/5
			// = 0.12 to the fill chance.
			localDense = 0.2F * (float)TY / (float)(m_ty + 1);
			for(int TX = 0; TX <= m_tx - 1; TX = TX + 1)
			{
				homeFlag = false;
				// vary the intensity of each chair
				float overallDense;
				randomVal = bb_various.g_RandFloat(0.0F, 1.0F);
				// homeAwayBias is the chance that a seat belongs to the home crowd; 0.6 makes
				// about 60% of seats home seats.
				if(randomVal < homeAwayBias_)
				{
					homeFlag = true;
					overallDense = homeD + localDense;
				}
				else
				{
					overallDense = awayD + localDense;
				}
				
				// A seat is filled when the draw is no more than the density, so a density of 1 or
				// more fills every seat.
				if(bb_various.g_RandFloat(0.0F, 1.0F) <= overallDense)
				{
					// position of guy
					
					intX = (int)(locX + bb_various.g_RandFloat(-1.0F, 1.0F));
					intY = (int)(locY + bb_various.g_RandFloat(0.0F, 2.0F));
					
					// angle the body leans at
					angle = (int)bb_various.g_RandFloat(-4.0F, 4.0F);
					ix = (float)Math.cos(angle * bb_std_lang.D2R);
					iy = -(float)Math.sin(angle * bb_std_lang.D2R);
														
					// head should also have its own indep angle!
					int headY = 0;
					// The head drops by its own random amount below the body's y.
					headY = (int)(intY + bb_various.g_RandFloat(0.0F, 2.0F));
							
					int headNum = 0;
					// headNum also picks the matching hat image, so hat and head always agree.
					headNum = bb_various.g_Rand2(0, bb_std_lang.length(heads) - 1);
							
					// pick a trouser colour
					trouserCol = m_trouserColours[bb_various.g_Rand2(0, bb_std_lang.length(m_trouserColours) - 1)].m_col;
					// Trousers use this colour. They are drawn at locY rather than the jittered
					// intY and with an identity transform, so the legs neither lean nor drop.
					bb_graphics.g_SetColor(trouserCol.m_r, trouserCol.m_g, trouserCol.m_b, 0);
									
					// pick amongst trouser styles!
					trousers[bb_various.g_Rand2(0, bb_std_lang.length(trousers) - 1)].p_Render2(intX, locY, m_w, m_h, 1.0F, 0.0F, 0.0F, 1.0F, m_hx, m_hy);
						
					// random shirt colour
					shirtCol.m_r = bb_various.g_Rand2(30, 200);
					shirtCol.m_g = bb_various.g_Rand2(30, 200);
					shirtCol.m_b = bb_various.g_Rand2(30, 200);
					
					// produce a rand int for skin colour, and then store it away for debug info
					skinRand = bb_math2.g_Abs((bb_various.g_Rand2(1, 39) + bb_various.g_Rand2(1, 39)) / 2 - 20);
					// skinRand is the absolute distance of the average of two draws from 20, which
					// keeps it between 0 and 19 for the 20-entry palettes. Low indices come out
					// most often; for example, draws of 10 and 12 average 11, giving |11-20| = 9.
					m_SkinsChosen[skinRand]++;

					// The two nested chances set the shirt. With StripChance 0.5 and
					// AwayStripChance 0.2, 10% of figures wear the away strip, 40% the home strip,
					// and 50% keep the random shirt.
					if(homeFlag)
					{
						skinCol = m_skinColoursHome[skinRand].m_col;
						
						if(bb_various.g_RandFloat(0.0F, 1.0F) < homeStrip)
						{
							if(bb_various.g_RandFloat(0.0F, 1.0F) < homeAwayStrip)
								shirtCol.p_Clone4(m_shirtColourHomeTeamAwayStrip.m_col);
							else
								shirtCol.p_Clone4(m_shirtColourHomeTeamHomeStrip.m_col);
						}
					}
					else
					{
						skinCol = m_skinColoursAway[skinRand].m_col; 
						
						if(bb_various.g_RandFloat(0.0F, 1.0F) < awayStrip)
						{
							if(bb_various.g_RandFloat(0.0F, 1.0F) < awayAwayStrip)
								shirtCol.p_Clone4(m_shirtColourAwayTeamAwayStrip.m_col);
							else
								shirtCol.p_Clone4(m_shirtColourAwayTeamHomeStrip.m_col);
						}
					}
					
					// Draw order is shirt, head, arms and then hat, so each later image covers the
					// earlier ones.
					bb_graphics.g_SetColor(shirtCol.m_r, shirtCol.m_g, shirtCol.m_b, 0); 
					
					shirt.p_Render2(intX, intY, m_w, m_h, ix, iy, -iy, ix, m_hx, m_hy);
						
					bb_graphics.g_SetColor(skinCol.m_r, skinCol.m_g, skinCol.m_b, 0);
					heads[headNum].p_Render2(intX, headY, m_w, m_h, ix, iy, -iy, ix, m_hx, m_hy);
					
					// The arm pose is picked on its own, separately from the head.
					arms[bb_various.g_Rand2(0, bb_std_lang.length(arms) - 1)].p_Render2(intX, intY, m_w, m_h, ix, iy, -iy, ix, m_hx, m_hy);
						
					chance = hattery;
					// Each skin index step lowers the hat chance by 0.01; with a hat likelihood of
					// 0.3 and skinRand 9, the chance becomes 0.21.
					skinLike = 0.01F * skinRand;
					
					// the further the skin index is from 0, the lower the chance of a hat
					chance = chance - skinLike;
						
					// hat takes the shirt colour
					if(bb_various.g_RandFloat(0.0F, 1.0F) < chance)
					{
						hatted++;
						// The hat uses the same object as the shirt, so it always has the shirt's
						// colour.
						c_GColour hatCol = shirtCol;
						bb_graphics.g_SetColor(hatCol.m_r, hatCol.m_g, hatCol.m_b, 0);
						hats[headNum].p_Render2(intX, headY, m_w, m_h, ix, iy, -iy, ix, m_hx, m_hy);
					}
					else
					{
						unhatted++;
					}
				}
																	
				// locX moves on even for empty seats, so every seat keeps its grid position.
				locX = locX + m_sx;		
							
			}
					
			locY = locY + m_sy;
		} 
					
		bb_random.g_Seed = prevSeed;
				
		return 0;
	}
	
}
