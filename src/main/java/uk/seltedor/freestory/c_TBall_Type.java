/*
 * Catalog of ball types kept in the static list m_glist, filled by m_SetUp through m_Create. Balls
 * are addressed by their 1-based position in creation order, and every lookup walks the enumerator
 * while counting. m_UpdateMatchBallImages resolves a fixture's ball type to the player's chosen
 * ball for that competition, loads its match images into statics and converts its 1–4 attribute
 * grades into the static multipliers. Lookups return null while m_SetUp has not run.
 */
package uk.seltedor.freestory;

class c_TBall_Type extends Object
{
	String m_name;
	String m_desc_name;
	String m_iapname;
	/**
	 * Attribute grades, expected to be 1–4, which the converters turn into multipliers.
	 */
	int m_bspeed;
	int m_bbounce;
	int m_bweight;
	int m_bcurl;
	c_ImageAsset m_imgShop;
	static c_Image m_imgRolling;
	static c_Image m_imgMatchBall;
	static c_List25 m_glist;
	static String m_dname;
	static float m_ball_speed;
	static float m_ball_bounce;
	static float m_ball_weight;
	static float m_ball_curl;
	
	public c_TBall_Type()
	{
		this.m_name = "";
		this.m_desc_name = "";
		this.m_iapname = "";
		this.m_imgShop = null;
		this.m_bspeed = 0;
		this.m_bbounce = 0;
		this.m_bweight = 0;
		this.m_bcurl = 0;
	}
	public final c_TBall_Type m_TBall_Type_new()
	{
		return this;
	}
	/**
	 * Balls in the "Free" and "SpecialEffect" groups return the matching purchase flag value; a
	 * ball in any other group counts as unlocked (1).
	 */
	public final int p_CheckUnlocked()
	{
		int unlocked = 0;
		if (this.m_iapname.compareTo("Free") == 0)
		{
			unlocked = FreeStoryGlobals.g_gIAP_UserBallsFree;
		}
		else if (this.m_iapname.compareTo("SpecialEffect") == 0)
		{
			unlocked = FreeStoryGlobals.g_gIAP_UserBallsSpecialEffect;
		}
		else
		{
			unlocked = 1;
		}
		return unlocked;
	}
	
	/**
	 * Grade to multiplier: 1 gives 0.9, 2 gives 1.0, 3 gives 1.04 and 4 gives 1.08, while any
	 * other grade gives 0; the bounce, weight and curl converters use the same table.
	 */
	public static float m_ConvertBallAttributeSpeed(int pBallAtt)
	{
		float bspeed = 0;
		
	    if (pBallAtt == 1)
	    {
	        bspeed = 0.9f;
	    }
		else if (pBallAtt == 2)
		{
			bspeed = 1.0f;
		}
		else if (pBallAtt == 3)
		{
			bspeed = 1.04f; 
		}
	    else if (pBallAtt == 4)
	    {
			bspeed = 1.08f;
		}
		return bspeed;
	}
	
	public static float m_ConvertBallAttributeBounce(int pBallAtt)
	{
		float bbounce = 0;
		
	    if (pBallAtt == 1)
	    {
	        bbounce = 0.9f;
	    }
		else if (pBallAtt == 2)
		{
			bbounce = 1.0f;
		}
		else if (pBallAtt == 3)
		{
			bbounce = 1.04f; 
		}
	    else if (pBallAtt == 4)
	    {
			bbounce = 1.08f;
		}
		return bbounce;
	}
	
	public static float m_ConvertBallAttributeWeight(int pBallAtt)
	{
		float bweight = 0;
		
	    if (pBallAtt == 1)
	    {
	        bweight = 0.9f;
	    }
		else if (pBallAtt == 2)
		{
			bweight = 1.0f;
		}
		else if (pBallAtt == 3)
		{
			bweight = 1.04f; 
		}
	    else if (pBallAtt == 4)
	    {
			bweight = 1.08f;
		}
		return bweight;
	}
	
	public static float m_ConvertBallAttributeCurl(int pBallAtt)
	{
		float bcurl = 0;
		
	    if (pBallAtt == 1)
	    {
	        bcurl = 0.9f;
	    }
		else if (pBallAtt == 2)
		{
			bcurl = 1.0f;
		}
		else if (pBallAtt == 3)
		{
			bcurl = 1.04f; 
		}
	    else if (pBallAtt == 4)
	    {
			bcurl = 1.08f;
		}
		return bcurl;
	}
	

