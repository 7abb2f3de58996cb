package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSBondGroupPhysicalData;
import com.dorvovan.zms.cs.CsData.CSChangeBondTypeData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdatedRecordData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.ms.MsOper.MSOper;

/**
 * Translates a bond group record into CSBondGroupPhysicalData. It checks that the card is not on
 * standby before an add or delete, and it turns a change of ifTypeExtension into a bond type
 * change request.
 */
public class CSSBondGroupTR extends CSSPhysicalTR
{
	/**
	 * Creates a new instance of CSSBondGroupTR
	 */
	protected CSSBondGroupTR(CSSActiveUpdateData update, String myObjectType, int ifTypeExt) throws CSSException	
	{
		// This constructor uses ifType 1. The other constructor takes ifType from the caller.
		super(update, 1, ifTypeExt);
		this.objectType = myObjectType;
		this.myObjectType = myObjectType;
		ifIndex = update.getCurrentRecordData().getAttributeValue("dorvovanIfIndex");
	}
	
	protected CSSBondGroupTR(CSSActiveUpdateData update, String myObjectType, int ifType, int ifTypeExt) throws CSSException	
	{
		super(update, ifType, ifTypeExt);
		this.objectType = myObjectType;
		this.myObjectType = myObjectType;
		ifIndex = update.getCurrentRecordData().getAttributeValue("dorvovanIfIndex");
	}

	protected void init() throws CSSException
	{
		// Do not allow default values to override sub-class values
		String tmpIfType = ifType;
		// super.init() may overwrite ifType and ifTypeExt with defaults, so both are saved here
		// and restored afterwards.
		String tmpIfTypeExt = ifTypeExt;
		
		super.init();
		
		ifType = tmpIfType;
		ifTypeExt = tmpIfTypeExt;
		
		objectType = myObjectType;
		
		lgId = recordData.getLgId();
		// parseInt throws NumberFormatException on a non-numeric lgId. Null and empty values are
		// caught before it is reached.
		if ( ( lgId == null ) || ( lgId.length() == 0 ) || ( Integer.parseInt(lgId) <= 0 ) )
		{
			// No usable line group id in the record, derive it from the higher-layer ifIndex
			lgId = getHigherIfIndex(ifIndex);
		}
	}

	/**
	 * All of these parseInt calls throw if a record value is null or non-numeric.
	 */
	protected CSBondGroupPhysicalData updateData(CSBondGroupPhysicalData data) throws CSSException
	{
		data.createAllAttributes();
		
		recordData.setData(data);
		CSSUpdatedRecordData rec = update.getCurrentRecordData();

		data.setIfIndex(Integer.parseInt(ifIndex));
		data.setIfType(Integer.parseInt(ifType));
		data.setIfTypeExtension(Integer.parseInt(ifTypeExt));
		data.setIfTypePortId(Integer.parseInt(rec.getAttributeValue("pportIndex")));
		data.setLineGroupId(Integer.parseInt(lgId));
		data.setName(rec.getAttributeValue("ifAlias"));
		data.setIfAdminStatus(Integer.parseInt(rec.getAttributeValue("ifAdminStatus")));

		return data;
	}

	protected void delete(BaseData data) throws CSSException
	{
		if (data == null)
		{
			// Delete object that does not exist, so Don't bother to
			// create/send request

			recordData.setZMSApplicable(false);
			
		} else
		{ 
			// make sure that the card is active (not standby) before deleting
			CardHandle cardH=(CardHandle)((EntityHandle)data.getHandle()).getHandle("Card");					
			// This assumes the card service status is never null. A null would make equals throw
			// NullPointerException.
			String serviceStatus = MSOper.getCardServiceStatus(cardH);
			// Standby cards are skipped, so nothing is deleted through the standby side.
			if (serviceStatus.equals("Standby")){
				recordData.setZMSApplicable(false);	
				return;
			}

			// Object exists, so send Delete Request
			Debug.trace("ConfigSyncService", 2, "Deleting " + data.getHandle().getTypeAsString() + " : " + recordData.toString());
			recordData.setData(data);
		}
	}
	/*
	 * Do not involve cache for this table.
	 */
	public boolean isCacheSupported() {
		return false;
	}
	
	protected void addQueryElements(BaseFilter filter) throws CSSException{
		addDeviceQueryElements(filter); 
		filter.setQueryElement("ifIndex", ifIndex);
	}
	
	protected BaseData getData() throws CSSException{
		BaseFilter filter = createListFilter();
		CSBondGroupPhysicalData data = (CSBondGroupPhysicalData)findInCache(filter);
		if(data == null){
			//this means ADD
			return null;
		}
		
		//for bond group logic link, if the type is changed, need to recreate it
		//check the ifTypeExtension first
		int zmsTypeExt = data.getIfTypeExtension().getCurrentValue();
		int deviceTypeExt = zmsTypeExt;
		if(this.ifTypeExt != null  ){
			deviceTypeExt = Integer.parseInt(ifTypeExt);
		}
		if(zmsTypeExt != deviceTypeExt){
			// If the bond type differs, a change-type request is returned in place of the stored
			// data. add() then passes it on without touching its attributes.
			CSChangeBondTypeData changeData = new CSChangeBondTypeData(data.getEntityHandle());
			changeData.setNewBondType(deviceTypeExt);
			return changeData;
		}
		
		return data;
	}
	   
	protected void add(BaseData data) throws CSSException
	{		
		if (data == null) 
		{
			// Create data object and add it to device
			recordData.setAction(ZMSRequestTypes.ADD);
			BaseHandle parentHandle = createParentHandle();
			
			if (parentHandle != null) {
				
				// make sure that the card is active (not standby) before adding
				String serviceStatus = MSOper.getCardServiceStatus((CardHandle)parentHandle);	
				// Standby cards are skipped here as well, so no object is added under them.
				if (serviceStatus.equals("Standby")){
					recordData.setZMSApplicable(false);	
					return;
				}
				
				data = createDataToAdd(parentHandle);	
				// createDataToAdd may clear ZMSApplicable, and attributes are only set while it
				// stays applicable.
				if (recordData.getZMSApplicable()) {
					Debug.trace("ConfigSyncService", 2, "Adding " + data.getHandle().getTypeAsString() + " : " + recordData.toString());
					recordData.setData(data);
		            
					// set attributes with the values from the recordData
		            CSSTRUtils.setAttributes(update);
		            setDataInstanceAttrs();
				}
			} else {
				// No parent found, so nothing to add
				recordData.setZMSApplicable(false);
			}
		} 
		else // data exists --> modify object in device 
		{
			Debug.trace("ConfigSyncService", 2, "Modifying " + data.getHandle().getTypeAsString() + " : " + recordData.toString());
			recordData.setAction(ZMSRequestTypes.MODIFY);
			recordData.setData(data);
			// if bond type is changed, do not update any attribute, just pass the data on
			if( data instanceof CSChangeBondTypeData ){
				return;
			}		
			// set attributes with the values from the recordData
            CSSTRUtils.setAttributes(update);
            setAutoAddedObjectAttrs();
		}
	}

	private String myObjectType = null;

}
