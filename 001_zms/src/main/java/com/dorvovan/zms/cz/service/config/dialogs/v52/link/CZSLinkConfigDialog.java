/*
 * Configuration dialog for a single CSV52LinkData, built from an identity panel and a block panel
 * placed under the hierarchy root. In add mode the link's handle is created under the
 * interface-group handle of the selected node's parent. A link with no line group takes its
 * channel, id and line group from the E1 port passed to the four-argument constructor. In other
 * modes the selected node's own handle is reused. getHierarchy must run before
 * setLinkIdModificationDisabled, because it creates the identity panel that call forwards to.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.link;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.common.handles.V52LinkHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSE1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.v52.link.panels.CZSBlockPanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.link.panels.CZSIdentityPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.UIManager;

public class CZSLinkConfigDialog extends CZConfigDialog
{

    public CZSLinkConfigDialog(CZFWContext context, JDialog parent, int dialogType)
    {
        // PREFERENCES is static, so it is already initialised when it is passed up here.
        super(context, parent, dialogType, "properties.v52Link", PREFERENCES);
        setCloseAfterAdd(true);
    }

    public CZSLinkConfigDialog(CZFWContext context, JDialog parent, int dialogType, Object port)
    {
        this(context, parent, dialogType);
        // The port arrives as Object; anything other than a CSE1PhysicalData fails here with a
        // ClassCastException.
        e1Port = (CSE1PhysicalData)port;
    }

    public BaseData createFakeData()
    {
        // Returns null once the dialog already holds data, so sample values never replace a loaded
        // object.
        if(data != null)
            return null;
        CSV52LinkData link = new CSV52LinkData((V52LinkHandle)createHandle());
        link.setAdminStatus(2);
        link.setBlock(3);
        link.setCheckId(2);
        link.setCheckIdStatus(3);
        link.setId(123);
        // Goes through the overridden setDataObject below, so in add mode the E1-port check
        // applies to the sample too.
        setDataObject(link);
        return link;
    }

    public void setLinkIdModificationDisabled(boolean disabled)
    {
        // identityPanel is null until getHierarchy has run, so calling this earlier throws a
        // NullPointerException.
        identityPanel.setLinkIdModificationDisabled(disabled);
    }

    protected CZFWHierarchy getHierarchy(Map attrList)
    {
        CZFWHierarchy h = new CZFWHierarchy();
        // Kept in a field so setLinkIdModificationDisabled can reach it later; both panels go
        // under the root in this order, identity first.
        identityPanel = new CZSIdentityPanel(attrList, getDialogType(), this);
        h.addChild(CZFWHierarchy.root, identityPanel);
        h.addChild(CZFWHierarchy.root, new CZSBlockPanel(attrList, getDialogType(), this));
        return h;
    }

    protected BaseData createDataObject()
    {
        return new CSV52LinkData((V52LinkHandle)createHandle());
    }

    protected BaseHandle createHandle()
    {
        V52LinkHandle handle;
        // In add mode the new handle takes the current user group, 0 and the interface-group
        // handle of the first selection's parent; in other modes the first selection's own handle
        // is cast and reused.
        if(getDialogType() == CZFWBaseDialog.ADD)
        {
            V52IgHandle igHandle = (V52IgHandle)context.getSelection(0).getParent().getHandle();
            handle = new V52LinkHandle(CZUser.instance.getCurrentGroup(), 0, igHandle);
        } else
        {
            handle = (V52LinkHandle)context.getSelection(0).getHandle();
        }
        return handle;
    }

    public String getNotificationSubject()
    {
        return "V52LinkTrap";
    }

    protected void setSpecialAttributeValues(BaseData dataObject)
    {
        CSV52LinkData newData = (CSV52LinkData)data;
        // Reads the dialog's data field and stores the current overwrite action in it as the
        // overwrite flag.
        newData.setOverWriteFlag(getOverwriteAction());
    }

    protected void setDataObject(BaseData data)
    {
        CSV52LinkData link = (CSV52LinkData)data;
        // A new link without a line group takes its channel, id and line group from the E1 port
        if(isAdd() && link.getDsnLgId().getCurrentValue() == 0)
        {
            // This branch needs e1Port, which only the four-argument constructor sets; the channel
            // number is copied from the port.
            link.setDs1ChannelNumber(e1Port.getChannelNumber().getCurrentValue());
            // The port handle's id must be a ZInteger; its value becomes the link id.
            link.setId(((ZInteger)e1Port.getHandle().getId()).getCurrentValue());
            link.setDs1Role(1);
            link.setDsnLgId(e1Port.getLineGroupId().getCurrentValue());
        }
        // Handed to the superclass only after the E1 defaults are filled in.
        super.setDataObject(link);
    }

    protected int getNumberOfPanels()
    {
        return 3;
    }

    public static void main(String args[])
    {
        try
        {
            // Any failure to set the system look and feel is ignored, and the default stays in
            // place.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch(Exception exception) { }
        // Opens in modify mode with no context.
        new CZSLinkConfigDialog(null, new JDialog(), CZFWBaseDialog.MOD);
    }

    /**
     * Six flags shared by every instance of this dialog; the user-port list dialog builds the same
     * set.
     */
    private static com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog.Preferences PREFERENCES = new com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog.Preferences(false, true, false, false, true, true);
    private CZSIdentityPanel identityPanel;
    /**
     * Null unless the four-argument constructor was used.
     */
    private CSE1PhysicalData e1Port;
}
