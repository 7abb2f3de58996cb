/*
 * Extends the bulk-statistics panel so that VCL statistics are shown under one chosen physical at
 * a time. getFillerPanel supplies a labelled combo box. setupPhysicalComboBox fills that box from
 * the sorted physicals plus an All Physicals entry, and makes the first sorted physical the
 * initial parent. hash gives the combo box a label for each entry, and phyHash maps a label back
 * to its entity. A selection change either only sets the parent, on the first selection, or clears
 * the table and reloads attributes under the new parent.
 */
package com.dorvovan.zms.cz.service.perf.bulkStats.panels;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWPhysicalDataObjectSorter;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class CZBulkStatsVCLPanel extends CZBulkStatsPanel
{
    private Vector physicals;
    private CZFWComboBox comboBox; 
    
    public CZBulkStatsVCLPanel(CZFWContext context, CZFWPanelContainer container, CZListConfigPanel listPanel, Vector physicals)
    {
        super(context, container, listPanel);
        // Stored before setupPhysicalComboBox reads it. That method also needs comboBox, which is
        // only created in getFillerPanel, so getFillerPanel must already have run.
        this.physicals = physicals;
        setupPhysicalComboBox();
    }
    
    /**
     * Clear the table and retrieve the bulk stats attributes under a new parent.
     * 
     * @param handle the EntityHandle of the new parent.
     */
    public void setupNewTable(EntityHandle handle)
    {
        clearTableAndStats();
        
        // The parent is set before the retrieval so that the attributes come from the new parent,
        // not the previous one.
        setBulkStatsParentHandle(handle);
        retrieveBulkStatsAttrs();
    }
    
    /**
     * Create the filler panel that will hold a combo box.
     * 
     * @return A panel containing a CZFWComboBox.
     */
    protected JPanel getFillerPanel()
    {
        JPanel p = new JPanel();
        p.setLayout(new GridBagLayout());
        
        comboBox = new CZFWComboBox();
        comboBox.setEnabled(false);	// disable the combo box until the list is ready.
        
        comboBox.addAttributeChangeListener(new comboBoxListener());
        
        
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(5, 5, 5, 5);
        c.fill = GridBagConstraints.BOTH;
        c.anchor = GridBagConstraints.WEST;
        c.gridwidth = 2;
        c.weightx = .5;
        c.weighty = .5;
        
        //Create the label and combo box
        Insets in = new Insets(10,5,10,5);
        // The label sits in column 0 and the combo box in column 1 of row 1, both left-aligned at
        // their preferred size.
        p.add(new JLabel("Select physical to list VCLs under: "), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, in, 0, 0));
        in = new Insets(0,0,0,0);
        p.add(comboBox, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, in, 0, 0));
        
        return p;
    }
    
    private void setupPhysicalComboBox()
    {
        hash = new CZFWHashtable();
        phyHash = new CZFWHashtable();
        
        CZFWPhysicalDataObjectSorter sorter = new CZFWPhysicalDataObjectSorter();
        Vector sorted = sorter.sort(physicals);
        
        for (int i=0; i<sorted.size(); i++)
        {
            CSEntityData data = (CSEntityData)sorted.get(i);
            CZFWPhysical phy = new CZFWPhysical(data, null);
            // phyHash is keyed by label, so a label shared by two physicals keeps only the later
            // entity.
            hash.put(phy, phy.getLabel());
            phyHash.put(phy.getLabel(), data);
        }
        
        // All Physicals maps to the data of the context's first item, so selecting it makes that
        // entity the VCL parent.
        hash.put(context.getFirst().getData(), "All Physicals");
        phyHash.put("All Physicals", context.getFirst().getData());
        
        comboBox.setMap(hash);
        comboBox.setEnabled(true);
        
        
        //Default to the first physical
        CSEntityData data = (CSEntityData)sorted.get(0);
        setBulkStatsParentHandle((EntityHandle)data.getHandle());
    }
    
    private class comboBoxListener implements PropertyChangeListener
    { 
        public void propertyChange(PropertyChangeEvent evt)
        {
            // Repeated events for the selection already handled are ignored, so the table is not
            // cleared and reloaded for nothing.
            if (current.equals(comboBox.getSelectedText())) return;
            
            //Get the corresponding CSEntityData object
            CSEntityData phyData = (CSEntityData)phyHash.get(comboBox.getSelectedText());
            
            // current is empty only before the first handled selection, when there is nothing to
            // clear, so only the parent is set. Later changes, such as moving from one physical to
            // All Physicals, clear the table and reload it.
            if (current.equals(""))
                setBulkStatsParentHandle((EntityHandle)phyData.getHandle());
            else
                setupNewTable((EntityHandle)phyData.getHandle());
            current = comboBox.getSelectedText();
        }
    }
    
    /**
     * Label of the last selection handled by the listener; empty until the first one.
     */
    private String current = "";
    private CZFWHashtable hash;
    private CZFWHashtable phyHash;
    private Hashtable ports = new Hashtable();
}
