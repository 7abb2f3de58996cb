package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSMAUPhysicalData;

import java.util.Iterator;

/**
 * Physical MAU handler where only modify does work: a speed/duplex change is turned into a MAU
 * type, a negotiation admin status and a set of advertised capability bits before the data is
 * stored.
 */
public class CSMAUPhysicalBL extends CSPhysicalBL {

	protected void getNextIndex() {
		// do nothing
	}

	protected void preAddOper() {
		// do nothing
	}

	protected void postProcessAddOper() {
		// do nothing
	}

	protected void processAddRelatives() {
		// do nothing
	}

	protected void processModifyRelatives() throws ZMSException {
		// do nothing
	}


	/**
	 * Rewrites each request element in place. An element whose speed and duplex are both
	 * unchanged is skipped.
	 */
	protected void preModifyOper() throws ZMSException {
		Debug.trace("ConfigService", 3, "CSMAUPhysicalBL.preModifyOper() begin");
		
		CommonRequestElement reqElem = null;
		CSMAUPhysicalData data 		 = null;
		ZInteger speed				 = null;
		ZInteger fullDuplex			 = null;
		// Defaults: type 1 and admin status 2 are what get written for any speed value not matched
		// below, including 5.
		int mauType					 = 1;
		int negAdminStatus			 = 2;
		ZBitSet negCapAdvertBits	 = null;
		// Stays true when the element already carries capability bits. In that case the cleared
		// and reset set is that same object, so it never needs writing back.
		boolean bitsFlag			 = true;
		int mauDefaultType			 = 0;
	
		int currentSpeed		     = 0;
		int currentFullDuplex		 = 0;
				
		
		Iterator iter = request.getKeys();

		while (iter.hasNext()) {			
			mauType 		= 1;
			negAdminStatus 	= 2;
			reqElem = request.getCommonRequestElement(((Integer)iter.next()));
			data 	= (CSMAUPhysicalData)reqElem.getData();
			
			if (data != null) {
				speed 		 = data.getSpeed();
				fullDuplex 	 = data.getFullDuplex();
				
				// Nothing to translate unless speed or duplex actually moved.
				if (!speed.hasChanged() && !fullDuplex.hasChanged())
					continue;
				
				// get the ZBitSet and clear all the bits
				negCapAdvertBits = data.getNegCapAdvertBits();
				
				if (negCapAdvertBits == null) {
					bitsFlag 	     = false;
					negCapAdvertBits = new ZBitSet("negCapAdvertBits");
				}
				
				// Bits are rebuilt from scratch, so stale advertisements from an earlier speed
				// never survive a change.
				negCapAdvertBits.clearAllCurrentBits(); 
		  			
				currentSpeed 	 = speed.getCurrentValue();
				currentFullDuplex = fullDuplex.getCurrentValue();
				
				// autonegotiation, auto
				if (currentSpeed == 1) { 
					
					// Only the auto case keeps the element's own MAU type; a fixed speed replaces
					// it.
					mauType 		= data.getMauType().getCurrentValue();
					// Auto speed is the one case that turns negotiation on; every fixed speed
					// keeps the default of 2.
					negAdminStatus 	= 1; 
										
					// set the nws auto bits again
					
					negCapAdvertBits.setCurrentValueBit(2);	// 10Base_T Full duplex
					negCapAdvertBits.setCurrentValueBit(1);  // 10Base_T watchout bit 
					negCapAdvertBits.setCurrentValueBit(5);  // 100BaseTX Full duplex
					negCapAdvertBits.setCurrentValueBit(4);  // 100BaseTX Half duplex
					
					// in case of 1000BaseTX and 1000BaseSX, LTU devices do not understand
					// auto bits for gig. That is the reason why we have to explicitly 
					// specify gig bits in the auto case, just in case the bits on the 
					// port are set to gig
					
					mauDefaultType = data.getMauDefaultType().getCurrentValue();
					
					// this is for Gig modules and gig ports!! The same logic can be used to translate
					// an GigPhysical data object that represents the Physical space 
					// for a Gigabit port, but the data is found in the port space of 'data', since it was returned from the LTU
					
					if (mauDefaultType == 23 || mauDefaultType == 22) {
						// non LTU devices
						if (mauType != 23 && mauType != 22) {
							negCapAdvertBits.setCurrentValueBit(15);  // gigabit full dupelx
							negCapAdvertBits.setCurrentValueBit(14);  // gigabit half dupelx							
						} // LTU devices
						else {
							// A port whose current type is already gigabit drops the 10/100 bits
							// set above and advertises only bits 13 and 12.
							negCapAdvertBits.clearAllCurrentBits();
							negCapAdvertBits.setCurrentValueBit(13);  // gigabit full dupelx
							negCapAdvertBits.setCurrentValueBit(12);  // gigabit half dupelx
						}
					}
				} 
				else if (currentSpeed == 2) {
					// The same old-value reset is done for every fixed speed before the type is
					// replaced.
					data.getMauType().setOldValue(1);  // clear it, so that only speed value goes to the DS
					if (currentFullDuplex == 1) {
						mauType = 11;
						negCapAdvertBits.setCurrentValueBit(2);  	// 10Base_T Full duplex	
					} 
					else {
						mauType = 5;
						negCapAdvertBits.setCurrentValueBit(1);	// 10Base_T watchout bit 
					}
				}
				else if (currentSpeed == 3) {
					data.getMauType().setOldValue(1);  // clear it, so that only speed value goes to the DS					
					if (currentFullDuplex == 1) {
						mauType = 16;
						negCapAdvertBits.setCurrentValueBit(5);	// 100BaseTX Full duplex 
					}
					else {
						mauType = 15;
						negCapAdvertBits.setCurrentValueBit(4);	// 100BaseTX Half duplex
					}
				}
				else if (currentSpeed == 4) {
					data.getMauType().setOldValue(1);  // clear it, so that only speed value goes to the DS
					if (currentFullDuplex == 1) {	
						mauType = 23;
						negCapAdvertBits.setCurrentValueBit(13);  // 1000BaseTX Full duplex 
					}
					else {
						mauType = 22;
						negCapAdvertBits.setCurrentValueBit(12);  // 1000BaseTX half duplex					
					}
				}
				else if (currentSpeed == 6) {
					data.getMauType().setOldValue(1);  // clear it, so that only speed value goes to the DS					
					if (currentFullDuplex == 1)	{					
						mauType = 30;
						negCapAdvertBits.setCurrentValueBit(15);  // 1000BaseSX Full duplex 
					}
					else {
						mauType = 29;
						negCapAdvertBits.setCurrentValueBit(14);
					}
				}
				else if (currentSpeed == 5) {	
					Debug.trace("ConfigService", 3, "SPEED_1000Mbps_SX not support yet");
				}
				
				// set mauType and AdminStatus
				data.setMauType(mauType);
				// Written even for speed 5, which then stores the defaults of type 1 and status 2.
				data.setNegAdminStatus(negAdminStatus);
				
				// set it if we did not come from the nws,
				// in which case we dont need to set it 
				
				if (bitsFlag == false) 
					data.setNegCapAdvertBits(negCapAdvertBits.getCurrentValueAsString());				
			}
		}
		
		Debug.trace("ConfigService", 3, "CSMAUPhysicalBL.preModifyOper() end");
	}
}
