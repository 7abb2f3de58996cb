/*
 * Gathers what is needed to assign ONT serial numbers on a GPON OLT, and later writes the chosen
 * assignments back. For a read, getOper opens one transaction and chains three database lookups:
 * the unassigned ONUs, then the GPON ports whose onuId matches those ONUs, then the alloc-id
 * profiles whose ids match those ports. It also fetches the serial numbers that the performance
 * service reports as unassigned, and stores all four results in the request's CSAssignOntData. For
 * a modify, defaultModifyOper walks each ONU carried in the request data, updates it, and updates
 * its alloc-id profiles unless the device uses dynamic GEM ports.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.AssignOntHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsData.CSAssignOntData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponAllocIdProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.ps.PsBean.PerformanceService;
import com.dorvovan.zms.ps.PsData.PSData;
import com.dorvovan.zms.ps.PsData.PSEntityData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Business logic for assigning ONT serial numbers to unassigned GPON ONUs of an OLT.
 */
public class CSAssignOntBL extends CSBLOper {
    // Constructors

    /**
     * Constructor.
     */
    public CSAssignOntBL() {
    }

    // Methods

    /**
     * Collects the unassigned ONUs, their GPON ports, alloc-id profiles and unassigned serial numbers.
     * 
     * @throws ZMSException
     */
    protected void getOper() throws ZMSException {
        // The transaction uses the request's offline flag and session, and the finally block below
        // closes it whether the lookups succeed or fail.
        TransactionOper transOper = new TransactionOper( offline, session, null );
        // Only element 0 of the request is read, so the request must carry at least one element
        // whose data is a CSAssignOntData.
        CSAssignOntData assignOntData = (CSAssignOntData) request.getCommonRequestElement( 0 ).getData();

        try {
            AssignOntHandle assignOntH = (AssignOntHandle) request.getCommonRequestElement( 0 ).getHandle();
            // Every database lookup below is scoped to this OLT handle, taken from the assign
            // handle's "Physical" entry.
            GponOltPhysicalHandle oltH = (GponOltPhysicalHandle) assignOntH.getHandle( "Physical" );

            // The order of these calls matters: the ONU list drives the port query, and the port
            // map drives the alloc-id query.
            List unassignedONUList = getUnassignedONUs( oltH, transOper );
            assignOntData.setOnuList( unassignedONUList );

            Map gponPortMap = getGponPorts( oltH, unassignedONUList, transOper );
            assignOntData.setGponPortMap( gponPortMap );

            assignOntData.setAllocIdMap( getAllocIdMap( oltH, gponPortMap, transOper ) );
            assignOntData.setUnassignedSNList( getUnassignedSNs( oltH, session ) );

            // On success, the same status object is set on element 0 and as the overall status.
            OperationStatus os = new OperationStatus( OperationStatus.SUCCESS, "COMMON_SUCCESS" );
            response.getCommonResponseElement( 0 ).setStatus( os );
            response.setOverallStatus( os );
        } catch( Exception e ) {
            // Any exception is logged and rethrown as a ZMSException that carries only this
            // message (the exception text plus the request handle), so the original exception type
            // is not passed on.
            String msg = new StringBuffer().append( e ).append(
                    " occurred while trying to retrive assign ONT data for : " ).append(
                    request.getCommonRequestElement( 0 ).getHandle() ).toString();
            Debug.trace( "ConfigService", 1, msg );
            Debug.katch( "ConfigService", e );
            throw new ZMSException( msg );
        } finally {
            if( transOper != null ) {
                transOper.closeTransaction();
            }
        }
    }

    /**
     * @param oltH
     * @param transOper
     * @return the ONUs without a vendor specific serial number
     */
    private List getUnassignedONUs( GponOltPhysicalHandle oltH, TransactionOper transOper ) {
        BaseFilter filter = new BaseFilter( "GponOnu_Physical" );
        // Two values, an empty string and "0", are set on the same attribute, so ONUs whose
        // vendor-specific serial is blank or zero are selected.
        filter.setQueryElement( "serialNoVendorSpecific", "", "\t" );
        filter.setQueryElement( "serialNoVendorSpecific", "0", "\t" );

        BaseData[] dsRsp = AbstractEntity.listFromDB( transOper, oltH, filter );
        // A null result becomes an empty list, so getOper and getGponPorts can call size() and
        // iterate without a null check.
        if( dsRsp == null ) // nothing was found
            return new ArrayList( 0 );

        // place everything into a list.
        List onuList = new ArrayList( dsRsp.length );
        for( int i = 0; i < dsRsp.length; i++ ) {
            onuList.add( dsRsp[ i ] );
        }

        return onuList;
    }

