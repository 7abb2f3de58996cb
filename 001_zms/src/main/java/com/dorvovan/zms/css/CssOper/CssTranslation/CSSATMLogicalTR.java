/*
 * Translates ATM logical interface records, whose ifType is fixed at 37 with extension 0, into
 * updates of existing ATM_Logical data. It never builds new ATM logical data. When the base lookup
 * finds nothing, the line group is traced through the lower physical interface, and the cached
 * ATM_Logical record with that lineGroupId is used. On a full update, setIfAdminStatus runs, and
 * setIfInfo fills in the aal5 and rfc1483 indexes from the interfaces above.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.CSAdslFastPhysicalData;
import com.dorvovan.zms.cs.CsData.CSAdslInterleavedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdatedRecordData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Vector;

/**
 *This class handles ifType=37 record translation
 */
public class CSSATMLogicalTR extends CSSLogicalTR
{

	/**
	 * Constructor 
	 * @throws CSSException 
	 */
	protected CSSATMLogicalTR(CSSActiveUpdateData update)
	throws CSSException
	{
		super(update);
		ifType = Integer.toString(37);
		ifTypeExt = "0";
	}

	/**
	 * @throws CSSException 
	 * 
	 */
	protected void init() throws CSSException
	{
		super.init();
		
		// The flag lives on the shared update, so both ADSL physical types are cached only once
		// per update, however many ATM logical records that update holds.
		// findAdslFastOrInterleaved reads this cache.
		if( !update.getAdslCachedForAtm() )
		{       
			// cached adsl physical.
			update.addToCache("AdslFast_Physical");
			update.addToCache("AdslInterleaved_Physical");
			update.setAdslCachedForAtm(true);
		}
	}
	
	public void translate(Vector records) throws CSSException {
		this.records = records;
		BaseData data = getData();
		// getData must run before this check. A failed line group lookup inside it clears the
		// flag, and the record is then skipped entirely.
		if( recordData.getZMSApplicable() ) {
			processAction(data);
			if( update.isFullUpdate() ) {
				setIfAdminStatus();
				setIfInfo();
			}
		}
	}

	protected BaseData getData() throws CSSException {
		BaseData data = super.getData();
		if( data == null ) {
			// A line group id found by an earlier call is reused instead of searched for again.
			boolean lgFound = (lgId != null)? true : locateLineGroup();
			if( lgFound ) {
				BaseFilter filter = new BaseFilter("ATM_Logical");
				addDeviceQueryElements(filter);
				filter.setQueryElement("lineGroupId", lgId);
				data = findInCache(filter);
			} else {
				recordData.setZMSApplicable(false);
			}
		}
		return data;
	}
	
	protected boolean locateLineGroup() throws CSSException {
		physicalIfIndex = getLowerIfIndex(ifIndex);
		BaseFilter filter1 = new BaseFilter("Physical");
		addDeviceQueryElements(filter1);
		filter1.setQueryElement("ifIndex", physicalIfIndex);
		
		BaseFilter filter2 = new BaseFilter("Ima_PhysicalGroup");
		addDeviceQueryElements(filter2);
		filter2.setQueryElement("ifIndex", physicalIfIndex);
		
		Vector filters = new Vector();
		filters.addElement(filter1);
		filters.addElement(filter2);
		
        BaseData data = null;
		// A full update searches the file for a Physical or Ima_PhysicalGroup record with the
		// lower ifIndex, and falls back to the cached ADSL fast or interleaved records. Any other
		// update sends only the Physical filter to the controller as a list request.
		if( update.isFullUpdate() ) 
        {
            data = findInFile(filters);
            if( data == null )
                data = findAdslFastOrInterleaved(physicalIfIndex);
        }
        else
        {
        	//get record from controller
    		CSRootData rootData = new CSRootData();
            data = CSSTRUtils.submitListRequest(rootData, filter1, update.getTransactionId());
        }

		// An ADSL fast or interleaved record is swapped for the matching Adsl_Physical record from
		// the file. If that record is missing, data becomes null.
		if( isAdslFastOrInterleavedPhysical(data) )
			data = getAdslPhysical();
		if( data != null )
			lgId = data.getAttrValue("lineGroupId");
		
		// Returns true only when the chosen record carries a lineGroupId. lgId stays set for any
		// later call.
		return (lgId != null);
	}
	
    private BaseData findAdslFastOrInterleaved(String physicalIfIndex) throws CSSException {
        BaseFilter filter = new BaseFilter("AdslFast_Physical");
        addDeviceQueryElements(filter);
		filter.setQueryElement("ifIndex", physicalIfIndex);
		BaseData data = findInCache(filter);
		if( data == null ) {
		   filter = new BaseFilter("AdslInterleaved_Physical");
		   addDeviceQueryElements(filter);
			filter.setQueryElement("ifIndex", physicalIfIndex);
			data = findInCache(filter);
        }
        return data;
	}
    
    private boolean isAdslFastOrInterleavedPhysical(BaseData data) {
        boolean value = false;
        if( data != null ) {
            if( data instanceof CSAdslFastPhysicalData 
            	|| data instanceof CSAdslInterleavedPhysicalData )
                value = true;
        }
        return value;
    }
    
    private BaseData getAdslPhysical() throws CSSException {
        BaseFilter filter = new BaseFilter("Adsl_Physical");
        addDeviceQueryElements(filter);
		addPhysicalQueryElements(filter);
		filter.setQueryElement("ifType", Integer.toString(94));
		filter.setQueryElement("ifTypeExtension", "0");
		
		return findInFile(filter);
    }
    
	/**
	 * Adding always fails, so a missing ATM logical record surfaces as CSS_ATM_LOGICAL_NOT_FOUND.
	 */
	protected BaseData createDataToAdd(BaseHandle parentHandle)
	throws CSSException
	{
		throw new CSSException("CSS_ATM_LOGICAL_NOT_FOUND");
	}

    /**
     * Set rfc1483 index and aal5 index
     * @throws CSSException
     */
    protected void	setIfInfo()
    throws CSSException
    {
        BaseData data = recordData.getData();
        if( data == null )
            throw new CSSException("CSS_DATA_NOT_FOUND");
        
        // Climbs two levels. The first step reaches the aal5 interface. The second step is skipped
        // for card types 5004 and 5006, and sets rfc1483Index only if the interface above has
        // ifType 159. A null at either step stops the climb there.
        String aal5IfIndex = getHigherIfIndex(ifIndex, false);

        if( aal5IfIndex != null ) {
	        data.setAttrValue("aal5Index", aal5IfIndex);

	        int cardType = CSSTROper.getCardDorvovanType(recordData, update);
	        if( cardType != 5004 && cardType != 5006 ) {
		        String higherIfIndex = getHigherIfIndex(aal5IfIndex, false);
		        if( higherIfIndex != null )
		            set1483Info(data, higherIfIndex);
	        }
        }
    }
    
    private void set1483Info(BaseData data, String ifIndex)
    throws CSSException
    {
     	CSSUpdatedRecordData ifTrans = getIfTranslateRecord(ifIndex);
        String ifTypeStr = ifTrans.getAttributeValue("ifType");
        // A missing or non-numeric ifType throws NumberFormatException, not CSSException.
        int ifType = Integer.parseInt(ifTypeStr);
        if( ifType == 159 ) {// 1483
            data.setAttrValue("rfc1483Index", ifIndex);
        }
        
    }
    
    private BaseData physicalData = null;
	/**
	 * Set by locateLineGroup from getLowerIfIndex, and null until then.
	 */
	protected String physicalIfIndex = null;
}
