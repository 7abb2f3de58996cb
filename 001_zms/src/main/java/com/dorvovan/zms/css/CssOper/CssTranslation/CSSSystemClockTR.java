package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.SystemClockHandle;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSSystemClockData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Translation handler for the system clock. Its query filter matches on clockSource, a name built
 * from the physical port that init resolves.
 */
public class CSSSystemClockTR extends CSSTROper {
    /** CSS clock source configuration name */
	protected String clockSourceName;
	
    /*******************************************************
     *  @exception  CSSException  Any errors which occur during translation.
     */
	protected CSSSystemClockTR(CSSActiveUpdateData update)throws CSSException {
        super(update);
	}		
      
    /********************************************************
     * Creates the data object that the translation handler is 
     * responsible for.
     * @param parentHandle A device handle which system clock handle will be based on
     * @return BaseData - returns the TR's SystemClock  Data
     * @exception  CSSException  Any errors which occur during translation.
     */
    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {

    	Debug.trace("ConfigSyncService", 3, "Creating system clock handle");

    	CSSystemClockData data = new CSSystemClockData(
    			new SystemClockHandle(groupId, 0, (DeviceHandle) parentHandle));
		
    	initData(data);

    	return (BaseData) data;         
    }
           
    
    /********************************************************
     * Initialize the TR object.
     *         
     * @exception CSSException Any errors which occur during 
     * translation.
     */
    protected void init() throws CSSException {
        // The superclass init runs first. setupClockSrc then reads recordData and update, so the
        // clock source is resolved before any query filter is built.
        super.init();
        
        // Setup clock source
    	setupClockSrc();
    }
	
    /**********************************************************
     * Gets clock source for this queried object and stores it 
     * for later query filter creation.
     * 
     * @exception CSSException Any error encountered during 
     * process.
     */
    private void setupClockSrc()throws CSSException
	{
		// Setup query filter for physical port object
	    BaseFilter filter = new BaseFilter("Physical"); 
	    // The physical port is looked up by device plus the record's shelf, slot, port, ifType and
	    // ifTypeExtension.
	    addDeviceQueryElements(filter);
		filter.setQueryElement("Shelf_Id", recordData.getShelf());
		filter.setQueryElement("Card_Id_1", recordData.getSlot());
		filter.setQueryElement("ifTypePortId", recordData.getPort());
		filter.setQueryElement("ifType", recordData.getIfType());
		filter.setQueryElement("ifTypeExtension", recordData.getIfTypeExt());
		
		// Submit transaction
	    BaseData pData = CSSTRUtils.submitListRequest(new CSRootData(), filter, 
	    		update.getTransactionId());
	    
	    if(pData == null)
	    {
	    	// A missing physical port fails the translation instead of leaving the clock source
	    	// unset.
	    	throw new CSSException("CSS_PHYSICAL_NOT_FOUND");
	    }
	    
	    // Store physical port name string
	    BaseHandle hdl = pData.getHandle();
	      
	    if(hdl != null)
	    {
    	    // The name is the subtype, a space, then shelf.slot.port. For example, subtype S on
    	    // shelf 1, slot 4, port 2 gives "S 1.4.2". The name is only set when the returned data
    	    // has a handle.
    	    clockSourceName = new StringBuffer().append(hdl.getSubType())
    	                       .append(" ").append(recordData.getShelf()).append(".")
    	                       .append(recordData.getSlot()).append(".")
    	                       .append(recordData.getPort()).toString();
    	    Debug.trace("ConfigSyncService", 3, new StringBuffer().append(
    			"Creating clock source name:").append(clockSourceName).toString());
	    }
	}

    /********************************************************
     * Sets object specific attributes in data object not auto set
     * from update object.
     * @exception  CSSException  Any errors which occur during translation.
     */
    protected void setAutoAddedObjectAttrs() throws CSSException {
    	// Auto-added clocks only get their instance attributes set here.
    	setDataInstanceAttrs();
    }

    /********************************************************
     *  Adds query element to query filter.
     *  @param filter Query filter.
     *  @exception CSSException Any errors that occur during 
     *  translation.
     */
    protected void addQueryElements(BaseFilter filter) throws CSSException {
    	addDeviceQueryElements(filter);
    	// This uses the name built in setupClockSrc, so the match depends on that exact format.
    	filter.setQueryElement("clockSource", clockSourceName);
    }
    
}
