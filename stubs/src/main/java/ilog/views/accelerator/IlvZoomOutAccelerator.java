// Stand-in for ILOG JViews (ilog.views), the graph and map canvas library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.views.accelerator;

import ilog.views.IlvAccelerator;
import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;

/** Zooms out about the centre of the view. */
public class IlvZoomOutAccelerator extends IlvAccelerator {
    public IlvZoomOutAccelerator(int type, int key, int modifiers) { super(type, key, modifiers); }
    protected boolean handleEvent(IlvManagerView view) {
        view.zoom(new IlvPoint(view.getWidth() / 2, view.getHeight() / 2), 0.5, 0.5, true);
        return true;
    }
}
