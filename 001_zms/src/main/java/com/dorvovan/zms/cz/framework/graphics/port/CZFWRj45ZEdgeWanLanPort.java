/*
 * Delegate whose constructor passes the shared ZEdge WanLan descriptor upward.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWRj45ZEdgeWanLanPort extends CZFWPortGDelegate {
	public CZFWRj45ZEdgeWanLanPort() {
		super(CZFWRj45ZEdgeWanLanPortGDescriptor.instance());
	}
}
