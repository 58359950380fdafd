/*
 * A story page that reveals its instances one at a time. p_Pump3 advances m_instToCheck past each
 * leading instance that reports its update finished. Until every instance has finished, the page
 * holds itself: p_Pump3 returns this and p_CanProgress returns false. On its first activation,
 * p_SetActive calls p_CheckForIssue, which can insert instances or split trailing ones onto a new
 * page returned in a StoryPageIssue. When p_SetActive sets instances up, it resets the progress
 * counters. Moving forwards or backwards first updates tutorial steps and may end a running match
 * chance.
 */
package uk.seltedor.freestory;

// A page of the story in the book engine, holding a stack of instances.

class c_StoryPage extends c_DraggablePage
{
	/**
	 * Instances in page order. That order drives the vertical layout, the order in which they are
	 * finished, and the order they are saved in.
	 */
	c_Stack23 m_instances=new c_Stack23().m_Stack_new();
	
	boolean m_checkedIssues=false;
	/**
	 * Number of leading instances already finished. The next instance to poll sits at this index;
	 * it reaches the stack length once all are done.
	 */
	int m_instToCheck=0;
	/**
	 * Seconds the first touch has been held, summed from delta time while down and set back to
	 * zero on release. It is passed to each instance's finish check.
	 */
	float m_instHoldCounter=0.0f;
		
	public c_StoryPage m_StoryPage_new()
	{
		super.m_DraggablePage_new();
		super.p_Setup();
		// Page type 11. p_SetActive changes it to 4 and makes the page non-draggable when a type-1
		// instance is present.
		this.m_type=11;
		return this;
	}
	
	public boolean p_AllowPreload(int dir)
	{
		// An empty page allows preloading. Otherwise every instance must allow it for the given
		// direction, and the loop stops at the first refusal.
		boolean preload=true;
		for(int i=0;i<=m_instances.p_Length2()-1;++i)
		{
			if(!m_instances.p_Get2(i).p_CanPreload(dir))
			{
				preload=false;
				break;
			}
		}
		return preload;
	}
	
	@Override
	public boolean p_CanProgress(int i)
	{
		// With story debugging on and the debug view active, the page never progresses.
		if(FreeStoryGlobals.g_StoriesDebugOn && c_TScreen_BookEngine.m_debugActive)
			return false;
		// Only once every instance has finished are the instances asked. The loop breaks on the
		// first false, so the result is the AND of all answers, and true for an empty page.
		if(m_instToCheck>=m_instances.p_Length2())
		{
			boolean result=true;
			for(int i2=0;i2<=m_instances.p_Length2()-1;++i2){
				result=m_instances.p_Get2(i2).p_CanProgress(i);
				if(result==false)
					break;
			}
			return result;
		}
		return false;
	}
	
	public void p_EndChanceEarly()
	{
		// A type-1 instance is treated as the match instance and cast to c_MatchInstance.
		c_BaseInstance match_inst=p_GetInstanceByType(1);
		if(match_inst != null)
		{
			c_MatchInstance minst=bb_std_lang.as(c_MatchInstance.class,match_inst);
			c_DragTurningPage3D.m_lerpColour=false;
			c_TMatch.m_PauseReplay();
			// Teardown runs only when the custom chance has finished but the chance is not yet
			// marked over. It ends the engine, freezes the match tweak, drops any minigame and
			// clears the overlay shell and quick messages.
			if(minst.m_chanceOver==false && minst.m_customChance.m_finishedChance)
			{
				c_TMatch.m_EndEngine(true);
				c_TweakValueFloat.m_Set("Match","FreezeMatch",1.0f);
				if(c_TMatch.m_minigame != null)
					c_TMatch.m_minigame=null;
				c_GShell.m_shellMap.p_Get("Overlay").p_Clear();
				c_TQuickMessage.m_ClearAll(true);
			}
		}
	}
	
	public c_BaseInstance p_GetInstanceByType(int type)
	{
		c_BaseInstance inst=null;
		for(int i=0;i<=m_instances.p_Length2()-1;++i)
		{
			if(m_instances.p_Get2(i).m_type==type)
			{
				inst=m_instances.p_Get2(i);
				break;
			}
		}
		return inst;
	}
	
