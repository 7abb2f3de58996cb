// Stand-in for ILOG JViews (ilog.views), the graph and map canvas library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.views.maps.projection;

import ilog.views.IlvPoint;

/** Plate carree: x and y proportional to longitude and latitude. */
public class IlvEquidistantCylindricalProjection extends IlvProjection {
    protected void eForward(IlvPoint p) {
        double a = getEllipsoid().getA();
        p.x = (float) (a * (p.x - getCentralMeridian()) * Math.cos(getCentralParallel()));
        p.y = (float) (a * p.y);
    }
    protected void eInverse(IlvPoint p) {
        double a = getEllipsoid().getA();
        p.x = (float) (p.x / (a * Math.cos(getCentralParallel())) + getCentralMeridian());
        p.y = (float) (p.y / a);
    }
}
