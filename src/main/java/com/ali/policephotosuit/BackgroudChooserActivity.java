/*
 * Shows a grid of selectable images and hands the tapped image back through a static callback.
 * onCreate fills the grid only when the launching intent's boolean "type" extra is true; otherwise
 * the list stays empty and the grid shows nothing. A tap forwards the bitmap at that grid position
 * to the registered listener and closes the activity.
 */
package com.ali.policephotosuit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ali.policephotosuit2.R;

import java.util.ArrayList;

public class BackgroudChooserActivity extends Activity implements AdapterView.OnItemClickListener {

    private Context mContext;
    /**
     * Static, so one listener is shared by every instance and a later registration replaces an
     * earlier one; it must be set before an item is tapped, since onItemClick calls it directly.
     */
    private static BackgroundChoosed backgroundChooseListener;
    private ArrayList<ImageItem> bgs;

    public static void setBackgroundChooseListener(BackgroundChoosed backgroundChooseListener) {
        BackgroudChooserActivity.backgroundChooseListener = backgroundChooseListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bg_chooser_activity);
        mContext = this;
        // A missing extra defaults to false, which leaves the bitmap list empty.
        boolean isChoosingCoat=getIntent().getBooleanExtra("type",false);
        ArrayList<Bitmap> bitmaps=new ArrayList<>();

        if(isChoosingCoat){
            bitmaps.add(BitmapFactory.decodeResource(getResources(),R.drawable.a));
            bitmaps.add(BitmapFactory.decodeResource(getResources(),R.drawable.b));
            bitmaps.add(BitmapFactory.decodeResource(getResources(),R.drawable.d));
            bitmaps.add(BitmapFactory.decodeResource(getResources(),R.drawable.g));
            bitmaps.add(BitmapFactory.decodeResource(getResources(),R.drawable.h));
            bitmaps.add(BitmapFactory.decodeResource(getResources(),R.drawable.j));
            bitmaps.add(BitmapFactory.decodeResource(getResources(),R.drawable.k));
            bitmaps.add(BitmapFactory.decodeResource(getResources(),R.drawable.n));
            bitmaps.add(BitmapFactory.decodeResource(getResources(),R.drawable.o));
            bitmaps.add(BitmapFactory.decodeResource(getResources(),R.drawable.p));
            bitmaps.add(BitmapFactory.decodeResource(getResources(),R.drawable.q));
        }
        bgs = new ArrayList<ImageItem>();
       // Each ImageItem gets its list index as its text, so the first bitmap is labelled "0" and
       // the third "2".
       for(int i=0;i<bitmaps.size();i++){
               bgs.add(new ImageItem(bitmaps.get(i), i + ""));
       }

        GridViewAdapter gridViewAdapter = new GridViewAdapter(mContext, R.layout.grid_item_layout, bgs);
        GridView gridView = findViewById(R.id.gridView);
        gridView.setAdapter(gridViewAdapter);
        gridView.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
       // position indexes bgs directly because the adapter was built from that same list in the
       // same order.
       backgroundChooseListener.onBackgroundChoosed(bgs.get(position).getImage());
       finish();
    }
}
