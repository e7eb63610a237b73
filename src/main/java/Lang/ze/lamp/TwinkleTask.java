package Lang.ze.lamp;

final class TwinkleTask implements Runnable {

	@Override
	public final void run() {
		// Repeats the on-off cycle until closeTwinkleLamp interrupts a wait: switch on, wait times
		// ms, switch off, then wait again. Both steps run on this thread, one after the other, and
		// an interrupt while the torch is on still switches it off.
		try {
			while (true) {
				new OpenLampTask().run();
				try {
					Thread.sleep(TwinkleLamp.times);
				} finally {
					new CloseLampTask().run();
				}
				Thread.sleep(TwinkleLamp.times);
			}
		} catch (InterruptedException e) {
			// closeTwinkleLamp ends the blinking this way.
		}

	}
}
