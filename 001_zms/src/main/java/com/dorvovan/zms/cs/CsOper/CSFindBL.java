/*
 * Answers a find request by searching below a root entity for bridges, IP interfaces, bond groups,
 * ports, cards and ONUs that match the request filter. listOper reads the root and filter from the
 * first request element and asks a needToQuery method whether each category applies. It then runs
 * one database listing per chosen category inside a single TransactionOper. createFindData batches
 * the device, version, card and physical lookups before it wraps each match in a CSFindData with
 * shelf/slot/port text and alarm state, and createResponse adds one success element per match. The
 * transaction is closed in finally, and failures inside the try are rethrown as ZMSException.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSFindData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSLogicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsFactory.CSFactory;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.fm.ap.ApOper.APUtil;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmStateData;
import com.dorvovan.zms.fm.fs.FsData.FSCardAlarmStateData;
import com.dorvovan.zms.fm.fs.FsData.FSLogicalAlarmStateData;
import com.dorvovan.zms.fm.fs.FsData.FSPhysicalAlarmStateData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Handles the 'find' service: searches below a root node for the entities
 * matching the request filter and answers with one find data per match.
 */

public class CSFindBL extends CSBLOper
{
    /**
     * Results are appended in a fixed category order (bridges, IPs, bond groups, ports, cards,
     * ONUs), and the response keeps that order. The casts and filter extraction before the try are
     * not wrapped, so a ClassCastException there reaches the caller unchanged.
     */
    protected void listOper() throws ZMSException
    {
        long start = System.currentTimeMillis();
        // Expects the first request element to be a FilterRequestElement whose object is the root
        // CSEntityData; any other shape fails the cast.
        FilterRequestElement reqElem = (FilterRequestElement) request.getCommonRequestElement(0);
        CSEntityData rootNode = (CSEntityData) reqElem.getObject();
        BaseFilter findFilter = reqElem.getFilter();
        
        Debug.trace("ConfigService", 2, "Starting find on " + 
                    getFindDescription(rootNode, findFilter));
        
        // Each value comes back with one leading operator prefix removed by
        // getFilterByAttributeName. Null means the attribute is not constrained, and the
        // needToQuery gates treat null as no restriction.
        String typeFilter = getFilterByAttributeName(findFilter, 
                                                     "Type");
        String nameFilter = getFilterByAttributeName(findFilter, 
                                                     "name");
        String vlanFilter = getFilterByAttributeName(findFilter, 
                                                     "vlanId");
        String descFilter = getFilterByAttributeName(findFilter, 
                                                     "portDesc");
        
        String ontSerialIdFilter = getFilterByAttributeName(
            findFilter, "serialNoVendorId");
                
        String ontSerialSpecificFilter = 
            getFilterByAttributeName(findFilter, 
                                     "serialNoVendorSpecific");
        String ontSerialSpecificHexFilter = getFilterByAttributeName(
            findFilter, "serialNoVendorSpecificHex");
        
        // One transaction serves every read in this find, including the device, version, card and
        // alarm lookups made later in createFindData.
        TransactionOper transOper = new TransactionOper(offline, this.session, null);
        try
        {
            List foundData = new LinkedList();
            Map rootNodePhyMap = null;
            // Only card, physical and physical-group roots get a line-group map. Bridge and IP
            // results are then kept only when their line group belongs to a physical under the
            // root. For other roots the map stays null and getFilteredLogicalList never reads it.
            String rootType = rootNode.getHandle().getSuperType();
            if (rootType.equals("Card") || 
                rootType.equals("Physical") || 
                rootType.equals("PhysicalGroup"))
            {
                rootNodePhyMap = getPhysicalMap(rootNode.getEntityHandle(), 
                                                transOper);
            }
            
            // The gates are independent, so an unconstrained request fans out over several
            // categories. Example: a device root with no type, vlan or description filter queries
            // bridges, IPs, bond groups, ports and cards, but not ONUs, because ONUs need an
            // explicit type.
            if (needToQueryBridges(rootNode, typeFilter, descFilter))
            {
                // Get all of the bridges on the root.
                foundData.addAll(getBridges(rootNode, transOper, nameFilter, 
                                            vlanFilter, rootNodePhyMap));
            }
            
            if (needToQueryIP(rootNode, typeFilter, descFilter))
            {
                // Get all the ip's on the root.
                foundData.addAll(getIp(rootNode, transOper, nameFilter, 
                                       vlanFilter, rootNodePhyMap));
            }
            
            if (needToQueryBondGroups(rootNode, typeFilter, vlanFilter))
            {
                // Get all of the bond groups on the root.
                foundData.addAll(getBondGroups(rootNode, transOper, 
                                               nameFilter, descFilter));
            }
            
            if (needToQueryPorts(rootNode, typeFilter, vlanFilter))
            {
                // Get all of the ports on the root.
                foundData.addAll(getPorts(rootNode, transOper, nameFilter, 
                                          descFilter));
            }
            if (needToQueryCards(rootNode, typeFilter, vlanFilter, descFilter))
            {
                // Get all of the cards on the root.
                foundData.addAll(getCards(rootNode, transOper, nameFilter));
            }
            if (needToQueryONUs(rootNode, typeFilter, vlanFilter))
            {
                // Get all of the ONUs on the root.
                foundData.addAll(getONUs(rootNode, transOper, nameFilter, 
                    descFilter, ontSerialIdFilter, ontSerialSpecificFilter, 
                    ontSerialSpecificHexFilter));
            }
            
            // Enrichment lookups are built once for the whole list here, not per matched entity.
            List findDataList = createFindData(foundData, transOper);
            createResponse(findDataList);

            long end = System.currentTimeMillis();
            // response.size() counts the elements added by createResponse, so it equals the number
            // of find data built.
            Debug.trace("ConfigService", 1, "FindObject for " + 
                        getFindDescription(rootNode, findFilter) + 
                        " took " + (end - start) + 
                        " milliSeconds to find " + 
                        response.size() + " objects.");
        }
        catch (Exception e)
        {
            // Only the text of the caught exception and the find description go into the
            // ZMSException; the original exception object is not passed on.
            String msg = e + " occurred while trying to find object : " +
                         getFindDescription(rootNode, findFilter);
            Debug.trace("ConfigService", 1, msg);
            throw new ZMSException(msg);
        }
        finally
        {
            // Runs on both success and failure so the transaction opened above is always closed.
            if (transOper != null)
            {
                transOper.closeTransaction();
            }
        }
    }
    
