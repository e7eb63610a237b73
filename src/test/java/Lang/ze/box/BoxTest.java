/*
 * Robolectric tests for DialogBox and InfoBox dialogs and the InfoBox toast. Each test builds and
 * shows a dialog; press then fetches the newest AlertDialog, clicks one button, drains the main
 * looper and returns the names of the actions run so far. The growing string therefore shows which
 * action each button ran and in what order. The shared StringBuilder ran is reset per test in
 * setUp and per loop pass with setLength(0).
 */
package Lang.ze.box;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BoxTest {
	/**
	 * A stock platform layout whose root is a TextView, so the views returned by addXML and
	 * dialogBox can be cast and compared with the dialog's view.
	 */
	private static final int LAYOUT = android.R.layout.simple_list_item_1;
	private Activity activity;
	private StringBuilder ran;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		ran = new StringBuilder();
	}

	private Runnable action(final String name) {
		// Each action appends its name to ran, so a pressed button leaves a visible trace.
		return () -> ran.append(name);
	}

	/** Presses a button of the newest dialog and returns the actions run so far. */
	private String press(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		// Idling runs any work the click posted to the main looper before ran is read.
		shadowOf(Looper.getMainLooper()).idle();
		return ran.toString();
	}

	private CharSequence title() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle();
	}

	@Test
	public void dialogBoxBuildsStepByStepAndRunsButtonActions() {
		DialogBox box = new DialogBox(activity);
		box.addTitle("Title");
		box.addMessage("Message");
		TextView view = (TextView) box.addXML(LAYOUT);
		box.addOKButton("OK", action("ok"));
		box.addCancelButton("Cancel", action("cancel"));
		// A null action is accepted; pressing this button must run nothing.
		box.addIgnoreButton("Ignore", null);
		box.show();
		assertEquals("Title", title());
		assertEquals("Message", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(view, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView());
		// Neutral is pressed first, while ran is still empty, to show the null action adds
		// nothing.
		assertEquals("", press(BUTTON_NEUTRAL));
		assertEquals("ok", press(BUTTON_POSITIVE));
		// Each press adds only its own action, so ok and then cancel give okcancel.
		assertEquals("okcancel", press(BUTTON_NEGATIVE));
	}

	@Test
	public void layoutDialogsReturnTheViewAndEachButtonRunsItsOwnAction() {
		InfoBox box = new InfoBox(activity);
		// Both a null and a real title are tried; a null title must show as an empty title.
		for (String title : new String[] { null, "Title" }) {
			ran.setLength(0);
			// The layout form inflates LAYOUT and returns the inflated view, which must be the
			// view the dialog shows.
			TextView view = (TextView) box.dialogBox(LAYOUT, title, "OK", action("1"));
			assertEquals(view, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView());
			assertEquals(title == null ? "" : title, title().toString());
			assertEquals("1", press(BUTTON_POSITIVE));
			// Each new dialog becomes the newest one that press acts on, while ran keeps growing
			// across the three dialogs of a pass: 1, then 1n, then 1np.
			box.dialogBox(LAYOUT, title, "No", "Yes", action("n"), action("p"));
			assertEquals("1n", press(BUTTON_NEGATIVE));
			assertEquals("1np", press(BUTTON_POSITIVE));
			// In the three-button form the actions follow the order negative, positive, neutral,
			// matching the labels No, Yes, Later.
			box.dialogBox(LAYOUT, title, "No", "Yes", "Later", action("N"), action("P"), action("L"));
			assertEquals("1npN", press(BUTTON_NEGATIVE));
			assertEquals("1npNP", press(BUTTON_POSITIVE));
			assertEquals("1npNPL", press(BUTTON_NEUTRAL));
		}
	}

	@Test
	public void messageDialogsShowTheTextAndEachButtonRunsItsOwnAction() {
		InfoBox box = new InfoBox(activity);
		// Here an empty string rather than null is the untitled case, and it must come back
		// unchanged.
		for (String title : new String[] { "", "Title" }) {
			ran.setLength(0);
			box.dialogBox(title, "Message", "OK", action("1"));
			assertEquals("Message", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
			assertEquals(title, title().toString());
			assertEquals("1", press(BUTTON_POSITIVE));
			box.dialogBox(title, "Message", "No", "Yes", action("n"), action("p"));
			assertEquals("1n", press(BUTTON_NEGATIVE));
			assertEquals("1np", press(BUTTON_POSITIVE));
			box.dialogBox(title, "Message", "No", "Yes", "Later", action("N"), action("P"), action("L"));
			assertEquals("1npN", press(BUTTON_NEGATIVE));
			assertEquals("1npNP", press(BUTTON_POSITIVE));
			assertEquals("1npNPL", press(BUTTON_NEUTRAL));
		}
	}

	@Test
	public void showInfoShowsALongToast() {
		new InfoBox(activity).showInfo("Saved");
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		// showInfo must use the long toast duration.
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}
}
