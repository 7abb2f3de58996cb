/*
 * Holds the path and file-name constants from which resource locations are built, plus a URL
 * lookup on the system class path. Dotted paths join with property file names to form
 * ResourceBundle names. Slash-separated paths join with file names to form class path resource
 * names.
 */
package com.dorvovan.zms.cz.resources;

import com.dorvovan.zms.cz.framework.utils.CZFWLog;

import java.net.URL;

public class CZRResources {

	/* Resource paths */
	public static final String RESOURCES = "com.dorvovan.zms.cz.resources.";
	/**
	 * Ends with a dot because bundle names are formed as path + file, e.g. "com.dorvovan.zms." +
	 * "properties.NetHorizhon".
	 */
	public static final String COMMON = "com.dorvovan.zms.";
	public static final String USER = "com.dorvovan.zms.cz.user.";
	/**
	 * Slash-separated, unlike the dotted bundle paths above, so it suits getURL. For example,
	 * getURL(IMAGES, "back.gif") resolves "com/dorvovan/zms/cz/resources/images/back.gif".
	 */
	public static final String IMAGES = "com/dorvovan/zms/cz/resources/images/";
	public static final String TGO_STATE_IMAGES = "com/dorvovan/zms/cz/resources/graphics/states/";
	public static final String BGS = "com/dorvovan/zms/cz/resources/graphics/backgrounds/";
	public static final String MAPS = "maps/";

	/* Property file names */
	public static final String LOG = "properties.log";
	public static final String FW = "properties.framework";
	public static final String APP = "properties.application";
	public static final String ABOUT = "properties.about";
	public static final String ERRORS = "properties.framework-errors";
	public static final String DESC_REGION = "graphics.descriptors.region";
	public static final String DESC_DEVICE = "graphics.descriptors.device";
	public static final String DESC_CHASSIS = "graphics.descriptors.chassis";
	public static final String DESC_CARD = "graphics.descriptors.card";
	public static final String DESC_PORT = "graphics.descriptors.port";
	public static final String DESC_LED = "graphics.descriptors.led";

	public static final String OBJECT_PERMISSIONS = "properties.object-permissions";
	public static final String MODELFILTER = "properties.modelfilter";
	public static final String GC = "properties.gc";

	public static final String NH = "properties.NetHorizhon";

	/* Utilities */
	public static URL getURL(String path, String resource) {
		// Path and resource are concatenated as given. A null result is logged and still returned,
		// so callers must handle null.
		URL url = ClassLoader.getSystemResource(path + resource);
		if (url == null) {
			CZFWLog.addError("Unable to create URL for " + path + resource);
		}
		return url;
	}
}
