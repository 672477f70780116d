/*
 * Supplies square thumbnails for the editor's list by looking up drawables by name at run time.
 * Each position also serves as its item value and its id.
 */
package com.minebex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/** The entries of Editor's list: item N shows the drawable named prefix + N. */
public class FilterAdapter extends BaseAdapter {
    private final Context context;
    private final int count;
    private final String prefix;

    public FilterAdapter(Context context, int count, String prefix) {
        this.context = context;
        this.count = count;
        this.prefix = prefix;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is an ImageView; the settings below are applied
        // again either way, so a reused view keeps nothing from its last position.
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // 48 density-independent pixels, e.g. 96 px at density 2.0. The padding below is in raw
        // pixels.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        image.setPadding(4, 4, 4, 4);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // getIdentifier returns 0 when no drawable has that name.
        image.setImageResource(context.getResources().getIdentifier(prefix + position, "drawable", context.getPackageName()));
        return image;
    }
}
