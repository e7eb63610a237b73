/*
 * Runs the neutral action of InfoBox's three-button layout dialog when no title is given; a null
 * action makes clicks do nothing.
 */
package Lang.ze.box;

import android.content.DialogInterface;

final class View3NeutralListener implements DialogInterface.OnClickListener {
	private final Runnable action;

	View3NeutralListener(InfoBox box, Runnable action) {
		this.action = action;
	}

	public final void onClick(DialogInterface dialog, int id) {
		if (this.action != null) {
			this.action.run();
		}
	}
}
