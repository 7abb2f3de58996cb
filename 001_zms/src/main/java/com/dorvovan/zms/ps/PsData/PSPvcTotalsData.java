/*
 * Replaces the received and transmitted discarded-cell attributes with values computed from three
 * input counters each, over two calls. handleTotalReqs moves totalDiscardedCellsRx and
 * totalDiscardedCellsTx out of attrList into the rxDiscard and txDiscard fields. It also adds a
 * placeholder ZLong to attrList for each needed input that is missing, and lists each placeholder
 * in reqList. calcTotals later reads the inputs' current values, sets each discard to initial
 * minus the two final counts, puts it back into attrList and strips the placeholders.
 * handleTotalReqs must run first; without it or the setters, both fields stay null and calcTotals
 * computes nothing.
 */
package com.dorvovan.zms.ps.PsData;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZLong;

import java.util.Hashtable;
import java.util.Vector;

/**
 * PSPvcTotalsData.java
 */
public class PSPvcTotalsData
    extends PSData
{
static final long serialVersionUID = -8524770309642068422L;
//-------------------------------------------------------------------------------------------------
// CONSTRUCTORS
//-------------------------------------------------------------------------------------------------
/**
 * Constructor for PSPvcTotalsData, using standard parameters
 * @param aHandle   This interface's handle
 * @param aAttrList The attributes for which data will be grabbed.
 */
public PSPvcTotalsData(EntityHandle aHandle, Hashtable aAttrList) {
        super( aHandle, aAttrList );

    }

//-------------------------------------------------------------------------------------------------
// Public Methods
//-------------------------------------------------------------------------------------------------
 @Override
public Object clone() {
    // Hashtable.clone is shallow, so the copy's attrList holds the same ZLong objects as the
    // original, placeholders included; reqList is likewise copied with the shallow Vector.clone.
    PSPvcTotalsData pD = new PSPvcTotalsData( (EntityHandle) handle, (Hashtable) attrList.clone() );
    if( reqList != null  ) pD.setReqList( (Vector) reqList.clone() );
    // The discard fields are copied only when set, so a null field stays null in the copy.
    if( rxDiscard != null ) pD.setRxDiscard( (ZLong)rxDiscard.clone() );
    if( txDiscard != null ) pD.setTxDiscard( (ZLong)txDiscard.clone() );
    return pD;
    }
/**
 *  ZMS specific code to handle the fact that some attributes used to
 *  calculate the overall data are not standard or required attributes.
 */
public void handleTotalReqs(){
    Debug.trace("PerformanceService",2,"PSPvcTotalsData.handleTotalReqs() begin");
    // Capacity six covers the most placeholders this method can add: three inputs for each of the
    // two directions.
    reqList = new Vector(6);

    // Both lookups cast to ZLong, so any other value type throws ClassCastException; a missing key
    // leaves the field null, and that direction is skipped here and in calcTotals.
    rxDiscard = (ZLong) attrList.get("totalDiscardedCellsRx");
    txDiscard = (ZLong) attrList.get("totalDiscardedCellsTx");

    if(rxDiscard != null){
        Debug.trace("PerformanceService",3,"  Setting up rxDiscard");
        // The discard is removed by its own attribute name and stays out of attrList until
        // calcTotals succeeds; if the inputs never arrive, it stays out.
        attrList.remove( rxDiscard.getAttrName() );

        String tempName = "totalInitialCellsRx";
        // Only missing inputs get a placeholder, so inputs the caller already requested never
        // enter reqList and survive calcTotals.
        if( !attrList.containsKey(tempName) ){
            Debug.trace("PerformanceService",3, "  missing: " + tempName );
            ZLong zTemp = new ZLong(tempName);
            reqList.addElement(zTemp);
            attrList.put( tempName, zTemp );
        }

        tempName = "totalFinalCLP0CellsRx";
        if( !attrList.containsKey(tempName) ){
            Debug.trace("PerformanceService",3, "  missing: " + tempName );
            ZLong zTemp = new ZLong(tempName);
            reqList.addElement(zTemp);
            attrList.put( tempName, zTemp );
        }

        tempName = "totalFinalCLP1CellsRx";
        if( !attrList.containsKey(tempName) ){
            Debug.trace("PerformanceService",3, "  missing: " + tempName );
            ZLong zTemp = new ZLong(tempName);
            reqList.addElement(zTemp);
            attrList.put( tempName, zTemp );
        }
    }
    if(txDiscard != null){
        Debug.trace("PerformanceService",3,"  Setting up txDiscard");
        attrList.remove( txDiscard.getAttrName() );

        String tempName = "totalInitialCellsTx";
        if( !attrList.containsKey(tempName) ){
            Debug.trace("PerformanceService",3, "  missing: " + tempName );
            ZLong zTemp = new ZLong(tempName);
            reqList.addElement(zTemp);
            attrList.put( tempName, zTemp );
        }

        tempName = "totalFinalCLP0CellsTx";
        if( !attrList.containsKey(tempName) ){
            Debug.trace("PerformanceService",3, "  missing: " + tempName );
            ZLong zTemp = new ZLong(tempName);
            reqList.addElement(zTemp);
            attrList.put( tempName, zTemp );
        }

        tempName = "totalFinalCLP1CellsTx";
        if( !attrList.containsKey(tempName) ){
            Debug.trace("PerformanceService",3, "  missing: " + tempName );
            ZLong zTemp = new ZLong(tempName);
            reqList.addElement(zTemp);
            attrList.put( tempName, zTemp );
        }
    }
    Debug.trace("PerformanceService",3,"  reqList size: " + reqList.size());
    // If every input was already present, the list becomes null and calcTotals has nothing to
    // strip.
    if( reqList.isEmpty() ) reqList = null;

    Debug.trace("PerformanceService",2,"PSPvcTotalsData.handleTotalReqs() end");
}
/**
 * This method checks the current list of attributes and if the
 * appropriate pieces are present, calculates the totals.  This is a bit cheesy,
 * in that those input values need to be removed at this point.  They were added
 * to be able to do the calculation, and now are not needed.  However, they could
 * in theory still be wanted by others.
 */
public void calcTotals(){
    Debug.trace("PerformanceService",2,"PSPvcTotalsData.calcTotals() begin");
    ZLong zInit = null;
    ZLong zClp0 = null;
    ZLong zClp1 = null;
    long init = 0;
    long clp0 = 0;
    long clp1 = 0;
    long total = 0;
    if( (rxDiscard) != null ){
        // Inputs are read from attrList rather than reqList, so values the caller supplied count
        // as well as placeholders.
        zInit  = (ZLong) attrList.get("totalInitialCellsRx");
        zClp0  = (ZLong) attrList.get("totalFinalCLP0CellsRx");
        zClp1  = (ZLong) attrList.get("totalFinalCLP1CellsRx");
        if( ( zInit != null ) && ( zClp0 != null ) && ( zClp1 != null ) ){
            init  = zInit.getCurrentValue();
            clp0  = zClp0.getCurrentValue();
            clp1  = zClp1.getCurrentValue();
            // For example, initial 1000, CLP0 700 and CLP1 250 give 1000 - 950 = 50; CLP0 800 and
            // CLP1 300 give -100, which is clamped to 0.
            total = init - (clp0 + clp1);
            if( total < 0 ) total = 0;
            rxDiscard.setCurrentValue( total );
            attrList.put( rxDiscard.getAttrName(), rxDiscard );
            Debug.trace("PerformanceService",3,rxDiscard);
        } else Debug.trace("PerformanceService",1,"  Missing necessary attrs to calc rxDiscard");
    }
    if( (txDiscard) != null ){
        zInit  = (ZLong) attrList.get("totalInitialCellsTx");
        zClp0  = (ZLong) attrList.get("totalFinalCLP0CellsTx");
        zClp1  = (ZLong) attrList.get("totalFinalCLP1CellsTx");
        if( ( zInit != null ) && ( zClp0 != null ) && ( zClp1 != null ) ){
            init  = zInit.getCurrentValue();
            clp0  = zClp0.getCurrentValue();
            clp1  = zClp1.getCurrentValue();
            total = init - (clp0 + clp1);
            if( total < 0 ) total = 0;
            txDiscard.setCurrentValue( total );
            attrList.put( txDiscard.getAttrName(), txDiscard );
            Debug.trace("PerformanceService",3,txDiscard);
        } else Debug.trace("PerformanceService",1,"  Missing necessary attrs to calc txDiscard");
    }
    if( reqList != null ){
        // Walking from the end lets removeElementAt(i) drop each element without shifting those
        // still to be visited.
        for(int i = reqList.size() -1; i >= 0; i--){
            ZLong zTemp = (ZLong) reqList.elementAt(i);
            Debug.trace("PerformanceService",3,"  removing: " + zTemp);
            reqList.removeElementAt(i);
            attrList.remove( zTemp.getAttrName() );
            }
        }
    // rxDiscard and txDiscard are kept, so a second call recomputes only while the inputs are
    // still in attrList, and by then only the caller-supplied inputs remain.
    reqList = null;
    Debug.trace("PerformanceService",2,"PSPvcTotalsData.calcTotals() end");
}
/**
 * clone uses these three setters to give the copy its state; they replace the field without
 * touching attrList.
 */
public void setReqList(Vector aVector)  {reqList   = aVector;}
public void setRxDiscard(ZLong aLong)   {rxDiscard = aLong;}
public void setTxDiscard(ZLong aLong)   {txDiscard = aLong;}

//-------------------------------------------------------------------------------------------------
// PRIVATE MEMBER VARIABLES
//-------------------------------------------------------------------------------------------------
private Vector reqList = null;
/**
 * These fields hold the discard ZLongs while they are out of attrList, between handleTotalReqs and
 * calcTotals.
 */
private ZLong  rxDiscard  = null;
private ZLong  txDiscard  = null;

}// end class