	public static int m_SetUp()
	{		
		// Clearing an existing list lets m_SetUp be called again without duplicating balls.
		if (m_glist == null)
		{
			m_glist = new c_List25().m_List_new();
		}
		else
		{
			m_glist.p_Clear();
		}		

		//Free balls
		//name, desc, iap, speed, bounce, weight, curl
		m_Create("Black", 	"NS-Pro", 		"Free", 			2, 2, 2, 2);
		m_Create("Red", 		"NS-Rocket", 	"Free", 			3, 1, 1, 2);
		m_Create("Green", 	"NS-Arrow", 	"Free", 			3, 3, 2, 1);
		m_Create("Blue", 		"NS-Bender", 	"Free", 			1, 1, 3, 3);
		m_Create("Yellow", 	"NS-Bouncer", 	"Free", 			2, 3, 3, 2);		
		m_Create("Pink", 		"NS-Floater", 	"Free", 			1, 3, 1, 3);

		//Paid ball using special "unlock ball" purchase
		if (FreeStoryGlobals.g_gIAP_UserBallsSpecialEffect != 0 ||
			FreeStoryGlobals.g_fuseparam_showinapp_special_effect.compareTo("YES") == 0)
		{
			m_Create("SE1", "SE Power!", "SpecialEffect", 4, 2, 2, 2);
			m_Create("SE2", "SE Heavy!", "SpecialEffect", 3, 2, 4, 2);
			m_Create("SE3", "SE Curl!", "SpecialEffect", 2, 2, 2, 4);

			c_TweakValueFloat.m_Set("Menu", "BallSpecialEffect", 1.0f);
		}

		return 0;
	}
	
	public static int m_Create(String pName, String pDName, String pIAPName, float pBallSpeed, float pBallBounce, float pBallWeight, float pBallCurl)
	{
		c_TBall_Type t_newball = new c_TBall_Type().m_TBall_Type_new();
		t_newball.m_name = pName;
		t_newball.m_desc_name = pDName;
		t_newball.m_iapname = pIAPName;
		
		// For example, "Red" in group "Free" loads Images/Balls/Free/Red_128.png; a null image is
		// stored as is, and its handle is set only when it loaded.
		String assetPath = "Images/Balls/"+pIAPName+"/"+pName+"_128.png";
		t_newball.m_imgShop = bb_various.g_LoadMyImageAsset(assetPath, 1, 1,false,0,0);
		if (t_newball.m_imgShop != null)
		{
			t_newball.m_imgShop.p_SetHandleUsingAsset(2,2);
		}

		//convert to rough int
		t_newball.m_bspeed = (int)pBallSpeed;
		t_newball.m_bbounce = (int)pBallBounce;
		t_newball.m_bweight = (int)pBallWeight;
		t_newball.m_bcurl = (int)pBallCurl;
		
		m_glist.p_AddLast33(t_newball);		
		return 0;
	}
	
	public static int m_DoPurchaseByNum(int pNum)
	{
		// Walks the whole list even after a match, and only a special-effect ball at position pNum
		// opens its screen; any other position does nothing.
		int i = 1;
		c_Enumerator16 t_enumlist = m_glist.p_ObjectEnumerator();
		while(t_enumlist.p_HasNext())
		{
			c_TBall_Type ball = t_enumlist.p_NextObject();
			//Open the special effect screen for the chosen ball
			if (i == pNum)
			{
				if (ball.m_iapname.compareTo("SpecialEffect") == 0)
				{
					c_TScreen_SpecialEffect.m_SetUpScreen();
				}
			}
			i++;
		}
		return 0;
	}
	
