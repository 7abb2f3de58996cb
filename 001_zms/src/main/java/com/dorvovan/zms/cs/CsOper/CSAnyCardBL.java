package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DS3CardHandle;
import com.dorvovan.zms.common.handles.DSLCardHandle;
import com.dorvovan.zms.common.handles.EtherCardHandle;
import com.dorvovan.zms.common.handles.InfoServCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZShort;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSAnyCardData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDS3CardData;
import com.dorvovan.zms.cs.CsData.CSDSLCardData;
import com.dorvovan.zms.cs.CsData.CSEtherCardData;
import com.dorvovan.zms.cs.CsData.CSInfoServCardData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Business Logic for AnyCard specific entities. Card types will be determined by actual card, though card should
 * already exist with correct card ID and card slot ID.
 */
@SuppressWarnings( { "unchecked", "unused" } )
public class CSAnyCardBL extends CSBLOper {
    /**
     * Constructor.
     */
    public CSAnyCardBL() {
    }

    /**
     * @see com.dorvovan.zms.cs.CsOper.CSBLOper#validateAddRequest()
     */
    public void validateAddRequest() throws ZMSException {
        // Initialize
        CommonRequest cardReq = null;
        CommonResponse cardRsp = null;
        OperationStatus os = null;

        // Verify that offline operation is not specified.
        if( offline == true ) {
            // Offline adds are refused because the real card type can only be learned by querying
            // the device over SNMP.
            formulateMajorError( "CS_NO_OFFLINE_ANYCARD_ADD" );
            // The error set by formulateMajorError is carried out as the overall status of the
            // thrown exception.
            throw new ZMSException( response.getOverallStatus() );
        } // end if

        // Attempt to create all anyCards passed in.
        try {
            // create real card requests from the anycard request.
            cardReq = createRealCardRequest( request );

            // add real cards to the database.
            if( ( cardReq != null ) && ( cardReq.size() > 0 ) ) {
                // The real cards are added through a separate offline operation, so the device
                // itself is not provisioned a second time.
                cardRsp = addCards( cardReq );

                // process response
                if( cardRsp == null ) {
                    // A null response from the add is recorded as a failure (status 2) on the
                    // overall status, which the exception below reports.
                    os = response.getOverallStatus();
                    os.setStatus( OperationStatus.FAILURE );
                    os.setErrorName( "CS_ERROR_ADD_CARD" );
                } // end if
                // This does nothing when cardRsp is null, so the failure status set just above is
                // what gets reported.
                processResponse( cardRsp );
            } // end if
        } catch( ZMSException zmsExp ) {
            // The failure status is reported directly through the thrown exception.
            os = new OperationStatus( zmsExp );
            throw new ZMSException( os );
        } // end catch

        // the overall status is always reported back through an exception
        throw new ZMSException( response.getOverallStatus() );
    } // end validateAddRequest()

    // Each real-card element is copied under the same key as the matching AnyCard element, so
    // callers can match results to their request.
    public void processResponse( CommonResponse rsp ) {
        if( rsp != null ) {
            // copy real card response to CSAnyCardBL response
            Iterator iter = rsp.getKeys();
            Integer key;
            CommonResponseElement rspElement;
            while( iter.hasNext() ) {
                key = (Integer) iter.next();
                rspElement = rsp.getCommonResponseElement( key );
                response.addCommonResponseElement( key, rspElement );
            } // end while
            // The overall status is recomputed only after all elements are copied, so it reflects
            // every card.
            response.rollupStatus();
        }

        return;
    }

