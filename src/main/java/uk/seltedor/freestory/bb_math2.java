/*
 * Integer and float overloads of absolute value, clamp, max, min and sign, each built from plain
 * comparisons with no library calls.
 */
package uk.seltedor.freestory;

class bb_math2{
	static public int g_Abs(int x){
		// Integer.MIN_VALUE comes back unchanged, because negating it overflows.
		if(x<0){
			return -x;
		}
		return x;
	}
	
	static public float g_Abs2(float x){
		if(x>=0.0f){
			return x;
		}
		return -x;
	}

	static public int g_Clamp(int n,int min,int max){
		// Bounds are not checked against each other; with min=5 and max=2, n=3 returns 2 and n=1
		// returns 5.
		if(n<min){
			return min;
		}
		if(n>max){
			return max;
		}
		return n;
	}
	
	static public float g_Clamp2(float n,float min,float max){
		if(n<min){
			return min;
		}
		if(n>max){
			return max;
		}
		return n;
	}

	static public int g_Max(int x,int y){
		if(x>y){
			return x;
		}
		return y;
	}
	
	static public float g_Max2(float x,float y){
		// A NaN in either argument makes the test false, so y is returned.
		if(x>y){
			return x;
		}
		return y;
	}

	static public int g_Min(int x,int y){
		if(x<y){
			return x;
		}
		return y;
	}
	
	static public float g_Min2(float x,float y){
		if(x<y){
			return x;
		}
		return y;
	}

	static public int g_Sgn(int x){
		if(x<0){
			return -1;
		}else if(x>0){
			return 1;
		}
		return 0;
	}
	
	static public float g_Sgn2(float x){
		if(x<0.0f){
			return -1.0f;
		}else if(x>0.0f){
			return 1.0f;
		}
		return 0.0f;
	}
}
