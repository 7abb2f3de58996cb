package com.dorvovan.zms.css.CssOper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dorvovan.zms.css.CssData.CSSUpdateFileData;
import com.dorvovan.zms.css.CssData.CSSUpdatedAttributeData;
import com.dorvovan.zms.css.CssData.CSSUpdatedRecordData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Vector;

import org.junit.Test;

/** The partial update file that the config sync jobs translate record by record. */
public class CSSUpdateFileOperTest {

    private CSSUpdateFileData parse(String name) throws CSSException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("/com/dorvovan/zms/css/" + name)));
        return new CSSUpdateFileOper(reader).parseUpdateFile();
    }

    @Test
    public void readsHeaderRecordsAttributesAndOmciCommands() throws CSSException {
        CSSUpdateFileData file = parse("partial-update.txt");
        assertEquals("20240101", file.getDate());
        assertTrue(file.isVersion("1.2"));
        assertEquals("127.0.0.1", file.getDeviceIP());
        assertEquals("1.3.6.1.4.1.5504.1.2", file.getSysObjId());

        CSSUpdatedRecordData ip = (CSSUpdatedRecordData) file.getUpdatedRecords("IP_Interface_Record").elementAt(0);
        assertEquals("126", ip.getIfType());
        assertEquals("12", ip.getLgId());
        assertEquals(90, ip.getAction());
        assertEquals(1700000000L, ip.getTimestamp());
        assertEquals("0", ip.getAttributeValue("ipIfVpi"));
        CSSUpdatedAttributeData vci = ip.getAttribute("ipIfVci");   // read past the blank line
        assertEquals("35", vci.getValue());
        assertEquals("5", vci.getInstanceId().elementAt(0));

        // the ME OMCI block runs to #EndRecord, each command line kept with its newline
        CSSUpdatedRecordData me = (CSSUpdatedRecordData) file.getUpdatedRecords("dorvovanOnuOmciMEProfile").elementAt(0);
        assertEquals(91, me.getAction());
        assertEquals(null, me.getLgId());
        Vector attrs = me.getUpdatedAttributes();
        assertEquals(1, attrs.size());
        assertEquals("set 1 2\nset 3 4\n", me.getAttributeValue("dorvovanOnuOmciMEProfileOmciCommands"));
    }

    @Test
    public void aShortLocationLineIsASyntaxError() {
        try {
            parse("partial-update-bad-ssps.txt");
            fail("parsed a record without subport");
        } catch (CSSException e) {
            assertEquals("CSS_FILE_SYNTAX_ERROR", e.getErrorName());
        }
    }
}
