package Lang.ze.lamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LampTest {

	private static boolean torchOn() {
		return Camera.Parameters.FLASH_MODE_TORCH.equals(Lamp.parameters.getFlashMode());
	}

	/** Twinkles once and waits until the torch has gone on, then off. */
	private static void twinkle() throws InterruptedException {
		Camera before = Lamp.camera;
		TwinkleLamp.openTwinkleLamp(100L);
		assertThrows(RuntimeException.class, Lamp::openLamp);
		assertThrows(RuntimeException.class, () -> TwinkleLamp.openTwinkleLamp(100L));
		long end = System.currentTimeMillis() + 5000;
		while ((Lamp.camera == before || !torchOn()) && System.currentTimeMillis() < end) {
			Thread.sleep(2);
		}
		assertNotSame(before, Lamp.camera);
		assertTrue(torchOn());
		while (!shadowOf(Lamp.camera).isReleased() && System.currentTimeMillis() < end) {
			Thread.sleep(2);
		}
		assertTrue(shadowOf(Lamp.camera).isReleased());
		assertFalse(torchOn());
		Thread.sleep(200);
		TwinkleLamp.closeTwinkleLamp();
	}

	@Test
	public void lampTurnsTheTorchOnAndOffAndRefusesARepeat() {
		Lamp.openLamp();
		assertTrue(torchOn());
		assertThrows(RuntimeException.class, Lamp::openLamp);
		assertThrows(RuntimeException.class, () -> TwinkleLamp.openTwinkleLamp(100L));
		Lamp.closeLamp();
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, Lamp.parameters.getFlashMode());
		assertTrue(shadowOf(Lamp.camera).isReleased());
		assertThrows(RuntimeException.class, Lamp::closeLamp);
		assertThrows(RuntimeException.class, TwinkleLamp::closeTwinkleLamp);
	}

	@Test
	public void twinkleRunsAgainAndLeavesTheSteadyLampUsable() throws InterruptedException {
		twinkle();
		twinkle();
		Lamp.openLamp();
		assertTrue(torchOn());
		Lamp.closeLamp();
		assertFalse(Lamp.lamp || TwinkleLamp.twinkleLamp);
	}
}
