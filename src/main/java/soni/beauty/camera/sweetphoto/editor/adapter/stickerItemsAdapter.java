/*
 * Lists sticker images from an asset folder set by setpath, loading each through the universal
 * image loader. Each image view is tagged with its file name so a click handler can tell which
 * sticker was picked. Unlike the other asset adapters here, getCount treats a missing list as
 * empty, so the adapter can be attached before addList runs. Each bind writes the full asset URI
 * to the error log.
 */
package soni.beauty.camera.sweetphoto.editor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import soni.beauty.camera.sweetphoto.editor.R;
import soni.beauty.camera.sweetphoto.editor.constants.Constants;

public class stickerItemsAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<String> items;
	private ImageLoader imageLoader;
	DisplayImageOptions options = Constants.optionsadapter;
	Context context;
	String path;
	int pos;

	public stickerItemsAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		// With no list yet, the view sees zero rows instead of reading a null list.
		if (items != null)
			return items.size();
		else
			return 0;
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
			convertView = inflater.inflate(R.layout.sticker_item, null);
			holder.image = convertView.findViewById(R.id.ivSticker);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Logs at error level on every bind, so scrolling writes one line per row shown.
		Log.e("Shape Path", "assets://" + path + "/" + items.get(position));

		imageLoader.displayImage("assets://" + path + "/" + items.get(position),
				holder.image, options, new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {

					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {

					}
				});
		// The tag carries the file name, which is how a click handler knows which sticker the view
		// shows.
		holder.image.setTag(items.get(position));
		return convertView;
	}


	static class ViewHolder {
		public ImageView image;
	}

	/**
	 * Clears in place without notifying, so the view keeps its rows until a refresh.
	 */
	public void clear() {
		if (items != null && items.size() > 0)
			items.clear();
	}

	/**
	 * Returns the internal list; changes through it reach the rows without a refresh.
	 */
	public List<String> getList() {
		return items;
	}

	/**
	 * A non-empty list is cleared and reused; a null or empty one becomes a new ArrayList. The
	 * names are copied in and the view is rebound.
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

	public void setSel(int position) {
		this.pos = position;
	}
}
