package com.dorvovan.zms.telnet;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes data to a telnet connection as a network virtual terminal: a data byte 0xff (IAC) is
 * doubled, and a line ends with CR LF. Like a PrintStream, println never throws; a failure only
 * sets the error flag that checkError reports.
 */
public class NVTOutputStream extends FilterOutputStream {

    private boolean error = false;

    public NVTOutputStream(OutputStream outStream) {
        super(outStream);
    }

    // writes a data byte, escaping IAC as IAC IAC
    public void write(int b) throws IOException {
        if ((b & 0xff) == 0xff) {
            out.write(0xff);
        }
        out.write(b);
    }

    public void write(byte[] b, int off, int len) throws IOException {
        for (int i = 0; i < len; i++) {
            write(b[off + i]);
        }
    }

    // sends the text followed by the telnet line end CR LF
    public void println(String line) {
        try {
            write(line.getBytes());
            out.write(NVTInputStream.CR);
            out.write(NVTInputStream.LF);
            out.flush();
        } catch (IOException e) {
            error = true;
        }
    }

    public boolean checkError() {
        return error;
    }
}
