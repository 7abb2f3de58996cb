/*
 * Looks up the physical entity paired with a given entity by sending a one-element LIST request to
 * a DataService and taking the handle of the first response element. The two
 * getRedundantPhysicalHandle overloads differ in how the query is keyed. One uses the entity's
 * Logical ancestor with a named custom query. The other uses a line group key, scoped to the
 * Device ancestor when there is one. makeRedundantIdAttrList builds on the first overload and
 * keeps only shelf, card and physical id and group attributes. The data service, session and
 * transaction id are instance state shared by every request.
 */
package com.dorvovan.zms.common.utils;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.ds.DsBean.DataService;

import java.util.Hashtable;

public class ZMSHandleUtil {

    /**
     * Left null by the no-arg constructor; each lookup fetches it from EjbHelper on first use and
     * keeps it for later calls.
     */
    private DataService ds = null;
    /**
     * Default session for the no-arg constructor; the other constructors and setSession replace
     * it, and it goes into every LIST request.
     */
    private SessionData session=new SessionData(0.0,"dorvovan");
    /**
     * Passed as the transaction id to each ds.list call; it is 0 unless given to a constructor or
     * setTransId.
     */
    private long transId = 0;
    
    public ZMSHandleUtil() {}
    
    public ZMSHandleUtil(DataService ds, SessionData session) {
        this.ds = ds;
        this.session = session;
        transId = 0;
    }

    public ZMSHandleUtil(DataService ds, SessionData session, long transId) {
        this.ds = ds;
        this.session = session;
        this.transId = transId;
    }
    
	/** 
	 * Returns redundant physical entity associated with a logical handle
	 *
	 * Throws: ZMSException if handle is not a descendant of the logical entity
	 * or in the case of unexpected data service exception
	 */
    public EntityHandle getRedundantPhysicalHandle(EntityHandle handle) 
        throws Exception
    {
        EntityHandle handleRequested = null;
        
        // The query is keyed on the handle's Logical ancestor; a null here means there is none,
        // which is reported by throwing rather than by returning null.
        EntityHandle logicalHandle = handle.getHandle("Logical");
        
        if (logicalHandle == null)
        {
            Debug.trace("CommonService", 1, handle.getTypeAsString() +
                                 " is not a descendant of Logical");
            throw new ZMSException("HANDLE_NOT_DESCENDANT_OF_LOGICAL");
        }
        
        if(ds == null) ds= EjbHelper.getDs();
        
        CustomQueryFilter filter = new CustomQueryFilter("Physical",
                                                  "PhysicalForLogical");

		CSRootData data = new CSRootData();
		data.setHandle(logicalHandle);

		FilterRequestElement reqElem = new FilterRequestElement (data, filter) ;

		CommonRequest request = new CommonRequest(ZMSRequestTypes.LIST,
                                                          session);
		request.addCommonRequestElement(reqElem);

		// A null response or a non-success status leaves the result null; on success only the
		// first response element is used, even if more come back.
		CommonResponse response = (CommonResponse)ds.list
                                                          (request, transId);

        if ((response != null) &&
         (response.getOverallStatus().getStatus() == OperationStatus.SUCCESS))        
	{
	    handleRequested = (EntityHandle)response.
                                    getCommonResponseElement(0).getHandle();          
        }

        return handleRequested;
    }    
    
