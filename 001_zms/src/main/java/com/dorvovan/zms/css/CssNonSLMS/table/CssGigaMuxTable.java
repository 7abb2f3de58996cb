/*
 * Maps each GigaMux table name to the entry type, CSData type, metadata name and handle that a row
 * of that table needs, and fills in card and port states read from the device's update data.
 * createCssEntry picks the entry and data object, setHandle attaches a handle built from the
 * inherited device handle plus row values, and createOidMetaData builds the inherited
 * metaDataMapByOid keyed by OID, using getMetaDataName and getHandleAttrNames. Every method
 * branches on the same case-sensitive tableName strings, so a table added in one chain has to be
 * added to the matching chains in the other methods as well. For card and port rows, setHandle
 * reads the row's location, shelf, slot and port values, so those must already be filled in before
 * it is called.
 */
package com.dorvovan.zms.css.CssNonSLMS.table;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.DmmCardHandle;
import com.dorvovan.zms.common.handles.gigamux.DmmPortHandle;
import com.dorvovan.zms.common.handles.gigamux.FadmCardHandle;
import com.dorvovan.zms.common.handles.gigamux.FadmPortHandle;
import com.dorvovan.zms.common.handles.gigamux.Fc8gCardHandle;
import com.dorvovan.zms.common.handles.gigamux.Fc8gPortHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxExtAlarmHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxImnStaticRouteHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxPortHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxRadiusSecHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxSystemHandle;
import com.dorvovan.zms.common.handles.gigamux.McmCardHandle;
import com.dorvovan.zms.common.handles.gigamux.McmPortHandle;
import com.dorvovan.zms.common.handles.gigamux.McmescCardHandle;
import com.dorvovan.zms.common.handles.gigamux.McmescPortHandle;
import com.dorvovan.zms.common.handles.gigamux.MpmCardHandle;
import com.dorvovan.zms.common.handles.gigamux.MuxCardHandle;
import com.dorvovan.zms.common.handles.gigamux.MuxPortHandle;
import com.dorvovan.zms.common.handles.gigamux.Ocm10gfCardHandle;
import com.dorvovan.zms.common.handles.gigamux.Ocm10gfPortHandle;
import com.dorvovan.zms.common.handles.gigamux.Ocm2CardHandle;
import com.dorvovan.zms.common.handles.gigamux.Ocm2PortHandle;
import com.dorvovan.zms.common.handles.gigamux.Ocm4gCardHandle;
import com.dorvovan.zms.common.handles.gigamux.Ocm4gPortHandle;
import com.dorvovan.zms.common.handles.gigamux.OcmCardHandle;
import com.dorvovan.zms.common.handles.gigamux.OetCardHandle;
import com.dorvovan.zms.common.handles.gigamux.OetLinkHandle;
import com.dorvovan.zms.common.handles.gigamux.OetPortHandle;
import com.dorvovan.zms.common.handles.gigamux.OsamCardHandle;
import com.dorvovan.zms.common.handles.gigamux.OsamPortHandle;
import com.dorvovan.zms.common.handles.gigamux.OscCardHandle;
import com.dorvovan.zms.common.handles.gigamux.OscPortHandle;
import com.dorvovan.zms.common.handles.gigamux.RsmCardHandle;
import com.dorvovan.zms.common.handles.gigamux.RsmPortHandle;
import com.dorvovan.zms.common.handles.gigamux.TapCardHandle;
import com.dorvovan.zms.common.handles.gigamux.UobCardHandle;
import com.dorvovan.zms.common.handles.gigamux.UpsmCardHandle;
import com.dorvovan.zms.common.handles.gigamux.UpsmPortHandle;
import com.dorvovan.zms.common.handles.gigamux.VoadmCardHandle;
import com.dorvovan.zms.common.handles.gigamux.VoadmPortHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSDmmCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSDmmPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSFadmCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSFadmPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSFc8gCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSFc8gPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxDeviceData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxExtAlarmData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxImnStaticRouteData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxRadiusSecData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxSystemData;
import com.dorvovan.zms.cs.CsData.gigamux.CSMcmCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSMcmPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSMcmescCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSMcmescPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSMpmCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSMuxCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSMuxPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcm10gfCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcm10gfPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcm2CardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcm2PortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcm4gCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcm4gPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcmCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSOetCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSOetLinkData;
import com.dorvovan.zms.cs.CsData.gigamux.CSOetPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSOsamCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSOsamPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSOscCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSOscPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSRsmCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSRsmPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSTapCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSUobCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSUpsmCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSUpsmPortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSVoadmCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSVoadmPortData;
import com.dorvovan.zms.css.CssNonSLMS.device.CssDevice;
import com.dorvovan.zms.css.CssNonSLMS.device.CssGigaMuxDevice;
import com.dorvovan.zms.css.CssNonSLMS.entry.CssBaseEntry;
import com.dorvovan.zms.css.CssNonSLMS.entry.CssEntry;
import com.dorvovan.zms.css.CssNonSLMS.entry.gigamux.CssGigaMuxDmmPortEntry;
import com.dorvovan.zms.css.CssNonSLMS.entry.gigamux.CssGigaMuxEntry;
import com.dorvovan.zms.css.CssNonSLMS.entry.gigamux.CssGigaMuxPortEntry;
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
 * <p>
 * Represents a table within a GigaMux device. System level tables are
 * represented as a single CssEntry; card and port tables create one
 * CssEntry per row.
 * </p>
 * 
 */
