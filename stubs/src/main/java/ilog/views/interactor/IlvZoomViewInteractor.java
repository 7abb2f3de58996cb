// Stand-in for ILOG JViews (ilog.views), the graph and map canvas library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.views.interactor;

import java.awt.event.MouseEvent;

import ilog.views.IlvManagerView;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.IlvPoint;

/** Zooms the view in around the clicked point (out with the shift key). */
public class IlvZoomViewInteractor extends IlvManagerViewInteractor {
    protected void processMouseEvent(MouseEvent e) {
        IlvManagerView view = getManagerView();
        if (view != null && e.getID() == MouseEvent.MOUSE_RELEASED) {
            double f = e.isShiftDown() ? 0.5 : 2;
            view.zoom(new IlvPoint(e.getX(), e.getY()), f, f, true);
        }
        super.processMouseEvent(e);
    }
}
