/*
 * Extends the inherited physical status panel with two SONET-specific attributes: the time of the
 * last interface change and the loopback configuration. addAttributes lets the superclass register
 * its attributes first and then appends a time-ticks field, a separator and a combo box whose keys
 * are bit strings, each with a single bit set. getAdditionalResBundles adds the
 * "properties.physical" bundle to whatever the superclass returns, so labels can be looked up in
 * both bundles.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTimeTicksAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Hashtable;
import java.util.Map;

public class CZSSonetPhysicalStatusPanel extends CZSPhysicalStatusPanel {

   /**
    * Create instance of CZSSonetPhysicalStatusPanel
    *
    * @param   applicableObjectTypes   List of <code>String</code>s
    *                                  (object types)
    * @param   op                      Dialog operation table         
    * @param   context                 The application context
    * @param   container               Panel container
    */

    public CZSSonetPhysicalStatusPanel(Map applicableObjectTypes,
                                        int op,                                   
                                        CZFWContext context,
                                        CZFWPanelContainer container) {
        super("properties.sonetPhysical", 
                                  applicableObjectTypes, op, context, container);
    }

   /**
    * Create instance of CZSSonetPhysicalStatusPanel
    *
    * @param   peerPanel   Peer panel
    */

    public CZSSonetPhysicalStatusPanel(CZAbstractObjectConfigPanel peerPanel) {
        super("properties.sonetPhysical", "Status", peerPanel);
    }

    /**
     * Add attributes to the panel.
     */

    protected void addAttributes() {
        // Called first so that the inherited status attributes are registered before the ones
        // added here.
        super.addAttributes();

        CZFWTextField tf;

        // Last change
        tf = new CZFWTextField(16, 25);
        CZFWTimeTicksAttribute timeTicksAttr = 
            new CZFWTimeTicksAttribute
                               (new ZLong("ifLastChange"),
                                tf, getPanelName(), getString("LineStatusLastChange"),
                                2);
        addAttribute(timeTicksAttr);
        
        // Add separator
        addSeparator();
        
        // Loopback config
        Hashtable ht = new Hashtable();
        
        // Each loopback choice is a 4-bit set with exactly one bit on: bit 0 no loop, bit 1
        // facility, bit 2 terminal, bit 3 other. BitSet.toString gives text such as "{1}", which
        // getBinBitStrFromBitSetStr turns into the key string compared with the loopbackConfig
        // value.
        BitSet noLoopBs = new BitSet(4);
        noLoopBs.set(0);        

        BitSet facilityLoopBs = new BitSet(4);
        facilityLoopBs.set(1);        
        
        BitSet terminalLoopBs = new BitSet(4);
        terminalLoopBs.set(2);        
        
        BitSet otherLoopBs = new BitSet(4);
        otherLoopBs.set(3);        
        
        ht.put(ZBitSet.getBinBitStrFromBitSetStr(noLoopBs.toString()), getString("NoLoop"));
        ht.put(ZBitSet.getBinBitStrFromBitSetStr(facilityLoopBs.toString()), getString("FacilityLoop"));
        ht.put(ZBitSet.getBinBitStrFromBitSetStr(terminalLoopBs.toString()), getString("TerminalLoop"));
        ht.put(ZBitSet.getBinBitStrFromBitSetStr(otherLoopBs.toString()), getString("OtherLoop"));

        // The combo maps each converted key string to its label; a stored loopbackConfig value
        // matches an entry only if it has exactly one of these bits set.
        CZFWComboBox cb = new CZFWComboBox(ht);

        CZFWComboBoxAttribute cba =  new CZFWComboBoxAttribute
                                   (new ZBitSet("loopbackConfig"),
                                    cb, getPanelName(), getString("LoopbackConfig")); 
        addAttribute(cba);
    }
    

    /**
     * Provides the additional resource bundle for this class. An ArrayList
     * of the additional resource bundles is returned.
     */

    protected ArrayList getAdditionalResBundles() {
        // The superclass list is copied into a new list sized one larger, so this method never
        // adds to the list the superclass returned.
        ArrayList superList = super.getAdditionalResBundles();

        ArrayList list = new ArrayList(superList.size() + 1);
        list.addAll(superList);

        // The new pair joins this panel's resource bundle path with the physical bundle name.
        list.add(new CZFWPair(getResBundlePath(), "properties.physical"));

        return list;
    }
}
