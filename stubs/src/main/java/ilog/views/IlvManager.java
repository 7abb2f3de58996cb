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
        layerOf.put(g, Integer.valueOf(layer));
        g.setManager(this);
        if (redraw) reDraw();
    }
    public void removeObject(IlvGraphic g, boolean redraw) {
        graphics.remove(g);
        if (selection.remove(g)) selectionChanged();
        if (redraw) reDraw();
    }
    public void deleteAll(boolean redraw) { graphics.clear(); selection.clear(); if (redraw) reDraw(); }
    public List getObjects() { return graphics; }
    public int getCardinal() { return graphics.size(); }
    public boolean isManaged(IlvGraphic g) { return graphics.contains(g); }
    private final java.util.Map layerOf = new java.util.HashMap();
    private final java.util.Set hiddenLayers = new java.util.HashSet();
    private final java.util.Set unselectableLayers = new java.util.HashSet();
    private int layers = 1;
    private int insertionLayer;

    public void addLayer(int layer) { layers = Math.max(layers, layer + 1); }
    public int getLayersCount() { return layers; }
    public int getInsertionLayer() { return insertionLayer; }
    public void setInsertionLayer(int layer) { insertionLayer = layer; }
    public int getLayer(IlvGraphic g) { Integer l = (Integer) layerOf.get(g); return l == null ? 0 : l.intValue(); }
    public void setVisible(int layer, boolean visible, boolean redraw) {
        if (visible) hiddenLayers.remove(Integer.valueOf(layer)); else hiddenLayers.add(Integer.valueOf(layer));
        if (redraw) reDraw();
    }
    public boolean isVisible(int layer) { return !hiddenLayers.contains(Integer.valueOf(layer)); }
    public void setSelectable(int layer, boolean selectable) {
        if (selectable) unselectableLayers.remove(Integer.valueOf(layer)); else unselectableLayers.add(Integer.valueOf(layer));
    }
    public boolean isSelectable(int layer) { return !unselectableLayers.contains(Integer.valueOf(layer)); }

    /** Reads an image file (the background of a view) as an icon on the insertion layer. */
    public void read(java.net.URL url) throws java.io.IOException, ilog.views.io.IlvReadFileException {
        java.awt.Image img = javax.imageio.ImageIO.read(url);
        if (img == null) throw new ilog.views.io.IlvReadFileException("not an image: " + url);
        addObject(new ilog.views.graphic.IlvIcon(img, new IlvRect(0, 0, img.getWidth(null), img.getHeight(null))), insertionLayer, true);
    }

    public IlvGraphic getObject(IlvPoint p, IlvManagerView view) {
        for (int i = graphics.size() - 1; i >= 0; i--) {
            IlvGraphic g = (IlvGraphic) graphics.get(i);
            if (!isVisible(getLayer(g)) || !isSelectable(getLayer(g))) continue;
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

    private final List selectionWatchers = new ArrayList();
    public void addSelectionWatcher(Runnable r) { selectionWatchers.add(r); }
    private void selectionChanged() { for (int i = 0; i < selectionWatchers.size(); i++) ((Runnable) selectionWatchers.get(i)).run(); }

    public void setSelected(IlvGraphic g, boolean sel, boolean redraw) {
        if (sel) { if (!selection.contains(g)) selection.add(g); } else selection.remove(g);
        selectionChanged();
        if (redraw) reDraw();
    }
    public boolean isSelected(IlvGraphic g) { return selection.contains(g); }
    public void deSelectAll(boolean redraw) { selection.clear(); selectionChanged(); if (redraw) reDraw(); }
    public List getSelectedObjectsList() { return selection; }

    public void addView(IlvManagerView v) { if (!views.contains(v)) views.add(v); }
    public void removeView(IlvManagerView v) { views.remove(v); }
    public List getViews() { return views; }
    public void reDraw() { for (int i = 0; i < views.size(); i++) ((IlvManagerView) views.get(i)).repaint(); }
    public void reDrawViews() { reDraw(); }
    public void initReDraws() { }
    public void reDrawViews(boolean b) { reDraw(); }
}
