// Stand-in for ILOG JViews (ilog.views), the graph and map canvas library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.views.accelerator;

import ilog.views.IlvAccelerator;
import ilog.views.IlvManagerView;

/** Fits the content to the view. */
public class IlvFitToSizeAccelerator extends IlvAccelerator {
    public IlvFitToSizeAccelerator(int type, int key, int modifiers) { super(type, key, modifiers); }
    protected boolean handleEvent(IlvManagerView view) {
        view.fitTransformerToContent();
        return true;
    }
}
