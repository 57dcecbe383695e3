/* Stand-in for SpinKit's FadingCircle: a plain green round drawable that a ProgressBar can show while loading. */
package com.github.ybq.android.spinkit.style;

public class FadingCircle extends PlainSpinner {
}