    /**
     * Lists Bridge_Logical entities under the root, optionally narrowed by name and vlan, and then
     * restricts them to the root's physicals through getFilteredLogicalList.
     */
    private List getBridges(CSEntityData rootNode, TransactionOper transOper, 
                            String nameFilter, String vlanFilter, 
                            Map rootNodePhyMap)
    {
        BaseFilter filter = new BaseFilter("Bridge_Logical");
        if (nameFilter != null)
        {
            filter.setQueryElement("name", nameFilter,
                "\u0010");
        }
        
        if (vlanFilter != null)
        {
            // A vlan value containing the substring "and" is sent with a separate operator string;
            // otherwise the two-argument form is used. Example: "10 and 20" takes the first branch
            // and "10" takes the second. The match is case-sensitive and can fall anywhere in the
            // text.
            if (vlanFilter.indexOf("and") > -1)
            {
                filter.setQueryElement("vlanId", 
                                       vlanFilter,
                                       "\u0013");
            }
            else
            {
                filter.setQueryElement("vlanId", 
                                       vlanFilter);
            }
        }
        
        // The listing is scoped to the root's entity handle, so only descendants of the root are
        // returned.
        BaseData[] dsRsp = AbstractEntity.listFromDB(transOper, 
                                                     rootNode.getEntityHandle(),
                                                     filter);
        
        return getFilteredLogicalList(dsRsp, rootNode.getEntityHandle(), 
                                      rootNodePhyMap);
    }

    /**
     * Same name and vlan handling as getBridges, but for Ip_Logical. It adds two fixed conditions
     * before the listing and applies the same root restriction afterwards.
     */
    private List getIp(CSEntityData rootNode, TransactionOper transOper, 
                       String nameFilter, String vlanFilter, 
                       Map rootNodePhyMap)
    {

        BaseFilter filter = new BaseFilter("Ip_Logical");
        if (nameFilter != null)
        {
            filter.setQueryElement("name", nameFilter, 
                                   "\u0010");
        }
        
        if (vlanFilter != null)
        {
            if (vlanFilter.indexOf("and") > -1)
            {
                filter.setQueryElement("vlanId", 
                                       vlanFilter,
                                       "\u0013");
            }
            else
            {
                filter.setQueryElement("vlanId", 
                                       vlanFilter);
            }
        }
        
        // Two conditions are always present: ipAddrDynamic against the value "4" and lowerIfIndex
        // against "0". Both use the same operator string as the fixed conditions in getPorts and
        // getCards.
        filter.setQueryElement("ipAddrDynamic", 
                               Integer.toString(4), 
                               "\u0011");
        filter.setQueryElement("lowerIfIndex", "0", 
                               "\u0011");

        BaseData[] dsRsp = AbstractEntity.listFromDB(transOper, 
                                                     rootNode.getEntityHandle(), 
                                                     filter);
        
        return getFilteredLogicalList(dsRsp, rootNode.getEntityHandle(), 
                                      rootNodePhyMap);
    }

    /**
     * Lists BondGroup_Physical entities under the root by name and port description. Unlike
     * bridges and IPs, the result is not passed through the root's line-group map.
     */
    private List getBondGroups(CSEntityData rootNode, TransactionOper transOper, 
                               String nameFilter, String descrFilter)
    {
        BaseFilter filter = new BaseFilter("BondGroup_Physical");
        if (nameFilter != null)
        {
            filter.setQueryElement("name", nameFilter, 
                                   "\u0010");
        }
        
        if (descrFilter != null)
        {
            filter.setQueryElement("portDesc", 
                                   descrFilter, 
                                   "\u0010");
        }
        
        BaseData[] dsRsp = AbstractEntity.listFromDB(transOper, 
                                                     rootNode.getEntityHandle(), 
                                                     filter);
        
        // A null listing becomes an empty list, so listOper can always call addAll on the result.
        if (dsRsp == null)
        {
            return new ArrayList(0);
        }
        
        List bondGroupList = new ArrayList(dsRsp.length);
        for (int i = 0; i < dsRsp.length; i++)
        {
            bondGroupList.add(dsRsp[i]);
        }
        
        return bondGroupList;
    }
    
