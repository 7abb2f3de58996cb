/*
 * Configures an IMA physical group by reusing the physical configuration dialog under the
 * "properties.imaGroup" key and adding IMA-specific panels. getHierarchy extends the parent's
 * panel tree with a group configuration panel, then three panels built on that panel, then a link
 * list panel kept in linkPanel. The data object wraps the handle of the context's first selection.
 * In the ADD dialog type no handle is produced, and a message is printed instead.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ima.groups;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ImaPhysicalGroupHandle;
import com.dorvovan.zms.cs.CsData.CSImaPhysicalGroupData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.ima.groups.panels.CZSImaGroupConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ima.groups.panels.CZSImaGroupReceiveConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ima.groups.panels.CZSImaGroupTestPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ima.groups.panels.CZSImaGroupTransmitConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ima.groups.panels.CZSImaLinkListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog;

import java.util.Map;

import javax.swing.JFrame;

/**
 * CZSImaPhysicalGroupConfigDialog is a subclass of CZSPhysicalConfigDialog. It
 * overides much interface to suite Ima based Physical data.
 * 
 */
public class CZSImaPhysicalGroupConfigDialog extends CZSPhysicalConfigDialog
{
    /**
     * Constructor for the CZSImaPhysicalGroupConfigDialog:
     * 
     * @param context
     *            CZFWContext -
     * @param parent
     *            JFrame -
     * @param dialogType
     *            int -
     */
    public CZSImaPhysicalGroupConfigDialog(CZFWContext context, JFrame parent, int dialogType)
    {
        super(context, parent, dialogType, "properties.imaGroup");
    }

    /**
     * createFakeData.
     * 
     * @return BaseData
     */
    public BaseData createFakeData()
    {
        // Returns an empty group data object with no handle, unlike createDataObject, which wraps
        // the selected handle.
        return new CSImaPhysicalGroupData();
    }


    /**
     * getHierarchy -
     * 
     * @param attrList
     *            Map -
     * @return CZFWHierarchy
     */
    protected CZFWHierarchy getHierarchy(Map attrList)
    {
        CZFWHierarchy hier = super.getHierarchy(attrList);
        // peerPanel is built first because the test, transmit and receive panels each take it in
        // their constructors.
        CZSImaGroupConfigPanel peerPanel = new CZSImaGroupConfigPanel(getDialogType(), this);
        CZSImaGroupTestPanel testPanel = new CZSImaGroupTestPanel(peerPanel);
        CZSImaGroupTransmitConfigPanel transmitPanel = new CZSImaGroupTransmitConfigPanel(
            peerPanel);
        CZSImaGroupReceiveConfigPanel recvPanel = new CZSImaGroupReceiveConfigPanel(peerPanel);

        // Each panel becomes a direct child of the root, after whatever the parent hierarchy
        // already holds, in this order: configuration, test, transmit, receive, links.
        hier.addChild(CZFWHierarchy.root, peerPanel);
        hier.addChild(CZFWHierarchy.root, testPanel);
        hier.addChild(CZFWHierarchy.root, transmitPanel);

        hier.addChild(CZFWHierarchy.root, recvPanel);

        // Unlike the other panels, the link list panel is given the context. It is kept in the
        // linkPanel field so it stays reachable after the hierarchy is built.
        linkPanel = new CZSImaLinkListPanel(getDialogType(), getContext(), this);
        hier.addChild(CZFWHierarchy.root, linkPanel);
        return hier;
    }

    /**
     * setDataObject -
     * 
     * @param data
     *            BaseData -
     */
    protected void setDataObject(BaseData data)
    {
        super.setDataObject(data);
    }

    /**
     * createDataObject -
     * 
     * @return BaseData
     */
    protected BaseData createDataObject()
    {
        // createHandle returns null for the ADD dialog type, so in that case the data object is
        // built with a null handle.
        return new CSImaPhysicalGroupData((ImaPhysicalGroupHandle) createHandle());
    }

    /**
     * createHandle.
     * 
     * @return BaseHandle
     */
    protected BaseHandle createHandle()
    {
        ImaPhysicalGroupHandle handle = null;
        // dialog type 1 is the add dialog
        if (getDialogType() == CZFWBaseDialog.ADD)
        {
            System.out.println("  Add is not supported for IMA Groups ");
        }
        else
        {
            // For any dialog type other than ADD, the handle comes from the first selected object
            // and is cast to ImaPhysicalGroupHandle. Another handle type fails the cast with a
            // ClassCastException.
            handle = (ImaPhysicalGroupHandle) getContext().getSelection(0).getHandle();
        }
        return handle;
    }


    public static void main(String[] m)
    {
        new CZSImaPhysicalGroupConfigDialog(null, new JFrame(), CZFWBaseDialog.ADD);
    }
    
    /**
     * Assigned in getHierarchy and null until that runs.
     */
    CZSImaLinkListPanel linkPanel;


}
