/*
 * Opens MainActivity with ads off and checks the videos tab. Its featured entry shows video 8 of
 * DataModel.getVideo(), and the grid holds eight entries. A tap on the featured image opens
 * SimplePlayer titled with that video. A tap on grid position 1 starts an intent whose "title"
 * extra is video 1's title, so grid positions map straight to list indexes.
 */
package com.frank.ffmpeg;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.frank.ffmpeg.activty.SimplePlayer;
import com.frank.ffmpeg.activty.ad.AdConfig;
import com.frank.ffmpeg.entity.DataModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J5: the videos tab's featured entry and grid, each playing in SimplePlayer under its title. */
public class VideosTabTest extends AppTest {

    @Test
    public void featuredAndGrid() throws Exception {
        AdConfig.adDisable = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment index 1 holds the videos tab.
        View tab = main.getSupportFragmentManager().getFragments().get(1).getView();
        List<DataModel> videos = DataModel.getVideo();
        // The featured entry is video 8 of the list.
        assertEquals(videos.get(8).getTitle(), ((TextView) tab.findViewById(R.id.title)).getText().toString());
        RecyclerView list = tab.findViewById(R.id.list);
        // The grid shows eight entries, separate from the featured one.
        assertEquals(8, list.getAdapter().getItemCount());
        tab.findViewById(R.id.img1).performClick();
        Activity player = follow(main, 5000);
        assertEquals(SimplePlayer.class, player.getClass());
        assertEquals(videos.get(8).getTitle(), ((QMUITopBarLayout) player.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        // The idle lets the grid lay out before a view holder is looked up.
        idle(200);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(200);
        // getNextStartedActivity reads the intent from main, the activity that started the player.
        assertEquals(videos.get(1).getTitle(), shadowOf(main).getNextStartedActivity().getStringExtra("title"));
    }
}
