package Lang.ze.lamp;

import Lang.ze.Langze;

final class TwinkleTask implements Runnable {

	@Override
	public final void run() {
		// Runs one on-off cycle: start the open thread, wait times ms, start the close thread,
		// then wait again.
		try {
			TwinkleLamp.openThread.start();
			Thread.sleep(TwinkleLamp.times);
			TwinkleLamp.closeThread.start();
			Thread.sleep(TwinkleLamp.times);
		} catch (InterruptedException e) {
			Langze.log("twinkle Thread Exception" + e.toString());
			throw new RuntimeException("twinkle Thread Exception"
					+ e.toString());
		}

	}
}
