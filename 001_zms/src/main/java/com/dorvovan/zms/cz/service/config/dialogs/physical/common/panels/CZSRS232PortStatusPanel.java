package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;

import java.util.ArrayList;
import java.util.Map;

/**
 * This is the panel for physical status/config for a RS232 physical.
 *
 */
public class CZSRS232PortStatusPanel extends CZSPhysicalStatusPanel
{
    /** The panel's key name for retrieving info from the properties for the panel */

    private static final String PANEL_NAME_KEY = "Configuration";


    /**
     * Constructor.
     * @param applicability The applicability table.
     * @param op The operation mode for the panel.
     * @param ctxt The context to contain the context menus of the icons owned by current panel
     * @param prntPnl The CZFWPanelContainer containing the Dialog that contains this panel.
     */ 
    public CZSRS232PortStatusPanel(Map applicability, int op, CZFWContext ctxt, CZFWPanelContainer prntPnl)
    {
        super("properties.rs232", PANEL_NAME_KEY, applicability, op, ctxt, prntPnl);

    }


    /**
     * Constructor.
     * @param peerPanel The peer configuration panel.
     */
    public CZSRS232PortStatusPanel(CZAbstractObjectConfigPanel peerPanel)
    {
        super("properties.rs232", PANEL_NAME_KEY, peerPanel);
    }

    
    
    /**
     * Adds the input speed attribute followed by the inherited attributes.
     */
    protected void addAttributes()
    {
        // The device may be null when the selection has no Device ancestor. In that case all four
        // speeds are offered.
        CZFWBaseObject device = context.getSelection(0).getParentInstance("Device");

        CZFWHashtable speed = new CZFWHashtable();

        // Speeds are inserted in ascending order, so the Raptor50 choices are 9600 and 57600 only.
        speed.put(new Long(9600L), "9600");
          if ((device == null) || !(TypeUtils.isRaptor50(device.getType()))) // 19200 and 38400 are not offered for Raptor50
          { 
          speed.put(new Long(19200L), "19200");
          speed.put(new Long(38400L), "38400");
          }

        speed.put(new Long(57600L), "57600");


        CZFWComboBox cb = new CZFWComboBox(speed);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZLong("inSpeed"), cb, getPanelName(), getString("InSpeed"));
        addAttribute(cba);

       // The input speed is added before the inherited attributes.
       super.addAttributes();

    }


    /**
     * Adds the physical properties bundle to the inherited resource bundles.
     */
    protected ArrayList getAdditionalResBundles()
    {
        // Keeps the inherited bundles and appends the physical properties bundle; the inherited
        // list itself is not modified.
        ArrayList superList = super.getAdditionalResBundles();
        ArrayList list = new ArrayList(superList.size() + 1);
        list.addAll(superList);

        list.add(new CZFWPair(getResBundlePath(), "properties.physical"));

        return list;
    }
}
