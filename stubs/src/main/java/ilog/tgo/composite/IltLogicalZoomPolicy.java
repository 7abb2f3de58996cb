// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.composite;

import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.views.IlvManagerView;

/** Which details show at which zoom level; the plain views scale everything alike. */
public class IltLogicalZoomPolicy {
    private IlvManagerView targetView;
    private IltCompositeGrapher manager;

    public void setTargetView(IlvManagerView view) { targetView = view; }
    public IlvManagerView getTargetView() { return targetView; }
    public void setManager(IltCompositeGrapher manager) { this.manager = manager; }
    public IltCompositeGrapher getManager() { return manager; }
}
