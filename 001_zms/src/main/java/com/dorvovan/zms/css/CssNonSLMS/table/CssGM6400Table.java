/*
 * Builds the entries, metadata name, handles and OID-keyed metadata for one named table of a
 * GM6400 device, choosing each behavior by exact match on the table name given to the constructor.
 * createCssEntry pairs the name with a CsData type and wraps it in a CssGM6400Entry (device-level,
 * card and trap-host tables) or a CssGM6400PortEntry (facility-port tables). setHandle then gives
 * that data a handle rooted at the table's device handle: device-level tables use the device group
 * and id, card tables a location, shelf and card chain, the trap-host table the id of the handle
 * its data already carries, and port tables a port handle nested in a card handle. For card
 * tables, setHandle also reads the card's primary state from the device and stores it on the data.
 * createOidMetaData combines getMetaDataName and getHandleAttrNames to re-key the table's metadata
 * by OID.
 */
package com.dorvovan.zms.css.CssNonSLMS.table;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.LocationHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400CardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400FpmtCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gm10ge10gCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gm10ge10gFacPortHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gm4ge2g5CardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gm4ge2g5FacPortHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmad100CardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmad100FacPortHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmadCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmbpCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmbpFacPortHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmcr10gCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmcr10gFacPortHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmcr10glCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmcr10glFacPortHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmcr2g5CardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmcr2g5FacPortHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmcrf10gCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmcrf10gFacPortHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmcrf10glCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmcrf10glFacPortHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmdcmCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmdcmFacPortHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmdpmCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmdpmFacPortHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gme1cCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmebCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmebFacPortHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmei80CardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmei80FacPortHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmerCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmerFacPortHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmftiCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmftiFacPortHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmmd100CardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmmd100FacPortHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmmdCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmmr2g5CardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmmr2g5FacPortHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmmr4CardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmmr4FacPortHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmoat4CardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmoat5CardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmoat6CardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmosc100CardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmoscCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmrbCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmrbFacPortHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmroadmCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmroadmFacPortHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmsmx2g5CardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmsmx2g5FacPortHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmtrCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmtrFacPortHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmvgaCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmvoa40CardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmvoa40FacPortHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GnMgntEhCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GnMgntEhFacPortHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GncCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400NtpHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400PortHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400ScfCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400SpanningTreeHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400SysHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400TrapConfigHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400CardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400DeviceData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400FpmtCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gm10ge10gCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gm10ge10gFacPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gm4ge2g5CardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gm4ge2g5FacPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmad100CardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmad100FacPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmadCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmbpCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmbpFacPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmcr10gCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmcr10gFacPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmcr10glCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmcr10glFacPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmcr2g5CardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmcr2g5FacPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmcrf10gCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmcrf10gFacPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmcrf10glCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmcrf10glFacPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmdcmCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmdcmFacPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmdpmCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmdpmFacPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gme1cCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmebCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmebFacPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmei80CardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmei80FacPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmerCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmerFacPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmftiCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmftiFacPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmmd100CardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmmd100FacPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmmdCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmmr2g5CardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmmr2g5FacPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmmr4CardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmmr4FacPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmoat4CardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmoat5CardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmoat6CardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmosc100CardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmoscCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmrbCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmrbFacPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmroadmCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmroadmFacPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmsmx2g5CardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmsmx2g5FacPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmtrCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmvgaCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmvoa40CardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmvoa40FacPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GnMgntEhCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GncCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400NtpData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400PortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400ScfCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400SpanningTreeData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400SysData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400TrapConfigData;
import com.dorvovan.zms.css.CssNonSLMS.device.CssDevice;
import com.dorvovan.zms.css.CssNonSLMS.device.CssGigaMuxDevice;
import com.dorvovan.zms.css.CssNonSLMS.entry.CssEntry;
import com.dorvovan.zms.css.CssNonSLMS.entry.gigamux.CssGM6400Entry;
import com.dorvovan.zms.css.CssNonSLMS.entry.gigamux.CssGM6400PortEntry;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * One instance serves one table name, and every override below branches on that name. A new table
 * therefore needs a constant plus a branch in createCssEntry, getMetaDataName, setHandle and the
 * matching handle builder. Without a createCssEntry branch the name throws, and without a
 * setHandle branch its data gets no handle.
 */
