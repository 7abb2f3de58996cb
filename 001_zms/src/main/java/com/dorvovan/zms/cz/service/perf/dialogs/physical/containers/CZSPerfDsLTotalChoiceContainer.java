/*
 * Builds the checkbox tree of DSL total counters that a performance dialog offers for selection,
 * with the same shape as the current 15-minute container but extending CZSPerfChoiceContainer.
 * getHierarchy switches the resource bundle name, adds one node labelled from TOTAL_STATS under
 * the container root, and attaches the nine counter choices from createTotalStatsAttributes. An
 * optional rootName from the second constructor suffixes the node label and prefixes each counter
 * label.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfDsLTotalChoiceContainer extends CZSPerfChoiceContainer {

	/**
	 * Stays null with the four-argument constructor, which leaves labels without a suffix or
	 * prefix.
	 */
	String rootName = null;
	
    public CZSPerfDsLTotalChoiceContainer( CZSBasePerfDialog parent, 
                                           BaseHandle handle, 
                                           String resBundlePath, 
                                           String resBundleName )
    {
        super( parent, handle, resBundlePath, resBundleName );
        super.initHierarchy();
    }
    
    public CZSPerfDsLTotalChoiceContainer( CZSBasePerfDialog parent, 
            BaseHandle handle, 
            String resBundlePath, 
            String resBundleName, String rName )
	{
		super( parent, handle, resBundlePath, resBundleName );
		// Set before super.initHierarchy() because getHierarchy and createTotalStatsAttributes
		// read it. Java runs the null field initializer only after super(...) returns, so this is
		// the earliest point at which it can be set.
		rootName = rName;
		super.initHierarchy();
	}
    
    /**
     * Empty override, so any initHierarchy call dispatched on this object is a no-op. The
     * inherited version runs only through the constructors' explicit super calls.
     */
    protected void initHierarchy()
    {
        
    }

    protected CZFWHierarchy getHierarchy()
    {
        CZFWHierarchy h = new CZFWHierarchy();
        
        // Set before the first getDisplayString call here, so the TOTAL_STATS lookup and the
        // counter-label lookups in createTotalStatsAttributes all run after the change. Calling
        // createTotalStatsAttributes on its own does not make this change.
        setResBundleName( "properties.dsLPort" );
        
        String rootContainerName = getDisplayString( "TOTAL_STATS" );
        // With rootName "Port1" the node reads as the TOTAL_STATS string plus " for Port1".
        if (rootName != null) {
        	rootContainerName += " for " + rootName;
        }

        CZFWCheckBoxNode totalStatsRoot = new CZFWCheckBoxNode(
            rootContainerName );
        h.addChild( getRoot(), totalStatsRoot );
        h.addChildren( totalStatsRoot, createTotalStatsAttributes() );
        return h;
    }

    /**
     * Returns nine choices in the order they are added. Each pairs a ZLong named after the total
     * counter with the prefix plus its display string, and each receives this container.
     */
    protected Vector createTotalStatsAttributes()
    {
        Vector attrList = new Vector();
        
        String prefix = "";
        if (rootName != null) {
        	prefix = rootName+ " - ";
        }

        attrList.add( new CZSPerfChoice( new CZFWTableCellAttribute( 
            new ZLong( "totalLofs" ), 
            prefix+getDisplayString( "DSL_PERF_LOFS" ) ), this ) );
        
        attrList.add( new CZSPerfChoice( new CZFWTableCellAttribute( 
            new ZLong( "totalLoss" ), 
            prefix+getDisplayString( "DSL_PERF_LOSS" ) ), this ) );
        
        attrList.add( new CZSPerfChoice( new CZFWTableCellAttribute( 
            new ZLong( "totalLols" ), 
            prefix+getDisplayString( "DSL_PERF_LOLS" ) ), this ) );
        
        attrList.add( new CZSPerfChoice( new CZFWTableCellAttribute( 
            new ZLong( "totalInits" ), 
            prefix+getDisplayString( "DSL_PERF_INITS" ) ), this ) );
        
        attrList.add( new CZSPerfChoice( new CZFWTableCellAttribute( 
            new ZLong( "totalES" ), 
            prefix+getDisplayString( "DSL_PERF_ES" ) ), this ) );
        
        attrList.add( new CZSPerfChoice( new CZFWTableCellAttribute( 
            new ZLong( "totalSES" ), 
            prefix+getDisplayString( "DSL_PERF_SES" ) ), this ) );
        
        attrList.add( new CZSPerfChoice( new CZFWTableCellAttribute( 
            new ZLong( "totalCrcAnom" ), 
            prefix+getDisplayString( "DSL_PERF_CRC_ANOM" ) ), this ) );
        
        attrList.add( new CZSPerfChoice( new CZFWTableCellAttribute( 
            new ZLong( "totalLOSW" ), 
            prefix+getDisplayString( "DSL_PERF_LOSW" ) ), this ) );
        
        attrList.add( new CZSPerfChoice( new CZFWTableCellAttribute( 
            new ZLong( "totalUAS" ), 
            prefix+getDisplayString( "DSL_PERF_UAS" ) ), this ) );
            
        return attrList;
    }

}
