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
}
