// Stand-in for ILOG JViews (ilog.views), the graph and map canvas library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.views;

import java.util.ArrayList;
import java.util.List;

/** Holds graphic objects in layers and tells its views to repaint. */
public class IlvManager {
    protected final List graphics = new ArrayList();
    private final List views = new ArrayList();
    private final List selection = new ArrayList();

    public void addObject(IlvGraphic g, boolean redraw) { addObject(g, 0, redraw); }
    public void addObject(IlvGraphic g, int layer, boolean redraw) {
        if (!graphics.contains(g)) graphics.add(g);
        g.setManager(this);
        if (redraw) reDraw();
    }
    public void removeObject(IlvGraphic g, boolean redraw) {
        graphics.remove(g);
        selection.remove(g);
        if (redraw) reDraw();
    }
    public void deleteAll(boolean redraw) { graphics.clear(); selection.clear(); if (redraw) reDraw(); }
    public List getObjects() { return graphics; }
    public int getCardinal() { return graphics.size(); }
    public boolean isManaged(IlvGraphic g) { return graphics.contains(g); }
    public void addLayer(int layer) { }
    public int getLayersCount() { return 1; }

    public IlvGraphic getObject(IlvPoint p, IlvManagerView view) {
        for (int i = graphics.size() - 1; i >= 0; i--) {
            IlvGraphic g = (IlvGraphic) graphics.get(i);
            if (g.boundingBox(view == null ? null : view.getTransformer()).contains(p)) return g;
        }
        return null;
    }

    public IlvRect computeBBox(IlvTransformer t) {
        IlvRect r = null;
        for (int i = 0; i < graphics.size(); i++) {
            IlvRect b = ((IlvGraphic) graphics.get(i)).boundingBox(t);
            if (r == null) r = b; else r.add(b);
        }
        return r == null ? new IlvRect() : r;
    }

    public void setSelected(IlvGraphic g, boolean sel, boolean redraw) {
        if (sel) { if (!selection.contains(g)) selection.add(g); } else selection.remove(g);
        if (redraw) reDraw();
    }
    public boolean isSelected(IlvGraphic g) { return selection.contains(g); }
    public void deSelectAll(boolean redraw) { selection.clear(); if (redraw) reDraw(); }
    public List getSelectedObjectsList() { return selection; }

    public void addView(IlvManagerView v) { if (!views.contains(v)) views.add(v); }
    public void removeView(IlvManagerView v) { views.remove(v); }
    public List getViews() { return views; }
    public void reDraw() { for (int i = 0; i < views.size(); i++) ((IlvManagerView) views.get(i)).repaint(); }
    public void reDrawViews() { reDraw(); }
    public void initReDraws() { }
    public void reDrawViews(boolean b) { reDraw(); }
}
