/*
 * Parses a locator definition from the phrase buffer into a pooled locator and appends it to the
 * screen. The tuple is read in a fixed order: position, rotation and scale triples, then a link
 * index.
 */
package uk.seltedor.freestory;

class c_LocatorFactory extends c_SceneFactory implements c_BufferParsable
{
	public final c_LocatorFactory m_Locator_Factory_new()
	{
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word)
	{
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Phrase t_params=c_Phrase.m_parsed.p_PopTupleContents();

		c_GelLocator t_l=c_Instance41.m_Allocate();
		
		// Each read supplies its own default: 0 for position and rotation, 1 for scale, and -1 for
		// the link.
		float t_px=t_params.p_PopFloat(0.0f);
		float t_py=t_params.p_PopFloat(0.0f);
		float t_pz=t_params.p_PopFloat(0.0f);
		
		float t_rx=t_params.p_PopFloat(0.0f);
		float t_ry=t_params.p_PopFloat(0.0f);
		float t_rz=t_params.p_PopFloat(0.0f);
		
		float t_sx=t_params.p_PopFloat(1.0f);
		float t_sy=t_params.p_PopFloat(1.0f);
		float t_sz=t_params.p_PopFloat(1.0f);

		t_l.m_link=t_params.p_PopInt(-1);

		// The transform is applied only after all nine floats have been popped.
		t_l.p_SetTRS(t_px,t_py,t_pz,t_rx,t_ry,t_rz,t_sx,t_sy,t_sz);
		m_AppendToScreen(t_l);
		
		t_params.p_Shelve();
		return 0;
	}
}
