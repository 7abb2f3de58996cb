/*
 * Builds the checkbox tree of DSL current 15-minute counters that a performance dialog offers for
 * selection. getHierarchy hangs one stats node under the container root and fills it with the ten
 * choices from createStatsAttributes. Each choice pairs a ZLong named after the counter with a
 * display label. An optional rootName, given to the second constructor, is appended to the node
 * label and prefixed to each counter label. getLabelString hides a fixed set of packet-counter
 * keys by returning null for them.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;

import java.util.Vector;

public class CZSPerfDsLChoiceContainer extends CZSPerfPhysicalChoiceContainer {
	
	/**
	 * Null when the four-argument constructor is used, so neither the node label nor the counter
	 * labels get a suffix or prefix.
	 */
	String rootName = null;
            
    public CZSPerfDsLChoiceContainer( CZSBasePerfDialog parent, BaseHandle 
                                      handle, String resBundlePath, 
                                      String resBundleName )
    {
        super( parent, handle, resBundlePath, resBundleName );
        // Calls the inherited initHierarchy directly, bypassing the empty override below.
        super.initHierarchy();
    }

    public CZSPerfDsLChoiceContainer( CZSBasePerfDialog parent, BaseHandle 
	    handle, String resBundlePath, 
	    String resBundleName, String rootName )
	{
		super( parent, handle, resBundlePath, resBundleName );
		// Assigned before super.initHierarchy() so that getHierarchy and createStatsAttributes, if
		// reached from it, see the name. The field initializer to null runs only after super(...)
		// returns, so the name cannot be set any earlier.
		this.rootName = rootName;
		super.initHierarchy();
	}
    
    /**
     * Left empty so that any initHierarchy call dispatched on this object does nothing. The
     * inherited version runs only through the constructors' explicit super.initHierarchy() calls.
     */
    protected void initHierarchy()
    {
         
    }

    protected CZFWHierarchy getHierarchy()
    {
        CZFWHierarchy h = new CZFWHierarchy();
        
        // With rootName "Port1" the label becomes the DSL_STATS string followed by " for Port1";
        // with null it stays the bare string.
        String rootContainerName = getDisplayString( "DSL_STATS" );
        if (rootName != null) {
        	rootContainerName += " for " + rootName;
        }
        CZFWCheckBoxNode statsRoot = new CZFWCheckBoxNode(rootContainerName );
        // Only this one stats node sits under the container root; the counters become its children
        // in the order the vector lists them.
        h.addChild( getRoot(), statsRoot );
        h.addChildren( statsRoot, createStatsAttributes() );
        
        return h;
    }

    /**
     * Returns ten choices in a fixed order. Each wraps a table-cell attribute whose ZLong name is
     * the counter key and whose label is the prefix plus the looked-up display string, and each
     * receives this container.
     */
    protected Vector createStatsAttributes()
    {
        Vector attrList = new Vector();
        // For rootName "Port1" the labels read "Port1 - " followed by the display string; with
        // null the prefix stays empty and the labels are the bare strings.
        String prefix = "";
        if (rootName != null) {
        	prefix = rootName+ " - ";
        }
        attrList.add( new CZSPerfChoice( new CZFWTableCellAttribute( 
            new ZLong( "cur15MinTimeElapsed" ), 
            prefix+getDisplayString( "DSL_PERF_CUR15MIN_TIME_ELAPSED" ) ), this ) );
        
        attrList.add( new CZSPerfChoice( new CZFWTableCellAttribute( 
            new ZLong( "cur15MinLofs" ), 
            prefix+getDisplayString( "DSL_PERF_CUR15MIN_TIME_LOFS" ) ), this ) );
        
        attrList.add( new CZSPerfChoice( new CZFWTableCellAttribute( 
            new ZLong( "cur15MinLols" ), 
            prefix+getDisplayString( "DSL_PERF_CUR15MIN_TIME_LOLS" ) ), this ) );
        
        attrList.add( new CZSPerfChoice( new CZFWTableCellAttribute( 
            new ZLong( "cur15MinLoss" ), 
            prefix+getDisplayString( "DSL_PERF_CUR15MIN_TIME_LOSS" ) ), this ) );
        
        attrList.add( new CZSPerfChoice( new CZFWTableCellAttribute( 
            new ZLong( "cur15MinES" ), 
            prefix+getDisplayString( "DSL_PERF_CUR15MIN_TIME_ES" ) ), this ) );
        
        attrList.add( new CZSPerfChoice( new CZFWTableCellAttribute( 
            new ZLong( "cur15MinSES" ), 
            prefix+getDisplayString( "DSL_PERF_CUR15MIN_TIME_SES" ) ), this ) );
        
        attrList.add( new CZSPerfChoice( new CZFWTableCellAttribute( 
            new ZLong( "cur15MinCrcAnom" ), 
            prefix+getDisplayString( "DSL_PERF_CUR15MIN_TIME_CRC_ANOM" ) ), this ) );
        
        attrList.add( new CZSPerfChoice( new CZFWTableCellAttribute( 
            new ZLong( "cur15MinInits" ), 
            prefix+getDisplayString( "DSL_PERF_CUR15MIN_TIME_INITS" ) ), this ) );
        
        attrList.add( new CZSPerfChoice( new CZFWTableCellAttribute( 
            new ZLong( "cur15MinLOSW" ), 
            prefix+getDisplayString( "DSL_PERF_CUR15MIN_TIME_LOSW" ) ), this ) );
        
        attrList.add( new CZSPerfChoice( new CZFWTableCellAttribute( 
            new ZLong( "cur15MinUAS" ), 
            prefix+getDisplayString( "DSL_PERF_CUR15MIN_TIME_UAS" ) ), this ) );
                           
        return attrList;
    }

    /**
     * Returns null for eleven packet-counter keys and passes every other key to the inherited
     * lookup. A null key throws NullPointerException at the first equals call.
     */
    protected String getLabelString(String key) 
    {
	    if (key.equals("IN_MULTICAST_PKTS") || key.equals("IN_BROADCAST_PKTS") ||
		key.equals("OUT_BROADCAST_PKTS") || key.equals("OUT_MULTICAST_PKTS") ||
		key.equals("OUT_DISCARDS") || key.equals("OUT_ERRORS") ||
		key.equals("IN_UNKNOWN_PROTOS") || key.equals("HCIN_MULTICAST_PKTS") ||
		key.equals("HCIN_BROADCAST_PKTS") || key.equals("HCOUT_BROADCAST_PKTS") ||
		key.equals("HCOUT_MULTICAST_PKTS")) {
			
			return null;
		} else {
			return super.getLabelString(key);
		}
    }

}
