// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.model;

import java.awt.Image;
import java.util.HashMap;
import java.util.Map;

/** Icons shown for secondary states. */
public class IltMiscDefaultMapper {
    private static final Map ICONS = new HashMap();
    public static void SetSecStateMapping(IltMisc.SecState state, Image icon) { ICONS.put(state, icon); }
    public static Image GetSecStateMapping(IltMisc.SecState state) { return (Image) ICONS.get(state); }
}
