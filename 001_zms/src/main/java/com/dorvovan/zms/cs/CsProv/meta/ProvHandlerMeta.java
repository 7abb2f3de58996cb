package com.dorvovan.zms.cs.CsProv.meta;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.cs.CsProv.common.ProvHandler;

/**
 * The class defines the meta information which is needed to implement a
 * Provision.
 * 
 */
public class ProvHandlerMeta {

	private String name;

	/**
	 * Handlers for database-only (DS) requests, chosen when dbOnly is true.
	 */
	private Handler[] dsHandlerList;

	private Handler[] handlerList;

	// --------------------------- Inner class
	// -----------------------------------------------------
	/**
	 * The class represents a handler for different request.
	 */
	public static class Handler {
		private byte type;
		private ProvHandler handler;

		/**
		 * 
		 * @param reqType
		 * @param provHandler
		 */
		public Handler(byte reqType, ProvHandler provHandler) {
			type = reqType;
			handler = provHandler;
		}

		/**
		 * Get the request type
		 * 
		 * @return
		 */
		public byte getReqType() {
			return type;
		}

		/**
		 * Get the handler
		 * 
		 * @return
		 */
		public ProvHandler getProvHandler() {
			return handler;
		}
	}

	// ------------------------------- Methods
	// -------------------------------------------------

	/**
	 * Construction
	 * 
	 * @param name
	 *            the name of the prov
	 * @param dsList
	 *            The list of the handlers of DS requests.
	 * @param list
	 *            The list of the handlers of NMS requests
	 */
	public ProvHandlerMeta(String name, Handler[] dsList, Handler[] list) {
		this.name = name;
		dsHandlerList = dsList;
		handlerList = list;
	}

	/**
	 * Get the provision handler for provision request different different
	 * request type for ds and nms
	 * 
	 * @param reqType
	 * @param dbOnly
	 *            selects the DS handler list instead of the NMS one
	 * @return
	 */
	public ProvHandler getProvHandler(byte reqType, boolean dbOnly) {
		ProvHandler provHandler = null;
		Handler handler = getHandler(reqType,
				dbOnly ? dsHandlerList : handlerList);
		// A fresh instance of the registered handler's class is made per request, so the
		// registered instance is used only as a template and its class needs a public no-argument
		// constructor.
		try {
			if (handler != null)
				provHandler = (ProvHandler) handler.getProvHandler().getClass()
						.newInstance();
		} catch (Exception exp) {
			// A failed instantiation is logged and null is returned, the same as for an unknown
			// request type.
			Debug.katch("ConfigService", exp);
		}
		return provHandler;
	}

	/**
	 * Get the provision name
	 * 
	 * @return
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the first handler whose request type matches; a null list or no match gives null.
	 */
	private static Handler getHandler(byte reqType, Handler[] list) {
		Handler handler = null;
		if (list != null) {
			for (int i = 0; i < list.length; i++) {
				if (reqType == list[i].getReqType()) {
					handler = list[i];
					break;
				}
			}
		}
		return handler;
	}
}
