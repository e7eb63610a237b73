/*
 * Runs the positive action of InfoBox's two-button message dialog when a non-empty title is given;
 * a null action makes clicks do nothing.
 */
package Lang.ze.box;

import android.content.DialogInterface;

final class MessagePositiveTitledListener implements DialogInterface.OnClickListener {
	private final Runnable action;

	MessagePositiveTitledListener(InfoBox box, Runnable action) {
		this.action = action;
	}

	public final void onClick(DialogInterface dialog, int id) {
		if (this.action != null) {
			this.action.run();
		}
	}
}
