package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.GponOnu1UPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSGponOnu1UPhysicalData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdatedRecordData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.ms.MsOper.MSOper;

import java.util.Vector;

/**
 * This class is used to translate the configuration updates from the Machine's Saved file to the ZMS internal 
 * database.
 */
public class CSSGponOnu1UPhysicalTR extends CSSPhysicalTR {
	
	public static final String CLASSNAME = "CSSGponOnu1UPhysicalTR";
	
	public CSSGponOnu1UPhysicalTR(CSSActiveUpdateData update) throws CSSException {
		super(update, 1, 25);
		Debug.trace("ConfigSyncService", 3, "CSSGponOnu1UPhysicalTR CSSGponOnu1UPhysicalTR() constructor ");
		// Set here and set again in init(), so the value survives the superclass initialisation.
		objectType = "GponOnu1U_Physical";
		
		//get the ifindex from the machine or file record data.
		ifIndex = update.getCurrentRecordData().getAttributeValue("dorvovanIfIndex");
	}
	
	protected void init() throws CSSException {
		//keep ifType and ifTypeExt across the super class initialization
		String tmpIfType = ifType;
		String tmpIfTypeExt = ifTypeExt;
		super.init();
		ifType = tmpIfType;
		ifTypeExt = tmpIfTypeExt;
		//objectType is fixed for this translator
		objectType = "GponOnu1U_Physical";
		//derive and set the lineGroupId
		lgId = recordData.getLgId();
		// A missing, empty, zero or negative line group id falls back to the higher ifIndex; a
		// non-numeric value throws NumberFormatException.
		if (lgId == null || lgId.length() == 0 || Integer.parseInt(lgId) <= 0) {
			lgId = getHigherIfIndex(ifIndex);
		}
	}
	
	protected CSGponOnu1UPhysicalData updateData(CSGponOnu1UPhysicalData data) throws CSSException {

        // All attributes are created before any setter runs, so the values that are not
        // overwritten keep their defaults.
        data.createAllAttributes();
		recordData.setData(data);
		CSSUpdatedRecordData rec = update.getCurrentRecordData();
		// Overwrite the required values. Others to be kept default.
		data.setIfIndex(Integer.parseInt(ifIndex));
		data.setIfType(Integer.parseInt(ifType));
		data.setIfTypeExtension(Integer.parseInt(ifTypeExt));
		data.setIfTypePortId(Integer.parseInt(rec.getAttributeValue("pportIndex")));
		data.setLineGroupId(Integer.parseInt(lgId));
		data.setName(rec.getAttributeValue("ifAlias"));
		data.setIfAdminStatus(Integer.parseInt(rec.getAttributeValue("ifAdminStatus")));
		
		return data;
	}
	
	public void translate(Vector records) throws CSSException {
		super.translate(records);
		// The name is only copied after a successful add, which is action 90; a modify, action 91,
		// does not refresh it here.
		if (recordData.getZMSApplicable() && recordData.getAction() == ZMSRequestTypes.ADD)
			setName();
	}
	
	protected void setAutoAddedObjectAttrs() throws CSSException {
		setDataInstanceAttrs();
	}
	
	/**
	 * Creates the object for adding
	 * @return the object to add
	 * @throws CSSException if an error occurs
	 */
	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
		
