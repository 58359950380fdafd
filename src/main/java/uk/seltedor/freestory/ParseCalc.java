package uk.seltedor.freestory;

class ParseCalc implements BufferParsable{
	
	public final ParseCalc init(){

		return this;
	}
	@Override
	public final int parse(String word){
		// Character 2 of the expanded line picks the variable. The expression starts at index 4.
		ParseBuffer.expandLine(false);
		int[] buff = ParseBuffer.activeBuff;
		c_MathUtils.m_SimpleVars[buff[2]]=c_MathUtils.m_EvalFloat(buff,4,ParseBuffer.endParse);
		ParseBuffer.nextLine();
		return 0;
	}
}
