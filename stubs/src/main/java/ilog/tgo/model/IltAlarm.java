// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.model;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

/** Alarm severities and the alarm counts of an object. */
public class IltAlarm {
    public static class Severity extends IltState {
        private final int level;
        Severity(String n, int level) { super(n); this.level = level; }
        public int getLevel() { return level; }
        public static final Severity Critical = new Severity("Critical", 5);
        public static final Severity Major = new Severity("Major", 4);
        public static final Severity Minor = new Severity("Minor", 3);
        public static final Severity Warning = new Severity("Warning", 2);
        public static final Severity Unknown = new Severity("Unknown", 1);
        public static final Severity Cleared = new Severity("Cleared", 0);
        static final Severity[] ALL = { Critical, Major, Minor, Warning, Unknown, Cleared };
    }

    private static final Map NAMES = new HashMap();
    private static final Map COLORS = new HashMap();

    /** Sets the name and colours shown for a severity. */
    public static void SetSeverityMapping(Severity s, String name, Color color, Color brightColor, Color darkColor) {
        NAMES.put(s, name);
        COLORS.put(s, color);
    }
    public static void SetSeverityMapping(Severity s, String name, Color color) { SetSeverityMapping(s, name, color, color, color); }
    public static Color GetSeverityColor(Severity s) { return (Color) COLORS.get(s); }

    /** New and acknowledged alarm counts by severity. */
    public static class State {
        private final Map newCounts = new HashMap();
        private final Map ackCounts = new HashMap();

        private static int get(Map m, Severity s) { Integer i = (Integer) m.get(s); return i == null ? 0 : i.intValue(); }
        private static int sum(Map m) { int n = 0; for (java.util.Iterator i = m.values().iterator(); i.hasNext(); ) n += ((Integer) i.next()).intValue(); return n; }

        public int getNewAlarmCount(Severity s) { return get(newCounts, s); }
        public int getAcknowledgedAlarmCount(Severity s) { return get(ackCounts, s); }
        public int getNewAlarmCount() { return sum(newCounts); }
        public int getAcknowledgedAlarmCount() { return sum(ackCounts); }
        public int getAlarmCount() { return getNewAlarmCount() + getAcknowledgedAlarmCount(); }
        public void setNewAlarmCount(Severity s, int n) { newCounts.put(s, Integer.valueOf(n)); }
        public void setAcknowledgedAlarmCount(Severity s, int n) { ackCounts.put(s, Integer.valueOf(n)); }
        public void addNewAlarm(Severity s) { setNewAlarmCount(s, getNewAlarmCount(s) + 1); }
        public void addAcknowledgedAlarm(Severity s) { setAcknowledgedAlarmCount(s, getAcknowledgedAlarmCount(s) + 1); }
        public void removeNewAlarm(Severity s) { setNewAlarmCount(s, Math.max(0, getNewAlarmCount(s) - 1)); }
        public void removeAcknowledgedAlarm(Severity s) { setAcknowledgedAlarmCount(s, Math.max(0, getAcknowledgedAlarmCount(s) - 1)); }
        public void acknowledgeAlarm(Severity s) {
            if (getNewAlarmCount(s) > 0) { removeNewAlarm(s); addAcknowledgedAlarm(s); }
        }
        public void acknowledgeAllAlarms(Severity s) {
            setAcknowledgedAlarmCount(s, getAcknowledgedAlarmCount(s) + getNewAlarmCount(s));
            setNewAlarmCount(s, 0);
        }
        public void acknowledgeAllAlarms() { for (int i = 0; i < Severity.ALL.length; i++) acknowledgeAllAlarms(Severity.ALL[i]); }
        public void removeAllAcknowledgedAlarms(Severity s) { setAcknowledgedAlarmCount(s, 0); }
        public void removeAllAcknowledgedAlarms() { ackCounts.clear(); }
        public void removeAllNewAlarms() { newCounts.clear(); }
        public Severity getHighestNewAlarmSeverity() {
            for (int i = 0; i < Severity.ALL.length; i++) if (getNewAlarmCount(Severity.ALL[i]) > 0) return Severity.ALL[i];
            return null;
        }
        public Severity getHighestAcknowledgedAlarmSeverity() {
            for (int i = 0; i < Severity.ALL.length; i++) if (getAcknowledgedAlarmCount(Severity.ALL[i]) > 0) return Severity.ALL[i];
            return null;
        }
        public Severity getHighestAlarmSeverity() { return getHighestSeverity(); }
        /** The most severe alarm held, or null. */
        public Severity getHighestSeverity() {
            for (int i = 0; i < Severity.ALL.length; i++)
                if (getNewAlarmCount(Severity.ALL[i]) + getAcknowledgedAlarmCount(Severity.ALL[i]) > 0) return Severity.ALL[i];
            return null;
        }
    }
}
