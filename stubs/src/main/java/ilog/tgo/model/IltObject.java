// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.model;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.HashMap;
import java.util.Map;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

/**
 * A telecom object: a label, a state and attribute values. It is its own
 * graphic: a box with the label, coloured by its most severe alarm.
 */
public class IltObject extends IlvGraphic {
    public static final String ForegroundColor = "foreground";
    public static final String InfoIconThreshold = "infoIconThreshold";

    private static int delaying;

    private String name = "";
    private String label = "";
    private IltObjectState objectState;
    private final Map attributes = new HashMap();
    private boolean selected;
    private boolean visible = true;
    private Object userObject;

    public IltObject() { this(new IltObjectState(), ""); }
    public IltObject(IltObjectState state) { this(state, ""); }
    public IltObject(IltObjectState state, String label) {
        this.objectState = state == null ? new IltObjectState() : state;
        setLabel(label);
    }

    public static IltObject FromGraphic(IlvGraphic g) { return (g instanceof IltObject) ? (IltObject) g : null; }
    public static void StartDelayingComputeGraphic() { delaying++; }
    public static void EndDelayingComputeGraphic() { if (delaying > 0) delaying--; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label == null ? "" : label; reDraw(); }
    public IltObjectState getObjectState() { return objectState; }
    public void setObjectState(IltObjectState s) { objectState = s; reDraw(); }
    public void setState(IltState s) { objectState.set(s); reDraw(); }
    public void resetState() { objectState.clear(); objectState.getAlarmState().removeAllNewAlarms(); objectState.getAlarmState().removeAllAcknowledgedAlarms(); reDraw(); }
    public IltAlarm.State getAlarmState() { return objectState.getAlarmState(); }
    public Object getAttributeValue(Object attribute) { return attributes.get(attribute); }
    public void setAttributeValue(Object attribute, Object value) { attributes.put(attribute, value); reDraw(); }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean s) { selected = s; reDraw(); }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean v) { visible = v; reDraw(); }
    public Object getUserObject() { return userObject; }
    public void setUserObject(Object o) { userObject = o; }
    public void computeGraphic() { if (delaying == 0) reDraw(); }
    public void computeGraphic(ilog.tgo.graphic.IltCompositeGrapher grapher) { computeGraphic(); }
    /** Places the object at the point (its centre) in the grapher. */
    public void computeGraphic(ilog.tgo.graphic.IltCompositeGrapher grapher, ilog.views.IlvPoint p) {
        IlvRect b = boundingBox();
        moveResize(new IlvRect(p.x - b.width / 2, p.y - b.height / 2, b.width, b.height));
        if (grapher != null && !grapher.getObjects().contains(this)) grapher.addObject(this);
        computeGraphic();
    }
    /** Shapes the object as the polygon in the grapher. */
    public void computeGraphic(ilog.tgo.graphic.IltCompositeGrapher grapher, ilog.tgo.graphic.IltLogicalPolygon polygon) {
        ilog.views.IlvPoint[] pts = polygon.getPoints();
        if (pts.length > 0) {
            IlvRect r = new IlvRect(pts[0].x, pts[0].y, 0, 0);
            for (int i = 1; i < pts.length; i++) r.add(pts[i]);
            moveResize(r);
        }
        if (this instanceof IltPolyGroup) ((IltPolyGroup) this).setShape(polygon);
        if (grapher != null && !grapher.getObjects().contains(this)) grapher.addObject(this);
        computeGraphic();
    }
    public void setSelected(ilog.tgo.graphic.IltCompositeGrapher grapher, boolean s) {
        setSelected(s);
        if (grapher != null) grapher.getGrapher().setSelected(this, s, true);
    }
    public IlvRect getBounds() { return boundingBox(); }

    /** The colour of the most severe alarm, or null. */
    protected Color getAlarmColor() {
        IltAlarm.Severity s = getAlarmState().getHighestSeverity();
        return s == null ? null : IltAlarm.GetSeverityColor(s);
    }

    public void draw(Graphics g, IlvTransformer t) {
        if (!visible) return;
        IlvRect r = boundingBox(t);
        Color alarm = getAlarmColor();
        g.setColor(alarm != null ? alarm : new Color(225, 225, 225));
        g.fillRect((int) r.x, (int) r.y, (int) r.width, (int) r.height);
        g.setColor(selected ? Color.blue : Color.darkGray);
        g.drawRect((int) r.x, (int) r.y, (int) r.width, (int) r.height);
        if (label.length() > 0) {
            FontMetrics fm = g.getFontMetrics();
            g.setColor(Color.black);
            g.drawString(label, (int) (r.x + (r.width - fm.stringWidth(label)) / 2), (int) (r.y + r.height / 2 + fm.getAscent() / 2));
        }
    }
}
