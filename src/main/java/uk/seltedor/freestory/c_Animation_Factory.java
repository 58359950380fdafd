/*
 * Parses an animation's length and type, registers it with the loading screen, and makes it the
 * gel that following doodads attach to.
 */
package uk.seltedor.freestory;

class c_Animation_Factory extends c_SceneFactory implements c_BufferParsable{
	static float m_currentAnimLength;
	public final c_Animation_Factory m_Animation_Factory_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		c_GelAnimation t_a = c_Instance22.m_Allocate();
		c_Phrase t_params = c_Phrase.m_ParseFromBuffer(null, 0).p_PopTupleContents();
		t_a.m_length = t_params.p_PopFloat(0.0f);
		c_Animation_Factory.m_currentAnimLength = t_a.m_length;
		t_a.m_loopstart = 0.0f;
		// Compares the first character's code; the default "O" gives 79 and type 2, 76 also reads
		// a loop start, and any other code leaves m_type unset.
		int t_1 = t_params.p_PopString("O").charAt(0);
		if(t_1 == 76){
			t_a.m_type = 0;
			t_a.m_loopstart = t_params.p_PopFloat(0.0f);
		}else if(t_1 == 79){
			t_a.m_type = 2;
		}else if(t_1 == 67){
			t_a.m_type = 1;
		}
		t_a.p_SetParent(null);
		t_a.p_ParseCaveats();
		c_GScreen.m_loading.m_content.p_AddLast5(t_a);
		c_SceneFactory.m_SetGelForDoodads(t_a);
		t_params.p_Shelve();
		return 0;
	}
}
