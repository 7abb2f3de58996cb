package com.dorvovan.zms.test.cli;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.Test;

public class TestClientTest {

    /** Commands piped in without "quit": the end of input ends the command loop. */
    @Test(timeout = 30000)
    public void commandLoopEndsAtTheEndOfInput() throws Exception {
        InputStream in = System.in;
        try {
            System.setIn(new ByteArrayInputStream("help\n".getBytes()));
            new TestClient(true).processInput();
        } finally {
            System.setIn(in);
        }
    }
}
