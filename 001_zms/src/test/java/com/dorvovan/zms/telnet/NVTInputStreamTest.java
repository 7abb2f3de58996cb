package com.dorvovan.zms.telnet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class NVTInputStreamTest {

    @Test
    public void optionsAreRefusedAndAnEscapedIacIsData() throws Exception {
        byte[] in = {(byte) 255, (byte) 251, 1, 'o', (byte) 255, (byte) 253, 3, 'k', (byte) 255, (byte) 255, 'x', 13, 10};
        ByteArrayOutputStream replies = new ByteArrayOutputStream();
        NVTInputStream nvt = new NVTInputStream(new ByteArrayInputStream(in), replies);
        assertEquals('o', nvt.read());
        assertEquals('k', nvt.read());
        assertEquals(255, nvt.read());
        assertEquals("x", nvt.readLine());
        // WILL ECHO gets DONT ECHO, DO SGA gets WONT SGA
        assertArrayEquals(new byte[] {(byte) 255, (byte) 254, 1, (byte) 255, (byte) 252, 3}, replies.toByteArray());
    }

    @Test
    public void anUnknownHostSetsTheErrorFlag() {
        TelnetRequest req = new TelnetRequest("no-such-host.invalid", "admin", "x");
        assertTrue(req.getError());
        assertEquals("Error", req.sendString("slots"));
    }
}
