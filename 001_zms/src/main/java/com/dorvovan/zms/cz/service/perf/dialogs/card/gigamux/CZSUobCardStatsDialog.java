/*
 * Backs the performance-report dialog for a card whose handle is a UobCardHandle. The handle comes
 * from the first object selected in the context. getTreeContainers gives that handle to one
 * CZSPerfUOBCardStatsContainer to build the statistics tree, and createDataObject wraps it in a
 * CSUobCardData. reset calls the parent's reset and then sends a separate CSUobCardData that lists
 * only resetStats, through sendRequest and CZSConfigService, as a device configure request.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.gigamux.UobCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSUobCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux.containers.CZSPerfUOBCardStatsContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSUobCardStatsDialog extends CZSPerfReportsDialog {

	/**
	 * Overloaded Constructor
	 * @param context
	 * @param parent
	 * @param dialogType
	 */
	public CZSUobCardStatsDialog(CZFWContext context, JFrame parent, int dialogType) 
	{

		super(context, parent, "properties.gigaMuxPerf", dialogType);		
	}

	public BaseData createFakeData() {

		return new CSUobCardData();
	}

	/**
	 * Because createHandle is called here, the container holds the handle of the current first
	 * selection, or null when the dialog was opened as ADD.
	 */
	protected Vector getTreeContainers() {

		Vector containers = new Vector();
		
		containers.add(new CZSPerfUOBCardStatsContainer(this, createHandle(), getResBundlePath(),
				getResBundleName()));

		return containers;
	}

	protected BaseData createDataObject() {

		return new CSUobCardData((UobCardHandle)createHandle());
	}

	/**
	 * Outside ADD mode this casts the first selected handle to UobCardHandle, throwing
	 * ClassCastException for other handle types; no handle is kept between calls.
	 */
	protected BaseHandle createHandle() {

		UobCardHandle handle = null;

		// dialog type 1 is the add dialog
		if (dialogType == CZFWBaseDialog.ADD)
			System.out.println("Add is not supported for physical Ports");
		else
			handle = (UobCardHandle) (context.getSelection(0)).getHandle();

		return handle;
	}

	protected String getDialogTitleKey() {

		return "UobCardStats_DialogTitle";
	}

	protected BaseHandle getFakeHandle() {

		return new UobCardHandle();
	}

	public void fakeServerRequest() {
	}

	public void reset() {

		super.reset();

		// Built fresh rather than through createDataObject, so the handle, reset value and
		// attribute list set below are the only fields set explicitly.
		CSUobCardData cardData = new CSUobCardData();

		// Reads selection index 0 without checking dialogType and without a cast, unlike
		// createHandle.
		cardData.setHandle(context.getSelection(0).getHandle());
		cardData.setResetStats(2);

		// Only resetStats, the field set just above, is named in the attribute list attached to
		// the request data.
		Vector nwsAttrs = new Vector();
		nwsAttrs.add("resetStats"); 

		cardData.setNwsAttrList(nwsAttrs);

		this.sendRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, cardData);
	}
	
	/**
	 * Sends <code>CSUobCardData</code> request with specified request type to
	 * server<br>
	 * 
	 * 
	 * @param requestType -
	 *            the type of request
	 * @param data -
	 *            card data object
	 */
	private void sendRequest(byte requestType, CSUobCardData data) {

		// One element holding the data object makes up the whole request, which goes to the shared
		// CZSConfigService instance with this dialog and the request type.
		CZSServiceRequestElement requestElem = new CZSServiceRequestElement(data);
		CZSServiceRequest request = new CZSServiceRequest();
		request.add(requestElem);
		CZSConfigService.instance().makeRequest(request, this, requestType);
	}
}