public class CssGigaMuxTable extends CssBaseTable {

    /**
     * Constructor.
     * 
     * @param cssDevice the css device that owns this table
     * @param tableName the table name
     */
    public CssGigaMuxTable(CssDevice cssDevice, String tableName) {
        // tableName, which every method in this class compares against, is held by CssBaseTable
        // once this call has stored it.
        super(cssDevice, tableName);
    }

    /**
     * Creates a CssEntry object holding the CSData type that matches this table.
     * 
     * @throws CSSException Thrown if the table name is unknown
     */
    public CssEntry createCssEntry() throws CSSException {
        // Exact, case-sensitive string matching decides the type. System-level names get a plain
        // CssBaseEntry, card tables get a CssGigaMuxEntry, and port tables get a
        // CssGigaMuxPortEntry. A name such as "CcTable" matches nothing here and reaches the
        // exception at the end.
        if(tableName.equals("cp")||
                tableName.equals("systemConfig")||
                tableName.equals("routing")||
                tableName.equals("radiusSecMgmt")){
            // Four names share CSGigaMuxSystemData. Of these, only "cp", "systemConfig" and
            // "routing" have a branch in getMetaDataName and setHandle; "radiusSecMgmt" is matched
            // only here.
            return new CssBaseEntry(new CSGigaMuxSystemData());
        } else  if(tableName.equals("sysExtAlarmInputTable")){
            return new CssBaseEntry(new CSGigaMuxExtAlarmData());
        } else  if(tableName.equals("imnStaticRoutingTable")){
            return new CssBaseEntry(new CSGigaMuxImnStaticRouteData());
        }else if(tableName.equals("radiusSecTable")){
            return new CssBaseEntry(new CSGigaMuxRadiusSecData());
        } else if(tableName.equals("ccTable")) {
            // The names do not follow their data types' prefixes here: "ccTable" builds Ocm card
            // data and "cpTable" builds Mpm card data. getMetaDataName and getCardHandle keep the
            // same pairing.
            return new CssGigaMuxEntry(new CSOcmCardData());
        } else if(tableName.equals("cpTable")) {
            return new CssGigaMuxEntry(new CSMpmCardData());
        } else if(tableName.equals("dmmTable")) {
            return new CssGigaMuxEntry(new CSDmmCardData());
        } else if(tableName.equals("fadmTable")) {
            return new CssGigaMuxEntry(new CSFadmCardData());
        } else if(tableName.equals("mcmTable")) {
            return new CssGigaMuxEntry(new CSMcmCardData());
        } else if(tableName.equals("mcmescTable")) {
            return new CssGigaMuxEntry(new CSMcmescCardData());
        } else if(tableName.equals("muxTable")) {
            return new CssGigaMuxEntry(new CSMuxCardData());
        } else if(tableName.equals("osamTable")) {
            return new CssGigaMuxEntry(new CSOsamCardData());
        } else if(tableName.equals("rsmTable")) {
            return new CssGigaMuxEntry(new CSRsmCardData());
        } else if(tableName.equals("tapTable")) {
            return new CssGigaMuxEntry(new CSTapCardData());
        } else if(tableName.equals("upsmTable")) {
            return new CssGigaMuxEntry(new CSUpsmCardData());
        } else if(tableName.equals("voadmTable")) {
            return new CssGigaMuxEntry(new CSVoadmCardData());
        } else if(tableName.equals("oscTable")) {
            return new CssGigaMuxEntry(new CSOscCardData());
        } else if(tableName.equals("ocm2Table")) {
            return new CssGigaMuxEntry(new CSOcm2CardData());
        } else if(tableName.equals("ocm10gfTable")) {
            return new CssGigaMuxEntry(new CSOcm10gfCardData());
        } else if(tableName.equals("ocm4gTable")){
            return new CssGigaMuxEntry(new CSOcm4gCardData());
        } else if (tableName.equals("oetTable")) {
            return new CssGigaMuxEntry(new CSOetCardData());
        } else if(tableName.equals("uobTable")) {
            return new CssGigaMuxEntry(new CSUobCardData());
        } else if(tableName.equals("fc8gTable")) {
            return new CssGigaMuxEntry(new CSFc8gCardData());
        } else if(tableName.equals("dmmPortTable")){
            // The dmm port table is the only one given its own entry subclass. setHandle later
            // casts this row's data to CSDmmPortData to store the port mode it reads from the
            // device.
            return new CssGigaMuxDmmPortEntry(new CSDmmPortData());
        } else if(tableName.equals("fadmPortTable")){
            return new CssGigaMuxPortEntry(new CSFadmPortData());
        } else if(tableName.equals("mcmPortTable")){
            return new CssGigaMuxPortEntry(new CSMcmPortData());
        } else if(tableName.equals("mcmescPortTable")){
            return new CssGigaMuxPortEntry(new CSMcmescPortData());
        } else if(tableName.equals("muxPortTable")){
            return new CssGigaMuxPortEntry(new CSMuxPortData());
        } else if(tableName.equals("osamPortTable")){
            return new CssGigaMuxPortEntry(new CSOsamPortData());
        } else if(tableName.equals("rsmPortTable")){
            return new CssGigaMuxPortEntry(new CSRsmPortData());
        } else if(tableName.equals("upsmPortTable")){
            return new CssGigaMuxPortEntry(new CSUpsmPortData());
        } else if(tableName.equals("voadmPortTable")){
            return new CssGigaMuxPortEntry(new CSVoadmPortData());
        } else if(tableName.equals("oscPortTable")) {
            return new CssGigaMuxPortEntry(new CSOscPortData());
        } else if(tableName.equals("ocm2PortTable")) {
            return new CssGigaMuxPortEntry(new CSOcm2PortData());
        } else if(tableName.equals("ocm10gfPortTable")) {
            return new CssGigaMuxPortEntry(new CSOcm10gfPortData());
        } else if(tableName.equals("ocm4gPortTable")) {
            return new CssGigaMuxPortEntry(new CSOcm4gPortData());
        } else if(tableName.equals("oetPortTable")) {
            return new CssGigaMuxPortEntry(new CSOetPortData());
        } else if(tableName.equals("oetLinkTable")) {
            // The OET link table is still created as a port entry because getPortHandle casts
            // every port-table entry to CssGigaMuxPortEntry to read its location, shelf and slot
            // ids.
            return new CssGigaMuxPortEntry(new CSOetLinkData());
        } else if(tableName.equals("fc8gPortTable")) {
            return new CssGigaMuxPortEntry(new CSFc8gPortData());
        } else{
            // The message wraps the name in quotes. For example, a table called foo gives the text
            // "foo" is an unknown tablename, including the quotes around foo.
            throw new CSSException("\"" + tableName + "\" is an unknown tablename");
        }
    }

