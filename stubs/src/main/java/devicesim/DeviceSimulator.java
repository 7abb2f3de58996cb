/*
 * Stands in for the managed network elements (devices): an SNMP agent on a localhost UDP port,
 * built on SNMP4J's command responder. It answers get, get-next, get-bulk and set (v1 and v2c,
 * any community) from a table of OIDs seeded from a data file, keeps what is set, and sends
 * traps on request.
 * Config files: setting configSyncAction (ZMS-SYNC-MIB) makes it upload its config, a full sync
 * (3) the records of the data file's ".config" file, a partial one its ".changes" file, under
 * configSyncFileName in the management server's file home (system property devicesim.home, default
 * zmsftp); setting sysSwAdmin to 9 backs its config up to sysSwRemoteFilePath there, to 6 or 10
 * restores it from there. configSyncStatus and sysSwStatus then tell how it went. Files on the device (software
 * images, a card's files): sysSwAdmin 1 (an image) or 6 downloads the file at sysSwRemoteFilePath there to the
 * device under sysSwLocalFilePath (status 5; 4 when the server has no such image), 7 uploads it, 3 deletes the
 * device's file of that name (status 8, 6 when it has none). A device whose
 * ".config" holds [table] blocks (the GigaMux and GM6400 stand-ins; '#' lines there are comments) uploads
 * the file of the non-SLMS devices instead: nine "Label: value" header lines (name, date, time, type,
 * version, MIB, system OID, address), a blank line, then those tables.
 * Diagnostics (ZMS-DIAG-MIB): starting a card's test row runs the test at once (results in the
 * row, the card's next test index advanced), destroying it removes the row; setting a port's
 * zmsIfClearStats to clear(2) zeroes its Ethernet statistics.
 * Ethernet OAM (DOT3-OAM-MIB): enabling it on an interface (dot3OamAdminState 1) makes the interface's peer
 * information and OAMPDU counter rows, with no peer discovered yet.
 * Interfaces: ifStackStatus rows (IF-MIB, a bond group taking a port's channel) and interface translate rows
 * (ifExtRowStatus, DORVOVAN-CARD-MIB) are made by createAndGo and go at destroy; a stack row shows in ifInverseStackStatus,
 * a line group's translate row (type extension 1) brings up the line group with an ATM interface on it.
 * Cards (DORVOVAN-CARD-MIB): creating a card's profile row (cardProfileRowStatus createAndGo or
 * active) brings the card up, its octet of shelfCardStatus running(5), and its ports' interfaces
 * (the ports listed by portIfIndex, each under a line group interface); destroying it empties the slot and drops
 * the row's admin status, so a card made there again starts up.
 * A slot with no portIfIndex rows of the card's port types takes them from the card's software file
 * (cardProfileSwFileName), by the data file's ".cards" file: the ports that card has, each at the next free
 * ifIndex; they go when the card's row is destroyed. That file also gives the interfaces stacked above a port
 * of a type (an ADSL port's channel, its line group, its ATM interface) and the columns an interface of a type (a port of a
 * type and extension) starts with.
 * Its admin status down (cardProfileAdminStatus 2) holds the card in reset(9), up runs it again; the card's
 * cardState follows its octet.
 * GPON (ZMS-GPON-MIB): an OMCI profile imports its commands from a file on the device and exports
 * them to it; an ONU given a serial number takes it out of the OLT's unassigned serial numbers.
 *
 *   java devicesim.DeviceSimulator [port [datafile]]         run the agent (default 1161, devicesim/device.oids)
 *                                                            on 127.0.0.1, or -Ddevicesim.address=127.0.0.N;
 *                                                            -Ddevicesim.sysObjectID=OID answers that sysObjectID
 *                                                            instead of the data file's (one family file, each kind)
 *   java devicesim.DeviceSimulator trap host port trapOID [oid type value]...   send a v2c trap
 *                                                            from port 1160, or -Ddevicesim.trapPort=N
 *
 * Data file lines: "OID TYPE VALUE", TYPE one of i (INTEGER), s (string), x (hex octets), o (OID),
 * t (TimeTicks), a (IpAddress), c (Counter32), g (Gauge32), C (Counter64); '#' starts a comment.
 * "include FILE" reads another data file in its place (a later line changes what it set, "OID -" drops an
 * OID), whose ".config", ".cards" and ".changes" files serve where the data file has none of its own.
 */
