/*
 * Translates pseudowire standard configuration updates, either modifying a record the lookup found
 * or adding a new one under a parent handle. The parent is the CSSTROper default for a singleton,
 * marked by shelf "-1", and otherwise a Physical port found by shelf, slot and port. add chooses
 * the path and stores the data on recordData before setDs0BundleValue reads it back. It then
 * rewrites the DS0 bundle attribute from hex into reversed bits and applies the update's
 * attributes and the instance attributes.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.PweStdConfigHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSPweStdConfigData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdatedAttributeData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Vector;

public class CSSPweStdConfigTR extends CSSTROper {

    protected CSSPweStdConfigTR(CSSActiveUpdateData updateIn)
    throws CSSException {
        super(updateIn);
    }
    
    // Singletons use the default parent; otherwise the physical port is looked up.
    protected BaseHandle createParentHandle() throws CSSException {
    	
    	if ( recordData.getShelf().equals( "-1" ) ) {   //this is for singleton 
    		BaseHandle handle = super.createParentHandle();	
    		return(handle);
    	}
    	else { //this is for non-singletons
	    	BaseFilter filter = new BaseFilter( "Physical" );
	        filter.setQueryElement( "Shelf_Id", recordData.getShelf() );
	        filter.setQueryElement( "Card_Id_1", recordData.getSlot() );
	        filter.setQueryElement( "Physical_Id_1", recordData.getPort() );
	        addDeviceQueryElements( filter );
	        // If this yields null, add marks the record as not applicable to ZMS instead of
	        // building data.
	        BaseHandle handle = submitParentListRequest( filter );
	        return( handle );    	
    	}
    }

    // Creates a new instance based on the parent handle---used for
    // add case    
    protected BaseData createDataToAdd( BaseHandle parentHandle ) throws CSSException {

    		BaseData data;
    		
        Debug.trace("ConfigSyncService", 3,
                "Creating pwe std config handle");

        // A DeviceHandle parent is used directly. Any other parent is treated as a physical port,
        // and createParentHandle is called again, so the Physical query runs a second time and its
        // result, not the argument, is cast.
        if (parentHandle instanceof DeviceHandle) { 
        	data = new CSPweStdConfigData( new PweStdConfigHandle( 
        			groupId, 0, (DeviceHandle)parentHandle ) );
        } else {	// PhysicalHandle
	        data = new CSPweStdConfigData( new PweStdConfigHandle( 
                groupId, 0, (PhysicalHandle)createParentHandle() ) );
        }
	
        initData( data );
        
        return( data );
    }

    protected void init() throws CSSException {
    	    	
        super.init();
    }
        
    // Sets the instance attributes; used for the add or modify cases
    protected void setAutoAddedObjectAttrs() throws CSSException {
     
        setDataInstanceAttrs();
    }
    
    /**
     * Queries by device only.
     */
    protected void addQueryElements( BaseFilter filter )
    throws CSSException {			
    	    addDeviceQueryElements( filter );		    
    }
        
    protected void add( BaseData data ) throws CSSException {

        // A null from the lookup means there is no existing record, so the add path runs;
        // otherwise the found record is modified.
        if( data == null ) {
    		
            recordData.setAction( ZMSRequestTypes.ADD );
                
            BaseHandle parentHandle = createParentHandle();
            if( parentHandle != null ) {
                
                data = createDataToAdd( parentHandle );
                // When the record is not applicable to ZMS, the new data is built but is neither
                // stored on recordData nor filled.
                if( recordData.getZMSApplicable() ) {
                	
                    Debug.trace( "ConfigSyncService", 2,
                                 "Adding " + 
                                 data.getHandle().getTypeAsString() + " : " + 
                                 recordData.toString() );
                    
                    // recordData must hold the new data before setDs0BundleValue runs, because
                    // that method reads it back from recordData and casts it to
                    // CSPweStdConfigData.
                    recordData.setData( data );
                    // A port parent gets the DS0 bundle rewrite. A device parent instead gets its
                    // ifIndex from the first instance id element parsed as an int, which throws
                    // NumberFormatException for non-numeric text.
                    if (!(parentHandle instanceof DeviceHandle))
                    	setDs0BundleValue(data);
                    else
                    	((CSPweStdConfigData)data).setIfIndex(Integer.parseInt((String)instanceId.get(0)));
                    	 
                    // The update's attributes are applied only after the DS0 bundle value on the
                    // matching attribute has been replaced.
                    CSSTRUtils.setAttributes( update );

                    setDataInstanceAttrs();                    
                }
            }
            else {
                // With no parent handle, no data is created and the record is only flagged.
                recordData.setZMSApplicable( false );
            }
        }
        else {
        	
            Debug.trace( "ConfigSyncService", 2,
                         "Modifying " + 
                         data.getHandle().getTypeAsString()  + " : " + 
                         recordData.toString() );

            recordData.setAction( ZMSRequestTypes.MODIFY );
            recordData.setData( data );
            // Unlike the add path, the modify path rewrites the DS0 bundle whatever the parent
            // kind, and it runs after setData for the same reason.
            setDs0BundleValue(data);
            CSSTRUtils.setAttributes( update );
            setAutoAddedObjectAttrs();
        }
    }
   
    /**
     * Rewrites the dorvovanPwBundleDs0Bundle attribute from hex into a bit string. The hex is
     * left-padded with zeros to 8 digits, grouped in pairs with ":", and converted to bits, and
     * the bit order is reversed. For example "1" becomes "00:00:00:01", and the reversed result
     * starts with "1" followed by 31 zeros. Both the data and the attribute value are overwritten.
     */
    public void setDs0BundleValue(BaseData data) throws CSSException {
        
        // Every updated attribute is scanned, and entries that are null or have a null id are
        // skipped. Each entry whose id matches the DS0 bundle id is rewritten from its own value.
        Vector updatedAttributes = recordData.getUpdatedAttributes();
        for (int i=0 ; i < updatedAttributes.size() ; i++) {
            CSSUpdatedAttributeData updatedAttr = (CSSUpdatedAttributeData)updatedAttributes.elementAt(i);
            if (updatedAttr!= null && updatedAttr.getId()!=null && updatedAttr.getId().equals("zhonePwBundleDs0Bundle")) {
                // The cast needs recordData to hold a CSPweStdConfigData already, which both paths
                // in add set before calling here.
                CSPweStdConfigData pweStdConfigData = (CSPweStdConfigData) recordData.getData();
                String ds0Bundle = updatedAttr.getValue();
                if (ds0Bundle != null) {
                    int length = ds0Bundle.length();
                    
                    final int FIRST_TIME_HEX_DIGITS_LENGTH = 8; // 32 bits
                    int hexDigitsLength = FIRST_TIME_HEX_DIGITS_LENGTH;
                    // Pads to 8 digits: for example "abc" has length 3, so 5 zeros are added and
                    // the text becomes "00000abc".
                    ds0Bundle = ZString.leftFill(ds0Bundle, '0', hexDigitsLength - length);
                    StringBuffer newDs0Bundle = new StringBuffer();
                    // A colon follows each odd index, that is every second digit, so "00000abc"
                    // becomes "00:00:0a:bc:" and the trailing colon is deleted next. Only the
                    // first 8 characters are read.
                    for (int j = 0; j < hexDigitsLength; j++) {
                        newDs0Bundle.append(ds0Bundle.charAt(j));
                        if (j % 2 != 0) {
                            newDs0Bundle.append(":");
                        }
                    }
                    // discard last ":" character.
                    newDs0Bundle.deleteCharAt(newDs0Bundle.length()-1);
                    
                    // Convert the ":" separated hex to binary and reverse the bit order
                    StringBuffer newDs0BundleBits = new StringBuffer(ZBitSet.convertHexToBinary(newDs0Bundle.toString(), ":"));
                    // Reversing the whole string moves the bit for the last hex digit's lowest
                    // position to the front.
                    newDs0BundleBits.reverse();
                    // Updating the data with the reversed bit string
                    pweStdConfigData.setBundleDs0Bundle(newDs0BundleBits.toString());
                    // The attribute value is overwritten as well, so any later reader of the
                    // updated attributes sees bits, not hex.
                    updatedAttr.setValue(newDs0BundleBits.toString());
                } else  {
                    ds0Bundle = "00:00:00:00";
                }
                
            }
        }
    }

}
