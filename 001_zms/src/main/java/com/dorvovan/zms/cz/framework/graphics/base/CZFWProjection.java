/*
 * Wraps an ILOG projection chosen by name, along with an ellipsoid index, an optional center and a
 * unit conversion factor. The constructor builds the ILOG object by class name; with no name it
 * stays null and isValid is false, and then setCenter and setUnitConversionFactor only record
 * values while project and retract do nothing. project maps a point forward and then flips Y, and
 * retract undoes these steps in reverse order. Equality and copying both go through the center's
 * text form.
 */
package com.dorvovan.zms.cz.framework.graphics.base;

import com.dorvovan.zms.cz.framework.utils.CZFWInstanceFactory;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;

import ilog.views.IlvPoint;
import ilog.views.maps.IlvUnitConverter;
import ilog.views.maps.projection.IlvEllipsoid;
import ilog.views.maps.projection.IlvProjection;
import ilog.views.maps.projection.IlvProjectionUtil;
import ilog.views.maps.projection.IlvToleranceConditionException;
import ilog.views.maps.projection.IlvUnsupportedProjectionFeature;

public class CZFWProjection
{
    public static final int ELLIPSOID_SPHERE = 0;
    /**
     * Indexed by ellipsoid number; index 0 is the only entry, so other indexes leave the
     * projection's own ellipsoid in place.
     */
    private static IlvEllipsoid ellipsoids[] =
    {
        IlvEllipsoid.SPHERE
    };

    private IlvProjection projection;
    private String        name;
    private int           ellipsoid;
    private CZFWLocation   center;

    private double        unitConversionFactor;

    public CZFWProjection()
    {
        this("", CZFWProjection.ELLIPSOID_SPHERE);
    }

    public CZFWProjection(String name, int ellipsoid)
    {
        this.name      = name;
        this.ellipsoid = ellipsoid;

        if ((name == null) || name.equals(""))
        {
            projection = null;
        }
        else
        {
            // A name such as "EquidistantCylindricalProjection" becomes the class
            // ilog.views.maps.projection.IlvEquidistantCylindricalProjection.
            projection = (IlvProjection) CZFWInstanceFactory.instantiate(createIlvProjectionName(name));
        }

        if ((isValid()) && (ellipsoid >= 0) && (ellipsoid < ellipsoids.length))
        {
            projection.setEllipsoid(ellipsoids[ellipsoid]);
        }
    }

    public CZFWProjection(CZFWProjection that)
    {
        this(that.getName(), that.getEllipsoid());

        if (that.center != null)
        {
            // The center is rebuilt from its toString text, so the copy gets its own location
            // object.
            setCenter(new CZFWLocation(that.getCenter().toString()));
        }

        setUnitConversionFactor(that.getUnitConversionFactor());
    }

    public String getName()
    {
        return name;
    }

    public int getEllipsoid()
    {
        return ellipsoid;
    }

    public void setCenter(CZFWLocation center)
    {
        this.center = center;

        if (isValid() && (center != null))
        {
            // For a lat/long center, toPoint yields radians with longitude as x and latitude as y,
            // which become the central meridian and parallel.
            IlvPoint p = center.toPoint();
            projection.setCentralMeridian(p.x);
            projection.setCentralParallel(p.y);
        }
    }

    public CZFWLocation getCenter()
    {
        // Never null: without a center an invalid location is returned, whose toString is "".
        return (center == null) ? new CZFWLocation() : center;
    }

    public void setUnitConversionFactor(double unitConversionFactor)
    {
        this.unitConversionFactor = unitConversionFactor;

        if (isValid() && (unitConversionFactor > 0.0))
        {
            // The factor is pi times the ellipsoid's getA value divided by the given number; for
            // example, 45000 gives pi*a/45000. Zero or negative values are stored but install no
            // converter.
            double           factor = Math.PI * projection.getEllipsoid().getA() / unitConversionFactor;
            IlvUnitConverter uc     = new IlvUnitConverter(factor, "Custom");
            projection.setUnitConverter(uc);
        }
    }

    public double getUnitConversionFactor()
    {
        return unitConversionFactor;
    }

    public boolean isValid()
    {
        return (projection != null);
    }

    public void project(IlvPoint point)
    {
        if (!isValid())
        {
            return;
        }

        try
        {
            projection.forward(point);
        }
        catch (IlvUnsupportedProjectionFeature e)
        {
            CZFWLog.addException(e);
        }
        catch (IlvToleranceConditionException e)
        {
            CZFWLog.addException(e);
        }

        // Y is inverted after the forward step, even after a projection failure has been logged.
        IlvProjectionUtil.invertY(point);
    }

    public void retract(IlvPoint point)
    {
        if (!isValid())
        {
            return;
        }

        // Y is flipped back before the inverse step, reversing the order used in project.
        IlvProjectionUtil.invertY(point);

        try
        {
            projection.inverse(point);
        }
        catch (IlvUnsupportedProjectionFeature e)
        {
            CZFWLog.addException(e);
        }
        catch (IlvToleranceConditionException e)
        {
            CZFWLog.addException(e);
        }
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof CZFWProjection))
        {
            return super.equals(o);
        }

        CZFWProjection p = (CZFWProjection) o;

        // Centers are compared as text, so two projections without a center match, since both give
        // "".
        return (getName().equals(p.getName()) && (getEllipsoid() == p.getEllipsoid()) && (getUnitConversionFactor() == p.getUnitConversionFactor()) && getCenter().toString().equals(p.getCenter().toString()));
    }

    //内部メソッド
    private String createIlvProjectionName(String projectionName)
    {
        return new String("ilog.views.maps.projection.Ilv" + projectionName);
    }
}
