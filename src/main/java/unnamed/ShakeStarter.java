/*
 * Starts the shake detector that CShakeView returns for the stored view when startShake is called.
 */
package unnamed;

import cn.ralrotra.client2022977.view.CShakeView;

public class ShakeStarter {

	public final CShakeView shakeView;
	
	public ShakeStarter(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	public void startShake() {
		CShakeView.getShakeDetector(this.shakeView).start();
	}

}
