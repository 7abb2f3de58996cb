/*
 * Access-termination device delegate for ZEdge6200 that creates no device uplink, card link or
 * port link. Its descriptor is a private nested singleton, and this device's own constructor hands
 * it to the superclass.
 */
package com.dorvovan.zms.cz.framework.graphics.device;

import com.dorvovan.zms.cz.framework.graphics.link.CZFWDeviceUplink;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWLinkGDelegate;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWPortLink;

public class CZFWZEdge6200Device extends CZFWAccessTerminationDeviceGDelegate {

	public CZFWZEdge6200Device() {
		super(CZFWZEdge6200DeviceGDescriptor.instance());
	}

	/**
	 * All three factory methods return null here, while CZFWZEdgeDevice builds a link in each.
	 */
	protected CZFWDeviceUplink createDeviceUplink() {
		return null;
	}

	protected CZFWLinkGDelegate createCardLink() {
		return null;
	}

	protected CZFWPortLink createPortLink() {
		return null;
	}

	/**
	 * The type is private and nested, so no code outside this class can name it; it extends the
	 * access-termination descriptor that the superclass constructor takes.
	 */
	private static class CZFWZEdge6200DeviceGDescriptor extends CZFWAccessTerminationDeviceGDescriptor {

		public CZFWZEdge6200DeviceGDescriptor() {
		}

		public static CZFWZEdge6200DeviceGDescriptor instance() {
			return instance;
		}

		private static final String TYPE_KEY = "ZEdge6200";

		protected String getTypeKey() {
			return TYPE_KEY;
		}

		/**
		 * Built once when the nested class initializes and shared by every ZEdge6200 device.
		 */
		private static CZFWZEdge6200DeviceGDescriptor instance = new CZFWZEdge6200DeviceGDescriptor();
	}
}
