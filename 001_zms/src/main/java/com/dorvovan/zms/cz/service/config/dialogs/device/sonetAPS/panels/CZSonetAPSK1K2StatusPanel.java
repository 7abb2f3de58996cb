/*
 * Shows the fields decoded from a K1/K2 byte string as five text fields on a configuration panel.
 * The constructor creates one CZSonetAPSK1K2ByteProtocol decoder and gives that same instance,
 * with the K1/K2 attribute name, to each of the five attribute objects. When server data arrives,
 * processServerResponse loads the string stored under that name into the shared decoder, then
 * hands the response to the superclass. The two fields must be set before addTheAttributes runs,
 * because each attribute is built from both of them.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS.attributes.CZSonetAPSK1ChannelAttribute;
import com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS.attributes.CZSonetAPSK1RequestAttribute;
import com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS.attributes.CZSonetAPSK2ArchitectureAttribute;
import com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS.attributes.CZSonetAPSK2ChannelAttribute;
import com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS.attributes.CZSonetAPSK2DirectionalModeAttribute;
import com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS.utils.CZSonetAPSK1K2ByteProtocol;

import java.util.Hashtable;
import java.util.Map;

/**
 * Status panel which displays information provided by the K1K2 bytes.
 */
public class CZSonetAPSK1K2StatusPanel extends CZConfigPanel
{
    public CZSonetAPSK1K2StatusPanel( int op, 
                                      Map applicability,
                                      CZFWPanelContainer container,
                                      String panelName,
                                      String k1k2BytesAttrName )
    {
        super( panelName, 
               "properties.sonetAPSGroup",
               applicability, 
               op, 
               container );
        // Set before addTheAttributes below, which wraps this name in a ZString for every
        // attribute; running it first would pass a null name.
        psAttrName = k1k2BytesAttrName;
        // One decoder is shared by all five attributes, so loading a new byte string into it
        // changes what every field is built from.
        k1k2Bytes = new CZSonetAPSK1K2ByteProtocol();
        addTheAttributes();
    }


    /**
     * Left empty; the fields are added by addTheAttributes, called from the constructor once
     * psAttrName and k1k2Bytes hold values.
     */
    protected void addAttributes(){}

    /**
     * Process the server data.
     */
    public void processServerResponse( Hashtable responseData,
                                       String objectId )
    {
        // The value stored under psAttrName must be a ZString, or this cast throws
        // ClassCastException.
        ZString k1k2 = (ZString) responseData.get( psAttrName );
        // When the response has no K1/K2 entry, the decoder keeps the bytes it had before; if none
        // were ever set, its getters return 0 or an empty string.
        if ( k1k2 != null )
        {
            k1k2Bytes.setByteString(k1k2.getCurrentValueAsString() );
        }

        // Runs after the decoder is loaded, so the superclass handles the response with the new
        // bytes already in place.
        super.processServerResponse( responseData, objectId );
    }

    /**
     * Adds the fields showing the decoded K1/K2 byte values.
     */
    protected void addTheAttributes()
    {
        // The request field is the widest, at 21 columns; the label keys passed to getString
        // select the caption for each field.
        CZFWTextField tf = new CZFWTextField( 21 );
        addAttribute( new CZSonetAPSK1RequestAttribute( k1k2Bytes,
                                                        new ZString( psAttrName ),
                                                        tf,
                                                        getPanelName(),
                                                        getString( "Request" ) ) );

        tf = new CZFWTextField( 5 );
        addAttribute( new CZSonetAPSK1ChannelAttribute( k1k2Bytes,
                                                        new ZString( psAttrName ),
                                                        tf,
                                                        getPanelName(),
                                                        getString( "Channel" ) ) );

        tf = new CZFWTextField( 5 );
        addAttribute( new CZSonetAPSK2ChannelAttribute( k1k2Bytes,
                                                        new ZString( psAttrName ),
                                                        tf,
                                                        getPanelName(),
                                                        getString( "Channel2" ) ) );

        tf = new CZFWTextField( 14 );
        addAttribute( new CZSonetAPSK2ArchitectureAttribute( k1k2Bytes,
                                                             new ZString( psAttrName ),
                                                             tf,
                                                             getPanelName(),
                                                             getString( "mode" ) ) );

        tf = new CZFWTextField( 14 );
        addAttribute( new CZSonetAPSK2DirectionalModeAttribute( k1k2Bytes,
                                                             new ZString( psAttrName ),
                                                             tf,
                                                             getPanelName(),
                                                             getString( "DirectionalMode" ) ) );
    }


    /**
     * Server attribute name that holds the K1/K2 string; it is both the lookup key in
     * processServerResponse and the name given to every attribute.
     */
    private String psAttrName;
    /**
     * Decoder shared with all five attributes; it is replaced only in the constructor.
     */
    private CZSonetAPSK1K2ByteProtocol k1k2Bytes;
}