    /**
     * Creates card requests based on request for AnyCards.
     * 
     * @param comReq
     * @throws ZMSException
     */
    public CommonRequest createRealCardRequest( CommonRequest comReq ) throws ZMSException {
        // Initialize
        CommonResponse rsp = null;
        OperationStatus status = null;
        Iterator iter = null;
        CSCardData card = null;
        Hashtable attList = null;
        Hashtable cardHT = null;
        ShelfHandle shelfHandle = null;
        int type = 0;
        // Every per-card array is sized from the request and filled in iteration order, so index i
        // refers to the same card in each array.
        int size = comReq.size();
        String[] names = new String[size];
        CSAnyCardData[] anyCards = new CSAnyCardData[size];
        CardHandle[] cardHandles = new CardHandle[size];
        Integer[] keys = new Integer[size];
        ZInteger[] cardInsertedList = new ZInteger[size];
        ZShort[] cardProvisionStateList = new ZShort[size];
        CommonRequestElement reqElement = null;

        // Get ip address and create up nws device info object.
        ZIPAddress ipAddr = getIPAddress();
        // A device address is required, because the card type is read live from the device.
        if( ipAddr == null ) {
            throw new ZMSException( "CS_NO_IP_ADDRESS" );
        }
        ZString pwd = getPrefCommString();
        // The same community string is used for both read and write access.
        NWSDeviceInfo deviceInfo = new NWSDeviceInfo( ipAddr, pwd, pwd );
        NWSSnmpProtocol snmp = new NWSSnmpProtocol( deviceInfo );

        // Build set of get requests for cardDorvovanTypes for any card. Also save off data for reuse.
        int index = 0;
        // All cards share one SNMP session, so the device is queried in a single batch rather than
        // once per card.
        for( iter = comReq.getKeys(); iter.hasNext(); ) {
            keys[ index ] = (Integer) iter.next();
            reqElement = comReq.getCommonRequestElement( keys[ index ] );

            anyCards[ index ] = (CSAnyCardData) reqElement.getData();
            cardInsertedList[ index ] = anyCards[ index ].getCardInserted();
            cardProvisionStateList[ index ] = anyCards[ index ].getCardProvisionState();

            // get handle and create oid.
            cardHandles[ index ] = (CardHandle) anyCards[ index ].getHandle();
            shelfHandle = (ShelfHandle) cardHandles[ index ].getParentHandle();
            // The OID instance is built from shelf ID and card ID; for example, shelf 1 and card 5
            // give "cardDorvovanType.1.5".
            names[ index ] = new StringBuffer().append( "cardDorvovanType." ).append( shelfHandle.getShelfId().getCurrentValue() )
                    .append( "." ).append( cardHandles[ index ].getCardId().getCurrentValue() ).toString();

            // add to snmp request.
            snmp.addToDeviceRep( names[ index ], null );

            index++;
        } // end for

        // execute snmp get requests
        String cardDorvovanType = null;
        // The NWS request is built before the SNMP send, but it is only filled after the device
        // replies.
        NWSRequest nwsReq = new NWSRequest( ZMSRequestTypes.NWS_GET_FROM_DEVICE, comReq.getSession(), deviceInfo );
        CommonRequest newReq = null;
        try {
            // send snmp request
            snmp.sendToDevice( NWSProtocol.GET );
            outputDebug( new StringBuffer().append( "size: " ).append( size ).toString() );

            // create NWS requests from the SNMP response
            for( int i = 0; i < size; i++ ) {
                // get cardType from snmp response and create actual card.
                cardDorvovanType = snmp.extractFromDeviceRep( names[ i ] );
                // A type that is missing, unparsable or unsupported throws here, so the whole
                // batch fails on a single bad card.
                card = createRealCard( cardHandles[ i ], cardDorvovanType, cardInsertedList[ i ] );

                // add card to nws request.
                if( cardProvisionStateList[ i ] != null ) {
                    // A provision state supplied in the AnyCard request is kept, including its old
                    // value; otherwise both values default to 0.
                    card.getCardProvisionState().setCurrentValue( cardProvisionStateList[ i ].getCurrentValue() );
                    card.getCardProvisionState().setOldValue( cardProvisionStateList[ i ].getOldValue() );
                } else {
                    card.getCardProvisionState().setCurrentValue( (short) 0 );
                    card.getCardProvisionState().setOldValue( (short) 0 );
                }
                reqElement = new CommonRequestElement( card );
                // The original request key is reused, so the key passed through processResponse
                // still matches the caller's element.
                nwsReq.addCommonRequestElement( keys[ i ], reqElement );
            } // end for

            // send nws requests then return response.
            CommonResponse nwsRsp = nws.sendRequest( nwsReq );
            if( nwsRsp != null ) {
                // The NWS response is turned into a new request with op code 90, and that request
                // is what gets added to the database.
                newReq = processResponse( "ConfigService", ZMSRequestTypes.ADD, nwsRsp );
            }

            return newReq;
        } catch( Exception exp ) {
            Debug.katch( "ConfigService", exp );
            // Every failure, including a ZMSException from createRealCard, is rethrown as a new
            // ZMSException that carries only the message.
            throw new ZMSException( exp.getMessage() );
        }
    }

    /**
     * Outputs a debug statement.
     * 
     * @param msg
     */
    public void outputDebug( String msg ) {
        Debug.trace( "ConfigService", 1, msg );
    }

