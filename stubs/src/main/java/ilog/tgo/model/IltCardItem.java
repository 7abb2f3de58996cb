// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.model;

/** An item of a card, such as a port or a LED. */
public class IltCardItem extends IltShelfItem {
    public IltCardItem(IltObjectState state, String label) { super(state, label); }
}
