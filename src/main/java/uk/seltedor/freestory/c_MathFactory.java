/*
 * Parses a math function call into an assignment doodad. The first tuple parameter is stored as
 * the assignment's first expression and also as the function's first child. The function's
 * remaining children are popped from the same tuple. m_type selects the function, from 0 (sine) to
 * 8 (string to float), and it also sets how many parameters are read.
 */
package uk.seltedor.freestory;

// parses math function statements into assignment doodads
class c_MathFactory extends c_SceneFactory implements c_BufferParsable
{
	//----------------------------------MEMBER VARIABLES----------------------------------
	
	int m_type = 0;

	//--------------------------------MEMBERSELF FUNCTIONS--------------------------------
	
	// generic constructor
	public final c_MathFactory m_MathFactory_new(int t_t)
	{
		super.m_SceneFactory_new();
		m_type = t_t;
		return this;
	}
	
	// default constructor
	public final c_MathFactory m_MathFactory_new2()
	{
		super.m_SceneFactory_new();
		return this;
	}
	
	//-----------------------------OVERRIDDEN METHODS-----------------------------------

	@Override
	public final int p_Parse(String t_word)
	{
		// Parsing first leaves c_Phrase.m_parsed holding the tuple that is popped below.
		c_Phrase.m_ParseFromBuffer(null, 0);
		c_Assign t_s = c_Instance133.m_Allocate();
		t_s.m_flags = c_Language.m_Flags;
		c_SceneFactory.m_gelForDoodads.p_AppendDoodad(t_s);
		c_Phrase t_params = c_Phrase.m_parsed.p_PopTupleContents();
		t_s.m_exps=new c_Expression[2];
		t_s.m_exps[0] = t_params.p_PopParameter(null);
		c_Expression t_mathfunc = null;
		// The count includes the target at index 0. For example, Tan gets 2 children (the target
		// plus one popped parameter), while Sin, Cos and StringToFloat get 3.
		int t_pcount = 2;
		switch (m_type) {
			case 0:
				t_mathfunc = c_Sin.m_Allocate();
				t_pcount = 3;
				break;
			case 1:
				t_mathfunc = c_Cos.m_Allocate();
				t_pcount = 3;
				break;
			case 2:
				t_mathfunc = c_Tan.m_Allocate();
				break;
			case 3:
				t_mathfunc = c_ASin.m_Allocate();
				break;
			case 4:
				t_mathfunc = c_ACos.m_Allocate();
				break;
			case 5:
				t_mathfunc = c_ATan.m_Allocate();
				break;
			case 6:
				t_mathfunc = c_Abs.m_Allocate();
				break;
			case 7:
				t_mathfunc = c_Sqrt.m_Allocate();
				break;
			case 8:
				t_mathfunc = c_StringToFloat.m_Allocate();
				t_pcount = 3;
				break;
		}
		t_mathfunc.m_children=new c_Expression[t_pcount];
		t_s.m_exps[1] = t_mathfunc;
		// The target expression object is shared by the assignment and the function's first
		// argument.
		t_mathfunc.m_children[0] = t_s.m_exps[0];
		for (int t_i = 1;t_i < t_pcount;t_i=t_i+1) {
			t_mathfunc.m_children[t_i] = t_params.p_PopParameter(null);
		}
		// Shelves the tuple once every expected parameter has been popped.
		t_params.p_Shelve();
		t_s.p_ParseCaveats();
		return 0;
	}	
}
