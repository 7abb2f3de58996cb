/*
 * Access termination device delegate for the EtherXtendGshdsl subtype that draws only its device,
 * front and back images: all three link factories return null, so its link getters, including
 * getCardDeviceUplink, return null.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

import com.dorvovan.zms.cz.framework.graphics.link.CZFWDeviceUplink;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWLinkGDelegate;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWPortLink;

public class CZFWEtherXtendGshdslDevice extends 
CZFWAccessTerminationDeviceGDelegate {

  public CZFWEtherXtendGshdslDevice() {
    super(CZFWEtherXtendGshdslDeviceGDescriptor.instance());
  }
  
  // create methods
  
  protected CZFWDeviceUplink createDeviceUplink() {
    return null;
  }
  protected CZFWLinkGDelegate createCardLink() {
    return null;
  }
  protected CZFWPortLink createPortLink() {
    return null;
  }
  
  //-------------------------------------------------------------------------
  // Inner classes
	
	private static class CZFWEtherXtendGshdslDeviceGDescriptor 
	  extends CZFWAccessTerminationDeviceGDescriptor {
    
    public CZFWEtherXtendGshdslDeviceGDescriptor() {
    }
    
    public static CZFWEtherXtendGshdslDeviceGDescriptor instance() {
      return instance;
    }
    
    protected String getTypeKey() {
      return TYPE_KEY;
    }
    
    private static final String TYPE_KEY = "EtherXtendGshdsl";
    
    /**
     * Built when the inner class is first initialized, such as on the outer constructor's
     * instance() call.
     */
    private static CZFWEtherXtendGshdslDeviceGDescriptor instance =
      new CZFWEtherXtendGshdslDeviceGDescriptor();

  }
}
