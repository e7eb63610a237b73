/*
 * Keeps the torch's shared state in static fields (the open camera, its parameters and the on
 * flag), which OpenLampTask, CloseLampTask and TwinkleLamp also read and write. openLamp and
 * closeLamp must be called in turn. Each checks both Lamp.lamp and TwinkleLamp.twinkleLamp, and
 * logs and then throws a RuntimeException when that order is broken.
 */
package Lang.ze.lamp;

import Lang.ze.Langze;

import android.hardware.Camera;

public class Lamp {
	public static boolean lamp = false;
	public static Camera camera = null;
	public static Camera.Parameters parameters = null;

	private Lamp() {

	}

	public static void closeLamp() {
		if (!lamp) {
			Langze.log("Lamp closeLamp Exception: Lamp Close ing..");
			throw new RuntimeException(
					"Lamp closeLamp Exception: Lamp Close ing..");
		}
		// closeLamp also needs TwinkleLamp.twinkleLamp to be true, which holds after openLamp
		// because openLamp raises both flags together.
		if (!TwinkleLamp.twinkleLamp) {
			Langze.log("Lamp openTwinkleLamp Exception: Lamp Twinkle ing..");
			throw new RuntimeException(
					"Lamp openTwinkleLamp Exception: Lamp Twinkle ing..");
		}
		lamp = false;
		TwinkleLamp.twinkleLamp =false;
		parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
		camera.setParameters(parameters);
		camera.release();

	}

	public static void openLamp() {
		if (lamp) {
			Langze.log("Lamp openLamp Exception: Lamp Open ing..");
			throw new RuntimeException(
					"Lamp openLamp Exception: Lamp Open ing..");
		}
		if (TwinkleLamp.twinkleLamp) {
			Langze.log("Lamp openTwinkleLamp Exception: Lamp Twinkle ing..");
			throw new RuntimeException(
					"Lamp openTwinkleLamp Exception: Lamp Twinkle ing..");
		}
		// The flags go up only once the camera is open, so a busy camera leaves the lamp closed.
		camera = Camera.open();
		lamp = true;
		TwinkleLamp.twinkleLamp =true;
		parameters = camera.getParameters();
		parameters
				.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
		camera.setParameters(parameters);
	}
}
