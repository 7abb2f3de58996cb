// Stand-in for ILOG JViews (ilog.views), the graph and map canvas library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.views.maps.projection;

/** The projection does not support the operation. */
public class IlvUnsupportedProjectionFeature extends Exception {
    public IlvUnsupportedProjectionFeature() { }
    public IlvUnsupportedProjectionFeature(String message) { super(message); }
}
