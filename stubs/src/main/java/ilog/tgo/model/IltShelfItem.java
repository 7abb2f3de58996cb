// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.model;

/** An item placed in a shelf slot. */
public class IltShelfItem extends IltObject {
    public static final String DirectionAttribute = "direction";
    private IltObject container;
    public IltShelfItem(IltObjectState state, String label) { super(state, label); }
    public IltObject getContainer() { return container; }
    void setContainer(IltObject c) { container = c; }
}
