/*
 * Supplies thumbnails from an asset folder through the universal image loader, highlighting the
 * selected row with an overlay. The folder comes from setpath and the names from addList. addList
 * must run before getCount is first called, because the list exists only after it. The selection
 * index starts at 0, so the first row is highlighted until setSel picks another. Each image view
 * is tagged with its file name so a click handler can tell which item was chosen.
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

public class LightAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<String> items;
    private ImageLoader imageLoader;
    DisplayImageOptions options = Constants.optionsadapter;
    Context context;
    String path;
    int pos=0;
    int drawableId;
    public LightAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageLoader.getInstance();
        drawableId=R.drawable.btn_square_back_selec_indigo;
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
            convertView = inflater.inflate(R.layout.item_texture_editor, null);
            holder.image = convertView.findViewById(R.id.iv_back_item);
            holder.select = convertView.findViewById(R.id.iv_back_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        imageLoader.displayImage("assets://" + path + "/" + items.get(position), holder.image, options);
        holder.image.setTag(items.get(position));
        // The overlay is set or cleared on every bind, since views are recycled across positions.
        if (pos == position) {
            holder.select.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.bg_fx_live));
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
     * Clears the list in place; nothing is redrawn until a notify or addList.
     */
    public void clear() {
        if(items!=null && items.size()>0)
            items.clear();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getList() {
        return items;
    }
    public void setDrawableId(int id) {
        drawableId=id;
        notifyDataSetChanged();
    }
    /**
     * Keeps a non-empty list after clearing it, or creates a new ArrayList when the list is null
     * or empty. It then copies the names and rebinds.
     */
    public void addList(List<String> list) {
        if(items!=null && items.size()>0)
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
        this.path=filePath;
    }

    /**
     * Stores the highlighted index and rebinds so the overlay moves.
     */
    public void setSel(int position){
        this.pos=position;
        notifyDataSetChanged();
    }
}