	public static int m_CheckBallUnlockedByNum(int pNum)
	{
		// Stays 0 when pNum is out of range, for example 0 or beyond the list length.
		int unlocked = 0;
		int i = 1;
		c_Enumerator16 t_enumlist = m_glist.p_ObjectEnumerator();
		while(t_enumlist.p_HasNext())
		{
			c_TBall_Type ball = t_enumlist.p_NextObject();
			
			if (i == pNum)
			{
				unlocked = ball.p_CheckUnlocked();
				break;
			}
			i++;
		}
		return unlocked;
	}
	
	
	public static c_TBall_Type m_GetBallByBallType(int pBallType)
	{
		c_TBall_Type t_ball = null;
		
		bb_various.g_Applog("GetBallByBallType:"+ String.valueOf(pBallType));

		//null ?
		if (c_TBall_Type.m_glist == null) return t_ball;
		
		int ballNum = 1;

		//get required match ball
		if (pBallType == 1)
		{
			ballNum = FreeStoryGlobals.g_player.m_ballLeague;
		}
		else if (pBallType == 2)
		{
			ballNum = FreeStoryGlobals.g_player.m_ballCup;
		}
		else if (pBallType == 3)
		{
			ballNum = FreeStoryGlobals.g_player.m_ballContinent;
		}
		else if (pBallType == 4)
		{
			ballNum = FreeStoryGlobals.g_player.m_ballInternational;
		}
		

		int i = 1;
		//try and get ball
		c_Enumerator16 t_enumlist = c_TBall_Type.m_glist.p_ObjectEnumerator();
		while (t_enumlist.p_HasNext())
		{
			c_TBall_Type ball = t_enumlist.p_NextObject();
			if (i == ballNum)
			{
				t_ball = ball;			
				break;
			}
			i++;
		}
		
		//if not found, any ball will do
		if (t_ball == null)
		{
			t_enumlist = c_TBall_Type.m_glist.p_ObjectEnumerator();
			if (t_enumlist.p_HasNext())
			{
				t_ball = t_enumlist.p_NextObject();
			}
		}
		return t_ball;
	}

	
	public static c_ImageAsset m_GetShopImageByBallType(int pBallType)
	{
		c_ImageAsset t_img = null;
		bb_various.g_Applog("GetShopImageByBallType:"+ String.valueOf(pBallType));
	
		//null ?
		if (c_TBall_Type.m_glist == null) return t_img;
		
		c_TBall_Type ball = m_GetBallByBallType(pBallType);
		if (ball != null)
		{
			t_img = ball.m_imgShop;
		}
		return t_img;
	}

	
	public static int m_UpdateMatchBallImages(c_TFixture pFix)
	{
		c_TBall_Type ball = null;

		bb_various.g_Applog("UpdateMatchBallImages");
		//no fixture: use the default ball
		if (pFix == null)
		{
			// Without a fixture, the Black free ball is used with every multiplier at 1, the same
			// as grade 2.
			c_TBall_Type.m_imgMatchBall = bb_various.g_LoadMyImage("Images/Balls/Free/Black_256.png", 1, 1,false,0);
			c_TBall_Type.m_imgRolling = bb_various.g_LoadMyImage("Images/Balls/Free/Black_Roll.png", 14, c_Image.m_DefaultFlags, false, 0);
			if (c_TBall_Type.m_imgRolling != null)
			{
				// The rolling image's handle is offset by 8 and 15 divided by the draw scale.
				c_TBall_Type.m_imgRolling.p_SetHandle(8.0f/FreeStoryGlobals.g_drawscl,15.0f/FreeStoryGlobals.g_drawscl);
			}
			c_TBall_Type.m_dname = "NS-Pro";
			c_TBall_Type.m_ball_speed = 1;
			c_TBall_Type.m_ball_bounce = 1;
			c_TBall_Type.m_ball_weight = 1;
			c_TBall_Type.m_ball_curl = 1;
		}
		else
		{
			ball = c_TBall_Type.m_GetBallByBallType(pFix.p_GetBallType());
			// When no ball is found, the static images, name and multipliers keep their previous
			// values.
			if (ball != null)
			{
				c_TBall_Type.m_imgMatchBall = bb_various.g_LoadMyImage("Images/Balls/"+ball.m_iapname+"/"+ball.m_name+"_256.png", 1, 1,false,0);
				c_TBall_Type.m_imgRolling = bb_various.g_LoadMyImage("Images/Balls/"+ball.m_iapname+"/"+ball.m_name+"_Roll.png", 14, c_Image.m_DefaultFlags, false, 0);
				if (c_TBall_Type.m_imgRolling != null)
				{
					c_TBall_Type.m_imgRolling.p_SetHandle(8.0f/FreeStoryGlobals.g_drawscl,15.0f/FreeStoryGlobals.g_drawscl);
				}
				c_TBall_Type.m_dname = ball.m_desc_name;
				
				//convert to decimal
				c_TBall_Type.m_ball_speed = m_ConvertBallAttributeSpeed(ball.m_bspeed);
				c_TBall_Type.m_ball_bounce = m_ConvertBallAttributeBounce(ball.m_bbounce);
				c_TBall_Type.m_ball_weight = m_ConvertBallAttributeWeight(ball.m_bweight);
				c_TBall_Type.m_ball_curl = m_ConvertBallAttributeCurl(ball.m_bcurl);
			}
		}
		return 0;
	}
}
