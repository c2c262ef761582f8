/*
 * Reacts to one shake of a CShakeView. If the view is not busy and no result panel is showing, it
 * starts a new shake; if a result panel is showing, it animates the current result out and closes
 * it. In both cases it hides the hint and plays the shake sound. A busy view ignores the shake
 * entirely.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import cn.ralrotra.client2022977.view.CShakeView;

public class ShakeFeedback
{
	// Fields:

	public final CShakeView view;

	// Constructors:

	public ShakeFeedback(CShakeView view)
	{
		super();
		this.view = view;
	}

	// Methods:

	public void handleShake()
	{
		if (! CShakeView.isBusy(this.view))
		{
			// A GONE result panel means no result is on screen.
			if (CShakeView.getResultPanel(this.view).getVisibility() == View.GONE)
			{
				this.view.startShake();
			}
			else
			{
				// Types 11, 12, 18 and 19 each choose which result view plays the exit animation;
				// any other type closes the result with no animation.
				switch (CShakeView.getShakeType(this.view))
				{
				case 11:
					CShakeView.getFirstResultView(this.view).startAnimation(CShakeView.getExitAnimation(this.view));
					break;
				case 12:
					CShakeView.getSecondResultView(this.view).startAnimation(CShakeView.getExitAnimation(this.view));
					break;
				case 18:
					CShakeView.getThirdResultView(this.view).startAnimation(CShakeView.getExitAnimation(this.view));
					break;
				case 19:
					CShakeView.getFourthResultView(this.view).startAnimation(CShakeView.getExitAnimation(this.view));
					break;
				}
				this.view.closeResult();
			}
			CShakeView.getHintView(this.view).setVisibility(View.INVISIBLE);
			// play the shake sound at the current media volume
			SoundPlayer player = CShakeView.getSoundPlayer(this.view);
			// The volume is the music stream's current level over its maximum, worked out in
			// float: level 6 of 15 gives 0.4 on both channels.
			float volume = (float) player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
					/ player.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// Plays the sound stored under key 1 once (loop 0), at priority 1 and normal rate.
			player.soundPool.play(player.soundIds.get(1), volume, volume, 1, 0, 1.0F);
		}
	}
};
