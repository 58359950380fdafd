/*
 * Parses a Draw phrase from the shared phrase buffer into a pooled draw gel and registers it with
 * the screen being loaded. p_Parse reads the buffer, allocates the gel and hands it to
 * p_Configure. p_Configure pops the tuple's values in order, works out the position through the
 * shared static work transform, and fills in any missing size from the image.
 */
package uk.seltedor.freestory;

//Draw(image, [pos], [size], [angle], [colour])//
class c_Draw_Factory extends c_SceneFactory implements c_BufferParsable{
	int m_fmt;
	public c_Draw_Factory() {
		m_fmt = 0;
	}
	public final c_Draw_Factory m_Draw_Factory_new(int t_f) {
		super.m_SceneFactory_new();
		m_fmt = t_f;
		return this;
	}
	public final c_Draw_Factory m_Draw_Factory_new2() {
		super.m_SceneFactory_new();
		return this;
	}
	public final int p_Configure(c_GelDraw t_inst) {
		c_Phrase t_params=c_Phrase.m_parsed.p_PopTupleContents();
		c_GImage t_img=t_params.p_PopImage(null);
		if(t_img==null) {
			if(c_Language.m_strictparsing) {
				c_Language.m_ParseError("Cannot find image");
			}
			t_params.p_Shelve();
		}else {
			c_SceneFactory.m_workTrans.p_SetIdentity();
			c_SceneFactory.m_workTrans.m_x=t_params.p_PopFloat(0.0f);
			c_SceneFactory.m_workTrans.m_y=t_params.p_PopFloat(0.0f);
			float t_w=t_params.p_PopFloat(0.0f);
			float t_h=t_params.p_PopFloat(0.0f);
			c_SceneFactory.m_workTrans.p_SetAngle(t_params.p_PopFloat(0.0f));
			// With format 1 the two size values are a far corner, so the start is subtracted: x=10
			// with a width value of 30 gives a width of 20.
			if(m_fmt==1) {
				t_w-=c_SceneFactory.m_workTrans.m_x;
				t_h-=c_SceneFactory.m_workTrans.m_y;	
			}
			// The origin at the top of the origin stack is applied to the work transform before
			// its x, y and angle are copied to the gel.
			c_SceneFactory.m_workTrans.p_InvConcat(c_SceneFactory.m_origin[c_SceneFactory.m_originstack]);
			// A zero size takes the image's default. A single zero side is derived from the other
			// at the default aspect: a 100x50 default with h=20 gives w=40.
			if((t_w==0 && t_h==0)) {
				t_w=((float)(t_img.p_DefaultWidth()));
				t_h=((float)(t_img.p_DefaultHeight ()));
			}else if(t_w==0) {
				t_w=t_h*((float)(t_img.p_DefaultWidth()))/((float)(t_img.p_DefaultHeight ()));
			}else if(t_h==0) {
				t_h=t_w*((float)(t_img.p_DefaultHeight ()))/((float)(t_img.p_DefaultWidth()));
			}
			t_inst.m_source=t_img;
			t_inst.m_trans.m_x=c_SceneFactory.m_workTrans.m_x;
			t_inst.m_trans.m_y=c_SceneFactory.m_workTrans.m_y;
			t_inst.m_w=t_w;
			t_inst.m_h=t_h;
			t_inst.m_parent=null;
			t_inst.m_colour=t_params.p_PopColour(null);
			t_inst.m_trans.p_SetAngle(c_SceneFactory.m_workTrans.m_angle);
			// A negative stack top means there is no enclosing root, so the gel keeps the null
			// parent set above.
			if(c_SceneFactory.m_rootStackTop>=0) {
				t_inst.p_SetParent(c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop]);
			}
			t_inst.p_ParseCaveats();
			c_GScreen.m_loading.m_content.p_AddLast5(t_inst);
			c_SceneFactory.m_SetGelForDoodads(t_inst);
			t_params.p_Shelve();
		}
		return 0;
	}
	@Override
	public int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_GelDraw t_inst=c_Instance14.m_Allocate();
		p_Configure(t_inst);
		return 0;
	}
}
