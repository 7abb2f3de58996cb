package com.dorvovan.zms.cz.service.config.utils;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSSystemClockData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

public class CZSConfigUtils extends CZFWModelUtils {

  public static boolean isBridgedEncapsulationEnabled( CZFWBaseObject device,
                                                       CZFWBaseObject card ) {
    boolean valid = false;

    if ( device != null ) {
      String deviceType = device.getType();

      // Checks run in sequence and each one can only set valid to true, so a device matching any
      // branch is enabled.
      if ( CZFWModelUtils.isBAN( deviceType ) && card != null ) {
        String cardType = card.getType();

        if ( CZFWModelUtils.isHDSL2Card( cardType )
          || CZFWModelUtils.isTerminationCard( cardType )
          || CZFWModelUtils.isADSLCard( cardType )
          || CZFWModelUtils.isT1E1Card( cardType ) ) {
          valid = true;
        }
      }

      // ZEDGE: enabled from card software version 1.5
      if ( CZFWModelUtils.isZEdge( deviceType )
        && !CZFWVersion.isCardSwVersion_LessThan_1_5( CZFWVersion
          .getCardVersion( device ) ) ) {
        valid = true;
      }

      // ZRG: always enabled, no version check.
      if ( TypeUtils.isZRG( deviceType ) ) {
        valid = true;
      }

      // for MALC
      if ( TypeUtils.isMALC( deviceType ) ) {
        // For MALC the version is read from the card, not the device, while ZEDGE reads the
        // device's card version. A null card goes to getCardVersion unchecked here.
        boolean versionLT_1_13 =
          CZFWVersion.isCardSwVersion_LessThan_1_13( CZFWVersion
            .getCardVersion( card ) );

        if ( !versionLT_1_13 ) {
          valid = true;
        }
      }

    }
    return valid;
  }

  public static boolean isServiceRedundant( CSCardData cardData ) {
    boolean valid = false;

    // True only for an InfoServ_Card that already belongs to a card group (nonzero group key).
    if ( cardData.getHandle().getType().getCurrentValueAsString().equals(
      "InfoServ_Card" )
      && cardData.getCardGroupKey().getCurrentValue() != 0 ) {
      valid = true;
    }

    return valid;
  }

  /**
   * This method will sort a list of CSSystemClockData objects based off the clock source and return the sorted list.
   * 
   * @param dataList
   *          List of CSSystemClockDatas to be sorted
   * @return List of CSSystemClockData sorted
   */
  public static List sortSystemClockData( List dataList ) {

    // Create the table to sort
    Hashtable tableToSort = new Hashtable();

    // Create the vector to display
    Vector sortedList = new Vector( dataList.size() );

    // loop through the list of data objects and put them into a table. The key
    // is built from the clock source so the list can be sorted by it.
    for ( int i = 0; i < dataList.size(); i++ ) {
      CSSystemClockData data = ( CSSystemClockData ) dataList.get( i );
      String slotPortKey = createSlotPortKey( data );
      // Entries with a null or empty key are dropped from the result.
      if ( slotPortKey == null || slotPortKey.length() == 0 ) {
        continue;
      }
      // Entries whose keys are equal collapse into one, and the later entry in the list wins.
      tableToSort.put( slotPortKey, data );
    }

    // Create a TreeSet so we can sort the objects by key
    TreeSet sortedSet = new TreeSet( tableToSort.keySet() );

    // Loop through the sorted keys from the TreeSet and add the objects to the
    // sortedList
    Iterator it = sortedSet.iterator();
    while ( it.hasNext() ) {
      // Keys compare as strings, so numbers only order correctly when the first token has a fixed
      // width. "10000..." sorts before "9000...".
      sortedList.add( tableToSort.get( it.next() ) );
    }

    // Return the sorted list.
    return sortedList;

  }

  /**
   * This method will create a sort key from the clock source. The first dotted part is kept as is, each following part
   * is left-padded with 0s to three digits and appended. A six-digit remainder gets "000" appended.
   * 
   * @param data
   *            CSSystemClockData used to create the key
   * @return String that is the key
   */
  private static String createSlotPortKey( CSSystemClockData data ) {

    // The clock source might be something like 01.025.000.000.
    String clockSource = data.getClockSource().getCurrentValue();
    // The tokenizer is built before the null check, and a null clockSource throws here before that
    // check is reached.
    StringTokenizer token = new StringTokenizer( clockSource, "." );

    // If the clockSource was not defined, or there was no '.' then we will return
    // the clockSource
    if ( clockSource == null || clockSource.length() == 0
      || clockSource.indexOf( "." ) <= -1 ) {
      return clockSource;
    }

    // Grab the first token; it starts the key unpadded.
    String firstToken = token.nextToken();

    String key = "";

    StringBuffer ret = new StringBuffer();
    while ( token.hasMoreTokens() ) {

      // pull the next token off
      String id = token.nextToken();

      // Assure that we have at least three digits, adding padding if necessary
      while ( id.length() < 3 ) {
        id = "0" + id;
      }

      // create the key by appending to the end of the current key
      key = key + id;

    }

    // Pad a six-digit key to nine digits
    if ( key.length() == 6 ) {
      // "01.25.3" gives "025003" and becomes "025003000", so it sorts alongside four-part sources.
      key = key + "000";
    }

    try {
      ret.append( firstToken );
      ret.append( key );
    }
    catch ( NumberFormatException e ) {
      CZFWLog.addError( "ClockSource data in invalid format " + clockSource );
    }

    // return the key
    return ret.toString();

  }

}
