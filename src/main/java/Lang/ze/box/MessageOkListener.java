/*
 * Runs the single button's action in InfoBox's one-button message dialog without a title; a null
 * action is skipped on click.
 */
package Lang.ze.box;

import android.content.DialogInterface;

final class MessageOkListener implements DialogInterface.OnClickListener {
	private final Runnable action;

	MessageOkListener(InfoBox box, Runnable action) {
		this.action = action;
	}

	public final void onClick(DialogInterface dialog, int id) {
		if (this.action != null) {
			this.action.run();
		}
	}
}
