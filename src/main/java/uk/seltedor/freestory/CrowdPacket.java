package uk.seltedor.freestory;

/**
 * Draws a grid of crowd members for one stand. The layout comes from this packet's seed, so the
 * same packet draws the same crowd every frame.
 */
class CrowdPacket extends RenderPacket
{
	float leftX = 0.0F;
	float topY = 0.0F;
	float w = 0.0F;
	float h = 0.0F;
	float sx = 0.0F;
	float sy = 0.0F;
	
	int tx = 0;
	int ty = 0;
	
	float hx = 0.0F;
	float hy = 0.0F;
	
	int size = 0;
	
	int seed = 0;
	
	static TweakValueFloat hatlikelihood;
	
	static CrowdPacket pool;
	
	static boolean ready = false;
	
	static TweakValueColour shirtColourHomeTeamHomeStrip;
	
	static TweakValueColour shirtColourHomeTeamAwayStrip;
	
	static TweakValueColour shirtColourAwayTeamHomeStrip;
	
	static TweakValueColour shirtColourAwayTeamAwayStrip;
	
	static TweakValueColour[] skinColoursHome;
	
	static TweakValueColour[] skinColoursAway;
	
	static TweakValueColour[] trouserColours;
	
	static TweakValueFloat homeDensity;
	
	static TweakValueFloat awayDensity;

	static TweakValueFloat homeStripChance;
	
	static TweakValueFloat awayStripChance;
	
	static TweakValueFloat homeAwayStripChance;
	
	static TweakValueFloat awayAwayStripChance;
	
	static TweakValueFloat homeAwayBias;
	
	static TweakValueFloat active;
	
	// tally of how often each skin colour index was chosen
	static int[] skinsChosen; 
	
	public final CrowdPacket init()
	{
		super.init();
		
		return this;
	}
	
