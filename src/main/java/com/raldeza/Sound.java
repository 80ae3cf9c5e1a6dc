package com.raldeza;

import com.example.snxxk.huawei.Base;
import com.example.tools.Sounds;

public class Sound extends Base{
	public boolean music_kaiguan = true;
	public boolean sound_kaiguan = true;
	
	//更新
	public void upDate(){
		// Copies the music and sound switches into Sounds.B_State and Sounds.V_State on every update.
		if(music_kaiguan){
			Sounds.B_State = true;
		}else{
			Sounds.B_State = false;
		}
		Sounds.V_State = sound_kaiguan;
		
	}
}
