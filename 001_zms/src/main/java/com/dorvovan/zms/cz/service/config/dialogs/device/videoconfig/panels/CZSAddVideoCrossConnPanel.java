/*
 * Builds the form for adding video cross-connects in bulk on a device: VPI and VCI range fields, a
 * button that checks port availability, and a checkbox tree of the device's physical ports. Every
 * availability check goes through makeAtmPortMapRequest, which the button, processPostAdd and
 * notify all call; notify is the tree's init-complete listener. The retrieved ATM port map is
 * handed to checkAvailability, which passes the entered VPI and each VCI of the range to the
 * tree's own check. On submit, the selected physical ports become line group ids in the data
 * object's port list, and validation fails if there are none.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSBulkVideoCrossConnData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.components.CZSVideoCrossConnPhysCBoxTreePanel;
import com.dorvovan.zms.cz.service.config.utils.CZSAtmPortMapRetriever;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class CZSAddVideoCrossConnPanel extends CZConfigPanel implements
        CZFWNotifyListener
{

    /**
     * Its selection supplies the port list, and it also receives the availability results.
     */
    private CZSVideoCrossConnPhysCBoxTreePanel cbtree;

    /**
     * These are kept as fields so checkAvailability can read the current VPI and VCI range
     * whenever a port map arrives.
     */
    private CZFWTextAttribute vpiAttr, vciAttr;
    private JButton checkAvailButton;

    private static final String PANEL_NAME_KEY = "AddVideoCrossConn";

    public CZSAddVideoCrossConnPanel(Map applicability, int op,
            CZFWPanelContainer container, CZFWContext context)
    {
        super(PANEL_NAME_KEY, "properties.videoCrossConn", applicability, op,
                container, context);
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
        vpiAttr = new CZFWTextAttribute(new ZInteger("vpi"),
                ntf, getPanelName(), getString("vpi"));
        layout.addAttribute( getString("vpi"), ntf, .5, .5 );
        addToAttributeList(vpiAttr);
        layout.nextColumn();

        CZFWTextField tf = new CZFWTextField (5,20);
        vciAttr = new CZFWTextAttribute(new ZString("vciRange"),
                tf, getPanelName(), getString("vciRange"));
        layout.addAttribute( getString("vciRange"), tf, .5, .5 );
        addToAttributeList(vciAttr);

        layout.nextColumn();
        checkAvailButton = new JButton( getString( "Check_Port_Availability" ) );
        checkAvailButton.addActionListener(new AvailabilityListener ());
        layout.addComponent(checkAvailButton, 1);

        cbtree = new CZSVideoCrossConnPhysCBoxTreePanel(getContainer(),
                (CZFWBaseDevice)context.getFirst(), 0);
        cbtree.initialize();
        cbtree.setInitCompleteListener(this);

        JPanel topPanel = new JPanel();
        topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));
        topPanel.add(Box.createHorizontalStrut(4));
        // Capping the field grid at its preferred size stops the horizontal BoxLayout from
        // stretching the VPI, VCI and button row.
        attrPanel.setMaximumSize(attrPanel.getPreferredSize());
        topPanel.add(attrPanel);
        topPanel.setBorder(new EmptyBorder(4, 0, 8, 4));

        JPanel treePanel = new JPanel();
        treePanel.setLayout(new BoxLayout(treePanel, BoxLayout.Y_AXIS));
        JLabel treeLabel = new JLabel(
                getString("SelectPhysicalPorts"));
        treeLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        treePanel.add(treeLabel);
        treePanel.add(Box.createVerticalStrut(4));
        cbtree.setAlignmentX(Component.LEFT_ALIGNMENT);
        treePanel.add(cbtree);

        JPanel panel = new JPanel( new BorderLayout() );
        panel.add( topPanel, BorderLayout.NORTH );
        panel.add( treePanel, BorderLayout.CENTER );

        setMinimumSize(new Dimension(275, 250));
        setPreferredSize(new Dimension(400, 300));

        setLayout( new BorderLayout() );
        add( panel, BorderLayout.CENTER );
    }

    public void setSpecialAttributeValues(BaseData dataObject)
    {
        CSBulkVideoCrossConnData data = (CSBulkVideoCrossConnData) dataObject;
        Vector list = getSelectedPhysicalLgIds();
        // If no physical port is selected, the data object's port list is left as it was;
        // validateAttrs reports this same case as an error.
        if ((list != null) && (list.size() > 0)) {
            data.setPortList(list);
        }
    }

    private Vector getSelectedPhysicalLgIds()
    {
        // Returns null when there is no tree or the tree gives no selection vector. Otherwise it
        // returns a new list of line group ids for the selected nodes whose handle object name
        // contains "Physical", dropping other node types. For example, two physical ports and one
        // non-physical node selected give a list of two ids.
        Vector list = null;
        if (cbtree != null) {
            list = cbtree.getSelectedObjects();
            if (list != null) {
                int count = list.size();
                Vector lgidList = new Vector(count);
                Integer lgid = null;
                CZFWBaseObject obj;
                for (int i = 0; i < count; i++) {
                    obj = (CZFWBaseObject)list.elementAt(i);
                    BaseData bdata = obj.getData();
                    String objType = bdata.getHandle().getObjectName();
                    //make sure its a physical
                    if (objType.indexOf("Physical") >= 0) {
                        CSPhysicalData physical = (CSPhysicalData)bdata;
                        lgid = (Integer)physical.getLineGroupId()
                                .getCurrentVal();
                        lgidList.addElement(lgid);
                    }
                }
                list = lgidList;
            }

        }
        return list;
    }

    public boolean validateAttrs()
    {
        boolean valid = true;
        boolean valid2 = true;
        // Clearing first means the error list holds only the messages from this run.
        clearErrorList();

        valid = super.validateAttrs();

        Vector list = getSelectedPhysicalLgIds();
        // Having no selected physical port is an error even when every field is valid.
        if ((list == null) || (list.size() == 0)) {
            valid2 = false;
            addErrorToList(getString("SelectLinePhysicalError"));
        }

        CZFWBaseAttribute attr = null;
        // Each enabled attribute's own validate is run and any failure makes valid false; disabled
        // attributes are skipped.
        for (int i = 0; i < attributes.size(); i++) {
            attr = (CZFWBaseAttribute)attributes.elementAt(i);
            if (attr.isEnabled()) {
                if (!attr.validate()) {
                    valid = false;
                }
            }
        }

        // Both the field checks and the port selection must pass.
        return valid && valid2;
    }

    /**
     * Requests a fresh port map on each button press, so the check uses the values currently in
     * the fields.
     */
    private class AvailabilityListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            makeAtmPortMapRequest();
        }
    }

    public void processPostAdd()
    {
        makeAtmPortMapRequest();
    }


    private void checkAvailability(CSAtmPortMapData portMap)
    {
        try {
            // Any NumberFormatException ends the check silently. When it comes from a non-integer
            // VPI, resetErrors has not run yet, so the tree keeps its earlier markings.
            final int vpi = Integer.parseInt(vpiAttr.getValue());
            final String vciRange = vciAttr.getValue();
            final Vector vciList = StringRangeParser.parseRange(vciRange);
            cbtree.resetErrors();
            // Each VCI in the parsed range is checked separately against the same port map and
            // VPI, so a range of three VCIs makes three calls.
            for (int i = 0; i < vciList.size(); i++) {
             final   int vci = ((Integer) vciList.get(i)).intValue();
                cbtree.checkAvailability(portMap, vpi, vci, false);
            }
        } catch (NumberFormatException exc) {
            return;
        }
    }

    protected void makeAtmPortMapRequest()
    {
        // The map is requested for the first object in the container's context. The listener
        // passed in receives the result and forwards it to checkAvailability.
        CZSAtmPortMapRetriever mapRetriever = new CZSAtmPortMapRetriever(
                (EntityHandle) getContainer().getContext().getFirst()
                        .getHandle(), getContainer(), new CZFWNotifyListener() {

                            public void notify(Object obj)
                            {
                                final CSAtmPortMapData portMap=(CSAtmPortMapData)obj;
                                checkAvailability(portMap);
                            }
                        });
        mapRetriever.retrieveAtmMap();
    }

    /**
     * Fired through setInitCompleteListener, so a port map request follows the tree's
     * notification.
     */
    public void notify(Object obj)
    {
        makeAtmPortMapRequest();
    }

}
