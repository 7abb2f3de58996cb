/*
 * Resource key constant for the monitoring service's error messages.
 */
package com.dorvovan.zms.cz.service.ms;

public interface CZMSResources {
	public static final String ERROR = "properties.error";
}
