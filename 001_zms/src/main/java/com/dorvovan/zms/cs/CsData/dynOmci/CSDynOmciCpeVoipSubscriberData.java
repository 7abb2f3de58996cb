/*
 * Keeps a VoIP subscriber line's settings as typed attribute objects in the inherited attrList:
 * admin state, dial and login strings, gains, profile indexes, template names and the ONU
 * interface name. A static key-to-type table drives createAllAttributes and extractFromAttrList
 * through the inherited std helpers, after the superclass step has run. Getters cast the stored
 * object and setters go through the typed update helpers. A CSPhysicalData port reference is held
 * in a plain field outside attrList. getCliName builds a command-line name from two of the
 * attributes.
 */
package com.dorvovan.zms.cs.CsData.dynOmci;

import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeVoipSubscriberHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.dynOmci.CSDynOmciCpeVoipSubscriberBL;

import java.util.Hashtable;

public class CSDynOmciCpeVoipSubscriberData extends CSEntityData {
	  /**
	   * Passed to the superclass constructor and used as the initial capacity of attrTypeHash.
	   */
	  public final static transient int NUM_ATTRIBUTES = 15;

	    public static final transient String ADMIN_STATE = "adminState";
	    public static final transient String DIAL_NUMBER = "dialNumber";
	    public static final transient String DISPLAY_NAME = "displayName";
	    public static final transient String USER_NAME = "userName";
	    public static final transient String PASSWORD = "password";
	    public static final transient String IMPEDANCE = "impedance";
	    public static final transient String RX_GAIN = "rxGain";
	    public static final transient String TX_GAIN = "txGain";
	    public static final transient String TX_PATH = "txPath";
	    public static final transient String SIG_CODE = "sigCode";
	    /**
	     * The three profile indexes are integers, while the three template keys below hold names
	     * as strings; both kinds are declared in attrTypeHash.
	     */
	    public static final transient String SERVER_PROFILE_INDEX = "serverProfileIndex";
	    public static final transient String FEATURES_PROFILE_INDEX = "featuresProfileIndex";
	    public static final transient String MEDIA_PROFILE_INDEX = "mediaProfileIndex";
	    public static final transient String IF_INDEX = "ifIndex";
        public static final transient String PORT_NUMBER = "portNumber";
	    public static final transient String VOIP_SERVER_TEMPLATE = "voipServerTemplate";
	    public static final transient String VOIP_FEATURES_TEMPLATE = "voipFeaturesTemplate";
	    public static final transient String VOIP_MEDIA_TEMPLATE = "voipMediaTemplate";
	    public static final transient String ONU_IF_NAME = "onuIfName";

	    /**
	     * Shared by all instances; maps each key to the simple name of its value class for the std
	     * create and extract helpers.
	     */
	    private static Hashtable attrTypeHash = null;

	    static {
	        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
	        attrTypeHash.put(ADMIN_STATE, "ZInteger");
	        attrTypeHash.put(DIAL_NUMBER, "ZString");
	        attrTypeHash.put(DISPLAY_NAME, "ZString");
	        attrTypeHash.put(USER_NAME, "ZString");
	        attrTypeHash.put(PASSWORD, "ZString");
	        attrTypeHash.put(IMPEDANCE, "ZInteger");
	        attrTypeHash.put(RX_GAIN, "ZInteger");
	        attrTypeHash.put(TX_GAIN, "ZInteger");
	        attrTypeHash.put(TX_PATH, "ZInteger");
	        attrTypeHash.put(SIG_CODE, "ZInteger");
	        attrTypeHash.put(SERVER_PROFILE_INDEX, "ZInteger");
	        attrTypeHash.put(FEATURES_PROFILE_INDEX, "ZInteger");
	        attrTypeHash.put(MEDIA_PROFILE_INDEX, "ZInteger");
	        attrTypeHash.put(IF_INDEX, "ZInteger");
            attrTypeHash.put(PORT_NUMBER, "ZInteger");
	        attrTypeHash.put(VOIP_SERVER_TEMPLATE, "ZString");
	        attrTypeHash.put(VOIP_FEATURES_TEMPLATE, "ZString");
	        attrTypeHash.put(VOIP_MEDIA_TEMPLATE, "ZString");
	        attrTypeHash.put(ONU_IF_NAME, "ZString");		
	    } 
	    
