/*
 * Runs the positive action of InfoBox's two-button layout dialog when the title is null or empty;
 * null actions are skipped.
 */
package Lang.ze.box;

import android.content.DialogInterface;

final class ViewPositiveListener implements DialogInterface.OnClickListener {
	private final Runnable action;

	ViewPositiveListener(InfoBox box, Runnable action) {
		this.action = action;
	}

	public final void onClick(DialogInterface dialog, int id) {
		if (this.action != null) {
			this.action.run();
		}
	}
}
