package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;

/**
 * Defines all attributes for a Bonded Physical Interface.
 */
public interface BondedPhysicalData
{
	/**
	 * An ifIndex of 0 is reserved to mean no valid interface.
	 */
	public static final int INVALID_IF_INDEX = 0;
	
	/**
	 * Set the logical reference to the Bond Group.
	 * 
	 * @param bondGroupLgIdx
	 */
	public void setBondGroupLgIdx (int bondGroupLgIdx);
	
	/**
	 * Gets the logical reference to the Bond Group.
	 */
	public int getBondGroupLgIdx ();

	/**
	 * Set the lineGroupIndex of the bond group.
	 */
	public void setBondGroupIdx (int bondGroup);
	
	/**
	 * Gets the lineGroupIndex of the bond group.
	 * @return the bond group's lineGroupIndex
	 */
	public int getBondGroupIdx ();
	
	/*****
	 * Following methods follow the get/set naming convention and are used to
	 * retrieve certain public attributes.
     *****/
	
    public String getAttrValue(String attrName);
    
    /**
     * The getters return wrapper attribute objects and the setters take primitive values, so a
     * caller reads through getCurrentValue or a similar call.
     */
    public ZInteger getIfType();
    public void setIfType(int ifType);

    public ZInteger getIfAdminStatus();
    public void setIfAdminStatus(int ifAdminStatus);

    public ZString getName();
    public void setName(String iName);

    public ZLong getLineGroupKey();
    public void setLineGroupKey(long groupKey);
    
    public ZInteger getLineGroupId();
    public void setLineGroupId(int groupId);
    
    public ZInteger getIfTypePortId();
    public void setIfTypePortId(int ifTypePortId);

    public ZInteger getIfIndex();
    public void setIfIndex(int ifIndex);

    public ZInteger getIfTypeExtension();
    public void setIfTypeExtension(int ifTypeExtension);
    
    public void setIfXRowStatus (int ifXRowStatus);
    /**
     * These two have setters only; no matching getters are declared here.
     */
    public void setIfXTypeAlias (int ifXTypeAlias);
    
    /**
     * Attribute forms of the bond group indexes, beside the plain int accessors declared above.
     */
    public ZInteger getBondGroupLgIdxAttr ();
   
    public ZInteger getBondGroupIdxAttr ();
    
    /**
     * The getter and setter names differ in form (isActionAssignLinks and setActionIsAssignLinks);
     * implementers must provide both as named.
     */
    public boolean isActionAssignLinks();
    public void setActionIsAssignLinks (boolean flag);
    
    public ZInteger getIsActive();
    public void setIsActive(int isActiveFlag);
    
    public ZBoolean getUpdateLogicalNames();
    public void setUpdateLogicalNames (boolean updateNames );
     
    public ZBoolean getAppendDefaultName ();
    public void setAppendDefaultName (boolean append);
    
    public BaseHandle getHandle ();
}