    /**
     * @param oltH
     * @param gponPortMap
     * @param transOper
     * @return the alloc-id profiles keyed by handle id
     */
    private Map getAllocIdMap( GponOltPhysicalHandle oltH, Map gponPortMap, TransactionOper transOper ) {
        // The map is keyed by profile handle id as an Integer, the same key type getGponPorts
        // uses.
        HashMap allocIdMap = new HashMap( 64 );
        // With no ports there are no id values to query on, so the lookup is skipped and an empty
        // map is returned.
        if( gponPortMap.size() == 0 )
            return allocIdMap;

        BaseFilter filter = new BaseFilter( "GponAllocIdProfile" );

        Collection ports = gponPortMap.values();
        Iterator it = ports.iterator();
        while( it.hasNext() ) {
            CSGponPortPhysicalData gponPort = (CSGponPortPhysicalData) it.next();
            // The port's handle id is used as the profile id, so a port with handle id 7 matches
            // the alloc-id profile whose id is 7.
            filter.setQueryElement( "GponAllocIdProfile_Id", String.valueOf( gponPort.getHandle().getHandleId() ),
                    "\t" );
        }

        BaseData[] dsRsp = AbstractEntity.listFromDB( transOper, oltH, filter );
        if( dsRsp == null ) // nothing was found
            return allocIdMap;

        for( int i = 0; i < dsRsp.length; i++ ) {
            // Keying each profile by its own handle id means a port handle id looks up its
            // matching profile directly.
            allocIdMap.put( new Integer( dsRsp[ i ].getHandle().getHandleId() ), dsRsp[ i ] );
        }

        return allocIdMap;
    }

    /**
     * @param oltH
     * @param unassignedONUs
     * @param transOper
     * @return the GPON ports keyed by handle id
     */
    private Map getGponPorts( GponOltPhysicalHandle oltH, List unassignedONUs, TransactionOper transOper ) {
        HashMap gponMap = new HashMap( 64 );
        // With no unassigned ONUs the port lookup is skipped, which also makes getAllocIdMap
        // return an empty map.
        if( unassignedONUs.size() == 0 )
            return gponMap;

        BaseFilter filter = new BaseFilter( "GponPort_Physical" );

        Iterator it = unassignedONUs.iterator();
        while( it.hasNext() ) {
            CSGponOnuPhysicalData onu = (CSGponOnuPhysicalData) it.next();
            int onuIdx = onu.getHandle().getHandleId();
            // Each ONU's handle id is added as an onuId value, so ports tied to any of the
            // unassigned ONUs are returned.
            filter.setQueryElement( "onuId", String.valueOf( onuIdx ), "\t" );
        }

        BaseData[] dsRsp = AbstractEntity.listFromDB( transOper, oltH, filter );
        if( dsRsp == null ) // nothing was found
            return gponMap;

        // place everything into a map.
        for( int i = 0; i < dsRsp.length; i++ ) {
            // Ports are keyed by their own handle id, not by the ONU id they were matched on.
            gponMap.put( new Integer( dsRsp[ i ].getHandle().getHandleId() ), dsRsp[ i ] );
        }

        return gponMap;
    }

    /**
     * @param oltH
     * @param session
     * @return a String list of ONU serial numbers that are not currently assigned to a port.
     */
    public static List getUnassignedSNs( GponOltPhysicalHandle oltH, SessionData session ) {
        // If an exception is thrown partway, the catch below only logs it and the serials
        // collected so far are returned, so callers may receive a partial or empty list.
        List snList = new LinkedList();
        try {
            // A LIST request with offline set to false is sent to the performance service, not to
            // the configuration database.
            CommonRequest psReq = new CommonRequest( ZMSRequestTypes.LIST, false, session );

            BaseFilter filter = new BaseFilter( "GponSerialNo" );
            // Only the vendor id and vendor-specific attributes are requested, since these two are
            // all that is needed to build each serial.
            filter.addAttrElement( "serialNoVendorId" );
            filter.addAttrElement( "serialNoVendorSpecific" );

            FilterRequestElement psFRE = new FilterRequestElement( new PSData( oltH, null ), filter );
            psReq.addCommonRequestElement( psFRE );

            PerformanceService psBean = (PerformanceService) ZMSUtils
                    .createEJB( "PerformanceService" );

            CommonResponse psRsp = psBean.sendRequest( psReq );

            PSEntityData psData;

            // Response elements are read by index from 0 to size minus 1.
            for( int i = 0; i < psRsp.size(); i++ ) {
                psData = (PSEntityData) psRsp.getCommonResponseElement( i ).getData();

                String vendorId = psData.getAttrValue( "serialNoVendorId" );
                String vendorSN = psData.getAttrValue( "serialNoVendorSpecific" );

                // Each serial is the vendor id followed by the vendor-specific part; for example,
                // "ABCD" and "00000001" give "ABCD00000001". A null attribute is appended as the
                // text "null".
                snList.add( new StringBuffer().append( vendorId ).append( vendorSN ).toString() );
            }
            return snList;
        } catch( Exception e ) {
            Debug.katch( "ConfigSyncService", e );
        }

        return snList;
    }

