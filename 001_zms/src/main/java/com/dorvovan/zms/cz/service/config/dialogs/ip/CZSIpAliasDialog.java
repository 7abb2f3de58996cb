package com.dorvovan.zms.cz.service.config.dialogs.ip;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.IpAliasAddrHandle;
import com.dorvovan.zms.common.handles.IpLogicalHandle;
import com.dorvovan.zms.cs.CsData.CSIpAliasAddrData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWIpAliasAddrContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels.CZSIpAliasConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * This class implements the IP Alias Address dialog.
 * 
 *  
 *
 */
public class CZSIpAliasDialog extends CZSimpleConfigDialog {

    /**
     * Constructor for the dialog where adding of an IP alias address will take place.
     * 
     * @param context Contains all of the CZLogicalObjects.
     * @param parent The parent of this dialog.
     * @param dialogType The type of the dialog.
     */
    public CZSIpAliasDialog(CZFWContext context, JFrame parent, int dialogType) {
        super(context, parent, dialogType, "properties.ipAlias");
    }
    
    /**
     * Same as the JFrame form, for use when the parent is a dialog.
     */
    public CZSIpAliasDialog(CZFWContext context, JDialog parent, int dialogType) {
        super(context, parent, dialogType, "properties.ipAlias");
    } 
    /**
     * Override of CZBaseDialog function for getting a dummy data object.
     *
     */
    public BaseData createFakeData()
    {
        // Calls createHandle, so it needs a selection in the context; with a null context this
        // throws.
        BaseData data = new CSIpAliasAddrData((IpAliasAddrHandle)createHandle());
        ((CSIpAliasAddrData)data).setAddr("172.31.33.3");
        return data;
    }

    /**
     * Override of CZBaseDialog function for creating the base panel.
     */
    protected CZFWBasePanel createPanel(Map attrList) {
     	// The container is passed as null, unlike the dialogs that pass this.
     	return new CZSIpAliasConfigPanel(attrList, getDialogType(), null);
    }
    
    /**
     * Override of CZBaseDialog function for getting the data object.
     *
     */
    protected BaseData createDataObject()
    {
        return new CSIpAliasAddrData((IpAliasAddrHandle)createHandle());
    }

    /**
     * Override of CZBaseDialog function for getting the handle for the data object.
     *
     */
    protected BaseHandle createHandle()
    {
        // Stays null for any dialog type other than 1.
        IpAliasAddrHandle handle = null;
        // dialog type 1 is add
        if (getDialogType() == CZFWBaseDialog.ADD) {
            // The first selection must be a CZFWIpAliasAddrContainer. Its parent must hold an
            // IpLogicalHandle.
            CZFWIpAliasAddrContainer obj = (CZFWIpAliasAddrContainer) context.getSelection(0);
            int groupId = CZUser.instance.getCurrentGroup();
            // A new alias handle under the parent logical interface; the second argument is 0.
            handle = new IpAliasAddrHandle(groupId, 0, (IpLogicalHandle)obj.getParent().getHandle());

        }
        else {
            System.out.println("Can only do ADD");
        }

	return handle;
    }
    /**
     * Entry point for development testing
     * @param args Command line arguments
     */
    public static void main(String args[])  {
	    // Type 1 with a null context reaches context.getSelection in createHandle, which then
	    // throws.
	    CZSIpAliasDialog dlg = new CZSIpAliasDialog(null, new JFrame(), CZFWBaseDialog.ADD);
    	dlg.setVisible(true);
    }
}
