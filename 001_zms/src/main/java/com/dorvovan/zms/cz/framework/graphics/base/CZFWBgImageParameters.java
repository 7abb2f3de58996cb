/*
 * Holds a background image file name and its placement rectangle, built from an integer position
 * and size.
 */
package com.dorvovan.zms.cz.framework.graphics.base;

import ilog.views.IlvRect;

public class CZFWBgImageParameters
{
    private static final String IVL_FORMAT_EXTENSION = "ivl";

    public CZFWBgImageParameters(String imageFileName, int x, int y, int width, int height)
    {
        this.imageFileName = imageFileName;
        this.rect = new IlvRect(x, y, width, height);
    }

    public String getImageFilename()
    {
        return imageFileName;
    }

    public boolean isIvlFormat()
    {
        // A case-sensitive suffix test on the whole name: "map.ivl" matches and "map.IVL" does
        // not.
        String ext = getImageFilename();

        return ext.endsWith(IVL_FORMAT_EXTENSION);
    }

    public IlvRect getBoundingBox()
    {
        return rect;
    }

    public int getX()
    {
        // Floors the rectangle's x coordinate; with the constructor's integer input, this returns
        // that x unchanged.
        return getBoundingBox().xFloor();
    }

    public int getY()
    {
        return getBoundingBox().yFloor();
    }

    private String imageFileName;
    private IlvRect rect;
}
