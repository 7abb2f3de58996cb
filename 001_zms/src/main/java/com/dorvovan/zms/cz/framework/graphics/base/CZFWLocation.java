/*
 * Represents a point either as a pair of degree-minute-second latitude/longitude strings or as
 * integer x/y coordinates, with INVALID marking an unset x or y. The lat/long form takes
 * precedence whenever both strings are non-null: toPoint, equals and toString each check isLatLong
 * first. The String constructor reads back what toString writes, so a location can be kept as text
 * and rebuilt. Radian inputs are turned into DMS text through the ILOG projection utilities before
 * being stored.
 */
package com.dorvovan.zms.cz.framework.graphics.base;

import com.dorvovan.zms.cz.framework.utils.CZFWLatLongUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;

import ilog.views.IlvPoint;
import ilog.views.maps.projection.IlvBadProjectionParameter;
import ilog.views.maps.projection.IlvProjectionUtil;

import java.util.StringTokenizer;

public class CZFWLocation
{
    /**
     * Sentinel for an unset coordinate; isValid tests both x and y against it.
     */
    public static final int INVALID = -999;

    private int x;
    private int y;

    // Degree, Minutes, Seconds
    private String latitude;
    private String longitude;

    public CZFWLocation()
    {
        setXY(INVALID, INVALID);
    }

    /**
     * Only the lat/long strings are set, so x and y keep their default 0 and isValid reports true
     * for this location.
     */
    public CZFWLocation(String latitude, String longitude)
    {
        setLatLong(latitude, longitude);
    }

    /**
     * Takes radians and stores DMS text; the floats widen to double when passed to latToDMS and
     * longToDMS.
     */
    public CZFWLocation(float latitude, float longitude)// radian
    {
        this(latToDMS(latitude), longToDMS(longitude));
    }

    public CZFWLocation(int x, int y)
    {
        setXY(x, y);
    }

    public CZFWLocation(double latPoint, double longPoint)
    {
        setLatLong(latToDMS(latPoint), longToDMS(longPoint));
    }

    /**
     * Reads the first two whitespace-separated tokens of the text after dbToDms conversion; any
     * further tokens are ignored.
     */
    public CZFWLocation(String location)
    {
        location = CZFWLatLongUtils.dbToDms(location);

        StringTokenizer st = new StringTokenizer(location);
        String         l1 = "";
        String         l2 = "";

        if (st.hasMoreTokens())
        {
            l1 = st.nextToken();
        }

        if (st.hasMoreTokens())
        {
            l2 = st.nextToken();
        }

        // Both tokens must contain "D" to be taken as DMS; this branch logs nothing and leaves x
        // and y at 0.
        if ((l1.indexOf("D") != -1) && (l2.indexOf("D") != -1))
        {
            setLatLong(l1, l2);
        }
        else
        {
            // Otherwise both tokens must parse as integers: "10 20" gives x=10, y=20, while "10",
            // "" or "10 abc" give INVALID and are logged below.
            if (!l1.equals("") && !l2.equals(""))
            {
                try
                {
                    setXY(Integer.parseInt(l1), Integer.parseInt(l2));
                }
                catch (NumberFormatException e)
                {
                    setXY(INVALID, INVALID);
                }
            }
            else
            {
                setXY(INVALID, INVALID);
            }

            if (!isValid())
            {
                CZFWLog.addError("Bad location:  " + location);
            }
        }
    }

    // Test whether or not a location object is valid, that is, the
    // x/y values are not INVALID.
    public boolean isValid()
    {
        return ((getX() != INVALID) && (getY() != INVALID));
    }

    // Test whether or not a location is represented in latitude/longitude,
    // i.e. the latitude and longitude objects are defined.
    public boolean isLatLong()
    {
        return ((getLatitude() != null) && (getLongitude() != null));
    }

    public void setLatitude(String latitude)
    {
        this.latitude = latitude;
    }

    public String getLatitude()
    {
        return latitude;
    }

    public void setLongitude(String longitude)
    {
        this.longitude = longitude;
    }

    public String getLongitude()
    {
        return longitude;
    }

    public void setX(int x)
    {
        this.x = x;
    }

    public int getX()
    {
        return x;
    }

    public void setY(int newY)
    {
        y = newY;
    }

    public int getY()
    {
        return y;
    }

    /**
     * This routine returns a point object based on the value of the instance.
     * If latitude and longitude values are defined, they are converted to a
     * point in radians (longitude as x, latitude as y); otherwise the x and y
     * values are used to create the point.
     *
     * @return The point for this location.
     */
    public IlvPoint toPoint()
    {
        // Can return null when the DMS strings fail to convert; see getRadians.
        if (isLatLong())
        {
            return getRadians();
        }
        else
        {
            return getPoint();
        }
    }

    /**
     * These routines convert radians into degrees, minutes, seconds format.
     */
    public static String latToDMS(double point) // radian
    {
        // The flag passed to RadianToDMS is true here for latitude and false in longToDMS for
        // longitude.
        return IlvProjectionUtil.RadianToDMS(point, true);
    }

    public static String longToDMS(double point) // radian
    {
        return IlvProjectionUtil.RadianToDMS(point, false);
    }

    public boolean equals(CZFWLocation that)
    {
        // Lat/long locations match on exact DMS text and x/y locations on coordinates; a mixed
        // pair is never equal, even for the same place.
        if (this.isLatLong() && that.isLatLong())
        {
            return (getLatitude().equals(that.getLatitude()) && getLongitude().equals(that.getLongitude()));
        }
        else if (!this.isLatLong() && !that.isLatLong())
        {
            return (getX() == that.getX() && getY() == that.getY());
        }

        return false;
    }

    public boolean equals(Object o)
    {
        // A null argument fails instanceof and goes to Object.equals, which returns false.
        if (o instanceof CZFWLocation)
        {
            return equals((CZFWLocation) o);
        }
        else
        {
            return super.equals(o);
        }
    }

    public String toString()
    {
        // Output feeds back into the String constructor: x=10, y=20 gives "10 20", an invalid x/y
        // location gives "", and lat/long text passes through dmsToDb first.
        if (isLatLong())
        {
            return new String(CZFWLatLongUtils.dmsToDb(getLatitude() + " " + getLongitude()));
        }
        else if (isValid())
        {
            return new String(getX() + " " + getY());
        }
        else
        {
            return "";
        }
    }

    //内部用メソッド
    private void setLatLong(String latitude, String longitude)
    {
        this.latitude  = latitude;
        this.longitude = longitude;
    }

    private void setXY(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    private IlvPoint getRadians()
    {
        IlvPoint p = null;

        try
        {
            // Longitude becomes x and latitude y, both narrowed to float; if conversion throws,
            // the exception is logged and null is returned.
            p = new IlvPoint((float) IlvProjectionUtil.DMSToRadian(longitude), (float) IlvProjectionUtil.DMSToRadian(latitude));
        }
        catch (IlvBadProjectionParameter e)
        {
            CZFWLog.addException(e);
        }

        return p;
    }

    private IlvPoint getPoint()
    {
        return new IlvPoint(x, y);
    }
}
