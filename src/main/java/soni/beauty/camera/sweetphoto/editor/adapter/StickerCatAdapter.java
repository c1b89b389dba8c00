/*
 * Shows sticker category icons as circular images loaded from the one asset folder named in the
 * constructor. The selected category is outlined in the accent colour. The list passed in is kept
 * by reference, so the caller's list and the rows are the same data. setSel moves the outline and
 * redraws.
 */
package soni.beauty.camera.sweetphoto.editor.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import soni.beauty.camera.sweetphoto.editor.R;
import soni.beauty.camera.sweetphoto.editor.constants.Constants;

public class StickerCatAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<String> list;
    private ImageLoader imageLoader;
    DisplayImageOptions options = Constants.optionsadapter;
    Context context;
    String path;
    int pos;
    String selFolderName;
    int selectedTextColor;
    String[] text;
    public StickerCatAdapter(Context context,List<String> list,String selFolderName,int selectedTextColor) {
        this.context = context;
        this.list = list;
        this.selFolderName = selFolderName;
        this.selectedTextColor = selectedTextColor;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageLoader.getInstance();
        text=context.getResources().getStringArray(R.array.stickerText);
    }
    @Override
    public int getCount() {
        // The list comes from the constructor, so it must be non-null there for the count to work.
        return list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_stickers_editor, null);
            holder.image = convertView.findViewById(R.id.iv_back_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        imageLoader.displayImage("assets://" + selFolderName + "/" + list.get(position), holder.image, options);
        holder.image.setTag(list.get(position));
        // The border is set in both branches, because a recycled view may still have the accent
        // outline of an earlier row.
        if (pos==position) {
        	holder.image.setBorderColor(ContextCompat.getColor(context,R.color.colorAccent));
        }else{
            holder.image.setBorderColor(ContextCompat.getColor(context,android.R.color.transparent));
        }
        return convertView;
    }
    static class ViewHolder {
        public CircleImageView image;
    }

    /**
     * Because the list is shared, this also empties the caller's list, and it does not trigger a
     * redraw.
     */
    public void clear() {
        if(list!=null && list.size()>0)
            list.clear();
    }

    /**
     * Rebinding after storing the index redraws both the old and the new outlined icon.
     */
    public void setSel(int position){
    	this.pos=position;
        notifyDataSetChanged();
    }
}
