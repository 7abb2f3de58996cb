// Stand-in for ILOG JViews (ilog.views), the graph and map canvas library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.views;

import java.awt.geom.Rectangle2D;

/** A rectangle in manager coordinates. */
public class IlvRect extends Rectangle2D.Float {
    public IlvRect() { }
    public IlvRect(float x, float y, float w, float h) { super(x, y, w, h); }
    public IlvRect(double x, double y, double w, double h) { super((float) x, (float) y, (float) w, (float) h); }
    public IlvRect(IlvRect r) { super(r.x, r.y, r.width, r.height); }
    public IlvPoint getCenter() { return new IlvPoint(x + width / 2, y + height / 2); }
    public boolean inside(IlvPoint p) { return contains(p); }
    public void reshape(float x, float y, float w, float h) { setRect(x, y, w, h); }
    public void translate(float dx, float dy) { x += dx; y += dy; }
    public int xFloor() { return (int) Math.floor(x); }
    public int yFloor() { return (int) Math.floor(y); }
    public int widthFloor() { return (int) Math.floor(width); }
    public int heightFloor() { return (int) Math.floor(height); }
    public void expand(float d) { x -= d; y -= d; width += 2 * d; height += 2 * d; }
}
