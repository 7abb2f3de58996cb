/*
 * Abstract base for xDSL physical port data, adding six attributes held in the inherited attrList
 * under the name constants. Getters read from attrList, and setters go through the inherited
 * update helpers. The two profile name getters fall back to a name built from the ifIndex when
 * their attribute is absent. Subclasses pass their own attribute counts, and attribute creation
 * and extraction chain to the parent before applying this class's name-to-type table.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.XdslPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSXdslPhysicalBL;

import java.util.Hashtable;

public abstract class CSXdslPhysicalData extends CSPhysicalData {

    static final long serialVersionUID            = 4207236666198385669L;

    // used to indicate number of attrbutes directly defined by this class
    public static final transient int NUM_ATTRIBUTES          = 6;

    public static final transient String ALARM_PROF_NAME_ATTR = "alarmProfName";

    public static final transient String CONFIG_PROF_NAME_ATTR = "configProfName";

    public static final transient String IS_ASSIGNED_ATTR = "isAssigned";

    public static final transient String RESERVE_STATE_ATTR = "reserveState";
    
    public static final transient String LINE_STATUS_CHANGE_TRAP_ENABLE_ATTR = "lineStatusChangeTrapEnable";
    
    public static final transient String ADMIN_UP_ALARM_ENABLE_ATTR = "adminUpAlarmEnable";

    // static type hash -- should be subclass specific
    private static Hashtable             attrTypeHash             = null;

    static {
        // There is one entry per name constant, six in all, matching NUM_ATTRIBUTES. Each entry
        // maps an attribute name to the name of its value type.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        attrTypeHash.put(ALARM_PROF_NAME_ATTR, "ZString");
        attrTypeHash.put(CONFIG_PROF_NAME_ATTR, "ZString");
        attrTypeHash.put(IS_ASSIGNED_ATTR, "ZInteger");
        attrTypeHash.put(RESERVE_STATE_ATTR, "ZInteger");
        attrTypeHash.put(LINE_STATUS_CHANGE_TRAP_ENABLE_ATTR,"ZInteger");
        attrTypeHash.put(ADMIN_UP_ALARM_ENABLE_ATTR,"ZInteger");
    }

    public CSXdslPhysicalData(XdslPhysicalHandle h, int num) {
        // For example, a subclass passing 2 gives the parent a total of 8.
        super(h, NUM_ATTRIBUTES + num);
    }

    public CSXdslPhysicalData(CSXdslPhysicalData copyMe) {
        super(copyMe);
    }

    protected void init() {
        super.init();
    }

    public ZString getAlarmProfName() {
        ZString alarmName = (ZString) attrList.get(ALARM_PROF_NAME_ATTR);

        // A stored attribute is returned as is.
        if (alarmName != null) {
            return alarmName;
        }
        // Without a stored attribute, a new ZString is built whose current, default and old values
        // all equal the padded ifIndex. It is not put into attrList, so each call builds a new
        // one.
        String adslProfileName = getAdslProfileName();
 
        alarmName = new ZString(ALARM_PROF_NAME_ATTR);
        alarmName.setCurrentValue(adslProfileName);
        alarmName.setDefaultValue(adslProfileName);
        alarmName.setOldValue(adslProfileName);
	return alarmName;
    }

    public ZString getConfigProfName() {
        ZString configName = (ZString) attrList.get(CONFIG_PROF_NAME_ATTR);

        if (configName != null) {
            return configName;
        }
        // The fallback mirrors getAlarmProfName. The same padded ifIndex becomes current, default
        // and old value, and the result is not stored.
        String adslProfileName = getAdslProfileName();
 
        configName = new ZString(CONFIG_PROF_NAME_ATTR);
        configName.setCurrentValue(adslProfileName);
        configName.setDefaultValue(adslProfileName);
        configName.setOldValue(adslProfileName);
	return configName;
    }

    public ZInteger getIsAssigned() {
        // This getter and the integer ones below return null when the attribute is not in
        // attrList.
        return (ZInteger) attrList.get(IS_ASSIGNED_ATTR);
    }

    public ZInteger getReserveState() {
        return (ZInteger) attrList.get(RESERVE_STATE_ATTR);
    }
    
    public ZInteger getLineStatusChangeTrapEnable() {
        return (ZInteger) attrList.get(LINE_STATUS_CHANGE_TRAP_ENABLE_ATTR);
    }
    
    public ZInteger getadminUpAlarmEnable() {
        return (ZInteger) attrList.get(ADMIN_UP_ALARM_ENABLE_ATTR);
    }
    
    public void setAlarmProfName(String arg) {
        updateStringAttr(ALARM_PROF_NAME_ATTR, arg);
    }

    public void setConfigProfName(String arg) {
        updateStringAttr(CONFIG_PROF_NAME_ATTR, arg);
    }

    public void setIsAssigned(int arg) {
        updateIntegerAttr(IS_ASSIGNED_ATTR, arg);
    }

    public void setReserveState(int arg) {
        updateIntegerAttr(RESERVE_STATE_ATTR, arg);
    }

    public void setLineStatusChangeTrapEnable(int arg) {
        updateIntegerAttr(LINE_STATUS_CHANGE_TRAP_ENABLE_ATTR, arg);
    }
    
    public void setadminUpAlarmEnable(int arg) {
        updateIntegerAttr(ADMIN_UP_ALARM_ENABLE_ATTR, arg);
    }
    
    public void createAllAttributes() {
        if (attrTypeHash == null) {
            init();
        }

        // The parent's attributes are created before this class's six, from the type table.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
    	
        if (attrTypeHash == null) {
            init();
        }
        
        // The parent extracts its values first, then this class's six names are read from
        // valueHash using the type table.
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

	public String getAdslProfileName() {
		String ifIndex = getIfIndex().getCurrentValueAsString();
    	// The ifIndex is left-padded with zeros and the last ten characters are kept. For example,
    	// "1234" becomes "00000000001234" and then "0000001234", while a twelve-character
    	// "123456789012" is cut to "3456789012".
    	String name = ("0000000000" + ifIndex);
    	name = name.substring(name.length() - 10);
		
		return name;
	}


    protected CSBLOper createBL() {
        return new CSXdslPhysicalBL();
    }

}
