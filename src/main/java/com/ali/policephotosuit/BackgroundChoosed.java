/*
 * Callback that receives the bitmap a user taps in the image grid.
 */
package com.ali.policephotosuit;

import android.graphics.Bitmap;

public interface BackgroundChoosed {
    void onBackgroundChoosed(Bitmap choosed);
}
