package Lang.ze.lamp;

import Lang.ze.Langze;

/**
 * Blinking flashlight mode. It shares the Lamp flags and camera fields with the steady mode.
 */
public class TwinkleLamp {
	public static Long times = 0L;
	public static boolean twinkleLamp = false;
	/**
	 * A Java thread can be started only once, so openTwinkleLamp builds this thread afresh for
	 * each run.
	 */
	private static Thread twinkleThread;

	private TwinkleLamp() {

	}

	public static void closeTwinkleLamp() {
		if (!Lamp.lamp) {
			Langze.log("Lamp openLamp Exception: Lamp Open ing..");
			throw new RuntimeException(
					"Lamp openLamp Exception: Lamp Open ing..");
		}
		if (!twinkleLamp) {
			Langze.log("Lamp closeTwinkleLamp Exception: Lamp Close ing..");
			throw new RuntimeException(
					"Lamp closeTwinkleLamp Exception: Lamp Close ing..");
		}
		twinkleLamp = false;
		Lamp.lamp = false;
		twinkleThread.interrupt();
		try {
			// The torch is off and the camera released once the thread has ended.
			twinkleThread.join();
		} catch (InterruptedException e) {
			Langze.log("twinkle Thread Exception" + e.toString());
			throw new RuntimeException("twinkle Thread Exception"
					+ e.toString());
		}
	}

	/**
	 * alternate is the pause in milliseconds between switching on and switching off.
	 */
	public static void openTwinkleLamp(Long alternate) {
		if (Lamp.lamp) {
			Langze.log("Lamp openLamp Exception: Lamp Open ing..");
			throw new RuntimeException(
					"Lamp openLamp Exception: Lamp Open ing..");
		}
		if (twinkleLamp) {
			Langze.log("Lamp openTwinkleLamp Exception: Lamp Twinkle ing..");
			throw new RuntimeException(
					"Lamp openTwinkleLamp Exception: Lamp Twinkle ing..");
		}
		twinkleLamp = true;
		// Lamp.lamp is raised as well, so openLamp refuses to run while twinkling.
		Lamp.lamp = true;
		times = alternate;
		twinkleThread = new Thread(new TwinkleTask());
		twinkleThread.start();
	}

}
