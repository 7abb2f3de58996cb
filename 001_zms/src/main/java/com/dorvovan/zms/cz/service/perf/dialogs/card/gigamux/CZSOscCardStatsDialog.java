/*
 * Backs the performance-report dialog for a card whose handle is an OscCardHandle. The first
 * object selected in the context supplies the handle. getTreeContainers passes it to one
 * CZSPerfOSCCardStatsContainer that builds the statistics tree, and createDataObject wraps it in a
 * CSOscCardData. reset first calls the parent's reset, then sends a separate CSOscCardData that
 * names only resetStats to CZSConfigService as a device configure request, going through the
 * private sendRequest.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.gigamux.OscCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSOscCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux.containers.CZSPerfOSCCardStatsContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSOscCardStatsDialog extends CZSPerfReportsDialog {

	/**
	 * Overloaded Constructor
	 * @param context
	 * @param parent
	 * @param dialogType
	 */
	public CZSOscCardStatsDialog(CZFWContext context, JFrame parent, int dialogType) 
	{

		super(context, parent, "properties.gigaMuxPerf", dialogType);		
	}

	public BaseData createFakeData() {

		return new CSOscCardData();
	}

	/**
	 * createHandle runs again here, so the container is bound to the current first selection, or
	 * to null when the dialog type is ADD.
	 */
	protected Vector getTreeContainers() {

		Vector containers = new Vector();
		
		containers.add(new CZSPerfOSCCardStatsContainer(this, createHandle(), getResBundlePath(),
				getResBundleName()));

		return containers;
	}

	protected BaseData createDataObject() {

		return new CSOscCardData((OscCardHandle)createHandle());
	}

	/**
	 * Outside ADD mode the handle of the first selected object is cast to OscCardHandle, which
	 * throws ClassCastException for any other handle type; the selection is re-read on every call.
	 */
	protected BaseHandle createHandle() {

		OscCardHandle handle = null;

		// dialog type 1 is the add dialog
		if (dialogType == CZFWBaseDialog.ADD)
			System.out.println("Add is not supported for physical Ports");
		else
			handle = (OscCardHandle) (context.getSelection(0)).getHandle();

		return handle;
	}

	protected String getDialogTitleKey() {

		return "OscCardStats_DialogTitle";
	}

	protected BaseHandle getFakeHandle() {

		// Prints this trace line every time, then returns a new empty handle.
		System.out.println("CZSOSCPerfStatsDialog.getFakeHandle()");
		return new OscCardHandle();
	}

	public void fakeServerRequest() {
	}

	public void reset() {

		super.reset();

		// A new data object is built instead of using createDataObject, so only the fields set
		// below are set explicitly before sending.
		CSOscCardData portData = new CSOscCardData();

		// Reads selection index 0 directly, with no dialogType check and no cast, so this path
		// runs the same in every dialog mode.
		portData.setHandle(context.getSelection(0).getHandle());
		portData.setResetStats(2);

		// resetStats is the only name in the attribute list and matches the field set just above.
		Vector nwsAttrs = new Vector();
		nwsAttrs.add("resetStats"); 

		portData.setNwsAttrList(nwsAttrs);

		this.sendRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, portData);
	}
	
	/**
	 * Sends <code>CSOscCardData</code> request with specified request type to
	 * server<br>
	 * 
	 * 
	 * @param requestType -
	 *            the type of request
	 * @param data -
	 *            card data object
	 */
	private void sendRequest(byte requestType, CSOscCardData data) {

		// A single request element carries the data object; the dialog itself is passed with the
		// request type to the shared CZSConfigService instance.
		CZSServiceRequestElement requestElem = new CZSServiceRequestElement(data);
		CZSServiceRequest request = new CZSServiceRequest();
		request.add(requestElem);
		CZSConfigService.instance().makeRequest(request, this, requestType);
	}
}
