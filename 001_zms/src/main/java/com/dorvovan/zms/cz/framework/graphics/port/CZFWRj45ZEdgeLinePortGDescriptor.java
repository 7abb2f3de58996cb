/*
 * Single shared descriptor; the base constructor reads this constant key, so its port type string
 * becomes RJ45_ZEdge_Line, a dash, then the image filename.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWRj45ZEdgeLinePortGDescriptor extends CZFWPortGDescriptor {
	private static final String TYPE_KEY = "RJ45_ZEdge_Line";

	public static CZFWRj45ZEdgeLinePortGDescriptor instance() {
		return instance;
	}

	protected String getTypeKey() {
		return TYPE_KEY;
	}

	private static CZFWRj45ZEdgeLinePortGDescriptor instance = new CZFWRj45ZEdgeLinePortGDescriptor();
}
