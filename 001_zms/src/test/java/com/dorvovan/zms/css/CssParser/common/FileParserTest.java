package com.dorvovan.zms.css.CssParser.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dorvovan.zms.css.CssOper.CssException.InvalidRecordException;
import com.dorvovan.zms.css.CssParser.card.CardRecord;
import com.dorvovan.zms.css.CssParser.device.BridgeCfgRecord;
import com.dorvovan.zms.css.CssParser.device.IsdnLapdRecord;
import com.dorvovan.zms.css.CssParser.profile.EfmPortProfileRecord;
import com.dorvovan.zms.css.CssTree.card.CardNodeFactory;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/** The full update file that the full config sync builds its device tree from. */
public class FileParserTest {

    @Test
    public void parsesKnownRecordsSkipsABadOneAndKeepsUnknownProfiles() throws Exception {
        File file = new File(getClass().getResource("/com/dorvovan/zms/css/full-update.txt").toURI());
        RecordSet set = new FileParser(file).parse();

        assertEquals("20240101", set.getDate());
        assertEquals("1.2", set.getVersion());
        assertEquals("127.0.0.1", set.getDeviceIP());

        // the record with a bad shelf is logged and skipped, the next one is read
        Vector translates = set.getRecordsByName("If_Translate_Record");
        assertEquals(1, translates.size());
        IfTranslateRecord tr = (IfTranslateRecord) translates.elementAt(0);
        assertEquals(6, tr.getIfType());
        assertEquals(7, tr.getIfIndex());
        assertEquals(1, tr.getSlot());
        assertEquals(90, tr.getAction());

        IfStackRecord stack = (IfStackRecord) set.getRecordsByName("If_Stack_Record").elementAt(0);
        assertEquals("hiLayer=9, lowLayer=7", stack.instanceAttrsToString());

        Vector unknown = set.getRecordsByName("Not_A_Known_Profile");
        assertEquals("abc", ((Record) unknown.elementAt(0)).getAttrs().get("someAttr"));
        assertNull(set.getRecordsByName("UnKnown"));
    }

    private static RecordSet parse(String... records) throws Exception {
        File file = File.createTempFile("update", ".txt");
        file.deleteOnExit();
        Vector<String> lines = new Vector<String>(Arrays.asList(
                "#BeginFile", "#20240101", "#12:00:00", "#Version 1.2", "127.0.0.1", "1.3.6.1.4.1.5504.1.2"));
        lines.addAll(Arrays.asList(records));
        lines.add("#EndFile");
        Files.write(file.toPath(), lines);
        return new FileParser(file).parse();
    }

    @Test
    public void aLapdEntryIsReadAsALapdRecordBesideItsSignallingEntry() throws Exception {
        RecordSet set = parse(
                "#BeginRecord", "Isdn_Sig_Entry", "Isdn_Sig_Entry", "add", "1700000000",
                "isdnSigType", "#BeginInstance", "1", "#EndInstance", "2", "#EndRecord",
                "#BeginRecord", "Isdn_Lapd_Entry", "Isdn_Lapd_Entry", "add", "1700000000",
                "isdnLapdN200", "#BeginInstance", "1", "#EndInstance", "3", "#EndRecord");
        // the tree adds the LAPD values to the signalling node of the same index; read as a second
        // signalling record, it would replace that node
        assertEquals(1, set.getRecordsByName("Isdn_Sig_Entry").size());
        assertTrue(set.getRecordsByName("Isdn_Lapd_Entry").elementAt(0) instanceof IsdnLapdRecord);
    }

    @Test
    public void aCardOfAnUnknownTypeIsDroppedAsAnInvalidRecord() throws Exception {
        RecordSet set = parse(
                "#BeginRecord", "Card_Profile", "1 4", "add", "1700000000",
                "cardDorvovanType", "#BeginInstance", "1", "4", "#EndInstance", "9999", "#EndRecord");
        CardRecord card = (CardRecord) set.getRecordsByName("Card_Profile").elementAt(0);
        // the tree drops an invalid record and builds the rest of the device
        try {
            CardNodeFactory.createCardNode(null, card);
            fail("a card of type 9999 has no node");
        } catch (Exception e) {
            assertTrue(e instanceof InvalidRecordException);
        }
    }

    @Test
    public void aBridgeConfigEntryStampedInMillisecondsIsRead() throws Exception {
        RecordSet set = parse(
                "#BeginRecord", "Bridge_Config_Entry", "Bridge_Config_Entry", "add", "1700000000000",
                "bridgeCfgAttr", "#BeginInstance", "3", "7", "#EndInstance", "1", "#EndRecord");
        BridgeCfgRecord bridge = (BridgeCfgRecord) set.getRecordsByName("Bridge_Config_Entry").elementAt(0);
        assertEquals(7, bridge.getMemberIndex());
        assertEquals(1700000000000L, bridge.timeStamp);
    }

    @Test
    public void anEfmPortRecordKeepsItsTimeStamp() throws Exception {
        RecordSet set = parse(
                "#BeginRecord", "EfmPort", "1 4 1 0 6 0", "add", "1700000000",
                "efmAttr", "#BeginInstance", "41", "#EndInstance", "1", "#EndRecord");
        EfmPortProfileRecord efm = (EfmPortProfileRecord) set.getRecordsByName("EfmPort").elementAt(0);
        assertEquals(41, efm.getDslIfIndex());
        assertEquals(1700000000L, efm.timeStamp);
    }
}
