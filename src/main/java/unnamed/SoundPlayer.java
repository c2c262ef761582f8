package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

import cn.ralrotra.client2022977.R;

/**
 * The shake page's sound: one sound, loaded under key 1, played at the media volume.
 */
public final class SoundPlayer {
    public AudioManager audioManager;
    public SoundPool soundPool;
    public HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();

    public SoundPlayer(Context context) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        this.soundIds.put(1, this.soundPool.load(context, R.raw.shake, 1));
    }
}
