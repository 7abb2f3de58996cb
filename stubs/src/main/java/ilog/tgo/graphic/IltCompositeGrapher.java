// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.graphic;

import java.util.ArrayList;
import java.util.List;

import ilog.tgo.model.IltObject;
import ilog.views.IlvGraphic;
import ilog.views.IlvGrapher;

/**
 * Shows telecom objects in a grapher and tells selection listeners when the
 * selection of the grapher changes.
 */
public class IltCompositeGrapher {
    private final IlvGrapher grapher;
    private final List listeners = new ArrayList();
    private final List selected = new ArrayList();

    public IltCompositeGrapher(IlvGrapher grapher) {
        this.grapher = grapher;
        grapher.addSelectionWatcher(new Runnable() {
            public void run() { selectionChanged(); }
        });
    }

    public IlvGrapher getGrapher() { return grapher; }
    public void addObject(IltObject o) { grapher.addObject(o, true); }
    public void addObject(IltObject o, int layer) { grapher.addObject(o, layer, true); }
    public void removeObject(IltObject o) { grapher.removeObject(o, true); }
    public List getObjects() { return grapher.getObjects(); }

    /** Removes every telecom object from the grapher; other graphics, such as a background, stay. */
    public void removeAllGraphics() {
        Object[] all = grapher.getObjects().toArray();
        for (int i = 0; i < all.length; i++) {
            if (all[i] instanceof IltObject) grapher.removeObject((IlvGraphic) all[i], false);
        }
        grapher.reDraw();
    }

    public void addSelectionListener(IltSelectionListener l) { listeners.add(l); }
    public void removeSelectionListener(IltSelectionListener l) { listeners.remove(l); }

    private void selectionChanged() {
        List now = new ArrayList(grapher.getSelectedObjectsList());
        List events = new ArrayList();
        for (int i = 0; i < selected.size(); i++)
            if (!now.contains(selected.get(i))) events.add(new IltSelectionEvent(this, selected.get(i), false));
        for (int i = 0; i < now.size(); i++)
            if (!selected.contains(now.get(i))) events.add(new IltSelectionEvent(this, now.get(i), true));
        selected.clear();
        selected.addAll(now);
        if (events.isEmpty()) return;
        Object[] ls = listeners.toArray();
        for (int k = 0; k < ls.length; k++) {
            IltSelectionListener l = (IltSelectionListener) ls[k];
            l.selectionEventSeriesBegin();
            for (int i = 0; i < events.size(); i++) l.selectionChanged((IltSelectionEvent) events.get(i));
            l.selectionEventSeriesEnd();
        }
    }
}
