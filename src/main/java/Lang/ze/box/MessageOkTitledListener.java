/*
 * Runs the single button's action in InfoBox's one-button message dialog with a title; a null
 * action is skipped on click.
 */
package Lang.ze.box;

import android.content.DialogInterface;

final class MessageOkTitledListener implements DialogInterface.OnClickListener {
	private final Runnable action;

	MessageOkTitledListener(InfoBox box, Runnable action) {
		this.action = action;
	}

	public final void onClick(DialogInterface dialog, int id) {
		if (this.action != null) {
			this.action.run();
		}
	}
}
