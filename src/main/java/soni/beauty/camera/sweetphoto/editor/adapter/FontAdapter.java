/*
 * Builds font preview rows for an adapter view, one per font file name in the array passed to the
 * constructor. Each row shows the same sample string drawn in its own font. The file name goes
 * into the text view's tag, so a click handler can read which font a row stands for.
 */
package soni.beauty.camera.sweetphoto.editor.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import soni.beauty.camera.sweetphoto.editor.R;

public class FontAdapter extends BaseAdapter {

    Activity context;
    int pos;
    private LayoutInflater inflater;
    private String[] items;


    public FontAdapter(Activity context,String[] items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// The row count follows the array length. The array is held by reference, so changing its
		// entries changes the rows.
		return items.length;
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
			convertView = inflater.inflate(R.layout.custom_font_view, null);
			holder.txt = convertView.findViewById(R.id.itemfont);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The font is loaded from assets at the fontfilepath string plus "/" plus the name. If
		// that throws, the error is only printed and the row is returned with whatever text and
		// font the recycled view already had.
		try {
			holder.txt.setText(context.getResources().getString(R.string.font));
            holder.txt.setTypeface(Typeface.createFromAsset(context.getAssets(), context.getString(R.string.fontfilepath)+"/"+items[position]));
			holder.txt.setTag(items[position]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	static class ViewHolder {
		public TextView txt;
	}
    public void setSel(int pos) {
        this.pos=pos;
    }
}
