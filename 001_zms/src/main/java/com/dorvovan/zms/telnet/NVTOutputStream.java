package com.dorvovan.zms.telnet;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes to a telnet connection as a network virtual terminal: a line ends with CR LF. Bytes
 * written directly pass unchanged, so NVTInputStream can send its option replies (IAC WONT ...)
 * through it. Like a PrintStream, println never throws; a failure only sets the error flag that
 * checkError reports.
 */
public class NVTOutputStream extends FilterOutputStream {

    private boolean error = false;

    public NVTOutputStream(OutputStream outStream) {
        super(outStream);
    }

    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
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
