package com.dorvovan.zms.tftp.event;

import java.net.InetAddress;
import java.util.EventObject;

/**
 * A TFTP transfer request: the remote address and port, the TFTP opcode (1 read request,
 * 2 write request), the block number and the file name.
 */
public class TftpEvent extends EventObject {

    private InetAddress address;
    private int port;
    private int opcode;
    private int block;
    private String fileName;

    public TftpEvent(Object source, InetAddress address, int port, int opcode, int block,
            String fileName) {
        super(source);
        this.address = address;
        this.port = port;
        this.opcode = opcode;
        this.block = block;
        this.fileName = fileName;
    }

}
