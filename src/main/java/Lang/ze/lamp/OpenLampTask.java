/*
 * Opens the camera, stores it and its parameters in Lamp's shared fields, then switches the flash
 * to torch mode.
 */
package Lang.ze.lamp;

import android.hardware.Camera;

final class OpenLampTask implements Runnable {
	@Override
	public final void run() {
		Lamp.camera = Camera.open();
		Lamp.parameters = Lamp.camera.getParameters();
		Lamp.parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
		Lamp.camera.setParameters(Lamp.parameters);
	}
}
