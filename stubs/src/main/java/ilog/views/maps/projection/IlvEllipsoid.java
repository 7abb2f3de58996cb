// Stand-in for ILOG JViews (ilog.views), the graph and map canvas library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.views.maps.projection;

/** Earth model: equatorial radius and eccentricity. */
public class IlvEllipsoid {
    public static final IlvEllipsoid SPHERE = new IlvEllipsoid(6370997, 0);
    public static final IlvEllipsoid WGS84 = new IlvEllipsoid(6378137, 0.0818191908426);
    public static final IlvEllipsoid CLARKE_1866 = new IlvEllipsoid(6378206.4, 0.0822718542230);
    public static final IlvEllipsoid GRS80 = new IlvEllipsoid(6378137, 0.0818191910428);
    private final double a;
    private final double e;
    public IlvEllipsoid(double a, double e) { this.a = a; this.e = e; }
    public double getA() { return a; }
    public double getE() { return e; }
}
