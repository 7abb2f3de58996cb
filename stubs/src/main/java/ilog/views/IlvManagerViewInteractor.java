// Stand-in for ILOG JViews (ilog.views), the graph and map canvas library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.views;

import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

/** Handles the mouse and key events of the view it is pushed on, and hands them to its listeners. */
public class IlvManagerViewInteractor {
    private IlvManagerView view;
    protected final List mouseListeners = new ArrayList();
    protected final List keyListeners = new ArrayList();

    public IlvManagerView getManagerView() { return view; }
    void attach(IlvManagerView v) { view = v; }
    void detach() { view = null; }

    public void addMouseListener(MouseListener l) { mouseListeners.add(l); }
    public void removeMouseListener(MouseListener l) { mouseListeners.remove(l); }
    public void addKeyListener(KeyListener l) { keyListeners.add(l); }
    public void removeKeyListener(KeyListener l) { keyListeners.remove(l); }
    public List getKeyListeners() { return keyListeners; }

    /** Called by the view for each mouse event; hands it on to the listeners. */
    protected void processMouseEvent(MouseEvent e) {
        for (int i = 0; i < mouseListeners.size(); i++) {
            MouseListener l = (MouseListener) mouseListeners.get(i);
            switch (e.getID()) {
                case MouseEvent.MOUSE_PRESSED: l.mousePressed(e); break;
                case MouseEvent.MOUSE_RELEASED: l.mouseReleased(e); break;
                case MouseEvent.MOUSE_CLICKED: l.mouseClicked(e); break;
                case MouseEvent.MOUSE_ENTERED: l.mouseEntered(e); break;
                case MouseEvent.MOUSE_EXITED: l.mouseExited(e); break;
                default: break;
            }
        }
    }
}
