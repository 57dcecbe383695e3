/* Stand-in for what SpinKit's styles share: a plain green round drawable that a ProgressBar can show while loading. */
package com.github.ybq.android.spinkit.style;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

abstract class PlainSpinner extends ShapeDrawable {

    /**
     * This shape never animates, unlike SpinKit's styles.
     */
    PlainSpinner() {
        super(new OvalShape());
        // A ProgressBar sizes its drawable by the drawable's own size: without one it draws nothing
        setIntrinsicWidth(48);
        setIntrinsicHeight(48);
        getPaint().setColor(0xFF2E7D32);
    }
}
