// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo;

/** Start-up of the telecom graphics library. */
public class IltSystem {
    private static boolean initialized;
    public static void Init() { initialized = true; }
    public static boolean IsInitialized() { return initialized; }
    public static String GetVersion() { return "stand-in"; }
}
