package com.dorvovan.zms.css.CssParser.common;

import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;

import java.io.IOException;
import java.io.LineNumberReader;
import java.util.StringTokenizer;

/**
 * 
 * Base for Record variables whose head section holds shelf, slot, port
 * and subPort on one line, followed by lgId, action and timestamp.
 * These properties are kept in common: lgId, shelf, slot, port, and subPort. 

 * The default access mode for them is protected, however one can use 
 * getter and setter directly to read or write them. 
 */

public abstract class ShortHeadRecord extends Record
{

    /**
     * Leaves all location fields at 0 and the reader unset; readHead must not be called on such an
     * instance.
     */
    protected ShortHeadRecord()
    {}
    
    /**
     * Only call Record's Constructor by subclasses
     */
    protected ShortHeadRecord(LineNumberReader reader)
    {
        super(reader);
    }
    
    /**
     * For read the head section for Head Record Section in CSS file.
     * The first line holds shelf, slot, port and subPort separated by whitespace,
     * the following lines hold lgId, action and timestamp.
     * 
     * Include: shelf,slot,port,subPort,lgId,action,timestamp
     *           
     */
    protected void readHead() throws SyntaxException, IOException
    {
        try {
            StringTokenizer st = new StringTokenizer(reader.readLine());
            this.shelf = Integer.parseInt(st.nextToken());
            this.slot = Integer.parseInt(st.nextToken());
            this.port = Integer.parseInt(st.nextToken());
            this.subPort = Integer.parseInt(st.nextToken());        
            this.lgId = Integer.parseInt(reader.readLine());
            this.action = parseAction(reader.readLine().trim());
            this.timeStamp = Long.parseLong(reader.readLine());
        } catch (NumberFormatException exp) {
            throw createSyntaxException(getProfileName() + ": head section");
        }
    }
    
    /**
     * @return Returns the shelf.
     */
    public final int getShelf() {
        return this.shelf;
    }
    
    /**
     * @return Returns the slot.
     */
    public final int getSlot() {
        return this.slot;
    }
    
    /**
     * @return Returns the port.
     */
    public final int getPort() {
        return this.port;
    }
    
    /**
     * @return Returns the subPort.
     */
    public final int getSubPort() {
        return this.subPort;
    }
    
    /**
     * @return Returns the lgId.
     */
    public final int getLgId() {
        return this.lgId;
    }

    /**
     * @param shelf The shelf to set.
     */
    public final void setShelf(int shelf) {
        this.shelf = shelf;
    }
    
    /**
     * @param slot The slot to set.
     */
    public final void setSlot(int slot) {
        this.slot = slot;
    }
    
    /**
     * @param port The port to set.
     */
    public final void setPort(int port) {
        this.port = port;
    }
    
    /**
     * @param subPort The subPort to set.
     */
    public final void setSubPort(int subPort) {
        this.subPort = subPort;
    }
    
    /**
     * @param lgId The lgId to set.
     */
    public final void setLgId(int lgId) {
        this.lgId = lgId;
    }

    /**
     * Implements the override method.
     * @see com.dorvovan.zms.css.CssParser.common.Record#instanceAttrsToString()
     */
    public String instanceAttrsToString() {
        StringBuffer stBuf = new StringBuffer();
        stBuf.append("Shelf=" + shelf);
        stBuf.append(", Slot=" + slot);
        stBuf.append(", Port=" + port);
        stBuf.append(", SubPort=" + subPort);
        stBuf.append(", LgId=" + lgId);
        return stBuf.toString();
    }

    protected int  lgId;
    
    protected int shelf;
    
    protected int slot;
    
    protected int port;
    
    protected int subPort;
}
