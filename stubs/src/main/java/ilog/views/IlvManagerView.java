// Stand-in for ILOG JViews (ilog.views), the graph and map canvas library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.views;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import ilog.views.event.TransformerChangedEvent;
import ilog.views.event.TransformerListener;

/** Swing view of a manager: paints its objects through a transformer; interactors on a stack. */
public class IlvManagerView extends JComponent {
    private IlvManager manager;
    private IlvTransformer transformer = new IlvTransformer();
    private final List interactors = new ArrayList();
    private final List transformerListeners = new ArrayList();
    private boolean keepingAspectRatio;

    public IlvManagerView() { this(new IlvManager(), null); }
    public IlvManagerView(IlvManager manager) { this(manager, null); }
    public IlvManagerView(IlvManager manager, IlvTransformer t) {
        setManager(manager);
        if (t != null) transformer = t;
        setBackground(Color.white);
        setOpaque(true);
        setPreferredSize(new Dimension(400, 300));
        setFocusable(true);
        enableEvents(java.awt.AWTEvent.MOUSE_EVENT_MASK | java.awt.AWTEvent.MOUSE_MOTION_EVENT_MASK | java.awt.AWTEvent.KEY_EVENT_MASK);
    }

    public IlvManager getManager() { return manager; }
    public void setManager(IlvManager m) {
        if (manager != null) manager.removeView(this);
        manager = m;
        if (m != null) m.addView(this);
        repaint();
    }
    public IlvTransformer getTransformer() { return new IlvTransformer(transformer); }
    public void setTransformer(IlvTransformer t) {
        IlvTransformer old = transformer;
        transformer = new IlvTransformer(t);
        fireTransformerChanged(old);
        repaint();
    }
    public void addTransformer(IlvTransformer t) {
        IlvTransformer n = new IlvTransformer(transformer);
        n.compose(t);
        setTransformer(n);
    }
    public void zoom(IlvPoint p, double sx, double sy, boolean redraw) {
        addTransformer(new IlvTransformer(sx, 0, 0, sy, p.x - sx * p.x, p.y - sy * p.y));
    }
    public void translate(double dx, double dy, boolean redraw) { addTransformer(new IlvTransformer(1, 0, 0, 1, dx, dy)); }
    /** Scales and moves the transformer so that all objects fit the view. */
    public void fitTransformerToContent() {
        IlvRect r = manager == null ? new IlvRect() : manager.computeBBox(null);
        int w = Math.max(1, getWidth()), h = Math.max(1, getHeight());
        if (r.width <= 0 || r.height <= 0) { setTransformer(new IlvTransformer()); return; }
        double sx = (w - 20) / r.width, sy = (h - 20) / r.height;
        if (keepingAspectRatio) sx = sy = Math.min(sx, sy);
        setTransformer(new IlvTransformer(sx, 0, 0, sy, 10 - sx * r.x, 10 - sy * r.y));
    }
    /** Fits the content inside the view less the insets. */
    public void fitTransformerToContent(java.awt.Insets insets) {
        IlvRect r = manager == null ? new IlvRect() : manager.computeBBox(null);
        int w = Math.max(1, getWidth() - insets.left - insets.right), h = Math.max(1, getHeight() - insets.top - insets.bottom);
        if (r.width <= 0 || r.height <= 0) { setTransformer(new IlvTransformer()); return; }
        double sx = w / r.width, sy = h / r.height;
        if (keepingAspectRatio) sx = sy = Math.min(sx, sy);
        setTransformer(new IlvTransformer(sx, 0, 0, sy, insets.left - sx * r.x, insets.top - sy * r.y));
    }
    public void ensureVisible(IlvPoint p) { }
    /** Scrolls so that the rectangle (view coordinates) starts at the view's corner, unless it lies inside the view. */
    public void ensureVisible(IlvRect r) {
        if (r.x < 0 || r.y < 0 || r.x + r.width > getWidth() || r.y + r.height > getHeight()) translate(-r.x, -r.y, true);
    }
    public void setKeepingAspectRatio(boolean b) { keepingAspectRatio = b; }
    public boolean isKeepingAspectRatio() { return keepingAspectRatio; }
    public void setAntialiasing(boolean b) { }
    public void setDoubleBuffering(boolean b) { setDoubleBuffered(b); }

    public IlvManagerViewInteractor getInteractor() {
        return interactors.isEmpty() ? null : (IlvManagerViewInteractor) interactors.get(interactors.size() - 1);
    }
    public void setInteractor(IlvManagerViewInteractor i) {
        while (!interactors.isEmpty()) popInteractor();
        if (i != null) pushInteractor(i);
    }
    public void pushInteractor(IlvManagerViewInteractor i) {
        i.attach(this);
        interactors.add(i);
    }
    public void popInteractor() {
        if (interactors.isEmpty()) return;
        ((IlvManagerViewInteractor) interactors.remove(interactors.size() - 1)).detach();
    }

    /** Mouse events go to the interactor on top of the stack, key events to its key listeners. */
    protected void processMouseEvent(java.awt.event.MouseEvent e) {
        super.processMouseEvent(e);
        IlvManagerViewInteractor i = getInteractor();
        if (i != null) i.processMouseEvent(e);
    }
    protected void processMouseMotionEvent(java.awt.event.MouseEvent e) {
        super.processMouseMotionEvent(e);
        IlvManagerViewInteractor i = getInteractor();
        if (i != null) i.processMouseMotionEvent(e);
    }
    protected void processKeyEvent(java.awt.event.KeyEvent e) {
        super.processKeyEvent(e);
        if (manager != null && manager.processAccelerator(e, this)) return;
        IlvManagerViewInteractor i = getInteractor();
        if (i == null) return;
        List ls = i.getKeyListeners();
        for (int k = 0; k < ls.size(); k++) {
            java.awt.event.KeyListener l = (java.awt.event.KeyListener) ls.get(k);
            if (e.getID() == java.awt.event.KeyEvent.KEY_PRESSED) l.keyPressed(e);
            else if (e.getID() == java.awt.event.KeyEvent.KEY_RELEASED) l.keyReleased(e);
            else if (e.getID() == java.awt.event.KeyEvent.KEY_TYPED) l.keyTyped(e);
        }
    }

    public void addTransformerListener(TransformerListener l) { transformerListeners.add(l); }
    public void removeTransformerListener(TransformerListener l) { transformerListeners.remove(l); }
    private void fireTransformerChanged(IlvTransformer old) {
        TransformerChangedEvent e = new TransformerChangedEvent(this, old, transformer);
        for (int i = 0; i < transformerListeners.size(); i++) ((TransformerListener) transformerListeners.get(i)).transformerChanged(e);
    }

    protected void paintComponent(Graphics g) {
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        if (manager == null) return;
        List objects = manager.getObjects();
        for (int l = 0; l < manager.getLayersCount(); l++) {
            if (!manager.isVisible(l)) continue;
            for (int i = 0; i < objects.size(); i++) {
                IlvGraphic o = (IlvGraphic) objects.get(i);
                if (manager.getLayer(o) == l || (l == 0 && manager.getLayer(o) >= manager.getLayersCount())) o.draw(g, transformer);
            }
        }
    }
}
