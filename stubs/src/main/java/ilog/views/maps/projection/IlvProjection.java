// Stand-in for ILOG JViews (ilog.views), the graph and map canvas library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.views.maps.projection;

import ilog.views.IlvPoint;
import ilog.views.maps.IlvUnitConverter;

/**
 * A map projection from longitude/latitude in radians (x, y of the point) to
 * metres, then to manager units through the unit converter.
 */
public abstract class IlvProjection {
    private IlvEllipsoid ellipsoid = IlvEllipsoid.SPHERE;
    private IlvUnitConverter unitConverter = new IlvUnitConverter(1, "Meters");
    private double centralMeridian;
    private double centralParallel;

    public IlvEllipsoid getEllipsoid() { return ellipsoid; }
    public void setEllipsoid(IlvEllipsoid e) { ellipsoid = e; }
    public IlvUnitConverter getUnitConverter() { return unitConverter; }
    public void setUnitConverter(IlvUnitConverter u) { unitConverter = u; }
    public double getCentralMeridian() { return centralMeridian; }
    public void setCentralMeridian(double lon) { centralMeridian = lon; }
    public double getCentralParallel() { return centralParallel; }
    public void setCentralParallel(double lat) { centralParallel = lat; }

    public void forward(IlvPoint p) throws IlvUnsupportedProjectionFeature, IlvToleranceConditionException {
        if (Math.abs(p.y) > Math.PI / 2 + 1e-9) throw new IlvToleranceConditionException("latitude out of range");
        eForward(p);
        double f = 1 / unitConverter.getFactor();
        p.x = (float) (p.x * f);
        p.y = (float) (p.y * f);
    }

    public void inverse(IlvPoint p) throws IlvUnsupportedProjectionFeature, IlvToleranceConditionException {
        double f = unitConverter.getFactor();
        p.x = (float) (p.x * f);
        p.y = (float) (p.y * f);
        eInverse(p);
    }

    /** Longitude/latitude (radians, relative to the centre) to metres. */
    protected abstract void eForward(IlvPoint p) throws IlvToleranceConditionException;

    protected abstract void eInverse(IlvPoint p) throws IlvToleranceConditionException;
}
