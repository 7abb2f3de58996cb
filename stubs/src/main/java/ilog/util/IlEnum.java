// Stand-in for ILOG utilities (ilog.util), which are not served:
// a plain renderer with only the members the client calls.
package ilog.util;

/** A named enumerated value. */
public class IlEnum {
    private final String name;
    public IlEnum(String name) { this.name = name; }
    public String getName() { return name; }
    public String toString() { return name; }
}
