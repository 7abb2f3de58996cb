// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.model;

/** A group drawn as a polygon (a region of a network view). */
public class IltPolyGroup extends IltObject {
    private java.awt.Image icon;
    private ilog.views.IlvPoint[] outline = new ilog.views.IlvPoint[0];
    public IltPolyGroup(IltObjectState state, String label) { super(state, label); }
    public void setIcon(java.awt.Image icon) { this.icon = icon; reDraw(); }
    public java.awt.Image getIcon() { return icon; }
    public void setShape(ilog.tgo.graphic.IltLogicalPolygon p) { outline = p.getPoints(); reDraw(); }
    public ilog.cpl.graphic.views.IlpPolygon getShape(ilog.tgo.graphic.IltCompositeGrapher grapher) {
        return new ilog.cpl.graphic.views.IlpPolygon(outline);
    }
}
