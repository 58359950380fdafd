/*
 * Base for doodads that rewrite the case of gel text. Parsing appends a new subclass instance to
 * the current doodad gel. Each update applies the subclass conversion to the target gel and to its
 * direct children. Subclasses supply the allocated type and the conversion.
 */
package uk.seltedor.freestory;

// base class for geltext case filters
abstract class ToCase extends c_Doodad{
	public ToCase m_ToCase_new(){
		super.m_Doodad_new();
		return this;
	}
	// parse from buffer
	@Override
	public final int p_Parse(String word){
		// The filter takes no parameters: the tuple contents are popped and shelved without use.
		c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents().p_Shelve();
		ToCase s=allocateType();
		s.m_flags=c_Language.m_Flags;
		c_Doodad.m_gelForDoodads().p_AppendDoodad(s);
		s.p_ParseCaveats();
		return 0;
	}
	// prepare textfield for printing
	@Override
	public final int p_Update2(c_Gel ge){
		c_GelText gt=bb_std_lang.as(c_GelText.class,ge);
		if(gt!=null){
			convertToCase(gt);
		}
		// Children form a ring linked by m_rsib. The walk stops on null or on returning to the
		// first child, so each direct child is visited once and deeper descendants are not.
		c_InstantiatableNode fc=ge.m_child;
		c_InstantiatableNode c=fc;
		while(c!=null){
			c_GelText cgt=bb_std_lang.as(c_GelText.class,c);
			if(cgt!=null){
				convertToCase(cgt);
			}
			c=c.m_rsib;
			if(c==fc){
				break;
			}
		}
		return 0;
	}
	public abstract ToCase allocateType();
	public abstract void convertToCase(c_GelText gt);
}