    /**
     * Lists Physical entities under the root, excluding a set of bond, ADSL and proxy types, plus
     * an ifIndex condition. It then applies the optional name and description filters and copies
     * the array into a list.
     */
    private List getPorts(CSEntityData rootNode, TransactionOper transOper, 
                          String nameFilter, String descFilter)
    {
        BaseFilter filter = new BaseFilter("Physical");
        // Nine Type values are each added with the same operator string. getPhysicalMap adds the
        // last six of them the same way.
        filter.setQueryElement("Type", 
                               "N2NBond_Physical", 
                               "\u0012");
        filter.setQueryElement("Type", 
                               "EFMBond_Physical",
                               "\u0012");
        filter.setQueryElement("Type",
                               "LinkAgg_Physical", 
                               "\u0012");
        filter.setQueryElement("Type", 
                               "AdslFast_Physical", 
                               "\u0012");
        filter.setQueryElement("Type", 
                               "AdslInterleaved_Physical", 
                               "\u0012");
        filter.setQueryElement("Type", 
                               "Aal2Proxy_Physical", 
                               "\u0012");
        filter.setQueryElement("Type", 
                               "Aal5Proxy_Physical", 
                               "\u0012");    
        filter.setQueryElement("Type", 
                               "CellRelayProxy_Physical", 
                               "\u0012");    
        filter.setQueryElement("Type", 
                               "DspProxy_Physical", 
                               "\u0012");    
        // Adds an ifIndex condition on "0" with the same operator string that getIp and getCards
        // use for their fixed conditions.
        filter.setQueryElement("ifIndex", "0", 
                               "\u0011"); 
        if (nameFilter != null)
        {
            filter.setQueryElement("name", nameFilter, 
                                   "\u0010");
        }
        if (descFilter != null)
        {
            filter.setQueryElement("portDesc", descFilter, 
                                   "\u0010");
        }
        
        BaseData[] dsRsp = AbstractEntity.listFromDB(transOper, 
                                                     rootNode.getEntityHandle(), 
                                                     filter);
        
        if (dsRsp == null)
        {
            return new ArrayList(0);
        }
        
        List portList = new ArrayList(dsRsp.length);
        for (int i = 0; i < dsRsp.length; i++)
        {
            portList.add(dsRsp[i]);
        }
        
        return portList;
    }

    /**
     * Lists cards under the root by optional name, with a fixed Type condition on
     * PlaceHolder_Card.
     */
    private List getCards(CSEntityData rootNode, TransactionOper transOper,
                          String nameFilter)
    {
        BaseFilter filter = new BaseFilter("Card");
        if (nameFilter != null)
        {
            filter.setQueryElement("name", nameFilter, 
                                   "\u0010");
        }
        filter.setQueryElement("Type", 
                               "PlaceHolder_Card", 
                               "\u0011");
                               
        BaseData[] dsRsp = AbstractEntity.listFromDB(transOper, 
                                                     rootNode.getEntityHandle(), 
                                                     filter);
        
        if (dsRsp == null)
        {
            return new ArrayList(0);
        }
        
        List cardList = new ArrayList(dsRsp.length);
        for (int i = 0; i < dsRsp.length; i++)
        {
            cardList.add(dsRsp[i]);
        }
        
        return cardList;
    }

    /**
     * Lists GponOnu_Physical entities under the root. Name, description and serial vendor id are
     * each applied when present.
     */
    private List getONUs(CSEntityData rootNode, TransactionOper transOper, 
                         String nameFilter, String descFilter, 
                         String onuSerialIdFilter, 
                         String onuSerialSpecificFilter, 
                         String ontSerialSpecificHexFilter)
    {
        BaseFilter filter = new BaseFilter("GponOnu_Physical");
        if (nameFilter != null)
        {
            filter.setQueryElement("name", nameFilter, 
                                   "\u0010");
        }
        if (descFilter != null)
        {
            filter.setQueryElement("portDesc", 
                                   descFilter, 
                                   "\u0010");
        }
        if (onuSerialIdFilter != null)
        {
            filter.setQueryElement("serialNoVendorId", 
                                   onuSerialIdFilter, 
                                   "\u0010");
        }
        // The plain vendor-specific serial takes precedence over the hex form. Example: when both
        // are supplied, only serialNoVendorSpecific goes into the filter. getFindDescription
        // reports them in the same order.
        if (onuSerialSpecificFilter != null)
        {
            filter.setQueryElement("serialNoVendorSpecific", 
                                   onuSerialSpecificFilter, 
                                   "\u0010");
        }
        else
        {
            if (ontSerialSpecificHexFilter != null)
            {
                filter.setQueryElement("serialNoVendorSpecificHex", 
                    ontSerialSpecificHexFilter, 
                    "\u0010");
            }
        }
        
        BaseData[] dsRsp = AbstractEntity.listFromDB(transOper, 
                                                     rootNode.getEntityHandle(), 
                                                     filter);

        if (dsRsp == null)
        {
            return new ArrayList(0);
        }
        
        List portList = new ArrayList(dsRsp.length);
        for (int i = 0; i < dsRsp.length; i++)
        {
            portList.add(dsRsp[i]);
        }
        
        return portList;
    }