	    public CSDynOmciCpeVoipSubscriberData() {
	        super(new DynOmciCpeVoipSubscriberHandle(), NUM_ATTRIBUTES);
	    }

	    public CSDynOmciCpeVoipSubscriberData(DynOmciCpeVoipSubscriberHandle handle) {
	        super(handle, NUM_ATTRIBUTES);
	    }

	    /**
	     * Used by clone; this constructor only calls super(data) and does not set phyPort itself.
	     */
	    public CSDynOmciCpeVoipSubscriberData(CSDynOmciCpeVoipSubscriberData data) {
	        super(data);
	    }

	    protected void init() {
	        super.init();
	    }

	    public ZInteger getAdminState() {
	        return (ZInteger) (attrList.get(ADMIN_STATE));
	    }

	    /**
	     * Setters pass the raw int or String to the inherited update helper, which stores it under
	     * the key named in the call.
	     */
	    public void setAdminState(int adminState) {
	        updateIntegerAttr(ADMIN_STATE, adminState);
	    }

	    public ZString getDialNumber() {
	        return (ZString) (attrList.get(DIAL_NUMBER));
	    }

	    public void setDialNumber(String dialNumber) {
	        updateStringAttr(DIAL_NUMBER, dialNumber);
	    }

	    public ZString getDisplayName() {
	        return (ZString) (attrList.get(DISPLAY_NAME));
	    }

	    public void setDisplayName(String displayName) {
	        updateStringAttr(DISPLAY_NAME, displayName);
	    }

	    public ZString getUserName() {
	        return (ZString) (attrList.get(USER_NAME));
	    }

	    public void setUserName(String userName) {
	        updateStringAttr(USER_NAME, userName);
	    }

	    public ZString getPassword() {
	        return (ZString) (attrList.get(PASSWORD));
	    }

	    public void setPassword(String password) {
	        updateStringAttr(PASSWORD, password);
	    }

	    public ZInteger getImpedance() {
	        return (ZInteger) (attrList.get(IMPEDANCE));
	    }

	    public void setImpedance(int impedance) {
	        updateIntegerAttr(IMPEDANCE, impedance);
	    }

	    public ZInteger getRxGain() {
	        return (ZInteger) (attrList.get(RX_GAIN));
	    }

	    public void setRxGain(int rxGain) {
	        updateIntegerAttr(RX_GAIN, rxGain);
	    }

	    public ZInteger getTxGain() {
	        return (ZInteger) (attrList.get(TX_GAIN));
	    }

	    public void setTxGain(int txGain) {
	        updateIntegerAttr(TX_GAIN, txGain);
	    }

	    public ZInteger getTxPath() {
	        return (ZInteger) (attrList.get(TX_PATH));
	    }

	    public void setTxPath(int txPath) {
	        updateIntegerAttr(TX_PATH, txPath);
	    }

	    public ZInteger getSigCode() {
	        return (ZInteger) (attrList.get(SIG_CODE));
	    }

	    public void setSigCode(int sigCode) {
	        updateIntegerAttr(SIG_CODE, sigCode);
	    }

	    public ZInteger getServerProfileIndex() {
	        return (ZInteger) (attrList.get(SERVER_PROFILE_INDEX));
	    }

	    public void setServerProfileIndex(int servProfIndex) {
	        updateIntegerAttr(SERVER_PROFILE_INDEX, servProfIndex);
	    }
	    
	    public ZInteger getFeaturesProfileIndex() {
		    return (ZInteger) (attrList.get(FEATURES_PROFILE_INDEX));
		}

	    public void setFeaturesProfileIndex(int featuresProfIndex) {
	        updateIntegerAttr(FEATURES_PROFILE_INDEX, featuresProfIndex);
	    }
	    
