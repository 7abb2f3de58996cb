// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.graphic;

import java.util.EventObject;

/** Tells that an object was selected or deselected. */
public class IltSelectionEvent extends EventObject {
    private final Object object;
    private final boolean selected;
    public IltSelectionEvent(Object source, Object object, boolean selected) {
        super(source);
        this.object = object;
        this.selected = selected;
    }
    public Object getObject() { return object; }
    public boolean isGraphicSelected() { return selected; }
}
