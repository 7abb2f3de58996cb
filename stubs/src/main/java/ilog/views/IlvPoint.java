// Stand-in for ILOG JViews (ilog.views), the graph and map canvas library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.views;

import java.awt.geom.Point2D;

/** A point in manager coordinates. */
public class IlvPoint extends Point2D.Float {
    public IlvPoint() { }
    public IlvPoint(float x, float y) { super(x, y); }
    public IlvPoint(double x, double y) { super((float) x, (float) y); }
    public IlvPoint(IlvPoint p) { super(p.x, p.y); }
    public int xFloor() { return (int) Math.floor(x); }
    public int yFloor() { return (int) Math.floor(y); }
    public void move(float x, float y) { this.x = x; this.y = y; }
    public void translate(float dx, float dy) { x += dx; y += dy; }
}
