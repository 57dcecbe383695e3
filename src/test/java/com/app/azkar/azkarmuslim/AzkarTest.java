/*
 * Robolectric tests of the azkar screens cover three parts. The first is the category list built
 * from the titleAzkar and sizeAzkar resource arrays. The second is the detail screen, opened with
 * a category title in the ARGS_TITLE extra. The third is the per-item popup menu that shares or
 * copies a zikr. Views are collected across the whole window with Screens.all, one match per list
 * row in screen order.
 */
package com.app.azkar.azkarmuslim;

import static com.app.azkar.azkarmuslim.Screens.all;
import static com.app.azkar.azkarmuslim.Screens.open;
import static com.app.azkar.azkarmuslim.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import com.app.azkar.azkarmuslim.AzkarMuslim.AzkarActivity;
import com.app.azkar.azkarmuslim.AzkarMuslim.DetailAzkarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AzkarTest {

    @Test
    public void categoriesShowTitlesAndCountsAndOpenTheTappedOne() {
        AzkarActivity azkar = open(AzkarActivity.class);
        String[] titles = azkar.getResources().getStringArray(R.array.titleAzkar);
        // Each row has exactly one title view, so the number of matches equals the number of rows.
        List<View> rows = all(azkar.getWindow().getDecorView(), R.id.view_title_list_azkar);

        assertEquals(titles.length, rows.size());
        // The title's parent is the row itself; its index reads 2 because numbering starts at 1,
        // and 3 is the count expected for the second category.
        View second = (View) rows.get(1).getParent();
        assertEquals("2", text(second, R.id.view_index_list_azkar));
        assertEquals(titles[1], text(second, R.id.view_title_list_azkar));
        assertEquals("3", text(second, R.id.view_size_list_azkar));

        second.performClick();
        // getNextStartedActivity returns the intent the tap sent without running the new screen,
        // so only the intent's class and extra are checked.
        Intent detail = shadowOf(azkar).getNextStartedActivity();
        assertEquals(DetailAzkarActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(titles[1], detail.getStringExtra("ARGS_TITLE"));
    }

    @Test
    public void everyCategoryHoldsAsManyAzkarAsItsCount() {
        Context context = open(AzkarActivity.class);
        String[] titles = context.getResources().getStringArray(R.array.titleAzkar);
        int[] sizes = context.getResources().getIntArray(R.array.sizeAzkar);

        // Each category opens its own detail screen, whose toolbar must show the title that was
        // passed in and whose zikr count must equal that category's entry in sizeAzkar.
        for (int i = 0; i < titles.length; i++) {
            DetailAzkarActivity detail = openDetail(titles[i]);
            View root = detail.getWindow().getDecorView();
            assertEquals(titles[i], text(root, R.id.title_toolbar));
            assertEquals(sizes[i], all(root, R.id.view_azkar_text).size());
            // text uses findViewById, so only the first item's title, text and footer are checked
            // for being non-empty.
            for (int id : new int[]{R.id.view_azkar_title, R.id.view_azkar_text, R.id.view_azkar_footer}) {
                assertFalse(text(root, id).isEmpty());
            }
        }
    }

    @Test
    public void itemMenuSharesAndCopies() {
        DetailAzkarActivity detail = openDetail("أذكار النوم");
        View root = detail.getWindow().getDecorView();
        // Opens the menu for the second zikr; ShadowPopupMenu keeps the latest menu, which is read
        // next.
        all(root, R.id.btn_detail_azkar).get(1).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        String title = text(all(root, R.id.view_azkar_title).get(1), R.id.view_azkar_title);
        String zikr = text(all(root, R.id.view_azkar_text).get(1), R.id.view_azkar_text);

        // The item is fired through the menu's listener directly; sharing wraps the title in
        // double parentheses and the zikr in single ones, joins them with a newline and sends them
        // through a chooser.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu1));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("((" + title + "))\n(" + zikr + ")", share.getStringExtra(Intent.EXTRA_TEXT));

        // The second item copies only the zikr, without its title, and confirms with a toast.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu2));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(zikr, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("تم النسخ للحافظة", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Detail screens pick their content from the ARGS_TITLE extra, so any title in titleAzkar can
     * be opened directly.
     */
    private static DetailAzkarActivity openDetail(String title) {
        return open(DetailAzkarActivity.class, new Intent().putExtra("ARGS_TITLE", title));
    }
}
