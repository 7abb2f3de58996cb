/*
 * Holds one shelf, slot and port position, with an optional second port level and a line group id.
 * It formats that position as zero-padded text joined by dots or slashes. A port2 of -1 means
 * there is no second level, and both formats leave it out.
 */
package com.dorvovan.zms.cz.service.config.utils;

public class CZSShelfSlotPortData
{

    /**
     * port2 stays -1 and portDesc stays empty, so this form prints three parts.
     */
    public CZSShelfSlotPortData(int shelf, int slot, int port, int lgid)
    {
        this.shelf = 0;
        this.slot = 0;
        port1 = 0;
        port2 = -1;
        portDesc = "";
        this.shelf = shelf;
        this.slot = slot;
        port1 = port;
        this.lgid = lgid;
    }

    public CZSShelfSlotPortData(int shelf, int slot, int port1, int port2, int lgid)
    {
        this.shelf = 0;
        this.slot = 0;
        this.port1 = 0;
        this.port2 = -1;
        portDesc = "";
        this.shelf = shelf;
        this.slot = slot;
        this.port1 = port1;
        this.port2 = port2;
        this.lgid = lgid;
    }

    /**
     * portDescr is stored as given.
     */
    public CZSShelfSlotPortData(int shelf, int slot, int port1, int port2, int lgid, String portDescr)
    {
        this.shelf = 0;
        this.slot = 0;
        this.port1 = 0;
        this.port2 = -1;
        portDesc = "";
        this.shelf = shelf;
        this.slot = slot;
        this.port1 = port1;
        this.port2 = port2;
        this.lgid = lgid;
        portDesc = portDescr;
    }

    public int getShelf()
    {
        return shelf;
    }

    public void setShelf(int shelf)
    {
        this.shelf = shelf;
    }

    public int getSlot()
    {
        return slot;
    }

    public void setSlot(int slot)
    {
        this.slot = slot;
    }

    public int getPort1()
    {
        return port1;
    }

    public void setPort1(int port1)
    {
        this.port1 = port1;
    }

    public int getPort2()
    {
        return port2;
    }

    public void setPort2(int port2)
    {
        this.port2 = port2;
    }

    public int getLgid()
    {
        return lgid;
    }

    public void setLgid(int lgid)
    {
        this.lgid = lgid;
    }

    public String getPortDesc()
    {
        return portDesc;
    }

    public void setPortDesc(String portDescr)
    {
        portDesc = portDescr;
    }

    public String getDotDisplayString()
    {
        StringBuffer buf = new StringBuffer();
        if(shelf < 10)
            buf.append("0");
        buf.append(shelf).append(".");
        if(slot < 10)
            buf.append("0");
        if(slot == 30)
            buf.append("a").append(".");
        else
        if(slot == 31)
            buf.append("b").append(".");
        else
            buf.append(slot).append(".");
        if(port1 < 10)
            buf.append("0");
        buf.append(port1);
        // Any port2 of 0 or more is printed, so a port2 of 0 adds a fourth part "00".
        if(port2 > -1)
        {
            buf.append(".");
            if(port2 < 10)
                buf.append("0");
            buf.append(port2);
        }
        return buf.toString();
    }

    /**
     * Follows the same rules as getDotDisplayString with "/" as the separator; for example, shelf
     * 1, slot 4, port1 12 gives "01/04/12".
     */
    public String getSlashDisplayString()
    {
        StringBuffer buf = new StringBuffer();
        if(shelf < 10)
            buf.append("0");
        buf.append(shelf).append("/");
        if(slot < 10)
            buf.append("0");
        if(slot == 30)
            buf.append("a").append("/");
        else
        if(slot == 31)
            buf.append("b").append("/");
        else
            buf.append(slot).append("/");
        if(port1 < 10)
            buf.append("0");
        buf.append(port1);
        if(port2 > -1)
        {
            buf.append("/");
            if(port2 < 10)
                buf.append("0");
            buf.append(port2);
        }
        return buf.toString();
    }

    /**
     * The fields are package-private, so other classes in this package can read them directly.
     */
    int shelf;
    int slot;
    int port1;
    int port2;
    int lgid;
    String portDesc;
}
