/*
 * Runs the single button's action in InfoBox's one-button layout dialog without a title; null
 * actions are skipped.
 */
package Lang.ze.box;

import android.content.DialogInterface;

final class ViewOkListener implements DialogInterface.OnClickListener {
	private final Runnable action;

	ViewOkListener(InfoBox box, Runnable action) {
		this.action = action;
	}

	public final void onClick(DialogInterface dialog, int id) {
		if (this.action != null) {
			this.action.run();
		}
	}
}
