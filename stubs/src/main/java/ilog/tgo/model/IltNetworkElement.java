// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.model;

import java.util.HashMap;
import java.util.Map;

import ilog.util.IlEnum;

/** A network element (node) of a network view. */
public class IltNetworkElement extends IltObject {
    public static class Type extends IlEnum {
        public Type(String name) { super(name); }
        public static final Type NE = new Type("NE");
    }
    private static final Map DRAWERS = new HashMap();
    public static void SetTypeMapping(Type type, Object drawerFactory) { DRAWERS.put(type, drawerFactory); }

    private Type type;

    public IltNetworkElement(String label, Type type, IltObjectState state) {
        super(state, label);
        this.type = type;
    }
    public Type getType() { return type; }
    public void setType(Type type) { this.type = type; reDraw(); }
}
