// Stand-in for ILOG JTGO component library (ilog.cpl), which is not served:
// a plain renderer with only the members the client calls.
package ilog.cpl.style;

/** Named style values. */
public interface IlpStyle {
    Object get(String key);
    void setValue(String key, Object value);
}
