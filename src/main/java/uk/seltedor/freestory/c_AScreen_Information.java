/*
 * Stores the menu message body and maps the background constant to InformationType: captain info
 * gives 1, swerve 2, control 3, pitch pack 4, and any other background gives 0.
 */
package uk.seltedor.freestory;

class c_AScreen_Information
{
	public static int m_SetMessage(String t_msg,String t_bg)
	{
		c_TweakValueString.m_Set("Menu","MessageBody",t_msg);
		int t_type=0;
		String t_background=t_bg;
		if(t_background.compareTo(c_TScreen_Information.m_CBG_CAPTAIN_INFO)==0){
			t_type=1;
		}else{
			if(t_background.compareTo(c_TScreen_Information.m_CBG_SWERVE_INFO)==0){
				t_type=2;
			}else{
				if(t_background.compareTo(c_TScreen_Information.m_CBG_CONTROL_INFO)==0){
					t_type=3;
				}else{
					if(t_background.compareTo(c_TScreen_Information.m_CBG_PITCHPACK_INFO)==0){
						t_type=4;
					}
				}
			}
		}
		c_TweakValueFloat.m_Set("Menu","InformationType",t_type);
		return 0;
	}
}
