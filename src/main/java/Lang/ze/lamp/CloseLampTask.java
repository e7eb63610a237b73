/*
 * Switches the flash of the camera held in Lamp off, then releases that camera.
 */
package Lang.ze.lamp;

import android.hardware.Camera;

final class CloseLampTask implements Runnable {
	@Override
	public final void run() {
		Lamp.parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
		Lamp.camera.setParameters(Lamp.parameters);
		Lamp.camera.release();
	}
}
