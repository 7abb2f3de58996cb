package com.dorvovan.zms.css.CssParser.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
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
}
