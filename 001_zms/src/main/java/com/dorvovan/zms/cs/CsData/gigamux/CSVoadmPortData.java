/*
 * Describes a VOADM port record on top of the GigaMux port data. A static table gives the type
 * name for each attribute: integers for connection location, shelf, slot and port mode, and
 * strings for the set point, channel power limits, tolerance bounds, totals, attenuation and
 * losses. The create and extract methods apply the parent's attributes first and then this table.
 * Each attribute in the table has a getter that casts its entry from the inherited attrList and a
 * setter that routes a plain int or String through updateIntegerAttr or updateStringAttr.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.VoadmPortHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class CSVoadmPortData extends CSGigaMuxPortData {

    static final long serialVersionUID = -9044201082804120601L;

    private static Hashtable attrTypeHash = null;
    private static final transient int NUM_ATTRIBUTES = 18;

    public static final transient String CONN_LOCATION = "connLocation";
    public static final transient String CONN_SHELF = "connShelf";
    public static final transient String CONN_SLOT = "connSlot";
    public static final transient String PORT_TYPE = "portType";
    public static final transient String PORT_MODE = "portMode";
    public static final transient String PORT_SETPOINT = "portSetPoint";
    public static final transient String MIN_CHAN_INPUT_PWR = "minChanInputPower";
    public static final transient String MIN_CHAN_OUTPUT_PWR = "minChanOutputPower";
    public static final transient String MAX_CHAN_OUTPUT_PWR = "maxChanOutputPower";
    public static final transient String TOLER_UPPER_BOUND = "tolerUpperBound";
    public static final transient String TOLER_LOWER_BOUND = "tolerLowerBound";
    public static final transient String TOTAL_INPUT_PWR = "totalInputPower";
    public static final transient String TOTAL_OUTPUT_PWR = "totalOutputPower";
    public static final transient String TOTAL_PERF_CHAN_INPUT_PWR = "totalPerfChanInputPower";
    public static final transient String TOTAL_PERF_CHAN_OUTPUT_PWR = "totalPerfChanOutputPower";
    public static final transient String ATTEN = "attennuation";
    public static final transient String AVG_INSERT_LOSS = "avgInsertLoss";
    public static final transient String AVG_EXPRESS_LOSS = "avgExpressLoss";

    static {
        // Capacity is NUM_ATTRIBUTES with load factor 1.0; power, loss and tolerance values are
        // held as ZString, not as numbers.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        attrTypeHash.put(CONN_LOCATION, "ZInteger");
        attrTypeHash.put(CONN_SHELF, "ZInteger");
        attrTypeHash.put(CONN_SLOT, "ZInteger");
        attrTypeHash.put(PORT_MODE, "ZInteger");
        attrTypeHash.put(PORT_SETPOINT, "ZString");
        attrTypeHash.put(MIN_CHAN_INPUT_PWR, "ZString");
        attrTypeHash.put(MIN_CHAN_OUTPUT_PWR, "ZString");
        attrTypeHash.put(MAX_CHAN_OUTPUT_PWR, "ZString");
        attrTypeHash.put(TOLER_UPPER_BOUND, "ZString");
        attrTypeHash.put(TOLER_LOWER_BOUND, "ZString");
        attrTypeHash.put(TOTAL_INPUT_PWR, "ZString");
        attrTypeHash.put(TOTAL_OUTPUT_PWR, "ZString");
        attrTypeHash.put(TOTAL_PERF_CHAN_INPUT_PWR, "ZString");
        attrTypeHash.put(TOTAL_PERF_CHAN_OUTPUT_PWR, "ZString");
        attrTypeHash.put(ATTEN, "ZString");
        attrTypeHash.put(AVG_INSERT_LOSS, "ZString");
        attrTypeHash.put(AVG_EXPRESS_LOSS, "ZString");
    }

    public CSVoadmPortData() {
        super(new VoadmPortHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Uses the given handle instead of creating a VoadmPortHandle.
     */
    public CSVoadmPortData(VoadmPortHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    public CSVoadmPortData(CSVoadmPortData data) {
        super(data);
    }

    /**
     * Overrides clone through the copy constructor, so the copy is a CSVoadmPortData rather than
     * the parent type.
     */
    @Override
    public Object clone() {
        return new CSVoadmPortData(this);
    }

    @Override
    public void createAllAttributes() {
        if (attrTypeHash == null) init();
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) init();
        // The caller's clearAttrList applies to the parent call only; this class's table is
        // extracted with false.
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    /**
     * The cast fits the ZInteger type registered for connLocation.
     */
    public ZInteger getConnLocation() {
        return (ZInteger) attrList.get(CONN_LOCATION);
    }

    /**
     * Takes a plain int; the inherited updateIntegerAttr stores it under connLocation.
     */
    public void setConnLocation(int location) {
        updateIntegerAttr(CONN_LOCATION, location);
    }

    /**
     * The shelf and slot accessors mirror connLocation, each with its own ZInteger key.
     */
    public ZInteger getConnShelf() {
        return (ZInteger) attrList.get(CONN_SHELF);
    }

    public void setConnShelf(int shelf) {
        updateIntegerAttr(CONN_SHELF, shelf);
    }

    public ZInteger getConnSlot() {
        return (ZInteger) attrList.get(CONN_SLOT);
    }

    public void setConnSlot(int slot) {
        updateIntegerAttr(CONN_SLOT, slot);
    }

    /**
     * portMode is the one integer in the table besides the three conn values.
     */
    public ZInteger getPortMode() {
        return (ZInteger) attrList.get(PORT_MODE);
    }

    public void setPortMode(int mode) {
        updateIntegerAttr(PORT_MODE, mode);
    }

    /**
     * The set point comes back as ZString, matching its table entry, so it holds text rather than
     * a number.
     */
    public ZString getPortSetPoint() {
        return (ZString) attrList.get(PORT_SETPOINT);
    }

    /**
     * The set point is passed as a String and stored through updateStringAttr, with no numeric
     * check here.
     */
    public void setPortSetPoint(String point) {
        updateStringAttr(PORT_SETPOINT, point);
    }

    /**
     * The accessors from here down follow one pattern: the getter casts to ZString, and the setter
     * passes a String to updateStringAttr under the matching key.
     */
    public ZString getMinChanInputPwr() {
        return (ZString) attrList.get(MIN_CHAN_INPUT_PWR);
    }

    public void setMinChanInputPwr(String power) {
        updateStringAttr(MIN_CHAN_INPUT_PWR, power);
    }

    public ZString getMinChanOutputPwr() {
        return (ZString) attrList.get(MIN_CHAN_OUTPUT_PWR);
    }

    public void setMinChanOutputPwr(String power) {
        updateStringAttr(MIN_CHAN_OUTPUT_PWR, power);
    }

    public ZString getMaxChanOutputPwr() {
        return (ZString) attrList.get(MAX_CHAN_OUTPUT_PWR);
    }

    public void setMaxChanOutputPwr(String power) {
        updateStringAttr(MAX_CHAN_OUTPUT_PWR, power);
    }

    /**
     * Each bound is read and written under its own key, independently of the other.
     */
    public ZString getToleranceUpperBound() {
        return (ZString) attrList.get(TOLER_UPPER_BOUND);
    }

    public void setToleranceUpperBound(String limit) {
        updateStringAttr(TOLER_UPPER_BOUND, limit);
    }

    public ZString getToleranceLowerBound() {
        return (ZString) attrList.get(TOLER_LOWER_BOUND);
    }

    public void setToleranceLowerBound(String limit) {
        updateStringAttr(TOLER_LOWER_BOUND, limit);
    }

    public ZString getTotalInputPwr() {
        return (ZString) attrList.get(TOTAL_INPUT_PWR);
    }

    /**
     * The parameter is named limit, but it is stored as the value under totalInputPower.
     */
    public void setTotalInputPwr(String limit) {
        updateStringAttr(TOTAL_INPUT_PWR, limit);
    }

    public ZString getTotalOutputPwr() {
        return (ZString) attrList.get(TOTAL_OUTPUT_PWR);
    }

    public void setTotalOutputPwr(String limit) {
        updateStringAttr(TOTAL_OUTPUT_PWR, limit);
    }

    /**
     * The perf-channel totals are kept apart from the plain totals above, under their own keys.
     */
    public ZString getTotalPerfChanInputPwr() {
        return (ZString) attrList.get(TOTAL_PERF_CHAN_INPUT_PWR);
    }

    public void setTotalPerfChanInputPwr(String power) {
        updateStringAttr(TOTAL_PERF_CHAN_INPUT_PWR, power);
    }

    public ZString getTotalPerfChanOutputPwr() {
        return (ZString) attrList.get(TOTAL_PERF_CHAN_OUTPUT_PWR);
    }

    public void setTotalPerfChanOutputPwr(String power) {
        updateStringAttr(TOTAL_PERF_CHAN_OUTPUT_PWR, power);
    }

    /**
     * Lookups must use the ATTEN constant's exact string, attennuation.
     */
    public ZString getAtten() {
        return (ZString) attrList.get(ATTEN);
    }

    public void setAtten(String atten) {
        updateStringAttr(ATTEN, atten);
    }

    /**
     * Insert loss and express loss are separate averages, each a ZString under its own key.
     */
    public ZString getAvgInsertLoss() {
        return (ZString) attrList.get(AVG_INSERT_LOSS);
    }

    public void setAvgInsertLoss(String loss) {
        updateStringAttr(AVG_INSERT_LOSS, loss);
    }

    public ZString getAvgExpressLoss() {
        return (ZString) attrList.get(AVG_EXPRESS_LOSS);
    }

    /**
     * Like the other setters, this one changes only its own entry, avgExpressLoss.
     */
    public void setAvgExpressLoss(String loss) {
        updateStringAttr(AVG_EXPRESS_LOSS, loss);
    }

}