	public c_BaseInstance p_GetLastInstance()
	{
		// Indexes length minus one, so this needs at least one instance on the page.
		return m_instances.p_Get2(m_instances.p_Length2()-1);
	}
	
	public void p_PauseInstances()
	{
		for(int i=0;i<=m_instances.p_Length2()-1;++i)
			m_instances.p_Get2(i).p_Pause();
	}
	
	public void p_ResumeInstances()
	{
		for(int i=0;i<=m_instances.p_Length2()-1;++i)
			m_instances.p_Get2(i).p_Resume();
	}
	
	@Override
	public c_BasePage p_Pump3()
	{
		if(m_instToCheck>0)
		{
			// Instances already finished are polled again each pump so they keep getting the hold
			// time. Their return value is ignored.
			for(int i=0;i<=m_instToCheck-1;++i)
			{
				c_BaseInstance inst=m_instances.p_Get2(i);
				inst.p_HasUpdateFinished(m_instHoldCounter);
			}
		}
		// Several instances in a row can finish in one pump. The loop stops at the first
		// unfinished one, so later instances wait behind it.
		while(m_instToCheck<m_instances.p_Length2() && m_instances.p_Get2(m_instToCheck).p_HasUpdateFinished(m_instHoldCounter))
		{
			// Finishing the instance with id PROL6 advances tutorial step 65.
			if(m_instances.p_Get2(m_instToCheck).m_id.compareTo("PROL6")==0)
			{
				c_StoriesTutorial.m_IncrementTutorialStep(0,65);
			}
			m_instToCheck+=1;
		}
		if(bb_touch.g_GTouchDown2(0,0))
		{
			m_instHoldCounter+=FreeStoryGlobals.g_deltaTime;
		}
		else
		{
			m_instHoldCounter=0.0f;
		}
		if(m_instToCheck>=m_instances.p_Length2())
		{
			// The progress tweak is written only while it is zero, so once set to 1 it stays 1
			// here.
			if(FreeStoryGlobals.g_twk_CanProgress.m_value==0.0f)
				FreeStoryGlobals.g_twk_CanProgress.m_value=(p_CanProgress(1)) ? 1.0f : 0.0f;
			return super.p_Pump3();
		}
		else
		{
			return this;
		}
	}
	
	public String p_Save()
	{
		String s="";
		// Each saveable instance's string is followed by a slash. Two saveable instances give
		// "a/b/", and none gives an empty string.
		for(int i=0,iter=m_instances.p_Length2();i<=iter-1;++i)
		{
			if(m_instances.p_Get2(i).m_saveable)
				s=s+m_instances.p_Get2(i).p_Save()+"/";
		}
		return s;
	}
	
	public boolean p_CheckForInstanceType(int instType)
	{
		boolean found=false;
		for(int i=0;i<=m_instances.p_Length2()-1;++i)
		{
			if(m_instances.p_Get2(i).m_type==instType)
			{
				found=true;
				break;
			}
		}
		return found;
	}
	
	public StoryPageIssue p_SetActive(int dir,String shell,boolean setupInstances)
	{
		StoryPageIssue pageIssue=null;
		// The issue check runs only once per page. Later activations return null.
		if(m_checkedIssues==false)
		{
			pageIssue=p_CheckForIssue(shell,dir);
		}
		// Layout starts at y 80 and moves down by each instance's height. With heights 100 and 50,
		// the instances are set up at 80 and 180.
		float y=80.0f;
		for(int i=0,iter=m_instances.p_Length2();i<=iter-1;++i)
		{
			c_BaseInstance inst=m_instances.p_Get2(i);
			if(setupInstances)
				inst.p_Setup4((int)y,dir,shell);
			inst.p_Reset2(dir,setupInstances,shell);
			y+=(float)inst.m_height;
			if(inst.m_type==1)
			{
				this.m_type=4;
				this.m_draggable=false;
			}
		}
		// Progress restarts only when instances are set up again. Reactivating without setup keeps
		// the finished count.
		if(setupInstances)
		{
			m_instToCheck=0;
			m_instHoldCounter=0.0f;
		}
		return pageIssue;
	}
	
