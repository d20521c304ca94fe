package com.frank.ffmpeg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.frank.ffmpeg.activty.LauncherActivity;
import com.frank.ffmpeg.entity.TaijuModel;
import com.frank.ffmpeg.adapter.HomeAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertTrue;

/**
 * The start command (see README): runs the app under Robolectric from LauncherActivity against the
 * stand-in server, follows each started activity into MainActivity, prints what the home list shows
 * and writes a screenshot of the main screen to target/main.png. -DadsOn=true picks the ads-on config.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(LauncherActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        System.out.println("reached " + activity.getClass().getSimpleName());
        while (!(activity instanceof MainActivity)) {
            activity = follow(activity, 15000);
            System.out.println("reached " + activity.getClass().getSimpleName());
        }
        RecyclerView list = activity.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() > 0, 15000);
        HomeAdapter adapter = (HomeAdapter) list.getAdapter();
        for (TaijuModel item : adapter.getData()) {
            System.out.println("home list: " + item.title);
        }
        idle(1500);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("screenshot: target/main.png");
    }
}
