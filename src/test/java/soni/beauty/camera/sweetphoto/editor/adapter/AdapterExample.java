/*
 * Shows, for a person to read, what each of the eight adapters draws in a four-column grid, with
 * the cell chosen by the sel system property marked as selected. Each adapter is fed the file
 * names of its asset folder. The adapters built from a path and a list get the path first, then
 * the names, then the selection, which is the same order the tests use. show attaches every grid
 * to the one activity in turn and waits for each grid's images to load. describe then turns each
 * cell into one printed line.
 */
package soni.beauty.camera.sweetphoto.editor.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import soni.beauty.camera.sweetphoto.editor.R;

/**
 * Plays the editor's part: each of the eight adapters in a grid of an activity, fed from an asset
 * folder, with the cell that -Dsel names (1 when none is given) selected, and one line printed a
 * cell. Run it with {@code mvn -B test -Dtest=AdapterExample -Dsel=2}.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterExample {

    @Test
    public void showEachAdapter() throws Exception {
        // Cells.activity also destroys any ImageLoader left from an earlier run and initialises a
        // new one on this activity.
        Activity activity = Cells.activity();
        // Integer.getInteger returns the default 1 when the property is absent or is not a number.
        int sel = Integer.getInteger("sel", 1);

        // FontAdapter takes an array, so the folder listing is converted; the folder name comes
        // from the fontfilepath string resource.
        FontAdapter fonts = new FontAdapter(activity, Cells.assets(activity,
                activity.getString(R.string.fontfilepath)).toArray(new String[0]));
        fonts.setSel(sel);
        show(activity, "FontAdapter", fonts);

        FrameAdapter frames = new FrameAdapter(activity);
        frames.setpath("frames");
        frames.addList(Cells.assets(activity, "frames"));
        frames.setSel(sel);
        show(activity, "FrameAdapter", frames);

        FxAdapter effects = new FxAdapter(activity);
        effects.setpath("effects");
        effects.addList(Cells.assets(activity, "effects"));
        effects.setSel(sel);
        show(activity, "FxAdapter", effects);

        FxLiveAdapter live = new FxLiveAdapter(activity);
        live.setpath("fxlive");
        live.addList(Cells.assets(activity, "fxlive"));
        live.setSel(sel);
        show(activity, "FxLiveAdapter", live);

        LightAdapter light = new LightAdapter(activity);
        light.setpath("light");
        light.addList(Cells.assets(activity, "light"));
        light.setSel(sel);
        show(activity, "LightAdapter", light);

        OverlayAdapter overlays = new OverlayAdapter(activity);
        overlays.setpath("overlay");
        overlays.addList(Cells.assets(activity, "overlay"));
        overlays.setSel(sel);
        show(activity, "OverlayAdapter", overlays);

        // The category adapter takes its names, folder and selected-border colour in the
        // constructor; getColor with a null theme resolves the plain resource colour.
        StickerCatAdapter categories = new StickerCatAdapter(activity,
                Cells.assets(activity, "stickercat"), "stickercat",
                activity.getResources().getColor(R.color.colorAccent, null));
        categories.setSel(sel);
        show(activity, "StickerCatAdapter", categories);

        // Stickers are listed from one category's subfolder, hearts, rather than from the category
        // folder.
        stickerItemsAdapter stickers = new stickerItemsAdapter(activity);
        stickers.setpath("stickers/hearts");
        stickers.addList(Cells.assets(activity, "stickers/hearts"));
        stickers.setSel(sel);
        show(activity, "stickerItemsAdapter", stickers);
    }

    /**
     * Each call replaces the activity's content view, so only the latest grid is attached while
     * its cells are read.
     */
    private static void show(Activity activity, String name, BaseAdapter adapter) {
        GridView grid = new GridView(activity);
        grid.setNumColumns(4);
        grid.setAdapter(adapter);
        activity.setContentView(grid);
        // Idling the main looper runs the pending layout pass; until then the grid has created no
        // children, and only the cells it has created are counted.
        shadowOf(Looper.getMainLooper()).idle();
        View[] cells = new View[grid.getChildCount()];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = grid.getChildAt(i);
        }
        // Waits, for up to ten seconds, until ImageLoader holds no pending URI for any image view
        // in the cells, so the printed sizes are those of the loaded bitmaps.
        Cells.await(cells);
        for (int i = 0; i < cells.length; i++) {
            System.out.println(name + " " + i + describe(cells[i]));
        }
    }

    /**
     * Each view id is looked up and skipped when absent, so one method serves the font, thumbnail,
     * live-effect, category and sticker cell layouts.
     */
    private static String describe(View cell) {
        StringBuilder line = new StringBuilder();
        TextView font = cell.findViewById(R.id.itemfont);
        if (font != null) {
            Typeface typeface = font.getTypeface();
            line.append(" tag=").append(font.getTag()).append(" text=\"").append(font.getText())
                    .append("\" font=").append(typeface == null ? "none"
                            : shadowOf(typeface).getFontDescription().getFamilyName());
        }
        ImageView image = cell.findViewById(R.id.iv_back_item);
        if (image == null) {
            // Thumbnail cells hold their picture in iv_back_item and sticker cells in ivSticker,
            // so the second id is tried only when the first is missing.
            image = cell.findViewById(R.id.ivSticker);
        }
        if (image != null) {
            line.append(" tag=").append(image.getTag())
                    .append(" image=").append(Cells.shows(image));
        }
        ImageView select = cell.findViewById(R.id.iv_back_select);
        if (select != null) {
            // The selection overlay shows as a drawable on iv_back_select, so true marks the
            // selected cell.
            line.append(" overlay=").append(select.getDrawable() != null);
        }
        TextView caption = cell.findViewById(R.id.iv_back_text);
        if (caption != null) {
            line.append(" caption=").append(caption.getText())
                    .append(String.format(" colour=#%08X", caption.getCurrentTextColor()));
        }
        View icon = cell.findViewById(R.id.iv_back_icon);
        if (icon != null) {
            line.append(" icon=").append(icon.getVisibility() == View.VISIBLE ? "shown" : "gone");
        }
        // instanceof is false for null, so cells without either image view print no border.
        if (image instanceof CircleImageView) {
            line.append(String.format(" border=#%08X", ((CircleImageView) image).getBorderColor()));
        }
        return line.toString();
    }
}
