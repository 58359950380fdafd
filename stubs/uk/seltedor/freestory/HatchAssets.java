// Stand-in for the Hatch SDK's asset service and its DLC server, which cannot be had here. The
// "server" is a folder on this machine: m_server, the setting that points the code at it (by
// default the folder dlc/ of the game's own assets). AssetsLoad queues the named files; each
// update copies one of them from the server into the download folder m_target (the app's
// assets_service/ folder, where the game reads them). The load ends in state 2 (success) when all
// are copied, or 3 (failure) at the first that the server lacks; that state is handed out once,
// then the service is idle (0) again. No outside address is called.
package uk.seltedor.freestory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class HatchAssets{
	static String m_server="monkey://data/dlc/";
	static String m_target="monkey://internal/assets_service/";
	static String[] m_files=new String[0];
	static int m_done=0;
	static int m_state=0;
	static void m_Load(String[] t_files){
		m_files=t_files;
		m_done=0;
		m_state=1;
	}
	static float m_Progress(){
		return m_files.length==0 ? 1.0f : (float)m_done/m_files.length;
	}
	static int m_TakeState(){
		int t_state=m_state;
		if(t_state>1){
			m_state=0;
		}
		return t_state;
	}
	static void m_Update(){
		if(m_state!=1){
			return;
		}
		if(m_done<m_files.length){
			if(!m_Copy(m_files[m_done])){
				m_state=3;
				return;
			}
			m_done+=1;
		}
		if(m_done==m_files.length){
			m_state=2;
		}
	}
	static boolean m_Copy(String t_name){
		byte[] t_data=BBAndroidGame.AndroidGame().LoadData(m_server+t_name);
		if(t_data==null){
			return false;
		}
		File t_file=new File(BBAndroidGame.AndroidGame().PathToFilePath(m_target+t_name));
		t_file.getParentFile().mkdirs();
		try{
			FileOutputStream t_out=new FileOutputStream(t_file);
			t_out.write(t_data);
			t_out.close();
			return true;
		}catch(IOException ex){
			return false;
		}
	}
}
