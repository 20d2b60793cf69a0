/*
 * Fills a two-line list with Location items, reusing rows through the holder stored in each view's
 * tag. The first line shows the display address and the second the secondary address. Each line
 * falls back to other Location fields when reading them throws. update swaps in a new list only
 * when that list has items.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.pojo.Location;

import java.util.List;

public class LocationAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<Location> mLocationList;

    public LocationAdapter(Context context, List<Location> mLocationList) {
        this.mInflater = LayoutInflater.from(context);
        this.mLocationList = mLocationList;
    }

    @Override
    public int getCount() {
        return mLocationList.size();
    }

    @Override
    public Location getItem(int position) {
        return mLocationList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids come from the location id rather than from the position.
        return mLocationList.get(position).getLocationId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row is inflated only when there is no recycled view; otherwise its holder is read
        // back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_list_simple, null);
            holder = new ViewHolder();
            holder.txtTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.txtTitle2 = (TextView) convertView.findViewById(R.id.tv_title2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String add = "";
        // Any exception while reading the display address falls back to the trimmed query text.
        try {
            holder.txtTitle.setText(mLocationList.get(position).getAddressToDisplay());
        } catch (Exception e) {
            add = mLocationList.get(position).getQuery();
            holder.txtTitle.setText(add.trim());
            e.printStackTrace();
        }
        // The second line tries the trimmed secondary address, then the trimmed address, then the
        // trimmed query; trim on a null value throws, which moves on to the next choice.
        try {
            holder.txtTitle2.setText(mLocationList.get(position).getSecondaryAddressToDisplay().trim());
        } catch (Exception e) {
            try {

                holder.txtTitle2.setText(mLocationList.get(position).getAddress().trim());
            } catch (Exception ee) {
                add = mLocationList.get(position).getQuery();
                holder.txtTitle2.setText(add.trim());
                ee.printStackTrace();
            }
            e.printStackTrace();
        }
        return convertView;
    }

    private class ViewHolder {
        TextView txtTitle;
        TextView txtTitle2;
    }

    public void update(List<Location> mLocationList) {
        // A null or empty list is ignored, so the previous list stays shown.
        if (mLocationList != null && !mLocationList.isEmpty()) {
            this.mLocationList = mLocationList;
            notifyDataSetChanged(); // Important: must call when a new list is set.
        }
    }

}
