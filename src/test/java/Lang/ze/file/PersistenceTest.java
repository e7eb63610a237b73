/*
 * Stores one value of each supported type through Persistence, then reads them all back through a
 * second instance with the same name. This shows the values are kept by store name rather than per
 * instance.
 */
package Lang.ze.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersistenceTest {
	/**
	 * A fully set-up activity supplies the context that every Persistence in the test shares.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void storesAndReadsBackEveryType() {
		Persistence store = new Persistence(activity, "store");
		Set<String> set = new HashSet<String>(Arrays.asList("a", "b"));
		store.storage("i", 7);
		store.storage("l", 1234567890123L);
		store.storage("f", 1.5f);
		store.storage("b", true);
		store.storage("s", "text");
		store.storage("set", set);
		// A new instance on the same name must see the values just stored.
		Persistence again = new Persistence(activity, "store");
		assertEquals(7, again.getInt("i"));
		assertEquals(Long.valueOf(1234567890123L), again.getLong("l"));
		assertEquals(1.5f, again.getFloat("f"), 0);
		assertTrue(again.getBoolean("b"));
		assertEquals("text", again.getString("s"));
		assertEquals(set, again.getSetString("set"));
		// getAll holds exactly the six keys stored, so nothing else is written into the store.
		assertEquals(6, again.getAll().size());
		// A store with another name is separate: missing keys give false for a boolean and null
		// for a string.
		assertFalse(new Persistence(activity, "other").getBoolean("b"));
		assertNull(new Persistence(activity, "other").getString("s"));
	}
}
