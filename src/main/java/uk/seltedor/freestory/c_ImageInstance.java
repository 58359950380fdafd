/*
 * Lays out one image entry on a page. Parsing keeps the template reference from field 4. The check
 * pass measures the image and its gaps and reports an issue when the image would pass y 960. The
 * setup pass then clones the template under a disposable parent at the matching y. Both passes
 * first make "page" the top layout of the shell.
 */
package uk.seltedor.freestory;

class c_ImageInstance extends c_BaseInstance{
	String m_imageRef="";
	public final c_ImageInstance m_ImageInstance_new(String[] args,int offset,boolean isPage)
	{
		super.m_BaseInstance_new(args, offset, isPage, 0);
		return this;
	}
	public final c_ImageInstance m_ImageInstance_new2()
	{
		super.m_BaseInstance_new2();
		return this;
	}
	@Override
	public void p_Parse2(String[] params)
	{
		this.m_imageRef=params[4];
	}
	@Override
	public void p_Setup4(int yTop,int sizeCategory,String shellName)
	{

		// Activates "page" when the shell's stack is empty or another layout is on top, the same
		// test the check pass uses.
		if (c_GShell.m_shellMap.p_Get(shellName).p_Length2()==0 || c_GShell.m_shellMap.p_Get(shellName).p_Top().m_name.compareTo("page")!=0) {
			c_GShell.m_SetActive(shellName, "page", false, true);
		}
		c_GGadget gImg=c_GTemplate.m_CreateDisposable2(shellName, this.m_imageRef, 0, 0).p_CloneDisposable();
		c_GGadget parent=c_GGadget.m_CreateDisposable2(shellName, "Parent", 0, 0);
		int yOffs;
		// Matches the 30-unit gap the check pass adds. For example, yTop 200 places the image at
		// 230 plus the device top edge, while yTop 80 gets no gap.
		if(yTop!=80){
			yOffs=yTop+30;
		}else{
			yOffs=yTop;
		}
		gImg.p_SetParent2(parent);
		gImg.p_SetPosition2(gImg.p_X(), yOffs+c_VirtualDisplay.m_Display.m_device_ss_TopEdge, true);
	}
	@Override
	public c_InstanceIssue p_CheckForIssue2( int yPossey,int sizeCategory,String shellName,int prevInstType,int nextInstType)
	{
		if (c_GShell.m_shellMap.p_Get(shellName).p_Length2()==0 || c_GShell.m_shellMap.p_Get(shellName).p_Top().m_name.compareTo("page")!=0) {
			c_GShell.m_SetActive(shellName, "page", false, true);
		}
		c_GTemplate gTemp=c_GTemplate.m_CreateDisposable2(shellName, this.m_imageRef, 0, 0);
		this.m_height=0;
		// Leave a gap above the image unless it starts at y 80
		if (yPossey!=80) {
			yPossey+=30;
			this.m_height+=30;
		}
		// For example, yPossey 500 becomes 530. A template at y 0 with height 450 reaches 980,
		// which is over 960, so an issue is returned and m_height holds only the 30 gap.
		if (yPossey+(gTemp.p_Y()+gTemp.p_H())>960.0f) {
			return new c_InstanceIssue().m_InstanceIssue_new(this, true, true, 0, -1);
		} else {
			// Height is the leading gap, the image and a trailing 30. For example, 30+300+30 gives
			// 360.
			this.m_height+=gTemp.p_H()+30;
		}
		return null;
	}

}
