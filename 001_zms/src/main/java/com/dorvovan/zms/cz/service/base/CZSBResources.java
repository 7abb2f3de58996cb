/*
 * Holds the shared resource locations of the service layer: one dotted bundle prefix per service,
 * plus slash-separated image folders.
 */
package com.dorvovan.zms.cz.service.base;

public interface CZSBResources {

	/**
	 * Bundle prefixes end in a dot and are passed as the first argument of CZRResBundle.getString,
	 * followed by a file such as BASE_DIALOG and a key. CZSAdminUtils does this with the admin
	 * prefix spelled out.
	 */
	public final static String BUNDLEPATH = "com.dorvovan.zms.cz.service.";
	
	public final static String BASE_SERVICE = "com.dorvovan.zms.cz.service.base.";

	public final static String CONFIG_SERVICE = "com.dorvovan.zms.cz.service.config.";
	
	public final static String CONFIGSYNC_SERVICE = "com.dorvovan.zms.cz.service.configSync.";
	
	public final static String MS_SERVICE = "com.dorvovan.zms.cz.service.ms.";

	public final static String FAULT_SERVICE = "com.dorvovan.zms.cz.service.fault.";

	public final static String PERF_SERVICE = "com.dorvovan.zms.cz.service.perf.";

	public final static String ADMIN_SERVICE ="com.dorvovan.zms.cz.service.admin.";
	
	public final static String LIST_SERVICE = "com.dorvovan.zms.cz.service.list.";
	
	public final static String DIAG_SERVICE = "com.dorvovan.zms.cz.service.diags.";
	
	public final static String KEEP_ALIVE_SERVICE = "com.dorvovan.zms.cz.service.keepAlive.";
	
	public final static String DUMP_RESTORE_SERVICE = "com.dorvovan.zms.cz.service.dumpRestore.";
	    
    /**
     * Image paths use slashes and end in a slash, the form of classpath resource names, so a file
     * name can be appended directly.
     */
    public final static String CONFIG_IMAGES = "com/dorvovan/zms/cz/service/config/images/";
    
    public final static String FAULT_IMAGES = "com/dorvovan/zms/cz/service/fault/images/";
    
    public final static String PERF_IMAGES = "com/dorvovan/zms/cz/service/perf/images/";
    
    public final static String DIAG_IMAGES = "com/dorvovan/zms/cz/service/diags/images/";
    
    /** The name of the resources file that contains the properties used for service activation/manual deactivation. */
    public final static String SERVICE_ACTIVATION = "properties.serviceactivation";   
    
    /** The name of the resources file that contains the base dialog properties. */
    public final static String BASE_DIALOG = "properties.basedialog";   

}