		// The handle is built under the card with the subport, unlike the ONU translator, which
		// nests it under an OLT handle.
		GponOnu1UPhysicalHandle onuH = new GponOnu1UPhysicalHandle((CardHandle)parentHandle, groupId,
				Integer.parseInt(recordData.getSubPort()));
		CSGponOnu1UPhysicalData onu = new CSGponOnu1UPhysicalData(onuH);
		initData(onu);
		return onu;
	}	
	
    protected void addQueryElements(BaseFilter filter) throws CSSException {
    	addDeviceQueryElements(filter);
    	// The lookup is keyed by the ifIndex that the constructor read from the record.
    	filter.setQueryElement("ifIndex",ifIndex);
    }
    
    
    protected BaseData getData() throws CSSException {
        BaseFilter filter = createListFilter();
        
    	return (CSGponOnu1UPhysicalData) findInCache(filter);
	 }
    
    protected void add(BaseData data) throws CSSException {
    	
    	// A null data means the object is not yet known, so the record becomes an add; otherwise
    	// it becomes a modify.
    	if (data == null) {
    		recordData.setAction(ZMSRequestTypes.ADD);
    		// write the Object out
    		BaseHandle parentHandle = createParentHandle();
    		if (parentHandle != null) {
    			String serviceStatus = MSOper.getCardServiceStatus ((CardHandle) parentHandle); 
    			// No object is created on a card whose service status is Standby, so the record is
    			// marked not applicable.
    			if (serviceStatus.equals("Standby")) {
    				recordData.setZMSApplicable(false);
    			}
    			else {
    				data = createDataToAdd(parentHandle);
    				if (recordData.getZMSApplicable()) {
    					Debug.trace("ConfigSyncService", 2,"Adding " + data.getHandle().getTypeAsString() + " : " + recordData.toString());
        				recordData.setData(data);
        				CSSTRUtils.setAttributes(update);
        				setDataInstanceAttrs();
    				}
    			}
    		}
    		else {
        		// Without a parent card handle there is nothing to attach to, so the record is
        		// dropped.
        		recordData.setZMSApplicable(false);
    		}
    	} else {
    		Debug.trace("ConfigSyncService", 2,"Modifying " +
    				data.getHandle().getTypeAsString() + " : " + recordData.toString());
    		// MODIFY
    		recordData.setAction(ZMSRequestTypes.MODIFY);
    		// write the object out
            recordData.setData(data);
            //fill the attributes into the data-object which comes from filter query.
       		CSSTRUtils.setAttributes(update);
       		setAutoAddedObjectAttrs();
    	}
    }
    
    /**
     * Return if the object caching is supported as per current translation model. This translation
     * does not support caching.
     *  @return false
     */
    @Override
    public boolean isCacheSupported() {
    	return false;
    }
    
    protected void delete(BaseData data) throws CSSException {

    	// Deleting an object that is absent is treated as already done rather than as an error.
    	if (data == null) {
    		// already gone-- do not worry about
    		recordData.setZMSApplicable(false);
    	} else {
    		Debug.trace("ConfigSyncService", 2, "Deleting " + data.getHandle().getTypeAsString() + " : " + data.getHandle());
    		recordData.setZMSApplicable(true);
    		// cache the object
    		recordData.setData(data);
    	}
    }
    
    protected void setIfAdminStatus() throws CSSException {

    	// This local ifIndex shadows the field and is taken from the first instance id.
    	String ifIndex = (String) instanceId.elementAt(0);
        CSSUpdatedRecordData ifTransRecord = getIfTranslateRecord(ifIndex);

        String ifAdminStatus = ifTransRecord.getAttributeValue("ifAdminStatus");
        // A missing admin status is an error here, whereas a missing alias in setName() is simply
        // skipped.
        if (ifAdminStatus == null) {
        	throw new CSSException("CSS_ATTRIBUTE_NOT_FOUND");
        }
        BaseData data = recordData.getData();
        data.setAttrValue("ifAdminStatus", ifAdminStatus);
    }
    
    protected void setName() throws CSSException {

    	String ifIndex = (String) instanceId.elementAt(0);
        CSSUpdatedRecordData ifTransRecord = getIfTranslateRecord(ifIndex);

        String name = ifTransRecord.getAttributeValue("ifAlias");
        // A missing alias leaves the current name unchanged.
        if (name == null) {
        	return ;
        }
        BaseData data = recordData.getData();
        data.setAttrValue("name", name);
    }
    
    /** interface type */
    protected String ifType = null;
    /** interface type extension */
    protected String ifTypeExt = null;
    /** interface index */
    protected String ifIndex = null;
	
	
}
