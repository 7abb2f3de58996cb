/*
 * Abstract base for the performance operation requests. Its constructor writes the given type byte
 * into the service request before passing that request to the base constructor. Because of this
 * order, the type is already set when base-class setup first sees the request.
 */
package com.dorvovan.zms.cz.service.perf.oper;

import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceOperRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;

public abstract class CZSPerfOperRequest extends CZSServiceOperRequest 
{  
	public CZSPerfOperRequest( 	CZSService service, 
								CZSServiceRequest req, 
								CZSServiceResponseListener listener,
								byte type )
	{
		// setType must be static, since it runs as a constructor argument before this object is
		// initialized.
		super( service, setType( req, type ), listener );
	}

	/**
	 *  Set the request type into the request and return it
	 */
	private static CZSServiceRequest setType( CZSServiceRequest req, byte type ) {
		// Changes the caller's request object in place; a null req throws here before the base
		// constructor runs.
		req.setRequestType( type );
		return req;
	}

}
