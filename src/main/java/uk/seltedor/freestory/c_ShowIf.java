/*
 * Parse-time prototype for conditional-visibility doodads, which never runs an update itself.
 * Parse reads a tweak reference from the tuple and allocates a c_ShowIfFloat holding a min–max
 * range for a float tweak, or a c_ShowIfString holding a string for any other tweak. It copies
 * this prototype's and/or flags and expected value onto the new doodad and attaches it to the
 * current gel.
 */
package uk.seltedor.freestory;

class c_ShowIf extends c_Doodad {
	boolean m_andPrevious;
	boolean m_orPrevious;
	boolean m_value;

	public final c_ShowIf m_ShowIf_new( boolean t_andPrevious, boolean t_orPrevious, boolean t_val ) {
		super.m_Doodad_new();
		this.m_andPrevious=t_andPrevious;
		this.m_orPrevious=t_orPrevious;
		this.m_value=t_val;
		return this;
	}
	
	c_ShowIf() {
		this.m_andPrevious = false;
		this.m_orPrevious = false;
		this.m_value = false;
	}
	
	static c_ShowIf m__pool;

	@Override
	public c_Instantiatable p__Pool() {
		return c_ShowIf.m__pool;
	}

	@Override
	public c_Instantiatable p__Fact() {
		// Factory-made and shelved objects default to value true, while the no-argument
		// constructor starts it at false.
		return ( new c_ShowIf().m_ShowIf_new( false, false, true ) );
	}

	@Override
	public int p_ImprintInstance() {
		super.p_ImprintInstance();
		c_ShowIf t_myInstance=bb_std_lang.as( c_ShowIf.class, this.m_instance );
		t_myInstance.m_andPrevious=this.m_andPrevious;
		t_myInstance.m_orPrevious=this.m_orPrevious;
		t_myInstance.m_value=this.m_value;
		return 0;
	}
	
	@Override
	public int p_Shelve() {
		this.m_andPrevious = false;
		this.m_orPrevious = false;
		this.m_value = true;
		super.p_Shelve();
		return 0;
	}
	
	@Override
	public final int p_Parse( String t_word ) {
		c_Phrase t_params=c_Phrase.m_ParseFromBuffer( null, 0 ).p_PopTupleContents();
		c_TweakValue t_tweak=bb_stringutils.g_GetTweakUsingParameters( t_params );
		c_TweakValueFloat t_tvf=bb_std_lang.as( c_TweakValueFloat.class, t_tweak );
		c_ShowIf t_s;
		if( t_tvf != null ) {
			c_ShowIfFloat t_sf=c_Instance82.m_Allocate();
			t_s = t_sf;
			t_sf.m_min=t_params.p_PopFloat( 0.0f );
			// When no max follows, it defaults to min, so a single number after the tweak sets
			// both ends of the range.
			t_sf.m_max=t_params.p_PopFloat( t_sf.m_min );
			t_sf.m_tweak=t_tvf;
		}else {
			c_TweakValueString t_tvs=bb_std_lang.as( c_TweakValueString.class, t_tweak );
			// A tweak that is neither float nor string is logged and replaced by a fresh string
			// tweak, so the doodad still has one to compare against.
			if( t_tvs ==null ) {
				bb_disclog.g_DiscLog( "Couldn't find tweak value for ShowIf!" );
				t_tvs=new c_TweakValueString().m_TweakValueString_new2();
			}
			c_ShowIfString t_ss=c_Instance83.m_Allocate();
			t_s = t_ss;
			t_ss.m_str=t_params.p_PopString( "" );
			t_ss.m_tweak=t_tvs;
		}
		// The combination flags and expected value come from this prototype, not from the tuple.
		t_s.m_flags=c_Language.m_Flags;
		t_s.m_andPrevious=this.m_andPrevious;
		t_s.m_orPrevious=this.m_orPrevious;
		t_s.m_value=this.m_value;
		m_gelForDoodads().p_AppendDoodad( t_s );
		t_s.p_ParseCaveats();
		t_params.p_Shelve();
		return 0;
	}

	@Override
	public int p_Update2( c_Gel t_ge ) {
		// Only the allocated subclasses are meant to be updated, and reaching this method raises
		// an error.
		bb_std_lang.error( "Should never try to update a base class ShowIf!" );
		return 0;
	}
}
