/*
 * Offers a tree-backed field for choosing an AAL2 VCL end point on a device for the given
 * subscriber role. Its hierarchy starts from the subscriber port tree for that role and adds
 * levels down to "vcl" containers. Its model factory swaps in two containers: one for cards and
 * one for VCL end points whose AAL2 application id equals aal2Type. Role 0 yields no hierarchy.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cz.framework.model.CZFWATMVclContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.components.CZSCrossConnAtmEndPointSelectionField;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort.CZSSubscriberPortTree;

import javax.swing.JDialog;

public class CZSAAL2VclSelectionField extends CZSCrossConnAtmEndPointSelectionField
{
	public CZSAAL2VclSelectionField(JDialog parent, CZFWBaseDevice obj, int role, CZFWNotifyListener listener, int aal2Type)
	{
		super(parent, 5, 10, 15, 100, obj, "Select AAL2 VCL", listener);
		// role and aal2Type must be set before createHierarchy runs, because it reads role and the
		// VCL containers it produces read aal2Type.
		this.role = role;
		this.aal2Type = aal2Type;
		this.setHierarchy(createHierarchy());

		this.showActionsOnTree(false);
	}

	protected CZFWModelHierarchy createHierarchy()
	{
		// With role 0 no port tree is built, and null is handed to setHierarchy.
		if (role == 0)
			return null;

		CZSSubscriberPortTree portTree = new CZSSubscriberPortTree(role, obj, null, (JDialog) null);
        CZFWModelHierarchy hier = portTree.createHierarchy();

        // These entries extend the port tree so that IMA groups and physical nodes lead to logical
        // ATM nodes, while logical ATM nodes and the three device types lead straight to VCLs.
        hier.addChildContainer("Ima_PhysicalGroup", "logical");
        hier.addChildContainer("Physical", "logical");
        hier.addChildContainer("ATM_Logical", "vcl");
        hier.addChildContainer("ZEdgeBH2A_Device", "vcl");
        hier.addChildContainer("ZEdgeH2A_Device", "vcl");
        hier.addChildContainer("ZRG_Device", "vcl");
        hier.setModelFactory(new ModelFactory());

        return hier;
	}

	protected String getAtmEndPointContainerType()
	{
		return "vcl";
	}

	private static class AAL2VCLContainer extends CZFWATMVclContainer
    {
		public AAL2VCLContainer(CZSAAL2VclSelectionField outer, CZFWBaseObject parent)
		{
			super(parent);
			this.outer = outer;
			BaseFilter filter = new BaseFilter("Aal2Vcl_AtmEndPoint");
			// The query value is aal2Type as text, so an aal2Type of 2 queries atmVccAal2AppId
			// "2".
			filter.setQueryElement("atmVccAal2AppId", outer.aal2Type + "");
			setFilter(filter);
        }

        private final CZSAAL2VclSelectionField outer;
	}

	private static class CardContainer extends CZFWCardContainer
    {
        public CardContainer(CZSAAL2VclSelectionField outer, CZFWBaseObject parent)
        {
            super(parent);
            this.outer = outer;
            // Empty card slots are not listed in this tree.
            setShowEmptySlots(false);
        }

        public boolean validate(BaseData data)
        {
            boolean isValid = super.validate(data);

            // On a MALC device the uplink-card test replaces the base result, so a card is listed
            // exactly when isMalcUplinkCard accepts it; other devices keep the base validation.
            CZFWBaseDevice device = (CZFWBaseDevice) outer.obj.getInstance("Device");
            if (CZFWModelUtils.isMALC(device.getType()))
            	isValid = CZFWModelUtils.isMalcUplinkCard(data);

            return isValid;
        }

        private final CZSAAL2VclSelectionField outer;
    }
	
	private class ModelFactory extends CZFWModelFactory
    {
        public CZFWBaseContainer createContainer(String type, CZFWBaseObject parent)
        {   
            CZFWBaseContainer cont;
            if (type.equals("card"))
                cont = new CardContainer(CZSAAL2VclSelectionField.this, parent);
            else if (type.equals("vcl"))
                cont = new AAL2VCLContainer(CZSAAL2VclSelectionField.this, parent);
            else
                cont = super.createContainer(type, parent);
            
            // Every container this factory returns, including the default ones, is set to
            // auto-expand.
            cont.autoExpandMe();
            return cont;
        }
    }

	private int role;
	private int aal2Type;
}
