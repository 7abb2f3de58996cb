/*
 * Declares a command against a network device connection. setType takes one of the ADD, DELETE,
 * MODIFY or GET codes below, execute returns CSEntityData, and undo is declared alongside it.
 */
package com.dorvovan.zms.common.connections;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSEntityData;

public interface NwsCommand {

    public static final byte ADD = 1;
    public static final byte DELETE = 2;
    public static final byte MODIFY = 3;
    public static final byte GET = 4;

    public void setType(byte type);
    public CSEntityData execute() throws CommandException, NwsAccessException;
    public void undo() throws CommandException, NwsAccessException;
    public NwsConnection getCurConnection();
}
