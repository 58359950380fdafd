/*
 * The base for named skeleton attachments: the checked constructor rejects an empty name, and
 * p_StateRequirements does nothing unless a subclass overrides it.
 */
package uk.seltedor.freestory;

abstract class c_SpineAttachment{
	int m_Type=0;
	String m_Name="";
	public final c_SpineAttachment m_SpineAttachment_new(String name_){
		if(name_.length()==0){
			throw new c_SpineArgumentNullException().m_SpineArgumentNullException_new("name cannot be empty.");
		}
		m_Name=name_;
		return this;
	}
	public final c_SpineAttachment m_SpineAttachment_new2(){
		return this;
	}
	public void p_StateRequirements(int[] reqs){
	}
	
}
