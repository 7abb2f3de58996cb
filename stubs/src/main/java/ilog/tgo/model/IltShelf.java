// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.model;

import java.util.HashMap;
import java.util.Map;

import ilog.util.IlEnum;

/** A shelf of x by y slots holding cards. */
public class IltShelf extends IltObject {
    public static class Type extends IlEnum {
        public Type(String name) { super(name); }
        public static final Type Standard = new Type("Standard");
    }
    /** Draws a shelf; subclasses add to it. */
    public static class StandardDrawer {
        public StandardDrawer() { }
    }
    private static final Map DRAWERS = new HashMap();
    public static void SetTypeMapping(Type type, Object drawerFactory) { DRAWERS.put(type, drawerFactory); }

    private final int xCount;
    private final int yCount;
    private final int firstIndex;
    private final Map items = new HashMap();

    public IltShelf(int xCount, int yCount, int firstIndex) {
        this(xCount, 20, yCount, 100, firstIndex);
    }
    public IltShelf(int xCount, float slotWidth, int yCount, float length, int firstIndex) {
        super(new IltObjectState(), "");
        this.xCount = xCount;
        this.yCount = yCount;
        this.firstIndex = firstIndex;
        moveResize(new ilog.views.IlvRect(0, 0, Math.max(1, xCount) * slotWidth, Math.max(1, yCount) * length));
    }
    public int getSlotCount() { return xCount; }
    public int getXSlotCount() { return xCount; }
    public int getYSlotCount() { return yCount; }
    public int getFirstIndex() { return firstIndex; }
}
