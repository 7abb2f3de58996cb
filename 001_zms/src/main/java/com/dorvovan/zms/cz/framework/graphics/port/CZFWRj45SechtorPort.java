/*
 * Delegate whose constructor passes the shared RJ45 Sechtor descriptor upward.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWRj45SechtorPort extends CZFWPortGDelegate {
	public CZFWRj45SechtorPort() {
		super(CZFWRj45SechtorPortGDescriptor.instance());
	}
}
