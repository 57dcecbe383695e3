/* Stand-in for SpinKit's ThreeBounce: a plain green round drawable that a ProgressBar can show while loading. */
package com.github.ybq.android.spinkit.style;

public class ThreeBounce extends PlainSpinner {
}
