/*
 * Stands in for AdventNet SNMP API com.adventnet.snmp.mibs.MibOperations: loads MIB modules and
 * translates between names and OIDs. No MIB parser is served, so this reads the MIB files
 * itself, taking only what the callers use: the OBJECT IDENTIFIER, OBJECT-TYPE (syntax with its
 * enumerations, access, INDEX/AUGMENTS), NOTIFICATION-TYPE and TRAP-TYPE definitions and the
 * TEXTUAL-CONVENTIONs. A file is looked up on disk first, then on the class path.
 */
package com.adventnet.snmp.mibs;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MibOperations implements Serializable {

    /** every MIB loaded in this process, where a name is not found in the instance's own */
    private static final MibOperations ALL = new MibOperations(false);

    private static final Set<String> MACROS = new HashSet<String>(Arrays.asList("OBJECT-TYPE",
            "NOTIFICATION-TYPE", "TRAP-TYPE", "MODULE-IDENTITY", "OBJECT-IDENTITY", "OBJECT-GROUP",
            "NOTIFICATION-GROUP", "MODULE-COMPLIANCE", "AGENT-CAPABILITIES"));

    private static final Map<String, LeafSyntax> BASE = new HashMap<String, LeafSyntax>();
    static {
        Object[][] base = { { "INTEGER", SnmpAPI.INTEGER }, { "Integer32", SnmpAPI.INTEGER },
                { "OCTET", SnmpAPI.STRING }, { "OBJECT", SnmpAPI.OBJID }, { "BITS", SnmpAPI.BITSTRING },
                { "IpAddress", SnmpAPI.IPADDRESS }, { "NetworkAddress", SnmpAPI.IPADDRESS },
                { "Counter", SnmpAPI.COUNTER }, { "Counter32", SnmpAPI.COUNTER }, { "Gauge", SnmpAPI.GAUGE },
                { "Gauge32", SnmpAPI.GAUGE }, { "Unsigned32", SnmpAPI.GAUGE }, { "TimeTicks", SnmpAPI.TIMETICKS },
                { "Opaque", SnmpAPI.OPAQUE }, { "Counter64", SnmpAPI.COUNTER64 },
                { "DisplayString", SnmpAPI.STRING }, { "PhysAddress", SnmpAPI.STRING }, { "MacAddress", SnmpAPI.STRING },
                { "DateAndTime", SnmpAPI.STRING }, { "SnmpAdminString", SnmpAPI.STRING }, { "TAddress", SnmpAPI.STRING },
                { "InetAddress", SnmpAPI.STRING }, { "OwnerString", SnmpAPI.STRING },
                { "TimeStamp", SnmpAPI.TIMETICKS }, { "TimeInterval", SnmpAPI.INTEGER }, { "TestAndIncr", SnmpAPI.INTEGER },
                { "InterfaceIndex", SnmpAPI.INTEGER }, { "InterfaceIndexOrZero", SnmpAPI.INTEGER },
                { "AutonomousType", SnmpAPI.OBJID }, { "VariablePointer", SnmpAPI.OBJID }, { "RowPointer", SnmpAPI.OBJID },
                { "InstancePointer", SnmpAPI.OBJID }, { "TDomain", SnmpAPI.OBJID },
                { "TruthValue", SnmpAPI.INTEGER }, { "RowStatus", SnmpAPI.INTEGER }, { "StorageType", SnmpAPI.INTEGER } };
        for (Object[] b : base) BASE.put((String) b[0], new LeafSyntax((String) b[0], (Byte) b[1]));
        String[] tv = { "true", "false" };
        for (int i = 0; i < tv.length; i++) BASE.get("TruthValue").labels.put(i + 1, tv[i]);
        String[] rs = { "active", "notInService", "notReady", "createAndGo", "createAndWait", "destroy" };
        for (int i = 0; i < rs.length; i++) BASE.get("RowStatus").labels.put(i + 1, rs[i]);
        String[] st = { "other", "volatile", "nonVolatile", "permanent", "readOnly" };
        for (int i = 0; i < st.length; i++) BASE.get("StorageType").labels.put(i + 1, st[i]);
    }

    private final Map<String, MibNode> byLabel = new HashMap<String, MibNode>();
    private final TreeMap<String, MibNode> byOid = new TreeMap<String, MibNode>();
    private final Map<String, LeafSyntax> types = new HashMap<String, LeafSyntax>();
    private final Set<String> sequences = new HashSet<String>();
    private final List<MibTrap> traps = new ArrayList<MibTrap>();
    private final List<String> modules = new ArrayList<String>();

    public MibOperations() {
        this(true);
    }

    private MibOperations(boolean unused) {
        String[][] roots = { { "ccitt", "0" }, { "iso", "1" }, { "joint-iso-ccitt", "2" }, { "org", "1.3" },
                { "dod", "1.3.6" }, { "internet", "1.3.6.1" }, { "directory", "1.3.6.1.1" }, { "mgmt", "1.3.6.1.2" },
                { "mib-2", "1.3.6.1.2.1" }, { "transmission", "1.3.6.1.2.1.10" }, { "experimental", "1.3.6.1.3" },
                { "private", "1.3.6.1.4" }, { "enterprises", "1.3.6.1.4.1" }, { "security", "1.3.6.1.5" },
                { "snmpV2", "1.3.6.1.6" }, { "snmpDomains", "1.3.6.1.6.1" }, { "snmpProxys", "1.3.6.1.6.2" },
                { "snmpModules", "1.3.6.1.6.3" }, { "zeroDotZero", "0.0" } };
        for (String[] r : roots) addNode(r[0], parseOid(r[1]));
    }

    /** loads each of the whitespace-separated MIB files */
    public void loadMibModules(String files) throws IOException {
        StringTokenizer st = new StringTokenizer(files);
        while (st.hasMoreTokens()) loadMibModule(st.nextToken());
    }

    public void loadMibModule(String file) throws IOException {
        String text = read(file);
        modules.add(file);
        parse(text);
        if (this != ALL) {
            synchronized (ALL) {
                ALL.parse(text);
            }
        }
    }

    public Vector getMibModuleNames() {
        return new Vector<String>(modules);
    }

    private static String read(String file) throws IOException {
        for (String ext : new String[] { "", ".mib", ".my", ".txt" }) {
            File f = new File(file + ext);
            if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1);
            String res = (file + ext).replace('\\', '/');
            while (res.startsWith("./")) res = res.substring(2);
            InputStream in = MibOperations.class.getClassLoader().getResourceAsStream(res.startsWith("/") ? res.substring(1) : res);
            if (in != null) {
                try {
                    return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
                } finally {
                    in.close();
                }
            }
        }
        throw new FileNotFoundException("MIB file not found: " + file);
    }

    public MibNode getMibNode(String name) {
        if (name == null) return null;
        name = name.trim();
        if (name.length() > 0 && (name.charAt(0) == '.' || Character.isDigit(name.charAt(0)))) {
            return byOid.get(name.startsWith(".") ? name.substring(1) : name);
        }
        MibNode n = byLabel.get(name);
        if (n == null && this != ALL) n = ALL.byLabel.get(name);
        return n;
    }

    /** the node of the OID, or of its longest known prefix (an instance OID gives its object) */
    public MibNode getMibNode(SnmpOID oid) {
        if (oid == null) return null;
        int[] subs = oid.toIntArray();
        for (int len = subs.length; len > 0; len--) {
            String key = join(subs, len);
            MibNode n = byOid.get(key);
            if (n == null && this != ALL) n = ALL.byOid.get(key);
            if (n != null) return n;
        }
        return null;
    }

    public LeafSyntax getLeafSyntax(SnmpOID oid) {
        MibNode n = getMibNode(oid);
        return n == null ? null : n.getSyntax();
    }

    /** the instance part of the OID below the node, with a leading dot (e.g. ".0"), or "" */
    public String getInstanceString(SnmpOID oid, MibNode node) {
        int[] subs = oid.toIntArray();
        StringBuilder sb = new StringBuilder();
        for (int i = node.oid.length; i < subs.length; i++) sb.append('.').append(subs[i]);
        return sb.toString();
    }

    /** "label.instance" (e.g. "sysUpTime.0") when the OID is known, else its numbered form */
    public String toShortString(SnmpOID oid) {
        MibNode n = getMibNode(oid);
        if (n == null) return oid.toString();
        return n.getLabel() + getInstanceString(oid, n);
    }

    /**
     * The trap definition of a v1 trap: for the generic traps (0-5) the TRAP-TYPE of snmp with
     * that number, else the TRAP-TYPE of the enterprise with the specific number, or the
     * NOTIFICATION-TYPE at enterprise.0.specific.
     */
    public MibTrap getMibTrap(SnmpOID enterprise, int genericType, int specificType) {
        String ent = genericType != 6 ? ".1.3.6.1.2.1.11" : (enterprise == null ? null : enterprise.toString());
        int num = genericType != 6 ? genericType : specificType;
        for (MibOperations ops : this == ALL ? new MibOperations[] { this } : new MibOperations[] { this, ALL }) {
            for (MibTrap t : ops.traps) {
                ops.resolveTrap(t);
                if (t.value == num && ent != null && ent.equals(t.enterprise)) return t;
            }
        }
        if (ent == null) return null;
        MibNode n = getMibNode(ent.substring(1) + (genericType != 6 ? "." + (num + 1) : ".0." + num));
        if (n == null && genericType == 6) n = getMibNode(ent.substring(1) + "." + num);
        if (n == null || !"NOTIFICATION-TYPE".equals(n.macro)) return null;
        MibTrap t = new MibTrap(n.getLabel());
        t.enterprise = ent;
        t.value = num;
        t.variables.addAll(n.objects);
        return t;
    }

    /** the NOTIFICATION-TYPE (as a trap definition) of a v2 trap OID */
    public MibTrap getNotification(SnmpOID trapOid) {
        MibNode n = trapOid == null ? null : getMibNode(trapOid.toString());
        if (n == null) return null;
        MibTrap t = new MibTrap(n.getLabel());
        t.variables.addAll(n.objects);
        return t;
    }

    private void resolveTrap(MibTrap t) {
        if (t.enterprise == null && t.enterpriseLabel != null) {
            MibNode e = getMibNode(t.enterpriseLabel);
            if (e != null) t.enterprise = e.getNumberedOIDString();
        }
    }

    public String toString(SnmpPDU pdu) {
        if (pdu == null) return "null";
        StringBuilder sb = new StringBuilder();
        if (pdu.getEnterprise() != null) {
            sb.append("Enterprise: ").append(toShortString(pdu.getEnterprise())).append('\n');
            sb.append("Generic: ").append(pdu.getTrapType()).append(" Specific: ").append(pdu.getSpecificType())
              .append(" Uptime: ").append(pdu.getUpTime()).append('\n');
        }
        for (Object o : pdu.getVariableBindings()) {
            SnmpVarBind vb = (SnmpVarBind) o;
            sb.append("Object ID: ").append(toShortString(vb.getObjectID())).append('\n');
            sb.append(vb.getVariable() == null ? "NULL" : vb.getVariable().getTypeString()).append(": ")
              .append(vb.getVariable()).append('\n');
        }
        return sb.toString();
    }

    // ---- reading a MIB module ----

    private static final Pattern TOKEN = Pattern.compile(
            "\"[^\"]*\"|'[^']*'[HhBb]?|::=|\\.\\.|[A-Za-z0-9_][A-Za-z0-9_-]*|-[0-9]+|\\S");

    private static List<String> tokenize(String text) {
        List<String> toks = new ArrayList<String>();
        for (String line : text.split("\r?\n|\r")) {
            Matcher m = TOKEN.matcher(stripComments(line));
            while (m.find()) toks.add(m.group());
        }
        return toks;
    }

    private static String stripComments(String line) {
        StringBuilder sb = new StringBuilder();
        boolean inString = false, inComment = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (!inComment && c == '"') inString = !inString;
            if (!inString && c == '-' && i + 1 < line.length() && line.charAt(i + 1) == '-') {
                inComment = !inComment;
                i++;
                continue;
            }
            if (!inComment) sb.append(c);
        }
        return sb.toString();
    }

    private static class Pending {
        final String label;
        final List<String> value;
        final MibNode template;

        Pending(String label, List<String> value, MibNode template) {
            this.label = label;
            this.value = value;
            this.template = template;
        }
    }

    private synchronized void parse(String text) {
        List<String> t = tokenize(text);
        List<Pending> pending = new ArrayList<Pending>();
        int i = 0;
        while (i < t.size()) {
            String tok = t.get(i);
            if (tok.equals("IMPORTS") || tok.equals("EXPORTS")) {
                while (i < t.size() && !t.get(i).equals(";")) i++;
                i++;
                continue;
            }
            String next = i + 1 < t.size() ? t.get(i + 1) : "";
            boolean lower = Character.isLowerCase(tok.charAt(0));
            if (lower && MACROS.contains(next)) {
                int end = indexOf(t, "::=", i + 2);
                if (end < 0) break;
                List<String> body = t.subList(i + 2, end);
                if (next.equals("TRAP-TYPE")) {
                    MibTrap trap = new MibTrap(tok);
                    int e = body.indexOf("ENTERPRISE");
                    if (e >= 0) trap.enterpriseLabel = body.get(e + 1);
                    trap.variables.addAll(list(body, "VARIABLES"));
                    trap.value = Integer.parseInt(t.get(end + 1));
                    traps.add(trap);
                    i = end + 2;
                    continue;
                }
                MibNode tmpl = new MibNode(tok, new int[0]);
                tmpl.macro = next;
                fillNode(tmpl, body);
                int close = indexOf(t, "}", end + 1);
                pending.add(new Pending(tok, t.subList(end + 2, close), tmpl));
                i = close + 1;
            } else if (lower && next.equals("OBJECT") && i + 3 < t.size() && t.get(i + 2).equals("IDENTIFIER")
                    && t.get(i + 3).equals("::=")) {
                int close = indexOf(t, "}", i + 4);
                pending.add(new Pending(tok, t.subList(i + 5, close), null));
                i = close + 1;
            } else if (Character.isUpperCase(tok.charAt(0)) && next.equals("::=")) {
                int j = i + 2;
                if (t.get(j).equals("TEXTUAL-CONVENTION")) j = indexOf(t, "SYNTAX", j) + 1;
                if (t.get(j).equals("SEQUENCE") && !t.get(j + 1).equals("OF")) {
                    sequences.add(tok);
                } else if (!t.get(j).equals("[") && !t.get(j).equals("CHOICE")) {
                    LeafSyntax s = syntax(t, j, tok);
                    if (s != null) types.put(tok, s);
                }
                i = j + 1;
            } else {
                i++;
            }
        }
        // OIDs may name parents defined further down, so resolve until nothing more resolves
        boolean progress = true;
        while (progress && !pending.isEmpty()) {
            progress = false;
            for (int p = 0; p < pending.size(); p++) {
                int[] oid = resolve(pending.get(p).value);
                if (oid != null) {
                    Pending pd = pending.remove(p--);
                    MibNode n = addNode(pd.label, oid);
                    if (pd.template != null) {
                        n.macro = pd.template.macro;
                        n.access = pd.template.access;
                        n.indexNames = pd.template.indexNames;
                        n.augments = pd.template.augments;
                        n.objects.addAll(pd.template.objects);
                        n.syntax = pd.template.syntax;
                    }
                    progress = true;
                }
            }
        }
    }

    private void fillNode(MibNode n, List<String> body) {
        int s = body.indexOf("SYNTAX");
        if (s >= 0) n.syntax = syntax(body, s + 1, null);
        for (String a : new String[] { "MAX-ACCESS", "ACCESS" }) {
            int k = body.indexOf(a);
            if (k >= 0) n.access = body.get(k + 1);
        }
        if (body.contains("INDEX")) {
            n.indexNames = new Vector<String>();
            for (String x : list(body, "INDEX")) if (!x.equals("IMPLIED")) n.indexNames.add(x);
        }
        List<String> aug = list(body, "AUGMENTS");
        if (!aug.isEmpty()) n.augments = aug.get(0);
        n.objects.addAll(list(body, "OBJECTS"));
    }

    /** the names in "KEY { a, b, c }" */
    private static List<String> list(List<String> body, String key) {
        List<String> names = new ArrayList<String>();
        int k = body.indexOf(key);
        if (k < 0 || k + 1 >= body.size() || !body.get(k + 1).equals("{")) return names;
        for (int j = k + 2; j < body.size() && !body.get(j).equals("}"); j++) {
            if (!body.get(j).equals(",")) names.add(body.get(j));
        }
        return names;
    }

    /** the syntax starting at token j; null for tables (SEQUENCE OF) and rows */
    private LeafSyntax syntax(List<String> t, int j, String newName) {
        String name = t.get(j);
        if (name.equals("SEQUENCE") || sequences.contains(name)) return null;
        LeafSyntax base = types.get(name);
        if (base == null && this != ALL) base = ALL.types.get(name);
        if (base == null) base = BASE.get(name);
        if (name.equals("OCTET") || name.equals("OBJECT")) j++;
        boolean enums = j + 1 < t.size() && t.get(j + 1).equals("{");
        if (base == null) base = new LeafSyntax(name, enums ? SnmpAPI.INTEGER : SnmpAPI.STRING);
        LeafSyntax s = base.copy(newName != null ? newName : base.getName());
        if (enums) {
            s.labels.clear();
            for (int k = j + 2; k + 3 < t.size() && !t.get(k).equals("}"); k++) {
                if (t.get(k + 1).equals("(")) {
                    s.labels.put(Integer.valueOf(t.get(k + 2)), t.get(k));
                    k += 3;
                }
            }
        }
        return s;
    }

    private int[] resolve(List<String> value) {
        List<Integer> subs = new ArrayList<Integer>();
        for (int k = 0; k < value.size(); k++) {
            String v = value.get(k);
            if (Character.isDigit(v.charAt(0))) {
                subs.add(Integer.valueOf(v));
            } else if (k + 1 < value.size() && value.get(k + 1).equals("(")) {
                subs.add(Integer.valueOf(value.get(k + 2)));
                k += 3;
            } else if (k == 0) {
                MibNode parent = getMibNode(v);
                if (parent == null) return null;
                for (int x : parent.oid) subs.add(x);
            }
        }
        int[] oid = new int[subs.size()];
        for (int k = 0; k < oid.length; k++) oid[k] = subs.get(k);
        return oid;
    }

    private MibNode addNode(String label, int[] oid) {
        MibNode n = new MibNode(label, oid);
        String key = join(oid, oid.length);
        if (oid.length > 0) {
            for (int len = oid.length - 1; len > 0 && n.parent == null; len--) n.parent = byOid.get(join(oid, len));
        }
        byLabel.put(label, n);
        byOid.put(key, n);
        return n;
    }

    private static int indexOf(List<String> t, String s, int from) {
        for (int k = from; k < t.size(); k++) if (t.get(k).equals(s)) return k;
        return -1;
    }

    private static String join(int[] subs, int len) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < len; k++) {
            if (k > 0) sb.append('.');
            sb.append(subs[k]);
        }
        return sb.toString();
    }

    private static int[] parseOid(String s) {
        String[] p = s.split("\\.");
        int[] oid = new int[p.length];
        for (int k = 0; k < p.length; k++) oid[k] = Integer.parseInt(p[k]);
        return oid;
    }
}
