// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.model;

/** A link between two objects. */
public class IltAbstractLink extends IltObject {
    private IltObject from;
    private IltObject to;
    public IltAbstractLink(IltObjectState state, String label) { super(state, label); }
    public IltObject getFrom() { return from; }
    public IltObject getTo() { return to; }
    public void setFrom(IltObject o) { from = o; }
    public void setTo(IltObject o) { to = o; }
}
