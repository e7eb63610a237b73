/*
 * Robolectric tests for the secret package: AntiTheft's check-then-run helper, AscllStorage's
 * keyed string cipher and its char-code conversions, and IsSigna's check of the app's signature
 * hash. The cipher test checks round trips with a given key and with the default key from
 * Constant. The signature test installs a known Signature on the activity's own package and checks
 * that only its hashCode is accepted.
 */
package Lang.ze.secret;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.Signature;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecretTest {

	/** A check that passes on one count, and records whether the body ran. */
	private static class Body implements AntiTheftMethodBody {
		/**
		 * The count that this check accepts; any other count fails it.
		 */
		private final int expected;
		boolean ran;

		Body(int expected) {
			this.expected = expected;
		}

		/**
		 * This is the check half: the test expects AntiTheft to hand it a count and to run the
		 * body only when it returns true.
		 */
		public boolean run(int count) {
			return count == expected;
		}

		public void run() {
			ran = true;
		}
	}

	@Test
	public void antiTheftRunsTheBodyOnlyWhenTheCheckPasses() {
		// Count('A', 2) is pinned at 130, which Body(130) then accepts and Body(131) refuses.
		assertEquals(130, AntiTheft.Count('A', 2));
		Body pass = new Body(130);
		assertTrue(AntiTheft.LOG('A', 2, pass));
		assertTrue(pass.ran);
		Body fail = new Body(131);
		assertFalse(AntiTheft.LOG('A', 2, fail));
		assertFalse(fail.ran);
	}

	@Test
	public void cipherRoundTripsWithAGivenAndTheDefaultKey() {
		// Encoding the single character A with key 5 gives 517 followed by a comma.
		assertEquals("517,", AscllStorage.ascllEncryptionString(5, "A"));
		String text = "路径：/sdcard/IMEI：123 key";
		// Chinese text, a full-width colon, a slash, digits and a space check that every kind of
		// char survives the round trip.
		String coded = AscllStorage.ascllEncryptionString(3721, text);
		assertEquals(text, AscllStorage.ascllDecryptString(3721, coded));
		// Decoding with the neighbouring key 3722 must not give the text back.
		assertNotEquals(text, AscllStorage.ascllDecryptString(3722, coded));
		assertEquals(text, AscllStorage.ascllDecryptString(AscllStorage.ascllEncryptionString(text)));
		// The one-argument forms use Constant.STRING_KEY, so both calls produce the same coding.
		assertEquals(AscllStorage.ascllEncryptionString(Constant.STRING_KEY, text),
				AscllStorage.ascllEncryptionString(text));
		// Empty or null plain text throws NullPointerException, while empty or null coded text
		// throws some RuntimeException.
		assertThrows(NullPointerException.class, () -> AscllStorage.ascllEncryptionString(5, ""));
		assertThrows(NullPointerException.class, () -> AscllStorage.ascllEncryptionString(5, null));
		assertThrows(RuntimeException.class, () -> AscllStorage.ascllDecryptString(5, ""));
		assertThrows(RuntimeException.class, () -> AscllStorage.ascllDecryptString(5, null));
	}

	@Test
	public void charCodesConvertBothWays() {
		assertEquals('A', AscllStorage.getAscll(65));
		assertEquals("Hi", AscllStorage.getAscll(new int[] { 72, 105 }));
		assertEquals(65, AscllStorage.getCharValue('A'));
		assertArrayEquals(new int[] { 72, 105 }, AscllStorage.getCharValue("Hi".toCharArray()));
	}

	@Test
	public void isSignaAcceptsOnlyTheAppsOwnSignature() throws InterruptedException {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A fixed signature is written into the package info Robolectric holds for this app, so
		// IsSigna reads it as the app's own.
		Signature signature = new Signature("30820122");
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
				new Signature[] { signature };
		IsSigna isSigna = new IsSigna(activity);
		final CountDownLatch mismatch = new CountDownLatch(1);
		Runnable onMismatch = () -> mismatch.countDown();
		// isSigna compares the given number with the signature's hashCode; a match returns true.
		assertTrue(isSigna.isSigna(signature.hashCode(), onMismatch));
		assertFalse(isSigna.isSigna(signature.hashCode() + 1, onMismatch));
		// The mismatch callback may run after isSigna returns, so the latch waits up to 5 seconds
		// for it.
		assertTrue(mismatch.await(5, TimeUnit.SECONDS));
		// A null callback is refused with NullPointerException.
		assertThrows(NullPointerException.class, () -> isSigna.isSigna(0, null));
	}
}
