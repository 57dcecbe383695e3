/* Stand-in for SpinKit's Circle: a plain green round drawable that a ProgressBar can show while loading. */
package com.github.ybq.android.spinkit.style;

public class Circle extends PlainSpinner {
}
