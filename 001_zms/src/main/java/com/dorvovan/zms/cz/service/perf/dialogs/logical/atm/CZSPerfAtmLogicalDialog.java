/*
 * Builds a performance dialog for an ATM logical interface whose tree combines the underlying
 * physical layer's statistics with ATM logical statistics. getTreeContainers finds the physical
 * ancestor through getPhyHandle and picks containers by its type name. Sonet optical types get
 * only a Sonet container. Ima, T1, E1, T3, E3, ADSL, DSL and VDSL types get their matching
 * physical container followed by the ATM logical container. Any other type gets only the ATM
 * logical container. Texts come from the "properties.atmLogical" bundle.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.logical.atm;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.ima.groups.containers.CZSPerfImaPhyGroupChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.logical.atm.containers.CZSPerfAtmLogicalChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfADSLLogicalChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfDSLLogicalChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfSonetChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfT1E1ChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfT3E3ChoiceContainer;

import java.util.Vector;

import javax.swing.JFrame;

/**
 * CZSPerfAtmLogicalDialog - shows the physical perf stats and the ATM logical perf stats as separate containers in a tree view with 
 * checkboxes next to each tree node.
 */
public class CZSPerfAtmLogicalDialog extends CZSBasePerfDialog
{

    public CZSPerfAtmLogicalDialog(CZFWContext context, JFrame parent, int dialogType) {
        super(context, parent, "properties.atmLogical", dialogType);
    }
    
    protected Vector getTreeContainers()
    {
        // Capacity one is only a starting size; the list grows to two entries when a physical
        // container precedes the ATM one.
        Vector containers = new Vector(1);
        BaseHandle phyHandle = getPhyHandle();
        
        //check phy type for sonet optical and add a sonet container if we need one
        if (phyHandle.getTypeAsString().equals("SonetOC3_Physical") || phyHandle.getTypeAsString().equals("SonetOc12_Physical")) {
            containers.add(new CZSPerfSonetChoiceContainer(this, phyHandle, getResBundlePath(), getResBundleName()));
        }
        
        //check the other phy types and add the matching physical container
        if (phyHandle.getTypeAsString().equals("Ima_PhysicalGroup")) {
            containers.add(new CZSPerfImaPhyGroupChoiceContainer(this, phyHandle, getResBundlePath(), getResBundleName()));
        }
        else if (phyHandle.getTypeAsString().equals("T1ATM_Physical") || phyHandle.getTypeAsString().equals("E1ATM_Physical")) {
            containers.add(new CZSPerfT1E1ChoiceContainer(this, phyHandle, getResBundlePath(), getResBundleName()));
        }
        else if(phyHandle.getTypeAsString().equals("T3Unchannelized_Physical") || phyHandle.getTypeAsString().equals("E3Unchannelized_Physical")) {
        	containers.add(new CZSPerfT3E3ChoiceContainer(this, phyHandle, getResBundlePath(), getResBundleName()));
        }
        else if (phyHandle.getTypeAsString().equals("Adsl_Physical")) {
            containers.add(new CZSPerfADSLLogicalChoiceContainer(this, phyHandle, getResBundlePath(), getResBundleName()));
        }
        else if (phyHandle.getTypeAsString().equals("DSL_Physical") || phyHandle.getTypeAsString().equals("Vdsl_Physical")) {
            containers.add(new CZSPerfDSLLogicalChoiceContainer(this, phyHandle, getResBundlePath(), getResBundleName()));
        }
        
        //add the ATM logical container unless the phy is sonet optical
        if (!phyHandle.getTypeAsString().equals("SonetOC3_Physical") && !phyHandle.getTypeAsString().equals("SonetOc12_Physical")) {
            // The physical containers above get the ancestor handle, while this one gets the
            // handle from createHandle.
            containers.add(new CZSPerfAtmLogicalChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
        }
        
        return containers;
    }
    
    public void fakeServerRequest() {
        //not used
    }
    
    protected BaseHandle getFakeHandle() {
        System.out.println("CZSPerfDSLLogicalDialog.getFakeHandle()");
        return new ATMLogicalHandle();
    }
    
    /**
     * Searches the ancestors of the first selected object in order: "Physical", then
     * "Ima_PhysicalGroup", then "PhysicalGroup". Returns the first match's handle, or null when
     * none exists.
     */
    protected BaseHandle getPhyHandle() {
        CZFWBaseObject phyObj = context.getSelection(0).getParentInstance("Physical");
        if (phyObj != null) {
            return phyObj.getHandle();
        }
        else {
             phyObj = context.getSelection(0).getParentInstance("Ima_PhysicalGroup");
             if(phyObj == null)
            	 phyObj = context.getSelection(0).getParentInstance("PhysicalGroup");
             if(phyObj == null)
            	 return null;
             else {
                return phyObj.getHandle();
             }    
        }
    }
    
    public static void main(String[] args) {
        new CZSPerfAtmLogicalDialog(null, new JFrame(), CZFWBaseDialog.VIEW);
        
    }  
}
