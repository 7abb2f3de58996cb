// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.model;

import java.util.HashMap;
import java.util.Map;

import ilog.util.IlEnum;
import ilog.views.IlvRect;

/** A shelf of x by y slots holding cards. */
public class IltShelf extends IltObject {
    public static class Type extends IlEnum {
        public Type(String name) { super(name); }
        public static final Type Standard = new Type("Standard");
    }
    /** Draws a shelf; subclasses add to it. */
    public static class StandardDrawer extends ilog.tgo.graphic.IltShelfDrawer {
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
    /** Shelf with columns and rows of the given sizes. */
    public IltShelf(int[] xSizes, int[] ySizes, int firstIndex) {
        this(xSizes.length, 1, ySizes.length, 1, firstIndex);
        setSlotSizes(xSizes, ySizes);
    }

    private float[] xSizes;
    private float[] ySizes;

    private void setSlotSizes(int[] xs, int[] ys) {
        xSizes = new float[xs.length];
        ySizes = new float[ys.length];
        float w = 0, h = 0;
        for (int i = 0; i < xs.length; i++) { xSizes[i] = xs[i]; w += xs[i]; }
        for (int i = 0; i < ys.length; i++) { ySizes[i] = ys[i]; h += ys[i]; }
        IlvRect b = boundingBox();
        moveResize(new IlvRect(b.x, b.y, w, h));
    }

    /** Gives every column the width and every row the height. */
    public void setSlotSizes(int xSlotCount, int width, int ySlotCount, int height) {
        int[] xs = new int[xSlotCount], ys = new int[ySlotCount];
        java.util.Arrays.fill(xs, width);
        java.util.Arrays.fill(ys, height);
        setSlotSizes(xs, ys);
    }

    private static String key(int x, int y) { return x + "," + y; }

    public IltShelfItem getItem(int x, int y) { return (IltShelfItem) items.get(key(x, y)); }
    public IltShelfItem getItem(int x) { return getItem(x, 0); }

    /** Places the item at column x, row y, spanning xSpan columns and ySpan rows. */
    public void setItem(int x, float xSpan, int y, float ySpan, IltShelfItem item) {
        items.values().remove(item);
        items.put(key(x, y), item);
        item.setContainer(this);
        if (xSizes == null) setSlotSizes(xCount, (int) (boundingBox().width / Math.max(1, xCount)), yCount, (int) (boundingBox().height / Math.max(1, yCount)));
        IlvRect b = boundingBox();
        float sx = b.x, sy = b.y, w = 0, h = 0;
        for (int i = 0; i < x && i < xSizes.length; i++) sx += xSizes[i];
        for (int i = 0; i < y && i < ySizes.length; i++) sy += ySizes[i];
        for (int i = x; i < x + Math.max(1, (int) Math.ceil(xSpan)) && i < xSizes.length; i++) w += xSizes[i];
        for (int i = y; i < y + Math.max(1, (int) Math.ceil(ySpan)) && i < ySizes.length; i++) h += ySizes[i];
        item.moveResize(new IlvRect(sx, sy, w, h));
        reDraw();
    }
    public void setItem(int x, int y, IltShelfItem item) { setItem(x, 1, y, 1, item); }
    public java.util.Collection getItems() { return items.values(); }

    public void draw(java.awt.Graphics g, ilog.views.IlvTransformer t) {
        super.draw(g, t);
        java.util.Iterator i = items.values().iterator();
        while (i.hasNext()) ((IltObject) i.next()).draw(g, t);
    }

    public int getSlotCount() { return xCount; }
    public int getXSlotCount() { return xCount; }
    public int getYSlotCount() { return yCount; }
    public int getFirstIndex() { return firstIndex; }
}
