// Stand-in for ILOG JViews (ilog.views), the graph and map canvas library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.views.maps.projection;

import ilog.views.IlvPoint;

/** Mercator projection on a sphere. */
public class IlvMercatorProjection extends IlvProjection {
    protected void eForward(IlvPoint p) throws IlvToleranceConditionException {
        if (Math.abs(Math.abs(p.y) - Math.PI / 2) < 1e-9) throw new IlvToleranceConditionException("pole");
        double a = getEllipsoid().getA();
        p.x = (float) (a * (p.x - getCentralMeridian()));
        p.y = (float) (a * Math.log(Math.tan(Math.PI / 4 + p.y / 2)));
    }
    protected void eInverse(IlvPoint p) {
        double a = getEllipsoid().getA();
        p.x = (float) (p.x / a + getCentralMeridian());
        p.y = (float) (Math.PI / 2 - 2 * Math.atan(Math.exp(-p.y / a)));
    }
}
