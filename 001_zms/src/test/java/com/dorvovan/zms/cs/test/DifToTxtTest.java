package com.dorvovan.zms.cs.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A small spreadsheet export (DIF) goes to the name=value text and then to METADATA inserts, as
 * MetaDataGen's main does.
 */
public class DifToTxtTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static String str(String s) {
        return "1,0\r\n\"" + s + "\"\r\n";
    }

    private static String num(int n) {
        return "0," + n + "\r\nV\r\n";
    }

    @Test
    public void difBecomesTextThenSql() throws Exception {
        String bot = "-1,0\r\nBOT\r\n";
        String dif = "TABLE\r\n0,1\r\n\"EXCEL\"\r\nVECTORS\r\n0,5\r\n\"\"\r\nDATA\r\n0,0\r\n\"\"\r\n"
                + bot + str("OBJECT_NAME") + str("OBJECT_ATTR") + str("HANDLE") + str("JAVA_TYPE") + str("SERVICE")
                + str("ATTRIBUTE_OID") + str("ACCESS_TYPE") + str("MAX_VALUE")
                + bot + str("Card") + str("SlotId") + str("y") + str("ZInteger") + str("cs") + str("") + str("1") + num(32)
                + bot + str("Card") + str("AdminState") + str("n") + str("ZInteger") + str("cs") + str("1.3.6.1.2") + str("2") + num(3)
                + bot + str("") + str("") + str("") + str("") + str("") + str("") + str("") + str("")
                + "-1,0\r\nEOD\r\n";
        File base = new File(tmp.getRoot(), "card");
        Files.write(new File(base + ".dif").toPath(), dif.getBytes());

        DifToTxt conv = new DifToTxt();
        conv.openDIFFile(base + ".dif");
        conv.openOutputTxtFile(base + ".txt");
        conv.populateColumnNames();
        conv.createOutput();
        conv.closeDIFFile();
        conv.closeTxtFile();
        List<String> txt = Files.readAllLines(new File(base + ".txt").toPath());
        assertEquals("tablestart", txt.get(0));
        assertEquals("OBJECT_ATTR=SlotId", txt.get(3));
        assertEquals("MAX_VALUE=32", txt.get(9));
        assertEquals("MAX_VALUE=3", txt.get(19));
        assertEquals("tableend", txt.get(txt.size() - 1));

        new MetaDataGen(base + ".txt", base + ".sql");
        String sql = new String(Files.readAllBytes(new File(base + ".sql").toPath()));
        // handle row first; a cs attribute with an OID gets service scope 3
        assertTrue(sql, sql.contains("('Y', 'Card', 'SlotId', 'ZInteger', '', '32', '', '1', '', '', '2', 'CS'"));
        assertTrue(sql, sql.contains("('N', 'Card', 'AdminState', 'ZInteger', '', '3', '', '1', '1.3.6.1.2', '', '3', 'CS'"));
        assertTrue(sql, sql.contains("'OnlineFl'"));
    }
}
