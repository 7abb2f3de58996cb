/*
 * Backs the performance-report dialog for a card whose handle is an OetCardHandle. createHandle
 * takes the handle from the first object selected in the context. getTreeContainers hands that
 * handle to a single CZSPerfOETCardStatsContainer, which builds the checkbox tree of statistics,
 * and createDataObject wraps the same handle in a CSOetCardData. reset runs the parent's reset
 * first, then builds a separate data object that names only the resetStats attribute and sends it
 * through sendRequest to CZSConfigService as a device configure request.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.gigamux.OetCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSOetCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux.containers.CZSPerfOETCardStatsContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSOetCardStatsDialog extends CZSPerfReportsDialog {

	/**
	 * Overloaded Constructor
	 * @param context
	 * @param parent
	 * @param dialogType
	 */
	public CZSOetCardStatsDialog(CZFWContext context, JFrame parent, int dialogType) 
	{

		super(context, parent, "properties.gigaMuxPerf", dialogType);		
	}

	public BaseData createFakeData() {

		return new CSOetCardData();
	}

	/**
	 * Calls createHandle, so the container gets whatever object is first in the context selection
	 * when the tree is built, and gets null in ADD mode.
	 */
	protected Vector getTreeContainers() {

		Vector containers = new Vector();
		
		containers.add(new CZSPerfOETCardStatsContainer(this, createHandle(), getResBundlePath(),
				getResBundleName()));

		return containers;
	}

	protected BaseData createDataObject() {

		return new CSOetCardData((OetCardHandle)createHandle());
	}

	/**
	 * Each call reads the selection again; nothing is cached. Outside ADD mode the cast throws
	 * ClassCastException if the first selected handle is not an OetCardHandle.
	 */
	protected BaseHandle createHandle() {

		OetCardHandle handle = null;

		// dialog type 1 is the add dialog
		if (dialogType == CZFWBaseDialog.ADD)
			System.out.println("Add is not supported for physical Ports");
		else
			handle = (OetCardHandle) (context.getSelection(0)).getHandle();

		return handle;
	}

	protected String getDialogTitleKey() {

		return "OetCardStats_DialogTitle";
	}

	protected BaseHandle getFakeHandle() {

		return new OetCardHandle();
	}

	public void fakeServerRequest() {
	}

	public void reset() {

		super.reset();

		// A fresh CSOetCardData is built here instead of calling createDataObject, so only the
		// handle, the reset value and the attribute list are set on it explicitly.
		CSOetCardData cardData = new CSOetCardData();

		// Unlike createHandle, this neither checks dialogType nor casts the handle, so it reads
		// selection index 0 whatever mode the dialog was opened in.
		cardData.setHandle(context.getSelection(0).getHandle());
		cardData.setResetStats(2);

		// The list holds the single attribute name resetStats, the field set just above, and is
		// attached to the data object before sending.
		Vector nwsAttrs = new Vector();
		nwsAttrs.add("resetStats"); 

		cardData.setNwsAttrList(nwsAttrs);

		this.sendRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, cardData);
	}
	
	/**
	 * Sends <code>CSOetCardData</code> request with specified request type to
	 * server<br>
	 * 
	 * 
	 * @param requestType -
	 *            the type of request
	 * @param data -
	 *            card data object
	 */
	private void sendRequest(byte requestType, CSOetCardData data) {

		// Wraps the one data object in one request element and passes the dialog itself, along
		// with the request type, to the shared CZSConfigService instance.
		CZSServiceRequestElement requestElem = new CZSServiceRequestElement(data);
		CZSServiceRequest request = new CZSServiceRequest();
		request.add(requestElem);
		CZSConfigService.instance().makeRequest(request, this, requestType);
	}
}
