/*
 * Robolectric tests that check what each adapter's cells show against the bundled asset files: the
 * tag, the loaded bitmap size, the selection overlay, the caption and its colour, the icon and the
 * category border. setUp gives each test a fresh activity with a freshly initialised ImageLoader
 * and a grid used only as the parent for getView. Cells.of builds every cell without a recycled
 * view and waits until the images have loaded before any assertion reads them. The second group
 * pins down the rules the adapters follow: how the selection moves, how recycled cells are reset,
 * and whether list arguments are copied or shared.
 */
package soni.beauty.camera.sweetphoto.editor.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import soni.beauty.camera.sweetphoto.editor.R;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * Both fields are rebuilt before every test, so no cell or loader state carries over between
     * tests.
     */
    private Activity activity;
    private GridView parent;

    @Before
    public void setUp() {
        activity = Cells.activity();
        // The grid is never attached or laid out; it only serves as the parent argument to
        // getView.
        parent = new GridView(activity);
    }

    /**
     * Resolves a colour resource to the ARGB int that views report, ignoring themes.
     */
    private int color(int id) {
        return activity.getResources().getColor(id, null);
    }

    /** Whether the cell shows the selection overlay. */
    private static boolean marked(View cell) {
        // The cast and call assume the cell has iv_back_select; a cell without it makes this throw
        // rather than return false.
        return ((ImageView) cell.findViewById(R.id.iv_back_select)).getDrawable() != null;
    }

    /** Each cell shows its file at the given size, tagged with its name; cell 0 has the overlay. */
    private void assertThumbnails(Adapter adapter, String folder, String... sizes)
            throws Exception {
        // The adapter under test was fed this same listing, so names at index i is the file behind
        // cell i.
        List<String> names = Cells.assets(activity, folder);
        List<View> cells = Cells.of(adapter, parent);
        // One expected size per cell, so the count also checks that the adapter holds every file
        // in the folder.
        assertEquals(sizes.length, cells.size());
        for (int i = 0; i < sizes.length; i++) {
            ImageView image = cells.get(i).findViewById(R.id.iv_back_item);
            assertEquals(names.get(i), image.getTag());
            assertEquals(sizes[i], Cells.shows(image));
            // No setSel is called, so cell 0 must be the default selection and the only one
            // marked.
            assertEquals(i == 0, marked(cells.get(i)));
        }
    }

    // One test for each adapter.

    @Test
    public void fontCellsShowTheSampleInTheirFont() throws Exception {
        String name = Cells.assets(activity, "fonts").get(0);
        TextView text = new FontAdapter(activity, new String[] {name})
                .getView(0, null, parent).findViewById(R.id.itemfont);
        // The cell shows the R.string.font sample text whatever font it uses.
        assertEquals(activity.getString(R.string.font), text.getText().toString());
        assertEquals(name, text.getTag());
        // Robolectric records the path a typeface was created from, so this shows the font was
        // loaded from the fonts asset folder under its own name.
        assertEquals("fonts/" + name,
                shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void frameCellsShowTheirFilesAndTheSelection() throws Exception {
        FrameAdapter adapter = new FrameAdapter(activity);
        adapter.setpath("frames");
        adapter.addList(Cells.assets(activity, "frames"));
        assertThumbnails(adapter, "frames", "8x6", "12x10");
    }

    @Test
    public void effectCellsShowTheirFilesAndTheSelection() throws Exception {
        FxAdapter adapter = new FxAdapter(activity);
        adapter.setpath("effects");
        adapter.addList(Cells.assets(activity, "effects"));
        assertThumbnails(adapter, "effects", "6x8", "10x12", "14x16");
        // clear must leave the adapter with no items after it has held three.
        adapter.clear();
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void liveEffectCellsShowCaptionsAndTheSelectedIcon() throws Exception {
        FxLiveAdapter adapter = new FxLiveAdapter(activity);
        adapter.setpath("fxlive");
        adapter.addList(Cells.assets(activity, "fxlive"));
        // Moves the selection off the default cell 0, so the two cells show the selected and
        // unselected states side by side.
        adapter.setSel(1);
        List<View> cells = Cells.of(adapter, parent);
        View first = cells.get(0);
        View selected = cells.get(1);
        assertEquals("9x7", Cells.shows(first.findViewById(R.id.iv_back_item)));
        assertEquals("2.png", selected.findViewById(R.id.iv_back_item).getTag());
        assertEquals("13x11", Cells.shows(selected.findViewById(R.id.iv_back_item)));
        TextView caption = first.findViewById(R.id.iv_back_text);
        // Cell 0 is captioned Original and cell 1 F1; unselected captions are white and the
        // selected one takes the accent colour.
        assertEquals("Original", caption.getText().toString());
        assertEquals(color(R.color.white), caption.getCurrentTextColor());
        assertEquals(View.GONE, first.findViewById(R.id.iv_back_icon).getVisibility());
        assertFalse(marked(first));
        caption = selected.findViewById(R.id.iv_back_text);
        assertEquals("F1", caption.getText().toString());
        assertEquals(color(R.color.colorAccent), caption.getCurrentTextColor());
        assertEquals(View.VISIBLE, selected.findViewById(R.id.iv_back_icon).getVisibility());
        // The selected live-effect cell shows both the icon and the overlay.
        assertTrue(marked(selected));
    }

    @Test
    public void lightTextureCellsShowTheirFilesAndTheSelection() throws Exception {
        LightAdapter adapter = new LightAdapter(activity);
        adapter.setpath("light");
        adapter.addList(Cells.assets(activity, "light"));
        assertThumbnails(adapter, "light", "7x9", "11x13");
    }

    @Test
    public void overlayCellsShowTheirFilesAndTheSelection() throws Exception {
        OverlayAdapter adapter = new OverlayAdapter(activity);
        adapter.setpath("overlay");
        adapter.addList(Cells.assets(activity, "overlay"));
        assertThumbnails(adapter, "overlay", "5x5", "15x9");
    }

    @Test
    public void stickerCategoryCirclesShowIconsAndTheSelectedBorder() throws Exception {
        StickerCatAdapter adapter = new StickerCatAdapter(activity,
                Cells.assets(activity, "stickercat"), "stickercat", color(R.color.colorAccent));
        List<View> cells = Cells.of(adapter, parent);
        // With no setSel, cell 0 is the selected category: it takes the accent border and the
        // other cell takes a transparent one.
        CircleImageView selected = cells.get(0).findViewById(R.id.iv_back_item);
        CircleImageView other = cells.get(1).findViewById(R.id.iv_back_item);
        assertEquals("hearts.png", selected.getTag());
        assertEquals("16x16", Cells.shows(selected));
        assertEquals("20x20", Cells.shows(other));
        assertEquals(color(R.color.colorAccent), selected.getBorderColor());
        assertEquals(color(android.R.color.transparent), other.getBorderColor());
    }

    @Test
    public void stickerCellsShowTheCategoryFiles() throws Exception {
        stickerItemsAdapter adapter = new stickerItemsAdapter(activity);
        // A new sticker adapter holds no items before addList is called.
        assertEquals(0, adapter.getCount());
        adapter.setpath("stickers/hearts");
        adapter.addList(Cells.assets(activity, "stickers/hearts"));
        List<View> cells = Cells.of(adapter, parent);
        ImageView second = cells.get(1).findViewById(R.id.ivSticker);
        assertEquals("2.png", second.getTag());
        assertEquals("18x14", Cells.shows(second));
        assertEquals("10x10", Cells.shows(cells.get(0).findViewById(R.id.ivSticker)));
    }

    // The rules the adapters rest on.

    @Test
    public void frameLoadsTheFileWithoutItsPrefixAndKeepsTheFullNameAsTag() {
        FrameAdapter adapter = new FrameAdapter(activity);
        adapter.setpath("frames");
        // The single name is given directly rather than listed from the folder; its loaded size,
        // 12x10, matches the second frames cell, while the tag keeps the name exactly as given.
        adapter.addList(Arrays.asList("Frames_2.png"));
        ImageView image = Cells.of(adapter, parent).get(0).findViewById(R.id.iv_back_item);
        assertEquals("Frames_2.png", image.getTag());
        assertEquals("12x10", Cells.shows(image));
    }

    @Test
    public void setSelMovesTheOverlayAndARecycledCellLosesIt() {
        OverlayAdapter adapter = new OverlayAdapter(activity);
        adapter.setpath("overlay");
        adapter.addList(Arrays.asList("1.png", "2.png"));
        View cell = adapter.getView(0, null, parent);
        assertTrue(marked(cell));

        // Passing cell 0 as the recycled view makes the adapter reuse it for position 1, and await
        // is needed because the new image arrives asynchronously. The reused cell must show the
        // new file and must drop the overlay it had as cell 0.
        View recycled = adapter.getView(1, cell, parent);
        Cells.await(recycled);
        assertEquals("15x9", Cells.shows(recycled.findViewById(R.id.iv_back_item)));
        assertEquals("2.png", recycled.findViewById(R.id.iv_back_item).getTag());
        assertFalse(marked(recycled));

        // After setSel(1), rebinding position 1 into the same view marks it, and a fresh cell for
        // position 0 is no longer marked.
        adapter.setSel(1);
        View moved = adapter.getView(1, recycled, parent);
        assertTrue(marked(moved));
        assertFalse(marked(adapter.getView(0, null, parent)));
    }

    @Test
    public void liveEffectOriginalSelectedShowsNoIcon() {
        FxLiveAdapter adapter = new FxLiveAdapter(activity);
        adapter.setpath("fxlive");
        adapter.addList(Arrays.asList("1.png", "2.png"));
        // Cell 0 is selected by default: its caption takes the accent colour, yet its icon stays
        // hidden.
        View cell = adapter.getView(0, null, parent);
        assertEquals(View.GONE, cell.findViewById(R.id.iv_back_icon).getVisibility());
        TextView caption = cell.findViewById(R.id.iv_back_text);
        assertEquals(color(R.color.colorAccent), caption.getCurrentTextColor());
        // Position 1 is not selected, so its icon is hidden as well.
        View other = adapter.getView(1, null, parent);
        assertEquals(View.GONE, other.findViewById(R.id.iv_back_icon).getVisibility());
    }

    @Test
    public void stickerCategoryClearEmptiesTheCallersList() throws Exception {
        List<String> names = Cells.assets(activity, "stickercat");
        // The adapter is built on the caller's own list, with a border colour of 0.
        StickerCatAdapter adapter = new StickerCatAdapter(activity, names, "stickercat", 0);
        adapter.clear();
        // clear empties the list the caller passed in, which shows the adapter keeps that list
        // rather than a copy.
        assertTrue(names.isEmpty());
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void stickerAddListCopiesAndASecondOneReplacesTheFirst() {
        stickerItemsAdapter adapter = new stickerItemsAdapter(activity);
        List<String> given = new ArrayList<>(Arrays.asList("1.png", "2.png"));
        adapter.addList(given);
        // Changing the caller's list after addList leaves the count at 2, which shows addList
        // copies the names.
        given.add("3.png");
        assertEquals(2, adapter.getCount());
        adapter.addList(Arrays.asList("2.png"));
        // A second addList replaces the earlier names instead of appending to them.
        assertEquals(Arrays.asList("2.png"), adapter.getList());
    }

    @Test
    public void fontMissingFileStillShowsTheSample() {
        // No asset of this name is listed in the tests, yet getView must still return a cell and
        // show the sample text.
        TextView text = new FontAdapter(activity, new String[] {"missing.ttf"})
                .getView(0, null, parent).findViewById(R.id.itemfont);
        assertEquals(activity.getString(R.string.font), text.getText().toString());
    }
}