	public StoryPageIssue p_CheckForIssue(String shell,int dir)
	{
		StoryPageIssue pageIssue=null;
		int y=80;
		int prevInstType=0;
		int nextInstType=0;
		int i=0;
		// The length is read again on every pass because the body inserts and removes instances.
		while(i<=m_instances.p_Length2()-1){
			// Neighbour types are 5 at the ends of the page; a type-14 neighbour keeps the last type seen
			if(i==0)
			{
				prevInstType=5;
			}
			else
			{
				int type=m_instances.p_Get2(i-1).m_type;
				if(type!=14)
					prevInstType=type;
			}
			if(i==m_instances.p_Length2()-1)
			{
				nextInstType=5;
			}
			else
			{
				int type=m_instances.p_Get2(i+1).m_type;
				if(type!=14)
					nextInstType=type;
			}
			// Each instance is checked with its top y and its neighbours' types. A neighbour of
			// type 14 is skipped, so the type seen before it is kept.
			c_InstanceIssue instIssue=m_instances.p_Get2(i).p_CheckForIssue2(y,dir,shell,prevInstType,nextInstType);
			if(instIssue != null)
			{
				if(instIssue.m_createPage)
				{
					// Move the issue's instances and everything from the split point onto a new page
					c_StoryPage newPage=((new c_StoryPage()).m_StoryPage_new());	
					for(int j=0;j<=instIssue.m_instances.p_Length2()-1;++j)
						newPage.m_instances.p_Push67(instIssue.m_instances.p_Get2(j));
					// When the issuing instance removes itself, i steps back one, so the split
					// below is measured from the previous instance.
					if(instIssue.m_removeSelf)
					{
						m_instances.p_Remove(i);
						i-=1;
					}
					// With an instance type given, the split starts at the nearest instance of
					// that type at or before i; if there is none, i stays. Otherwise the split
					// starts after i, offset by positionMod: with i=2 and positionMod 0, instances
					// from index 3 on move.
					if(instIssue.m_instType>=0)
					{
						for(int j2=i;j2>=0;j2+=-1)
						{
							if(m_instances.p_Get2(j2).m_type==instIssue.m_instType)
							{
								i=j2;
								break;
							}
						}
					}
					else
					{
						i=i+1+instIssue.m_positionMod;
					}
					// Removing at i shifts the next instance into i, so this moves the whole tail
					// in order.
					while(i<m_instances.p_Length2())
					{
						newPage.m_instances.p_Push67(m_instances.p_Get2(i));
						m_instances.p_Remove(i);
					}
					pageIssue=((new StoryPageIssue()).init());	
					pageIssue.createdPage=newPage;
					// Only one split is made per check. The new page starts with m_checkedIssues
					// false, so its own first activation checks it.
					break;
				}
				else
				{
					// Inserted instances go right after index i+positionMod. With positionMod 0,
					// two instances land at i+1 and i+2.
					for(int i2=0;i2<=instIssue.m_instances.p_Length2()-1;++i2)
						m_instances.p_Insert5(i+instIssue.m_positionMod+i2+1,instIssue.m_instances.p_Get2(i2));
					i=i+instIssue.m_positionMod;
					if(i>=0){
					// This subtraction cancels the addition below, so y is not advanced on this
					// step. The next pass checks the first inserted instance.
					y-=m_instances.p_Get2(i).m_height;}
				}
			}
			if(i>=0){
			y+=m_instances.p_Get2(i).m_height;}
			i=i+1;
		}
		// The page is marked checked even when it was split.
		m_checkedIssues=true;
		return pageIssue;
	}

	@Override
	public c_BasePage p_ProgressForwards()
	{
		// Only moving forwards advances step 62. Both directions set steps 65 and 132 and end an
		// open match chance.
		c_StoriesTutorial.m_IncrementTutorialStep(0,62);
		c_StoriesTutorial.m_SetTutorialStep(0,65,70);
		c_StoriesTutorial.m_SetTutorialStep(0,132,133);
		p_EndChanceEarly();
		return super.p_ProgressForwards();
	}
	
	@Override
	public c_BasePage p_ProgressBackwards()
	{
		c_StoriesTutorial.m_SetTutorialStep(0,65,70);
		c_StoriesTutorial.m_SetTutorialStep(0,132,133);
		p_EndChanceEarly();
		return super.p_ProgressBackwards();
	}
	
}
