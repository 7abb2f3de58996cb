/*
 * Client-side singleton for the config sync service. Class loading creates the single instance,
 * whose constructor, unless simulating, creates the event broker and obtains a remote
 * ConfigSyncService stub through a JNDI lookup at the user's configured location. Requests arrive
 * through makeRequest and are routed by operation ID. Listener registration is forwarded to the
 * broker, and every lookup failure is logged, shown in a dialog and printed before the stub is
 * left null.
 */
package com.dorvovan.zms.cz.service.configSync;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.css.CssBean.ConfigSyncService;
import com.dorvovan.zms.css.CssBean.ConfigSyncServiceHome;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionFactory;
import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionValidator;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.configSync.menus.CZSCSActionFactory;
import com.dorvovan.zms.cz.service.configSync.menus.CZSCSActionValidator;
import com.dorvovan.zms.cz.service.configSync.notification.CZCSSEventBroker;
import com.dorvovan.zms.cz.service.configSync.notification.CZCSSEventHandler;
import com.dorvovan.zms.cz.service.configSync.oper.CZCSSFullUpdateOperRequest;
import com.dorvovan.zms.cz.service.fault.notification.CZFSCSSEventHandler;
import com.dorvovan.zms.cz.user.CZUser;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.swing.JFrame;

public class CZConfigSyncService extends CZSService{

	/**
	 * Returns the instance built during class initialization; there is no lazy creation.
	 */
	public static CZConfigSyncService instance()
	{
		return instance;
	}

	/**
	 * When simulating, neither the stub nor the broker is created, so both stay null.
	 */
	private CZConfigSyncService() {
		if (!CZAAppController.SIMULATING) {
			this.configSyncBean = getConfigSyncService();
		}
	}

	public Object getServiceStub() {
		return this.configSyncBean;
	}

	/**
	 * Returns null on any failure, since configSyncBean keeps its initial null.
	 */
	private ConfigSyncService getConfigSyncService() {
		ConfigSyncService configSyncBean = null;

		// The broker is created before the lookup, so listener calls work even when the connection
		// fails.
		eventBroker = new CZCSSEventBroker();

		// The outer catch covers the context creation, the lookup and the cast to the home
		// interface.
		try {
			Context ctx = getInitialContext(this.getServerLocation());
			Object obj = ctx.lookup("ConfigSyncService");
			ConfigSyncServiceHome configSyncHome = (ConfigSyncServiceHome)obj;

			try {
				configSyncBean = configSyncHome.create();

				// A null stub returned by create() is reported with the connectError text.
				if (configSyncBean == null) {
					String error = getErrorString("connectError");
					CZFWLog.addError(error);
					CZFWOptionDialog.showError(new JFrame(), error);
					System.out.println(error);
					return null;
				}
			} catch (RemoteException re) {
				String error = getErrorString("serviceStub");
				CZFWLog.addError(error);
				CZFWOptionDialog.showError(new JFrame(),
						getErrorString("serviceStub"));
				System.out.println(error);
				System.out.println("Error: " + error + re.getMessage());
			} catch (CreateException ce) {
				String error = getErrorString("createException");
				CZFWLog.addError(error);

				CZFWOptionDialog.showError(new JFrame(), error);
				System.out.println(error);
				System.out.println("Error: " + error + ce.getMessage());
			}
		} catch (Exception e) {
			String error = getErrorString("initialContext");
			StringBuffer errString = new StringBuffer(80);
			errString.append(error).append("\n");
			errString.append(getErrorString("checkBean"));
			errString.append(this.getServerLocation());

			CZFWLog.addError(errString.toString());
			CZFWOptionDialog.showError(new JFrame(), errString.toString());
			System.out.println(errString.toString());
			e.printStackTrace();

		}
		return configSyncBean;
	}

	public void fullUpdate(CZSServiceRequest request,
			CZSServiceResponseListener cb) {
		// The new request object is not kept here.
		new CZCSSFullUpdateOperRequest(this, request, cb);
	}

	/**
	 * Only CSS_FULL_UPDATE is routed; any other operationID is ignored without notifying cb.
	 */
	public void makeRequest(CZSServiceRequest request,
			CZSServiceResponseListener cb, byte operationID) {
		// Determine what kind of operation request this is and forward it
		// to the appropriate method
		switch (operationID) {
		// full update request
		case ZMSRequestTypes.CSS_FULL_UPDATE:
			fullUpdate(request, cb);
			break;
		default:
			break;
	    		}
	}

	public String getServiceNameKey() {
		return "Config";
	}

    public String getServiceRequestName(){
            return "CSS";
    }

    /**
     * Looks up key within the configSync prefix and the ERROR group, for example "connectError".
     */
    public static String getErrorString(String key) {
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.configSync.", CZCSSResources.ERROR, key);
    }

        /** Return the server location of the config sync service */
        protected String getServerLocation() {
            // The location is read on each call from the current user's settings.
            return CZUser.instance.getServiceLocation("ConfigSyncService");
        }

        protected CZFWAbstractActionFactory createActionFactory() {
            return new CZSCSActionFactory();
        }

        protected CZFWAbstractActionValidator createActionValidator() {
            return new CZSCSActionValidator();
        }

        /**
         * Does nothing while the broker is null, which happens when simulating.
         */
        public void addCSSEventListener(CZCSSEventHandler listener) {
            if (eventBroker != null) eventBroker.addCSSEventListener(listener);
        }

        public void removeCSSEventListener(CZCSSEventHandler listener) {
            if (eventBroker != null) eventBroker.removeCSSEventListener(listener);
        }

        /**
         * Same method name with a different listener type, routed to the broker's dialog-listener
         * list instead.
         */
        public void addCSSEventListener(CZFSCSSEventHandler listener) {
            if (eventBroker != null) eventBroker.addCSSDialogEventListener(listener);
        }

        public void removeCSSEventListener(CZFSCSSEventHandler listener) {
            if (eventBroker != null) eventBroker.removeCSSDialogEventListener(listener);
        }


        /**
         * Skipped when simulating, because no broker was created.
         */
        public void dispose() {
            if (eventBroker != null) {
                eventBroker.dispose();
            }
        }

        /**
         * Created during class initialization, so the remote lookup runs the first time the class
         * is used.
         */
        private static final CZConfigSyncService instance = new CZConfigSyncService();

        /**
         * This initializer runs before the constructor body, so the constructor's assignment is
         * the value that remains.
         */
        private ConfigSyncService configSyncBean = null;


        /**
         * Set only inside getConfigSyncService, which is never called when simulating.
         */
        private CZCSSEventBroker eventBroker;

}
