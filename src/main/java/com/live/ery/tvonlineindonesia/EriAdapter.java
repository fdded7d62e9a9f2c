/*
 * Turns each EriJson in the activity's dataparse list into a grid cell inflated from json_id,
 * filling its text views and loading its image with Picasso. The adapter keeps no copy of the
 * data: every call reads main.dataparse, so the count and contents follow that list, and the
 * activity must call notifyDataSetChanged after changing it. A ViewHolderItem stored as the cell's
 * tag caches the child views, so recycled cells skip the lookups.
 */
package com.live.ery.tvonlineindonesia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class EriAdapter extends BaseAdapter {

    EriDaftarList main;

    EriAdapter(EriDaftarList main) {
        this.main = main;
    }

    public int getCount() {
        // Read live from the list, so an empty list gives an empty grid.
        return main.dataparse.size();
    }

    public Object getItem(int position) {
        // Returns the position itself as the item, not the EriJson; the data is read from
        // main.dataparse by index.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // For a recycled cell, this fresh holder is replaced by the one stored in its tag.
        ViewHolderItem holder = new ViewHolderItem();

        LayoutInflater mInflater;
        if (convertView == null) {

            mInflater = (LayoutInflater) main.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.json_id, null);
            holder.judul = (TextView) convertView
                    .findViewById(R.id.name2);
            holder.info = (TextView) convertView
                    .findViewById(R.id.name);
            holder.link_tv = (TextView) convertView
                    .findViewById(R.id.code);
            holder.link_tv2 = (TextView) convertView
                    .findViewById(R.id.code2);
            holder.link_tv3 = (TextView) convertView
                    .findViewById(R.id.code3);
            holder.image_url = (TextView) convertView
                    .findViewById(R.id.imgs);
            holder.ImageList = (ImageView) convertView
                    .findViewById(R.id.imageView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolderItem) convertView.getTag();
        }


        holder.judul.setText(main.dataparse.get(position).judul);
        holder.info.setText(main.dataparse.get(position).info);
        // The link and image values are bound to text views too, because the item click listener
        // reads them back from the clicked cell.
        holder.link_tv.setText(main.dataparse.get(position).link_tv);
        holder.link_tv2.setText(main.dataparse.get(position).link_tv2);
        holder.link_tv3.setText(main.dataparse.get(position).link_tv3);
        holder.image_url.setText(main.dataparse.get(position).image_url);
        // The splash drawable is set as the background on every bind, behind whatever image
        // Picasso puts in.
        holder.ImageList.setBackgroundResource(R.drawable.splash);

        Picasso.with(main)
                .load(main.dataparse.get(position).image_url)
                .into(holder.ImageList);

        return convertView;
    }

    static class ViewHolderItem {
        TextView judul;
        ImageView ImageList;
        TextView info;
        TextView link_tv;
        TextView link_tv2;
        TextView link_tv3;
        TextView image_url;
    }
}
