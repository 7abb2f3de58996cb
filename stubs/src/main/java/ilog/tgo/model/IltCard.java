// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.model;

import java.util.HashMap;
import java.util.Map;

import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.IlpStyle;
import ilog.util.IlEnum;

/** A card of a shelf. */
public class IltCard extends IltShelfItem {
    public static class Type extends IlEnum {
        public Type(String name) { super(name); }
    }
    private static final Map DRAWERS = new HashMap();
    private static final IlpStyle LEGEND = new IlpAbstractStyle();
    public static void SetTypeMapping(Type type, Object drawerFactory) { DRAWERS.put(type, drawerFactory); }
    public static IlpStyle GetClassLegend() { return LEGEND; }

    private final Type type;

    public IltCard(Type type, IltObjectState state, String label) {
        super(state, label);
        this.type = type;
    }
    public Type getType() { return type; }
}
