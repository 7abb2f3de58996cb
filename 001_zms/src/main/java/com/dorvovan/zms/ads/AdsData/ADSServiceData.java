/*
 * Holds a service's name and URL as two plain fields on top of BaseData, not as typed attributes.
 * extractFromAttrList does nothing, so these values change only through the constructors and
 * setters.
 */
package com.dorvovan.zms.ads.AdsData;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZDump;

import java.util.Hashtable;

public class ADSServiceData extends BaseData {
    private String serviceName;
    private String serviceURL;
    static final long serialVersionUID = 4114474717489533300L;

    public ADSServiceData(String serviceName, String serviceURL){
	// Passes null and a new Hashtable sized for 20 entries to BaseData; the name and URL are kept
	// outside it.
	super(null, new Hashtable(20, 1.0f));
	this.serviceName=serviceName;
	this.serviceURL=serviceURL;
    }
    
    public ADSServiceData(ADSServiceData serviceData){
	super(serviceData);
	serviceName=serviceData.getServiceName();
	serviceURL=serviceData.getServiceURL();
    }
    
    public String getServiceName(){
	return serviceName;
    }
    
    public void setServiceName(String serviceName){
	this.serviceName=serviceName;
    }
    
    public String getServiceURL(){
	return serviceURL;
    }
    
    public void setServiceURL(String serviceURL){
	this.serviceURL=serviceURL;
    }
    
    public void extractFromAttrList(Hashtable hashtable) {
    
    }
    
    public String toString(){
	return ZDump.toString(this);
    }
    
    public Object clone(){
	return new ADSServiceData(this);
    }
    
    /**
     * Clears both fields after the parent's finalize has run.
     */
    public void finalize() throws Throwable{
	super.finalize();
	serviceName=null;
	serviceURL=null;
    }
}
