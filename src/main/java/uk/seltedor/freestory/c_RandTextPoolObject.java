/*
 * Pool entry that carries a text string alongside the inherited id and sort number; the second
 * constructor leaves the id at zero and the text empty.
 */
package uk.seltedor.freestory;

class c_RandTextPoolObject extends c_RandPoolObject{
	String m_text="";
	public final c_RandTextPoolObject m_RandTextPoolObject_new(int t__id,String t__text){
		super.m_RandPoolObject_new();
		this.m_id=t__id;
		this.m_text=t__text;
		return this;
	}
	public final c_RandTextPoolObject m_RandTextPoolObject_new2(){
		super.m_RandPoolObject_new();
		return this;
	}
}
