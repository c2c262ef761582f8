/*
 * Plays the media of the passed ActionItem with an Android MediaPlayer, on a screen built in code:
 * a close text, the title, a loading spinner, a play/pause image, a seek bar and a hidden time
 * text. The player prepares asynchronously and calls MediaPreparedListener when preparation ends.
 * The static getters give that listener and the play/pause and seek listeners access to the
 * player, a single-thread scheduler, a main-thread Handler and the views. onDestroy tears these
 * down in a fixed order.
 */
package cn.ralrotra.client2022977;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionItem;
import unnamed.AppLog;
import unnamed.FinishClickListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekListener;
import unnamed.PlayPauseListener;

/**
 * Audio/video player for the media URL of the extra "ActionItem" (its sourceId): loading view until
 * the media is prepared, then play/pause, a seek bar and the time played.
 */
public class MediaPlayerActivity extends Activity {
	/**
	 * Created with the activity and released only in onDestroy; after release it must not be used.
	 */
	private MediaPlayer player = new MediaPlayer();
	/**
	 * Has one thread, so tasks scheduled on it run one at a time; it is shut down in onDestroy.
	 */
	private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	/**
	 * Bound to the looper of the thread that creates the activity, the main thread, so work posted
	 * to it may touch the views.
	 */
	private Handler handler = new Handler();
	private ProgressBar loadingView;
	private TextView titleView;
	private TextView timeView;
	private ImageView playButton;
	private SeekBar seekBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView close = new TextView(this);
		close.setText("\u5173\u95ed");
		close.setOnClickListener(new FinishClickListener(this));
		root.addView(close);
		titleView = new TextView(this);
		titleView.setText(item.title);
		root.addView(titleView);
		loadingView = new ProgressBar(this);
		root.addView(loadingView);
		playButton = new ImageView(this);
		playButton.setImageResource(R.drawable.action_pause);
		playButton.setOnClickListener(new PlayPauseListener(this));
		root.addView(playButton);
		seekBar = new SeekBar(this);
		// Range fixed at 0–1000 whatever the length of the media.
		seekBar.setMax(1000);
		seekBar.setOnSeekBarChangeListener(new MediaSeekListener(this));
		root.addView(seekBar);
		timeView = new TextView(this);
		// Kept GONE while loading; nothing in onCreate shows it.
		timeView.setVisibility(View.GONE);
		root.addView(timeView);
		setContentView(root);

		// Set before prepareAsync so the prepared callback cannot be missed.
		player.setOnPreparedListener(new MediaPreparedListener(this));
		try {
			// item must be non-null here and above (item.title); a failing setDataSource closes
			// the screen at once.
			player.setDataSource(AppLog.getPageUrl(this, item.sourceId));
			player.prepareAsync();
		} catch (IOException e) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Stops scheduled tasks first, then drops pending handler messages, and only then releases
		// the player, so no queued work reaches a released player.
		scheduler.shutdownNow();
		handler.removeCallbacksAndMessages(null);
		player.release();
		super.onDestroy();
	}

	/** Milliseconds as minutes:seconds, e.g. 65000 as "01:05". */
	public static String formatTime(int millis) {
		int seconds = millis / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	/**
	 * These static getters expose the private fields to the listener classes, which get only the
	 * activity.
	 */
	public static MediaPlayer getPlayer(MediaPlayerActivity a) {
		return a.player;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity a) {
		return a.scheduler;
	}

	public static Handler getHandler(MediaPlayerActivity a) {
		return a.handler;
	}

	public static ProgressBar getLoadingView(MediaPlayerActivity a) {
		return a.loadingView;
	}

	public static TextView getTitleView(MediaPlayerActivity a) {
		return a.titleView;
	}

	public static TextView getTimeView(MediaPlayerActivity a) {
		return a.timeView;
	}

	public static ImageView getPlayButton(MediaPlayerActivity a) {
		return a.playButton;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity a) {
		return a.seekBar;
	}
}
