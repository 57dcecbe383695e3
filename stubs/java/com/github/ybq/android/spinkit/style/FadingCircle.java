/* Stand-in for SpinKit's FadingCircle: a plain round drawable that a ProgressBar can show while loading. */
package com.github.ybq.android.spinkit.style;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class FadingCircle extends ShapeDrawable {

    public FadingCircle() {
        super(new OvalShape());
    }
}
