// Stand-in for ILOG JTGO component library (ilog.cpl), which is not served:
// a plain renderer with only the members the client calls.
package ilog.cpl.style;

import java.util.Map;
import java.util.WeakHashMap;

/** The style of each object. */
public class IlpStyleManager {
    private final Map styles = new WeakHashMap();
    public IlpStyle getStyle(Object object) {
        IlpStyle s = (IlpStyle) styles.get(object);
        if (s == null) {
            s = new IlpAbstractStyle();
            styles.put(object, s);
        }
        return s;
    }
}
