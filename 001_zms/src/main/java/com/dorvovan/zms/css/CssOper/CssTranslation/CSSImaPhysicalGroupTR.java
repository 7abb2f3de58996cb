package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ImaGroupHandle;
import com.dorvovan.zms.common.handles.ImaLinkHandle;
import com.dorvovan.zms.cs.CsData.CSImaLinkData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdatedAttributeData;
import com.dorvovan.zms.css.CssData.CSSUpdatedRecordData;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Vector;

/**
 * The Container to create ImaPhysicalGroupHandle operation - add,modify,delete.
 */
public class CSSImaPhysicalGroupTR extends CSSPhysicalTR
{   
    /**
     * Construct the item and initialize all attiributes.
     * 
     * @param updateData CSSActiveUpdateData
     * @throws CSSException - indicates an abnormal condition
     */ 
    protected CSSImaPhysicalGroupTR(CSSActiveUpdateData updateData)
            throws CSSException
    {
        // This passes 107 and 0 to CSSPhysicalTR, which takes them as given.
        super(updateData, 107, 0);
    }
    
       
	
	/**
	 * Translates the records as an ImaPhysicalGroup.
	 * Updates the ImaGroup and its ImaLinks as well.
	 * 
	 * @param records Vector - contains recordData object.
	 * 
	 * @throws CSSException -
	 */
	public void translate(Vector records)
            throws CSSException
    {
		// The base translation runs first because it sets ifIndex and recordData, which the
		// ImaGroup and ImaLink steps below read.
		super.translate(records);

		if(recordData.getZMSApplicable())
		{
            // updateImaGroup has to run before setImaLinkInfo, since it sets imaGroup and
            // groupIndex. If no ImaGroup is found, imaGroup stays null and addImaLink does
            // nothing.
            updateImaGroup();
            setImaLinkInfo();
		}
    }
	
	
	/**
	 * Add all the query elements for the filter to find parent handle.
	 * 
     * @param filter BaseFilter - Search filter object.
     * 
	 * @throws CSSException -
	 */
	protected void addQueryElements(BaseFilter filter)
            throws CSSException
    {
	    addDeviceQueryElements(filter);
	    filter.setQueryElement("Shelf_Id", recordData.getShelf());
	    filter.setQueryElement("Card_Id_1", recordData.getSlot());
	}
	/**
	 * Scans through an IfTranslate entry to determine if the match is correct.
	 * The default is to check shelf/slot/ifType/ifTypeExtension --> all 
	 * Derived classes should override if different logic is required.
	 * 
	 * @param ifTransRecord CSSUpdatedRecordData - Record of ifTransTable.
	 * @param aRecordData CSSUpdatedRecordData - Physical object record data.
	 * @param ifType String - defines the physical interface type.
	 * @param ifTypeExt String - defines the physical interface type extension.
	 * 
	 * @return boolean - 
	 * @throws CSSException
	 */
	protected boolean ifTransRecordMatch(
	                  CSSUpdatedRecordData ifTransRecord, CSSUpdatedRecordData aRecordData, 
	                  String ifType, String ifTypeExt)
            throws CSSException
    {
		boolean retValue = false;
		String shelf = aRecordData.getShelf();
		String slot = aRecordData.getSlot();
		String port = aRecordData.getPort();
		// The ifType and ifTypeExt arguments are overwritten with the values from aRecordData, so
		// whatever the caller passed in is ignored.
		ifType = aRecordData.getIfType();
		ifTypeExt = aRecordData.getIfTypeExt();
		
		String ifTransIfType = ifTransRecord.getAttributeValue("ifType");
		// A missing ifType on either side is an error rather than a non-match, and the same rule
		// applies to the extension below.
		if(ifTransIfType == null || ifType == null )
		{
		    throw new CSSException ("CSS_IF_TYPE_ATTR_NOT_FOUND");
		}

		String ifTransIfTypeExt = ifTransRecord.getAttributeValue("ifTypeExtension");
		if(ifTransIfTypeExt == null || ifTypeExt == null )
		{
			throw new CSSException("CSS_IF_TYPE_EXT_ATTR_NOT_FOUND");
		}
		
		// The port is not part of the match, only shelf, slot, ifType and ifTypeExtension, so any
		// port on the same card with the same types will match.
		if (ifTransRecord.getShelf().equals(shelf) 
				&& ifTransRecord.getSlot().equals(slot)
				&& ifTransIfType.equals(ifType) 
				&& ifTransIfTypeExt.equals(ifTypeExt))
		{
		    Debug.trace("ConfigSyncService", 3,
		        "CSS---Located ifTranslateRecord " + "at shelf " + shelf + " slot " + slot + " port " + port + 
		        " ifType " + ifType + " ifTypeExt " + ifTypeExt);
		    retValue = true;
	    }
		return retValue;
    }
	
    
    /**
     * Get the Link's IfIndex from ifStackRecord.
     * Get the Ds1Physical IfIndex of ifTranslateRecord.
     * Add/Modify the ImaLink Object.
     * 
     * @throws CSSException -
     */
    private void setImaLinkInfo()
            throws CSSException
    {
        // These are the ifStack entries for the group's ifIndex. Each entry's lower layer is a
        // candidate link, and a null result aborts the whole translation.
        Vector imaLinkIfStackEntries = getIfStackRecords(ifIndex, true); 

        if(imaLinkIfStackEntries == null)
            throw new CSSException("CSS_DATA_NOT_FOUND");

		
		for (int i = 0; i < imaLinkIfStackEntries.size(); ++i)
		{
			CSSUpdatedRecordData imaLinkIfStackEntry = (CSSUpdatedRecordData) imaLinkIfStackEntries.elementAt(i);
			if(imaLinkIfStackEntry == null)
		    {
			    throw new CSSException("CSS_IF_STACK_RECORDS_NOT_FOUND");
		    }
			
			String lowerIfIndex = imaLinkIfStackEntry.getAttributeValue("ifStackLowerLayer");
	
			// Only lower layers whose ifTranslate type is DS1 become ImaLinks. An existing link is
			// modified, and a missing one is added.
			if(isDs1Physical(lowerIfIndex))
			{
			    BaseData theImaLink = getImaLink(lowerIfIndex);
				if(theImaLink != null)
					CSSBaseOper.submitCSModifyRequest(theImaLink, update);
				else 
					addImaLink(lowerIfIndex);
			}
		}
    }
    
    
    /**
     * Look search the given ifIndex in ifTranslateTable.
     * Get the ifType of that entry.
     * 
     * @param ifIndexVal String- ifIndex object value.
     * 
     * @return boolean - ifStckLowerLayer's ifIndex corresponding ifTranslateRecord is Ds1Physical
     *
     *  @throws CSSException -
     */
    private boolean isDs1Physical(String ifIndexVal)
            throws CSSException
    {
        boolean value = false;
        CSSUpdatedRecordData recordData = getIfTranslateRecord(ifIndexVal);
    	if(recordData == null)
    	{
    	    throw new CSSException("CSS_IF_TRANSLATE_RECORDS_NOT_FOUND");
    	}
    	String ifTypeStr = recordData.getAttributeValue("ifType");
    	if(ifTypeStr == null)
    	{
    	    throw new CSSException("CSS_IF_TYPE_ATTR_NOT_FOUND");
    	}
    	
    	// A non-numeric ifType makes this throw NumberFormatException, which is not a
    	// CSSException.
    	int ifTypeVal = Integer.parseInt(ifTypeStr);
    	// ifType 18 is DS1
    	if(ifTypeVal == 18)
    	{
    	    value = true;
    	}
    	return value;
    }

    
    /**
     * Return the ImaLink data object for given filter.
     * 
     * @param lowerLayerIfIndex String - Lower layer interface index.
     * 
     * @return BaseData -
     */
    private BaseData getImaLink(String lowerLayerIfIndex)
            throws CSSException
    {
        BaseFilter aImaLinkFilter = new BaseFilter("ImaLink");
        addDeviceQueryElements(aImaLinkFilter);
        aImaLinkFilter.setQueryElement("ifIndex", lowerLayerIfIndex);
        // The search is limited to this device and to the lower layer's ifIndex, and null means
        // that no ImaLink exists yet.
        return CSSTRUtils.submitListRequest(new CSRootData(), aImaLinkFilter, update.getTransactionId());
    }

    
    /**
     * Adds a new ImaLink link into the database.
     * 
     * @param ds1IfIndex String - lower layer.
     */
    private void addImaLink(
            String ds1IfIndex)
            throws CSSException
    {
        // Links are added only once updateImaGroup has found the group. Otherwise the DS1 is
        // skipped without any error.
        if (imaGroup != null)
        {
            ImaGroupHandle aImaGroupHandle = (ImaGroupHandle) imaGroup.getHandle();
            ImaLinkHandle aImaLinkHandle = new ImaLinkHandle(groupId, 0, aImaGroupHandle);
	        CSImaLinkData aData = new CSImaLinkData(aImaLinkHandle);
		                
	        aData.createAllAttributes();

	        CSSTRUtils.setDataDefaultValues(aData);

	        
	        // groupIndex was set in updateImaGroup, so the link records the same group index as
	        // its group.
	        aData.setAttrValue("groupIndex", groupIndex);
	        aData.setAttrValue("ifIndex", ds1IfIndex);
	        
	        CSSBaseOper.submitCSAddRequest(aData, update);   
        }
    }
    
    
    /**
     * Updates the CSImaGroupData with attributes in record update and submit to DAL.
     * 
     * @throws CSSException -
     */
    private void updateImaGroup() 
            throws CSSException
    {
        BaseFilter aFilter = new BaseFilter("ImaGroup");
        addQueryElements(aFilter);
        
        BaseData aImaGroupCSData = CSSTRUtils.submitListRequest(new CSRootData(), aFilter, update.getTransactionId());
        
        if(aImaGroupCSData != null)
        {
            // The group index is the first instance-id element of the record's first attribute,
            // and it is also written to imaGroupIndex below.
            CSSUpdatedAttributeData theAttributeRecord = recordData.getAttributeAt(0);
		    Vector theInstanceId = theAttributeRecord.getInstanceId();
		    groupIndex = (String) theInstanceId.elementAt(0);

	        CSSTRUtils.setAttributes(recordData, aImaGroupCSData);	        
	        aImaGroupCSData.setAttrValue("imaGroupIndex", groupIndex);
	        // The modified group that is returned is kept so that new links can be created under
	        // its handle.
	        imaGroup = CSSBaseOper.submitCSModifyRequest(aImaGroupCSData, update);
        }
    }    
    
    
    private BaseData imaGroup = null;
    private String groupIndex = null;
}