public class CssGM6400Table extends CssBaseTable
    {
    /**
     * Cached result of getHandleAttrNames. Because it is static, every instance shares it. The
     * list built by whichever instance calls first, chosen from that instance's table name, is
     * returned to all later callers of any table.
     */
    private static ArrayList attrNameList = null;

    /**
     * Passes the owning device and the table name to CssBaseTable. The name is what each method
     * below compares against the constants at the end of the class.
     */
    public CssGM6400Table( CssDevice cssDevice, String tableName )
        {
        super( cssDevice, tableName );
        }

    /**
     * Builds an empty entry for this table by pairing a fresh CsData object of the table's type
     * with an entry wrapper. Tests run in order and return on the first match. Since the constant
     * values are all distinct, at most one test can match. A name that matches none of them throws
     * CSSException.
     */
    @Override
    public CssEntry createCssEntry() throws CSSException
        {
        // The sys, ntp and spanningTree entries are built from the data alone, with no device
        // reference. setHandle later gives them handles that depend only on the table's device
        // handle.
        if ( tableName.equals( SYS ) )
            {
            return new CssGM6400Entry( new CSGM6400SysData() );
            }
        if ( tableName.equals( NTP ) )
            {
            return new CssGM6400Entry( new CSGM6400NtpData() );
            }
        if ( tableName.equals( SPANNING_TREE ) )
            {
            return new CssGM6400Entry( new CSGM6400SpanningTreeData() );
            }
        if ( tableName.equals( GNC_TABLE ) )
            {
            // From here through the trap-host table, entries also hold cssDevice. setHandle pairs
            // each of these data types with a card handle and a primary-state read, except the
            // trap-host data.
            return new CssGM6400Entry( cssDevice, new CSGM6400GncCardData() );
            }
        if ( tableName.equals( GMC_R_10G_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400Gmcr10gCardData() );
            }
        if ( tableName.equals( GMC_R_10GL_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400Gmcr10glCardData() );
            }
        if ( tableName.equals( GMC_RF_10G_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400Gmcrf10gCardData() );
            }
        if ( tableName.equals( GMC_RF_10GL_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400Gmcrf10glCardData() );
            }
        if ( tableName.equals( GMTR_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400GmtrCardData() );
            }
        if ( tableName.equals( GN_MGNT_EH_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400GnMgntEhCardData() );
            }
        if ( tableName.equals( GMDCM_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400GmdcmCardData() );
            }
        if ( tableName.equals( GMFTI_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400GmftiCardData() );
            }
        if ( tableName.equals( GMMR2G5_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400Gmmr2g5CardData() );
            }
        if ( tableName.equals( GMBP_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400GmbpCardData() );
            }
        if ( tableName.equals( GMMD_100_TABLE ) )
            {
            // GMMD_100_TABLE ("gmmd100Table") and GMMD_TABLE ("gmmdTable") further down are
            // separate names with separate data types.
            return new CssGM6400Entry( cssDevice, new CSGM6400Gmmd100CardData() );
            }
        if ( tableName.equals( GMRB_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400GmrbCardData() );
            }
        if ( tableName.equals( GMEB_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400GmebCardData() );
            }
        if ( tableName.equals( GMER_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400GmerCardData() );
            }
        if ( tableName.equals( GMAD_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400GmadCardData() );
            }
        if ( tableName.equals( GMAD100_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400Gmad100CardData() );
            }
        if ( tableName.equals( FPMT_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400FpmtCardData() );
            }
        if ( tableName.equals( GME1C_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400Gme1cCardData() );
            }
        if ( tableName.equals( SCF_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400ScfCardData() );
            }
        if ( tableName.equals( GMMD_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400GmmdCardData() );
            }
        if ( tableName.equals( GMOAT4_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400Gmoat4CardData() );
            }
        if ( tableName.equals( GMOAT5_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400Gmoat5CardData() );
            }
        if ( tableName.equals( GMOAT6_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400Gmoat6CardData() );
            }
        if ( tableName.equals( GMCR2G5_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400Gmcr2g5CardData() );
            }
        if ( tableName.equals( GMOSC_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400GmoscCardData() );
            }
        if ( tableName.equals( GMOSC100_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400Gmosc100CardData() );
            }
        if ( tableName.equals( GMSMX2G5_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400Gmsmx2g5CardData() );
            }
        if ( tableName.equals( GMMR4_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400Gmmr4CardData() );
            }
        if ( tableName.equals( GMVGA_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400GmvgaCardData() );
            }
        if ( tableName.equals( GMROADM_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400GmroadmCardData() );
            }
        if ( tableName.equals( GMDPM_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400GmdpmCardData() );
            }
        // The trap-host table shares the device-holding entry type with the card tables.
        // setHandle, however, gives it a handle built from its existing handle id rather than from
        // a card position.
        if ( tableName.equals( TRAP_HOST_TABLE ) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400TrapConfigData() );
            }
        if ( tableName.equals( GM10GE10G_TABLE) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400Gm10ge10gCardData() );
            }
        if ( tableName.equals( GM4GE2G5_TABLE) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400Gm4ge2g5CardData() );
            }
        if ( tableName.equals( GMEI80_TABLE) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400Gmei80CardData() );
            }
        if ( tableName.equals( GMVOA40_TABLE) )
            {
            return new CssGM6400Entry( cssDevice, new CSGM6400Gmvoa40CardData() );
            }
        // Facility-port tables use CssGM6400PortEntry built from the data only.
        // getGM6400FacPortHandle later casts the entry back to this class to read location, shelf
        // and slot. A port table given any other entry class would fail there with
        // ClassCastException.
        if ( tableName.equals( GMC_R_10G_FAC_TABLE ) )
            {
            return new CssGM6400PortEntry( new CSGM6400Gmcr10gFacPortData() );
            }
        if ( tableName.equals( GMC_R_10GL_FAC_TABLE ) )
            {
            return new CssGM6400PortEntry( new CSGM6400Gmcr10glFacPortData() );
            }
        if ( tableName.equals( GMC_RF_10G_FAC_TABLE ) )
            {
            return new CssGM6400PortEntry( new CSGM6400Gmcrf10gFacPortData() );
            }
        if ( tableName.equals( GMC_RF_10GL_FAC_TABLE ) )
            {
            return new CssGM6400PortEntry( new CSGM6400Gmcrf10glFacPortData() );
            }
        if ( tableName.equals( GMDCM_FAC_TABLE ) )
            {
            return new CssGM6400PortEntry( new CSGM6400GmdcmFacPortData() );
            }
        if ( tableName.equals( GMFTI_FAC_TABLE ) )
            {
            return new CssGM6400PortEntry( new CSGM6400GmftiFacPortData() );
            }
        if ( tableName.equals( GMMR2G5_FAC_TABLE ) )
            {
            return new CssGM6400PortEntry( new CSGM6400Gmmr2g5FacPortData() );
            }
        if ( tableName.equals( GMBP_FAC_TABLE ) )
            {
            return new CssGM6400PortEntry( new CSGM6400GmbpFacPortData() );
            }
        // The port constant is GMMD100_FAC_TABLE, without the underscore used in its card constant
        // GMMD_100_TABLE.
        if ( tableName.equals( GMMD100_FAC_TABLE ) )
            {
            return new CssGM6400PortEntry( new CSGM6400Gmmd100FacPortData() );
            }
        if ( tableName.equals( GMRB_FAC_TABLE ) )
            {
            return new CssGM6400PortEntry( new CSGM6400GmrbFacPortData() );
            }
        if ( tableName.equals( GMEB_FAC_TABLE ) )
            {
            return new CssGM6400PortEntry( new CSGM6400GmebFacPortData() );
            }
        if ( tableName.equals( GMER_FAC_TABLE ) )
            {
            return new CssGM6400PortEntry( new CSGM6400GmerFacPortData() );
            }
        if ( tableName.equals( GMAD100_FAC_TABLE ) )
            {
            return new CssGM6400PortEntry( new CSGM6400Gmad100FacPortData() );
            }
        if ( tableName.equals( GMCR2G5_FAC_TABLE ) )
            {
            return new CssGM6400PortEntry( new CSGM6400Gmcr2g5FacPortData() );
            }
        if ( tableName.equals( GMSMX2G5_FAC_TABLE ) )
            {
            return new CssGM6400PortEntry( new CSGM6400Gmsmx2g5FacPortData() );
            }
        if ( tableName.equals( GMMR4_FAC_TABLE ) )
            {
            return new CssGM6400PortEntry( new CSGM6400Gmmr4FacPortData() );
            }
        if ( tableName.equals( GMROADM_FAC_TABLE ) )
            {
            return new CssGM6400PortEntry( new CSGM6400GmroadmFacPortData() );
            }
        if ( tableName.equals( GMDPM_FAC_TABLE ) )
            {
            return new CssGM6400PortEntry( new CSGM6400GmdpmFacPortData() );
            }
        if ( tableName.equals( GM10GE10G_FAC_TABLE ) )
            {
            return new CssGM6400PortEntry( new CSGM6400Gm10ge10gFacPortData() );
            }
        if ( tableName.equals( GM4GE2G5_FAC_TABLE ) )
            {
            return new CssGM6400PortEntry( new CSGM6400Gm4ge2g5FacPortData() );
            }
        if ( tableName.equals( GMEI80_FAC_TABLE ) )
            {
            return new CssGM6400PortEntry( new CSGM6400Gmei80FacPortData() );
            }
        if ( tableName.equals( GMVOA40_FAC_TABLE ) )
            {
            return new CssGM6400PortEntry( new CSGM6400Gmvoa40FacPortData() );
            }
        // Reached for any name without a branch above. The message wraps the name in double
        // quotes, so a table named foo yields: "foo" is an unknown tablename.
        throw new CSSException( "\"" + tableName + "\"" +
                " is an unknown tablename" );
        }

    /**
     * Returns the name under which DSMetaOper stores this table's attribute records;
     * createOidMetaData passes it straight to DSMetaOper.getMetaData. In each branch the result is
     * the paired CsData class name with its trailing Data replaced by MD. For example,
     * gmcr10gTable gives CSGM6400Gmcr10gCardMD for CSGM6400Gmcr10gCardData.
     */
    @Override
    protected String getMetaDataName()
        {
        // Put whatever metadata name corresponds to the table you
        // are building in this block of if-statements.
        if ( tableName.equals( SYS ) )
            {
            return "CSGM6400SysMD";
            }
        if ( tableName.equals( NTP ) )
            {
            return "CSGM6400NtpMD";
            }
        if ( tableName.equals( SPANNING_TREE ) )
            {
            return "CSGM6400SpanningTreeMD";
            }
        if ( tableName.equals( GNC_TABLE ) )
            {
            // The card tests here run in a different order from createCssEntry. This does not
            // change results, because each name matches at most one constant.
            return "CSGM6400GncCardMD";
            }
        if ( tableName.equals( GMC_R_10G_TABLE ) )
            {
            return "CSGM6400Gmcr10gCardMD";
            }
        if ( tableName.equals( GMC_R_10GL_TABLE ) )
            {
            return "CSGM6400Gmcr10glCardMD";
            }
        if ( tableName.equals( GMC_RF_10G_TABLE ) )
            {
            return "CSGM6400Gmcrf10gCardMD";
            }
        if ( tableName.equals( GMC_RF_10GL_TABLE ) )
            {
            return "CSGM6400Gmcrf10glCardMD";
            }
        if ( tableName.equals( GMMD_100_TABLE ) )
            {
            return "CSGM6400Gmmd100CardMD";
            }
        if ( tableName.equals( GMTR_TABLE ) )
            {
            return "CSGM6400GmtrCardMD";
            }
        if ( tableName.equals( GN_MGNT_EH_TABLE ) )
            {
            return "CSGM6400GnMgntEhCardMD";
            }
        if ( tableName.equals( GMDCM_TABLE ) )
            {
            return "CSGM6400GmdcmCardMD";
            }
        if ( tableName.equals( GMFTI_TABLE ) )
            {
            return "CSGM6400GmftiCardMD";
            }
        if ( tableName.equals( GMMR2G5_TABLE ) )
            {
            return "CSGM6400Gmmr2g5CardMD";
            }
        if ( tableName.equals( GMBP_TABLE ) )
            {
            return "CSGM6400GmbpCardMD";
            }
        if ( tableName.equals( GMRB_TABLE ) )
            {
            return "CSGM6400GmrbCardMD";
            }
        if ( tableName.equals( GMEB_TABLE ) )
            {
            return "CSGM6400GmebCardMD";
            }
        if ( tableName.equals( GMER_TABLE ) )
            {
            return "CSGM6400GmerCardMD";
            }
        if ( tableName.equals( GMAD_TABLE ) )
            {
            return "CSGM6400GmadCardMD";
            }
        if ( tableName.equals( GMAD100_TABLE ) )
            {
            return "CSGM6400Gmad100CardMD";
            }
        if ( tableName.equals( FPMT_TABLE ) )
            {
            return "CSGM6400FpmtCardMD";
            }
        if ( tableName.equals( GME1C_TABLE ) )
            {
            return "CSGM6400Gme1cCardMD";
            }
        if ( tableName.equals( SCF_TABLE ) )
            {
            return "CSGM6400ScfCardMD";
            }
        if ( tableName.equals( GMMD_TABLE ) )
            {
            return "CSGM6400GmmdCardMD";
            }
        if ( tableName.equals( GMOAT4_TABLE ) )
            {
            return "CSGM6400Gmoat4CardMD";
            }
        if ( tableName.equals( GMOAT5_TABLE ) )
            {
            return "CSGM6400Gmoat5CardMD";
            }
        if ( tableName.equals( GMOAT6_TABLE ) )
            {
            return "CSGM6400Gmoat6CardMD";
            }
        if ( tableName.equals( GMCR2G5_TABLE ) )
            {
            return "CSGM6400Gmcr2g5CardMD";
            }
        if ( tableName.equals( GMOSC_TABLE ) )
            {
            return "CSGM6400GmoscCardMD";
            }
        if ( tableName.equals( GMOSC100_TABLE ) )
            {
            return "CSGM6400Gmosc100CardMD";
            }
        if ( tableName.equals( GMSMX2G5_TABLE ) )
            {
            return "CSGM6400Gmsmx2g5CardMD";
            }
        if ( tableName.equals( GMMR4_TABLE ) )
            {
            return "CSGM6400Gmmr4CardMD";
            }
        if ( tableName.equals( GMVGA_TABLE ) )
            {
            return "CSGM6400GmvgaCardMD";
            }
        if ( tableName.equals( GMROADM_TABLE ) )
            {
            return "CSGM6400GmroadmCardMD";
            }
        if ( tableName.equals( GMDPM_TABLE ) )
            {
            return "CSGM6400GmdpmCardMD";
            }
        if ( tableName.equals( TRAP_HOST_TABLE ) )
            {
            return "CSGM6400TrapConfigMD";
            }
        if ( tableName.equals( GM10GE10G_TABLE) )
            {
            return "CSGM6400Gm10ge10gCardMD";
            }
        if ( tableName.equals( GM4GE2G5_TABLE ) )
            {
            return "CSGM6400Gm4ge2g5CardMD";
            }
        if ( tableName.equals( GMEI80_TABLE ) )
            {
            return "CSGM6400Gmei80CardMD";
            }
        if ( tableName.equals( GMVOA40_TABLE ) )
            {
            return "CSGM6400Gmvoa40CardMD";
            }
        if ( tableName.equals( GMC_R_10G_FAC_TABLE ) )
            {
            // Facility-port tables map to FacPort metadata sets. Their records stay keyed by
            // attribute name until createOidMetaData re-keys them by OID.
            return "CSGM6400Gmcr10gFacPortMD";
            }
        if ( tableName.equals( GMC_R_10GL_FAC_TABLE ) )
            {
            return "CSGM6400Gmcr10glFacPortMD";
            }
        if ( tableName.equals( GMC_RF_10G_FAC_TABLE ) )
            {
            return "CSGM6400Gmcrf10gFacPortMD";
            }
        if ( tableName.equals( GMC_RF_10GL_FAC_TABLE ) )
            {
            return "CSGM6400Gmcrf10glFacPortMD";
            }
        if ( tableName.equals( GMDCM_FAC_TABLE ) )
            {
            return "CSGM6400GmdcmFacPortMD";
            }
        if ( tableName.equals( GMFTI_FAC_TABLE ) )
            {
            return "CSGM6400GmftiFacPortMD";
            }
        if ( tableName.equals( GMMR2G5_FAC_TABLE ) )
            {
            return "CSGM6400Gmmr2g5FacPortMD";
            }
        if ( tableName.equals( GMBP_FAC_TABLE ) )
            {
            return "CSGM6400GmbpFacPortMD";
            }
        if ( tableName.equals( GMRB_FAC_TABLE ) )
            {
            return "CSGM6400GmrbFacPortMD";
            }
        if ( tableName.equals( GMEB_FAC_TABLE ) )
            {
            return "CSGM6400GmebFacPortMD";
            }
        if ( tableName.equals( GMER_FAC_TABLE ) )
            {
            return "CSGM6400GmerFacPortMD";
            }
        if ( tableName.equals( GMAD100_FAC_TABLE ) )
            {
            return "CSGM6400Gmad100FacPortMD";
            }
        if ( tableName.equals( GMMD100_FAC_TABLE ) )
            {
            return "CSGM6400Gmmd100FacPortMD";
            }
        if ( tableName.equals( GMCR2G5_FAC_TABLE ) )
            {
            return "CSGM6400Gmcr2g5FacPortMD";
            }
        if ( tableName.equals( GMSMX2G5_FAC_TABLE ) )
            {
            return "CSGM6400Gmsmx2g5FacPortMD";
            }
        if ( tableName.equals( GM10GE10G_FAC_TABLE ) )
            {
            return "CSGM6400Gm10ge10gFacPortMD";
            }
        if ( tableName.equals( GM4GE2G5_FAC_TABLE ) )
            {
            return "CSGM6400Gm4ge2g5FacPortMD";
            }
        if ( tableName.equals( GMMR4_FAC_TABLE ) )
            {
            return "CSGM6400Gmmr4FacPortMD";
            }
        if ( tableName.equals( GMROADM_FAC_TABLE ) )
            {
            return "CSGM6400GmroadmFacPortMD";
            }
        if ( tableName.equals( GMDPM_FAC_TABLE ) )
            {
            return "CSGM6400GmdpmFacPortMD";
            }
        if ( tableName.equals( GMEI80_FAC_TABLE ) )
            {
            return "CSGM6400Gmei80FacPortMD";
            }
        if ( tableName.equals( GMVOA40_FAC_TABLE ) )
            {
            return "CSGM6400Gmvoa40FacPortMD";
            }

        // Any other name yields null, which createOidMetaData passes on to DSMetaOper.getMetaData
        // as it is.
        return null;
        }

    /**
     * Attaches to the entry's CsData a handle that locates the row on the device, choosing by
     * table group. Device-level tables get a handle from device group and id. Card tables get a
     * card handle and also load the card's provision state. The trap-host table reuses its current
     * handle id, and port tables get a port handle. A name in none of the groups leaves the data
     * untouched. Card and port handles are built from position values already stored on the entry
     * and its data, so those must be filled first.
     */
    @Override
    protected void setHandle( CssEntry cssEntry )
        {
        if ( tableName.equals( SYS ) )
            {
            // The device-level branches pass no entry, since these handles are built from the
            // table's device handle alone.
            cssEntry.getCsData().setHandle(
                    getGM6400SysHandle() );
            }
        else if ( tableName.equals( NTP ) )
            {
            cssEntry.getCsData().setHandle(
                    getGM6400NtpHandle() );
            }
        else if ( tableName.equals( SPANNING_TREE ) )
            {
            cssEntry.getCsData().setHandle(
                    getGM6400SpanningTreeHandle() );
            }
        else if ( tableName.equals( GNC_TABLE ) || tableName.equals( GMC_R_10G_TABLE ) ||
                tableName.equals( GMC_R_10GL_TABLE ) || tableName.equals( GMC_RF_10G_TABLE ) ||
                tableName.equals( GMC_RF_10GL_TABLE ) || tableName.equals( GMTR_TABLE ) ||
                tableName.equals( GN_MGNT_EH_TABLE ) || tableName.equals( GMDCM_TABLE ) ||
                tableName.equals( GMFTI_TABLE ) || tableName.equals( GMMR2G5_TABLE ) ||
                tableName.equals( GMBP_TABLE ) || tableName.equals( GMMD_100_TABLE ) ||
                tableName.equals( GMRB_TABLE ) || tableName.equals( GMEB_TABLE ) ||
                tableName.equals( GMER_TABLE ) || tableName.equals( GMAD_TABLE ) ||
                tableName.equals( GMAD100_TABLE ) || tableName.equals( FPMT_TABLE ) ||
                tableName.equals( GME1C_TABLE ) || tableName.equals( SCF_TABLE ) ||
                tableName.equals( GMMD_TABLE ) || tableName.equals( GMOAT4_TABLE ) ||
                tableName.equals( GMOAT5_TABLE ) || tableName.equals( GMOAT6_TABLE ) ||
                tableName.equals( GMCR2G5_TABLE ) || tableName.equals( GMOSC_TABLE ) ||
                tableName.equals( GMOSC100_TABLE ) || tableName.equals( GMSMX2G5_TABLE ) ||
                tableName.equals( GMMR4_TABLE ) || tableName.equals( GMVGA_TABLE ) ||
                tableName.equals( GMROADM_TABLE )  || tableName.equals( GMDPM_TABLE ) ||
                tableName.equals( GM10GE10G_TABLE ) || tableName.equals( GM4GE2G5_TABLE ) ||
                tableName.equals( GMEI80_TABLE ) || tableName.equals( GMVOA40_TABLE ) )
            {
            // Built first from the data's location, shelf and slot. The same three values then
            // form the OID suffix below, so the handle and the state read refer to the same card.
            cssEntry.getCsData().setHandle(
                    getGM6400CardHandle( cssEntry ) );

            // Base name of the device attribute holding a card's primary state. It is qualified
            // with the card's position before lookup.
            String cardStateAttribute = "eqptPrimaryState";

            // getGM6400CardHandle, called just above, makes the same cast. Data that is not a
            // CSGM6400CardData would already have thrown ClassCastException there.
            CSGM6400CardData cardData = (CSGM6400CardData) cssEntry.getCsData();

            // The device-wide data is taken from the device's current update data and cast to the
            // GM6400 device type. It is passed, together with the qualified attribute name, to
            // getOIDValueFromDevice.
            CSGM6400DeviceData devData = (CSGM6400DeviceData) cssDevice
                    .getUpdateData().getDeviceData();
                // Appends the card's position as dotted suffixes in location, shelf, slot order.
                // For location 1, shelf 2, slot 5 the name becomes eqptPrimaryState.1.2.5.
                cardStateAttribute = cardStateAttribute + "." + cardData.getLocation() + "." + cardData.getShelf()
                                    + "." + cardData.getSlot();

            // The value comes back as text and is parsed as a decimal short. Text that is not a
            // valid short, such as "abc" or "40000", makes parseShort throw NumberFormatException.
            // That exception escapes setHandle and leaves the handle already set but the state not
            // stored.
            short perfState = Short.parseShort( CssGigaMuxDevice
                    .getOIDValueFromDevice( devData, cardStateAttribute ));
            // Only card tables pass through this step, so trap-host and port data never get a
            // provision state from setHandle.
            cardData.setCardProvisionState( perfState );

            }
        else if (tableName.equals( TRAP_HOST_TABLE ))
            {
            // getGM6400TrapConfigHandle reads the id from the data's current handle. This line
            // therefore replaces that handle with one carrying the same id, but this table's
            // device handle and group.
            cssEntry.getCsData().setHandle( getGM6400TrapConfigHandle( cssEntry ));
            }
        else if ( tableName.equals( GMC_R_10G_FAC_TABLE ) || tableName.equals( GMC_R_10GL_FAC_TABLE ) ||
                tableName.equals( GMC_RF_10G_FAC_TABLE ) || tableName.equals( GMC_RF_10GL_FAC_TABLE ) ||
                tableName.equals( GMMD100_FAC_TABLE ) || tableName.equals( GMTR_FAC_TABLE ) ||
                tableName.equals( GN_MGNT_EH_FAC_TABLE ) || tableName.equals( GMDCM_FAC_TABLE ) ||
                tableName.equals( GMFTI_FAC_TABLE ) || tableName.equals( GMMR2G5_FAC_TABLE ) ||
                tableName.equals( GMBP_FAC_TABLE ) || tableName.equals( GMMD100_FAC_TABLE ) ||
                tableName.equals( GMRB_FAC_TABLE ) || tableName.equals( GMEB_FAC_TABLE ) ||
                tableName.equals( GMER_FAC_TABLE ) || tableName.equals( GMAD100_FAC_TABLE ) ||
                tableName.equals( GMCR2G5_FAC_TABLE) || tableName.equals( GMSMX2G5_FAC_TABLE ) ||
                tableName.equals( GM10GE10G_FAC_TABLE) || tableName.equals( GM4GE2G5_FAC_TABLE ) ||
                tableName.equals( GMMR4_FAC_TABLE ) || tableName.equals( GMROADM_FAC_TABLE ) ||
                tableName.equals( GMDPM_FAC_TABLE ) || tableName.equals( GMEI80_FAC_TABLE ) ||
                tableName.equals( GMVOA40_FAC_TABLE ) )
            {
            // The port handle reads location, shelf and slot from the port entry and the port
            // number from the data. It nests a card handle of the matching card class.
            cssEntry.getCsData().setHandle( getGM6400FacPortHandle( cssEntry ));
            }
        }

    /**
     * Device-level handle built from the device handle itself, its group and the current value of
     * its device id. getGM6400NtpHandle and getGM6400SpanningTreeHandle below build theirs the
     * same way and differ only in the handle class.
     */
    private GM6400SysHandle getGM6400SysHandle()
        {
        // getDeviceHandle is not defined in this class. Every handle built here starts from the
        // handle it returns.
        DeviceHandle deviceH = getDeviceHandle();

        final int group = deviceH.getGroup();
        final int id = deviceH.getDeviceId().getCurrentValue();
        return new GM6400SysHandle( deviceH, group, id );
        }

    private GM6400NtpHandle getGM6400NtpHandle()
        {
        DeviceHandle deviceH = getDeviceHandle();

        final int group = deviceH.getGroup();
        final int id = deviceH.getDeviceId().getCurrentValue();
        return new GM6400NtpHandle( deviceH, group, id );
        }

    private GM6400SpanningTreeHandle getGM6400SpanningTreeHandle()
        {
        DeviceHandle deviceH = getDeviceHandle();

        final int group = deviceH.getGroup();
        final int id = deviceH.getDeviceId().getCurrentValue();
        return new GM6400SpanningTreeHandle( deviceH, group, id );
        }

    /**
     * Trap-host handle: the device handle and group come from the table, but the id comes from the
     * entry's existing handle. The entry's data must therefore carry a handle before setHandle
     * runs.
     */
    private GM6400TrapConfigHandle getGM6400TrapConfigHandle( CssEntry cssEntry)
        {
        DeviceHandle deviceH = getDeviceHandle();

        // The group is taken from the table's device, not from the existing handle.
        final int group = deviceH.getGroup();
        CSGM6400TrapConfigData gm6400TrapConfigData = (CSGM6400TrapConfigData) cssEntry
            .getCsData();

        // The row id is carried over unchanged. For data whose handle has id 3, the new handle is
        // built with id 3 under this device.
        final int id = gm6400TrapConfigData.getHandle().getHandleId();
        return new GM6400TrapConfigHandle( deviceH, group, id);
        }

    /**
     * Builds a card handle by chaining device, then location, then shelf, and finally picks the
     * card handle class by table name. The card handle takes the slot and also repeats the group
     * and location already inside the shelf chain.
     */
    private GM6400CardHandle getGM6400CardHandle( CssEntry cssEntry )
        {
        DeviceHandle deviceH = getDeviceHandle();

        final int group = deviceH.getGroup();
        CSGM6400CardData cardData = (CSGM6400CardData) cssEntry.getCsData();
        // Position values are read from the card data, so they must be set before setHandle is
        // called. The same getters feed the state OID that setHandle builds after this returns.
        final int shelf = cardData.getShelf();
        final int slot = cardData.getSlot();
        final int location = cardData.getLocation();

        // The location handle, held as bayH, is the first level below the device handle. The shelf
        // handle then hangs under it with the device group.
        LocationHandle bayH = new LocationHandle( location, deviceH );
        ShelfHandle shelfH = new ShelfHandle( group, bayH, shelf );

        // Each test returns a fresh handle of the class paired with the table. Every name that
        // setHandle routes here has a branch, so the closing null is never returned to setHandle.
        if ( tableName.equals( GNC_TABLE ) )
            {
            return new GM6400GncCardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMC_R_10G_TABLE ) )
            {
            return new GM6400Gmcr10gCardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMC_R_10GL_TABLE ) )
            {
            return new GM6400Gmcr10glCardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMC_RF_10G_TABLE ) )
            {
            return new GM6400Gmcrf10gCardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMC_RF_10GL_TABLE ) )
            {
            return new GM6400Gmcrf10glCardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMMD_100_TABLE ) )
            {
            return new GM6400Gmmd100CardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMTR_TABLE ) )
            {
            return new GM6400GmtrCardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GN_MGNT_EH_TABLE ) )
            {
            return new GM6400GnMgntEhCardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMDCM_TABLE ) )
            {
            return new GM6400GmdcmCardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMFTI_TABLE ) )
            {
            return new GM6400GmftiCardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMMR2G5_TABLE ) )
            {
            return new GM6400Gmmr2g5CardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMBP_TABLE ) )
            {
            return new GM6400GmbpCardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMRB_TABLE ) )
            {
            return new GM6400GmrbCardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMEB_TABLE ) )
            {
            return new GM6400GmebCardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMER_TABLE ) )
            {
            return new GM6400GmerCardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMAD_TABLE ) )
            {
            return new GM6400GmadCardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMAD100_TABLE ) )
            {
            return new GM6400Gmad100CardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( FPMT_TABLE ) )
            {
            return new GM6400FpmtCardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GME1C_TABLE ) )
            {
            return new GM6400Gme1cCardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( SCF_TABLE ) )
            {
            return new GM6400ScfCardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMMD_TABLE ) )
            {
            return new GM6400GmmdCardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMOAT4_TABLE ) )
            {
            return new GM6400Gmoat4CardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMOAT5_TABLE ) )
            {
            return new GM6400Gmoat5CardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMOAT6_TABLE ) )
            {
            return new GM6400Gmoat6CardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMCR2G5_TABLE ) )
            {
            return new GM6400Gmcr2g5CardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMOSC_TABLE ) )
            {
            return new GM6400GmoscCardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMOSC100_TABLE ) )
            {
            return new GM6400Gmosc100CardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMSMX2G5_TABLE ) )
            {
            return new GM6400Gmsmx2g5CardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMMR4_TABLE ) )
            {
            return new GM6400Gmmr4CardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMVGA_TABLE ) )
            {
            return new GM6400GmvgaCardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMROADM_TABLE ) )
            {
            return new GM6400GmroadmCardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMDPM_TABLE ) )
            {
            return new GM6400GmdpmCardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GM10GE10G_TABLE) )
            {
            return new GM6400Gm10ge10gCardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GM4GE2G5_TABLE) )
            {
            return new GM6400Gm4ge2g5CardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMEI80_TABLE) )
            {
            return new GM6400Gmei80CardHandle( shelfH, group, slot, location );
            }
        if ( tableName.equals( GMVOA40_TABLE) )
            {
            return new GM6400Gmvoa40CardHandle( shelfH, group, slot, location );
            }
        return null;
        }

    /**
     * Builds a facility-port handle. Position comes from the CssGM6400PortEntry rather than the
     * data, and the port number comes from the data's port id. Each branch wraps a new card
     * handle, of the card class named like the port table, inside the matching port handle.
     */
    private GM6400PortHandle getGM6400FacPortHandle( CssEntry cssEntry )
        {
        // Port entries created by createCssEntry are of this class. Any other entry class would
        // throw ClassCastException here.
        CssGM6400PortEntry portEntry = ( CssGM6400PortEntry ) cssEntry;
        DeviceHandle deviceH = getDeviceHandle();
        CSGM6400PortData portData = ( CSGM6400PortData ) cssEntry.getCsData();

        final int group = deviceH.getGroup();
        // Location, shelf and slot are read from the entry wrapper, unlike getGM6400CardHandle,
        // which reads them from the data.
        final int location = portEntry.getLocationId();
        final int shelf = portEntry.getShelfId();
        final int slot = portEntry.getSlotId();
        // The port number is the current value of the data's port id. For location 1, shelf 1,
        // slot 4 and port 2, the result is a port handle for port 2 on a card handle at slot 4 of
        // shelf 1 in location 1.
        final int port = portData.getPortId().getCurrentValue();

        // Same location and shelf chain as getGM6400CardHandle, so a port handle's card part is
        // built from the same kind of inputs as a card row's handle at that slot.
        LocationHandle bayH = new LocationHandle( location, deviceH );
        ShelfHandle shelfH = new ShelfHandle( group, bayH, shelf );

        if ( tableName.equals( GMC_R_10G_FAC_TABLE ) )
            {
            // The card handle here serves only as the parent of the port handle. It is built fresh
            // on each call and attached to no data.
            return new GM6400Gmcr10gFacPortHandle( new GM6400Gmcr10gCardHandle( shelfH, group, slot, location ), group, port );
            }
        if ( tableName.equals( GMC_R_10GL_FAC_TABLE ) )
            {
            return new GM6400Gmcr10glFacPortHandle( new GM6400Gmcr10glCardHandle( shelfH, group, slot, location ), group, port );
            }
        if ( tableName.equals( GMC_RF_10G_FAC_TABLE ) )
            {
            return new GM6400Gmcrf10gFacPortHandle( new GM6400Gmcrf10gCardHandle( shelfH, group, slot, location ), group, port );
            }
        if ( tableName.equals( GMC_RF_10GL_FAC_TABLE ) )
            {
            return new GM6400Gmcrf10glFacPortHandle( new GM6400Gmcrf10glCardHandle( shelfH, group, slot, location ), group, port );
            }
        if ( tableName.equals( GMMD100_FAC_TABLE ) )
            {
            return new GM6400Gmmd100FacPortHandle( new GM6400Gmmd100CardHandle(  shelfH, group, slot, location ), group, port );
            }
        if ( tableName.equals( GMTR_FAC_TABLE ) )
            {
            return new GM6400GmtrFacPortHandle( new GM6400GmtrCardHandle( shelfH, group, slot, location ), group, port );
            }
        if ( tableName.equals( GN_MGNT_EH_FAC_TABLE ) )
            {
            return new GM6400GnMgntEhFacPortHandle( new GM6400GnMgntEhCardHandle( shelfH, group, slot, location ), group, port );
            }
        if ( tableName.equals( GMDCM_FAC_TABLE ) )
            {
            return new GM6400GmdcmFacPortHandle( new GM6400GmdcmCardHandle( shelfH, group, slot, location ), group, port);
            }
        if ( tableName.equals( GMFTI_FAC_TABLE ) )
            {
            return new GM6400GmftiFacPortHandle( new GM6400GmftiCardHandle( shelfH, group, slot, location ), group, port);
            }
        if ( tableName.equals( GMMR2G5_FAC_TABLE ) )
            {
            return new GM6400Gmmr2g5FacPortHandle( new GM6400Gmmr2g5CardHandle( shelfH, group, slot, location ), group, port);
            }
        if ( tableName.equals( GMBP_FAC_TABLE ) )
            {
            return new GM6400GmbpFacPortHandle( new GM6400GmbpCardHandle( shelfH, group, slot, location), group, port);
            }
        if ( tableName.equals( GMRB_FAC_TABLE ) )
            {
            return new GM6400GmrbFacPortHandle( new GM6400GmrbCardHandle( shelfH, group, slot, location ), group, port );
            }
        if ( tableName.equals( GMEB_FAC_TABLE ) )
            {
            return new GM6400GmebFacPortHandle( new GM6400GmebCardHandle( shelfH, group, slot, location ), group, port );
            }
        if ( tableName.equals( GMER_FAC_TABLE ) )
            {
            return new GM6400GmerFacPortHandle( new GM6400GmerCardHandle( shelfH, group, slot, location ), group, port );
            }
        if ( tableName.equals( GMAD100_FAC_TABLE ) )
            {
            return new GM6400Gmad100FacPortHandle( new GM6400Gmad100CardHandle( shelfH, group, slot, location ), group, port );
            }
        if ( tableName.equals( GMCR2G5_FAC_TABLE ) )
            {
            return new GM6400Gmcr2g5FacPortHandle( new GM6400Gmcr2g5CardHandle( shelfH, group, slot, location ), group, port );
            }
        if ( tableName.equals( GMSMX2G5_FAC_TABLE ) )
            {
            return new GM6400Gmsmx2g5FacPortHandle( new GM6400Gmsmx2g5CardHandle( shelfH, group, slot, location ), group, port );
            }
        if ( tableName.equals( GM10GE10G_FAC_TABLE ) )
            {
            return new GM6400Gm10ge10gFacPortHandle( new GM6400Gm10ge10gCardHandle( shelfH, group, slot, location ), group, port );
            }
        if ( tableName.equals( GM4GE2G5_FAC_TABLE ) )
            {
            return new GM6400Gm4ge2g5FacPortHandle( new GM6400Gm4ge2g5CardHandle( shelfH, group, slot, location ), group, port );
            }
        if ( tableName.equals( GMMR4_FAC_TABLE ) )
            {
            return new GM6400Gmmr4FacPortHandle( new GM6400Gmmr4CardHandle( shelfH, group, slot, location ), group, port );
            }
        if ( tableName.equals( GMROADM_FAC_TABLE ) )
            {
            return new GM6400GmroadmFacPortHandle( new GM6400GmroadmCardHandle( shelfH, group, slot, location ), group, port );
            }
        if ( tableName.equals( GMDPM_FAC_TABLE ) )
            {
            return new GM6400GmdpmFacPortHandle( new GM6400GmdpmCardHandle( shelfH, group, slot, location ), group, port );
            }
        if ( tableName.equals( GMEI80_FAC_TABLE ) )
            {
            return new GM6400Gmei80FacPortHandle( new GM6400Gmei80CardHandle( shelfH, group, slot, location ), group, port );
            }
        if ( tableName.equals( GMVOA40_FAC_TABLE ) )
            {
            return new GM6400Gmvoa40FacPortHandle( new GM6400Gmvoa40CardHandle( shelfH, group, slot, location ), group, port );
            }

        // As with card handles, every name that setHandle sends here has a branch, so this null is
        // never returned to setHandle.
        return null;

        }

    /**
     * Lists attribute names whose values come from the entry's data and handle rather than from
     * the device; createOidMetaData leaves these names out of its OID map. The choice is made
     * once, from substring tests on the table name, and then cached in the static field.
     */
    protected List getHandleAttrNames()
        {
        if ( attrNameList == null )
            {
            // The substring tests are case-sensitive. Names containing alarmLog get no handle
            // attributes, names containing Port get only Physical_Id_1, and every other name gets
            // four. For example, gmdcmFacTable contains neither substring, so it gets the
            // four-name list.
            if ( tableName.indexOf( "alarmLog" ) >= 0 )
                {
                attrNameList = new ArrayList( 0 );
                }
            else if ( tableName.indexOf( "Port" ) >= 0 )
                {
                // Initial capacities match the number of names added in each branch.
                attrNameList = new ArrayList( 1 );
                attrNameList.add( "Physical_Id_1" );
                }
            else
                {
                // These four names are skipped by createOidMetaData. No OID mapping is built for
                // them even if their metadata records carry OIDs.
                attrNameList = new ArrayList( 4 );
                attrNameList.add( "Shelf_Id" );
                attrNameList.add( "Card_Id_1" );
                attrNameList.add( "Location_Id" );
                attrNameList.add( "Physical_Id_1" );
                }
            }

        // Callers receive the shared list itself, so adding to or removing from it changes what
        // every later call returns.
        return attrNameList;
        }

    /**
     * Rebuilds metaDataMapByOid from this table's metadata, keyed by device OID instead of
     * attribute name. Each kept record is a partial copy whose attribute OID field now holds the
     * attribute name, so a lookup by OID yields the name. Handle attributes and records without an
     * OID are left out.
     */
    protected void createOidMetaData( CssEntry cssEntry )
        {
        // This is null when the table name has no branch in getMetaDataName.
        String mdName = getMetaDataName();
        // Records for the table, keyed by attribute name, each a DSMetaData.
        Hashtable mdHT = DSMetaOper.getMetaData( mdName );

        // Determine which attribute values are to come
        // from a CsData object, and which are to be populated
        // from the device.
        List handleAttrs = getHandleAttrNames();
        // Replaces any map built by an earlier call. With capacity equal to the source size and
        // load factor 1.0, the map holds every record without rehashing. For example, 20 records
        // give a table of 32 slots and a resize threshold of 32.
        metaDataMapByOid = new HashMap( mdHT.size(), 1.0f );
        // Keys are attribute names. Hashtable key order is unspecified, which matters only when
        // two attributes share an OID, because the later put wins.
        Set keys = mdHT.keySet();

        // Go through the metadata and create a new version
        // of it that gets hashed by OID value instead of by
        // Attribute Name.
        String attrName;
        Iterator it = keys.iterator();

        while ( it.hasNext() )
            {
            attrName = ( String ) it.next();

            // Names returned by getHandleAttrNames are skipped entirely, so no OID entry exists
            // for them.
            if ( !handleAttrs.contains( attrName ) )
                {
                DSMetaData mdRecord = ( DSMetaData ) mdHT.get( attrName );
                String attrOid = mdRecord.getAttributeOID();

                // Records without an OID have nothing to key on and are left out, so those
                // attributes cannot be found through this map.
                if ( attrOid != null )
                    {
                    // A new record is built instead of editing mdRecord, so mdRecord as held in
                    // mdHT keeps its OID. Only access type, column name, default, max, min,
                    // service scope and object type are copied; other fields stay as a new
                    // DSMetaData leaves them.
                    DSMetaData newMdRecord = new DSMetaData();
                    newMdRecord.setAccessType( mdRecord.getAccessType() );
                    newMdRecord.setColumnName( mdRecord.getColumnName() );

                    newMdRecord.setDefaultValue( mdRecord.getDefaultValue() );
                    newMdRecord.setMaxValue( mdRecord.getMaxValue() );
                    newMdRecord.setMinValue( mdRecord.getMinValue() );
                    newMdRecord.setServiceScope( mdRecord.getServiceScope() );
                    newMdRecord.setZAnyObjectType( mdRecord.getZAnyObjectType() );
                    // The OID field is reused to hold the attribute name. If attribute A has OID
                    // X, the map sends X to a record whose getAttributeOID returns A.
                    newMdRecord.setAttributeOID( attrName );

                    // Keyed by the original OID, so a second attribute with the same OID would
                    // replace the first.
                    metaDataMapByOid.put( attrOid, newMdRecord );
                    }
                }
            }
        }

    

    /**
     * Table names are compared by exact, case-sensitive equals in createCssEntry, getMetaDataName,
     * setHandle and both handle builders. These first three are the device-level tables, whose
     * handles come from the device group and id alone.
     */
    private static String SYS = "sys";
    private static String NTP = "ntp";
    private static String SPANNING_TREE = "spanningTree";
    /**
     * Card table names, from here through GMVOA40_TABLE. setHandle routes each of them to
     * getGM6400CardHandle and to the primary-state read.
     */
    private static String GNC_TABLE = "gncTable";
    private static String GMC_R_10G_TABLE = "gmcr10gTable";
    private static String GMC_R_10GL_TABLE = "gmcr10glTable";
    private static String GMC_RF_10G_TABLE = "gmcrf10gTable";
    private static String GMC_RF_10GL_TABLE = "gmcrf10glTable";
    private static String GMTR_TABLE = "gmtrTable";
    private static String GN_MGNT_EH_TABLE = "mgrTable";
    private static String GMDCM_TABLE = "gmdcmTable";
    private static String GMFTI_TABLE = "gmftiTable";
    private static String GMMR2G5_TABLE = "gmmr2g5Table";
    private static String GMBP_TABLE = "gmbpTable";
    private static String GMMD_100_TABLE = "gmmd100Table";
    private static String GMRB_TABLE = "gmrbTable";
    private static String GMEB_TABLE = "gmebTable";
    private static String GMER_TABLE = "gmerTable";
    private static String GMAD_TABLE = "gmadTable";
    private static String GMAD100_TABLE = "gmad100Table";
    private static String FPMT_TABLE = "fpmtTable";
    private static String GME1C_TABLE = "gme1cTable";
    private static String SCF_TABLE = "scfTable";
    private static String GMMD_TABLE = "gmmdTable";
    private static String GMOAT4_TABLE = "gmoaT4Table";
    private static String GMOAT5_TABLE = "gmoaT5Table";
    private static String GMOAT6_TABLE = "gmoaT6Table";
    private static String GMCR2G5_TABLE = "gmcr2g5Table";
    private static String GMOSC_TABLE = "gmoscTable";
    private static String GMOSC100_TABLE = "gmosc100Table";
    private static String GMSMX2G5_TABLE = "gmsmx2g5Table";
    private static String GMMR4_TABLE = "gmmr4Table";
    private static String GMVGA_TABLE = "gmvgaTable";
    private static String GMROADM_TABLE = "gmroadmTable";
    private static String GMDPM_TABLE = "gmdpmTable";
    private static String GM10GE10G_TABLE = "gm10ge10gTable";
    private static String GM4GE2G5_TABLE = "gm4ge2g5Table";
    private static String GMEI80_TABLE = "gmei80Table";
    private static String GMVOA40_TABLE = "gmvoa40Table";


    /**
     * Facility-port table names. getGM6400FacPortHandle pairs each one with a card handle class
     * from the card list above.
     */
    private static String GMDCM_FAC_TABLE = "gmdcmFacTable";
    private static String GMFTI_FAC_TABLE = "gmftiFacTable";
    private static String GMMR2G5_FAC_TABLE = "gmmr2g5FacTable";
    private static String GMBP_FAC_TABLE = "gmbpFacTable";
    private static String GMMD100_FAC_TABLE = "gmmd100FacTable";
    private static String GMRB_FAC_TABLE = "gmrbFacTable";
    private static String GMEB_FAC_TABLE = "gmebFacTable";
    private static String GMER_FAC_TABLE = "gmerFacTable";
    private static String GMAD100_FAC_TABLE = "gmad100FacTable";
    private static String GMC_R_10G_FAC_TABLE = "gmcr10gFacTable";
    private static String GMC_R_10GL_FAC_TABLE = "gmcr10glFacTable";
    private static String GMC_RF_10G_FAC_TABLE = "gmcrf10gFacTable";
    private static String GMC_RF_10GL_FAC_TABLE = "gmcrf10glFacTable";
    private static String GMTR_FAC_TABLE = "gmtrFacTable";
    private static String GN_MGNT_EH_FAC_TABLE = "gnMgntEhFacTable";
    private static String GMCR2G5_FAC_TABLE = "gmcr2g5FacTable";
    private static String GMSMX2G5_FAC_TABLE = "gmsmx2g5FacTable";
    private static String GM10GE10G_FAC_TABLE = "gm10ge10gFacTable";
    private static String GM4GE2G5_FAC_TABLE = "gm4ge2g5FacTable";
    private static String GMMR4_FAC_TABLE = "gmmr4FacTable";
    private static String GMROADM_FAC_TABLE = "gmroadmFacTable";
    private static String GMDPM_FAC_TABLE = "gmdpmFacTable";
    private static String GMEI80_FAC_TABLE = "gmei80FacTable";
    private static String GMVOA40_FAC_TABLE = "gmvoa40FacTable";
    /**
     * The trap-host table name, declared with the port names but handled as its own case. It gets
     * a CssGM6400Entry holding the device, and a handle that reuses its existing id.
     */
    private static String TRAP_HOST_TABLE = "traphostTable";

    }