    /**
     * Builds five shared lookups first, then makes one CSFindData per matched entity. The lookups
     * are: device data by id, version by id, per-device card maps, line group to physicals, and
     * "deviceId:ifIndex" to physical.
     */
    private List createFindData(List entityList, TransactionOper transOper)
    {
        if (entityList == null)
        {
            return new ArrayList(0);
        }
        
        List findDataList = new ArrayList(entityList.size());
        // Each later map depends on an earlier one. Versions and cards are keyed from devDataMap,
        // and phyMap is derived from lgToPhyMap, so this call order has to be kept.
        Map devDataMap = getDeviceDataMap(entityList, transOper);
        Map devVersMap = getDeviceVersionMap(devDataMap, transOper);
        Map devCardMap = getCardMapForPhysicals(devDataMap, transOper);
        Map lgToPhyMap = getLgToPhysicalMap(entityList, transOper);
        Map phyMap = getPhysicalMapFromLgMap(lgToPhyMap);
        
        Iterator it = entityList.iterator();
        while (it.hasNext())
        {
            CSEntityData matchedData = (CSEntityData) it.next();
            // The device id is the string form of the Device handle id. Either map lookup returns
            // null when the device was not returned or its version read failed, and CSFindData
            // then receives null.
            BaseHandle devH = matchedData.getEntityHandle().getHandle("Device");
            String devId = String.valueOf(devH.getHandleId());
            CSDeviceData devData = (CSDeviceData) devDataMap.get(devId);
            String devVersion = (String) devVersMap.get(devId);
            CSCardData cardData = null;
            CSFindData findData = null;
            // Physical and physical-group matches get their card and are also passed as the
            // trailing physical argument. Every other match is built with a null card through the
            // shorter constructor.
            if (matchedData.getHandle().getSuperType().equals("Physical")
                || matchedData.getHandle().getSuperType().equals("PhysicalGroup"))
            {
                cardData = getCardForPhysical(devCardMap, 
                                              (CSPhysicalData) matchedData);
                findData = 
                        new CSFindData(matchedData, 
                                       getShelfSlotPort(matchedData, 
                                                        lgToPhyMap, phyMap), 
                                       devData, devVersion, cardData, 
                                       getAlarmState(matchedData, transOper), 
                                       (CSPhysicalData) matchedData);
            }
            else
            {
                findData = new CSFindData(matchedData, 
                                          getShelfSlotPort(matchedData, 
                                                           lgToPhyMap, phyMap), 
                                          devData, devVersion, cardData, 
                                          getAlarmState(matchedData, 
                                                        transOper));
            }
            
            findDataList.add(findData);
        }
        
        return findDataList;
    }
    
    /**
     * Adds one response element per find data, in list order, all sharing a single success
     * OperationStatus instance.
     */
    private void createResponse(List findDataList)
    {
        OperationStatus os = new OperationStatus(OperationStatus.SUCCESS,
                                                 "COMMON_SUCCESS");
        
        Iterator it = findDataList.iterator();
        while (it.hasNext())
        {
            response.addCommonResponseElement(
                              new CommonResponseElement(os, (BaseData) it.next()));        
        }
    }
    
    /**
     * Logical entities get a new FSLogicalAlarmStateData without any database read. Other entities
     * read the alarm-state record whose type APUtil derives from the handle.
     */
    private FSAlarmStateData getAlarmState(CSEntityData matchedData, 
                                           TransactionOper transOper)
    {
        String superType = matchedData.getHandle().getSuperType();
        if (superType.equals("Logical"))
        {
            return new FSLogicalAlarmStateData();
        }
        
        EntityHandle handle = matchedData.getEntityHandle();
        BaseFilter filter = new BaseFilter(APUtil.getAlarmStateType(handle));
        BaseData dsRsp = AbstractEntity.getFromDB(transOper, 
                                                  handle, 
                                                  filter);
        // When no record exists, cards get a new FSCardAlarmStateData and physical or
        // physical-group entities get a new FSPhysicalAlarmStateData. In any other case the read
        // result is returned through the cast.
        if (dsRsp == null)
        {
            if (superType.equals("Card"))
            {
                return new FSCardAlarmStateData();
            }
            else if (superType.equals("Physical") || 
                     superType.equals("PhysicalGroup"))
            {
                return new FSPhysicalAlarmStateData();
            }
        }
        
        return (FSAlarmStateData) dsRsp;
    }

    /**
     * Cards are searched only when all of these hold: no non-empty description, a type that is
     * absent or "Card", no vlan, and a root that is not a physical or physical group. An empty
     * description string counts as absent, but an empty vlan string still blocks the search.
     */
    private boolean needToQueryCards(CSEntityData rootNode, 
                                     String typeFilter, 
                                     String vlanFilter, 
                                     String descrFilter)
    {
        if (descrFilter != null && descrFilter.length() > 0)
        {
            return false;
        }
        String rootSuperType = rootNode.getHandle().getSuperType();
        if (typeFilter != null && !typeFilter.equals("Card"))
        {
            return false;
        }
        if (vlanFilter != null)
        {
            return false;
        }
        if (rootSuperType.equals("Physical") || rootSuperType.equals("PhysicalGroup"))
        {
            return false;
        }
        return true;
    }

    /**
     * Bond groups are searched for an absent or BondGroup_Physical type when no vlan is given.
     * Only a Physical root is excluded; a PhysicalGroup root still qualifies. The description
     * filter does not block this search, because getBondGroups applies it in the query.
     */
    private boolean needToQueryBondGroups(CSEntityData rootNode, String typeFilter, String vlanFilter)
    {
        String rootSuperType = rootNode.getHandle().getSuperType();
        if (typeFilter != null && !typeFilter.equals("BondGroup_Physical"))
        {
            return false;
        }
        if (vlanFilter != null)
        {
            return false;
        }
        if (rootSuperType.equals("Physical"))
        {
            return false;
        }
        return true;
    }

