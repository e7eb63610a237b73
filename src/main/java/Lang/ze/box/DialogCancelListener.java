/*
 * Click handler for the negative button set by DialogBox.addCancelButton; it runs the stored
 * Runnable, or nothing when that is null.
 */
package Lang.ze.box;

import android.content.DialogInterface;

final class DialogCancelListener implements
		DialogInterface.OnClickListener {
	private final Runnable action;

	DialogCancelListener(DialogBox box, Runnable action) {
		this.action = action;
	}

	public final void onClick(DialogInterface dialog, int id) {
		if (this.action != null) {
			this.action.run();
		}
	}
}