    /**
     * <p>
     * Returns the metadata table name associated with this table
     * </p>
     * 
     * @return the metadata table name
     */
    protected String getMetaDataName() {
        // createOidMetaData passes the returned name to DSMetaOper.getMetaData. Card tables map to
        // names ending in "_CardMD" and port tables to names ending in "PortMD"; "radiusSecMgmt"
        // is not listed among the system names.
        if(tableName.equals("cp")||
                tableName.equals("systemConfig")||
                tableName.equals("routing")){
            return "CSGigaMuxSystemMD";
        }else if(tableName.equals("sysExtAlarmInputTable")){
            return "CSGigaMuxExtAlarmMD";
        } else if(tableName.equals("imnStaticRoutingTable")){
            return "CSGigaMuxImnStaticRouteMD";
        }
        else if(tableName.equals("radiusSecTable")){
            return "CSGigaMuxRadiusSecMD";
        }
        else if(tableName.equals("ccTable")){
            return "CSOcm_CardMD";
        }
        else if(tableName.equals("cpTable")){
            return "CSMpm_CardMD";
        }
        else if(tableName.equals("dmmTable")){
            return "CSDmm_CardMD";
        }
        else if(tableName.equals("fadmTable")){
            return "CSFadm_CardMD";
        }
        else if(tableName.equals("mcmTable")){
            return "CSMcm_CardMD";
        }
        else if(tableName.equals("mcmescTable")){
            return "CSMcmesc_CardMD";
        }
        else if(tableName.equals("muxTable")){
            return "CSMux_CardMD";
        }
        else if(tableName.equals("osamTable")){
            return "CSOsam_CardMD";
        }
        else if(tableName.equals("rsmTable")){
            return "CSRsm_CardMD";
        }
        else if(tableName.equals("tapTable")){
            return "CSTap_CardMD";
        }
        else if(tableName.equals("upsmTable")){
            return "CSUpsm_CardMD";
        }
        else if(tableName.equals("voadmTable")){
            return "CSVoadm_CardMD";
        }
        else if(tableName.equals("oscTable")){
            return "CSOsc_CardMD";
        }
        else if(tableName.equals("ocm2Table")){
            return "CSOcm2_CardMD";
        }
        else if(tableName.equals("ocm10gfTable")){
            return "CSOcm10gf_CardMD";
        }
        else if(tableName.equals("ocm4gTable")){
            return "CSOcm4g_CardMD";
        }
        else if(tableName.equals("oetTable")){
            return "CSOet_CardMD";
        }
        else if(tableName.equals("uobTable")){
            return "CSUob_CardMD";
        }
        else if(tableName.equals("fc8gTable")){
            return "CSFc8g_CardMD";
        } else if(tableName.equals("dmmPortTable")){
            return "CSDmmPortMD";
        } else if(tableName.equals("fadmPortTable")){
            return "CSFadmPortMD";
        } else if(tableName.equals("mcmPortTable")){
            return "CSMcmPortMD";
        } else if(tableName.equals("mcmescPortTable")){
            return "CSMcmescPortMD";
        } else if(tableName.equals("muxPortTable")){
            return "CSMuxPortMD";
        } else if(tableName.equals("osamPortTable")){
            return "CSOsamPortMD";
        } else if(tableName.equals("rsmPortTable")){
            return "CSRsmPortMD";
        } else if(tableName.equals("upsmPortTable")){
            return "CSUpsmPortMD";
        } else if(tableName.equals("voadmPortTable")){
            return "CSVoadmPortMD";
        } else if(tableName.equals("oscPortTable")) {
            return "CSOscPortMD";
        } else if(tableName.equals("ocm2PortTable")) {
            return "CSOcm2PortMD";
        } else if(tableName.equals("ocm10gfPortTable")) {
            return "CSOcm10gfPortMD";
        } else if(tableName.equals("ocm4gPortTable")) {
            return "CSOcm4gPortMD";
        } else if(tableName.equals("oetLinkTable")) {
            return "CSOetLinkMD";
        } else if(tableName.equals("oetPortTable")) {
            return "CSOetPortMD";
        } else if(tableName.equals("fc8gPortTable")) {
            return "CSFc8gPortMD";
        } else if(tableName.equals("alarmLogTable")){
            // The alarm log table has a metadata name here even though createCssEntry has no
            // branch for it. getHandleAttrNames excludes no attributes for any name containing
            // "alarmLog".
            return "alarm";
        } else {
            // Any name not listed above yields null. createOidMetaData passes that null straight
            // on to DSMetaOper.getMetaData.
            return null;
        }
    }