	    public ZInteger getMediaProfileIndex() {
		    return (ZInteger) (attrList.get(MEDIA_PROFILE_INDEX));
		}

	    public void setMediaProfileIndex(int mediaProfIndex) {
	        updateIntegerAttr(MEDIA_PROFILE_INDEX, mediaProfIndex);
	    }

	    public ZInteger getIfIndex() {
		    return (ZInteger) (attrList.get(IF_INDEX));
		}

	    public void setIfIndex(int value) {
	        updateIntegerAttr(IF_INDEX, value);
	    }
        
        /**
         * Together with getOnuIfName, this value is one of the two parts getCliName needs.
         */
        public ZInteger getPortNumber() {
            return (ZInteger) (attrList.get(PORT_NUMBER));
        }
    
        public void setPortNumber(int value) {
            updateIntegerAttr(PORT_NUMBER, value);
        }
	    
	    public ZString getVoipServerTemplate() {
	        return (ZString) (attrList.get(VOIP_SERVER_TEMPLATE));
	    }

	    public void setVoipServerTemplate(String templateName) {
	        updateStringAttr(VOIP_SERVER_TEMPLATE, templateName);
	    }
	    
	    public ZString getVoipFeaturesTemplate() {
	        return (ZString) (attrList.get(VOIP_FEATURES_TEMPLATE));
	    }

	    public void setVoipFeaturesTemplate(String templateName) {
	        updateStringAttr(VOIP_FEATURES_TEMPLATE, templateName);
	    }
	    
	    public ZString getVoipMediaTemplate() {
	        return (ZString) (attrList.get(VOIP_MEDIA_TEMPLATE));
	    }

	    public void setVoipMediaTemplate(String templateName) {
	        updateStringAttr(VOIP_MEDIA_TEMPLATE, templateName);
	    }

	    public ZString getOnuIfName() {
	        return (ZString) (attrList.get(ONU_IF_NAME));
	    }

	    public void setOnuIfName(String ifName) {
	        updateStringAttr(ONU_IF_NAME, ifName);
	    }
	    
	    /**
	     * Superclass attributes are created first, then one for each entry in attrTypeHash.
	     */
	    public void createAllAttributes() {
	        if (attrTypeHash == null) init();

	        super.createAllAttributes();
	        stdCreateAllAttributes(attrTypeHash);
	    }

	    /**
	     * clearAttrList reaches only the superclass call; this class's keys are extracted with a
	     * fixed false.
	     */
	    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
	        if (attrTypeHash == null) init();

	        super.extractFromAttrList(valueHash, clearAttrList);
	        stdExtractFromAttrList(valueHash, attrTypeHash, false);
	    }

	    /**
	     * Returns an object built by the copy constructor, so phyPort is not assigned by the
	     * constructor shown here.
	     */
	    public Object clone() {
	        return new CSDynOmciCpeVoipSubscriberData(this);
	    }

	    /**
	     * Returns a new operator object on every call.
	     */
	    protected CSBLOper createBL() {
	        return new CSDynOmciCpeVoipSubscriberBL();
	    }
	    
	    /**
	     * Held outside attrList, so the attribute create and extract methods do not touch it; it
	     * is set only through setPhyPort.
	     */
	    private CSPhysicalData phyPort;

	    /**
	     * Returns whatever setPhyPort last stored, or null if it was never called on this
	     * instance.
	     */
	    public CSPhysicalData getPhysical() {
	        return phyPort;
	    }

	    public void setPhyPort(CSPhysicalData port) {
	        phyPort = port;
	    }
	    
	    /**
	     * Returns an empty string when either part is missing; otherwise the two current values
	     * joined by "/gpononu/", e.g. an interface name X with port 3 gives "X/gpononu/3".
	     */
	    public String getCliName() {
	        // The null check covers both getters, so neither current value is read unless both
	        // attributes exist.
	        if (getOnuIfName() == null || getPortNumber() == null) return "";
	        return (getOnuIfName().getCurrentValue() + "/gpononu/"
	                    + getPortNumber().getCurrentValue());
	    }
}