    /**
     * Creates the specific card object for the card type reported by the device.
     * 
     * @param handle
     * @param cardDorvovanType
     * @param cardInserted
     * @return the specific card data
     */
    public static CSCardData createRealCard( CardHandle handle, String cardDorvovanType, ZInteger cardInserted )
            throws ZMSException {

        // Initialize
        int type = 0;
        CSCardData card = null;
        CardHandle cardHandle = null;
        ShelfHandle shelfHandle = (ShelfHandle) handle.getParentHandle();
        int groupId = shelfHandle.getGroupId().getCurrentValue();
        int cardId = handle.getCardId().getCurrentValue();

        // Determine card type.
        try {
            // A null value or the literal "NULL" leaves the type at 0, which falls into the
            // default case and is reported as unsupported.
            if( ( cardDorvovanType != null ) && ( cardDorvovanType.equalsIgnoreCase( "NULL" ) == false ) ) {
                type = Integer.parseInt( cardDorvovanType );
                Debug.trace( "ConfigService", 2,
                        new StringBuffer().append( "CSAnyCardBLr::createRealCard: cardType = " ).append( cardDorvovanType )
                                .toString() );
            } // end if
        } catch( Exception e ) {
            Debug.katch( "ConfigService", e );
            throw new ZMSException( "CS_FETCH_CARD_TYPE_ERROR" );
        } // end catch

        // Create specific card
        String attrName = null;
        switch( type ) {
            // Each supported type builds its own handle from the shelf's group ID and the card ID;
            // the DS3 case sets no ipEnabled attribute.
            case 6:
                cardHandle = new DS3CardHandle( shelfHandle, groupId, cardId );
                card = new CSDS3CardData( (DS3CardHandle) cardHandle );
                break;
            case 10:
                cardHandle = new DSLCardHandle( shelfHandle, groupId, cardId );
                card = new CSDSLCardData( (DSLCardHandle) cardHandle );
                attrName = "ipEnabled";
                break;
            case 9:
                cardHandle = new EtherCardHandle( shelfHandle, groupId, cardId );
                card = new CSEtherCardData( (EtherCardHandle) cardHandle );
                attrName = "ipEnabled";
                break;
            case 3:
                cardHandle = new InfoServCardHandle( shelfHandle, groupId, cardId );
                card = new CSInfoServCardData( (InfoServCardHandle) cardHandle );
                attrName = "ipEnabled";
                break;
            case 1:
                // Type 1 gets its own error code, so it is reported separately from types that are
                // simply not listed.
                throw new ZMSException( "CS_CARD_TYPE_UNKNOWN" );
            default:
                throw new ZMSException( "CS_UNSUPPORTED_CARD_TYPE" );
        } // end switch

        // Initialize other fields in the card.
        card.createAllAttributes();
        if( cardInserted != null ) {
            card.getCardInserted().setCurrentValue( cardInserted.getCurrentValue() );
            card.getCardInserted().setOldValue( cardInserted.getOldValue() );
        } else {
            // When no cardInserted value is given, both the current and old values default to 2.
            card.getCardInserted().setCurrentValue( 2 );
            card.getCardInserted().setOldValue( 2 );
        }

        if( attrName != null ) { // need to create card specific object and setup attribute.
            Hashtable attrList = new Hashtable();
            ZInteger ipEnabled = new ZInteger( attrName );
            // The ipEnabled attribute is seeded with 2 and merged through extractFromAttrList on
            // the DSL, Ethernet and InfoServ types.
            ipEnabled.setCurrentValue( 2 );
            attrList.put( ipEnabled.getAttrName(), ipEnabled );
            card.extractFromAttrList( attrList, false );
        } // end if

        // Set attributes maintained by the nws
        Vector nwsAttrList = new Vector();

        card.setSlotIndex( cardId );
        card.setCardShelfIndex( shelfHandle.getShelfId().getCurrentValue() );

        // The -1 and "_UNKNOWN" values are placeholders; each name is listed in nwsAttrList as an
        // attribute maintained by the NWS.
        card.setAdminStatus( -1 );
        nwsAttrList.add( "adminStatus" );
        card.setAdminStatsEnable( -1 );
        nwsAttrList.add( "adminStatsEnable" );
        card.setSwAdmin( -1 );
        nwsAttrList.add( "swAdmin" );
        card.setIdentification( "_UNKNOWN" );
        nwsAttrList.add( "identification" );
        card.setCardSpecificSwFileName( "_UNKNOWN" );
        nwsAttrList.add( "sysCardSpecificSwFileName" );
        card.setCardUpgradeSwFileName( "_UNKNOWN" );
        nwsAttrList.add( "sysCardUpgradeSwFileName" );
        card.setCardSwType( -1 );
        nwsAttrList.add( "sysCardSwType" );
        card.setCardSwEnable( -1 );
        nwsAttrList.add( "sysCardSwEnable" );
        card.setSwUpgradeEnable( -1 );
        nwsAttrList.add( "sysCardSwUpgradeEnable" );

        // Set nws attributes in card.
        card.setNwsAttrList( nwsAttrList );
        return card;
    }

    /**
     * addCards - performs offline add operation for the passed in request.
     * 
     * @param req
     * @return the response of the add operation
     */
    private CommonResponse addCards( CommonRequest req ) {
        // This marks the caller's request as offline, so it is changed in place before the add
        // runs.
        req.setOffline( true );
        CSBaseOper oper = new CSBaseOper();
        return oper.add( req );
    }
} // end class
