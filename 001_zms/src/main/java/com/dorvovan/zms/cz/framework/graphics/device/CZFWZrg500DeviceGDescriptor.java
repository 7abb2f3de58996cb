/*
 * Supplies one shared descriptor for "ZRG500" access termination devices, returning its fixed key
 * from getTypeKey.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

public class CZFWZrg500DeviceGDescriptor extends CZFWAccessTerminationDeviceGDescriptor {
	
	
	/**
	 * method: instance()
	 * purpose: public factory method
	 */
	public static CZFWZrg500DeviceGDescriptor instance()
	{
		return instance;
	}
	
	
	protected String getTypeKey()
	{
		return TYPE_KEY;
	}

    private static final String TYPE_KEY = "ZRG500";
	/**
	 * Eagerly built when the class initializes, so instance() never returns null.
	 */
	private static CZFWZrg500DeviceGDescriptor instance = new CZFWZrg500DeviceGDescriptor();
	
	

}
