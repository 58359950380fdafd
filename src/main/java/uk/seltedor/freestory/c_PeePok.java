/*
 * Keeps a cursor m_pos into a loaded buffer; each read starts at the cursor and moves it past the
 * bytes it used, so reads must follow the file layout.
 */
package uk.seltedor.freestory;

/**
 * Reads a binary data file front to back. Numbers are little endian; a string or an array read
 * with no count is prefixed by its length as an int, and a string's bytes are utf8.
 */
class c_PeePok{
	c_DataBuffer m_db=null;
	int m_pos=0;
	public final c_PeePok m_PeePok_new(String t_path){
		m_db=c_DataBuffer.m_Load(t_path);
		m_pos=0;
		return this;
	}
	public final boolean p_Done(){
		return m_pos>=m_db.Length();
	}
	public final int p_PeekInt(){
		int t_v=m_db.PeekInt(m_pos);
		m_pos+=4;
		return t_v;
	}
	public final float p_PeekFloat(){
		float t_v=m_db.PeekFloat(m_pos);
		m_pos+=4;
		return t_v;
	}
	public final int p_PeekShort(){
		// Builds a signed 16-bit value: the low byte is masked, the high byte is shifted up, and
		// the short cast sign-extends, so bytes FF 7F give 32767 and bytes 00 80 give -32768.
		int t_v=(short)((m_db.PeekByte(m_pos)&255)|(m_db.PeekByte(m_pos+1)<<8));
		m_pos+=2;
		return t_v;
	}
	public final String p_PeekString(){
		int t_n=p_PeekInt();
		// The prefix counts bytes, not characters, so the cursor moves by that many bytes even
		// when the text holds multi-byte utf8.
		String t_s=m_db.p_PeekString(m_pos,t_n,"utf8");
		m_pos+=t_n;
		return t_s;
	}
	public final int[] p_PeekIntArray(int t_n){
		// Passing zero makes the method read the count from the stream first.
		if(t_n==0){
			t_n=p_PeekInt();
		}
		int[] t_a=new int[t_n];
		for(int t_i=0;t_i<t_n;t_i++){
			t_a[t_i]=p_PeekInt();
		}
		return t_a;
	}
	public final int[] p_PeekShortArray(int t_n){
		if(t_n==0){
			t_n=p_PeekInt();
		}
		int[] t_a=new int[t_n];
		for(int t_i=0;t_i<t_n;t_i++){
			t_a[t_i]=p_PeekShort();
		}
		return t_a;
	}
	public final float[] p_PeekFloatArray(int t_n){
		if(t_n==0){
			t_n=p_PeekInt();
		}
		float[] t_a=new float[t_n];
		for(int t_i=0;t_i<t_n;t_i++){
			t_a[t_i]=p_PeekFloat();
		}
		return t_a;
	}
	public final c_Vec3 p_PeekVec3(){
		float t_x=p_PeekFloat();
		float t_y=p_PeekFloat();
		return new c_Vec3().m_Vec3_new2(t_x,t_y,p_PeekFloat());
	}
	public final c_Mat4 p_PeekMat43(){
		// The twelve floats fill i, j, k and then t, three each, while any other fields keep what
		// m_Mat4_new gave them.
		c_Mat4 t_m=new c_Mat4().m_Mat4_new();
		t_m.m_ix=p_PeekFloat();
		t_m.m_iy=p_PeekFloat();
		t_m.m_iz=p_PeekFloat();
		t_m.m_jx=p_PeekFloat();
		t_m.m_jy=p_PeekFloat();
		t_m.m_jz=p_PeekFloat();
		t_m.m_kx=p_PeekFloat();
		t_m.m_ky=p_PeekFloat();
		t_m.m_kz=p_PeekFloat();
		t_m.m_tx=p_PeekFloat();
		t_m.m_ty=p_PeekFloat();
		t_m.m_tz=p_PeekFloat();
		return t_m;
	}
}
