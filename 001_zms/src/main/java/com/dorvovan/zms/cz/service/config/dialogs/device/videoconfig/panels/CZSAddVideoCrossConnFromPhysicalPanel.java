/*
 * Builds a small form for a bulk video cross-connect add, with a VPI number field and a VCI range
 * text field, where the port comes from the single object in the context rather than from a user
 * selection. The constructor lays out the fields through addAttrs. When setSpecialAttributeValues
 * runs, it copies the line group id of that context object into the CSBulkVideoCrossConnData port
 * list, but only when the object is a physical one.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSBulkVideoCrossConnData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.BorderLayout;
import java.util.Map;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class CZSAddVideoCrossConnFromPhysicalPanel extends CZConfigPanel
{


    private static final String PANEL_NAME_KEY = "AddVideoCrossConnFromPhysical";

    public CZSAddVideoCrossConnFromPhysicalPanel(Map applicability, int op,
            CZFWPanelContainer container, CZFWContext context)
    {
        super(PANEL_NAME_KEY, "properties.videoCrossConn", applicability, op,
                container, context);
        // The fields are built here rather than in addAttributes, which is left empty, so they
        // exist as soon as construction ends.
        addAttrs();
    }

    protected void addAttributes()
    {

    }

    public boolean displayIfNoAttributes()
    {
        return false;
    }

    protected boolean initializeSize()
    {
        return false;
    }

    protected void addAttrs()
    {

        JPanel attrPanel = new JPanel();
        CZFWAttributeLayout layout = new CZFWAttributeLayout(attrPanel);

        CZFWNumericTextField ntf = new CZFWNumericTextField (5,10);
        CZFWTextAttribute vpiAttr = new CZFWTextAttribute(new ZInteger("vpi"),
                ntf, getPanelName(), getString("vpi"));
        layout.addAttribute( getString("vpi"), ntf );
        addToAttributeList(vpiAttr);
        layout.nextColumn();

        CZFWTextField tf = new CZFWTextField (15,20);
        CZFWTextAttribute vciAttr = new CZFWTextAttribute(new ZString("vciRange"),
                tf, "", getString("vciRange"));
        layout.addAttribute( getString("vciRange"), tf );
        addToAttributeList(vciAttr);

        JPanel topPanel = new JPanel();
        topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));
        topPanel.add(Box.createHorizontalStrut(4));
        // Capping the maximum size at the preferred size keeps the horizontal BoxLayout from
        // stretching the field grid across the whole width.
        attrPanel.setMaximumSize(attrPanel.getPreferredSize());
        topPanel.add(attrPanel);
        topPanel.setBorder(new EmptyBorder(4, 0, 8, 4));

        setLayout(new BorderLayout());
        add(topPanel, BorderLayout.NORTH);
    }

    public void setSpecialAttributeValues(BaseData dataObject)
    {
        CSBulkVideoCrossConnData data = (CSBulkVideoCrossConnData) dataObject;
        Vector list = getSelectedPhysicalLgIds();
        // An empty list, which happens when the context object is not physical, leaves whatever
        // port list the data object already has.
        if ((list != null) && (list.size() > 0)) {
            data.setPortList(list);
        }
    }

    private Vector getSelectedPhysicalLgIds()
    {
        Vector list = new Vector();

        // Only the first context object is used, and its handle's object name must contain
        // "Physical" for its line group id to be taken, so the returned list holds zero or one
        // Integer and is never null.
        CZFWBaseObject obj = context.getFirst();
        BaseData bdata = obj.getData();
        String objType = bdata.getHandle().getObjectName();

        //make sure its a physical
        if (objType.indexOf("Physical") >= 0) {
            CSPhysicalData physical = (CSPhysicalData)bdata;
            Integer lgid = (Integer)physical.getLineGroupId().getCurrentVal();
            list.addElement(lgid);
        }
        return list;
    }

}
