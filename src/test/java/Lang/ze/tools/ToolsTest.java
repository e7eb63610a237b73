/*
 * Robolectric tests for the tools package: AppInfo package lookups, GetRAM total and available
 * memory, IMEIKEY device-bound key files, PlayMusic raw-resource playback and RandomValue picks.
 * setUp builds an activity and gives its TelephonyManager a fixed device ID, which IMEIKEY reads;
 * setDeviceId can change it mid-test to imitate another device. The RAM tests feed ActivityManager
 * memory figures through its shadow and compare GetRAM's text with Formatter.formatFileSize for
 * the same byte count.
 */
package Lang.ze.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.media.MediaPlayer;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
	/**
	 * The fixed device ID; the key test renames a file named after it, so IMEIKEY must store the
	 * key file under this name.
	 */
	private static final String IMEI = "490154203237518";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		setDeviceId(IMEI);
	}

	private void setDeviceId(String id) {
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(id);
	}

	@Test
	public void appInfoReadsThisAndAnotherPackage() {
		// A second package with a name, version, label and one signature is installed through the
		// shadow PackageManager so that lookups by name have something to find.
		PackageInfo other = new PackageInfo();
		other.packageName = "com.example.other";
		other.versionName = "2.1";
		other.applicationInfo = new ApplicationInfo();
		other.applicationInfo.packageName = other.packageName;
		other.applicationInfo.nonLocalizedLabel = "Other";
		other.signatures = new Signature[] { new Signature("0102") };
		shadowOf(activity.getPackageManager()).installPackage(other);
		AppInfo info = new AppInfo(activity);
		// With no argument, getAppPackName reports the activity's own package.
		assertEquals(activity.getPackageName(), info.getAppPackName());
		assertEquals("Other", info.getAppName("com.example.other"));
		assertEquals("2.1", info.getAppVersion("com.example.other"));
		assertNotNull(info.getAppIcon("com.example.other"));
		// getAppSignature returns the hashCode of the package's signature.
		assertEquals(new Signature("0102").hashCode(), info.getAppSignature("com.example.other"));
		// An unknown package makes each lookup throw a RuntimeException rather than return a
		// value.
		assertThrows(RuntimeException.class, () -> info.getAppName("no.such"));
		assertThrows(RuntimeException.class, () -> info.getAppVersion("no.such"));
		assertThrows(RuntimeException.class, () -> info.getAppIcon("no.such"));
		assertThrows(RuntimeException.class, () -> info.getAppSignature("no.such"));
	}

	@Test
	public void totalRamIsReadFromMeminfo() throws IOException {
		GetRAM ram = new GetRAM(activity, activity);
		assertTrue(ram.getTotalRamD() > 0);
		// The total is shown as digits and dots followed by MB or GB.
		assertTrue(ram.getTotalRamS().matches("[0-9.]+ (MB|GB)"));
	}

	@Test
	public void availableRamAgreesWithTheFormattersFigureAndUnit() {
		ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		GetRAM ram = new GetRAM(activity, activity);
		// 512L << 20 is 536,870,912 bytes and 3L << 29 is 1,610,612,736 bytes; the larger one is
		// formatted in GB, so both units get tried.
		for (long bytes : new long[] { 512L << 20, 3L << 29 }) {
			ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
			memoryInfo.availMem = bytes;
			shadowOf(manager).setMemoryInfo(memoryInfo);
			String[] formatted = Formatter.formatFileSize(activity, bytes).split(" ");
			String[] shown = ram.getSurplusRamS().split(" ");
			// The figure and the unit are compared separately, so only the number is compared with
			// a tolerance.
			assertEquals(Double.parseDouble(formatted[0]), Double.parseDouble(shown[0]), 1e-9);
			assertEquals(formatted[1], shown[1]);
			double megabytes = ram.getSurplusRamD();
			// getSurplusRamD gives megabytes, so a GB figure is multiplied by 1024; for example,
			// 1.61 GB becomes 1648.64.
			assertEquals(Double.parseDouble(formatted[0]) * (formatted[1].equals("GB") ? 1024 : 1), megabytes, 1e-9);
		}
	}

	@Test
	@Config(qualifiers = "de")
	public void availableRamReadsADecimalComma() {
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		memoryInfo.availMem = 3L << 29;
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
		// Under the German locale the formatter writes 1,61 GB, and getSurplusRamD must still read
		// this as 1.61 and return 1.61 × 1024 MB.
		assertEquals(1.61 * 1024, new GetRAM(activity, activity).getSurplusRamD(), 1e-9);
	}

	@Test
	public void imeiKeyIsBoundToTheDeviceAndTheKey() throws IOException {
		IMEIKEY key = new IMEIKEY(activity);
		// No key file exists yet on the default path, so testFile is false until newKey writes
		// one.
		assertFalse(key.testFile());
		assertTrue(key.newKey());
		assertTrue(key.testFile());
		assertTrue(key.testKey());
		String path = folder.getRoot().getPath() + "/keys/";
		// The path form writes under the given folder, with k1 as the key.
		assertTrue(key.newKey(path, "k1"));
		assertTrue(key.testFile(path));
		assertTrue(key.testKey(path, "k1"));
		// A different key fails against the same file.
		assertFalse(key.testKey(path, "k2"));
		String otherImei = "490154203237519";
		// The file is renamed to another device ID, and the device ID is switched to match, so
		// testKey still finds a file. It fails anyway, so the stored key is tied to the ID it was
		// made with, not just to the file name.
		assertTrue(new File(path + IMEI).renameTo(new File(path + otherImei)));
		setDeviceId(otherImei);
		assertFalse(key.testKey(path, "k1"));
	}

	@Test
	public void playMusicStartsOnceThenStopsAndReleases() {
		// The URI registered below is built from this ID, giving the shadow player a 1000 ms track
		// to prepare when PlayMusic asks for this resource.
		int sound = 0x7f0a0001;
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/" + sound),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		// Every MediaPlayer created is recorded, so the count shows whether a call built a new
		// player.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		PlayMusic music = new PlayMusic(activity);
		music.startPlayRawMusic(sound);
		music.startPlayRawMusic(sound);
		// A second start while the track is playing reuses the first player.
		assertEquals(1, players.size());
		assertSame(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
		music.stopPlayRawMusic(sound);
		// Stopping leaves the player in END, so it is released and not reused.
		assertSame(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
		music.startPlayRawMusic(sound);
		// Starting after a stop builds a fresh player.
		assertEquals(2, players.size());
		assertSame(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(1)).getState());
		// A track that has played to its end starts again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		// Idling 1500 ms passes the 1000 ms track length.
		assertSame(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(players.get(1)).getState());
		music.startPlayRawMusic(sound);
		// On a completed track, start restarts the same player rather than making another.
		assertSame(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(1)).getState());
	}

	@Test
	public void randomValuesComeFromTheGivenArrays() {
		char[] chars = "abcdef".toCharArray();
		Set<Boolean> booleans = new HashSet<Boolean>();
		for (int i = 0; i < 100; i++) {
			// Every pick must come from the array it was given.
			assertTrue("abcdef".indexOf(RandomValue.random(chars)) >= 0);
			assertTrue(Arrays.asList(3, 5).contains(RandomValue.random(new int[] { 3, 5 })));
			assertTrue(Arrays.asList("x", "y").contains(RandomValue.random(new String[] { "x", "y" })));
			booleans.add(RandomValue.random());
			String stretch = RandomValue.randoms(chars);
			// randoms returns a string shorter than the array, whose chars are all distinct and
			// drawn from it.
			assertTrue(stretch.length() < chars.length);
			assertEquals(stretch.length(), stretch.chars().distinct().filter(c -> "abcdef".indexOf(c) >= 0).count());
		}
		// With 100 tries, it is near certain that both boolean values appear.
		assertEquals(2, booleans.size());
		// With one char the result is that char, so the shorter-than-array rule holds only for
		// longer arrays.
		assertEquals("q", RandomValue.randoms(new char[] { 'q' }));
		// Empty arrays are refused with NullPointerException by every form.
		assertThrows(NullPointerException.class, () -> RandomValue.random(new char[0]));
		assertThrows(NullPointerException.class, () -> RandomValue.random(new int[0]));
		assertThrows(NullPointerException.class, () -> RandomValue.random(new String[0]));
		assertThrows(NullPointerException.class, () -> RandomValue.randoms(new char[0]));
	}
}
