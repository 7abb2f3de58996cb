// Stand-in for ILOG JTGO (ilog.tgo), the telecom equipment and topology graphics library, which is not served:
// a plain renderer with only the members the client calls.
package ilog.tgo.model;

/** OSI state values. */
public class IltOSI {
    public static class State extends IltState {
        State(String name) { super(name); }
        public static class Operational extends State {
            Operational(String n) { super(n); }
            public static final Operational Enabled = new Operational("Enabled");
            public static final Operational Disabled = new Operational("Disabled");
        }
        public static class Usage extends State {
            Usage(String n) { super(n); }
            public static final Usage Idle = new Usage("Idle");
            public static final Usage Active = new Usage("Active");
            public static final Usage Busy = new Usage("Busy");
        }
        public static class Administrative extends State {
            Administrative(String n) { super(n); }
            public static final Administrative Locked = new Administrative("Locked");
            public static final Administrative Unlocked = new Administrative("Unlocked");
            public static final Administrative ShuttingDown = new Administrative("ShuttingDown");
        }
    }
    public static class Availability extends IltState {
        Availability(String n) { super(n); }
        public static final Availability Degraded = new Availability("Degraded");
        public static final Availability Failed = new Availability("Failed");
        public static final Availability NotInstalled = new Availability("NotInstalled");
        public static final Availability OffLine = new Availability("OffLine");
        public static final Availability PowerOff = new Availability("PowerOff");
    }
    public static class Procedural extends IltState {
        Procedural(String n) { super(n); }
        public static final Procedural Initializing = new Procedural("Initializing");
        public static final Procedural Terminating = new Procedural("Terminating");
        public static final Procedural Reporting = new Procedural("Reporting");
    }
    public static class Standby extends IltState {
        Standby(String n) { super(n); }
        public static final Standby InStandby = new Standby("InStandby");
        public static final Standby HotStandby = new Standby("HotStandby");
        public static final Standby ColdStandby = new Standby("ColdStandby");
        public static final Standby ProvidingService = new Standby("ProvidingService");
    }
}
