/*
 * Holds an image file name with bright and dark thresholds, a normal grey level and a
 * dotted-border flag. The one-argument constructor leaves the numbers at 0 and the flag false, and
 * there are no setters, so the values stay as constructed.
 */
package com.dorvovan.zms.cz.framework.graphics.base;

public class CZFWTgoImageParameters
{
    private String  imageFileName;
    private int     brightThresh;
    private int     darkThresh;
    private int     normGrey;
    private boolean showDottedBorder;

    public CZFWTgoImageParameters(String imageFileName)
    {
        this.imageFileName = imageFileName;
    }

    public CZFWTgoImageParameters(String imageFileName, int brightThresh, int darkThresh, int normGrey, boolean showDottedBorder)
    {
        this.imageFileName     = imageFileName;
        this.brightThresh      = brightThresh;
        this.darkThresh        = darkThresh;
        this.normGrey          = normGrey;
        this.showDottedBorder  = showDottedBorder;
    }

    public String getImageFilename()
    {
        return imageFileName;
    }

    public int getBrightThresh()
    {
        return brightThresh;
    }

    public int getDarkThresh()
    {
        return darkThresh;
    }

    public int getNormGrey()
    {
        return normGrey;
    }

    public boolean showDottedBorder()
    {
        return showDottedBorder;
    }
}
