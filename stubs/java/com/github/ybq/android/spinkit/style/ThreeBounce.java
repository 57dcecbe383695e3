/* Stand-in for SpinKit's ThreeBounce: a plain round drawable that a ProgressBar can show while loading. */
package com.github.ybq.android.spinkit.style;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class ThreeBounce extends ShapeDrawable {

    public ThreeBounce() {
        super(new OvalShape());
    }
}
