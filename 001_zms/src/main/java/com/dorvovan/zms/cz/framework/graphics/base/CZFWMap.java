/*
 * Holds the settings for drawing one map: file name, projection, background color, zoom factor,
 * focus point and an optional center location. The three-argument constructor fills in default
 * color, zoom and focus, and the copy constructor builds a separate projection through
 * CZFWProjection's copy constructor. The file name drives the format checks, and equals compares
 * every setting so callers can tell whether a map has changed.
 */
package com.dorvovan.zms.cz.framework.graphics.base;

import java.awt.Color;
import java.awt.Point;

public class CZFWMap
{
    private static final String IVL_FORMAT_EXTENSION = "ivl";
    private static final String GIF_FORMAT_EXTENSION = "gif";
    private static final String JPG_FORMAT_EXTENSION = "jpg";
    private static final String JIF_FORMAT_EXTENSION = "jif";
    private static final String JPEG_FORMAT_EXTENSION = "jpeg";

    private String filename;
    private CZFWProjection projection;
    private Color bgColor;
    private double zoomFactor;
    private Point focus;
    // Center of the map, if one has been set.
    private CZFWLocation center;

    public CZFWMap()
    {
        this("", new CZFWProjection());
    }

    public CZFWMap(String filename)
    {
        this(filename, new CZFWProjection());
    }

    public CZFWMap(String filename, CZFWProjection projection)
    {
        this.filename = filename;
        this.projection = projection;

        setBackgroundColor(Color.lightGray);
        setZoomFactor(1.0);
        setFocus(new Point(0, 0));
    }

    public CZFWMap(CZFWMap that)
    {
        this.filename = that.getFilename();
        this.projection = new CZFWProjection(that.getProjection());

        setBackgroundColor(that.getBackgroundColor());
        setZoomFactor(that.getZoomFactor());
        setFocus(that.getFocus());
    }

    public void setBackgroundColor(Color color)
    {
        bgColor = color;
    }

    public Color getBackgroundColor()
    {
        return bgColor;
    }

    public void setZoomFactor(double zoomFactor)
    {
        // Zero or negative zoom falls back to 1.0, so setZoomFactor(-2) stores 1.0 and the stored
        // zoom is always positive.
        if (zoomFactor <= 0.0)
        {
            zoomFactor = 1.0;
        }

        this.zoomFactor = zoomFactor;
    }

    public double getZoomFactor()
    {
        return zoomFactor;
    }

    public void setFocus(Point focus)
    {
        this.focus = focus;
    }

    public Point getFocus()
    {
        return focus;
    }

    public void setCenter(CZFWLocation center)
    {
        this.center = center;
    }

    public boolean hasCenter()
    {
        return !(center == null);
    }

    public CZFWLocation getCenter()
    {
        return center;
    }

    public String getFilename()
    {
        return filename;
    }

    public boolean isUndefined()
    {
        // The format checks call endsWith on the name, so a null name has to be ruled out here
        // before they are used.
        return ((getFilename() == null) || getFilename().equals(""));
    }

    public boolean isIvlFormat()
    {
        // Matching is case-sensitive and on the suffix alone, with no dot: "world.ivl" matches,
        // "WORLD.IVL" does not.
        return getFilename().endsWith(IVL_FORMAT_EXTENSION);
    }

    public boolean isGifJpgFormat()
    {
        return getFilename().endsWith(GIF_FORMAT_EXTENSION) || getFilename().endsWith(JPG_FORMAT_EXTENSION) || getFilename().endsWith(JIF_FORMAT_EXTENSION) || getFilename().endsWith(JPEG_FORMAT_EXTENSION);
    }

    public CZFWProjection getProjection()
    {
        return projection;
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof CZFWMap))
        {
            return super.equals(o);
        }

        CZFWMap m            = (CZFWMap) o;
        boolean centersEqual = hasCenter() == m.hasCenter();

        // Centers count as equal when both are absent, or both present and equal by
        // CZFWLocation.equals.
        if (centersEqual && hasCenter())
        {
            centersEqual = getCenter().equals(m.getCenter());
        }

        // Zoom is compared exactly with ==, so values differing only in the last digit make the
        // maps unequal.
        return (getFilename().equals(m.getFilename()) && getProjection().equals(m.getProjection()) && getBackgroundColor().equals(m.getBackgroundColor()) && getFocus().equals(m.getFocus()) && getZoomFactor() == m.getZoomFactor() && hasCenter() == m.hasCenter() && centersEqual);
    }
}
