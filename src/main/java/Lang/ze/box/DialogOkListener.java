/*
 * Click handler for the positive button set by DialogBox.addOKButton; it runs the stored Runnable,
 * or nothing when that is null.
 */
package Lang.ze.box;

import android.content.DialogInterface;

final class DialogOkListener implements DialogInterface.OnClickListener {
	private final Runnable action;

	DialogOkListener(DialogBox box, Runnable action) {
		this.action = action;
	}

	public final void onClick(DialogInterface dialog, int id) {
		if (this.action != null) {
			this.action.run();
		}
	}
}
