package com.dorvovan.zms.nws.NwsMessage;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.events.EMStartup;
import com.dorvovan.zms.common.events.EventPublisher;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.nws.NwsOper.NWSOper;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;

import java.util.Iterator;

/**
 * This class is responsible for sending a JMS message to the interested parties with the result of the poll requested
 * by the element.
 * 
 */
public class NWSRspHandler
{

    /**
     * Receives a CommonResponse and publishes it to the interested subscribers, using the EventPublisher. It also
     * triggers the post-polling mechanism of the due data.
     * 
     * @param publisher
     *            The EventPublisher used for publishing the response to the subscribers.
     * @param nwsRsp
     *            The CommonResponse to be published
     * @param error
     *            The error that may have occurred during the processing.
     */
    static public void handleDeviceRsp(EventPublisher publisher, CommonResponse nwsRsp, NWSException error)
	    throws NWSException
    {
	try
	{
	    Debug.trace("NetworkService", 3,
		    "NWSRspHandler.handleDeviceRsp(): " + publisher.getTopicName());

	    // Set the error code and status
	    OperationStatus status = nwsRsp.getOverallStatus();

	    // error must not be null; any name other than COMMON_SUCCESS is copied into the overall
	    // status.
	    if (!error.getErrorName().equals("COMMON_SUCCESS"))
		status.setStatus(error);
	    else
	    {
		status.setErrorName("COMMON_SUCCESS");
		status.setStatus(OperationStatus.SUCCESS);
	    }

	    // Let's trigger the post polling mechanism in every
	    // Entity Data Object that was polled.
	    Iterator iter = nwsRsp.getKeys();
	    // Every element's data must be an EntityData, or the cast below fails for that element.
	    Integer key = null;
	    CommonResponseElement elem = null;
	    EntityData data = null;

	    while (iter.hasNext())
	    {
		key = (Integer) iter.next();
		elem = nwsRsp.getCommonResponseElement(key);

		// Make sure we don't break the loop because of one data object
		// processing.
		try
		{
		    // A failure in one element's cast or postPoll is logged and the loop goes on with the
		    // next key.
		    data = (EntityData) elem.getData();
		    data.postPoll();
		}
		catch (Exception e)
		{
		    Debug.trace("NetworkService", 1,
			    "Trouble during postPoll call: " + e);
		    Debug.katch("NetworkService", e);
		}
	    }

	    Debug.trace("NetworkService", 3,
		    "sending event to topic: "
			    + publisher.getTopicName());

	    // Error codes are set after postPoll has run on every element and before the response is
	    // sent.
	    NWSOper.setErrorCodes(nwsRsp);

	    // sends the response to the publisher
	    publisher.sendEvent(null, nwsRsp);
	}
	catch (Exception e)
	{
	    // No use to accumulate resources in case of problems; shutdown the
	    // publisher!
	    Debug.trace("NetworkService", 1,
		    "Error during JMS publishing - Polling will be stopped.");
	    // Any failure closes the publisher, so the caller must start a new one before publishing
	    // again.
	    NWSRspHandler.stopHandlingRsp(publisher);
	    Debug.katch("NetworkService", e);

	    // The original cause is only logged; callers see just COMMON_FAILURE.
	    throw new NWSException("COMMON_FAILURE");
	}
    }

    /**
     * Stream aside the handling of the response to the publisher specified.
     * 
     * @param publisher
     *            The publisher to be used.
     * @throws NWSException
     */
    static public void stopHandlingRsp(EventPublisher publisher)
	    throws NWSException
    {
	try
	{
	    // Close it
	    publisher.close();
	}
	catch (Exception e)
	{
	    Debug.katch("NetworkService", e);
	    // Close failures are reported as status 2, which mapError turns into
	    // NWS_INCONSISTENT_NAME_ERROR.
	    throw new NWSException(2);
	}

    }

    /**
     * Stream in a new reference to an EventPublisher
     * 
     * @param pubName
     *            The unique "name" desired for the publisher to be retrieved.
     * @return A new EventPublisher ready to be used for stream out responses.
     * @throws NWSException
     */
    static public EventPublisher startHandlingRsp(String pubName)
	    throws NWSException
    {
	EventPublisher publisher = null;

	try
	{
	    // Create the publisher
	    publisher = EMStartup.nwsEventManager.createPublisher(pubName, null);

	}
	catch (Exception e)
	{
	    Debug.katch("NetworkService", e);
	    // Creation failures use the same status 2 mapping as close failures.
	    throw new NWSException(2);
	}

	return publisher;
    }
}
