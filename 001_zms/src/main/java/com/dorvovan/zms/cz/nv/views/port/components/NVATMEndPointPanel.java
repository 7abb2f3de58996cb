/*
 * Lists the ATM endpoints of the selected port. The constructor starts a retrieval of the port's
 * ATM logical data and passes a listener that routes the result to receivedATMLogical. That method
 * wraps the data in an ATM logical object under the selected port and derives VCL, VPL and VPI
 * contexts from it. It adds the VCL list, and adds the VPL and VPI profile lists only when the
 * card's running software version passes the 1.6 check.
 */
package com.dorvovan.zms.cz.nv.views.port.components;

import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWATMLogicalContainer;
import com.dorvovan.zms.cz.framework.model.CZFWATMVclContainer;
import com.dorvovan.zms.cz.framework.model.CZFWATMVpiContainer;
import com.dorvovan.zms.cz.framework.model.CZFWATMVplContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWTabEntitiesListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.vcl.CZAtmVclListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.vpiProfile.CZSVpiProfileListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.vpl.CZSAtmVplListConfigPanel;
import com.dorvovan.zms.cz.service.config.utils.CZSATMLogicalPortRetriever;

public class NVATMEndPointPanel extends NVFWTabEntitiesListPanel {

	private int opType;

	public NVATMEndPointPanel(CZFWContext context, String title, int opType) {
		super(context, title);
		this.opType = opType;
		// Uses the handle of the context's first object. No component panels are added here; they
		// come only when the listener below fires.
		CZSATMLogicalPortRetriever.retrieveAtmLogicalPort(
				context.getFirst().getHandle(), this, new CZFWNotifyListener() {
					public void notify(Object data) {
						NVATMEndPointPanel.this
								.receivedATMLogical((CSATMLogicalData) data);
					}
				});
	}
	private void receivedATMLogical(CSATMLogicalData data) {
		CZFWATMLogicalContainer atmLogCont = new CZFWATMLogicalContainer(getContext().getSelection(0));
		CZFWBaseObject atmLogicalObj = atmLogCont.createInstance(data);
		CZFWContext vclContext = new CZFWContext(new CZFWATMVclContainer(atmLogicalObj));
		CZFWContext vplContext = new CZFWContext(new CZFWATMVplContainer(atmLogicalObj));
		CZFWContext vpiContext = new CZFWContext(new CZFWATMVpiContainer(atmLogicalObj));
		addComponentPanel(new CZAtmVclListPanel(opType, vclContext, this));

		// VPL and VPI profile lists only for cards running software 1.6 or later
		CZFWBaseObject card = getContext().getSelection(0).getParentInstance("Card");
		// With no Card ancestor the version check is skipped, leaving only the VCL list.
		if (card != null){
			CSCardData cardData = (CSCardData)card.getData();
			if(!CZFWVersion.isCardSwVersion_LessThan_1_6(cardData.getSwRunningVersion().getCurrentValue())){
				addComponentPanel(new CZSAtmVplListConfigPanel(opType, vplContext, this));
				addComponentPanel(new CZSVpiProfileListPanel(opType, vpiContext, this));
			}
		}
	}
}
