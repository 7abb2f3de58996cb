/*
 * Holds what was parsed from one CSS file: head values set one by one through setters, and body
 * records grouped by profile name in a Hashtable of Vectors. addRecord appends each Record to the
 * Vector for its getProfileName(), creating that Vector on first use, so a lookup by name returns
 * records in the order they were added. The version is kept as a Float, so setVersion must run
 * before getVersion or lessThanVersion, which unbox it.
 */
package com.dorvovan.zms.css.CssParser.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 
 * A <code>RecordSet</code> for a corresponding Css file.
 * The information in the headSection of css file is kept as specified values,
 * for example date, time, deviceIP, sysObjId and version.
 * 
 * All record information in body section will also be represented with a <code>Hashtable</code> 
 */
public final class RecordSet
{
    public void finalize()
    {
        records.clear();
        records = null;
    }
    public String getSysObjId()
    {
        return sysObjId;
    }

    public void setSysObjId(String sysObjId)
    {
        this.sysObjId = sysObjId;
    }
    
    public String getDeviceIP()
    {
        return deviceIP;
    }

    public void setDeviceIP(String ip)
    {
        this.deviceIP = ip;
    }
    
    public String getDate()
    {
        return date;
    }

    public void setDate(String date)
    {
        this.date = date;
    }
    
    public String getTime()
    {
        return time;
    }

    public void setTime(String time)
    {
        this.time = time;
    }
    
    public String getVersion()
    {
        // The value goes through Float and back to text, so a version set from "1" is returned as
        // "1.0".
        return Float.toString(version.floatValue());
    }
    
    public void setVersion(String version) throws NumberFormatException
    {
        this.version = Float.valueOf(version);
    }
    
    public boolean isVersion(String version) throws NumberFormatException
    {
        if(version != null) {
            // Compares numbers, not strings: with the version set from "1.0", isVersion("1") and
            // isVersion("1.00") both return true.
            return Float.valueOf(version).equals(this.version);
        } else {
            return false;
        }
    }
    
    public boolean lessThanVersion(String version) throws NumberFormatException
    {
        // Compares numbers after unboxing. A stored 1.0 against "1.5" gives true, and against
        // "1.0" gives false; a non-numeric argument throws NumberFormatException.
        return this.version < Float.valueOf(version);
    }

    public Hashtable getRecords()
    {
        return records;
    }

    public Vector getRecordsByName(String recordName)
    {
        // Returns null when no record with that profile name has been added.
        return (Vector)(records.get(recordName));
    }

    public void addRecord(Record record) {
        String recordName = record.getProfileName();
        // Records are keyed by profile name, not by class, so every type that returns the same
        // profile name shares one Vector; duplicates are simply appended.
        Vector recordVector = (Vector)(records.get(recordName));
        if(recordVector == null) {
            recordVector = new Vector();
            records.put(recordName, recordVector);
        }
        recordVector.addElement(record);
    }

    public void print(PrintStream out, int level) {
        out.println("Head Info:");
        out.print("date = " + date);
        out.print(", time = " + time);
        out.print(", deviceIp = " + deviceIP);
        out.print(", sysObjId = " + sysObjId);
        out.println(", version = " + version);

        int sum = 0;
        // Level 1 prints only the count for each name, a level above 1 adds each record's head and
        // instance attributes, and level 3 also lists its attrs; names come out in Hashtable
        // order, which is unspecified.
        for(Enumeration it = records.keys(); it.hasMoreElements(); ) {
            String name = (String)it.nextElement();
            Vector record = (Vector)(records.get(name));
            Record curRecord = null;               
            out.println();
            out.println("Number of " + name + " = " + record.size());
            out.println("------------------------------------------------------------");
            // sum totals records across all names, so 3 of one name plus 2 of another gives 5,
            // while records.size() counts only the 2 names.
            sum += record.size();

            if(level > 1) {
                for(int i = 0; i < record.size(); i++) {
                    curRecord = (Record)(record.get(i));
                    out.print("(" + (i + 1) + ")");
                    out.println(curRecord.headToString());
                    out.println("\t" + curRecord.instanceAttrsToString());
                    if(level == 3) {
                        printAttrs(out, curRecord.attrs);
                    }
                }
            }
        }

        out.println("Summary:");
        out.println("Total Types of Records: " + records.size());
        out.println("Total Number of Records: " + sum);
    }

    public static void printAttrs(PrintStream out, Hashtable attrs) {
        String name = null;
        String value = null;
        for(Enumeration it = attrs.keys(); it.hasMoreElements(); ) {
            name = (String) it.nextElement();
            // Each value is cast to String, so a value of any other type throws
            // ClassCastException.
            value = (String) attrs.get(name);
            out.println("\t" + name + "=" + value);
        }
    }

    private Hashtable records = new Hashtable(); 
    private String date;
    private String time;
    private String deviceIP;
    private String sysObjId;
    private Float version;
}
