/*
 * Runs the negative action of InfoBox's two-button message dialog when the title is null or empty;
 * null actions are skipped.
 */
package Lang.ze.box;

import android.content.DialogInterface;

final class MessageNegativeListener implements DialogInterface.OnClickListener {
	private final Runnable action;

	MessageNegativeListener(InfoBox box, Runnable action) {
		this.action = action;
	}

	public final void onClick(DialogInterface dialog, int id) {
		if (this.action != null) {
			this.action.run();
		}
	}
}
