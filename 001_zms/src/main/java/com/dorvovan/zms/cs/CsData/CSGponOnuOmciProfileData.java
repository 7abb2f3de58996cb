package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.GponOnuOmciProfileHandle;
import com.dorvovan.zms.common.types.ZClob;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

/**
 * Base profile data holding the profile text, a file name, two load server addresses and four path
 * attributes. Subclasses supply the business-logic object, the clone, the profile header and the
 * variable name/value lists.
 */
public abstract class CSGponOnuOmciProfileData extends CSEntityData {

    static final long serialVersionUID = 8759785572506505035L;

    /*
     * public types and constants
     */
    public static final transient int MAX_NAME_LENGTH = 32;

    /**
     * The file name is limited so that "/card1/" plus the name fits in MAX_NAME_LENGTH, 32 - 7 =
     * 25 characters.
     */
    public static final transient int MAX_FILENAME_LENGTH = MAX_NAME_LENGTH - "/card1/".length();

    /** Number of attributes in profile base */
    private static final transient int NUM_ATTRIBUTES = 8;

    /*
     * Public attribute names and type strings
     */
    public static final transient String TEXT = "text";

    public static final transient String FILE_NAME = "fileName";

    public static final transient String SYS_SW_PRI_LOAD_SERVER_ATTR = "sysSwPriLoadServer";

    public static final transient String SYS_SW_SEC_LOAD_SERVER_ATTR = "sysSwSecLoadServer";

    public static final transient String TFTP_REL_DIR_ATTR = "tftpRelevantDirectory";

    public static final transient String SYS_SW_REMOTE_FILE_PATH_ATTR = "sysSwRemoteFilePath";

    public static final transient String DEVICE_REL_DIR_ATTR = "deviceRelativeDirectory";

    public static final transient String SYS_SW_LOCAL_FILE_ATTR = "sysSwLocalFilePath";

    /** Attribute types */
    private static Hashtable attrTypeHash = null;

    /*
     * constructor methods
     */
    public CSGponOnuOmciProfileData(GponOnuOmciProfileHandle handle, int numAttributes) {
        // The base count of 8 must match the number of entries put into attrTypeHash in the static
        // block below.
        super(handle, NUM_ATTRIBUTES + numAttributes);
    }

    /**
     * copy constructor
     */
    public CSGponOnuOmciProfileData(CSGponOnuOmciProfileData data) {
        super(data);
    }

    /*
     * public methods
     */

    /**
     * Initialization method. Any one-time initialization should be done here.
     */
    protected void init() {
        // call init on super class
        super.init();

    }

