/*
 * Builds the checkbox tree of counters a user can pick for VASP card channel performance reports.
 * getHierarchy adds one "CHANNEL_STATS" node under the root supplied by the base container and
 * hangs the five choices from getChoices beneath it. Each choice pairs a ZLong attribute name with
 * a localized label and a back-reference to this container, giving a tree two levels deep below
 * the root.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.card.channels.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfVASPCardChannelChoiceContainer extends CZSPerfChoiceContainer
{
    public CZSPerfVASPCardChannelChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath,String resBundleName) {
    	super ( parent, handle, resBundlePath, resBundleName ); 
    }
    
    /**
    	 * @see CZSPerfChoiceContainer#getHierarchy()
     */
    protected CZFWHierarchy getHierarchy()
    {
        CZFWHierarchy h = new CZFWHierarchy();
        
        // The bundle name is set before this method's first getDisplayString call, so the node
        // label and every label built in getChoices are read with "properties.vaspCardChannel".
        setResBundleName( "properties.vaspCardChannel" );
        CZFWCheckBoxNode channelStatsRoot = new CZFWCheckBoxNode( getDisplayString("CHANNEL_STATS") );

        h.addChild(getRoot(), channelStatsRoot );

        // getChoices creates new choice objects on each call, so each hierarchy built here gets
        // its own set rather than sharing nodes.
        h.addChildren(channelStatsRoot, getChoices() );                         
                   
        return( h );
    }
    
    /**
    * @return Vector
    */
    protected Vector getChoices()
    {
        // Choices appear in the order added: bytes sent, bytes received, packets sent, packets
        // received, packets lost. The string given to ZLong names the attribute, and the
        // getDisplayString key gives its label; a new counter needs both an entry here and a key
        // in the bundle.
        Vector attrList = new Vector();

        //BYTES_SENT
        attrList.add ( new CZSPerfChoice (
                new CZFWTableCellAttribute( new ZLong ( "bytesSent" ), getDisplayString("BYTES_SENT")), this ) );
        
        //BYTES_RECEIVED
        attrList.add ( new CZSPerfChoice (
                new CZFWTableCellAttribute( new ZLong ( "bytesReceived" ), getDisplayString("BYTES_RECEIVED")), this ) );
        
        //PKTS_SENT
        attrList.add ( new CZSPerfChoice (
                new CZFWTableCellAttribute( new ZLong ( "pktsSent" ), getDisplayString("PKTS_SENT")), this ));
                
        //PKTS_RECEIVED
                attrList.add ( new CZSPerfChoice (
                        new CZFWTableCellAttribute( new ZLong ( "pktsReceived" ), getDisplayString("PKTS_RECEIVED")), this));
        
        //PKTS_LOST 
        attrList.add ( new CZSPerfChoice (
                      new CZFWTableCellAttribute( new ZLong ( "pktsLost" ), getDisplayString("PKTS_LOST")), this) );
           	        
        return attrList;
    }
}