	/** 
	 * Returns redundant physical entity associated with a line group key
	 *
	 * Throws: Exception in the case of unexpected data service exception
	 */
    public EntityHandle getRedundantPhysicalHandle(EntityHandle handle, long lineGroupKey) 
        throws Exception
    {
        EntityHandle handleRequested = null;
        
        // Unlike the other overload, a missing Device ancestor is not an error: the request then
        // carries a CSRootData with no handle, and the query rests on the lineGroupKey filter
        // alone.
        EntityHandle deviceHandle = handle.getHandle("Device");
        
        if(ds == null) ds= EjbHelper.getDs();
        
        BaseFilter filter = new BaseFilter("Physical");
        // The key is sent as its decimal string, so 1024 becomes "1024".
        filter.setQueryElement("lineGroupKey",String.valueOf(lineGroupKey));
        
	CSRootData data = new CSRootData();
	if (deviceHandle != null)
	    data.setHandle(deviceHandle);

	FilterRequestElement reqElem = new FilterRequestElement (data, filter) ;

	CommonRequest request = new CommonRequest(ZMSRequestTypes.LIST,
                                                          session);
	request.addCommonRequestElement(reqElem);

	CommonResponse response = (CommonResponse)ds.list
                                                          (request, transId);

        if ((response != null) &&
         (response.getOverallStatus().getStatus() == OperationStatus.SUCCESS))        
	{
	    handleRequested = (EntityHandle)response.
                                    getCommonResponseElement(0).getHandle();          
        }

        return handleRequested;
    }    
    
    
	/** 
	 * Returns redundant id attribute list associated with a handle
	 */
    public Hashtable makeRedundantIdAttrList(EntityHandle handle)
    {
        // Returned even when the lookup fails or finds nothing, so callers get an empty table
        // rather than null.
        Hashtable redundantHt = new Hashtable();
        
        final String SHELF_ID = "Shelf_Id";
        final String SHELF_GROUP = "Shelf_Group";
        final String CARD_ID = "Card_Id_1";
        final String CARD_GROUP = "Card_Group_1";
        final String PHYSICAL_ID_1 = "Physical_Id_1";
        final String PHYSICAL_GROUP_1 = "Physical_Group_1";
        final String PHYSICAL_ID_2 = "Physical_Id_2";
        final String PHYSICAL_GROUP_2 = "Physical_Group_2";
        
        try
        {
            EntityHandle redundantHandle = getRedundantPhysicalHandle(handle);
            if (redundantHandle != null)
            {
                Hashtable ht = redundantHandle.makeAttrList();

                ZAnyType value = null;
                
                // Each key is copied only when present because Hashtable rejects null values;
                // absent attributes are simply left out of the result.
                value = (ZAnyType)ht.get(SHELF_ID);
                if (value != null)
                    redundantHt.put(SHELF_ID, value);
                value = (ZAnyType)ht.get(SHELF_GROUP);
                if (value != null)
                    redundantHt.put(SHELF_GROUP, value);
                value = (ZAnyType)ht.get(CARD_ID);
                if (value != null)
                    redundantHt.put(CARD_ID, value);
                value = (ZAnyType)ht.get(CARD_GROUP);
                if (value != null)
                    redundantHt.put(CARD_GROUP, value);
                value = (ZAnyType)ht.get(PHYSICAL_ID_1);
                if (value != null)
                    redundantHt.put(PHYSICAL_ID_1, value);
                value = (ZAnyType)ht.get(PHYSICAL_GROUP_1);
                if (value != null)
                    redundantHt.put(PHYSICAL_GROUP_1, value);
                value = (ZAnyType)ht.get(PHYSICAL_ID_2);
                if (value != null)
                    redundantHt.put(PHYSICAL_ID_2, value);
                value = (ZAnyType)ht.get(PHYSICAL_GROUP_2);
                if (value != null)
                    redundantHt.put(PHYSICAL_GROUP_2, value);
                
            }
        }
        catch (Exception e)
        {
            // Swallows both the ZMSException for handles without a Logical ancestor and data
            // service failures; the table keeps whatever was copied before the failure.
            Debug.katch("CommonService", e);
        }
        
        return redundantHt;
    }
    

	/** 
	 * Returns true if handle is a descendant of Logical
	 */
    public static boolean isDescOfLogical(EntityHandle handle)
    {
        boolean childOfLogical = false;
        String typeString = handle.getTypeString();

        // The match must start after the first character: a type string of exactly "Logical" gives
        // index 0 and returns false, while "Port_Logical" gives index 5 and returns true.
        if (typeString.indexOf("Logical") > 0)
            childOfLogical = true;
        
        return childOfLogical;
    }
    
    public void setDS(DataService ds) {
        this.ds = ds;
    }
    
    public void setSession(SessionData session) {
        this.session = session;
    }
    
    public void setTransId(long transId) {
        this.transId = transId;
    }

}