package devicesim;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class DeviceSimulator implements CommandResponder {

    public static final int DEFAULT_PORT = 1161;
    public static final String DEFAULT_DATA = "devicesim/device.oids";
    private static final OID SYS_UPTIME = new OID("1.3.6.1.2.1.1.3.0");
    private static final OID SYS_OBJECT_ID = new OID("1.3.6.1.2.1.1.2.0");
    private static final OID SNMP_TRAP_OID = new OID("1.3.6.1.6.3.1.1.4.1.0");

    private final TreeMap<OID, Variable> table = new TreeMap<OID, Variable>();
    private final long started = System.currentTimeMillis();
    private Snmp snmp;
    private int port;
    private String address = "127.0.0.1";
    /** the data file and those it includes, in the order read */
    private final List<String> dataFiles = new ArrayList<String>();
    private List<String> config;
    /** the ports of each card software file (".cards" lines), and the portIfIndex rows that came from them */
    private final Map<String, String[]> cardPorts = new java.util.HashMap<String, String[]>();
    private final java.util.Set<OID> layoutRows = new java.util.HashSet<OID>();
    /** by card and port type: the layers above such a port ("lg" a line group, else an ifType); by ifType (a port also by ifType.ifTypeExtension), the columns an interface starts with */
    private final Map<String, String[]> portStacks = new java.util.HashMap<String, String[]>();
    private final Map<String, List<String[]>> portColumns = new java.util.HashMap<String, List<String[]>>();
    private static final String SYNC = "1.3.6.1.4.1.5504.3.3.1.", SW = "1.3.6.1.4.1.5504.3.3.2.";
    private static final String CARD_PROFILE = "1.3.6.1.4.1.5504.3.2.5.1.";
    private static final String CARD = CARD_PROFILE + "4.", SHELF = "1.3.6.1.4.1.5504.3.2.1.1.2.";
    private static final String ADMIN = CARD_PROFILE + "3.", REBOOT = CARD_PROFILE + "8.", CARD_STATE = "1.3.6.1.4.1.5504.3.2.2.1.30.", SW_VERSION = "1.3.6.1.4.1.5504.3.2.2.1.4.";
    private static final String DIAG = "1.3.6.1.4.1.5504.3.20.1.", CLEAR = "1.3.6.1.4.1.5504.3.20.2.1.", DOT3 = "1.3.6.1.2.1.10.7.2.1.";
    /** the suffix a port's ifAlias gives its ifType, as the server spells the type (CSInterfaceData.getIfTypeString) */
    private static final Map<Integer, String> IF_TYPE_NAMES = Map.of(6, "/eth", 18, "/ds1", 94, "/adsl", 97, "/vdsl", 169, "/shdsl");
    /** an interface's Ethernet OAM admin state (DOT3-OAM-MIB dot3OamAdminState, by ifIndex) */
    private static final String OAM_ADMIN = "1.3.6.1.2.1.158.1.1.1.1.";
    /** the next free ifIndex (ZMS-BRIDGE-MIB), subscriber id (ZMS-SUBSCRIBER-MIB), unnumbered index and DHCP subnet index (ZMS-IP-MIB) */
    private static final OID IF_INDEX_NEXT = new OID("1.3.6.1.4.1.5504.3.4.1.0");
    private static final OID NEXT_SUB_ID = new OID("1.3.6.1.4.1.5504.3.5.1.0");
    private static final OID IP_UNNUMBERED_NEXT = new OID("1.3.6.1.4.1.5504.3.10.2.0");
    private static final OID NEXT_SUBNET_INDEX = new OID("1.3.6.1.4.1.5504.3.10.4.0");
    /** the next free ATM traffic descriptor index (ATM-MIB) */
    private static final OID TD_INDEX_NEXT = new OID("1.3.6.1.2.1.37.1.13.0");
    /** the next free ATM VC cross-connect index (ATM-MIB) */
    private static final OID VC_XC_INDEX_NEXT = new OID("1.3.6.1.2.1.37.1.10.0");
    /** the next free card group id (ZMS-CARDGROUP-MIB) */
    private static final OID CARD_GROUP_NEXT = new OID("1.3.6.1.4.1.5504.3.61.1.0");
    /** the next free multicast map index (ZMS-VIDEO-MIB) */
    private static final OID MULTICAST_MAP_NEXT = new OID("1.3.6.1.4.1.5504.3.17.1.0");
    /**
     * the next free indexes of ZMS-SERVICES-MIB (admin access list, video system configuration, video
     * multicast source, remote software upgrade entry): the device makes no row of these at a set here,
     * so each retrieval takes the index and the agent moves on
     */
    private static final String SERVICES_NEXT = "1.3.6.1.4.1.5504.3.70.";
    /** the next free packet rule group index and a group's next free member index (ZMS-BRIDGE-MIB) */
    private static final OID GROUP_INDEX_NEXT = new OID("1.3.6.1.4.1.5504.3.4.4.0");
    private static final String MEMBER_NEXT = "1.3.6.1.4.1.5504.3.4.5.1.2.", MEMBER_ROW = "1.3.6.1.4.1.5504.3.4.6.1.8.";
    /**
     * the tables whose rows are made and destroyed by a set of their row status column (keyed by that
     * column's OID), each with the scalar of the next free index that a new row moves past, if it has one
     */
    private static final Map<String, OID> ROWS = new LinkedHashMap<>();
    private static final String IF_STACK = "1.3.6.1.2.1.31.1.2.1.3.", IF_TRANSLATE = "1.3.6.1.4.1.5504.3.2.7.1.2.";
    static {
        ROWS.put("1.3.6.1.4.1.5504.3.4.2.1.18.", IF_INDEX_NEXT);     // bridges, by ifIndex (ZMS-BRIDGE-MIB)
        ROWS.put("1.3.6.1.4.1.5504.3.4.3.1.4.", null);              // bridge paths
        ROWS.put(MEMBER_ROW, null);                                  // packet rule group members, by group.member
        ROWS.put("1.3.6.1.4.1.5504.3.5.2.1.6.", NEXT_SUB_ID);       // subscriber ports, by id (ZMS-SUBSCRIBER-MIB)
        ROWS.put("1.3.6.1.4.1.5504.3.10.1.1.10.", IF_INDEX_NEXT);   // IP interfaces, by ifIndex (ZMS-IP-MIB)
        ROWS.put("1.3.6.1.4.1.5504.3.10.3.1.2.", IP_UNNUMBERED_NEXT); // floating IPs' unnumbered references, by ipIndex
        ROWS.put("1.3.6.1.4.1.5504.3.10.5.1.25.", NEXT_SUBNET_INDEX); // DHCP server subnets, by index
        ROWS.put("1.3.6.1.4.1.5504.3.11.1.1.23.", null);            // VoIP server entries (ZMS-VOIP-MIB)
        ROWS.put("1.3.6.1.2.1.37.1.5.1.9.", TD_INDEX_NEXT);         // ATM traffic descriptors, by index (ATM-MIB)
        ROWS.put("1.3.6.1.2.1.37.1.7.1.13.", null);                 // ATM VCLs, by ifIndex, VPI and VCI
        ROWS.put("1.3.6.1.2.1.37.1.11.1.13.", null);                // ATM VC cross-connects, by index and both VCLs
        ROWS.put("1.3.6.1.2.1.37.1.6.1.8.", null);                  // ATM VPLs, by ifIndex and VPI
        ROWS.put("1.3.6.1.2.1.37.1.9.1.11.", null);                 // ATM VP cross-connects, by index and both VPLs
        ROWS.put("1.3.6.1.4.1.5504.3.17.2.1.5.", MULTICAST_MAP_NEXT); // multicast map entries, by index (ZMS-VIDEO-MIB)
        ROWS.put("1.3.6.1.4.1.5504.3.15.1.1.3.", null);            // trap destinations, by address (DORVOVAN-FAULT-MIB)
        ROWS.put("1.3.6.1.4.1.5504.3.40.4.1.3.", null);            // IP SLA static paths, by domain and target (ZMS-IPSLA-MIB)
        ROWS.put("1.3.6.1.4.1.5504.3.41.1.1.3.", null);            // multicast control list entries, by control id and precedence
        ROWS.put("1.3.6.1.4.1.5504.3.70.5.1.2.", null);            // RSTP binds of bridge ports, by line group and instance (ZMS-SERVICES-MIB)
        ROWS.put("1.3.6.1.4.1.5504.3.62.1.1.4.", null);            // VPIs of an ATM interface, by ifIndex and VPI (ZMS-ATMVPI-MIB)
        ROWS.put("1.3.6.1.4.1.353.5.7.1.1.4.1.2.", null);          // IMA links, by the link's ifIndex (IMA-MIB)
        ROWS.put(IF_STACK, null);                                   // interface stack rows, by higher and lower ifIndex (IF-MIB)
        ROWS.put(IF_TRANSLATE, null);                               // interface translate rows, by ifIndex (DORVOVAN-CARD-MIB)
    }
    /**
     * the voice tables (ZMS-VOICE-MIB): connections by subscriber id and connection index, each subscriber
     * port's next free connection index moving past those made; end points by the index the device's next
     * free end point index gave (it moves on at each read); GR-303 and V5.2 interface groups, GR-303 CRVs, V5.2
     * user ports, malicious caller, ISDN signalling and IUA server entries, AAL2 CIDs and ELCP channels, the ring
     * rows of FXS ports
     */
    private static final String VOICE = "1.3.6.1.4.1.5504.3.50.", SUB_PORT_ROW = "1.3.6.1.4.1.5504.3.5.2.1.6.";
    private static final String SUB_VOICE_ROW = VOICE + "2.1.6.", NEXT_CONNECTION = VOICE + "13.1.1.";
    private static final OID NEXT_END_POINT = new OID(VOICE + "1.1.0");
    static {
        ROWS.put(SUB_VOICE_ROW, null);
        for (String endPoints : new String[] { "3.1.5.", "4.1.15.", "5.1.3.", "6.1.5.", "7.1.5.", "8.1.4.", "9.1.5.", "10.1.6.", "11.1.6.", "12.1.7." }) {
            ROWS.put(VOICE + endPoints, null);
        }
        ROWS.put(VOICE + "14.1.3.", null);
        ROWS.put(VOICE + "15.1.7.", null);
        ROWS.put(VOICE + "18.1.3.", new OID(VOICE + "1.2.0"));
        ROWS.put(VOICE + "19.1.7.", new OID(VOICE + "1.3.0"));
        ROWS.put(VOICE + "20.1.3.", null);
        ROWS.put(VOICE + "22.1.11.", null);
        ROWS.put(VOICE + "23.1.7.", null);
        ROWS.put(VOICE + "27.1.3.", null);
        ROWS.put(VOICE + "28.1.14.", null);
        ROWS.put(VOICE + "29.1.18.", null);
    }
    /** a port's ifIndex (DORVOVAN-CARD-MIB), the interfaces tables (IF-MIB) and the ifType extension */
    private static final String PORT_IF_INDEX = "1.3.6.1.4.1.5504.3.2.6.1.5.", IF_ENTRY = "1.3.6.1.2.1.2.2.1.";
    private static final String IF_ALIAS = "1.3.6.1.2.1.31.1.1.1.18.", IF_INVERSE_STACK = "1.3.6.1.2.1.77.1.1.1.1.";
    private static final String IF_TYPE_EXTENSION = "1.3.6.1.4.1.5504.3.2.7.1.1.";
    /** the row status of an OMCI profile (ZMS-GPON-MIB: ME, generic, specific profile tables 10..12), the files on the cards */
    private static final String GPON = "1.3.6.1.4.1.5504.3.90.", OMCI_PROFILE_ROW_STATUS = "1\\.3\\.6\\.1\\.4\\.1\\.5504\\.3\\.90\\.1[012]\\.1\\.2\\.\\d+";
    private final Map<String, String> cardFiles = new java.util.HashMap<String, String>();
    /** the ONUs' serial numbers (GPON ONU config table) and the unassigned serial number rows they took, by ONU ifIndex */
    private static final String ONU_SERIAL = GPON + "1.1.2.";
    private final Map<String, String[]> assignedSerials = new java.util.HashMap<String, String[]>();

    /** a device whose table is read from the data file (a path, else a class path resource) */
    public DeviceSimulator(String dataFile) throws IOException {
        load(dataFile);
        config = companion(".config");
        for (String line : companion(".cards")) {
            String[] p = line.trim().split("\\s+");
            if (p.length < 2 || p[0].startsWith("#")) continue;
            if (p[0].equals("column")) portColumns.computeIfAbsent(p[1], k -> new ArrayList<String[]>()).add(new String[] { p[2], p[3], p[4] });
            else cardPorts.put(p[0], java.util.Arrays.copyOfRange(p, 1, p.length));
        }
        String kind = System.getProperty("devicesim.sysObjectID");
        if (kind != null) table.put(SYS_OBJECT_ID, new OID(strip(kind)));
    }

    /** a data file's lines into the table: "include FILE" reads that file there, "OID -" drops the OID */
    private void load(String dataFile) throws IOException {
        dataFiles.add(dataFile);
        File f = new File(dataFile);
        InputStream in = f.isFile() ? new FileInputStream(f) : DeviceSimulator.class.getClassLoader().getResourceAsStream(dataFile);
        if (in == null) throw new IOException("device data file not found: " + dataFile);
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] p = line.split("\\s+", 3);
                if (p[0].equals("include")) load(p[1]);
                else if (p[1].equals("-")) table.remove(new OID(strip(p[0])));
                else table.put(new OID(strip(p[0])), value(p[1], p.length > 2 ? p[2] : ""));
            }
        }
    }

    /** the lines of the data file's ".config", ".cards" or ".changes" file, else of the first file it includes that has one */
    private List<String> companion(String kind) throws IOException {
        for (String file : dataFiles) {
            List<String> lines = lines(file.replaceAll("\\.oids$", "") + kind);
            if (!lines.isEmpty()) return lines;
        }
        return new ArrayList<String>();
    }

    private static List<String> lines(String name) throws IOException {
        File f = new File(name);
        InputStream in = f.isFile() ? new FileInputStream(f) : DeviceSimulator.class.getClassLoader().getResourceAsStream(name);
        if (in == null) return new ArrayList<String>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            return new ArrayList<String>(r.lines().toList());
        }
    }

    private static File home(String path) {
        File home = new File(System.getProperty("devicesim.home", "zmsftp"));
        home.mkdirs();
        return new File(home, path);
    }

    private String text(String oid) {
        Variable v = table.get(new OID(oid));
        return v == null ? "" : v.toString();
    }

    /** the update file of a sync: header (date, time, version, address, sysObjectID), then records */
    private List<String> updateFile(boolean full) throws IOException {
        List<String> out = new ArrayList<String>();
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        List<String> tables = config.stream().filter(l -> !l.startsWith("#")).toList();
        if (!tables.isEmpty() && tables.get(0).startsWith("[")) {
            out.add("File Name: " + text(SYNC + "2.0"));
            out.add("Date: " + now.format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")));
            out.add("Time: " + now.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss")));
            out.add("CS Type: full");
            out.add("Device Version: " + text("1.3.6.1.2.1.1.1.0"));
            out.add("MIB File: -");
            out.add("MIB Version: -");
            out.add("System OID: ." + text("1.3.6.1.2.1.1.2.0"));
            out.add("Device IP: " + address);
            out.add("");
            out.addAll(tables);
            return out;
        }
        String h = full ? "#" : "";
        out.add("#BeginFile");
        out.add(h + now.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd")));
        out.add(h + now.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss")));
        out.add("#Version 1.2");
        out.add(address);
        out.add("." + text("1.3.6.1.2.1.1.2.0"));
        out.addAll(full ? config : companion(".changes"));
        out.add("#EndFile");
        return out;
    }

    /** what the device does on a set of the config sync action or the software admin */
    private void act(OID oid) {
        String o = oid.toString();
        String rowStatus = ROWS.keySet().stream().filter(o::startsWith).findFirst().orElse(null);
        try {
            if (o.equals(SYNC + "1.0")) {
                table.put(new OID(SYNC + "5.0"), new Integer32(4));
                java.nio.file.Files.write(home(text(SYNC + "2.0")).toPath(), updateFile(table.get(oid).toInt() == 3));
                table.put(new OID(SYNC + "5.0"), new Integer32(1));
            } else if (o.startsWith(DIAG + "2.")) {
                diag(o);
            } else if (o.startsWith(CARD) || o.startsWith(ADMIN) || o.startsWith(REBOOT)) {
                card(o);
            } else if (o.startsWith(CLEAR) && table.get(oid).toInt() == 2) {
                // clear the port's Ethernet statistics counters
                String ifIndex = o.substring(CLEAR.length());
                for (int c = 2; c <= 5; c++) if (table.containsKey(new OID(DOT3 + c + "." + ifIndex))) table.put(new OID(DOT3 + c + "." + ifIndex), new Counter32(0));
                table.put(oid, new Integer32(1));
            } else if (o.startsWith(OAM_ADMIN) && table.get(oid).toInt() == 1) {
                // Ethernet OAM enabled on an interface: its peer and OAMPDU counter rows (".cards" "column oam" lines)
                columns(Integer.parseInt(o.substring(OAM_ADMIN.length())), "oam");
            } else if (rowStatus != null) {
                if (rowStatus.equals(SUB_VOICE_ROW) && table.get(oid).toInt() == 6) connectionEndPoints(oid);
                row(oid, rowStatus);
                if (rowStatus.equals(IF_STACK)) {
                    String[] higherLower = o.substring(IF_STACK.length()).split("\\.");
                    OID inverse = new OID(IF_INVERSE_STACK + higherLower[1] + "." + higherLower[0]);
                    if (table.containsKey(oid)) table.put(inverse, new Integer32(1));
                    else table.remove(inverse);
                }
                if (rowStatus.equals(IF_TRANSLATE) && table.containsKey(oid)) {
                    // a line group (type extension 1) made: the interface, with its ATM interface stacked on it
                    int lg = Integer.parseInt(o.substring(IF_TRANSLATE.length()));
                    Variable extension = table.get(new OID(IF_TYPE_EXTENSION + lg));
                    if (extension != null && extension.toInt() == 1 && !table.containsKey(new OID(IF_ENTRY + "3." + lg))) {
                        iface(lg, 1);
                        int atm = nextIfIndex();
                        iface(atm, 37);
                        table.put(new OID(IF_INVERSE_STACK + lg + "." + atm), new Integer32(1));
                    }
                }
                if (rowStatus.equals(MEMBER_ROW)) member(oid);
                if (rowStatus.equals(SUB_PORT_ROW) || rowStatus.equals(SUB_VOICE_ROW)) nextConnection(oid, rowStatus.equals(SUB_PORT_ROW));
            } else if (o.equals(SW + "1.0") && !isRestore()) {
                cardFile(table.get(oid).toInt(), text(SW + "7.0"), home(text(SW + "6.0")));
            } else if (o.matches(OMCI_PROFILE_ROW_STATUS)) {
                omciProfile(o);
            } else if (o.startsWith(ONU_SERIAL)) {
                onuSerial(o.substring(ONU_SERIAL.length()), table.get(oid).toString());
            } else if (o.equals(SW + "1.0")) {
                int admin = table.get(oid).toInt();
                File file = home(text(SW + "6.0"));
                if (admin == 9) {
                    java.nio.file.Files.write(file.toPath(), updateFile(true));
                    table.put(new OID(SW + "8.0"), new Integer32(12));
                } else if (admin == 6 || admin == 10) {
                    List<String> records = java.nio.file.Files.readAllLines(file.toPath());
                    int first = records.indexOf("#BeginRecord");
                    config = first < 0 ? new ArrayList<String>() : new ArrayList<String>(records.subList(first, records.lastIndexOf("#EndRecord") + 1));
                    table.put(new OID(SW + "8.0"), new Integer32(5));
                }
            }
        } catch (IOException e) {
            System.err.println("DeviceSimulator: file transfer failed: " + e);
            table.put(new OID(o.startsWith(SYNC) ? SYNC + "5.0" : SW + "8.0"), new Integer32(o.startsWith(SYNC) ? 3 : 11));
        }
    }

    /**
     * a card's diagnostic test row (ZMS-DIAG-MIB, by shelf.slot.index): start or resume runs the
     * test at once and takes the next free index of the card, suspend leaves it in progress,
     * destroy removes the row
     */
    private void diag(String o) {
        String[] p = o.substring(DIAG.length() + 2).split("\\.", 2);
        int column = Integer.parseInt(p[0]), value = table.get(new OID(o)).toInt();
        String row = p[1], card = row.substring(0, row.lastIndexOf('.'));
        int index = Integer.parseInt(row.substring(row.lastIndexOf('.') + 1));
        if (column == 4 && value == 6) {
            for (int c = 1; c <= 10; c++) table.remove(new OID(DIAG + "2." + c + "." + row));
        } else if (column == 4 && value == 4) {
            table.put(new OID(o), new Integer32(1));
        } else if (column == 2 && (value == 1 || value == 4)) {
            Variable repetition = table.get(new OID(DIAG + "2.3." + row));
            String now = java.time.LocalDateTime.now().withNano(0).toString();
            table.put(new OID(DIAG + "2.9." + row), new OctetString(now));
            table.put(new OID(DIAG + "2.5." + row), new Integer32(1));
            table.put(new OID(DIAG + "2.6." + row), new Integer32(repetition == null ? 1 : repetition.toInt()));
            table.put(new OID(DIAG + "2.7." + row), new Integer32(0));
            table.put(new OID(DIAG + "2.8." + row), new OctetString("test " + text(DIAG + "2.1." + row) + " passed"));
            table.put(new OID(DIAG + "2.10." + row), new OctetString(now));
            OID next = new OID(DIAG + "1.1." + card);
            if (table.containsKey(next) && table.get(next).toInt() <= index) table.put(next, new Integer32(index + 1));
        } else if (column == 2 && value == 3) {
            table.put(new OID(DIAG + "2.5." + row), new Integer32(5));
        }
    }

    /**
     * an ONU's serial number set (dorvovanGponOltOnuConfigSerialNoVendorSpecific, by the ONU's ifIndex): the OLT no
     * longer reports it among the serial numbers no ONU is configured for (dorvovanGponSerialNoTable); cleared
     * ("0"), the serial number the ONU had is reported again
     */
    private void onuSerial(String onu, String serial) {
        String vendor = text(GPON + "1.1.1." + onu);
        if (serial.equals("0")) {
            String[] row = assignedSerials.remove(onu);
            if (row != null) {
                table.put(new OID(GPON + "5.1.1." + row[0]), new OctetString(row[1]));
                table.put(new OID(GPON + "5.1.2." + row[0]), new OctetString(row[2]));
            }
            return;
        }
        OID column = new OID(GPON + "5.1.2");
        for (Map.Entry<OID, Variable> e : new ArrayList<Map.Entry<OID, Variable>>(table.tailMap(column).entrySet())) {
            if (!e.getKey().startsWith(column)) break;
            String index = e.getKey().toString().substring(column.toString().length() + 1);
            if (e.getValue().toString().equals(serial) && text(GPON + "5.1.1." + index).equals(vendor)) {
                assignedSerials.put(onu, new String[] { index, vendor, serial });
                table.remove(new OID(GPON + "5.1.1." + index));
                table.remove(e.getKey());
            }
        }
    }

    /** a software transfer of the config (restore on reboot, or not to a card file), not of a file on a card */
    private boolean isRestore() {
        int admin = table.get(new OID(SW + "1.0")).toInt();
        String local = text(SW + "7.0");
        return admin == 9 || admin == 10 || local.isEmpty() || local.equals("onreboot\\restore");
    }

    /**
     * a file on the device (sysSwLocalFilePath: a software image, an OMCI profile's file): download(6), or of an
     * image download(1), takes it from the server's file home (sysSwRemoteFilePath), upload(7) puts it there,
     * delete(3) removes it; sysSwStatus tells how it went (an image the server lacks 4, deleted 8, none to delete 6)
     */
    private void cardFile(int admin, String local, File remote) throws IOException {
        int status = admin == 1 ? 4 : 11;
        if ((admin == 1 || admin == 6) && remote.isFile()) {
            cardFiles.put(local, java.nio.file.Files.readString(remote.toPath(), java.nio.charset.StandardCharsets.ISO_8859_1));
            status = 5;
        } else if (admin == 7 && cardFiles.containsKey(local)) {
            java.nio.file.Files.writeString(remote.toPath(), cardFiles.get(local), java.nio.charset.StandardCharsets.ISO_8859_1);
            status = 12;
        } else if (admin == 3) {
            status = cardFiles.remove(local) != null ? 8 : 6;
        }
        table.put(new OID(SW + "8.0"), new Integer32(status));
    }

    /**
     * an OMCI profile's row status (ZMS-GPON-MIB, by table.column.index): createAndWait(5) imports its commands
     * from the card file its fileName names, createAndGo(4) exports them to that file; the row is then active
     */
    private void omciProfile(String o) {
        String[] p = o.substring(GPON.length()).split("\\.");
        String row = GPON + p[0] + ".1.", index = "." + p[3];
        int action = table.get(new OID(o)).toInt();
        String file = text(row + "3" + index);
        if (action == 5 && cardFiles.containsKey(file)) {
            table.put(new OID(row + "4" + index), new OctetString(cardFiles.get(file)));
        } else if (action == 4) {
            cardFiles.put(file, text(row + "4" + index));
        }
        if (action == 4 || action == 5) table.put(new OID(o), new Integer32(1));
    }

    /**
     * a card profile row (by shelf.slot) made or destroyed, or its admin status set: the slot's octet
     * of its shelf's card status, running(5), reset(9) while the admin status is down(2), empty(0); a reboot
     * (cardProfileReboot reboot(1)) of a card in the slot, seeded ones among them, sets it as its admin status does,
     * and the column reads noAction(2) again
     */
    private void card(String o) {
        String[] p = o.substring(CARD.length()).split("\\.");
        int value = table.get(new OID(o)).toInt(), slot = Integer.parseInt(p[1]);
        boolean reboot = o.startsWith(REBOOT), admin = reboot || o.startsWith(ADMIN);
        OID shelf = new OID(SHELF + p[0]);
        byte[] status = table.containsKey(shelf) ? ((OctetString) table.get(shelf)).getValue() : new byte[0];
        if (reboot) table.put(new OID(o), new Integer32(2));
        if (reboot ? value != 1 || status.length < slot || status[slot - 1] == 0
                : admin ? !table.containsKey(new OID(CARD + p[0] + "." + p[1])) : value != 1 && value != 4 && value != 6) return;
        Variable adminStatus = table.get(new OID(ADMIN + p[0] + "." + p[1]));
        if (status.length < slot) status = java.util.Arrays.copyOf(status, slot);
        status[slot - 1] = (byte) (!admin && value == 6 ? 0 : adminStatus != null && adminStatus.toInt() == 2 ? 9 : 5);
        table.put(shelf, new OctetString(status));
        table.put(new OID(CARD_STATE + p[0] + "." + p[1]), new Integer32(status[slot - 1]));
        if (!admin && value == 6) {
            OID rows = new OID(PORT_IF_INDEX + p[0] + "." + p[1]);
            layoutRows.stream().filter(k -> k.startsWith(rows)).forEach(table::remove);
            layoutRows.removeIf(k -> k.startsWith(rows));
            // the destroyed row's settings go with it (its status stays destroyed), so a card made next in the slot
            // starts from the defaults below (admin up)
            for (int c : new int[] { 3, 6, 7 }) table.remove(new OID(CARD_PROFILE + c + "." + p[0] + "." + p[1]));
        }
        if (admin || value == 6) return;
        // the columns a new row takes by default: admin status up, statistics off, no software action
        int[][] defaults = { { 3, 1 }, { 6, 2 }, { 7, 0 } };
        for (int[] d : defaults) table.putIfAbsent(new OID(CARD_PROFILE + d[0] + "." + p[0] + "." + p[1]), new Integer32(d[1]));
        // a card that comes up runs the device's release (cardSwRunningVersion, as the master card of slot 1)
        table.putIfAbsent(new OID(SW_VERSION + p[0] + "." + p[1]), new OctetString(text(SW_VERSION + p[0] + ".1")));
        layout(p[0] + "." + p[1]);
        ports(p[0] + "." + p[1]);
    }

    /**
     * the portIfIndex rows of a card (by shelf.slot) that has none, from its software file's ports
     * ("ifType[.extension]xcount[:layer,...]" groups, ports numbered from 1 in each), each at the next free
     * ifIndex, with the layers stacked above each port of the group (by default its line group); a card whose
     * rows are in the data file keeps them, its ports taking the layers of their type (rows there of no port type of
     * the card's file, as the ULC's ISDN ports of slot 10 are to an MTAC card, are not the card's)
     */
    private void layout(String card) {
        OID rows = new OID(PORT_IF_INDEX + card);
        String[] groups = cardPorts.get(text(CARD_PROFILE + "1." + card));
        if (groups == null) return;
        java.util.Set<String> types = portTypes(card);
        boolean seeded = table.tailMap(rows).keySet().stream().takeWhile(k -> k.startsWith(rows)).anyMatch(k -> types.contains(portType(k)));
        for (String g : groups) {
            String[] t = g.split("[x:]");
            String type = t[0].contains(".") ? t[0] : t[0] + ".0";
            if (t.length > 2) portStacks.put(card + "." + type, t[2].split(","));
            if (seeded) continue;
            for (int port = 1; port <= Integer.parseInt(t[1]); port++) {
                OID row = new OID(PORT_IF_INDEX + card + "." + port + ".0." + type);
                table.put(row, new Integer32(nextIfIndex()));
                layoutRows.add(row);
            }
        }
    }

    /** the port types (ifType.ifTypeExtension) of a card's software file, null for a file the ".cards" file does not list */
    private java.util.Set<String> portTypes(String card) {
        String[] groups = cardPorts.get(text(CARD_PROFILE + "1." + card));
        if (groups == null) return null;
        java.util.Set<String> types = new java.util.HashSet<String>();
        for (String g : groups) {
            String t = g.split("[x:]")[0];
            types.add(t.contains(".") ? t : t + ".0");
        }
        return types;
    }

    /** the ifType.ifTypeExtension of a portIfIndex row */
    private static String portType(OID row) {
        return row.get(row.size() - 2) + "." + row.last();
    }

    /**
     * the interfaces of a card that came up, from its ports' rows of portIfIndex (by
     * shelf.slot.port.subPort.ifType.ifTypeExtension): each port in the interfaces table (up), with the
     * columns a port of its type starts with, and above it the layers of its type's stack, each at the next
     * free ifIndex: by default a line group interface (ifType other, extension 1); of a card its software file lists,
     * the ports of its file's types only
     */
    private void ports(String card) {
        OID rows = new OID(PORT_IF_INDEX + card);
        java.util.Set<String> types = portTypes(card);
        // the ports first, so that no layer takes the ifIndex of a port of the card
        List<Map.Entry<OID, Variable>> newPorts = new ArrayList<Map.Entry<OID, Variable>>();
        for (Map.Entry<OID, Variable> e : table.tailMap(rows).entrySet()) {
            if (!e.getKey().startsWith(rows)) break;
            if (types != null && !types.contains(portType(e.getKey()))) continue;
            if (!table.containsKey(new OID(IF_ENTRY + "3." + e.getValue().toInt()))) newPorts.add(e);
        }
        for (Map.Entry<OID, Variable> e : newPorts) {
            iface(e.getValue().toInt(), e.getKey().get(e.getKey().size() - 2));
            // its ifAlias the port's name, shelf-slot-port-subPort/type (as 1-7-1-0/adsl)
            OID k = e.getKey();
            String t = IF_TYPE_NAMES.getOrDefault(k.get(k.size() - 2), "");
            table.put(new OID(IF_ALIAS + e.getValue().toInt()), new OctetString(k.get(k.size() - 6) + "-" + k.get(k.size() - 5) + "-" + k.get(k.size() - 4) + "-" + k.get(k.size() - 3) + t));
            columns(e.getValue().toInt(), portType(e.getKey()));
            // and those by shelf.slot.port ("column port.<ifType>" lines), seeded ones kept
            for (String[] c : portColumns.getOrDefault("port." + e.getKey().get(e.getKey().size() - 2), new ArrayList<String[]>()))
                table.putIfAbsent(new OID(c[0] + "." + card + "." + e.getKey().get(rows.size())), value(c[1], c[2]));
        }
        for (Map.Entry<OID, Variable> e : newPorts) {
            int ifIndex = e.getValue().toInt(), ifType = e.getKey().get(e.getKey().size() - 2);
            int lower = ifIndex;
            String type = ifType + "." + e.getKey().last();
            for (String layer : portStacks.getOrDefault(card + "." + type, new String[] { "lg" })) {
                // "ifType*n": n interfaces side by side on the layer below (a DS3 port's T1 channels)
                String[] side = layer.split("\\*"), ext = side[0].split("\\.");
                int upper = lower;
                for (int n = side.length > 1 ? Integer.parseInt(side[1]) : 1; n > 0; n--) {
                    upper = nextIfIndex();
                    iface(upper, side[0].equals("lg") ? 1 : Integer.parseInt(ext[0]));
                    if (side[0].equals("lg") || side.length > 1 || ext.length > 1) table.put(new OID(IF_TYPE_EXTENSION + upper), new Integer32(side[0].equals("lg") ? 1 : ext.length > 1 ? Integer.parseInt(ext[1]) : 0));
                    table.put(new OID(IF_INVERSE_STACK + lower + "." + upper), new Integer32(1));
                    // a channel's number on its port, from 1 (DS1-MIB dsx1Ds1ChannelNumber), and the columns such a channel starts with ("column <ifType>*" lines)
                    if (side.length > 1) {
                        table.put(new OID("1.3.6.1.2.1.10.18.6.1.19." + upper), new Integer32(Integer.parseInt(side[1]) - n + 1));
                        columns(upper, side[0] + "*");
                    }
                }
                if (side.length == 1) lower = upper;
            }
        }
    }

    /** the next free ifIndex (ifIndexNext), past the interfaces the device has already, seeded ones among them */
    private int freeIfIndex() {
        int ifIndex = table.get(IF_INDEX_NEXT).toInt();
        // nor the ifIndex a port of a card not yet up is listed at (portIfIndex)
        java.util.Set<Integer> ports = new java.util.HashSet<Integer>();
        OID rows = new OID(PORT_IF_INDEX);
        for (Map.Entry<OID, Variable> e : table.tailMap(rows).entrySet()) {
            if (!e.getKey().startsWith(rows)) break;
            ports.add(e.getValue().toInt());
        }
        while (table.containsKey(new OID(IF_ENTRY + "1." + ifIndex)) || ports.contains(ifIndex)) ifIndex++;
        table.put(IF_INDEX_NEXT, new Integer32(ifIndex));
        return ifIndex;
    }

    /** takes the next free ifIndex */
    private int nextIfIndex() {
        int ifIndex = freeIfIndex();
        table.put(IF_INDEX_NEXT, new Integer32(ifIndex + 1));
        return ifIndex;
    }

    /** an interface of the interfaces table, up, with the columns an interface of its type starts with */
    private void iface(int ifIndex, int ifType) {
        table.put(new OID(IF_ENTRY + "1." + ifIndex), new Integer32(ifIndex));
        table.put(new OID(IF_ENTRY + "3." + ifIndex), new Integer32(ifType));
        table.put(new OID(IF_ENTRY + "7." + ifIndex), new Integer32(1));
        table.put(new OID(IF_ENTRY + "8." + ifIndex), new Integer32(1));
        table.put(new OID(IF_ALIAS + ifIndex), new OctetString(""));
        columns(ifIndex, String.valueOf(ifType));
    }

    /** the columns an interface of the type (ifType, or a port's ifType.ifTypeExtension) starts with, by ifIndex ("*" in the OID: there) */
    private void columns(int ifIndex, String type) {
        for (String[] c : portColumns.getOrDefault(type, new ArrayList<String[]>())) {
            table.put(new OID(c[0].contains("*") ? c[0].replace("*", String.valueOf(ifIndex)) : c[0] + "." + ifIndex), value(c[1], c[2]));
        }
    }

    /**
     * a row of one of the ROWS tables by its row status: createAndGo makes it active (a row takes its
     * index, so the table's next free index, if it has one, moves past it), destroy removes the row
     */
    private void row(OID oid, String rowStatus) {
        OID entry = new OID(rowStatus.substring(0, rowStatus.lastIndexOf('.', rowStatus.length() - 2)));
        int column = rowStatus.split("\\.").length;
        OID index = new OID(oid.getValue(), column, oid.size() - column);
        if (table.get(oid).toInt() == 6) {
            table.keySet().removeIf(k -> k.startsWith(entry) && k.size() == entry.size() + 1 + index.size()
                    && new OID(k.getValue(), entry.size() + 1, index.size()).equals(index));
        } else {
            table.put(oid, new Integer32(1));
            OID nextOid = ROWS.get(rowStatus);
            Variable next = nextOid == null ? null : table.get(nextOid);
            if (next != null && next.toInt() <= oid.last()) {
                table.put(nextOid, new Integer32(oid.last() + 1));
            }
        }
    }

    /**
     * a packet rule group member made (by group.member): its group's next member index moves past it,
     * and the next free group index past its group, the next group then taking members from 1
     */
    private void member(OID oid) {
        if (!table.containsKey(oid)) return;
        int group = oid.get(oid.size() - 2), member = oid.last();
        OID next = new OID(MEMBER_NEXT + group);
        if (!table.containsKey(next) || table.get(next).toInt() <= member) table.put(next, new Integer32(member + 1));
        if (table.get(GROUP_INDEX_NEXT).toInt() <= group) {
            table.put(GROUP_INDEX_NEXT, new Integer32(group + 1));
            table.put(new OID(MEMBER_NEXT + (group + 1)), new Integer32(1));
        }
    }

    /** a voice connection destroyed (by subscriber id.connection index) takes its two end points' rows with it */
    private void connectionEndPoints(OID oid) {
        String row = oid.toString().substring(SUB_VOICE_ROW.length());
        for (int column = 2; column <= 3; column++) {
            Variable endPoint = table.get(new OID(VOICE + "2.1." + column + "." + row));
            if (endPoint == null) continue;
            for (int kind = 3; kind <= 12; kind++) {
                String entry = VOICE + kind + ".1.", index = "." + endPoint.toInt();
                table.keySet().removeIf(k -> k.toString().startsWith(entry) && k.toString().endsWith(index)
                        && k.size() == new OID(entry).size() + 2);
            }
        }
    }

    /**
     * a subscriber port made (by id) starts its connections at index 1, one destroyed drops its next index;
     * a voice connection made (by subscriber id.connection index) moves its port's next index past it
     */
    private void nextConnection(OID oid, boolean port) {
        int sub = port ? oid.last() : oid.get(oid.size() - 2), connection = port ? 0 : oid.last();
        OID next = new OID(NEXT_CONNECTION + sub);
        if (!table.containsKey(oid)) {
            if (port) table.remove(next);
        } else if (!table.containsKey(next) || table.get(next).toInt() <= connection) {
            table.put(next, new Integer32(connection + 1));
        }
    }

    private static String strip(String oid) {
        return oid.startsWith(".") ? oid.substring(1) : oid;
    }

    static Variable value(String type, String v) {
        switch (type) {
        case "i": return new Integer32(Integer.parseInt(v.trim()));
        case "s": return new OctetString(v.startsWith("\"") && v.endsWith("\"") && v.length() > 1 ? v.substring(1, v.length() - 1) : v);
        case "x": return OctetString.fromHexString(v.trim().replace(' ', ':'));
        case "o": return new OID(strip(v.trim()));
        case "t": return new TimeTicks(Long.parseLong(v.trim()));
        case "a": return new IpAddress(v.trim());
        case "c": return new Counter32(Long.parseLong(v.trim()));
        case "g": return new Gauge32(Long.parseLong(v.trim()));
        case "C": return new Counter64(Long.parseLong(v.trim()));
        default: throw new IllegalArgumentException("unknown type " + type);
        }
    }

    /** starts answering on the UDP port of 127.0.0.1, or of devicesim.address (0 takes a free one) */
    public synchronized void start(int port) throws IOException {
        start(System.getProperty("devicesim.address", "127.0.0.1"), port);
    }

    /** starts answering on the UDP port of a loopback address, the device's own address */
    public synchronized void start(String address, int port) throws IOException {
        this.address = address;
        DefaultUdpTransportMapping transport = new DefaultUdpTransportMapping(new UdpAddress(address + "/" + port));
        snmp = new Snmp(transport);
        snmp.addCommandResponder(this);
        snmp.listen();
        this.port = transport.getListenAddress().getPort();
        home("");
    }

    public int getPort() {
        return port;
    }

    public synchronized void stop() throws IOException {
        if (snmp != null) snmp.close();
        snmp = null;
    }

    /** the current value of an OID, or null */
    public synchronized Variable get(String oid) {
        OID o = new OID(strip(oid));
        return o.equals(SYS_UPTIME) ? upTime() : table.get(o);
    }

    private TimeTicks upTime() {
        return new TimeTicks((System.currentTimeMillis() - started) / 10);
    }

    public <A extends Address> void processPdu(CommandResponderEvent<A> event) {
        PDU request = event.getPDU();
        if (request == null) return;
        int type = request.getType();
        if (type != PDU.GET && type != PDU.GETNEXT && type != PDU.GETBULK && type != PDU.SET) return;
        boolean v1 = event.getMessageProcessingModel() == org.snmp4j.mp.MessageProcessingModel.MPv1;
        PDU response = (PDU) request.clone();
        response.setType(PDU.RESPONSE);
        response.setErrorStatus(PDU.noError);
        response.setErrorIndex(0);
        synchronized (this) {
            if (type == PDU.GETBULK) {
                response.setVariableBindings(new ArrayList<VariableBinding>());
                bulk(request, response);
            } else if (type == PDU.SET) {
                set(response, v1);
            } else {
                for (int i = 0; i < response.size(); i++) {
                    VariableBinding vb = response.get(i);
                    Map.Entry<OID, Variable> e = type == PDU.GET ? entry(vb.getOid()) : next(vb.getOid());
                    if (e != null) {
                        vb.setOid(e.getKey());
                        vb.setVariable(e.getValue());
                    } else if (v1) {
                        response.setErrorStatus(PDU.noSuchName);
                        response.setErrorIndex(i + 1);
                        response.setVariableBindings(request.getVariableBindings());
                        break;
                    } else {
                        vb.setVariable(type == PDU.GETNEXT ? Null.endOfMibView : missing(vb.getOid()));
                    }
                }
            }
        }
        event.setProcessed(true);
        try {
            event.getMessageDispatcher().returnResponsePdu(event.getMessageProcessingModel(), event.getSecurityModel(),
                    event.getSecurityName(), event.getSecurityLevel(), response, event.getMaxSizeResponsePDU(),
                    event.getStateReference(), new StatusInformation());
        } catch (Exception e) {
            System.err.println("DeviceSimulator: cannot answer: " + e);
        }
    }

    private Map.Entry<OID, Variable> entry(OID oid) {
        if (oid.equals(SYS_UPTIME)) return Map.entry(SYS_UPTIME, upTime());
        if (oid.equals(IF_INDEX_NEXT) && table.containsKey(oid)) freeIfIndex();
        Variable v = table.get(oid);
        // ATM-MIB: after each retrieval of the next traffic descriptor or VC cross-connect index the agent moves it on,
        // as it does the next card group id and the next ifIndex (a bond group takes one for itself and one for its line group)
        if ((oid.equals(TD_INDEX_NEXT) || oid.equals(VC_XC_INDEX_NEXT) || oid.equals(CARD_GROUP_NEXT) || oid.equals(IF_INDEX_NEXT)) && v != null) table.put(oid, new Integer32(v.toInt() + 1));
        if (oid.startsWith(new OID(SERVICES_NEXT)) && oid.size() == 11 && v != null) table.put(oid, new Integer32(v.toInt() + 1));
        // ZMS-VOICE-MIB: so does the next voice end point index (a connection reads both of its end points' first)
        if (oid.equals(NEXT_END_POINT) && v != null) table.put(oid, new Integer32(v.toInt() + 1));
        return v == null ? null : Map.entry(oid, v);
    }

    /** noSuchInstance below a known object (a row or a scalar), else noSuchObject */
    private Variable missing(OID oid) {
        OID object = oid.size() > 1 ? new OID(oid.getValue(), 0, oid.size() - 1) : oid;
        OID known = table.ceilingKey(object);
        return known != null && known.startsWith(object) ? Null.noSuchInstance : Null.noSuchObject;
    }

    private Map.Entry<OID, Variable> next(OID oid) {
        Map.Entry<OID, Variable> e = table.higherEntry(oid);
        if (e != null && e.getKey().equals(SYS_UPTIME)) return Map.entry(SYS_UPTIME, upTime());
        return e;
    }

    private void bulk(PDU request, PDU response) {
        int n = request.size();
        int nonRep = Math.min(Math.max(request.getNonRepeaters(), 0), n);
        for (int i = 0; i < nonRep; i++) {
            response.add(bind(request.get(i).getOid(), next(request.get(i).getOid())));
        }
        OID[] cursor = new OID[n - nonRep];
        for (int i = nonRep; i < n; i++) cursor[i - nonRep] = request.get(i).getOid();
        for (int r = 0; r < Math.max(request.getMaxRepetitions(), 0) && cursor.length > 0; r++) {
            boolean any = false;
            for (int i = 0; i < cursor.length; i++) {
                Map.Entry<OID, Variable> e = next(cursor[i]);
                response.add(bind(cursor[i], e));
                if (e != null) {
                    cursor[i] = e.getKey();
                    any = true;
                }
            }
            if (!any) break;
        }
    }

    private static VariableBinding bind(OID oid, Map.Entry<OID, Variable> e) {
        return e == null ? new VariableBinding(oid, Null.endOfMibView) : new VariableBinding(e.getKey(), e.getValue());
    }

    /** all or nothing: a value of another type than the one held is refused */
    private void set(PDU response, boolean v1) {
        for (int i = 0; i < response.size(); i++) {
            VariableBinding vb = response.get(i);
            Variable old = table.get(vb.getOid());
            if (vb.getOid().equals(SYS_UPTIME) || (old != null && old.getSyntax() != vb.getVariable().getSyntax())) {
                response.setErrorStatus(vb.getOid().equals(SYS_UPTIME) ? (v1 ? PDU.noSuchName : PDU.notWritable)
                        : (v1 ? PDU.badValue : PDU.wrongType));
                response.setErrorIndex(i + 1);
                return;
            }
        }
        for (int i = 0; i < response.size(); i++) table.put(response.get(i).getOid(), response.get(i).getVariable());
        for (int i = 0; i < response.size(); i++) act(response.get(i).getOid());
    }

    /** sends an SNMPv2c trap: sysUpTime, snmpTrapOID, then the given bindings */
    public void sendTrap(String host, int trapPort, String community, String trapOid, List<VariableBinding> bindings)
            throws IOException {
        PDU pdu = new PDU();
        pdu.setType(PDU.TRAP);
        pdu.add(new VariableBinding(SYS_UPTIME, upTime()));
        pdu.add(new VariableBinding(SNMP_TRAP_OID, new OID(strip(trapOid))));
        for (VariableBinding vb : bindings) pdu.add(vb);
        CommunityTarget target = new CommunityTarget();
        target.setAddress(GenericAddress.parse("udp:" + host + "/" + trapPort));
        target.setCommunity(new OctetString(community));
        target.setVersion(SnmpConstants.version2c);
        Snmp sender = snmp;
        if (sender == null) {
            // from devicesim.trapPort, a device's port: the server takes traps from 47001-56250 for CPE traps
            sender = new Snmp(new DefaultUdpTransportMapping(new UdpAddress(Integer.getInteger("devicesim.trapPort", 1160))));
            sender.listen();
        }
        try {
            sender.send(pdu, target);
        } finally {
            if (sender != snmp) sender.close();
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length >= 4 && args[0].equals("trap")) {
            List<VariableBinding> vbs = new ArrayList<VariableBinding>();
            for (int i = 4; i + 2 < args.length; i += 3) vbs.add(new VariableBinding(new OID(strip(args[i])), value(args[i + 1], args[i + 2])));
            new DeviceSimulator(DEFAULT_DATA).sendTrap(args[1], Integer.parseInt(args[2]), "public", args[3], vbs);
            System.out.println("trap " + args[3] + " sent to " + args[1] + ":" + args[2]);
            return;
        }
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        DeviceSimulator device = new DeviceSimulator(args.length > 1 ? args[1] : DEFAULT_DATA);
        device.start(port);
        System.out.println("device stand-in answering SNMP on " + device.address + ":" + device.getPort());
        Thread.currentThread().join();
    }
}
