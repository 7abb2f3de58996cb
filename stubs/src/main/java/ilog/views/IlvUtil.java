// Stand-in for ILOG JViews (ilog.views), the graph and map canvas library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.views;

/** Library settings. The licence key registration is kept and checks nothing here. */
public class IlvUtil {
    public static void registerKey(String key) {
    }
}
