// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.model;

/** A group drawn as a polygon (a region of a network view). */
public class IltPolyGroup extends IltObject {
    public IltPolyGroup(IltObjectState state, String label) { super(state, label); }
}
