package com.minebex;

import android.content.Context;
import android.widget.ImageView;

/**
 * The mask image over one collage cell, with the name of its mask drawable and the cell's size, so
 * that a colour or pattern can be cut to the same shape later.
 */
public class CellOverlay {
    private final ImageView imageView;
    private final String cellMask;
    private final int cellHeight;
    private final int cellWidth;

    public CellOverlay(Context context, ImageView imageView, String cellMask, int cellHeight, int cellWidth) {
        this.imageView = imageView;
        this.cellMask = cellMask;
        this.cellHeight = cellHeight;
        this.cellWidth = cellWidth;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public String getCellMask() {
        return cellMask;
    }

    public int getCellHeight() {
        return cellHeight;
    }

    public int getCellWidth() {
        return cellWidth;
    }
}