    /**
     * <p>
     * Sets the handle identifying the object held in the CSData of the
     * passed CssEntry, and fills in card and port states read from the device.
     * </p>
     * 
     * @param cssEntry the CssEntry object for this object
     */
    protected void setHandle(CssEntry cssEntry) {
        // "cp" gets the same device-wide system handle as "systemConfig" and "routing", so all
        // rows of these tables share one identity per device.
        if(tableName.equals("cp")){
            cssEntry.getCsData().setHandle(getGigaMuxSystemHandle());
        } else 
        if(tableName.equals("systemConfig")||
                tableName.equals("routing")){
            cssEntry.getCsData().setHandle(getGigaMuxSystemHandle());
        }else if(tableName.equals("sysExtAlarmInputTable")){
            // The external alarm, static route and radius tables key their handle on a value taken
            // from the row's own data. That field must therefore already hold its current value
            // when setHandle runs.
            cssEntry.getCsData().setHandle(getGigaMuxExtAlarmHandle(cssEntry));
        }else if(tableName.equals("imnStaticRoutingTable")){
            cssEntry.getCsData().setHandle(getGigaMuxImnStaticRouteHandle(cssEntry));
        }else if(tableName.equals("radiusSecTable")){
            cssEntry.getCsData().setHandle(getGigaMuxRadiusSecHandle(cssEntry));
        }
        else if(tableName.equals("cpTable") ||
                tableName.equals("ccTable") ||
                tableName.equals("dmmTable") ||
                tableName.equals("fadmTable") ||
                tableName.equals("mcmTable") ||
                tableName.equals("mcmescTable") ||
                tableName.equals("muxTable") ||
                tableName.equals("osamTable") ||
                tableName.equals("rsmTable") ||
                tableName.equals("tapTable") ||
                tableName.equals("upsmTable") ||
                tableName.equals("voadmTable") ||
                tableName.equals("oscTable") ||
                tableName.equals("ocm2Table") ||
                tableName.equals("ocm4gTable") || 
                tableName.equals("ocm10gfTable") ||
                tableName.equals("oetTable") ||
                tableName.equals("uobTable") ||
                tableName.equals("fc8gTable")) {
            // The handle is set first, and the state reads below reuse the same card data.
            // cardType removes the five characters of "Table" from the name: "mcmTable" becomes
            // "mcm" and "cpTable" becomes "cp". The name must therefore end in "Table" for the OID
            // prefix to come out right.
            cssEntry.getCsData().setHandle(getCardHandle(cssEntry));
            //get provisionable state
            String cardType=tableName.substring(0,(tableName.length()-5)); //strip off the Table
            String cardStateAttribute=cardType+"PerfState";
            CSGigaMuxCardData cardData = (CSGigaMuxCardData)cssEntry.getCsData();
            // The OID values come from the device's current update data rather than from a new
            // device query, so that data must already be loaded before rows are handled.
            CSGigaMuxDeviceData devData =(CSGigaMuxDeviceData)cssDevice.getUpdateData().getDeviceData();
            if(cardType.equals("cp")){
            	//set the provide state by using the cpMode oid
                cardStateAttribute="cpMode."+cardData.getShelf()+"."+cardData.getSlot();
            }else{
               // The OID name is built as prefix.location.shelf.slot. For example, a card at
               // location 1, shelf 2, slot 5 in "mcmTable" reads "mcmPerfState.1.2.5". The "cp"
               // branch above leaves out the location and reads "cpMode.2.5" instead.
               cardStateAttribute=cardStateAttribute+"."+cardData.getLocation()+"."+cardData.getShelf()+"."+cardData.getSlot();
            }
            // Short.parseShort throws NumberFormatException if the looked-up value is null or is
            // not a number in the short range. Nothing here catches it, so the exception leaves
            // setHandle after the handle has already been set.
            short perfState=Short.parseShort(CssGigaMuxDevice.getOIDValueFromDevice(devData,cardStateAttribute));
            cardData.setCardProvisionState(perfState);
            // Only these ten card tables read a second OID. "cpTable", "dmmTable", "fadmTable",
            // "muxTable", "osamTable", "rsmTable", "tapTable", "upsmTable" and "voadmTable" get
            // only the provision state.
            if(tableName.equals("ccTable") ||
                    tableName.equals("mcmTable") || 
                    tableName.equals("mcmescTable") ||
                    tableName.equals("oscTable") || 
                    tableName.equals("ocm2Table") || 
                    tableName.equals("ocm4gTable") || 
                    tableName.equals("ocm10gfTable") || 
                    tableName.equals("oetTable") ||
                    tableName.equals("uobTable") ||
                    tableName.equals("fc8gTable")
            ){
                //these cards also report a set state
                String oidName= cardType+"SetState."+
                    cardData.getLocation()+"."+
                    cardData.getShelf()+"."+
                    cardData.getSlot();
                // This OID uses the same suffix as the perf-state read, so for location 1, shelf
                // 2, slot 5 in "ocm2Table" it reads "ocm2SetState.1.2.5". Parse failures propagate
                // in the same way as for the perf state.
                short setState=Short.parseShort(CssGigaMuxDevice.getOIDValueFromDevice(devData,oidName));
                cardData.setSetState(setState);
            }
        }else if(tableName.equals("dmmPortTable") ||
                tableName.equals("fadmPortTable") || 
                tableName.equals("mcmPortTable") ||
                tableName.equals("mcmescPortTable") ||
                tableName.equals("muxPortTable") ||
                tableName.equals("osamPortTable")||
                tableName.equals("rsmPortTable") ||
                tableName.equals("upsmPortTable") ||
                tableName.equals("voadmPortTable") ||
                tableName.equals("oscPortTable") ||
                tableName.equals("ocm2PortTable") ||
                tableName.equals("ocm4gPortTable") ||
                tableName.equals("ocm10gfPortTable") ||
                tableName.equals("oetPortTable") ||
                tableName.equals("oetLinkTable") ||
                tableName.equals("fc8gPortTable")){
            // getPortHandle returns null when it cannot build a handle or when the name has no
            // branch there, and that null is then stored as the row's handle.
            CSGigaMuxPortData portData=(CSGigaMuxPortData)cssEntry.getCsData();
            portData.setHandle(getPortHandle(cssEntry));

            if(tableName.equals("dmmPortTable")){
                // The dmm OID parts come from the handle chain that getPortHandle built: the port
                // handle's id, its parent card handle's id, and the id of its "Shelf" ancestor.
                int portID=portData.getHandle().getHandleId();
                int cardID=((EntityHandle)portData.getHandle()).getParentHandle().getHandleId();
                int shelfID=((EntityHandle)portData.getHandle()).getHandle("Shelf").getHandleId();
                CSGigaMuxDeviceData devData =(CSGigaMuxDeviceData)cssDevice.getUpdateData().getDeviceData();
                // Unlike the card branch, the location part of this OID is fixed at 1 instead of
                // being read from the row. For example, shelf 2, card id 5 and port 3 give
                // "dmmPortMode.1.2.5.3".
                String oidName="dmmPortMode.1."+shelfID+"."+cardID+"."+portID;
                short setState=Short.parseShort(CssGigaMuxDevice.getOIDValueFromDevice(devData,oidName));
                ((CSDmmPortData)portData).setPortMode((setState));
            }
        }
    }

