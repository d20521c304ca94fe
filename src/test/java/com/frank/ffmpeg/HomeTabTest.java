/*
 * Robolectric tests of the home tab with ads off: each test builds MainActivity, takes the first
 * fragment's view and list, and runs the looper until network results arrive. They check the first
 * loaded title, how category buttons switch the list and selection, that loading dialogs close on
 * empty and failed answers, and that tapping an item opens the detail screen with its model, title
 * and trimmed HTML.
 */
package com.frank.ffmpeg;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.frank.ffmpeg.activty.ArticleDetailActivity;
import com.frank.ffmpeg.activty.ad.AdConfig;
import com.frank.ffmpeg.adapter.HomeAdapter;
import com.frank.ffmpeg.entity.TaijuModel;
import com.frank.ffmpeg.fragment.HomeFrament;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3 and J4: the home tab's grid and categories, and a drama's detail page. */
public class HomeTabTest extends AppTest {
    private MainActivity main;
    private View home;
    private RecyclerView list;

    @Before
    public void openHome() {
        // Ads are turned off before the activity starts so no ad dialog becomes ShadowDialog's
        // latest in place of the loading one.
        AdConfig.adDisable = true;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = main.getSupportFragmentManager().getFragments().get(0).getView();
        list = home.findViewById(R.id.list);
    }

    private String title(int i) {
        // Reads item i's title from the adapter's data, so it works before rows are laid out.
        return ((HomeAdapter) list.getAdapter()).getData().get(i).title;
    }

    /** J3: type 6 first, a category button loads its type; loading shows until the list arrives. */
    @Test
    public void gridAndCategory() throws Exception {
        waitFor(() -> list.getAdapter().getItemCount() > 0, 15000);
        assertEquals("推荐泰剧1", title(0));
        View aiqing = home.findViewById(R.id.aiqing);
        aiqing.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitFor(() -> "爱情泰剧1".equals(title(0)), 15000);
        assertFalse(loading.isShowing());
        assertTrue(aiqing.isSelected());
        assertFalse(home.findViewById(R.id.dongzuo).isSelected());
    }

    /** An empty category (juqing) empties the grid, a failed one keeps it; each ends every loading view. */
    @Test
    public void emptyOrFailedCategoryEndsLoading() throws Exception {
        waitFor(() -> list.getAdapter().getItemCount() > 0, 15000);
        ((HomeFrament) main.getSupportFragmentManager().getFragments().get(0)).showLoading("");
        Dialog first = ShadowDialog.getLatestDialog();
        home.findViewById(R.id.juqing).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing(), 15000);
        assertFalse(first.isShowing());
        assertEquals(0, list.getAdapter().getItemCount());
        // A one-off proxy answers every HTTP request with an empty 500, so the gaoxiao load fails;
        // the test passes once its loading dialog closes.
        withProxy("http", () -> "HTTP/1.1 500 Error\r\nContent-Length: 0\r\nConnection: close\r\n\r\n", () -> {
            home.findViewById(R.id.gaoxiao).performClick();
            Dialog failed = ShadowDialog.getLatestDialog();
            waitFor(() -> !failed.isShowing(), 15000);
            return null;
        });
    }

    /** J4: an item opens its details, cleaned for the web view, under its title. */
    @Test
    public void itemOpensDetail() throws Exception {
        waitFor(() -> list.getAdapter().getItemCount() > 0, 15000);
        // Lets the RecyclerView lay out its rows so position 0 has a view holder to click.
        idle(200);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ArticleDetailActivity detail = (ArticleDetailActivity) follow(main, 5000);
        assertEquals(601, ((TaijuModel) detail.getIntent().getSerializableExtra("model")).id);
        assertEquals("推荐泰剧1", ((QMUITopBarLayout) detail.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        WebView web = detail.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 15000);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("推荐泰剧1简介"));
        assertTrue(html.contains("width=\"100%\" height=\"auto\""));
        assertFalse(html.contains("style") || html.contains("href") || html.contains("reply-read"));
    }
}
