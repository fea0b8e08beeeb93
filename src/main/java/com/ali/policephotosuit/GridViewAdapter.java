/*
 * Feeds a grid with one cell per ImageItem. The ArrayAdapter base keeps the list and answers
 * getCount and getItem, while getView reuses or inflates a cell and sets the item's own bitmap on
 * it.
 */
package com.ali.policephotosuit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.ali.policephotosuit2.R;

import java.util.ArrayList;

/**
 * Shows each ImageItem's picture in a cell inflated from the given layout, in the list's order.
 */
public class GridViewAdapter extends ArrayAdapter<ImageItem> {
    private final int layoutResourceId;

    public GridViewAdapter(Context context, int layoutResourceId, ArrayList<ImageItem> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView;
        // A recycled cell is reused as is, and a new one is inflated without attaching, since the
        // parent adds it itself.
        if (cell == null)
            cell = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        ((ImageView) cell.findViewById(R.id.image)).setImageBitmap(getItem(position).getImage());
        return cell;
    }
}