    /**
     * Creates a GigaMuxSystemHandle object linked to the current device
     * 
     * @return a GigaMuxSystemHandle object linked to the current device
     */
    private GigaMuxSystemHandle getGigaMuxSystemHandle() {
        // getDeviceHandle is inherited. The system handle carries only the device handle, its
        // group and the current device id, with no row values, so every system-level row maps to
        // the same identity.
        DeviceHandle deviceH = getDeviceHandle();

        int group = deviceH.getGroup();
        int id = deviceH.getDeviceId().getCurrentValue();

        return new GigaMuxSystemHandle(deviceH, group, id);
    }

    /**
     * Creates a GigaMuxExtAlarmHandle object linked to the current device
     *
     * @param cssEntry the CssEntry representing the GigaMuxExtAlarmData
     * @return a GigaMuxExtAlarmHandle object linked to the current device
     */
    private GigaMuxExtAlarmHandle getGigaMuxExtAlarmHandle(CssEntry cssEntry) {
        // Adds the row's external alarm input id to the device group and id, so each input row
        // gets its own handle.
        DeviceHandle deviceH = getDeviceHandle();

        int group = deviceH.getGroup();
        int devId = deviceH.getDeviceId().getCurrentValue();
        CSGigaMuxExtAlarmData extAlarmData = (CSGigaMuxExtAlarmData)cssEntry.getCsData();
        int inputId = extAlarmData.getSysExtAlarmInputId().getCurrentValue(); 

        return new GigaMuxExtAlarmHandle(deviceH, group, devId, inputId);
    }

