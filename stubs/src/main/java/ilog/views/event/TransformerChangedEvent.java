// Stand-in for ILOG JViews (ilog.views), the graph and map canvas library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.views.event;

import java.util.EventObject;

import ilog.views.IlvTransformer;

public class TransformerChangedEvent extends EventObject {
    private final IlvTransformer oldValue;
    private final IlvTransformer newValue;
    public TransformerChangedEvent(Object source, IlvTransformer oldValue, IlvTransformer newValue) {
        super(source);
        this.oldValue = oldValue;
        this.newValue = newValue;
    }
    public IlvTransformer getOldValue() { return oldValue; }
    public IlvTransformer getNewValue() { return newValue; }
}
