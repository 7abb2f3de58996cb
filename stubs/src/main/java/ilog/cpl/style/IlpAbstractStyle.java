// Stand-in for ILOG JTGO component library (ilog.cpl), which is not served:
// a plain renderer with only the members the client calls.
package ilog.cpl.style;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

/** A style: values by property name. */
public class IlpAbstractStyle implements IlpStyle {
    private final Map values = new HashMap();
    public Object get(String key) { return values.get(key); }
    public void set(String key, Object value) { values.put(key, value); }
    public void setValue(String key, Object value) { values.put(key, value); }
    public void setColor(String key, Color c) { values.put(key, c); }
    public Color getColor(String key) { return (Color) values.get(key); }
    public void setInteger(String key, int v) { values.put(key, Integer.valueOf(v)); }
    public int getInteger(String key) { Object o = values.get(key); return o == null ? 0 : ((Integer) o).intValue(); }
    public void setBoolean(String key, boolean v) { values.put(key, Boolean.valueOf(v)); }
}
