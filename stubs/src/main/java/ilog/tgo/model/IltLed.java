// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.model;

import java.util.HashMap;
import java.util.Map;

import ilog.util.IlEnum;

/** A LED of a card. */
public class IltLed extends IltCardItem {
    public static class Type extends IlEnum {
        public Type(String name) { super(name); }
    }
    private static final Map DRAWERS = new HashMap();
    public static void SetTypeMapping(Type type, Object drawerFactory) { DRAWERS.put(type, drawerFactory); }

    private final Type type;

    public IltLed(String label, Type type) {
        super(new IltObjectState(), label);
        this.type = type;
        moveResize(new ilog.views.IlvRect(0, 0, 8, 8));
    }
    public Type getType() { return type; }
}