	@Override
	public final int draw()
	{
		// The random seed is shared by everything. Save it so every exit path can put it back, and
		// the crowd's draws don't disturb other users.
		int prevSeed = bb_random.g_Seed;
		bb_random.g_Seed = seed;
		
		// The tweak handles are static, so the first packet to draw fetches them for all packets.
		if(!ready)
		{
			// populate tweak stuff
			shirtColourHomeTeamHomeStrip = TweakValueColour.get("HomeCrowd", "ShirtColHome");
			shirtColourHomeTeamAwayStrip = TweakValueColour.get("HomeCrowd", "ShirtColAway");
			shirtColourAwayTeamHomeStrip = TweakValueColour.get("AwayCrowd", "ShirtColHome");
			shirtColourAwayTeamAwayStrip = TweakValueColour.get("AwayCrowd", "ShirtColAway");
			
			skinColoursHome = new TweakValueColour[20];
			skinColoursAway = new TweakValueColour[20];
			
			// The trouser count is read only once. Changing the tweak later does not resize the
			// array.
			int tcc = (int)TweakValueFloat.get("Crowd", "TrouserColCount").value;
			trouserColours = new TweakValueColour[tcc];
			
			homeDensity = TweakValueFloat.get("HomeCrowd", "Density");
			awayDensity = TweakValueFloat.get("AwayCrowd", "Density");
			hatlikelihood = TweakValueFloat.get("Crowd", "HatLikelihood");
			
			active = TweakValueFloat.get("Crowd", "Active");
			
			// only hit once
			for(int s = 0; s <= bb_std_lang.length(skinColoursHome) - 1; s = s + 1)
			{
				skinColoursHome[s] = TweakValueColour.get("HomeCrowd", "SkinCol" + String.valueOf(s));
				skinColoursAway[s] = TweakValueColour.get("AwayCrowd", "SkinCol" + String.valueOf(s));
			}
			for(int s2 = 0; s2 <= bb_std_lang.length(trouserColours) - 1; s2 = s2 + 1)
			{
				trouserColours[s2] = TweakValueColour.get("Crowd", "TrouserCol" + String.valueOf(s2));
			}
			
			homeAwayBias = TweakValueFloat.get("Crowd", "HomeAwayBias");
			
			homeStripChance = TweakValueFloat.get("HomeCrowd", "StripChance");
			awayStripChance = TweakValueFloat.get("AwayCrowd", "StripChance");
			
			homeAwayStripChance = TweakValueFloat.get("HomeCrowd", "AwayStripChance");
			awayAwayStripChance = TweakValueFloat.get("AwayCrowd", "AwayStripChance");
			
			ready = true;
		}
		
		
		scissorAndSheet(false);	
	
		// set blend modes etc
		
		bb_graphics.g_SetAlpha(1.0F, 0);
		// These are the OpenGL source-alpha and one-minus-source-alpha factors, giving standard
		// alpha blending.
		bb_graphics.g_SetBlend2(770, 771);
		
		
		String postfix = "";
		if(size == 0)
			postfix = "_S";
		
		// seek out all the images needed to make a crowd person
		GImage[] arms = new GImage[4];
		
		arms[0] = AtlasManager.tryGetAtlasedImage("CrowdArms1" + postfix);
		arms[1] = AtlasManager.tryGetAtlasedImage("CrowdArms2" + postfix);
		arms[2] = AtlasManager.tryGetAtlasedImage("CrowdArms3" + postfix);
		arms[3] = AtlasManager.tryGetAtlasedImage("CrowdArms4" + postfix);
		
		GImage shirt = AtlasManager.tryGetAtlasedImage("CrowdShirt" + postfix);

		GImage[] heads = new GImage[2];
		heads[0] = AtlasManager.tryGetAtlasedImage("CrowdHead1" + postfix);
		heads[1] = AtlasManager.tryGetAtlasedImage("CrowdHead2" + postfix);
		
		GImage[] hats = new GImage[2];
		hats[0] = AtlasManager.tryGetAtlasedImage("CrowdHat1" + postfix);
		hats[1] = AtlasManager.tryGetAtlasedImage("CrowdHat2" + postfix);
		
		GImage[] trousers = new GImage[2];
		trousers[0] = AtlasManager.tryGetAtlasedImage("CrowdTrousers1" + postfix);
		trousers[1] = AtlasManager.tryGetAtlasedImage("CrowdTrousers2" + postfix);
		
		// if images aren't there, bail
		if (arms[0] == null || arms[0].atlas < 0) {
			bb_random.g_Seed = prevSeed;
			return 0;
		}
		
		boolean activeFlag = false;

		if(active.output() > 0.0F)
		{
			activeFlag = true;
		}
		
		if(!activeFlag)
		{
			bb_random.g_Seed = prevSeed;
			return 0;
		}
		
		float homeD = homeDensity.output();
		float awayD = awayDensity.output();
		float hattery = hatlikelihood.output();
		homeAwayBias.output();
		
		float homeStrip = homeStripChance.output();
		float awayStrip = awayStripChance.output();
		
		float homeAwayStrip = homeAwayStripChance.output();
		float awayAwayStrip = awayAwayStripChance.output();
		
		float homeAwayBias_ = homeAwayBias.output();
		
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
		locY = topY;
		for(int TY = 0; TY <= ty - 1; TY = TY + 1)
		{
			locX = leftX;
			// Density rises with the row index. For example, with ty = 4, row 3 adds 0.2 * 3 / 5 =
			// 0.12 to the base density.
			localDense = 0.2F * (float)TY / (float)(ty + 1);
			for(int TX = 0; TX <= tx - 1; TX = TX + 1)
			{
				homeFlag = false;
				// vary the intensity of each chair
				float overallDense;
				// Every random call below is made in a fixed order from the seed. Adding, removing
				// or reordering any of them changes the whole crowd.
				randomVal = bb_various.g_RandFloat(0.0F, 1.0F);
				if(randomVal < homeAwayBias_)
				{
					homeFlag = true;
					overallDense = homeD + localDense;
				}
				else
				{
					overallDense = awayD + localDense;
				}
				
				// Density is the chance a seat is filled. A total of 1 or more fills every seat.
				if(bb_various.g_RandFloat(0.0F, 1.0F) <= overallDense)
				{
					// position of guy
					
					intX = (int)(locX + bb_various.g_RandFloat(-1.0F, 1.0F));
					intY = (int)(locY + bb_various.g_RandFloat(0.0F, 2.0F));
					
					// angle the body leans at
					angle = (int)bb_various.g_RandFloat(-4.0F, 4.0F);
					// The cast truncates toward zero, so the lean is whole degrees and 0 is picked
					// about twice as often as any other value. ix and iy form the rotation matrix
					// passed to render2.
					ix = (float)Math.cos(angle * bb_std_lang.D2R);
					iy = -(float)Math.sin(angle * bb_std_lang.D2R);
														
					// head should also have its own indep angle!
					int headY = 0;
					headY = (int)(intY + bb_various.g_RandFloat(0.0F, 2.0F));
							
					int headNum = 0;
					headNum = bb_various.g_Rand2(0, bb_std_lang.length(heads) - 1);
							
					// pick a trouser colour
					trouserCol = trouserColours[bb_various.g_Rand2(0, bb_std_lang.length(trouserColours) - 1)].col;
					bb_graphics.g_SetColor(trouserCol.m_r, trouserCol.m_g, trouserCol.m_b, 0);
									
					// pick amongst trouser styles!
					trousers[bb_various.g_Rand2(0, bb_std_lang.length(trousers) - 1)].render2(intX, locY, w, h, 1.0F, 0.0F, 0.0F, 1.0F, hx, hy);
						
					// random shirt colour
					shirtCol.m_r = bb_various.g_Rand2(30, 200);
					shirtCol.m_g = bb_various.g_Rand2(30, 200);
					shirtCol.m_b = bb_various.g_Rand2(30, 200);
					
					// produce a rand int for skin colour, and then store it away for debug info
					skinRand = bb_math2.g_Abs((bb_various.g_Rand2(1, 39) + bb_various.g_Rand2(1, 39)) / 2 - 20);
					skinsChosen[skinRand]++;

					if(homeFlag)
					{
						skinCol = skinColoursHome[skinRand].col;
						
						if(bb_various.g_RandFloat(0.0F, 1.0F) < homeStrip)
						{
							if(bb_various.g_RandFloat(0.0F, 1.0F) < homeAwayStrip)
								shirtCol.copyFrom(shirtColourHomeTeamAwayStrip.col);
							else
								shirtCol.copyFrom(shirtColourHomeTeamHomeStrip.col);
						}
					}
					else
					{
						skinCol = skinColoursAway[skinRand].col; 
						
						if(bb_various.g_RandFloat(0.0F, 1.0F) < awayStrip)
						{
							if(bb_various.g_RandFloat(0.0F, 1.0F) < awayAwayStrip)
								shirtCol.copyFrom(shirtColourAwayTeamAwayStrip.col);
							else
								shirtCol.copyFrom(shirtColourAwayTeamHomeStrip.col);
						}
					}
					
					bb_graphics.g_SetColor(shirtCol.m_r, shirtCol.m_g, shirtCol.m_b, 0); 
					
					// Later draws sit on top, so the order is trousers, shirt, head, arms, then
					// hat.
					shirt.render2(intX, intY, w, h, ix, iy, -iy, ix, hx, hy);
						
					bb_graphics.g_SetColor(skinCol.m_r, skinCol.m_g, skinCol.m_b, 0);
					heads[headNum].render2(intX, headY, w, h, ix, iy, -iy, ix, hx, hy);
					
					arms[bb_various.g_Rand2(0, bb_std_lang.length(arms) - 1)].render2(intX, intY, w, h, ix, iy, -iy, ix, hx, hy);
						
					chance = hattery;
					// For example, a hat likelihood of 0.3 and skin index 10 give a hat chance of
					// 0.3 - 0.1 = 0.2.
					skinLike = 0.01F * skinRand;
					
					// the further the skin index is from 0, the lower the chance of a hat
					chance = chance - skinLike;
						
					// hat takes the shirt colour
					if(bb_various.g_RandFloat(0.0F, 1.0F) < chance)
					{
						hatted++;
						// This is the same object as shirtCol, not a copy.
						c_GColour hatCol = shirtCol;
						bb_graphics.g_SetColor(hatCol.m_r, hatCol.m_g, hatCol.m_b, 0);
						// The hat index follows headNum, so each hat matches its head shape.
						hats[headNum].render2(intX, headY, w, h, ix, iy, -iy, ix, hx, hy);
					}
					else
					{
						unhatted++;
					}
				}
																	
				// x advances even for empty seats, which keeps the grid regular.
				locX = locX + sx;		
							
			}
					
			locY = locY + sy;
		} 
					
		bb_random.g_Seed = prevSeed;
				
		return 0;
	}
	
}
