/*
 * Holds one diagnostic service bean, created from the DgsHome entry of serviceHomes at
 * construction, together with a handle id, so the same bean can serve several requests.
 */
package com.dorvovan.zms.oss.OssOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.dgs.DgsBean.DiagService;
import com.dorvovan.zms.dgs.DgsBean.DiagServiceHome;
import com.dorvovan.zms.oss.OssCommon.OSSErrorException;

import java.rmi.RemoteException;
import java.util.HashMap;

import javax.ejb.CreateException;

/* This class uses stateful beans */
public class OSSDgsStatefulClient{
	public OSSDgsStatefulClient(String handleId, HashMap serviceHomes) {
		this.handleId = handleId;
		this.serviceHomes = serviceHomes;
		Debug.trace("OSS",3,"Created new stateful client");

		try {
			// A failed init is only logged. dgs then stays null, and getDgsBean returns null.
			init();
		} catch (OSSErrorException e) {
			Debug.katch("OSS", e);
			Debug.trace("OSS", 1,
					"OSSRequest setup failed..." + e.getMessage());
		}
	}

    private void init() throws OSSErrorException { 
		// used to create a single serviceBean handle for multiple requests. 
		
        HashMap missingAttr = new HashMap(10,1.0f);
        try {
            // A missing DgsHome entry shows up as NullPointerException and is reported like a
            // create failure. The missingAttr map passed on is always empty.
            DiagServiceHome dgshome = (DiagServiceHome)serviceHomes.get("DgsHome");
            dgs = dgshome.create();
        }catch(CreateException e) {
            Debug.katch("OSS", e);
            throw new OSSErrorException("Error occured in init(...) method", "Request Failure", "Unable to contact ZMS services", missingAttr);
        }
        catch(RemoteException e) {
            Debug.katch("OSS", e);
            throw new OSSErrorException("Error occured in init(...) method", "Request Failure", "Unable to contact ZMS remote services", missingAttr);
	    }
	    catch(NullPointerException e) {
            Debug.katch("OSS", e);
            throw new OSSErrorException("Error occured in init(...) method", "Request Failure", "Unable to contact ZMS services", missingAttr);
	    }
    }

    public DiagService getDgsBean() throws Exception{
    	// Returns the bean made in init, or null if init failed.
    	return dgs;
    }
	/**
	 * Returns the handleId.
	 * 
	 * @return String
	 */
	public String getHandleId() {
		return handleId;
	}

	/**
	 * Sets the handleId.
	 * 
	 * @param handleId
	 *            The handleId to set
	 */
	public void setHandleId(String handleId) {
		this.handleId = handleId;
	}

	private DiagService dgs;
	private HashMap serviceHomes;
	private String handleId = null;
}
