// Stand-in for ILOG JViews (ilog.views), the graph and map canvas library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.views;

import java.awt.event.KeyEvent;

/** An action run by the manager when a key event of the given type, key and modifiers reaches a view. */
public abstract class IlvAccelerator {
    private final int type;
    private final int key;
    private final int modifiers;

    protected IlvAccelerator(int type, int key, int modifiers) {
        this.type = type;
        this.key = key;
        this.modifiers = modifiers;
    }

    public boolean matches(KeyEvent e) {
        return e.getID() == type && e.getKeyCode() == key && (e.getModifiers() & modifiers) == modifiers;
    }

    /** Does the action on the view; true when the event is used. */
    protected abstract boolean handleEvent(IlvManagerView view);
}