    /**
     * Method to create and initialize all datum attributes.
     * 
     * @see com.dorvovan.zms.cs.CsData.CSEntityData#createAllAttributes()
     */
    public void createAllAttributes() {
        // The static block always fills attrTypeHash, so this branch does not run unless the table
        // has been cleared.
        if (attrTypeHash == null)
            init();

        // Superclass attributes are created first, then this class's attributes from the type
        // table.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * @see com.dorvovan.zms.cs.CsData.CSEntityData#extractFromAttrList(Hashtable,
     *      boolean)
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null)
            init();

        super.extractFromAttrList(valueHash, clearAttrList);
        // The subclass flag is passed to the superclass, but this class's own attributes are
        // always extracted with false.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    /*
     * public attribute accessor methods
     */
    public ZClob getText() {
        return (ZClob) attrList.get(TEXT);
    }

    public void setText(String text) {
        updateClobAttr(TEXT, text);
    }

    public ZString getFileName() {
        return (ZString) attrList.get(FILE_NAME);
    }

    public void setFileName(String fileName) {
        updateStringAttr(FILE_NAME, fileName);
    }

    public ZIPAddress getSwPriLoadServer() {
        return (ZIPAddress) attrList.get(SYS_SW_PRI_LOAD_SERVER_ATTR);
    }

    /**
     * Sets the ZMS AddrComponent address object of the specified ip.
     * 
     * @param priLoadServer
     *            Value to set the datum attribute to.
     */
    public void setSwPriLoadServer(String priLoadServer) {
        // The address object is reused when present, so holders of an earlier reference see the
        // new value. It is only created on the first set.
        ZIPAddress ref = (ZIPAddress) attrList.get(SYS_SW_PRI_LOAD_SERVER_ATTR);
        if (ref == null) {
            ref = new ZIPAddress(SYS_SW_PRI_LOAD_SERVER_ATTR);
            ref.setCurrentValue(priLoadServer);
            this.attrList.put(SYS_SW_PRI_LOAD_SERVER_ATTR, ref);

        } else {
            ref.setCurrentValue(priLoadServer);
        }

    }

    public ZIPAddress getSwSecLoadServer() {
        return (ZIPAddress) attrList.get(SYS_SW_SEC_LOAD_SERVER_ATTR);
    }

    /**
     * Sets the ZMS AddrComponent address object of the specified ip.
     * 
     * @param secLoadServer
     *            Value to set the datum attribute to.
     */
    public void setSwSecLoadServer(String secLoadServer) {
        // This follows the same reuse-or-create rule as the primary server setter.
        ZIPAddress ref = (ZIPAddress) attrList.get(SYS_SW_SEC_LOAD_SERVER_ATTR);
        if (ref == null) {
            ref = new ZIPAddress(SYS_SW_SEC_LOAD_SERVER_ATTR);
            ref.setCurrentValue(secLoadServer);
            this.attrList.put(SYS_SW_SEC_LOAD_SERVER_ATTR, ref);
        } else {
            ref.setCurrentValue(secLoadServer);
        }
    }

    public ZString getTftpDirectory() {
        return (ZString) attrList.get(TFTP_REL_DIR_ATTR);
    }

    public void setTftpDirectory(String tftpDirectory) {
        updateStringAttr(TFTP_REL_DIR_ATTR, tftpDirectory);
    }

    public ZString getSwRemoteFilePath() {
        return (ZString) attrList.get(SYS_SW_REMOTE_FILE_PATH_ATTR);
    }

    public void setSwRemoteFilePath(String remoteFilePath) {
        updateStringAttr(SYS_SW_REMOTE_FILE_PATH_ATTR, remoteFilePath);
    }

    public ZString getDeviceSubDirectory() {
        return (ZString) attrList.get(DEVICE_REL_DIR_ATTR);
    }

    public void setDeviceSubDirectory(String subDirectory) {
        updateStringAttr(DEVICE_REL_DIR_ATTR, subDirectory);
    }

    public ZString getSwLocalFilePath() {
        return (ZString) attrList.get(SYS_SW_LOCAL_FILE_ATTR);
    }

    public void setLocalFilePath(String localFilePath) {
        updateStringAttr(SYS_SW_LOCAL_FILE_ATTR, localFilePath);
    }

    /**
     * Returns a "should be" CSBLOper object for the profile
     */
    protected abstract CSBLOper createBL();

    /**
     * 
     * @see com.dorvovan.zms.cs.CsData.CSEntityData#clone()
     */
    public abstract Object clone();

    /**
     * Checks whether the variable has the old OMCI form vlanGp&lt;n&gt;Eth&lt;m&gt;
     * 
     * @param varName
     *            Variable Name to check
     * @return true, if the variable is one of the OMCI conversion variables
     */
    protected boolean isOmciConversionVariable(String varName) {
        // The shortest accepted form is "vlanGp" + 1 digit + "Eth" + 1 digit, which is 11
        // characters, for example "vlanGp5Eth1".
        if (varName == null || varName.length() < 11) {
            return false;
        }
        // An index above 6 requires at least one character between "vlanGp" and "Eth". indexOf
        // finds the first "Eth", so the group part is cut at that point.
        if (varName.startsWith("vlanGp") && varName.indexOf("Eth") > 6) {
            // Check to make sure the value between Gp and Eth is an int
            String afterVlanGpVarName = varName.substring("vlanGp".length());
            String vlanGp = afterVlanGpVarName.substring(0, afterVlanGpVarName.indexOf("Eth"));
            try {
                // parseInt accepts a leading sign, so "vlanGp-1Eth2" also passes this check.
                Integer.parseInt(vlanGp);
            } catch (NumberFormatException ex) {
                return false;
            }
            // The Eth number is everything after the first "Eth". For "vlanGp11Eth3" the offset is
            // 6 + 3 + 2 = 11, which gives "3".
            String eth = varName.substring("vlanGp".length() + "Eth".length() + vlanGp.length());
            try {
                Integer.parseInt(eth);
                return true;
            } catch (NumberFormatException ex) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Get the VlanGp value from variable name assumed to be an OMCI conversion
     * variable
     * 
     * @param varName
     *            variable name, e.g. vlanGp7Eth2
     * @return VlanGp value from variable name, e.g. 7
     */
    protected String getOmciConversionVarVlanGpValue(String varName) {
        // The caller must first check the name with isOmciConversionVariable. Without "Eth",
        // indexOf returns -1 and substring throws.
        String afterVlanGpVarName = varName.substring("vlanGp".length());
        return afterVlanGpVarName.substring(0, afterVlanGpVarName.indexOf("Eth"));
    }

    /**
     * Get the Eth value from variable name assumed to be an OMCI conversion
     * variable
     * 
     * @param varName
     *            variable name, e.g. vlanGp7Eth2
     * @return Eth value from variable name, e.g. 2
     */
    protected String getOmciConversionVarEthValue(String varName) {
        String afterVlanGpVarName = varName.substring("vlanGp".length());
        String vlanGp = afterVlanGpVarName.substring(0, afterVlanGpVarName.indexOf("Eth"));
        // For "vlanGp7Eth2" this returns "2". It has the same precondition as the VlanGp getter.
        return varName.substring("vlanGp".length() + "Eth".length() + vlanGp.length());
    }

    /**
     * Update the profile text for the provided list of variables. Name, value,
     * and description lists must be parallel.
     * 
     * @param nameList
     * @param descList
     * @param valueList
     */
    public void updateProfileText(List nameList, List descList, List valueList) {
        // Nothing changes when there is no text attribute or no current text. A header is only
        // built from existing text.
        ZClob zText = getText();
        if (zText == null) {
            return;
        }

        String oldText = zText.getCurrentValueAsString();
        if (oldText == null) {
            return;
        }

        // The text is rebuilt from scratch: the header derived from the old text, then the
        // variables. Old variable lines are kept only if createProfileHeader keeps them.
        StringBuffer newTextBuf = new StringBuffer(oldText.length());
        // Create profile header
        newTextBuf.append(createProfileHeader(oldText));

        // Add extended non-GUI variables beginning
        for (int i = 0; i < nameList.size(); i++) {
            // send only not null configuration to GPON
            String value = (String) valueList.get(i);
            // Empty or null values are left out of the text entirely. The three lists must be the
            // same length, or get(i) throws.
            if (value != null && value.length() > 0) {
                newTextBuf.append("\n# ")
                    .append(descList.get(i));
                newTextBuf.append("\n$").append(nameList.get(i));
                newTextBuf.append(" ").append(valueList.get(i));
                newTextBuf.append('\n');
            }
        }

        setText(newTextBuf.toString());

    }

    /**
     * Update the profile text with the variables and values in the provided
     * table
     * 
     * @param varValuesTable
     * @param varDescrTable
     */
    public void updateProfileText(Hashtable varValuesTable, Hashtable varDescrTable) {

        ZClob zText = getText();
        if (zText == null) {
            return;
        }

        String oldText = zText.getCurrentValueAsString();
        if (oldText == null) {
            return;
        }

        StringBuffer newTextBuf = new StringBuffer(oldText.length());
        // Create profile header
        newTextBuf.append(createProfileHeader(oldText));

        // Add extended non-GUI variables beginning
        Enumeration en = varValuesTable.keys();
        // Hashtable key order is not defined, so the variables may appear in the text in any
        // order.
        while (en.hasMoreElements()) {
            String varName = (String) en.nextElement();
            String varValue = (String) varValuesTable.get(varName);
            // send only not null configuration to GPON
            if (varValue != null && varValue.length() > 0) {
                // Check for variable formats that require conversion
                if (isOmciConversionVariable(varName)) {
                    // An old-form name such as "vlanGp7Eth2" with value V is written as two lines:
                    // "$gemConn2 7" and "$vlFConn2 V".
                    String vlanGpValue = getOmciConversionVarVlanGpValue(varName);
                    String ethValue = getOmciConversionVarEthValue(varName);
                    String gemVarName = "gemConn" + ethValue;
                    String gemVarValue = vlanGpValue;
                    String vlConnVarName = "vlFConn" + ethValue;
                    String vlConnVarValue = varValue;

                    String descriptionStart = "Conn" + ethValue;
                    if (ethValue.equals("1")) {
                        newTextBuf.append("\n# ").append("Conn1 GEM mapping (5, 7, 9, 11 or 13)");
                    } else {
                        newTextBuf.append("\n# ").append(descriptionStart + " GEM mapping");
                    }
                    newTextBuf.append("\n$").append(gemVarName);
                    newTextBuf.append(" ").append(gemVarValue);
                    newTextBuf.append('\n');

                    if (ethValue.equals("1")) {
                        newTextBuf.append("\n# ").append("Conn1 VLAN filters (COS1,VID1:COS2,VID2:VID3...)");
                    } else {
                        newTextBuf.append("\n# ").append(descriptionStart + " VLAN filters");
                    }
                    newTextBuf.append("\n$").append(vlConnVarName);
                    newTextBuf.append(" ").append(vlConnVarValue);
                    newTextBuf.append('\n');

                } else {
                    // Handle special cases at this point
                    if (varName.equals("vlanVideoEth1")) {
                        newTextBuf.append("\n# ").append("Video-Conn1 VLAN filter (VID or COS,VID)");
                        newTextBuf.append("\n$").append("vlanVideoConn1");
                        newTextBuf.append(" ").append(varValue);
                        newTextBuf.append('\n');
                    } else if (varName.equals("vlanVideoEth2")) {
                        newTextBuf.append("\n# ").append("Video-Conn2 VLAN filter");
                        newTextBuf.append("\n$").append("vlanVideoConn2");
                        newTextBuf.append(" ").append(varValue);
                        newTextBuf.append('\n');
                    } else if (varName.equals("vlanVideoEth3")) {
                        newTextBuf.append("\n# ").append("Video-Conn3 VLAN filter");
                        newTextBuf.append("\n$").append("vlanVideoConn3");
                        newTextBuf.append(" ").append(varValue);
                        newTextBuf.append('\n');
                    } else if (varName.equals("vlanVideoEth4")) {
                        newTextBuf.append("\n# ").append("Video-Conn4 VLAN filter");
                        newTextBuf.append("\n$").append("vlanVideoConn4");
                        newTextBuf.append(" ").append(varValue);
                        newTextBuf.append('\n');
                    } else if (varName.equals("tagModeEth1") || varName.equals("tagModeEth2")
                            || varName.equals("tagModeEth3") || varName.equals("tagModeEth4")
                            || varName.equals("conn1Uni") || varName.equals("conn2Uni")
                            || varName.equals("conn3Uni") || varName.equals("conn4Uni")) {
                        // These variables are not written to the text
                    } else {
                        // Put the variable name and descriptions in the text

                        String varDescr = (String) varDescrTable.get(varName);
                        // If the description is null then create a default
                        // description
                        if (varDescr == null) {
                            // Default descriptions are used only when varDescrTable has none for
                            // this name. For connections 2 to 4, substring(3) turns "gemConn2"
                            // into "CONN2", giving "CONN2 GEM mapping".
                            if (varName.equals("gemConn1") || varName.equals("gemConn2")
                                    || varName.equals("gemConn3") || varName.equals("gemConn4")) {
                                if (varName.equals("gemConn1")) {
                                    varDescr = "Conn1 GEM mapping (5, 7, 9, 11 or 13)";
                                } else {
                                    varDescr = varName.substring(3).toUpperCase() + " GEM mapping";
                                }
                            } else if (varName.equals("vlFConn1") || varName.equals("vlFConn2")
                                    || varName.equals("vlFConn3") || varName.equals("vlFConn4")) {
                                if (varName.equals("vlFConn1")) {
                                    varDescr = "Conn1 VLAN filters (COS1,VID1:COS2,VID2:VID3...)";
                                } else {
                                    // "vlFConn3" becomes "CONN3 VLAN filters".
                                    varDescr = varName.substring(3).toUpperCase() + " VLAN filters";
                                }
                            } else {
                                // Default to an empty description
                                varDescr = "";
                            }
                        }
                        newTextBuf.append("\n# ").append(varDescr);
                        newTextBuf.append("\n$").append(varName);
                        newTextBuf.append(" ").append(varValue);
                        newTextBuf.append('\n');
                    }

                }
            }
        }

        setText(newTextBuf.toString());
    }

    /**
     * Check for post-omci-conversion variables
     * 
     * @param varName
     * @return true, if the variable is one of gemConn1-4 or vlFConn1-4
     */
    protected boolean isPostOmciConversionVariable(String varName) {
        // This matches exactly the names that the old vlanGp/Eth form is converted into.
        if (varName.equals("gemConn1") || varName.equals("gemConn2") || varName.equals("gemConn3")
                || varName.equals("gemConn4") || varName.equals("vlFConn1") || varName.equals("vlFConn2")
                || varName.equals("vlFConn3") || varName.equals("vlFConn4")) {
            return true;
        }
        return false;
    }

    /**
     * Extract the parallel name/value lists from the attribute value
     */
    protected void extractVariableArrays() {
        // Do Nothing

    }

    public String getVarValue(String varName) {
        // The base class has no stored variables, so it always returns "". Subclasses are expected
        // to override this.
        return "";
    }

    /**
     * Get the variable value, properly mapped for the apparent software version
     * 
     * @param meData
     * @param varName
     * @return the variable value, or an empty string if none is found
     */
    public String getVarValue(CSGponOnuMeProfileData meData, String varName) {

        // The lists are filled lazily. An empty string is returned if the subclass still provides
        // no list.
        if (varNameList == null)
            extractVariableArrays();
        if (varNameList == null)
            return "";

        // Determine if the saved profile has OMCI specific variables
        String[] oldOmciVarNames = { "vlanGp5Eth1", "vlanGp7Eth1", "vlanGp9Eth1", "vlanGp11Eth1", "vlanGp5Eth2",
                "vlanGp7Eth2", "vlanGp9Eth2", "vlanGp11Eth2", "vlanGp5Eth3", "vlanGp7Eth3", "vlanGp9Eth3",
                "vlanGp11Eth3", "vlanGp5Eth4", "vlanGp7Eth4", "vlanGp9Eth4", "vlanGp11Eth4" };

        boolean isOmciConversionNeeded = false;
        for (int i = 0; i < oldOmciVarNames.length; i++) {
            if (varNameList.contains(oldOmciVarNames[i])) {
                isOmciConversionNeeded = true;
                break;
            }
        }

        // Map the old OMCI variables onto gemConnN / vlFConnN
        if (isOmciConversionNeeded && isPostOmciConversionVariable(varName)) {
            // The last character is the connection number. For "vlFConn3" the range 8 to 12 covers
            // vlanGp5Eth3 to vlanGp11Eth3.
            int gemOrVlConnIndex = Integer.parseInt(varName.substring(varName.length() - 1));
            int startIndex = 4 * (gemOrVlConnIndex - 1);
            int endIndex = 4 * gemOrVlConnIndex;

            // The first old variable with a non-empty value wins. gemConnN returns its group
            // number and vlFConnN returns its value.
            for (int i = startIndex; i < endIndex; i++) {
                String vlanGpValue = getOmciConversionVarVlanGpValue(oldOmciVarNames[i]);
                String gemVarName = "gemConn" + gemOrVlConnIndex;
                String gemVarValue = vlanGpValue;
                String vlConnVarName = "vlFConn" + gemOrVlConnIndex;

                if (varNameList.contains(oldOmciVarNames[i])) {
                    String varValue = (String) varValueList.get(varNameList.indexOf(oldOmciVarNames[i]));
                    if (varValue != null && varValue.length() > 0) {
                        if (gemVarName.equals(varName)) {
                            return gemVarValue;
                        } else if (vlConnVarName.equals(varName)) {
                            return varValue;
                        }
                    }
                }
            }
            return "";
        } else {
            // Handle smallish fix for video profiles
            String varValue = getVarValue(varName);
            int varValueLen = varValue.length();
            if (varValueLen == 0
                    && (varName.equals("vlanVideoConn1") || varName.equals("vlanVideoConn2")
                            || varName.equals("vlanVideoConn3") || varName.equals("vlanVideoConn4"))) {
                // An empty vlanVideoConnN falls back to vlanVideoEthN. substring(13) takes the
                // trailing digit of "vlanVideoConnN".
                varValue = getVarValue("vlanVideoEth" + varName.substring(13));
            }
            return varValue;
        }
    }

    public abstract CSGponOnuOmciProfileData getProfileData();

    public abstract GponOnuOmciProfileHandle getProfileHandle();

    /**
     * Generates the profile header that shall be added to the profile field of
     * the profile object.
     * 
     * @param oldText
     *            Old profile string
     * @return Header string.
     */
    protected abstract String createProfileHeader(String oldText);

    /**
     * The name list of profile variables. Null if not provided.
     */
    protected LinkedList varNameList = null;

    /**
     * The value list of profile variables. Null if not provided.
     */
    protected LinkedList varValueList = null;

    /**
     * static initialization block.
     */
    static {
        if (attrTypeHash == null) {
            attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
            attrTypeHash.put(TEXT, "ZClob");
            attrTypeHash.put(FILE_NAME, "ZString");
            attrTypeHash.put(SYS_SW_PRI_LOAD_SERVER_ATTR, "ZIPAddress");
            attrTypeHash.put(SYS_SW_SEC_LOAD_SERVER_ATTR, "ZIPAddress");
            attrTypeHash.put(TFTP_REL_DIR_ATTR, "ZString");
            attrTypeHash.put(SYS_SW_REMOTE_FILE_PATH_ATTR, "ZString");
            attrTypeHash.put(DEVICE_REL_DIR_ATTR, "ZString");
            attrTypeHash.put(SYS_SW_LOCAL_FILE_ATTR, "ZString");
        }
    }
}
