package com.dorvovan.zms.fm.tp.TpOper;

import com.adventnet.snmp.beans.TrapEvent;
import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZDump;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;
import com.dorvovan.zms.fm.fs.FsOper.FSBaseOper;

import java.util.Vector;

/**
 * Data-store operations for the trap processor, plus static registries of raw and ZMS trap
 * listeners shared by all instances.
 */
public class TPBaseOper extends FSBaseOper
{
	public TPBaseOper()
	{
		super.initDataService();
	}

	public String toString()
	{
		return ZDump.toString(this);
	}


	/**
	 * A transId of 0 means no transaction, and the call without an id is used. Any exception is
	 * logged and null is returned, so callers must check for null.
	 */
	public CommonResponse add(BaseRequest request, long transId)
	{
		CommonResponse response = null;
		try
		{
		if (transId == 0 )
		{
			response = ds.add(request);
		}
		else
		{
			response = ds.add(request, transId);
		}
		}
		catch(Exception e)
		{
			Debug.katch("FaultService", e);
		}
		return response;
	}

	/**
	 * The same transaction rule applies: 0 means no transaction, and a failure returns null.
	 */
	public CommonResponse modify(BaseRequest request, long transId)
	{

		CommonResponse response = null;

		try
		{
		if (transId == 0 )
		{
			response = ds.modify(request);
		}
		else
		{
			response = ds.modify(request, transId);
		}
		}
		catch(Exception e)
		{
			Debug.katch("FaultService", e);
		}
		return response;
	}

	/**
	 * The same transaction rule applies: 0 means no transaction, and a failure returns null.
	 */
	public CommonResponse delete(BaseRequest request, long transId)
	{
		CommonResponse response = null;
		try
		{
		if (transId == 0 )
		{
			response = ds.delete(request);
		}
		else
		{
			response = ds.delete(request, transId);
		}
		}
		catch(Exception e)
		{
			Debug.katch("FaultService", e);
		}
		return response;
	}

	/**
	 * The same transaction rule applies: 0 means no transaction, and a failure returns null.
	 */
	public CommonResponse get(BaseRequest request, long transId)
	{
		CommonResponse response = null;

		try
		{

		if (transId == 0 )
		{
			response = ds.get(request);
		}
		else
		{
			response = ds.get(request, transId);
		}
		}
		catch(Exception e)
		{
			Debug.katch("FaultService", e);
		}
		return response;
	}

	/**
	 * The same transaction rule applies: 0 means no transaction, and a failure returns null.
	 */
	public CommonResponse list(BaseRequest request, long transId)
	{

		CommonResponse response = null;
		try
		{
			if(transId == 0)
			{
				response = ds.list(request);
			}
			else
			{
				response = ds.list(request, transId);
			}
		}
		catch(Exception e)
		{
			Debug.katch("FaultService", e);
		}
		return response;
	}

	/**
	 * 
	 * @param request a CommonRequest with FSTrapEventData objects
	 * @return a CommonResponse with FSTrapVarBindsData objects
	 */
	public CommonResponse getEnumeratedVarBinds(BaseRequest request) 
	{
		CommonResponse response = null;
		try {
			response = new CommonResponse();
			
			for (int i=0; i<request.size(); i++) {
				CommonRequestElement crqe = ((CommonRequest) request).getCommonRequestElement(i);
				FSTrapEventData trapData = (FSTrapEventData)crqe.getData();
				
				FSTrapVarBindsData vbData = TPEventProcessor.getEnumeratedVarBinds(trapData);
				CommonResponseElement crse = new CommonResponseElement(vbData);
				response.addCommonResponseElement(crse);
			}
		} catch (Exception e) {
			Debug.katch("FaultService", e);
		}
		return response;
	}
	
	/**
	 * Notify listeners after a zms trap was processed.
	 * @param trapData the trap to send with the notification.
	 */
	public static void notifyListeners(FSTrapEventData trapData)
	{
		try {
			// One try block wraps the whole loop, so a listener that throws stops delivery to
			// every listener registered after it.
			for (int i=0; i<zmsTrapListeners.size(); i++) {
				TPZmsTrapListenerItf listener = (TPZmsTrapListenerItf)zmsTrapListeners.get(i);
				listener.onTrap(trapData);
			}
		} catch (Exception e) {
			Debug.katch("FaultService", e);
		}
	}

	/**
	 * Notify listeners with the raw trap.
	 * @param trap the trap to send with the notification.
	 */
	public static void notifyListeners(TrapEvent trap)
	{
	    try {
	        // A throwing raw listener also stops the remaining raw listeners. Iteration is by
	        // index over a Vector that add and remove can change at the same time.
	        for (int i=0; i<rawTrapListeners.size(); i++) {
	            TPRawTrapListenerItf listener = (TPRawTrapListenerItf)rawTrapListeners.get(i);
	            listener.onRawTrap(trap);
	        }
	    } catch (Exception e) {
	        Debug.katch("FaultService", e);
	    }
	}

    //methods to register listeners without having to access statics
    
    /**
     * Add a listener that will be notified when we get a raw trap.
     * @param listener the listener to add.
     */
    public void addRawTrapListener(TPRawTrapListenerItf listener)
    {
        try {
            // Null listeners are ignored. A listener added twice is notified twice.
            if (listener!=null) rawTrapListeners.add(listener);
        } catch (Exception e) {
            Debug.katch("FaultService", e);
        }
    }

    /**
     * Remove the listener from the Vector of trap listeners.
     * @param listener the listener to remove.
     */
    public void removeRawTrapListener(TPRawTrapListenerItf listener)
    {
        try {
            if (listener!=null) rawTrapListeners.remove(listener);
        } catch (Exception e) {
            Debug.katch("FaultService", e);
        }
    }
    
    /**
     * Add a listener that will be notified after zms processes the event.
     * @param listener the listener to add.
     */
    public void addZmsTrapListener(TPZmsTrapListenerItf listener)
    {
    	try {
    		if (listener!=null) zmsTrapListeners.add(listener);
    	} catch (Exception e) {
            Debug.katch("FaultService", e);
        }
    }
    
    /**
     * Remove the listener from the Vector of trap listeners.
     * @param listener the listener to remove.
     */
    public void removeZmsTrapListener(TPZmsTrapListenerItf listener)
    {
    	try {
    		if (listener!=null) zmsTrapListeners.remove(listener);
    	} catch (Exception e) {
            Debug.katch("FaultService", e);
        }
    }
    
	/**
	 * The lists are static, so listeners registered through any TPBaseOper instance receive traps
	 * from every processor.
	 */
	private  static Vector rawTrapListeners = new Vector();
	private  static Vector zmsTrapListeners = new Vector();
}
