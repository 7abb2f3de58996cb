package com.dorvovan.zms.cz.service.diags.dialogs.common.state;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;
import com.dorvovan.zms.dgs.DgsData.DGSCardConfigData;

import java.util.Hashtable;

/**
 * Base for the dialog's singleton states; every event defaults to doing nothing, so a state only
 * overrides the events it expects.
 */
public abstract class CZSDiagState
{
    /**
     * Default implementation of the start diagnostics method. Subclasses
     * can implement this method to perform the start operations.
     * 
     */
    public void start(CZSBaseDiagDialog context)
    {
        //empty
    }
    
    /**
     *  Default implementation of the stop diagnostics method.
     */
    public void stop(CZSBaseDiagDialog context)
    {
        //empty
    }
    
    /**
     *  Default implementation of the renew lease failed method.
     */
    public void renewLeaseFailed(CZSBaseDiagDialog context)
    {
        //empty
    }
    
    /**
     *  Default implementation of the restart diagnostics method.
     */
    public void restart(CZSBaseDiagDialog context)
    {
        //empty
    }
    
    /**
     *  Default implementation of the get results method.
     */
    public void getResults(CZSBaseDiagDialog context)
    {
        //empty
    }
    
    /**
     * Default implementation of the notify method.
     * @param context
     * @param newDataModel
     * @param oldDataModel
     * 
     */
    public void notify(CZSBaseDiagDialog context, Hashtable newDataModel, Hashtable oldDataModel)
    {
        //empty
    }
    
    /**
     * Data sent with a request; the stopping state overrides this to send update data.
     */
    public BaseData getDataObject(CZSBaseDiagDialog context)
    {        
        return new DGSCardConfigData((EntityHandle) context.getCreatedHandle(),
        		context.getTestType(),
        		context.getTestConfigurationAttributes() );
    }
   
    /**
     *  Purpose: Stores the client data of the invoking request, validates the response
     *  and passes it on to processServerResponse.
     *  
     */
    public synchronized void update(CZSBaseDiagDialog context, CZSServiceResponse response)
    {	
    	CZFWLog.level2Trace("CZSDiagState.update()");
        // Client data is stored before validation so it is available even when the response is
        // invalid.
        context.setClientData(response.getInvokingRequest().getClientData());
    	// Subclasses may override isValid to use stricter checks; the result is passed on, not
    	// acted on here.
    	boolean requestSuccess = isValid(context, response);
    	processServerResponse(context, response, requestSuccess);    	
    }
    
	/**
	 *   
	 *  Purpose: Determine if the request was successful.
	 *  	
	 */
	protected boolean isValid(CZSBaseDiagDialog context, CZSServiceResponse response)
	{
        return CZFWServiceResponseValidator.isValid(context, response);						
	}
    
	/**
	 *  
	 * For methods that we don't expect to get a response, do nothing.
	 */
    public synchronized void processServerResponse(CZSBaseDiagDialog context, CZSServiceResponse response, boolean success)
    {
        //empty
    }
    
    /**
     *  Do nothing. This is for poll events.
     */
    public void onEvent(CZSBaseDiagDialog context, Object response)
    {
    	//empty
    }
    
	/**
	 * All transitions go through the dialog, which holds the current state.
	 */
	protected void changeState(CZSBaseDiagDialog context, CZSDiagState state)
	{
		context.changeState(state);
	}
}
