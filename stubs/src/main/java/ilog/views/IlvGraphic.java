// Stand-in for ILOG JViews (ilog.views), the graph and map canvas library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.views;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Color;

/** A graphic object of a manager: a bounding box, painted as a box. */
public class IlvGraphic {
    protected IlvRect bbox = new IlvRect(0, 0, 40, 30);
    private IlvManager manager;
    private String toolTipText;
    private final java.util.Map properties = new java.util.HashMap();

    public IlvRect boundingBox() { return new IlvRect(bbox); }
    public IlvRect boundingBox(IlvTransformer t) {
        IlvRect r = new IlvRect(bbox);
        return t == null ? r : t.apply(r);
    }
    public void moveResize(IlvRect r) { bbox = new IlvRect(r); }
    public void move(float x, float y) { bbox.x = x; bbox.y = y; }
    public void move(IlvPoint p) { move(p.x, p.y); }
    public boolean contains(IlvPoint p, IlvPoint tp, IlvTransformer t) { return bbox.contains(p); }
    public IlvManager getGraphicBag() { return manager; }
    void setManager(IlvManager m) { manager = m; }
    public void setToolTipText(String s) { toolTipText = s; }
    public String getToolTipText() { return toolTipText; }
    public Object getProperty(String key) { return properties.get(key); }
    public void setProperty(String key, Object value) { properties.put(key, value); }
    public void reDraw() { if (manager != null) manager.reDraw(); }

    public void draw(Graphics g, IlvTransformer t) {
        IlvRect r = boundingBox(t);
        g.setColor(Color.lightGray);
        g.fillRect((int) r.x, (int) r.y, (int) r.width, (int) r.height);
        g.setColor(Color.darkGray);
        g.drawRect((int) r.x, (int) r.y, (int) r.width, (int) r.height);
    }
}
