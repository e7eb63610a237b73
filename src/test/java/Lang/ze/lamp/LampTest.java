/*
 * Robolectric tests for the static torch helpers Lamp and TwinkleLamp. Both work through Lamp's
 * static camera and parameters fields, and each refuses to open while either one is on. torchOn
 * reads the flash mode from Lamp.parameters. waitForCameras polls Lamp.camera to see blinking
 * happen, counting each distinct Camera object found with the torch mode set.
 */
package Lang.ze.lamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class LampTest {

	/** A camera that another app holds. */
	@Implements(Camera.class)
	public static class BusyCamera extends ShadowCamera {
		/**
		 * Replacing Camera.open with a version that always throws makes every open fail, as if the
		 * camera were in use.
		 */
		@Implementation
		protected static Camera open() {
			throw new RuntimeException("Fail to connect to camera service");
		}
	}

	private static boolean torchOn() {
		// Reads the flash mode held in Lamp.parameters, so callers must first make sure parameters
		// is not null.
		return Camera.Parameters.FLASH_MODE_TORCH.equals(Lamp.parameters.getFlashMode());
	}

	/** Waits until the twinkling lamp has switched on with as many cameras, other than before, as given. */
	private static void waitForCameras(Camera before, int count) throws InterruptedException {
		Set<Camera> opened = new HashSet<Camera>();
		long end = System.currentTimeMillis() + 5000;
		// Polls every millisecond for up to 5 seconds, collecting each distinct camera seen with
		// the torch on and skipping before, the camera left over from the previous session.
		while (opened.size() < count && System.currentTimeMillis() < end) {
			Camera camera = Lamp.camera;
			if (camera != before && Lamp.parameters != null && torchOn()) {
				opened.add(camera);
			}
			Thread.sleep(1);
		}
		assertEquals(count, opened.size());
	}

	@Test
	public void lampTurnsTheTorchOnAndOffAndRefusesARepeat() {
		Lamp.openLamp();
		assertTrue(torchOn());
		// While the steady lamp is on, opening it again or starting the twinkle lamp both throw.
		assertThrows(RuntimeException.class, Lamp::openLamp);
		assertThrows(RuntimeException.class, () -> TwinkleLamp.openTwinkleLamp(100L));
		Lamp.closeLamp();
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, Lamp.parameters.getFlashMode());
		// closeLamp sets the flash mode to off and releases the camera; after that, a further
		// close of either lamp throws.
		assertTrue(shadowOf(Lamp.camera).isReleased());
		assertThrows(RuntimeException.class, Lamp::closeLamp);
		assertThrows(RuntimeException.class, TwinkleLamp::closeTwinkleLamp);
	}

	@Test
	@Config(shadows = BusyCamera.class)
	public void aBusyCameraLeavesTheLampClosed() {
		assertThrows(RuntimeException.class, Lamp::openLamp);
		// A failed open must leave both on-flags false, so a later open is not refused.
		assertFalse(Lamp.lamp || TwinkleLamp.twinkleLamp);
	}

	@Test
	public void twinkleKeepsBlinkingUntilClosedAndLeavesTheSteadyLampUsable() throws InterruptedException {
		TwinkleLamp.openTwinkleLamp(20L);
		assertThrows(RuntimeException.class, Lamp::openLamp);
		assertThrows(RuntimeException.class, () -> TwinkleLamp.openTwinkleLamp(100L));
		// Three distinct torch-on cameras at a 20 ms interval show that the lamp keeps reopening
		// the camera until it is closed.
		waitForCameras(null, 3);
		TwinkleLamp.closeTwinkleLamp();
		// Closed while the torch is on, it still goes off.
		Camera before = Lamp.camera;
		// A 60-second interval keeps the torch lit, so the close below lands while it is on;
		// before excludes the camera from the previous run.
		TwinkleLamp.openTwinkleLamp(60000L);
		waitForCameras(before, 1);
		TwinkleLamp.closeTwinkleLamp();
		assertTrue(shadowOf(Lamp.camera).isReleased());
		assertFalse(torchOn());
		// The steady lamp opens again after the twinkle lamp closes, so closing cleared the shared
		// flags.
		Lamp.openLamp();
		assertTrue(torchOn());
		Lamp.closeLamp();
		assertFalse(Lamp.lamp || TwinkleLamp.twinkleLamp);
	}
}
