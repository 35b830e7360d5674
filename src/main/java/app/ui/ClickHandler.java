/*
 * Sends a view click to one of two WordAdapter actions on a CategoryData target, chosen by the
 * kind fixed at construction: 0 passes the target's name to playSound, 1 passes its mTrans to
 * copyToClipboard.
 */
package app.ui;

import app.model.CategoryData;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object owner, target;

    @Override
    public final void onClick(View view) {
        // kind selects which adapter action this click runs
        switch (kind) {
	    case 0:
		((WordAdapter) owner).playSound(((CategoryData) target).name);
		break;
	    case 1:
		((WordAdapter) owner).copyToClipboard(((CategoryData) target).mTrans);
		break;
	    default:
		// Any kind other than 0 or 1 ends here, and throwing null raises a NullPointerException.
		throw null;
	}
    }

    public ClickHandler(int kind, Object owner, Object target) {
	this.kind = kind;
	this.owner = owner;
	this.target = target;
    }
}
