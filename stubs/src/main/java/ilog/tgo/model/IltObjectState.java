// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.model;

import java.util.LinkedHashSet;
import java.util.Set;

/** The states an object is in, and its alarm counts. */
public class IltObjectState {
    private final Set states = new LinkedHashSet();
    private final IltAlarm.State alarmState = new IltAlarm.State();

    public void set(IltState s) {
        if (s instanceof IltMisc.SecState) { states.add(s); return; }
        // a state replaces the other value of its own kind
        for (java.util.Iterator i = states.iterator(); i.hasNext(); ) {
            Object o = i.next();
            if (o.getClass() == s.getClass() && !(o instanceof IltMisc.SecState)) i.remove();
        }
        states.add(s);
    }
    public void unset(IltState s) { states.remove(s); }
    public boolean get(IltState s) { return states.contains(s); }
    public Set getStates() { return states; }
    public void clear() { states.clear(); }
    public IltAlarm.State getAlarmState() { return alarmState; }
}
