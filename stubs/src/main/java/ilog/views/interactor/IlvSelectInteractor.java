// Stand-in for ILOG JViews (ilog.views), the graph and map canvas library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.views.interactor;

import java.awt.event.MouseEvent;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.IlvPoint;

/** Selects the object under the mouse (with the shift key, adds it to the selection). */
public class IlvSelectInteractor extends IlvManagerViewInteractor {
    private boolean moveAllowed = true;
    private boolean multipleSelection = true;

    public void setMoveAllowed(boolean b) { moveAllowed = b; }
    public boolean isMoveAllowed() { return moveAllowed; }
    public void setMultipleSelectionMode(boolean b) { multipleSelection = b; }
    public boolean isMultipleSelectionMode() { return multipleSelection; }

    protected void processMouseEvent(MouseEvent e) {
        IlvManagerView view = getManagerView();
        if (view != null && e.getID() == MouseEvent.MOUSE_PRESSED) {
            IlvManager m = view.getManager();
            IlvGraphic g = m.getObject(new IlvPoint(e.getX(), e.getY()), view);
            boolean add = multipleSelection && e.isShiftDown();
            if (g == null) {
                if (!add) m.deSelectAll(true);
            } else if (!m.isSelected(g)) {
                if (!add) m.deSelectAll(false);
                m.setSelected(g, true, true);
            } else if (add) {
                m.setSelected(g, false, true);
            }
        }
        super.processMouseEvent(e);
    }
}
