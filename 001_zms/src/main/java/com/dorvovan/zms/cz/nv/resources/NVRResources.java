/*
 * Looks up a classpath resource through the system class loader by joining a path prefix and a
 * name, and logs an error when nothing is found.
 */
package com.dorvovan.zms.cz.nv.resources;

import com.dorvovan.zms.cz.framework.utils.CZFWLog;

import java.net.URL;

public class NVRResources {

	public static final String RESOURCES = "com.dorvovan.zms.cz.nv.resources.";
	public static final String NV = "properties.nv";
		
	
	public static URL getURL(String path, String name) {
		URL url = ClassLoader.getSystemResource(path + name);
		
		if (url == null) {
			CZFWLog.addError("Unable to create URL for " + path + name);
		}

		return url;
	}
}
