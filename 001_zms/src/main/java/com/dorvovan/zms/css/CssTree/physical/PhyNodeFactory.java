/*
 * Turns parsed physical interface records into tree nodes of the matching PhyNode subclass. Each
 * create method builds the node, either by constructor or through the owning card, and then
 * copyFromRecordToNode fills the shared fields: action, ifIndex, line group, shelf, slot, port,
 * sub-port, interface type and attributes. The compiler picks a createPhyNode overload by the
 * declared type of the record. The separately named creators other than createDsOne take an
 * IfTranslateRecord and differ in the node class or object type they build. The class has no
 * fields, so calls need no order.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.IfTranslateRecord;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssParser.physical.AdslRecord;
import com.dorvovan.zms.css.CssParser.physical.DS3Record;
import com.dorvovan.zms.css.CssParser.physical.DSLRecord;
import com.dorvovan.zms.css.CssParser.physical.DSOneRecord;
import com.dorvovan.zms.css.CssParser.physical.EbsRecord;
import com.dorvovan.zms.css.CssParser.physical.EtherRecord;
import com.dorvovan.zms.css.CssParser.physical.GponOltOnuRecord;
import com.dorvovan.zms.css.CssParser.physical.GponOltRecord;
import com.dorvovan.zms.css.CssParser.physical.GponPortRecord;
import com.dorvovan.zms.css.CssParser.physical.IsdnRecord;
import com.dorvovan.zms.css.CssParser.physical.OltOnuRecord;
import com.dorvovan.zms.css.CssParser.physical.OltRecord;
import com.dorvovan.zms.css.CssParser.physical.OnuRecord;
import com.dorvovan.zms.css.CssParser.physical.PotsRecord;
import com.dorvovan.zms.css.CssParser.physical.RS232Record;
import com.dorvovan.zms.css.CssParser.physical.SonetRecord;
import com.dorvovan.zms.css.CssParser.physical.VdslRecord;
import com.dorvovan.zms.css.CssParser.profile.GponOnuSpecificProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.VdslConfigProfileRecord;
import com.dorvovan.zms.css.CssTree.card.Ds3Card;
import com.dorvovan.zms.css.CssTree.card.DsOneCard;
import com.dorvovan.zms.css.CssTree.profile.GponOnuSpecificProfileNode;

import java.util.Hashtable;

public class PhyNodeFactory {
   
    /**
     * Copies every placement and type field the node needs from a generic interface record.
     */
    public static void copyFromRecordToNode( InterfaceRecord record, PhyNode node )
    {
        node.action = record.getAction();
        node.ifIndex = record.getIfIndex();
        node.lgId = record.getLgId();

		node.port = record.getPort();
		node.shelf = record.getShelf();
		node.slot = record.getSlot();
        
        node.subPort = record.getSubPort();
        node.ifType = record.getIfType();
        node.ifTypeExt = record.getIfTypeExt() ;
        // Attributes are set last; node subclasses read values such as line type or impedance from
        // this map by attribute name.
        node.attrs = record.getAttrs();
    }
    
    /**
     * This overload copies no ifIndex, sub-port or interface type, so those fields keep the node's
     * own defaults.
     */
    public static void copyFromRecordToNode( GponOnuSpecificProfileRecord record, GponOnuSpecificProfileNode node )
    {
        node.action = record.getAction();
        node.lgId = record.getLgId();

		node.port = record.getPort();
		node.shelf = record.getShelf();
		node.slot = record.getSlot();
        
        node.attrs = record.getAttrs();
    }    
    
    /**
     * Copies the same fields as the InterfaceRecord overload, for records that come from interface
     * translation.
     */
    public static void copyFromRecordToNode( IfTranslateRecord record, PhyNode node ) throws SyntaxException {
        node.action = record.getAction();
        node.ifIndex = record.getIfIndex();
        node.lgId = record.getLgId();
        node.port = record.getPort();
		node.shelf = record.getShelf();
		node.slot = record.getSlot();
        node.subPort = record.getSubPort();
        node.ifType = record.getIfType();
        node.ifTypeExt = record.getIfTypeExt() ;
        node.attrs = record.getAttrs();
    }
    
    
    /**
     * Shape shared by most creators here: construct the subclass, fill it through the PhyNode
     * overload of copyFromRecordToNode, and return it.
     */
    public static final AdslPhyNode createPhyNode( AdslRecord r )
    {
        AdslPhyNode n;
        
        n = new AdslPhyNode();
        copyFromRecordToNode( r, (PhyNode)n );
        return n;
    }

    public static final DSLPhyNode createPhyNode( DSLRecord r )
    {
        DSLPhyNode n;
        
        n = new DSLPhyNode();
        copyFromRecordToNode( r, (PhyNode)n );
        return n;
    }
    
    public static final EtherPhyNode createPhyNode( EtherRecord r )
    {
        EtherPhyNode n;
        
        n = new EtherPhyNode();
        copyFromRecordToNode( r, (PhyNode)n );
        return n;
    }
    
    public static final PotsPhyNode createPhyNode( PotsRecord r )
    {
        PotsPhyNode n;
        
        n = new PotsPhyNode();
        copyFromRecordToNode( r, (PhyNode)n );
        return n;
    }
    
    
    public static final EbsPhyNode createPhyNode( EbsRecord r )
    {
        EbsPhyNode n;
        
        n = new EbsPhyNode();
        copyFromRecordToNode( r, (PhyNode)n );
        return n;
    }
    
    public static final IsdnBriPhyNode createPhyNode( IsdnRecord r )
    {
        IsdnBriPhyNode n;
        
        n = new IsdnBriPhyNode();
        copyFromRecordToNode( r, (PhyNode)n );
        return n;
    }
    
    /**
     * Declares SyntaxException, so callers of the GPON and OLT creators must catch it or pass it
     * on.
     */
    public static final GponOltPhyNode createPhyNode( GponOltRecord r ) throws SyntaxException
    {
    	GponOltPhyNode n;

    	n = new GponOltPhyNode();
        copyFromRecordToNode( r, (PhyNode)n );
        return n;
    }

    
    public static final GponOnuNode createPhyNode( GponOltOnuRecord r ) throws SyntaxException
    {
    	GponOnuNode n;

    	n = new GponOnuNode();
        copyFromRecordToNode( r, (PhyNode)n );
        return n;
    }
    
    
    public static final GponPortNode createPhyNode( GponPortRecord r ) throws SyntaxException
    {
    	GponPortNode n;

    	n = new GponPortNode();
        copyFromRecordToNode( r, (PhyNode)n );
        return n;
    }
    
    
    
    public static final RS232PhyNode createPhyNode( RS232Record r )
    {
        RS232PhyNode n;
        
        n = new RS232PhyNode();
        copyFromRecordToNode( r, (PhyNode)n );
        return n;
    }
    
    public static final SonetPhyNode createPhyNode( SonetRecord r )
    {
        SonetPhyNode n;

        n = new SonetPhyNode();
        copyFromRecordToNode( r, (PhyNode)n );
        return n;
    }
  
    /**
     * The DS3 card builds the node itself, so the card must exist before its ports. The record's
     * values are copied afterwards and so win over any the card may have set.
     */
    public static final Ds3PhyNode createPhyNode( Ds3Card card, DS3Record r )
    {
        Ds3PhyNode n;

        n = card.createDs3PhyNode();
        copyFromRecordToNode( r, (PhyNode)n );
        return n;
    }

    /**
     * OLT and OLT-ONU records map to OltPhyNode and OltOnuPhyNode, which are separate from the
     * GPON node classes above.
     */
    public static final OltPhyNode createPhyNode( OltRecord r ) throws SyntaxException
    {
        OltPhyNode n;
        n = new OltPhyNode();
        copyFromRecordToNode( r, (PhyNode)n );
        return n;
    }
    
    public static final OltOnuPhyNode createPhyNode( OltOnuRecord r ) throws SyntaxException
    {
        OltOnuPhyNode n;
        n = new OltOnuPhyNode();
        copyFromRecordToNode( r, (PhyNode)n );
        return n;
    }
    
    /**
     * Works like DS3, but the card also gets the record's port number when it builds the node;
     * port is then copied again from the record.
     */
    public static final DsOnePhyNode createDsOne( DsOneCard card, DSOneRecord r)
    {
        DsOnePhyNode n;
        n = card.createDsOnePhyNode(r.getPort());
        copyFromRecordToNode( r, (PhyNode)n );
        return n;
    }

  
    /**
     * Each translation-record creator below maps one kind of translated interface to a fixed node
     * class.
     */
    public static final ImaPhyNode createImaNode( IfTranslateRecord r )throws SyntaxException
    {
        ImaPhyNode n;
        n = new ImaPhyNode();
        copyFromRecordToNode( r, (PhyNode)n );
        return n;
    }
    
    public static final Aal5ProxyPhyNode createAal5ProxyNode( IfTranslateRecord r )throws SyntaxException
    {
        Aal5ProxyPhyNode n;
        n = new Aal5ProxyPhyNode();
        copyFromRecordToNode( r, (PhyNode)n );
        return n;
    }
    
    public static final Aal2ProxyPhyNode createAal2ProxyNode( IfTranslateRecord r )throws SyntaxException
    {
        Aal2ProxyPhyNode n;
        n = new Aal2ProxyPhyNode();
        copyFromRecordToNode( r, (PhyNode)n );
        return n;
    }
    
    public static final DspProxyPhyNode createDspProxyNode( IfTranslateRecord r )throws SyntaxException
    {
        DspProxyPhyNode n;
        n = new DspProxyPhyNode();
        copyFromRecordToNode( r, (PhyNode)n );
        return n;
    }
    
    public static final CellRelayProxyPhyNode createCellRelayProxyNode( IfTranslateRecord r ) throws SyntaxException
    {
        CellRelayProxyPhyNode n;
        n = new CellRelayProxyPhyNode();
        copyFromRecordToNode( r, (PhyNode)n );
        return n;
    }
    
    /**
     * Reuses NonAtmPhyNode with a fixed object type name instead of deriving it from ifType.
     */
    public static final NonAtmPhyNode createIpOnBridgeProxyNode( IfTranslateRecord r ) throws SyntaxException
    {
        NonAtmPhyNode n;
        n = new NonAtmPhyNode( "IpOnBridgeProxy_Physical" );
        copyFromRecordToNode( r, (PhyNode)n );
        return n;
    }
    
    /**
     * ADSL fast and interleaved channels get separate node classes, and both are filled from the
     * same translation record fields.
     */
    public static final AdslFastPhyNode createAdslFastPhyNode( IfTranslateRecord r ) throws SyntaxException
    {
        AdslFastPhyNode n;
        n = new AdslFastPhyNode();
        copyFromRecordToNode( r, (PhyNode)n );
        return n;
    }
    
    public static final AdslInterleavedPhyNode createAdslInterleavedPhyNode( IfTranslateRecord r ) throws SyntaxException
    {
        AdslInterleavedPhyNode n;
        n = new AdslInterleavedPhyNode();
        copyFromRecordToNode( r, (PhyNode)n );
        return n;
    }
    
    public static final NonAtmPhyNode createNonAtmPhyNode( IfTranslateRecord r )throws SyntaxException
    {
    	// The object type is derived from ifType and ifTypeExt before construction because the
    	// constructor needs it; the copy that follows sets the same two values on the node.
    	String objectType = NonAtmPhyNode.getObjectType(r.getIfType(), r.getIfTypeExt());
        NonAtmPhyNode n;
        n = new NonAtmPhyNode( objectType );
        copyFromRecordToNode( r, (PhyNode)n );
        return n;
    }
    
    /**
     * The 1U GPON ONU and port variants come only from translation records, apart from the
     * GponOnuNode and GponPortNode built from GPON records.
     */
    public static final GponOnu1UPhyNode createGponOnu1UPhyNode( IfTranslateRecord r ) throws SyntaxException
    {
    	GponOnu1UPhyNode n;
    	n = new GponOnu1UPhyNode();
        copyFromRecordToNode( r, (PhyNode)n );
        return n;
    }
    

    
    public static final GponPort1UPhyNode createGponPort1UPhyNode( IfTranslateRecord r ) throws SyntaxException
    {
    	GponPort1UPhyNode n;
    	n = new GponPort1UPhyNode();
        copyFromRecordToNode( r, (PhyNode)n );
        return n;
    }
    
    
    public static final AtmPhyNode createAtmPhyNode( IfTranslateRecord r )throws SyntaxException
    {
    	// Uses the same derivation as NonAtmPhyNode, through AtmPhyNode's own mapping.
    	String objectType = AtmPhyNode.getObjectType(r.getIfType(), r.getIfTypeExt());
    	AtmPhyNode n;
        n = new AtmPhyNode( objectType );
        copyFromRecordToNode( r, (PhyNode)n );
        return n;
    }
    
    
    public static final OnuPhyNode createPhyNode( OnuRecord r )
    {
		OnuPhyNode n;
		n = new OnuPhyNode();
		copyFromRecordToNode( r, (PhyNode)n );
		return n;
	}
    
    /**
     * A VdslRecord gives a VdslPhyNode filled like the others; compare the config profile overload
     * below, which does not take the record's attributes.
     */
    public static final VdslPhyNode createPhyNode( VdslRecord r )
    {
		VdslPhyNode n = new VdslPhyNode();
		copyFromRecordToNode(r, (PhyNode)n);
		return n;
    }
    
    public static final VdslPhyNode createPhyNode(VdslConfigProfileRecord r) {
		
    	VdslPhyNode n = new VdslPhyNode();
		n.action = r.getAction();
		n.ifIndex = r.getIfIndex();
		n.lgId = r.getLgId();
		n.port = r.getPort();
		n.shelf = r.getShelf();
		n.slot = r.getSlot();
		n.subPort = r.getSubPort();
		n.ifType = r.getIfType();
		n.ifTypeExt = r.getIfTypeExt() ;
		// Fields are copied by hand, and attrs gets a new empty Hashtable instead of the record's
		// map, so attribute lookups on this node find nothing until something fills it.
		n.attrs = new Hashtable<String, String>();
		return n;
	}
}
