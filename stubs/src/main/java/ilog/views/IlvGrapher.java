// Stand-in for ILOG JViews (ilog.views), the graph and map canvas library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.views;

/** A manager of nodes and links. */
public class IlvGrapher extends IlvManager {
    public void addNode(IlvGraphic node, boolean redraw) { addObject(node, redraw); }
    public void addLink(IlvGraphic link, boolean redraw) { addObject(link, redraw); }
}
