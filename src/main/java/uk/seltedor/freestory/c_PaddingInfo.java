package uk.seltedor.freestory;

/**
 * Holds five padding values, all zero until they are set.
 */
class c_PaddingInfo{
	public c_PaddingInfo(){
	}
	float left=0.0f;
	float right=0.0f;
	float top=0.0f;
	float middle=0.0f;
	float bottom=0.0f;
	public final c_PaddingInfo init(){
		return this;
	}
}
