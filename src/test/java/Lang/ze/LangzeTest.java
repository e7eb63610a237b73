/*
 * Robolectric tests for the static Langze helpers: per-thread looper start and end, shell command
 * execution, process kill, current time, version text and error-level logging. The looper test
 * starts two worker threads that each prepare and enter a loop. The main thread then quits their
 * loopers so contextEnd can return, and checks the refusals the workers collected. The other tests
 * are independent and call one helper each.
 */
package Lang.ze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class LangzeTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void contextStartLoopsUntilQuitAndRefusesOutOfTurnCalls() throws Exception {
		final List<Throwable> errors = new CopyOnWriteArrayList<Throwable>();
		final List<Looper> loopers = new CopyOnWriteArrayList<Looper>();
		// Two threads loop at once, each on its own looper.
		final CountDownLatch looping = new CountDownLatch(2);
		Thread[] workers = new Thread[2];
		for (int i = 0; i < workers.length; i++) {
			workers[i] = new Thread(() -> {
				Langze.contextStart();
				// A second contextStart on the same thread must fail. The exception is kept so the
				// main thread can check its message after the workers end.
				errors.add(assertThrows(RuntimeException.class, Langze::contextStart));
				loopers.add(Looper.myLooper());
				// The posted countDown runs only once contextEnd is looping, so the latch proves
				// both threads are inside their loops.
				new Handler(Looper.myLooper()).post(looping::countDown);
				Langze.contextEnd();
			});
			workers[i].start();
		}
		// Waiting for both counts before quitting ensures each looper has already been added to
		// the list; quitting earlier could miss one and leave its worker blocked.
		assertTrue(looping.await(5, TimeUnit.SECONDS));
		for (Looper looper : loopers) {
			// Quitting is what lets contextEnd return on each worker; without it the joins below
			// would time out and the threads would stay alive.
			looper.quit();
		}
		for (Thread worker : workers) {
			worker.join(5000);
			assertFalse(worker.isAlive());
		}
		assertTrue(errors.get(0).getMessage().contains("prepare(Open)"));
		// The test thread never called contextStart, so contextEnd here must refuse with a message
		// naming loop(Closed).
		RuntimeException end = assertThrows(RuntimeException.class, Langze::contextEnd);
		assertTrue(end.getMessage().contains("loop(Closed)"));
	}

	@Test
	public void execRunsAShellCommand() throws Exception {
		File made = new File(folder.getRoot(), "made");
		Langze.exec("touch " + made.getPath());
		// The test lets the command finish after exec returns, polling up to 100 times at 50 ms,
		// about 5 seconds in all.
		for (int i = 0; i < 100 && !made.exists(); i++) {
			Thread.sleep(50);
		}
		assertTrue(made.exists());
	}

	@Test
	public void exitKillsTheCurrentProcess() {
		Langze.exit();
		// ShadowProcess records the kill of this pid instead of ending the test JVM.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void timeAndVersionInfo() {
		long before = System.currentTimeMillis();
		long now = Langze.getCurrentTime();
		assertTrue(now >= before && now <= System.currentTimeMillis());
		assertTrue(Langze.jarInfo().contains("Edition: 4.0"));
	}

	@Test
	public void logWritesAtErrorLevelAndRefusesEmptyParts() {
		ShadowLog.clear();
		Langze.log("T", "message");
		Langze.log("plain");
		assertEquals(Log.ERROR, ShadowLog.getLogsForTag("T").get(0).type);
		// The one-argument form logs under the tag LangzeLog.
		assertEquals("plain", ShadowLog.getLogsForTag("LangzeLog").get(0).msg);
		// A null or empty tag or message is refused with NullPointerException, in both the
		// two-argument and one-argument forms.
		assertThrows(NullPointerException.class, () -> Langze.log(null, "m"));
		assertThrows(NullPointerException.class, () -> Langze.log("", "m"));
		assertThrows(NullPointerException.class, () -> Langze.log("T", null));
		assertThrows(NullPointerException.class, () -> Langze.log(""));
	}
}
