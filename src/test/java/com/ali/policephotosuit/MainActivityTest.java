/*
 * Runs the whole coat flow. The launch screen, with both permissions held, starts MainActivity,
 * and its chooseCoat click starts the chooser. Tapping the third coat must set that very bitmap on
 * main's coat view and finish the chooser.
 */
package com.ali.policephotosuit;

import static com.ali.policephotosuit.PermissionsActivityTest.CAMERA;
import static com.ali.policephotosuit.PermissionsActivityTest.STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import com.ali.policephotosuit2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void tappedCoatShowsOnTheMainScreen() {
        PermissionsActivity launcher = PermissionsActivityTest.launch(CAMERA, STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.chooseCoat).performClick();
        // The intent main started carries type true, so the grid is filled and position 2 exists.
        BackgroudChooserActivity chooser = Robolectric.buildActivity(BackgroudChooserActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        GridView grid = chooser.findViewById(R.id.gridView);
        // main is still the registered listener, so this calls its onBackgroundChoosed directly.
        grid.performItemClick(null, 2, 2);

        ImageView coat = main.findViewById(R.id.coat);
        assertSame(((ImageItem) grid.getAdapter().getItem(2)).getImage(),
                ((BitmapDrawable) coat.getDrawable()).getBitmap());
        assertTrue(chooser.isFinishing());
    }
}