    /**
     * Creates a GigaMuxImnStaticRouteHandle object linked to the current device
     * 
     * @param cssEntry the CssEntry representing the GigaMuxImnStaticRouteData
     * @return a GigaMuxImnStaticRouteHandle object linked to the current device
     */
    private GigaMuxImnStaticRouteHandle getGigaMuxImnStaticRouteHandle(CssEntry cssEntry) {
        DeviceHandle deviceH = getDeviceHandle();

        int group = deviceH.getGroup();
        int id = deviceH.getDeviceId().getCurrentValue();
        CSGigaMuxImnStaticRouteData imnStaticRouteData = (CSGigaMuxImnStaticRouteData)cssEntry.getCsData();
        // The destination IP string from the row is the key, so two rows with the same destination
        // would get equal handle values.
        String ipAddress = imnStaticRouteData.getImnStaticRouteIpDest().getCurrentValue(); 

        return new GigaMuxImnStaticRouteHandle(deviceH, group, id, ipAddress);
    }

    /**
     * Creates a GigaMuxRadiusSecHandle object linked to the current device
     *
     * @param cssEntry the CssEntry representing the GigaMuxRadiusSecData
     * @return a GigaMuxRadiusSecHandle object linked to the current device
     */
    private GigaMuxRadiusSecHandle getGigaMuxRadiusSecHandle(CssEntry cssEntry) {
        DeviceHandle deviceH = getDeviceHandle();

        int group = deviceH.getGroup();
        int id = deviceH.getDeviceId().getCurrentValue();
        CSGigaMuxRadiusSecData radiusSecData = (CSGigaMuxRadiusSecData)cssEntry.getCsData();
        // The row's IP address string is the key that tells radius entries apart within one
        // device.
        String ipAddress = radiusSecData.getIPAddress().getCurrentValue(); 

        return new GigaMuxRadiusSecHandle(deviceH, group, id, ipAddress);
    }

    
    /**
     * <p>
     * Creates a CardHandle object linked to the DeviceHandle
     * </p>
     * 
     * @param cssEntry the CssEntry object containing the specific card
     * @return a CardHandle, or a subclass of CardHandle, that is specific to
     * the particular card being queried.
     */
    private GigaMuxCardHandle getCardHandle(CssEntry cssEntry) {
        // The card handle hangs from a new ShelfHandle built from the device handle, so the chain
        // runs card, shelf, device. The slot, shelf and location all come from the row's card
        // data.
        DeviceHandle deviceH = getDeviceHandle();
        CSGigaMuxCardData cardData = (CSGigaMuxCardData)cssEntry.getCsData();

        int group = deviceH.getGroup();
        int slot = cardData.getSlot();
        int shelf = cardData.getShelf();
        int location = cardData.getLocation();

        // Create the ShelfHandle linked to the DeviceHandle
        ShelfHandle shelfH = new ShelfHandle(group, shelf, deviceH);

        // The concrete handle class follows the same name pairing as createCssEntry, so "ccTable"
        // gives an Ocm card handle and "cpTable" gives an Mpm card handle.
        if(tableName.equals("ccTable")){
            return new OcmCardHandle(shelfH, group, slot, location);
        }else if(tableName.equals("cpTable")){
            return new MpmCardHandle(shelfH, group, slot, location);
        }else if(tableName.equals("dmmTable")){
            return new DmmCardHandle(shelfH, group, slot, location);
        }else if(tableName.equals("fadmTable")){
            return new FadmCardHandle(shelfH, group, slot, location);
        }else if(tableName.equals("mcmTable")){
            return new McmCardHandle(shelfH,group,slot,location);
        }else if(tableName.equals("mcmescTable")){
            return new McmescCardHandle(shelfH,group,slot,location);
        }else if(tableName.equals("muxTable")){
            return new MuxCardHandle(shelfH, group, slot, location);
        }else if(tableName.equals("osamTable")){
            return new OsamCardHandle(shelfH, group, slot, location);
        }else if(tableName.equals("rsmTable")){
            return new RsmCardHandle(shelfH, group, slot, location);
        }else if(tableName.equals("tapTable")){
            return new TapCardHandle(shelfH,group,slot,location);
        }else if(tableName.equals("upsmTable")){
            return new UpsmCardHandle(shelfH, group, slot, location);
        }else if(tableName.equals("voadmTable")){
            return new VoadmCardHandle(shelfH, group, slot, location);
        }else if(tableName.equals("oscTable")){
            return new OscCardHandle(shelfH, group, slot, location);
        }else if(tableName.equals("ocm2Table")){
            return new Ocm2CardHandle(shelfH, group, slot, location);
        }else if(tableName.equals("ocm10gfTable")){
            return new Ocm10gfCardHandle(shelfH, group, slot, location);
        }else if(tableName.equals("ocm4gTable")){
            return new Ocm4gCardHandle(shelfH, group, slot, location);
        } else if (tableName.equals("oetTable")) {
            return new OetCardHandle(shelfH, group, slot, location);
        }else if(tableName.equals("uobTable")){
            return new UobCardHandle(shelfH, group, slot, location);
        }else if(tableName.equals("fc8gTable")){
            return new Fc8gCardHandle(shelfH, group, slot, location);
        }
        // This point is reached only for names outside the card list. setHandle calls this method
        // only for the nineteen card names, and each of them has a branch above.
        return null;

    }

       
    /**
     * <p>
     * Creates a PortHandle linked to the DeviceHandle
     * </p>
     * 
     * @param cssEntry the CssEntry object containing the port to create a handle for
     * @return a PortHandle, or a subclass of PortHandle, that represents the
     * port contained in the CssEntry
     */
    private GigaMuxPortHandle getPortHandle(CssEntry cssEntry) {
        // The try covers the casts and the reads of entry and data values. A ClassCastException,
        // for example from an entry that is not a CssGigaMuxPortEntry, or any other exception is
        // traced and turned into a null return.
        try {
                        
            CssGigaMuxPortEntry portEntry = (CssGigaMuxPortEntry)cssEntry;
            DeviceHandle deviceH = getDeviceHandle();
            CSGigaMuxPortData portData = (CSGigaMuxPortData)cssEntry.getCsData();

            int group = deviceH.getGroup();
            // The location, shelf and slot come from the port entry object itself, while the port
            // id comes from the row's data.
            int location  = portEntry.getLocationId();
            int shelf = portEntry.getShelfId();
            int slot = portEntry.getSlotId();
            int port = portData.getPortId().getCurrentValue();

            // Create the ShelfHandle linked to the DeviceHandle
            ShelfHandle shelfH = new ShelfHandle(group, shelf, deviceH);

            if(tableName.equals("dmmPortTable")){
                // Each port handle wraps a freshly built card handle of the matching card type,
                // giving a port, card, shelf, device chain. setHandle's dmm branch walks this
                // chain through getParentHandle and getHandle("Shelf").
                return new DmmPortHandle(new DmmCardHandle(shelfH, group, slot, location), group, port);
            }else if(tableName.equals("fadmPortTable")){
                return new FadmPortHandle(new FadmCardHandle(shelfH, group, slot, location), group, port);
            }else if(tableName.equals("mcmPortTable")){
                return new McmPortHandle(new McmCardHandle(shelfH, group, slot, location), group, port);
            }else if(tableName.equals("mcmescPortTable")){
                return new McmescPortHandle(new McmescCardHandle(shelfH, group, slot, location), group, port);
            }else if(tableName.equals("muxPortTable")){
                return new MuxPortHandle(new MuxCardHandle(shelfH, group, slot, location), group, port);
            }else if(tableName.equals("osamPortTable")){
                return new OsamPortHandle(new OsamCardHandle(shelfH, group, slot, location), group, port);
            }else if(tableName.equals("rsmPortTable")){
                return new RsmPortHandle(new RsmCardHandle(shelfH, group, slot, location), group, port);
            }else if(tableName.equals("upsmPortTable")){
                return new UpsmPortHandle(new UpsmCardHandle(shelfH, group, slot, location), group, port);
            }else if(tableName.equals("voadmPortTable")){
                return new VoadmPortHandle(new VoadmCardHandle(shelfH, group, slot, location), group, port);
            }
            else if(tableName.equals("oscPortTable")){
                return new OscPortHandle(new OscCardHandle(shelfH, group, slot, location), group, port);
            }
            else if(tableName.equals("ocm2PortTable")){
                return new Ocm2PortHandle(new Ocm2CardHandle(shelfH, group, slot, location), group, port);
            }            
            else if(tableName.equals("ocm10gfPortTable")){
                return new Ocm10gfPortHandle(new Ocm10gfCardHandle(shelfH, group, slot, location), group, port);
            }            
            else if(tableName.equals("ocm4gPortTable")){
                return new Ocm4gPortHandle(new Ocm4gCardHandle(shelfH, group, slot, location), group, port);
            }
            else if (tableName.equals("oetPortTable")) {
                return new OetPortHandle(new OetCardHandle(shelfH, group, slot, location), group, port);
            }
            else if (tableName.equals("oetLinkTable")) {
                // The link table hangs its link handle under an OET card handle and uses the row's
                // port id as the link's id.
                return new OetLinkHandle(new OetCardHandle(shelfH, group, slot, location), group, port);
            }
            else if(tableName.equals("fc8gPortTable")){
                return new Fc8gPortHandle(new Fc8gCardHandle(shelfH, group, slot, location), group, port);
            }

        } catch(Exception e) {
            // The failure is traced at level 1 under "ConfigSyncService" together with the table
            // and the row name. The caller gets no exception, only the null returned below.
            Debug.trace("ConfigSyncService", 1, "Unable to create port handle for " +
                tableName + "." + cssEntry.getCsData().getName().getCurrentValueAsString());
        }
        // The method returns null both when an exception was caught and when the port-table name
        // has no branch above.
        return null;
    }