    /**
     * Ports are searched for an absent, Physical or PhysicalGroup type, and only when no vlan is
     * given. Name and description are left to the query itself.
     */
    private boolean needToQueryPorts(CSEntityData rootNode, String typeFilter, String vlanFilter)
    {
        if (typeFilter != null && !typeFilter.equals("Physical") && !typeFilter.equals("PhysicalGroup"))
        {
            return false;
        }
        if (vlanFilter != null)
        {
            return false;
        }
        return true;
    }

    /**
     * A non-empty description blocks bridges because getBridges has no description condition. A
     * vlan does not block them, because it is applied in the bridge query.
     */
    private boolean needToQueryBridges(CSEntityData rootNode, 
                                       String typeFilter, String descrFilter)
    {
        if (descrFilter != null && descrFilter.length() > 0)
        {
            return false;
        }
        if (typeFilter != null && !typeFilter.equals("Bridge_Logical"))
        {
            return false;
        }
        return true;
    }

    /**
     * Uses the same rules as needToQueryBridges, with Ip_Logical as the accepted type.
     */
    private boolean needToQueryIP(CSEntityData rootNode, 
                                  String typeFilter, String descrFilter)
    {
        if (descrFilter != null && descrFilter.length() > 0)
        {
            return false;
        }
        if (typeFilter != null && !typeFilter.equals("Ip_Logical"))
        {
            return false;
        }
        return true;
    }

    // ONUs are only searched when explicitly asked for by type and no vlan is given.
    private boolean needToQueryONUs(CSEntityData rootNode, 
                                    String typeFilter, String vlanFilter)
    {
        if (typeFilter != null && vlanFilter == null && typeFilter.equals("Onu_Physical"))
        {
            return true;
        }
        
        return false;
    }

    /**
     * Maps each listed physical's line-group key string to the physical, for physicals under the
     * root excluding six ADSL and proxy types. When two physicals share a key, the later one
     * replaces the earlier.
     */
    private Map getPhysicalMap(EntityHandle rootNodeH, 
                               TransactionOper transOper)
    {

        BaseFilter filter = new BaseFilter("Physical");
        filter.setQueryElement("Type", 
                               "AdslFast_Physical", 
                               "\u0012");
        filter.setQueryElement("Type", 
                               "AdslInterleaved_Physical",
                               "\u0012");
        filter.setQueryElement("Type", 
                               "Aal2Proxy_Physical", 
                               "\u0012");
        filter.setQueryElement("Type", 
                               "Aal5Proxy_Physical", 
                               "\u0012");    
        filter.setQueryElement("Type", 
                               "CellRelayProxy_Physical", 
                               "\u0012");    
        filter.setQueryElement("Type", 
                               "DspProxy_Physical", 
                               "\u0012");    

        BaseData[] dsRsp = AbstractEntity.listFromDB(transOper, 
                                                     rootNodeH, 
                                                     filter);
        if (dsRsp == null)
        {
            return new HashMap();
        }

        Map physicalMap = new HashMap(dsRsp.length * 2);

        for (int i = 0; i < dsRsp.length; i++)
        {
            physicalMap.put(((CSPhysicalData) dsRsp[i]).getLineGroupKey().getCurrentValueAsString(),
                                dsRsp[i]);
        }

        return physicalMap;
    }
    
    /**
     * Builds a device filter from the distinct device ids of the matched entities and runs a
     * single query from the RootHandle. The returned devices are keyed by the string of their
     * instance key.
     */
    private Map getDeviceDataMap(List entityData, TransactionOper transOper)
    {
        if (entityData == null || entityData.size() == 0)
        {
            return new HashMap(0);
        }
        
        BaseFilter deviceFilter = new BaseFilter("Device");

        HashMap deviceIdMap = new HashMap();
        Iterator iter = entityData.iterator();

        // for each entity in the list, find the device id and add it to the
        // filter.
        while (iter.hasNext())
        {
            CSEntityData data = (CSEntityData) iter.next();
            DeviceHandle devH = (DeviceHandle)
                data.getEntityHandle().getHandle("Device");
            String devId = devH.getDeviceId().getCurrentValueAsString();

            /*
                This only adds unique device ID's to the filter so that
                multiple ports on the same device won't result in the same device
                being queried for multiple times.
            */
            if (deviceIdMap.get(devId) == null)
            {
                // Each distinct device id is added to the same filter with the "\t" operator
                // string. getCardMapForPhysicals and getLgToPhysicalMap combine their batch
                // queries the same way.
                deviceFilter.setQueryElement("Device_Id",
                                             devId, "\t");

                deviceIdMap.put(devId, devId);
            }
        }

        // get the device data for the given devices in one large query
        // instead of querying for each.
        BaseData[] dsRsp = AbstractEntity.listFromDB(transOper, 
                                                     new RootHandle(), 
                                                     deviceFilter);

        // An empty result is logged and answered with an empty map. createFindData then passes
        // null device data and versions for every match.
        if (dsRsp == null)
        {
            Debug.trace("ConfigService", 1,
                        "No devices were returned to CSFindBL.updateDeviceInfo");
        
            return new HashMap(0);
        }
        
        HashMap deviceDataMap = new HashMap();
        for (int i = 0; i < dsRsp.length; i++)
        {
            CSDeviceData device = (CSDeviceData) dsRsp[i];
            String devId = device.getInstanceKey().getCurrentValueAsString();
            deviceDataMap.put(devId, device);
        }
        
        return deviceDataMap;
    }
    
