// Stand-in for ILOG JViews (ilog.views), the graph and map canvas library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.views.maps;

/** Converts projected metres to manager units by a factor. */
public class IlvUnitConverter {
    private final double factor;
    private final String name;
    public IlvUnitConverter(double factor, String name) { this.factor = factor; this.name = name; }
    public double getFactor() { return factor; }
    public String getName() { return name; }
}