    /**
     * Cache for getHandleAttrNames. It is filled on the first call and the same list object is
     * returned on every later call.
     */
    private ArrayList attrNameList = null;

    
    /**
     * This method returns the attribute names whose
     * OID records need to be ignored for purposes of
     * creating metadata for this table.
     * @return the list of handle attribute names
     */
    protected List getHandleAttrNames() {
        if(attrNameList == null) {
            // Matching is by substring, not equality. Any name containing "alarmLog" excludes
            // nothing, and any other name containing "Port", or the oet link table, excludes only
            // the physical id.
            if(tableName.indexOf("alarmLog") >= 0) {
                // An empty list excludes nothing, so every alarm attribute that has an OID ends up
                // in the OID map.
                attrNameList = new ArrayList(0);
            } else if(tableName.indexOf("Port") >= 0 || tableName.equals("oetLinkTable")){
                // "Port" is matched with a capital P. For example, "mcmPortTable" contains it and
                // excludes only "Physical_Id_1", while "cpTable" and "sysExtAlarmInputTable" do
                // not contain it and fall through to the four-name list below.
                attrNameList = new ArrayList(1);
                attrNameList.add("Physical_Id_1");
            } else {
                //These are the names of attrs that represent handle dimensions
                //We need to exclude the oids for these attributes since they
                //are populated as part of the handle
                attrNameList = new ArrayList(4);
                // System tables such as "systemConfig" and "radiusSecTable" also land in this
                // branch and skip the same four names, whether or not their metadata has them.
                attrNameList.add("Shelf_Id");
                attrNameList.add("Card_Id_1");
                attrNameList.add("Location_Id");
                attrNameList.add("Physical_Id_1");
            }
        }
        // Callers receive the cached list itself, not a copy, so any change a caller makes to it
        // would carry over to every later call.
        return attrNameList;
    }
    
