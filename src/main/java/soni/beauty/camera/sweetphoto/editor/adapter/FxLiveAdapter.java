/*
 * Shows live effect thumbnails from an asset folder, each with a caption and a marker icon. Row 0
 * is captioned "Original" and every other row "F" plus its index. The row matching the index from
 * setSel gets the highlight overlay and an accent-coloured caption. It also shows the icon, unless
 * it is row 0. setpath and addList must be called before the view is shown, since getCount reads
 * the list that addList creates.
 */
package soni.beauty.camera.sweetphoto.editor.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import soni.beauty.camera.sweetphoto.editor.R;
import soni.beauty.camera.sweetphoto.editor.constants.Constants;

public class FxLiveAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<String> items;
    private ImageLoader imageLoader;
    DisplayImageOptions options = Constants.optionsadapter;
    Context context;
    String path;
    int pos;
    int drawableId;

    public FxLiveAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageLoader.getInstance();
        drawableId=R.drawable.original_icon;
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
            convertView = inflater.inflate(R.layout.item_fx_live, null);
            holder.image = convertView.findViewById(R.id.iv_back_item);
            holder.select = convertView.findViewById(R.id.iv_back_select);
            holder.icon= convertView.findViewById(R.id.iv_back_icon);
            holder.text= convertView.findViewById(R.id.iv_back_text);
             convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        imageLoader.displayImage("assets://" + path + "/" + items.get(position), holder.image, options);
        holder.image.setTag(items.get(position));
        // Captions follow list position, not file name: position 3 shows "F3" whatever its file is
        // called.
        if (position==0) {
            holder.text.setText("Original");
        }else{
            holder.text.setText("F"+position);
        }
        // Every branch sets overlay, icon visibility and caption colour, because a recycled view
        // may come from the selected row and would otherwise keep its look.
        if (pos == position) {
            // Row 0 never shows the icon, even when it is selected.
            if (position==0) {
                holder.icon.setVisibility(View.GONE);
            }else{
                holder.icon.setVisibility(View.VISIBLE);
            }
            holder.text.setTextColor(ContextCompat.getColor(context,R.color.colorAccent));
            holder.select.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_fx_live));
        } else {
            holder.select.setImageDrawable(null);
            holder.icon.setVisibility(View.GONE);
            holder.text.setTextColor(ContextCompat.getColor(context,R.color.white));
        }
        return convertView;
    }

    static class ViewHolder {
        public ImageView image;
        public ImageView select;
        public ImageView icon;
        public TextView text;
    }

    /**
     * Empties the list in place without notifying the view.
     */
    public void clear() {
        if (items != null && items.size() > 0)
            items.clear();
    }

    /**
     * Hands out the internal list, so edits through it change rows without a refresh.
     */
    public List<String> getList() {
        return items;
    }

    public void setDrawableId(int id) {
        drawableId=id;
        notifyDataSetChanged();
    }

    /**
     * A non-empty list is cleared and reused; a null or empty one is replaced with a new
     * ArrayList. Then the names are copied in and the view is rebound.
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
     * Rebinding after the change redraws both the old and the new selected row, which updates
     * caption colour and icon.
     */
    public void setSel(int position) {
        this.pos = position;
        notifyDataSetChanged();
    }
}
