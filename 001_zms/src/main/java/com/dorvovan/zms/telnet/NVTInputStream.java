package com.dorvovan.zms.telnet;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Filters telnet command sequences out of the byte stream and answers option negotiation by
 * refusing every option, so callers see only data bytes.
 */
public class NVTInputStream extends FilterInputStream {

    public static final byte IAC = (byte) 0xff; // Telnet escape character

    public static final byte DO = (byte) 0xfd; // Telnet command Do

    public static final byte WILL = (byte) 0xfb; // Telnet command Will

    /**
     * WONT and DONT are ints rather than bytes; OutputStream.write keeps only the low eight bits,
     * so 252 and 254 go out as single bytes.
     */
    public static final int WONT = 252; // Telnet command Wont

    public static final int DONT = 254; // Telnet command Dont

    public static final byte CR = (byte) 0x0d; // Telnet Carriage Return character

    public static final byte LF = (byte) 0x0a; // Telnet Line Feed character

    OutputStream out;

    // buffer for storing the bytes for a line
    // this limits the size of the input string
    int BUFFER_SIZE = 1024;

    /**
     * Shared per-instance state, so readLine is not safe to call from two threads at once.
     */
    byte[] lineBuffer = new byte[BUFFER_SIZE];

    // keeps track of number of bytes (chars)
    int numBytes = 0;

    // the output stream receives the replies to option negotiation
    public NVTInputStream(InputStream inStream, OutputStream outStream) {
        super(inStream);
        out = outStream;
    }

    // overridden read that handles the IAC characters
    // -1 == EOF before or during IAC
    public int read() throws IOException {
        // Loops while an IAC sequence was consumed, so one call may read several command sequences
        // before returning a data byte.
        int value = 0, iac, in2;
        boolean recIAC;

        do {
            recIAC = false;

            value = in.read();

            if (value == -1) {
                iac = value;
                // EOF
                break;
            } else {
                // not EOF
                iac = value;
            }

            // Comparison is done on the byte because IAC is a signed byte constant (-1) while read
            // returns 0..255.
            byte iacByte = (byte) iac;

            // check for IAC character
            if (iacByte == IAC) {

                recIAC = true;
                // get next char
                in2 = in.read();

                // check for EOF
                if (in2 == -1) {
                    iac = in2;

                    // EOF
                    break;
                } else {
                    byte in2Byte = (byte) in2;

                    // IAC IAC is an escaped literal 0xff and is returned as data 255.
                    if (in2Byte == ((byte) 255)) {
                        // not EOF
                        iac = 255;
                        recIAC = false;
                    } else if (in2Byte == DO) {

                        in2 = in.read();

                        if (in2 == -1) {
                            iac = in2;
                            // EOF
                            break;
                        } else {
                            // Any DO request is refused with IAC WONT <option>, for example DO 1
                            // gets the reply 255 252 1.
                            out.write(IAC);
                            out.write(WONT);
                            out.write(in2);
                            out.flush();

                        }

                    } else if (in2Byte == WILL) {
                        in2 = in.read();

                        if (in2 == -1) {
                            iac = in2;
                            // EOF
                            break;
                        } else {
                            // Any WILL offer is refused with IAC DONT <option>, for example WILL 3
                            // gets the reply 255 254 3.
                            out.write(IAC);
                            out.write(DONT);
                            out.write(in2);
                            out.flush();

                        }
                    }
                }
            }
        } while (recIAC);

        // Returns a data byte 0..255, or -1 when EOF arrives anywhere inside a command sequence.
        // IAC followed by a command other than IAC, DO or WILL consumes both bytes and reads on.
        return iac;
    }

    /**
     * Same decoding as read, but also prints a trace of each call to standard output, e.g. "read
     * (IAC|DO|65)".
     */
    public int debugRead() throws IOException {
        int value = 0, iac, in2;
        boolean recIAC;

        StringBuffer buf = new StringBuffer();
        buf.append("read (");

        do {
            recIAC = false;

            value = in.read();

            if (value == -1) {
                iac = value;
                buf.append(iac);
                // EOF
                break;
            } else {
                // not EOF
                iac = value;
            }

            byte iacByte = (byte) iac;

            // check for IAC character
            if (iacByte == IAC) {
                buf.append("IAC|");
                recIAC = true;
                // get next char
                in2 = in.read();

                // check for EOF
                if (in2 == -1) {
                    iac = in2;
                    buf.append(iac);
                    // EOF
                    break;
                } else {
                    byte in2Byte = (byte) in2;

                    if (in2Byte == ((byte) 255)) {
                        // not EOF
                        iac = 255;
                        buf.append(iac);
                    } else if (in2Byte == DO) {
                        buf.append("DO|");

                        in2 = in.read();

                        if (in2 == -1) {
                            iac = in2;
                            buf.append(iac);
                            // EOF
                            break;
                        } else {
                            out.write(IAC);
                            out.write(WONT);
                            out.write(in2);
                            out.flush();

                        }

                    } else if (in2Byte == WILL) {
                        buf.append("WILL|");

                        in2 = in.read();

                        if (in2 == -1) {
                            iac = in2;
                            buf.append(iac);
                            // EOF
                            break;
                        } else {
                            out.write(IAC);
                            out.write(DONT);
                            out.write(in2);
                            out.flush();

                        }
                    }
                }
            } else {
                buf.append(iac);

            }

        } while (recIAC);

        buf.append(")");

        System.out.println(buf.toString());

        return iac;
    }

    /**
     * Returns the bytes before CRLF with the CR removed, or null when the line is empty. A bare LF
     * is kept as data. Lines longer than the buffer keep only their first 1023 bytes plus the
     * latest one.
     */
    public String readLine() throws IOException {
        // input variable
        int value;
        byte currentByte;
        String line = null;
        numBytes = 0;
        boolean finished = false;

        // read all the bytes for the line from the input stream
        // end of line is marked by "CRLF"
        while (!finished) {

            // read in the character
            value = read();

            // On EOF the loop does not stop: read keeps returning -1, so this spins forever.
            if (value != -1) {

                // cast to byte to check value
                currentByte = (byte) value;

                if (currentByte == LF) {
                    // A line ends only when LF directly follows a stored CR; numBytes > 0 guards
                    // the index for an LF at line start.
                    if ((numBytes > 0) && (lineBuffer[numBytes - 1] == CR)) {
                        // rid of end bytes
                        numBytes--;
                        // found end of line
                        line = new String(lineBuffer, 0, numBytes);
                        finished = true;
                    } else {
                        // we got LF without CRLF (wierdness with telnet
                        // session)
                        appendByte(currentByte);
                    }
                } else {
                    // not end of line, record character
                    // record the byte in the linebuffer
                    appendByte(currentByte);

                }
            }
        }
        return line;
    }

    // records a byte in the linebuffer; once the buffer is full the last
    // slot holds the most recent byte so the CRLF check still works
    private void appendByte(byte b) {
        if (numBytes < lineBuffer.length) {
            lineBuffer[numBytes] = b;
            // increase number of bytes read (chars)
            numBytes++;
        } else {
            // Overwriting the last slot lets an overlong line still end on CRLF, since the CR
            // lands in the slot checked by readLine.
            lineBuffer[lineBuffer.length - 1] = b;
        }
    }
}