    /**
     * Uses DSMetaOper.getMetaData() for the
     * metadata name defined by getMetaDataName(). The records
     * of the returned hashtable are copied, and in the copies
     * the attrName is stored in place of the OID while the
     * OID becomes the key of the map
     * @param cssEntry The entry with which to associate the
     * metadata records.  (ignored for this subclass)  
     */
    
    protected void createOidMetaData(CssEntry cssEntry) { 
        //Get name of metaData associated with current table
        String mdName = getMetaDataName();
        
        //Get hashtable of attrname:metadata
        Hashtable mdHT = DSMetaOper.getMetaData(mdName);
        
        //Get values of attrs that should be skipped
        List handleAttrs = getHandleAttrNames();
        
        //Allocate the metaDataMapByOid that will contain
        //oid-to-metadata correlations 
        metaDataMapByOid = new HashMap(mdHT.size(), 1);
        
        //Iterate through mdRecords
        Set keys = mdHT.keySet();
        // metaDataMapByOid is inherited and is replaced on every call. It is sized to the metadata
        // count with load factor 1, so adding at most that many records never makes it grow.
        Iterator it = keys.iterator();
        while(it.hasNext()) {
            // Metadata keys are attribute names. Names returned by getHandleAttrNames are dropped
            // because their values are carried in the handle instead.
            String attrName = (String)it.next();
            if(!handleAttrs.contains(attrName)) {
                DSMetaData mdRecord = (DSMetaData)mdHT.get(attrName); 
                // A null OID means the attribute is not read by OID, so it is left out. If two
                // attributes share an OID, the one iterated later replaces the other, and
                // Hashtable iteration order is not defined.
                String attrOid = mdRecord.getAttributeOID();
                //If attr is not retrievable via snmp, no need to put in hashtable
                if(attrOid != null) {
                    //We need to have the attrname as the key for
                    //this table, but we can't modify the underlying
                    //metadata record, so we need to create a new one
                    //to hold att name
                    DSMetaData newMdRecord = new DSMetaData();
                    //Just copy all attributes from current record 
                    //except for the attributeOid field
                    newMdRecord.setAccessType(mdRecord.getAccessType());
                    // Only the access type, column, default, max, min, service scope and object
                    // type are copied. Anything else a DSMetaData holds stays at whatever new
                    // DSMetaData() sets.
                    newMdRecord.setColumnName(mdRecord.getColumnName());
                    newMdRecord.setDefaultValue(mdRecord.getDefaultValue());
                    newMdRecord.setMaxValue(mdRecord.getMaxValue());
                    newMdRecord.setMinValue(mdRecord.getMinValue());
                    newMdRecord.setServiceScope(mdRecord.getServiceScope());
                    // In the copy, the OID slot then receives the attribute name. For example, an
                    // attribute Foo with OID X ends up under key X in a record whose
                    // getAttributeOID returns Foo.
                    newMdRecord.setZAnyObjectType(mdRecord.getZAnyObjectType());
                    //And of course, set the attrName field with the real attr name
                    newMdRecord.setAttributeOID(attrName);
                    //Key the new record by the attr OID
                    metaDataMapByOid.put(attrOid, newMdRecord);                    
                }
            }
        }
    }
 }
