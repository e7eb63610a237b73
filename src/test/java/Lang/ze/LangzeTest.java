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
import java.util.ArrayList;
import java.util.List;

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
		final List<Throwable> errors = new ArrayList<Throwable>();
		Thread worker = new Thread(() -> {
			Langze.contextStart();
			errors.add(assertThrows(RuntimeException.class, Langze::contextStart));
			new Handler(Looper.myLooper()).post(() -> Looper.myLooper().quit());
			Langze.contextEnd();
		});
		worker.start();
		worker.join(5000);
		assertFalse(worker.isAlive());
		assertTrue(errors.get(0).getMessage().contains("prepare(Open)"));
		RuntimeException end = assertThrows(RuntimeException.class, Langze::contextEnd);
		assertTrue(end.getMessage().contains("loop(Closed)"));
	}

	@Test
	public void execRunsAShellCommand() throws Exception {
		File made = new File(folder.getRoot(), "made");
		Langze.exec("touch " + made.getPath());
		for (int i = 0; i < 100 && !made.exists(); i++) {
			Thread.sleep(50);
		}
		assertTrue(made.exists());
	}

	@Test
	public void exitKillsTheCurrentProcess() {
		Langze.exit();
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
		assertEquals("plain", ShadowLog.getLogsForTag("LangzeLog").get(0).msg);
		assertThrows(NullPointerException.class, () -> Langze.log(null, "m"));
		assertThrows(NullPointerException.class, () -> Langze.log("", "m"));
		assertThrows(NullPointerException.class, () -> Langze.log("T", null));
		assertThrows(NullPointerException.class, () -> Langze.log(""));
	}
}
