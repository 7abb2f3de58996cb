// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.composite;

import ilog.tgo.model.IltObject;
import ilog.views.IlvGraphic;
import ilog.views.IlvManagerView;

/** Helpers of the composite graphics. */
public class IltcCompositeManager {
    /** The graphic showing an object: telecom objects are their own graphics. */
    public static IlvGraphic GetCompositeGraphic(IlvGraphic g) {
        return (g instanceof IltObject) ? g : null;
    }
    /** Zooming shows details; the plain views scale everything, so nothing is added. */
    public static void AddZoomSupport(IlvManagerView view) {
    }
    public static void RemoveZoomSupport(IlvManagerView view) {
    }
}
