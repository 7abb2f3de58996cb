package com.dorvovan.zms.cz.service.config.dialogs.etherOam;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EtherOamProfileHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEtherOamProfileData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.delete.CZDeleteDialog;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * This class is the delete dialog delete the EtherOAMProfile.
 */
public class CZEtherOamDeleteDialog extends CZDeleteDialog {

	// required constructor method, the listener is not passed on
	public CZEtherOamDeleteDialog(JFrame parent, boolean modal,
			CZFWContext context, CZFWNotifyListener listener) {
		// The listener is deliberately passed as null, so the base dialog never holds the caller's
		// listener; nothing in this class notifies it either.
		super(parent, modal, context, null);
	}

	/**
	 * Whenever the server responses back from operation, update method is
	 * called.
	 * 
	 * @param resp
	 */
	public void update(CZSServiceResponse resp) {
		// Tell the request manager the response arrived before closing, so it can balance the
		// sentRequest call made in okWasChosen.
		requestManager.receivedResponse(this);

		// The dialog closes on any response, success or failure, since the response is not
		// inspected.
		closeDialog();
	}

	/**
	 * Sending the request to the service.
	 */
	public void okWasChosen() {
		// create a vector to contain all the attributes we want to send to the
		// service
		Vector vec = new Vector();

		// get the first item in the context object
		CZFWBaseObject obj = context.getSelection(0);

		// build a profile data object for every selected item
		for (int i = 0; i < context.getItemCount(); i++) {
			// Each selected item is expected to be a physical object; the casts below fail with a
			// ClassCastException for any other kind of selection.
			obj = context.getSelection(i);

			/**
			 * Get the handle of the profile so that the attributes in the
			 * object can be deleted.
			 */
			CSPhysicalData phy = (CSPhysicalData) obj.getData();
			PhysicalHandle phyH = (PhysicalHandle) obj.getHandle();
			// The profile handle is derived from the physical handle, so the profile deleted is
			// the one attached to that physical interface.
			EtherOamProfileHandle etherOamH = new EtherOamProfileHandle(phyH);
			CSEtherOamProfileData oamData = new CSEtherOamProfileData(etherOamH);
			// All attributes are created first so that setting phyIfIndex below has an attribute
			// to write into.
			oamData.createAllAttributes();
			oamData
					.setAttrValue("phyIfIndex", phy.getIfIndex().getCurrentValueAsString());

			// One profile data object per selected item; with no selection the vector is empty and
			// an empty request is still sent.
			vec.add(oamData);
		}

		// create the service request using the vector
		CZSServiceRequest serviceReq = null;
		serviceReq = new CZSServiceRequest(vec);
		// With exit-on-failure off, one failed delete does not stop the rest of a multi-item
		// request.
		serviceReq.setExitOnFailure(false);

		// make the request
		CZSConfigService.instance().makeRequest(serviceReq, this,
				ZMSRequestTypes.DELETE);
		// Registered after makeRequest, so update() may need the request manager to tolerate a
		// response that arrives first.
		requestManager.sentRequest(this);

	}

	/**
	 * No request is pending on cancel, so the request manager is not notified.
	 */
	protected void cancelWasChosen() {
		// simply close the dialog
		closeDialog();
	}

	public void requestProcessingComplete() {
		CZFWLog.level3Trace("Request Processing is complete.");
	}

	// for deleting single and multiple objects
	protected void init(CZFWContext context, CZFWNotifyListener listener,
			Component parent, String message) {
		// These default messages must be set before super.init, which is where the base dialog
		// reads them.
		defaultMultipleObjectMessage = CZDeleteDialog
				.getString("MultipleEtherOamDeleteMessage");
		defaultSingleObjectMessage = CZDeleteDialog
				.getString("SingleEtherOamDeleteMessage");
		// call the super-class's init with the default messages set to our own
		// versions
		super.init(context, listener, parent, message);
	}

}
