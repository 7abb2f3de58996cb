// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.composite;

/** Which details show at which zoom level. */
public class IltLogicalZoomPolicy {
}
