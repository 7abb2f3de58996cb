package com.dorvovan.zms.cz.service.config.utils;

import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

import java.util.Vector;

/**
 * This class provides a common implementation to add objects to the server
 * using the CZSConfigService
 */
public class CZSAddDelegate extends CZSConfigDelegate
{
    /**
     * Default constructor
     */
    public CZSAddDelegate()
    {
    }

    /**
     * Adds a new object.
     * @param data data to be added
     */
    public void add(Object data)
    {
        Vector allData = new Vector(1);

        // A null item gives an empty vector, which goes down the no-request path below.
        if (data != null)
        {
            allData.add(data);
        }

        add(allData);
    }

    /**
     * Adds a list of data.
     * @param allData data to add
     */
    public void add(Vector allData)
    {
		if (allData.isEmpty())
		{
			//No need to actually make the request if we're trying
			//to add nothing
			Vector empty = new Vector();
			// An empty vector is still reported to listeners so waiters finish, without calling
			// requestMade.
			fireNotification(empty);
		}
		else
		{
	        // requestMade is only paired with a real service call; the matching completion is
	        // expected to come from the response handling.
	        requestMade();

	        CZSServiceRequest request = new CZSServiceRequest(allData);
	        request.setExitOnFailure(exitOnFailure);
	        CZSConfigService.instance().add(request, this);
		}
    }
}