    /**
     * For each device, a device-specific BL is created through CSFactory, prepared with initBL and
     * asked for the version stored in the database. The result is a map from device id to version
     * string.
     */
    private Map getDeviceVersionMap(Map deviceDataMap, 
                                    TransactionOper transOper)
    {
        if (deviceDataMap == null || deviceDataMap.size() == 0)
        {
            return new HashMap(0);
        }
        
        HashMap deviceVersionMap = new HashMap();
        Iterator iter = deviceDataMap.keySet().iterator();
        while (iter.hasNext())
        {
            String devId = (String) iter.next();
            CSDeviceData device = (CSDeviceData) deviceDataMap.get(devId);
            try
            {
                CSBLOper bl = CSFactory.createBL(device);
                initBL(bl);
                String version = 
                    bl.getDeviceVersionFromDB((DeviceHandle) device.getHandle());
                
                deviceVersionMap.put(devId, version);
            }
            catch (Exception e)
            {
                Debug.trace("ConfigService", 1, e + 
                            " occurred in CSFindBL.updateDeviceInfo while " + 
                            "retrieving device version for " + device.getHandle());
            }
        }
        
        return deviceVersionMap;
    }

    /**
     * Builds the location text for a match. Cards give "<superType> shelf.slot"; for example,
     * Shelf handle id 1 and card handle id 3 give "Card 1.3". Physical and physical-group entities
     * use the CSEntityDataUtil dot string, and logical entities are resolved through their
     * physicals.
     */
    private String getShelfSlotPort(CSEntityData entityData, 
                                    Map lgToPhyMap, Map phyMap)
    {
        EntityHandle entityH = entityData.getEntityHandle();
        String entityType = entityData.getEntityHandle().getSuperType();
        
        if (entityType.equals("Card"))
        {
            int shelf = entityH.getHandle("Shelf").getHandleId();
            int slot = entityH.getHandleId();
            return entityH.getSuperType() + " " + shelf + "." + slot;
        }
        
        if (entityH.getSuperType().equals("Physical") || 
            entityH.getSuperType().equals("PhysicalGroup")) 
        {
            return CSEntityDataUtil.getSSPDotStringFromPhysical(
                                                (CSPhysicalData)entityData);
        }
        else if (entityH.getSuperType().equals("Logical"))
        {
            int devId = entityData.getEntityHandle().getHandle("Device").getHandleId();
            // Only bridges and IPs supply a lower ifIndex; any other logical type keeps 0 and is
            // looked up under that value.
            int lowerIfIdx = 0;
            if (entityH.getTypeAsString().equals("Bridge_Logical"))
            {
                lowerIfIdx = 
                    ((CSBridgeLogicalData)entityData).getLowerIfIndex().getCurrentValue();
            }
            else if (entityH.getTypeAsString().equals("Ip_Logical"))
            {
                lowerIfIdx = 
                    ((CSIpLogicalData)entityData).getLowerIfIndex().getCurrentValue();
            }
            
            String lgKey = 
                ((CSLogicalData)entityData).getLineGroupKey().getCurrentValueAsString();
            
            // The key must match the "deviceHandleId:ifIndex" format built in
            // getPhysicalMapFromLgMap. Example: device handle 12 with lower ifIndex 5 is looked up
            // as "12:5".
            CSPhysicalData phyData = 
                (CSPhysicalData) phyMap.get(devId + ":" + lowerIfIdx);
            
            if (phyData != null)
            {
                return CSEntityDataUtil.getSSPDotStringFromPhysical(phyData);
            }
            else 
            {
                // Falls back to every physical on the logical's line group, reduced to the bond
                // group if one is present, and joins them with ", ". A line group whose list is
                // empty yields an empty string here, not "UnknownPhysical".
                List phyList = (List) lgToPhyMap.get(lgKey);
                phyList = filterPhysicalsInGroup(phyList);
                if (phyList != null)
                {
                    StringBuffer buf = new StringBuffer(20);
                    Iterator it = phyList.iterator();
                    while (it.hasNext())
                    {
                        phyData = (CSPhysicalData) it.next();
                        buf.append(
                          CSEntityDataUtil.getSSPDotStringFromPhysical(phyData));        
                        
                        if (it.hasNext())
                        {
                            buf.append(", ");
                        }
                    }
                    
                    return buf.toString();
                }
            }
            return "UnknownPhysical";
        }

        return "UnknownType";
    }
    
    /**
     * If the list holds a bond group, it is replaced by a one-element list containing only the
     * first bond group found; otherwise the list is returned as it is. Example: [port A, bond
     * group B, port C] becomes [B].
     */
    private List filterPhysicalsInGroup(List phyList)
    {
        CSPhysicalData groupPhy = getGroupPhy(phyList);
        if (groupPhy != null)
        {
            LinkedList groupList = new LinkedList();
            groupList.add(groupPhy);
            
            return groupList;
        }
        
        return phyList;
    }
    
    /**
     * Returns the first physical that TypeUtils reports as a bond group, or null when there is
     * none.
     */
    private CSPhysicalData getGroupPhy(List phyList)
    {
        Iterator phyIter = phyList.iterator();
        while (phyIter.hasNext())
        {
            CSPhysicalData phyData = (CSPhysicalData) phyIter.next();
            if (TypeUtils.isBondGroup(phyData))
            {
                return phyData;
            }
        }
        
        return null;
    }
    
