/*
 * Callback that receives the clicked view and its item position.
 */
package com.app.azkar.azkarmuslim.helper.Clicker;

import android.view.View;

public interface OnItemClickListener {

    void OnItemClick(View view, int position);
}
