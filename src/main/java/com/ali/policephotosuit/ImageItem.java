package com.ali.policephotosuit;

import android.graphics.Bitmap;

/**
 * One picture of the chooser's grid, with its title.
 */
public class ImageItem {
    private final Bitmap image;
    private final String title;

    public ImageItem(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }

    /**
     * Returns the stored instance; the tests compare cells and the listener's argument with it by
     * identity.
     */
    public Bitmap getImage() {
        return image;
    }
}
