/*
 * Plays a registered 60-second source in MediaPlayerActivity under Robolectric's MediaPlayer
 * shadow and checks play, pause, seek and the time label. The shadow knows a source's duration
 * only from addMediaInfo, so it runs before buildActivity hands the source to the player.
 */
package cn.ralrotra.client2022977;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerActivityTest {

    @Test
    public void preparesPlaysPausesSeeksAndShowsTheTime() throws Exception {
        ActionItem item = new ActionItem();
        item.sourceId = "http://127.0.0.1:9/media/song.mp3";
        // MediaInfo(60000, 0) gives a duration of 60000 ms and no preparation delay, so prepare
        // completes once the looper idles.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(item.sourceId), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaPlayerActivity a = Robolectric.buildActivity(MediaPlayerActivity.class,
                new Intent().putExtra("ActionItem", item)).setup().get();
        // Idling runs the prepared callback, which starts playback and hides the loading view.
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer player = MediaPlayerActivity.getPlayer(a);
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(a).getVisibility());

        // The play button toggles: the first click pauses and the second resumes.
        MediaPlayerActivity.getPlayButton(a).performClick();
        assertFalse(player.isPlaying());
        MediaPlayerActivity.getPlayButton(a).performClick();
        assertTrue(player.isPlaying());

        SeekBar seekBar = MediaPlayerActivity.getSeekBar(a);
        // Half the bar's max with fromUser true seeks to half the duration, 60000 / 2 = 30000 ms,
        // checked within 100 ms.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, seekBar.getMax() / 2, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30000, player.getCurrentPosition(), 100);
        // the progress timer shows the position once a second
        TestServer.await(() -> MediaPlayerActivity.getTimeView(a).getText().toString().startsWith("00:30"));
        // Position and duration are shown as mm:ss, so 30000 ms and 60000 ms read 00:30 and 01:00.
        assertEquals("00:30 / 01:00", MediaPlayerActivity.getTimeView(a).getText().toString());
    }
}
