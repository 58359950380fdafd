package uk.seltedor.freestory;

/**
 * Fixture patterns that bb_data_fixture.g_ReadData reads two team numbers at a time.
 * m_TeamFixN is a home-and-away round robin for N teams: for an odd N, team 0 is the bye. It
 * ends with -1,-1. m_TeamCupFixN pairs the seeds of a knockout draw, 1 v N first.
 */
class c_TFixData{
	static int[] m_TeamFix2;
	static int[] m_TeamFix3;
	static int[] m_TeamFix4;
	static int[] m_TeamFix5;
	static int[] m_TeamFix6;
	static int[] m_TeamFix7;
	static int[] m_TeamFix8;
	static int[] m_TeamFix9;
	static int[] m_TeamFix10;
	static int[] m_TeamFix11;
	static int[] m_TeamFix12;
	static int[] m_TeamFix13;
	static int[] m_TeamFix14;
	static int[] m_TeamFix15;
	static int[] m_TeamFix16;
	static int[] m_TeamFix17;
	static int[] m_TeamFix18;
	static int[] m_TeamFix19;
	static int[] m_TeamFix20;
	static int[] m_TeamFix21;
	static int[] m_TeamFix22;
	static int[] m_TeamFix23;
	static int[] m_TeamFix24;
	static int[] m_TeamFix25;
	static int[] m_TeamFix26;
	static int[] m_TeamFix30;
	static int[] m_TeamCupFix2;
	static int[] m_TeamCupFix4;
	static int[] m_TeamCupFix8;
	static int[] m_TeamCupFix16;
	static int[] m_TeamCupFix32;
	/**
	 * Round n teams by the circle method: team m stays put and the others turn round it. The
	 * second half repeats the first with home and away swapped.
	 */
	static int[] m_League(int t_n){
		int t_m=t_n+t_n%2;
		int t_rounds=t_m-1;
		int[] t_fix=new int[t_rounds*t_m*2+2];
		int t_half=t_rounds*t_m;
		int t_at=0;
		for(int t_k=0;t_k<t_rounds;t_k=t_k+1){
			for(int t_i=0;t_i<t_m/2;t_i=t_i+1){
				int t_home=(t_k+t_i)%t_rounds+1;
				int t_away=(t_k-t_i+t_rounds)%t_rounds+1;
				if(t_i==0){
					t_away=t_m;
					if(t_k%2==1){
						t_away=t_home;
						t_home=t_m;
					}
				}
				if(t_home>t_n){
					t_home=0;
				}
				if(t_away>t_n){
					t_away=0;
				}
				t_fix[t_at]=t_home;
				t_fix[t_at+1]=t_away;
				t_fix[t_half+t_at]=t_away;
				t_fix[t_half+t_at+1]=t_home;
				t_at+=2;
			}
		}
		t_fix[t_half*2]=-1;
		t_fix[t_half*2+1]=-1;
		return t_fix;
	}
	/**
	 * Seeds of an n-team draw, each tie's two seeds adding up to n+1: 1,4,2,3 for 4 teams.
	 */
	static int[] m_Cup(int t_n){
		int[] t_seeds=new int[]{1,2};
		while(bb_std_lang.length(t_seeds)<t_n){
			int t_size=bb_std_lang.length(t_seeds)*2;
			int[] t_next=new int[t_size];
			for(int t_i=0;t_i<bb_std_lang.length(t_seeds);t_i=t_i+1){
				t_next[t_i*2]=t_seeds[t_i];
				t_next[t_i*2+1]=t_size+1-t_seeds[t_i];
			}
			t_seeds=t_next;
		}
		return t_seeds;
	}
	public static int m_SetUp(){
		m_TeamFix2=m_League(2);
		m_TeamFix3=m_League(3);
		m_TeamFix4=m_League(4);
		m_TeamFix5=m_League(5);
		m_TeamFix6=m_League(6);
		m_TeamFix7=m_League(7);
		m_TeamFix8=m_League(8);
		m_TeamFix9=m_League(9);
		m_TeamFix10=m_League(10);
		m_TeamFix11=m_League(11);
		m_TeamFix12=m_League(12);
		m_TeamFix13=m_League(13);
		m_TeamFix14=m_League(14);
		m_TeamFix15=m_League(15);
		m_TeamFix16=m_League(16);
		m_TeamFix17=m_League(17);
		m_TeamFix18=m_League(18);
		m_TeamFix19=m_League(19);
		m_TeamFix20=m_League(20);
		m_TeamFix21=m_League(21);
		m_TeamFix22=m_League(22);
		m_TeamFix23=m_League(23);
		m_TeamFix24=m_League(24);
		m_TeamFix25=m_League(25);
		m_TeamFix26=m_League(26);
		m_TeamFix30=m_League(30);
		m_TeamCupFix2=m_Cup(2);
		m_TeamCupFix4=m_Cup(4);
		m_TeamCupFix8=m_Cup(8);
		m_TeamCupFix16=m_Cup(16);
		m_TeamCupFix32=m_Cup(32);
		return 0;
	}
	public static int m_ClearAll(){
		m_TeamFix2=bb_std_lang.emptyIntArray;
		m_TeamFix3=bb_std_lang.emptyIntArray;
		m_TeamFix4=bb_std_lang.emptyIntArray;
		m_TeamFix5=bb_std_lang.emptyIntArray;
		m_TeamFix6=bb_std_lang.emptyIntArray;
		m_TeamFix7=bb_std_lang.emptyIntArray;
		m_TeamFix8=bb_std_lang.emptyIntArray;
		m_TeamFix9=bb_std_lang.emptyIntArray;
		m_TeamFix10=bb_std_lang.emptyIntArray;
		m_TeamFix11=bb_std_lang.emptyIntArray;
		m_TeamFix12=bb_std_lang.emptyIntArray;
		m_TeamFix13=bb_std_lang.emptyIntArray;
		m_TeamFix14=bb_std_lang.emptyIntArray;
		m_TeamFix15=bb_std_lang.emptyIntArray;
		m_TeamFix16=bb_std_lang.emptyIntArray;
		m_TeamFix17=bb_std_lang.emptyIntArray;
		m_TeamFix18=bb_std_lang.emptyIntArray;
		m_TeamFix19=bb_std_lang.emptyIntArray;
		m_TeamFix20=bb_std_lang.emptyIntArray;
		m_TeamFix21=bb_std_lang.emptyIntArray;
		m_TeamFix22=bb_std_lang.emptyIntArray;
		m_TeamFix23=bb_std_lang.emptyIntArray;
		m_TeamFix24=bb_std_lang.emptyIntArray;
		m_TeamFix25=bb_std_lang.emptyIntArray;
		m_TeamFix26=bb_std_lang.emptyIntArray;
		m_TeamFix30=bb_std_lang.emptyIntArray;
		m_TeamCupFix2=bb_std_lang.emptyIntArray;
		m_TeamCupFix4=bb_std_lang.emptyIntArray;
		m_TeamCupFix8=bb_std_lang.emptyIntArray;
		m_TeamCupFix16=bb_std_lang.emptyIntArray;
		m_TeamCupFix32=bb_std_lang.emptyIntArray;
		return 0;
	}
}
