/*
 * Training dummies live in the shared c_TTrainingObject.m_glist. Static helpers count standing
 * dummies, stand them all back up, and line them up as a wall between a spot and the goal point.
 * On each update a standing dummy checks for a ball hit; a hit knocks it down and deflects and
 * slows the ball. Rendering queues a shadow and a body through c_TDrawOb.
 */
package uk.seltedor.freestory;

class c_TDummy extends c_TTrainingObject
{
	public static int m_CountAlive()
	{
		int count=0;

		c_Enumerator17 it=c_TTrainingObject.m_glist.p_ObjectEnumerator();
		while (it.p_HasNext())
		{
			c_TTrainingObject d=it.p_NextObject();
			// Only standing dummies count; other training object types in the shared list are
			// skipped.
			if (bb_std_lang.as(c_TDummy.class,d)!=null) {
				if ((bb_std_lang.as(c_TDummy.class,d).m_alive)!=0) {
					count++;
				}
			}
		}

		return count;
	}

	public static int m_Create(int x,int y)
	{
		c_TDummy newDummy=new c_TDummy().m_TDummy_new();
		newDummy.m_frame=0;
		newDummy.m_x=x;
		newDummy.m_y=y;
		newDummy.m_type=bb_class_training.g_CTRAININGITEM_DUMMY;

		return 0;
	}

	public static int m_ResetDummies()
	{
		c_Enumerator17 it=c_TTrainingObject.m_glist.p_ObjectEnumerator();
		while (it.p_HasNext())
		{
			c_TTrainingObject d=it.p_NextObject();
			if (bb_std_lang.as(c_TDummy.class,d)!=null)
			{
				bb_std_lang.as(c_TDummy.class,d).m_alive=1;
				bb_std_lang.as(c_TDummy.class,d).m_frame=0;
			}
		}
		return 0;
	}

	public static int m_UpdateWallLocations(int spx,int spy)
	{
		// The angle in degrees from the goal point (320, c_TMatch.m_goalline) to the spot.
		float recticle=(float)(Math.atan2(spy-c_TMatch.m_goalline,spx-320.0F)*bb_std_lang.R2D);
		// The first five dummies get offsets of 0, 5, -5, 10 and -10 degrees. Count stops at 1, so
		// a sixth or later dummy also takes -10 and shares the fifth's position. Each stands 10.5
		// yards from the spot.
		int count=5;
		c_Enumerator17 it=c_TTrainingObject.m_glist.p_ObjectEnumerator();
		while (it.p_HasNext())
		{
			c_TTrainingObject d=it.p_NextObject();
			if (bb_std_lang.as(c_TDummy.class,d)!=null)
			{
				//Spread the wall dummies either side of the line to the goal
				int ang=0;
				switch (count)
				{
					case 5: ang=0; break;
					case 4: ang=5; break;
					case 3: ang=-5; break;
					case 2: ang=10; break;
					case 1: ang=-10; break;
				}

				d.m_x=spx-(float)Math.cos((ang+recticle)*bb_std_lang.D2R)*c_TPitch.m_YardsToPixels(10.5f);
				d.m_y=spy-(float)Math.sin((ang+recticle)*bb_std_lang.D2R)*c_TPitch.m_YardsToPixels(10.5f);

				if (count>1) count--;
			}
			
		}
		return 0;
	}

	public final c_TDummy m_TDummy_new()
	{
		super.m_TTrainingObject_new();
		return this;
	}
	
	public final int p_CheckHit()
	{
		// Hits count only while the dummy is standing and c_TBall.m_kickdir is above 180.
		if (m_alive!=0 && c_TBall.m_kickdir>180.0F)
		{
			// A hit needs the ball within 22 pixels across, within 8 pixels down and below a
			// height of 62.
			if (bb_math2.g_Abs2(m_x-c_TBall.m_x)<22.0F && bb_math2.g_Abs2(m_y-c_TBall.m_y)<8.0F && c_TBall.m_z<62.0F)
			{
				// Marking the dummy down stops it from being hit again until m_ResetDummies.
				m_alive=0;
				m_frame=1;
				c_TBall.m_curl=0.0F;
				// The ball loses its curl, takes a random direction between 45 and 135 degrees and
				// keeps 30% of its power.
				c_TBall.m_kickdir=90.0F+bb_random.g_Rnd2(-45.0F,45.0F);
				c_TBall.m_power*=0.3F;
				bb_various.g_PlayMySound(c_TTrainingObject.m_sndHit,5,0,1.0F,1.0F,true);
				if (FreeStoryGlobals.g_IsAppearanceNew()) m_aitem.p_Hit();
			}
		}
		return 0;
	}

	@Override
	public final int p_Clear()
	{
		// Removes this dummy from the shared list.
		c_TTrainingObject.m_glist.p_RemoveFirst8(this);
		return 0;
	}

	@Override
	public final int p_Render()
	{
		// Frame plus 3 picks the dummy frames in the shared image, so a knocked-down dummy uses 4.
		// The shadow sits at level 2, black, offset and rotated, at 30% of the dummy's alpha.
		c_TDrawOb.m_AddDrawOb(c_TTrainingObject.m_img,m_x+1.5f,m_y-0.5f,0.0f,m_frame+3,2,m_alph*0.3f,-24,"000000",0.75f,0.75f,0,0.0f,"",0,0);
		c_TDrawOb.m_AddDrawOb(c_TTrainingObject.m_img,m_x,m_y,0.0f,m_frame+3,3,m_alph,0,"FFFFFF",0.75f,0.75f,0,0.0f,"",0,0);
		return 0;
	}
	
	@Override
	public final int p_Update()
	{
		p_CheckHit();
		return 0;
	}
}
