// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.model;

/** A state value (primary, secondary or alarm), known by name. */
public class IltState {
    private final String name;
    private final String description;
    public IltState(String name) { this(name, name); }
    public IltState(String name, String description) { this.name = name; this.description = description; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public String toString() { return name; }
}
