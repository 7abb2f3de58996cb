// Stand-in for ILOG JViews (ilog.views), the graph and map canvas library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.views.maps.projection;

/** A point lies outside the domain of the projection. */
public class IlvToleranceConditionException extends Exception {
    public IlvToleranceConditionException() { }
    public IlvToleranceConditionException(String message) { super(message); }
}
