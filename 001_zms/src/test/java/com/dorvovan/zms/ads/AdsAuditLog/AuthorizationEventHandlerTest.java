package com.dorvovan.zms.ads.AdsAuditLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsData.Attribute;
import com.dorvovan.zms.ads.AdsData.AuthEventInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** An old line-based audit log is converted to the XML audit document and read back. */
public class AuthorizationEventHandlerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void oldLogConvertsSkippingFilteredAndBrokenLines() throws Exception {
        File log = tmp.newFile("ZmsAudit.log");
        Files.write(log.toPath(), ("<2026-12-12 10:00:01><I><user>admin</user><reqname>Login</reqname>User Authenticated<sid>1.0<sid>\n"
                + "<2026-12-12 10:01:15><I><user>oper1</user><reqname>CS_ADD</reqname>Access Granted<sid>2.0<sid>\n"
                + "<2026-12-12 10:02:30><I><user>oper1</user><reqname>PS_GET</reqname>Access Granted<sid>2.0<sid>\n"
                + "<2026-12-12 10:03:00><I><user>oper2</user><reqname>CS_MODIFY</reqname>Access Failure<sid>3.0\n").getBytes());

        new AuthorizationEventHandler().convertOldFile(log.getPath());

        AuthorizationEventHandler reader = new AuthorizationEventHandler();
        reader.parseFile(log.getPath() + ".xml");
        Vector events = reader.getEventList();
        // PS_ requests are dropped, the line with an unclosed sid does not parse
        assertEquals(2, events.size());
        AuthEventInfo login = (AuthEventInfo) events.get(0);
        assertEquals("admin", login.getUser());
        assertTrue(login.getRequestTypeName().startsWith("Login"));
        AuthEventInfo add = (AuthEventInfo) events.get(1);
        assertEquals("CS_ADD", add.getRequestTypeName());
        assertEquals("2.0", add.getSessionId());
    }

    @Test
    public void textSplitAroundAnEntityIsKeptWhole() throws Exception {
        AuthorizationEventHandler reader = new AuthorizationEventHandler();
        reader.initParser();
        reader.parseLine("<row><user>admin</user><devname>R&amp;D-1</devname><object><handle><hlevel><hid>Device_Name</hid>"
                + "<hval>R&amp;D-1</hval></hlevel></handle><modify><attr><aname>name</aname><oldval>R&amp;D-0</oldval>"
                + "<newval>R&amp;D-1</newval></attr></modify></object></row>");
        AuthEventInfo row = (AuthEventInfo) reader.getEventList().get(0);
        assertEquals("R&D-1", row.getDeviceName());
        assertEquals("R&D-1", ((Attribute) row.getHandleAttributes().get("Device_Name")).getValue());
        Attribute name = (Attribute) row.getdataAttributes().get("name");
        assertEquals("R&D-0 R&D-1", name.getOldValue() + " " + name.getValue());
    }
}