    /**
     * For roots other than card, physical or physical group, every logical is kept. For those
     * three root types a logical survives only if its line-group key is present in rootNodePhyMap,
     * which listOper builds for exactly those root types.
     */
    private List getFilteredLogicalList(BaseData[] deviceLogicals, 
                                        EntityHandle rootH, 
                                        Map rootNodePhyMap)
    {
        if (deviceLogicals == null)
        {
            return new ArrayList(0);
        }
        
        List logicalList = new ArrayList(deviceLogicals.length);
        String rootType = rootH.getSuperType();
        
        if (!rootType.equals("Card") && 
            !rootType.equals("Physical") && 
            !rootType.equals("PhysicalGroup"))
        {
            for (int i = 0; i < deviceLogicals.length; i++)
            {
                logicalList.add(deviceLogicals[i]);
            }
            
            return logicalList;
        }
        
        for (int i = 0; i < deviceLogicals.length; i++)
        {
            CSLogicalData logicalData = (CSLogicalData) deviceLogicals[i];
            CSPhysicalData phyData = (CSPhysicalData)
                rootNodePhyMap.get(logicalData.getLineGroupKey().getCurrentValueAsString());

            if (phyData != null)
            {
                logicalList.add(logicalData);
            }
        }
        
        return logicalList;
        
    }
    
    /**
     * Collects the distinct line-group keys of the logical matches and fetches every physical on
     * any of them in one query from the RootHandle. Each physical is then added to its line
     * group's list.
     */
    private Map getLgToPhysicalMap(List foundEntities, 
                                   TransactionOper transOper)
    {
        if (foundEntities == null || foundEntities.size() == 0)
        {
            return new HashMap(0);
        }
        
        BaseFilter phyFilter = new BaseFilter("Physical");
        Map lgToPhyMap = new HashMap();
        Iterator it = foundEntities.iterator();
        while (it.hasNext())
        {
            CSEntityData entity = (CSEntityData) it.next();
            // Non-logical matches are skipped. If no logical match is found, the method returns
            // before any query is made.
            if (entity.getHandle().getSuperType().equals("Logical"))
            {
                CSLogicalData logicalData = (CSLogicalData) entity;
                String lineGroup = logicalData.getLineGroupKey().getCurrentValueAsString();

                /*
                    This only adds unique line groups to the filter 
                    so that multiple ports on the same line group 
                    won't result in the same line group being queried 
                    for multiple times.
                */
                if (lgToPhyMap.get(lineGroup) == null)
                {
                
                    // The empty list is stored up front, so every line group seen among the
                    // matches has an entry even when no physical comes back for it.
                    lgToPhyMap.put(lineGroup, new LinkedList());
                    phyFilter.setQueryElement("lineGroupKey",
                                              lineGroup, "\t");
                }
            }
        }
        
        if (lgToPhyMap.size() == 0)
        {
            return lgToPhyMap;
        }
        
        BaseData[] dsRsp = AbstractEntity.listFromDB(transOper, 
                                                     new RootHandle(), 
                                                     phyFilter);
        
        if (dsRsp == null)
        {
            return lgToPhyMap;
        }
        
        for (int i = 0; i < dsRsp.length; i++)
        {
            CSPhysicalData phyData = (CSPhysicalData) dsRsp[i];
            List lgList = (List) 
                lgToPhyMap.get(phyData.getLineGroupKey().getCurrentValueAsString());
            
            // Physicals whose line group was not requested are dropped.
            if (lgList != null)
            {
                lgList.add(phyData);
            }
        }
        
        return lgToPhyMap;
    }
    
    /**
     * Flattens the line-group lists into one map keyed "deviceHandleId:ifIndex". When the same key
     * appears twice, the later physical wins.
     */
    private Map getPhysicalMapFromLgMap(Map lgToPhyMap)
    {
        Map phyMap = new HashMap();
        Iterator lgListIter = lgToPhyMap.values().iterator();
        while (lgListIter.hasNext())
        {
            List phyList = (List) lgListIter.next();
            Iterator phyIter = phyList.iterator();
            while (phyIter.hasNext())
            {
                CSPhysicalData phyData = (CSPhysicalData) phyIter.next();
                EntityHandle devH = 
                    phyData.getEntityHandle().getHandle("Device");
                
                phyMap.put(devH.getHandleId() + ":" + 
                           phyData.getIfIndex().getCurrentValue(), 
                           phyData);
            }
        }
        
        return phyMap;
    }
    
    /**
     * Makes one inner map per device id in deviceDataMap and fetches the cards of all those
     * devices in one query. Each card is filed under its device as cardHandleId to CSCardData.
     */
    private Map getCardMapForPhysicals(Map deviceDataMap, 
                                       TransactionOper transOper)
    {
        if (deviceDataMap == null || deviceDataMap.size() == 0)
        {
            return new HashMap(0);
        }
        
        BaseFilter cardFilter = new BaseFilter("Card");
        Map deviceCardMap = new HashMap();
        Iterator it = deviceDataMap.keySet().iterator();
        while (it.hasNext())
        {
            String devId = (String) it.next();
            if (deviceCardMap.get(devId) == null)
            {
                deviceCardMap.put(devId, new HashMap());
                cardFilter.setQueryElement("Device_Id", 
                                           devId, 
                                           "\t");
            }
        }
        
        BaseData[] dsRsp = AbstractEntity.listFromDB(transOper, 
                                                     new RootHandle(), 
                                                     cardFilter);
        // When no cards are returned, every device keeps an empty inner map, and
        // getCardForPhysical then yields null for it.
        if (dsRsp == null)
        {
            return deviceCardMap;
        }
        
        for (int i = 0; i < dsRsp.length; i++)
        {
            CSCardData cardData = (CSCardData) dsRsp[i];
            CardHandle cardH = (CardHandle) cardData.getEntityHandle();
            DeviceHandle devH = 
                (DeviceHandle) cardH.getHandle("Device");
            String cardId = String.valueOf(cardH.getHandleId());
            String devId = String.valueOf(devH.getHandleId());
            Map cardMap = (Map) deviceCardMap.get(devId);
            cardMap.put(cardId, cardData);
        }
        
        return deviceCardMap;
    }
    
