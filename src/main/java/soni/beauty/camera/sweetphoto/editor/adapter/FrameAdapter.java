/*
 * Feeds a list or grid of frame thumbnails that the universal image loader draws from an asset
 * folder. The caller names the folder with setpath and fills the names with addList. addList has
 * to come before the view first asks for getCount, because only it creates the list. Each row
 * shows its thumbnail and keeps the full item name as the image tag. The row whose index equals
 * the value set by setSel gets a highlight overlay.
 */
package soni.beauty.camera.sweetphoto.editor.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import soni.beauty.camera.sweetphoto.editor.R;
import soni.beauty.camera.sweetphoto.editor.constants.Constants;

public class FrameAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<String> items;
    private ImageLoader imageLoader;
    DisplayImageOptions options = Constants.optionsadapter;
    Context context;
    String path;
    int pos;
    int drawableId;

    public FrameAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageLoader.getInstance();
        drawableId=R.color.indigoSelected;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_frame_editor, null);
            holder.image = convertView.findViewById(R.id.iv_back_item);
            holder.select = convertView.findViewById(R.id.iv_back_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        imageLoader.displayImage("assets://" + path + "/" + items.get(position).replace("Frames_", ""), holder.image, options);
        holder.image.setTag(items.get(position));
        // Both branches set the overlay, because a recycled row may still carry the highlight of
        // an earlier position.
        if (pos == position) {
            holder.select.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_fx_live));
        } else {
            holder.select.setImageDrawable(null);
        }
        return convertView;
    }

    static class ViewHolder {
        public ImageView image;
        public ImageView select;
    }

    /**
     * Empties the list in place without a refresh, so the view updates only after a later notify
     * or addList.
     */
    public void clear() {
        if (items != null && items.size() > 0)
            items.clear();
    }

    /**
     * Returns the live internal list, so edits made through it change the rows without any refresh
     * call.
     */
    public List<String> getList() {
        return items;
    }

    public void setDrawableId(int id) {
        drawableId=id;
        notifyDataSetChanged();
    }

    /**
     * Copies the given names into the adapter's own list. A non-empty list is cleared and reused,
     * while a null or empty one is replaced by a new ArrayList. Then the view is told to rebind.
     */
    public void addList(List<String> list) {
        if (items != null && items.size() > 0)
            items.clear();
        else
            items = new ArrayList<>();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public String getPath() {
        return path;
    }

    public void setpath(String filePath) {
        this.path = filePath;
    }

    /**
     * Stores the highlighted index and rebinds, so both the old and the new selected rows redraw.
     */
    public void setSel(int position) {
        this.pos = position;
        notifyDataSetChanged();
    }
}
