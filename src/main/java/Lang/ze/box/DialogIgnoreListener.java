/*
 * Click handler for the neutral button set by DialogBox.addIgnoreButton; it runs the stored
 * Runnable, or nothing when that is null.
 */
package Lang.ze.box;

import android.content.DialogInterface;

final class DialogIgnoreListener implements
		DialogInterface.OnClickListener {
	private final Runnable action;

	DialogIgnoreListener(DialogBox box, Runnable action) {
		this.action = action;
	}

	public final void onClick(DialogInterface dialog, int id) {
		if (this.action != null) {
			this.action.run();
		}
	}
}
