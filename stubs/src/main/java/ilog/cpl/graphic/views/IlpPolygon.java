// Stand-in for ILOG JTGO component library (ilog.cpl), which is not served:
// a plain renderer with only the members the client calls.
package ilog.cpl.graphic.views;

import ilog.views.IlvPoint;

/** The points of a polygon shape. */
public class IlpPolygon {
    private final IlvPoint[] points;
    public IlpPolygon(IlvPoint[] points) { this.points = points; }
    public int getNumberOfPoints() { return points.length; }
    public IlvPoint getPoint(int i) { return points[i]; }
    /** The bounds of the points, as an IlvRect. */
    public java.awt.geom.Rectangle2D getBounds2D() {
        if (points.length == 0) return new ilog.views.IlvRect();
        ilog.views.IlvRect r = new ilog.views.IlvRect(points[0].x, points[0].y, 0, 0);
        for (int i = 1; i < points.length; i++) r.add(points[i]);
        return r;
    }
}
