/*
 * Keeps process-wide timer totals in six public static counters that other code updates directly,
 * and lets a caller freeze them into an object. Constructing an instance copies the current static
 * values into the matching instance fields. toString prints that frozen copy, while getVars prints
 * the live statics. clearAll resets only the statics, so earlier snapshots keep their values. Only
 * the instance fields travel with serialization, since static fields are not part of a serialized
 * object.
 */
package com.dorvovan.zms.test.data;

import java.io.Serializable;

/** <P> This class maintains necessary performance variables (timer calculations)
 *  to be gathered and graphed as desired.</P> 
 */
public class PerformanceVars implements Serializable {

    /**
     * Snapshot taken at construction time; later changes to the static counters do not reach this
     * object.
     */
    public PerformanceVars() {
        mdbExecTimer = dbExecTimer;
        mdsReqTimer = dsReqTimer;
        mcsReqTimer = csReqTimer;
        mcssReqTimer = cssReqTimer;
        mfmReqTimer = fmReqTimer;
        mnwsReqTimer = nwsReqTimer;
    }

    public final String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("dbExecTimer: ").append(mdbExecTimer).append("\n");
        buf.append("dsReqTimer: ").append(mdsReqTimer).append("\n");
        buf.append("csReqTimer: ").append(mcsReqTimer).append("\n");
        buf.append("cssReqTimer: ").append(mcssReqTimer).append("\n");
        buf.append("nwsReqTimer: ").append(mnwsReqTimer).append("\n");
        buf.append("fmReqTimer: ").append(mfmReqTimer).append("\n");
        return buf.toString();
    }

    public final static String getVars() {
        StringBuffer buf = new StringBuffer();
        buf.append("dbExecTimer: ").append(dbExecTimer).append("\n");
        buf.append("dsReqTimer: ").append(dsReqTimer).append("\n");
        buf.append("csReqTimer: ").append(csReqTimer).append("\n");
        buf.append("cssReqTimer: ").append(cssReqTimer).append("\n");
        buf.append("nwsReqTimer: ").append(nwsReqTimer).append("\n");
        buf.append("fmReqTimer: ").append(fmReqTimer).append("\n");
        return buf.toString();
    }

    /**
     * Zeroes the counters shared by the whole process, not just for one caller.
     */
    public final static void clearAll() {
        dbExecTimer = 0;
        dsReqTimer = 0;
        csReqTimer = 0;
        cssReqTimer = 0;
        fmReqTimer = 0;
        nwsReqTimer = 0;
    }

    public static long dbExecTimer = 0;
    public static long dsReqTimer = 0;
    public static long csReqTimer = 0;
    public static long cssReqTimer = 0;
    public static long nwsReqTimer = 0;
    public static long fmReqTimer = 0;

    public long mdbExecTimer = 0;
    public long mdsReqTimer = 0;
    public long mcsReqTimer = 0;
    public long mcssReqTimer = 0;
    public long mnwsReqTimer = 0;
    public long mfmReqTimer = 0;
}
