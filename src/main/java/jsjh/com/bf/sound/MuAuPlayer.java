/*
 * Plays looping background music through a MediaPlayer and short effects through a SoundPool, both
 * held by the shared instance muaup. loadMAData must run first, because every start, stop and
 * pause call does nothing until muauStatus is LOAD. disMAData releases both players and returns
 * the state to DIS. Effects are keyed by MUAU.AU_0 to AU_5, which soundIds maps to load ids and
 * streamIds maps to the latest stream ids.
 */
package jsjh.com.bf.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.renraro.jiangsijinghun.BFFAActivity;
import com.renraro.jiangsijinghun.R;
import com.solsavia.debug.DebugCode2;
import com.solsavia.debug.DebugCode5;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MuAuPlayer {
    public static MuAuPlayer muaup = new MuAuPlayer();

    public final String LOGKEY = "MuAuPlayer";

    SoundPool soundPool;
    HashMap<Integer, Integer> soundIds;
    // The stream id that play last gave each sound; pause and stop take these, not load ids.
    Map<Integer, Integer> streamIds = new ConcurrentHashMap<Integer, Integer>();

    MediaPlayer musicPlayer;

    private int muauStatus = MUAU.DIS;

    public MuAuPlayer() {
        // Each new instance replaces muaup, so the one built last becomes the shared one.
        muaup = this;
    }

    public void mupStart() {
        DebugCode5.logic2();
        DebugCode2.logic2();
        DebugCode5.logic2();
        DebugCode2.logic2();
        if (this.muauStatus == MUAU.LOAD && musicPlayer != null
                && !musicPlayer.isPlaying()) {
            musicPlayer.start();
        }
    }

    public void mupStop() {
        if (this.muauStatus == MUAU.LOAD) {
            if (musicPlayer != null && musicPlayer.isPlaying()) {
                // Paused and rewound, not stopped: a stopped player needs prepare before start.
                musicPlayer.pause();
                musicPlayer.seekTo(0);
            }
        }
    }

    /**
     * Volume is the music stream's current level over its maximum; for example, 6 of 15 gives 0.4
     * on both channels, played once at normal rate. A new play of the same index overwrites its
     * stream id, so aupStop reaches only the latest. An index with no loaded sound throws
     * NullPointerException when the null lookup is unboxed.
     */
    public void aupStart(int audioIndex) {
        if (this.muauStatus == MUAU.LOAD) {
            if (soundPool != null) {
                AudioManager am = (AudioManager) BFFAActivity.bffa.getSystemService(Context.AUDIO_SERVICE);
                float volumnCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                float audioMaxVolum = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                float volumnRatio = volumnCurrent / audioMaxVolum;
                streamIds.put(audioIndex, soundPool.play(this.soundIds.get(audioIndex), volumnRatio,
                        volumnRatio, 1, 0, 1.0f));
            }
        }
    }

    public void aupStop(int audioIndex) {
        if (this.muauStatus == MUAU.LOAD) {
            if (soundPool != null) {
                // An index that was never played falls back to stream id 0.
                soundPool.pause(streamIds.getOrDefault(audioIndex, 0));
            }
        }
    }

    public void aupStopAll() {
        DebugCode5.logic2();
        DebugCode2.logic2();
        if (this.muauStatus == MUAU.LOAD) {
            // Entries stay in streamIds after stopping; only disMAData clears them.
            for (Map.Entry<Integer, Integer> set : streamIds.entrySet()) {
                soundPool.stop(set.getValue());
            }
        }
    }

    public void loadMAData() {
        if (this.muauStatus == MUAU.DIS) {
            musicPlayer = MediaPlayer.create(BFFAActivity.bffa, R.raw.mu0);
            musicPlayer.setLooping(true);
            // At most six streams play together, and each effect loads with priority 1 into
            // soundIds under its MUAU key.
            soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 10);
            soundIds = new HashMap<Integer, Integer>();
            soundIds.put(MUAU.AU_0, soundPool.load(BFFAActivity.bffa, R.raw.au0,
                    1));
            soundIds.put(MUAU.AU_1, soundPool.load(BFFAActivity.bffa, R.raw.au1,
                    1));
            soundIds.put(MUAU.AU_2, soundPool.load(BFFAActivity.bffa, R.raw.au2,
                    1));
            soundIds.put(MUAU.AU_3, soundPool.load(BFFAActivity.bffa, R.raw.au3,
                    1));
            soundIds.put(MUAU.AU_4, soundPool.load(BFFAActivity.bffa, R.raw.au4,
                    1));
            soundIds.put(MUAU.AU_5, soundPool.load(BFFAActivity.bffa, R.raw.au5,
                    1));
            this.muauStatus = MUAU.LOAD;
        }
    }

    public void disMAData() {
        DebugCode5.logic2();
        DebugCode2.logic2();
        // Stops playback and releases the players; afterwards loadMAData may load again.
        if (this.muauStatus == MUAU.LOAD) {
            mupStop();
            aupStopAll();
            musicPlayer.release();
            musicPlayer = null;
            soundPool.release();
            soundPool = null;
            soundIds.clear();
            // Stream ids from the released pool mean nothing to a new pool, so they are cleared as
            // well.
            streamIds.clear();
            soundIds = null;
            this.muauStatus = MUAU.DIS;
        }
    }
}
