package com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups.panels;

import com.dorvovan.zms.cs.CsData.BondedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEtherPhysicalData;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.List;

/**
 * CZSPortChoice is a check box node used in the port selection tree for link configuration of bond groups.
 * 
 */
public class CZSPortChoice extends CZFWCheckBoxNode {

	private static final String MAPPED = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", 
																"properties.bondGroup", 
																"Mapped_To_Other_Group");
	private static final String IFINDEX0 = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", 
																  "properties.bondGroup", 
																  "IfIndex_Zero");
	private static final String PHYSICAL = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", 
																  "properties.bondGroup", 
																  "Physical");
	private static final String AGG_MODE_NOT_ON = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", 
																		 "properties.bondGroup", 
																		 "AggMode_NotOn");
	
    private int bondGroupIdx;
    private int bondGroupLgIdx;
    
    // The phy data record.
    private BondedPhysicalData bondedPhy;
	
	/**
	 * @param physical - the port's physical data
	 * @param bondGroupIdx - index of the bond group being configured
	 * @param bondGroupLgIdx - link group index of the bond group being configured
	 */
	public CZSPortChoice(BondedPhysicalData physical, int bondGroupIdx, int bondGroupLgIdx)
	{
		super( "" );
		this.bondGroupIdx = bondGroupIdx;
		this.bondGroupLgIdx = bondGroupLgIdx;
		this.bondedPhy = physical;
		
		// The label is built before the selection is set, because the setEnabled override also
		// calls isUnavailable().
		setName( createLabel() );

		// A port already in this group starts checked. A port in another group, meaning a positive
		// index, starts disabled. A port with index 0 is free.
		if ( physical.getBondGroupIdx() == bondGroupIdx ) {
			setSelected( true );
			setEnabled( true );
		}
		else if ( physical.getBondGroupIdx() > 0 ) {
			// The port is mapped to another group.
			setSelected( false );
            setEnabled( false );
		}
        else {
            // This port is not used.
            setSelected( false );
            setEnabled( true );
        }
	}
	
    /**
     * @return true if the port can not be assigned to or removed from this bond group
     */
    private boolean isUnavailable()
    {
        boolean unavail = false;
        if ( bondedPhy.getBondGroupIdx() == bondGroupIdx ) {
            // Already in this group; an Ethernet port still needs aggregation mode on.
            if ( bondedPhy instanceof CSEtherPhysicalData ) {
                CSEtherPhysicalData ether = (CSEtherPhysicalData)bondedPhy;
                // An aggregation mode other than 1 makes an Ethernet port unavailable, whether or
                // not it is already in this group.
                if ( ether.getAggregationMode().getCurrentValue() != 1 ) {
                    unavail = true;
                }
            }
       }
       else {
           // The port is used in another bond group.
           if ( bondedPhy.getBondGroupIdx() > 0 ) {
               unavail = true;
           }
           else if ( bondedPhy.getIfIndex().getCurrentValue() == 0 ) {
               unavail = true;
           }
           else if ( bondedPhy instanceof CSEtherPhysicalData ) {
               CSEtherPhysicalData ether = (CSEtherPhysicalData)bondedPhy;
               if ( ether.getAggregationMode().getCurrentValue() != 1 ) {
                   unavail = true;
               }
           }
       }
       return unavail;
    }

    /**
     * Keeps the node disabled while the port is unavailable.
     */
    public void setEnabled( boolean enable )
    {
        // An unavailable port is always disabled, whatever value is passed in.
        super.setEnabled( isUnavailable() ? false : enable );
    }


	public int getIfIndex() {
	    return bondedPhy.getIfIndex().getCurrentValue();
	}
	
    /**
     * @param deleteList - receives the port if it was unchecked from this group
     */
    public void getDeletions( List deleteList )
    {
        // A port counts as removed only if it was in this group, is still enabled and is now
        // unchecked. Its indices are reset to 0 before it is added to the list.
        if ( isEnabled() && ( ! isSelected() ) 
           && bondedPhy.getBondGroupIdx() == bondGroupIdx ) {
        	bondedPhy.setBondGroupIdx(0);
        	bondedPhy.setBondGroupLgIdx(0);
        	bondedPhy.setActionIsAssignLinks(true);
            deleteList.add( bondedPhy );
        }
    }

    /**
     * @param addList - receives the port if it was newly checked for this group
     */
    public void getAdditions( List addList )
    {
        // Only a free port, with index 0, that is enabled and checked counts as an addition. It
        // takes this group's index and link group index.
        if ( isEnabled() && isSelected()
           && bondedPhy.getBondGroupIdx() == 0 ) {
        	bondedPhy.setBondGroupIdx(bondGroupIdx);
        	bondedPhy.setBondGroupLgIdx(bondGroupLgIdx);
        	bondedPhy.setActionIsAssignLinks(true);
            addList.add( bondedPhy );
        }
    }
        
    public BondedPhysicalData getBondedPhysicalData() {
        return bondedPhy;
    }

    private String createLabel() {
        String id =  bondedPhy.getIfTypePortId().getCurrentValueAsString();
        StringBuffer label = new StringBuffer();
        label.append( CZRResBundle.getString("properties.framework", 
        		bondedPhy.getHandle().getType().getCurrentValue()) )
		     .append(" ").append(PHYSICAL).append("-").append(id);            

        if ( isUnavailable() ) {
            // An ifIndex of 0 takes precedence over the other reasons when the label is made for
            // an unavailable port.
            if ( bondedPhy.getIfIndex().getCurrentValue() == 0 ) {
                label.append(":").append(IFINDEX0);
            }
            else if ( bondedPhy instanceof CSEtherPhysicalData ) {
                CSEtherPhysicalData ether = (CSEtherPhysicalData)bondedPhy;
                if ( ether.getAggregationMode().getCurrentValue() != 1 ) {
                    label.append(":").append(AGG_MODE_NOT_ON);
                }
                else {
                    label.append(":").append(MAPPED);
                }
            }
            else {
                label.append(":").append(MAPPED);
            }
        }
        
        return label.toString();
    }
}
