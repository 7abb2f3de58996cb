// Stand-in for ILOG JViews (ilog.views), the graph and map canvas library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.views.maps.projection;

/** A projection parameter is out of range. */
public class IlvBadProjectionParameter extends Exception {
    public IlvBadProjectionParameter() { }
    public IlvBadProjectionParameter(String message) { super(message); }
}
