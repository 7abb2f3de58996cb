// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.model;

/** An empty slot of a shelf. */
public class IltEmptySlot extends IltCard {
    public IltEmptySlot(IltObjectState state, String label) { super(null, state, label); }
}
