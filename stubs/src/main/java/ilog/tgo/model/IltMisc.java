// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.model;

/** Miscellaneous secondary states; applications may add their own. */
public class IltMisc {
    public static class SecState extends IltState {
        public SecState(String name, String description) { super(name, description); }
        public static final SecState MismatchedCard = new SecState("MismatchedCard", "Mismatched card");
        public static final SecState SoftwareDownload = new SecState("SoftwareDownload", "Software download");
    }
    public static SecState NewSecState(String name, String description) {
        return new SecState(name, description);
    }
}
