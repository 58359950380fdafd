/*
 * Exception carrying a message, an optional cause and a type name taken from runtime reflection;
 * the constructor fills both type fields once, and ToString can walk the cause chain.
 */
package uk.seltedor.freestory;

class c_DiddyException extends ThrowableObject{
	String m_message="";
	ThrowableObject m_cause=null;
	String m_type="";
	String m_fullType="";
	public final String p_Message(){
		return this.m_message;
	}
	public final void p_Message2(String t_message){
		this.m_message=t_message;
	}
	public final ThrowableObject p_Cause(){
		return this.m_cause;
	}
	public final void p_Cause2(ThrowableObject t_cause){
		// A cause equal to this exception is stored as null, so the chain cannot point straight
		// back to itself.
		this.m_cause=((t_cause)==((ThrowableObject)this) ? null : t_cause);
	}
	public final String p_Type(){
		return this.m_type;
	}
	public final String p_FullType(){
		return this.m_fullType;
	}
	public final String p_ToString(boolean t_recurse){
		String t_rv=this.m_type+": "+this.m_message;
		if(t_recurse){
			// Follows at most 10 causes of this class; the first cause of any other class ends the
			// walk with a fixed line.
			int t_depth=10;
			ThrowableObject t_current=this.m_cause;
			while(((t_current)!=null) && t_depth>0){
				if((bb_std_lang.as(c_DiddyException.class,t_current))!=null){
					t_rv=t_rv+("\nCaused by "+this.m_type+": "+bb_std_lang.as(c_DiddyException.class,t_current).m_message);
					t_current=bb_std_lang.as(c_DiddyException.class,t_current).m_cause;
					t_depth-=1;
				}else{
					t_rv=t_rv+"\nCaused by a non-Diddy exception.";
					t_current=null;
				}
			}
		}
		return t_rv;
	}
	public final c_DiddyException m_DiddyException_new(String t_message,ThrowableObject t_cause){
		this.m_message=t_message;
		this.m_cause=t_cause;
		c_ClassInfo t_ci=bb_reflection.g_GetClass2(this);
		if((t_ci)!=null){
			this.m_fullType=t_ci.p_Name();
		}else{
			this.m_fullType="diddy.exception.DiddyException";
		}
		if(this.m_fullType.indexOf(".")!=-1){
			// The short type is the text after the last dot, so a full name a.b.Foo gives Foo; a
			// name without a dot is used whole.
			this.m_type=bb_std_lang.slice(this.m_fullType,this.m_fullType.lastIndexOf(".")+1);
		}else{
			this.m_type=this.m_fullType;
		}
		return this;
	}
}
