/*
 * Single shared descriptor for ZEdge WanLan ports; the base constructor reads this constant key,
 * making the port type string RJ45_ZEdge_WanLan-filename.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWRj45ZEdgeWanLanPortGDescriptor extends CZFWPortGDescriptor {
	private static final String TYPE_KEY = "RJ45_ZEdge_WanLan";

	public static CZFWRj45ZEdgeWanLanPortGDescriptor instance() {
		return instance;
	}

	protected String getTypeKey() {
		return TYPE_KEY;
	}

	private static CZFWRj45ZEdgeWanLanPortGDescriptor instance = new CZFWRj45ZEdgeWanLanPortGDescriptor();
}
