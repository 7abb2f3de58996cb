// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.model;

/** SONET state values. */
public class IltSONET {
    public static class State extends IltState {
        State(String n) { super(n); }
        public static final State Active = new State("Active");
        public static final State Inactive = new State("Inactive");
        public static final State Protecting = new State("Protecting");
    }
}
