// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.graphic;

import ilog.views.IlvPoint;

/** The outline of a group, in manager coordinates. */
public class IltLogicalPolygon {
    private final IlvPoint[] points;
    public IltLogicalPolygon(IlvPoint[] points) { this.points = points; }
    public IlvPoint[] getPoints() { return points; }
}
