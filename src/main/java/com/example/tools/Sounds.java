/*
 * Plays looping background music through a MediaPlayer and short effects through a SoundPool. The
 * on/off flags for each are persisted with File under "BMC" and "voice". Other code sets the
 * static BackMusic, Voice, B_State and V_State, and each Update() call applies them. The
 * constructor needs Init first for the flags, and initSoundEffect before loadSoundEffect so that
 * the pool and the map exist.
 */
package com.example.tools;

import android.annotation.SuppressLint;
import android.app.Service;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import com.example.snxxk.huawei.MC;
import com.example.snxxk.huawei.R;

import java.lang.reflect.Field;
import java.util.HashMap;

public class Sounds {
	AudioManager mgr;

	private int LastBackMusic;

	public static int BackMusic = 0;

	public static int Voice = 0;

	private boolean BMC_State;

	private boolean LastV_State;

	SoundPool sp;

	HashMap<Integer, Integer> soundPoolMap;

	float streamVolume;

	MediaPlayer mp;

	public static boolean B_State;

	public static boolean V_State;

	public Sounds(int bMusic) {
		BackMusic = bMusic;
		Init();
		if (BackMusic != 0)
			PlayBackMusic(BackMusic, true);
		initSoundEffect();
		loadSoundEffect();
	}

	private void Init() {
		// A missing flag file reads as 0, so music and effects default to on; a stored -1 reads
		// back as 255 and turns them off.
		if (File.read(1, "BMC") == 0)
			B_State = true;
		else
			B_State = false;
		if (File.read(1, "voice") == 0)
			V_State = true;
		else
			V_State = false;
		BMC_State = false;
		LastV_State = V_State;
		mgr = (AudioManager) MC.Context
				.getSystemService(Service.AUDIO_SERVICE);
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	private void loadSoundEffect() {
		Field[] fields = R.raw.class.getFields();
		try {
			for (Field field : fields) {
				// Each raw resource whose name lacks "b_" is loaded as an effect, keyed by its
				// resource id; the first failing field stops the remaining loads.
				if (field.getName().indexOf("b_") == -1) {
					int resId = field.getInt(R.raw.class);
					soundPoolMap.put(resId,
							sp.load(MC.Context, resId, resId));
				}
			}
		} catch (Exception e) {
			Log.e("load", "loadSoundEffect: error state");
		}
	}

	public void Update() {
		BackMusicState();
		// Voice is a one-shot request that is cleared on each Update, so it is dropped when
		// effects are off.
		if (Voice != 0) {
			if (V_State)
				playSoundEffect(Voice, 0);
			Voice = 0;
		}
		if (LastV_State != V_State) {
			LastV_State = V_State;
			if (V_State)
				File.write(0, "voice");
			else
				File.write(-1, "voice");
		}
	}

	private void PlayBackMusic(int music, boolean isLoop) {
		if (mp != null)
			mp.release();
		mp = MediaPlayer.create(MC.Context, music);
		mp.setLooping(isLoop);
		// Recording the track keeps BackMusicState from reloading it; the new player is left
		// unstarted.
		LastBackMusic = BackMusic;
	}

	private void BackMusicState() {
		if (B_State) {
			if (BackMusic != LastBackMusic) {
				if (mp != null && mp.isPlaying())
					mp.pause();
				PlayBackMusic(BackMusic, true);
				mp.seekTo(0);
				mp.start();
			}
			// BMC_State starts false, so the first Update with music on starts playback and saves
			// the flag.
			if (!BMC_State) {
				// Built with track 0 there is no player until BackMusic names a track.
				if (mp != null) {
					mp.seekTo(0);
					mp.start();
				}
				File.write(0, "BMC");
				BMC_State = true;
			}
		} else {
			if (BMC_State) {
				if (mp != null && mp.isPlaying())
					mp.pause();
				BMC_State = false;
				File.write(-1, "BMC");
			}
		}
	}

	@SuppressLint("UseSparseArrays")
	private void initSoundEffect() {
		sp = new SoundPool(30, AudioManager.STREAM_SYSTEM, 5);
		soundPoolMap = new HashMap<Integer, Integer>();
	}

	private void playSoundEffect(int sound, int loop) {
		mgr = (AudioManager) MC.Context
				.getSystemService(Service.AUDIO_SERVICE);
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Volume is the music stream volume divided by 20, so 10 gives 0.5 per side; sound must be
		// a resource id that loadSoundEffect put in the map.
		sp.play(soundPoolMap.get(sound), streamVolume / 20, streamVolume / 20,
				1, loop, 1f);
	}

	public void Pause() {
		// Pause and Resume only act while music is on, so they leave a player that the settings
		// switched off alone.
		if (BMC_State)
			if (mp != null && mp.isPlaying())
				mp.pause();
	}

	public void Resume() {
		if (BMC_State && mp != null)
			mp.start();
	}
}
