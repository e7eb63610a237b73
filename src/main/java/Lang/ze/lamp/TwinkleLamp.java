package Lang.ze.lamp;

import Lang.ze.Langze;

/**
 * Blinking flashlight mode. It shares the Lamp flags and camera fields with the steady mode.
 */
public class TwinkleLamp {
	public static Long times = 0L;
	public static boolean twinkleLamp = false;
	/**
	 * These threads are built once when the class loads. A Java thread can be started only once,
	 * so each object serves a single run.
	 */
	static Thread openThread = new Thread(new OpenLampTask());
	static Thread closeThread = new Thread(new CloseLampTask());
	private static Thread twinkleThread = new Thread(new TwinkleTask());

	private TwinkleLamp() {

	}

	public static void closeTwinkleLamp() {
		if (Lamp.lamp != true) {
			Langze.log("Lamp openLamp Exception: Lamp Open ing..");
			throw new RuntimeException(
					"Lamp openLamp Exception: Lamp Open ing..");
		}
		if (twinkleLamp != true) {
			Langze.log("Lamp closeTwinkleLamp Exception: Lamp Close ing..");
			throw new RuntimeException(
					"Lamp closeTwinkleLamp Exception: Lamp Close ing..");
		}
		twinkleLamp = false;
		twinkleThread.stop();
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
		twinkleThread.start();
	}

}
