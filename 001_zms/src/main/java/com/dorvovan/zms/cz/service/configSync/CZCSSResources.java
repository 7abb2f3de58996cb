/*
 * Resource-bundle group keys for config sync text, for example ERROR, which getErrorString uses.
 */
package com.dorvovan.zms.cz.service.configSync;

public interface CZCSSResources {

    public static final String ERROR = "properties.error";
    public static final String MENUS = "properties.menus";
    public static final String FULL_UPDATE = "properties.fullUpdate";
    public static final String BULK_UPDATE = "properties.bulkUpdate";
}