    /**
     * Default operation for being modified.
     */
    protected void defaultModifyOper() throws ZMSException {
        // Every element in the request is processed, not just element 0 as in getOper.
        Iterator iter = request.getKeys();
        while( iter.hasNext() ) {
            Integer ival = (Integer) iter.next();
            CommonRequestElement reqElem = request.getCommonRequestElement( ival );
            CSAssignOntData assignData = (CSAssignOntData) reqElem.getData();

            // Update ONU serial numbers.
            for( Iterator it = assignData.getOnuList().iterator(); it.hasNext(); ) {
                CSGponOnuPhysicalData onuData = (CSGponOnuPhysicalData) it.next();
                // The ONU is flagged as added before the update so that the flag is saved with the
                // new serial number.
                onuData.setOnuAdded( 1 );
                CommonResponse rsp = updateRelatedEntity( onuData );
                // The first failed update stops the loop; the updates run in this transaction, so
                // ONUs that were already updated are rolled back with it.
                if( CSBLOperUtil.isOk( rsp ) == false ) {
                    // ONU failures report the status error name, while alloc-id failures below
                    // report the status description.
                    String err = rsp.getOverallStatus().getErrorName();
                    throw new ZMSException( new StringBuffer().append(
                            "An error occurred trying to update the serial number on " ).append(
                            onuData.getName().getCurrentValue() ).append( "\n\n" ).append( err ).toString() );
                }

                // Update Alloc Id profiles referenced by the current GPON ONU. However, some devices use dynamic
                // ports... no need to update the alloc-ids in this case.
                if( doesDeviceSupportDynamicGponPorts( onuData ) == false ) {
                    // Profiles are looked up by the ONU's handle id, and the loop below tolerates
                    // null entries in the returned array.
                    CSGponAllocIdProfileData[] allocProfiles = assignData.getAllocData( onuData.getHandle()
                            .getHandleId() );
                    for( int i = 0; i < allocProfiles.length; i++ ) {
                        if( allocProfiles[ i ] != null ) {
                            CommonResponse allocRsp = updateRelatedEntity( allocProfiles[ i ] );
                            if( CSBLOperUtil.isOk( allocRsp ) == false ) {
                                String err = allocRsp.getOverallStatus().getDescription();
                                throw new ZMSException( new StringBuffer().append(
                                        "An error occurred trying to update the gpon-alloc-id profile for " ).append(
                                        allocProfiles[ i ].getName().getCurrentValue() ).append( "\n\n" )
                                        .append( err ).toString() );
                            }
                        } else {
                            // A missing profile is only traced and does not stop the assignment of
                            // the other profiles or ONUs.
                            Debug.trace( "ConfigService", 1,
                                    new StringBuffer().append(
                                            "AssignOnt.modify could not find allocData object for ONU" ).append(
                                            onuData.getName().getCurrentValue() ).toString() );
                        }
                    } // end for
                }
            }
        }
    }

    /**
     * No validation is performed.
     * 
     * @throws ZMSException
     */
    protected void basicValidate() throws ZMSException {
        // Returning here without any checks means that no validation is done before the modify
        // runs.
        return;
    }

    /**
     * Determines whether or not the device support dynamic GPON ports.
     * 
     * @param data
     * @return true if the device supports dynamic GPON GEM ports
     */
    private boolean doesDeviceSupportDynamicGponPorts( CSEntityData data ) {
        // Whether dynamic GEM ports are used depends on both the device type string and the device
        // version of this entity.
        EntityHandle devH = data.getEntityHandle().getHandle( "Device" );
        return TypeUtils.isGponDynamicGemPortsSupported( devH.getTypeAsString(), getDeviceVersion( data ) );
    }
}
