// Stand-in for Google Play billing's result (part of the billing helper, which cannot be had here):
// a response code, 0 for success, and a message.
package uk.seltedor.freestory;

class IabResult{
	int m_response;
	String m_message;
	IabResult(int response,String message){
		m_response=response;
		m_message=message;
	}
	boolean isSuccess(){
		return m_response==0;
	}
	boolean isFailure(){
		return !isSuccess();
	}
	String getMessage(){
		return m_message;
	}
	@Override
	public String toString(){
		return "IabResult: "+m_message+" (response "+m_response+")";
	}
}
