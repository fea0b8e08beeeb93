/*
 * Robolectric checks of the chooser. With type true its grid lists the eleven coats in COATS
 * order, each cell shows its item's own bitmap, and a tapped item goes to the static listener as
 * the chooser finishes. Without the extra the grid is empty.
 */
package com.ali.policephotosuit;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.ali.policephotosuit2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroudChooserActivityTest {
    /**
     * Index i here must match grid position i.
     */
    private static final int[] COATS = {R.drawable.a, R.drawable.b, R.drawable.d, R.drawable.g, R.drawable.h,
            R.drawable.j, R.drawable.k, R.drawable.n, R.drawable.o, R.drawable.p, R.drawable.q};

    @Test
    public void choosingCoatShowsTheElevenInOrderAndHandsTheTappedOneOn() {
        BackgroudChooserActivity chooser = Robolectric.buildActivity(BackgroudChooserActivity.class,
                new Intent().putExtra("type", true)).setup().get();
        GridView grid = chooser.findViewById(R.id.gridView);
        ListAdapter adapter = grid.getAdapter();
        assertEquals(COATS.length, adapter.getCount());
        for (int i = 0; i < COATS.length; i++) {
            Bitmap coat = ((ImageItem) adapter.getItem(i)).getImage();
            // Decoding makes a new Bitmap, so pixels are compared with sameAs, while the cell
            // check below wants the very same object.
            assertTrue(coat.sameAs(BitmapFactory.decodeResource(chooser.getResources(), COATS[i])));
            ImageView cell = adapter.getView(i, null, grid).findViewById(R.id.image);
            assertSame(coat, ((BitmapDrawable) cell.getDrawable()).getBitmap());
        }

        Bitmap[] handed = new Bitmap[1];
        // A one-slot array lets the lambda record the bitmap, since a lambda may only capture
        // effectively final locals.
        BackgroudChooserActivity.setBackgroundChooseListener(choosed -> handed[0] = choosed);
        // Position 4 is the fifth coat, R.drawable.h.
        grid.performItemClick(null, 4, 4);
        assertSame(((ImageItem) adapter.getItem(4)).getImage(), handed[0]);
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void withoutTheTypeExtraTheGridIsEmpty() {
        // Started with no extras, so type is absent.
        BackgroudChooserActivity chooser = Robolectric.setupActivity(BackgroudChooserActivity.class);
        assertEquals(0, ((GridView) chooser.findViewById(R.id.gridView)).getAdapter().getCount());
    }
}
