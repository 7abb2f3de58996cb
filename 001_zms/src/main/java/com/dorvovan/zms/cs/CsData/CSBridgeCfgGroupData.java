package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BridgeCfgGroupHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBridgeCfgGroupBL;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 *
 * <p>Title: </p>
 * <p>Description: Deals with attributes of a particular Brdige Configuration Group and also contains
 * details of members of this group.
 * </p>
 */
public class CSBridgeCfgGroupData extends CSEntityData {
    public static final transient int NUM_ATTRIBUTES = 3;
    public static final transient String GROUPINDEX_ATTR = "groupIndex";
    public static final transient String MEMBERNEXTINDEX_ATTR = "memberNextIndex";

    public static final transient String MEMBER_TEMPLATES = "memberTemplates";

    private static Hashtable attrTypeHash = null;
    // List of all the member configuration data
    private CSBridgeCfgData[] membersDataList;

    static {
        // The capacity is 3 with load factor 1 for exactly three entries.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1f);
        attrTypeHash.put(GROUPINDEX_ATTR, "ZInteger");
        attrTypeHash.put(MEMBERNEXTINDEX_ATTR, "ZInteger");

        attrTypeHash.put(MEMBER_TEMPLATES, "ZString");
    }

    /**
     * default constructor
     */
    public CSBridgeCfgGroupData() {
        super(new BridgeCfgGroupHandle(), NUM_ATTRIBUTES);
    }

    /**
     * constructor from the gui/web
     * @param handle BridgeCfgGroupHandle
     */
    public CSBridgeCfgGroupData(BridgeCfgGroupHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * copy constructor
     * @param data CSBridgeCfgGroupData
     */
    public CSBridgeCfgGroupData(CSBridgeCfgGroupData data) {
        super(data);
    }

    protected void init() {
        super.init();
    }

    /**
    * Create all attributes for this data object
    */
    public void createAllAttributes() {
        if (attrTypeHash == null)
            init();

        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * Extract the attibutes from the attribute hashtable
     * @param valueHash value hashtable
     * @param clearAttrList clear attributes list or not
     */
    public void extractFromAttrList(
        Hashtable valueHash,
        boolean clearAttrList) {
        if (attrTypeHash == null)
            init();

        super.extractFromAttrList(valueHash, clearAttrList);

        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    /**
     * Get the groupIndex attribute object
     * @return ZInteger
     */
    public ZInteger getGroupIndex() {
        return (ZInteger) attrList.get(GROUPINDEX_ATTR);
    }

    /***
      * Set the group index value.
      * @param grpIndex int
      */
    public void setGroupIndex(int grpIndex) {
        updateIntegerAttr(GROUPINDEX_ATTR, grpIndex);
    }

    /***
     * Get the next member index value for this group.
     * @return ZInteger
     */
    public ZInteger getMemberNextIndex() {
        return (ZInteger) attrList.get(MEMBERNEXTINDEX_ATTR);
    }

    public void setMemberNextIndex(int nextIndex) {
        updateIntegerAttr(MEMBERNEXTINDEX_ATTR, nextIndex);
    }

    public ZString getMemberTemplateAttr() {
        return (ZString) attrList.get(MEMBER_TEMPLATES);
    }

    public void setMemberTemplates(String templateNames) {
        updateStringAttr(MEMBER_TEMPLATES, templateNames);
    }

    public void setMemberTemplates(String[] templateNames) {
        StringBuffer buff = new StringBuffer(100);
        // Each name is followed by a comma and the last comma is then cut off, so {"a","b"}
        // becomes "a,b" and an empty array becomes "". A null array throws.
        for (int i = 0; i < templateNames.length; i++)
            buff.append(templateNames[i]).append(',');
        // drop the trailing separator
        if (buff.length() > 0)
            buff.setLength(buff.length() - 1);

        updateStringAttr(MEMBER_TEMPLATES, buff.toString());
    }

    public String[] getMemberTemplates() {
        ZString zMemberTemplates = getMemberTemplateAttr();
        // An absent attribute or an empty string gives an empty array; a null current value would
        // throw here.
        if ((zMemberTemplates == null)
            || (zMemberTemplates.getCurrentValue().length() == 0))
            return new String[0];

        // StringTokenizer skips empty tokens, so ",a,,b" yields two names and the array length
        // matches countTokens.
        StringTokenizer strTok =
            new StringTokenizer(zMemberTemplates.getCurrentValue(), ",");
        String[] templates = new String[strTok.countTokens()];
        int i = 0;
        while (strTok.hasMoreTokens()) {
            templates[i] = strTok.nextToken().trim();
            i++;
        }
        // The result is sorted, so names do not come back in the order they were stored.
        Arrays.sort(templates);
        return templates;
    }


    /**
     * get the business logic operator
     * @return CSBLOper
     */
    protected CSBLOper createBL() {
        return new CSBridgeCfgGroupBL();
    }

    /**
     * clone
     * @return Object
     */

    public Object clone() {
        return new CSBridgeCfgGroupData(this);
    }
    /**
         * @return the configuration data of the members of this group.
         */
    public CSBridgeCfgData[] getMembersDataList() {
        return this.membersDataList;
    }
    /***
     * Set the list of the members data in the group
     * @param newMembersDataList CSBridgeCfgData[]
     */
    public void setMembersDataList(CSBridgeCfgData[] newMembersDataList) {
        // The array is kept by reference, not copied.
        this.membersDataList = newMembersDataList;
    }

}