    /**
     * Walks from the physical's handle up to its Card and then to the Device handle, and looks up
     * the card by both handle ids. The result is null when either map has no entry.
     */
    private CSCardData getCardForPhysical(Map deviceCardMap, 
                                          CSPhysicalData phyData)
    {
        if (deviceCardMap == null || phyData == null)
        {
            return null;
        }
        
        EntityHandle phyH = phyData.getEntityHandle();
        EntityHandle cardH = phyH.getHandle("Card");
        EntityHandle devH = cardH.getHandle("Device");
        String cardId = String.valueOf(cardH.getHandleId());
        String devId = String.valueOf(devH.getHandleId());
        Map cardMap = (Map) deviceCardMap.get(devId);
        if (cardMap != null)
        {
            return (CSCardData) cardMap.get(cardId);
        }
        
        return null;
    }

    /**
     * Builds the trace text used at the start of a find, in its timing line and in its error
     * message. It tolerates a null root, a null root handle and a null filter.
     */
    private String getFindDescription(CSEntityData rootNode, 
                                      BaseFilter findFilter)
    {
        StringBuffer buf = new StringBuffer(100);
        buf.append("Find:");

        if (rootNode != null && rootNode.getHandle() != null)
        {
            BaseHandle rootH = rootNode.getHandle();
            String rootType = rootH.getTypeAsString();
            buf.append(rootType).append("=");
            
            // A physical root is shown by its ifTypePortId value; every other root is shown by its
            // handle id.
            if (rootH.getSuperType().equals("Physical") || 
                rootH.getSuperType().equals("PhysicalGroup"))
            {
                buf.append(((CSPhysicalData)rootNode).getIfTypePortId().getCurrentValue());
            }
            else
            {
                buf.append(rootH.getHandleId());
            }
        }
        else
        {
            buf.append("root handle is null");
        }

        if (findFilter == null)
        {
            buf.append(", findFilter is null");
            return buf.toString();
        }

        String type = getFilterByAttributeName(findFilter, "Type");
        if (type != null)
        {
            buf.append(", Type=").append(type);
        }
        else
        {
            buf.append(", Type is null");
        }

        String name = getFilterByAttributeName(findFilter, 
                                               "name");
        if (name != null)
        {
            buf.append(", Name=").append(name);
        }
        else
        {
            buf.append(", Name is null");
        }

        String vlan = getFilterByAttributeName(findFilter, 
                                               "vlanId");
        if (vlan != null)
        {
            buf.append(", Vlan=").append(vlan);
        }
        else
        {
            buf.append(", Vlan is null");
        }

        String description = getFilterByAttributeName(findFilter, 
                                                      "portDesc");
        if (description != null)
        {
            buf.append(", Port_Desc=").append(description);
        }
        else
        {
            buf.append(", Port_Desc is null");
        }

        String ontSerialNumId = getFilterByAttributeName(findFilter, 
                                                         "serialNoVendorId");
        if (ontSerialNumId != null)
        {
            buf.append(", OntSerialNumberVendorId=").append(ontSerialNumId);
        }
        else
        {
            buf.append(", OntSerialNumberVendorId is null");
        }
        
        String ontSerialNumSpecific = getFilterByAttributeName(findFilter, 
                                                               "serialNoVendorSpecific");
        String ontSerialNumSpecificHex = getFilterByAttributeName(findFilter, 
                                                                  "serialNoVendorSpecificHex");
        // Mirrors getONUs: the hex serial is reported only when the plain vendor-specific serial
        // is absent.
        if (ontSerialNumSpecific != null)
        {
            buf.append(", OntSerialNumberVendorSpecific=").append(ontSerialNumSpecific);
        }
        else if (ontSerialNumSpecificHex != null)
        {
            buf.append(", OntSerialNumberVendorSpecificHex=").append(ontSerialNumSpecificHex);
        }
        
        else
        {
            buf.append(", OntSerialNumberVendorSpecific is null");
        }

        return buf.toString();
    }

    /**
     * Gets the String value of the attribute from the filter.
     *
     * @param findFilter The <code>BaseFilter</code> to get the attribute from.
     * @param attributeName The name of the attribute.
     * @return The String value of the attribute.
     */
    private String getFilterByAttributeName(BaseFilter findFilter, 
                                            String attributeName)
    {
        // The query map value is cast to String, and a missing attribute yields null.
        String filter = (String) findFilter.getQueryMap().get(attributeName);

        if (filter != null)
        {
            if (filter.startsWith("\b"))
            {
                filter = filter.substring("\b".length());
            }
            else if (filter.startsWith("\u0010"))
            {
                filter = filter.substring("\u0010".length());
            }
            else if (filter.startsWith("\u0013"))
            {
                filter = filter.substring("\u0013".length());
            }
        }

        return filter;
    }
}
