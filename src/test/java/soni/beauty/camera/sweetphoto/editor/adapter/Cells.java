package soni.beauty.camera.sweetphoto.editor.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Does the editor screen's part for the example and the tests: an activity with the image loader
 * set up, the names in an asset folder, and cells whose images have arrived.
 */
final class Cells {

    private Cells() {
    }

    /**
     * A started activity, with ImageLoader initialised on it as the editor does once; a loader
     * left from an earlier test's activity is destroyed first.
     */
    static Activity activity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // ImageLoader is a process-wide singleton; destroying it lets init take this activity's
        // configuration instead of keeping the earlier test's.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity));
        return activity;
    }

    /** The file names in an asset folder, in a list the caller may change. */
    static List<String> assets(Activity activity, String folder) throws IOException {
        // Arrays.asList is fixed-size, so the copy lets callers clear or add without
        // UnsupportedOperationException.
        return new ArrayList<>(Arrays.asList(activity.getAssets().list(folder)));
    }

    /** Every cell of the adapter from getView on parent, once its images have arrived. */
    static List<View> of(Adapter adapter, ViewGroup parent) {
        List<View> cells = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView each time, so every position gets a fresh cell and nothing is
            // recycled.
            cells.add(adapter.getView(i, null, parent));
        }
        await(cells.toArray(new View[0]));
        return cells;
    }

    /** Runs the main looper until no image view in the cells waits for its image. */
    static void await(View... cells) {
        // After ten seconds the wait gives up silently; unloaded images then read "nothing" and
        // size checks fail instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (loading(cells) && System.currentTimeMillis() < end) {
            // idle runs the displays the loader has posted to the main thread; yield gives its
            // worker threads time between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    private static boolean loading(View... views) {
        for (View view : views) {
            if (view instanceof ImageView
                    && ImageLoader.getInstance().getLoadingUriForView((ImageView) view) != null) {
                return true;
            }
            // Image views nested at any depth count, so the check recurses into every group.
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (loading(group.getChildAt(i))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** What an image view shows: the bitmap's width and height, or "nothing". */
    static String shows(ImageView image) {
        // A null drawable or a non-bitmap one reads "nothing"; an 8 by 6 bitmap reads "8x6".
        if (!(image.getDrawable() instanceof BitmapDrawable)) {
            return "nothing";
        }
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }
}
