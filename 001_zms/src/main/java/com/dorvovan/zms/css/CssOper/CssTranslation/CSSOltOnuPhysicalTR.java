package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdateFileData;
import com.dorvovan.zms.css.CssData.CSSUpdatedAttributeData;
import com.dorvovan.zms.css.CssData.CSSUpdatedRecordData;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Vector;

/**
 * Translates OLT ONU physical records and copies the ifIndex from matching If_Translate_Record
 * entries onto the cached physical.
 */
public class CSSOltOnuPhysicalTR extends CSSPhysicalTR {

	public static final String CLASSNAME = "CSSOltOnuPhysicalTR";
	
	 public CSSOltOnuPhysicalTR( CSSActiveUpdateData update ) throws CSSException {
	        // 208 and 4 are handed to CSSPhysicalTR, which defines their meaning.
	        super( update, 208, 4 );
	        Debug.trace( "ConfigSyncService", 3, "CSSOltOnuPhysicalTR CSSOltOnuPhysicalTR() constructor ");
	    }
	 
	 /**
	     * init the handler and cache the OltOnu_Physical data
	     */
	    protected void init( ) throws CSSException {
	        super.init();
	        // The OltOnu_Physical entries must be cached here, because updatePhysical looks the
	        // physical up with findInCache and throws when none is found.
	        addToCache( "OltOnu_Physical" );
	    }
	    
	    /**
	     * Calls the super method, then calls updateOltOnuPhysical
	     * for a full update of a ZMS applicable record.
	     * 
	     * @param records
	     * @throws CSSException
	     */
	    public void translate( Vector records ) throws CSSException
	    {
	        // The base class handles the record first and sets recordData; the extra ifIndex
	        // update runs only for full updates of records that apply to ZMS.
	        super.translate( records ); 

	        // process record
	        if( update.isFullUpdate() )
	        {
	            if( recordData.getZMSApplicable() )
	            {
	                updateOltOnuPhysical();
	            }
	        }
	        
	    } // end translate

	    
	    /**
	     * Check the If_Translate_Record entries for ones matching this
	     * physical record and update the physical from each match.
	     * 
	     * @throws CSSException
	     */
	    public void updateOltOnuPhysical() throws CSSException
	    {
	        Debug.trace( "ConfigSyncService", 3, "CSSOltOnuPhysicalTR updateOltOnuPhysical() entering. ");
	        
	        // Within the loop below, recordData and physicalRecord refer to the same record.
	        CSSUpdatedRecordData physicalRecord = recordData;
	        CSSUpdateFileData fileData = update.getUpdateFileData();
	        
	        // get shelf/slot/port/subport of physical record
	        String phyShelf = physicalRecord.getShelf();
	        String phySlot = physicalRecord.getSlot();
	        String phyPort = physicalRecord.getPort();
	        String phySubPort = physicalRecord.getSubPort();
	        
	        // check all ifTranslate records for matching shelf/slot/port/subport
	        Vector records = fileData.getUpdatedRecords( "If_Translate_Record" );
	        // Each If_Translate_Record for the same shelf, slot, port and subport triggers its own
	        // lookup and modify, so several matches mean several modifies.
	        for( int i = 0; i < records.size(); ++i ) {
	            CSSUpdatedRecordData ifTransRecord = (CSSUpdatedRecordData)records.elementAt( i );
	            
	            // A null entry aborts the whole translation instead of being skipped.
	            if( ifTransRecord == null ) {
	                throw new CSSException( "CSS_CREATE_PHYSICAL_FAILURE" );
	            }  
	            
	            // compare iftranslate record with physical record
	            if( ifTransRecord.getShelf().equals( phyShelf ) && 
	                ifTransRecord.getSlot().equals( phySlot ) &&
	                ifTransRecord.getPort().equals( phyPort ) &&
	                ifTransRecord.getSubPort().equals( phySubPort ) ) {
	               
	                // shelf, slot, port, subport is same, so perform update
	                
	                // create query filter to look for a match in the cache 
	                BaseFilter filter = new BaseFilter();
	                
	                // physical attrs for query matching
	                filter.setQueryElement( "Shelf_Id", recordData.getShelf() );
	                // The slot, port and subport of the record are matched against Card_Id_1,
	                // ifTypePortId and Physical_Id_2 in the cache.
	                filter.setQueryElement( "Card_Id_1", recordData.getSlot() );
	                filter.setQueryElement( "ifTypePortId", recordData.getPort() );
	                filter.setQueryElement( "Physical_Id_2", recordData.getSubPort());
	                // addDeviceQueryElements narrows the query to this device, so entries with the
	                // same shelf and slot on other devices do not match.
	                addDeviceQueryElements( filter );   
	                
	                String ifTypeStr = ifTransRecord.getIfType();
	                String ifTypeExt = ifTransRecord.getIfTypeExt();
	                // lgId is only logged and takes no part in the query.
	                String lgId = ifTransRecord.getLgId();
	               
	                // ifType and ifTypeExtension come from the translate record, so each match
	                // selects the physical of that interface type.
	                filter.setType( "OltOnu_Physical" );
	                
	                filter.setQueryElement( "ifType", ifTypeStr);
	                filter.setQueryElement( "ifTypeExtension", ifTypeExt );

	                Debug.trace( "ConfigSyncService", 3, "CSSOltOnuPhysicalTR updateOltOnuPhysical() " +
	                		"shelf/slot/port/subport/ifType/ifTypeExt/lgid=" +
	                		phyShelf + "/" + phySlot + "/" +  phyPort + "/" + 
	                		phySubPort + "/" + ifTypeStr + "/" + ifTypeExt + "/" + 
	                		lgId );

	                // handle mods
	                updatePhysical( ifTransRecord, filter );
	            }
	        }
	    } // end updateOltOnuPhysical
	    
	    /**
	     * Set the ifIndex of the OltOnu physical to the ifIndex instance
	     * of the ifTranslate record and submit the modify.
	     * 
	     * @param ifTransRecord
	     * @param filter
	     * @throws CSSException
	     */
	    private void updatePhysical( CSSUpdatedRecordData ifTransRecord, BaseFilter filter ) throws CSSException {

	        /*
	         * Get the physical matching the filter from the cache
	         * and submit it for modify.
	         */

	        BaseData physical = null;

	        // search cache
	        physical = findInCache( filter );
	        // A matching translate record with no cached physical fails the whole translation.
	        if ( physical == null ){
	            throw new CSSException( "CSS_PHYSICAL_NOT_FOUND" ); 
	        }
	        
	        // update physical's ifIndex
	        CSSUpdatedAttributeData ifTypeAttr = ifTransRecord.getAttribute( "ifType" );
	        // With no ifType attribute nothing is set and no modify is sent.
	        if( ifTypeAttr != null ) {
	            Vector instance = ifTypeAttr.getInstanceId();   // if_indx should only be in one position	
	            // The ifIndex is taken from the first instance id of the ifType attribute; an
	            // empty instance vector throws ArrayIndexOutOfBoundsException.
	            String ifIndexStr = (String)instance.elementAt( 0 );
		            
	            Debug.trace( "ConfigSyncService", 3, "CSSOltOnuPhysicalTR updatePhysical() " +
	                    "ifTypeAttr/ifIndexStr=" +  ifTypeAttr + "/" +  ifIndexStr );
	            
	            // The cached object itself is changed before the modify request is sent.
	            physical.setAttrValue( "ifIndex", ifIndexStr );

	            // send modifies
	            CSSBaseOper.submitCSModifyRequest( physical, update );
	        }
	    }
}
