/*
 * Decodes a two-character string as the K1 and K2 bytes and turns their bit fields into values and
 * text. The upper four bits of K1 index a 16-entry request table and its lower four bits are the
 * K1 channel. The upper four bits of K2 are the K2 channel, bit 3 selects one of two architecture
 * strings, and the low three bits index an eight-entry mode table. The tables are filled from the
 * resource bundle once, in the constructor. Until setByteString receives at least two characters,
 * every getter returns 0 or an empty string.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS.utils;

import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * Utility class for determining what the K1K2 bytes are indicating.
 */
public class CZSonetAPSK1K2ByteProtocol
{
  public CZSonetAPSK1K2ByteProtocol()
  {
    initTables();
  }


  public void setByteString( String byteString )
  {
    // Cleared on every call, so a valid earlier string does not outlive a short one that follows
    // it.
    valid = false;

    if ( (byteString == null) || (byteString.length() == 0))
    {
      // A null or empty string is padded to two spaces so that bytes[0] and bytes[1] below exist;
      // valid stays false, so the getters ignore these bytes.
      byteString = "  ";
    }
    else if ( byteString.length() == 1 )
    {
      byteString = byteString + " ";
    }
    else
    {
      // Only strings of two or more characters count as valid.
      valid = true;
    }

    if ( !valid )
    {
      // The error dialog has no parent and appears each time an invalid string is set.
      CZFWOptionDialog.showError( null,
                                  getString( "K1K2Error" ) );
    }

    // Each character is taken as one byte value. Characters beyond the first two are ignored.
    char[] bytes = byteString.toCharArray();
    // The masks in the getters keep the table indexes within range for any character value.
    b1 = bytes[ 0 ];
    b2 = bytes[ 1 ];
  }


  public int getK1Channel()
  {
    int channel = 0;

    if ( valid )
    {
      // The low nibble of K1, 0 to 15; for example, 'a' (0x61) gives 1.
      channel = (b1 & 0X0F);
    }

    return channel;
  }


  public int getK2Channel()
  {
    int channel = 0;

    if ( valid )
    {
      channel = getValueOfFirst4Bits( b2 ) ;
    }

    return channel;
  }


  public String getRequest()
  {
    String request = "";

    if ( valid )
    {
      int val = getValueOfFirst4Bits( b1 );
      // val is always 0 to 15, which matches the 16 table entries.
      request = requestStrings[val];
    }

    return request;
  }

  public String getArchitecture()
  {
    String arch = "";

    if ( valid )
    {
      // Keeps bit 3 only and divides by 8 to give 0 or 1, an index into the two-entry table.
      int val = (((b2 & 0X08) / 8) );
      arch = archStrings[val] ;
    }

    return arch;
  }

  public String getDirectionalMode()
  {
    String mode = "";

    if ( valid )
    {
      // Low three bits, 0 to 7, matching the eight mode entries.
      int val = (b2 & 0X07);
      mode = modeStrings[val] ;
    }

    return mode;
  }

  /**
   * Releases the lookup tables.
   */
  public void dispose()
  {
    // After this call, any getter that runs on a valid string throws NullPointerException because
    // its table is gone.
    requestStrings = null;
    modeStrings = null;
    archStrings = null;
  }


  private int getValueOfFirst4Bits( int val )
  {
    // Masks the high nibble and divides by 16 to shift it down; for example, 0x62 becomes 0x60 /
    // 16 = 6.
    return ((val & 0XF0) / 16 );
  }

  private static String getString( String key )
  {
    // Reads from the same "properties.sonetAPSGroup" resource group the status panel uses.
    return CZRResBundle.getString( "com.dorvovan.zms.cz.service.config.",
                                   "properties.sonetAPSGroup",
                                   key );
  }

  private void initTables()
  {
    // Mode codes 0 through 3 share the same Reserved text.
    String RESERVED = getString("Reserved");

    // Reserved
    modeStrings[ 0 ] = RESERVED;
    modeStrings[ 1 ] = RESERVED;
    modeStrings[ 2 ] = RESERVED;
    modeStrings[ 3 ] = RESERVED;

    modeStrings[ 4 ] = getString( "uni" );
    modeStrings[ 5 ] = getString( "bi" );
    modeStrings[ 6 ] = getString( "RDI" );
    modeStrings[ 7 ] = getString( "AIS" );

    archStrings[ 0 ] = getString( "onePlusOne" );
    archStrings[ 1 ] = getString( "oneToN" );

    // Request codes 3, 5, 7 and 9 all map to the NotUsed text.
    requestStrings[ 0 ] = getString( "NoRequest" );
    requestStrings[ 1 ] = getString( "DoNotRevert" );
    requestStrings[ 2 ] = getString( "ReverseRequest" );
    requestStrings[ 3 ] = getString( "NotUsed" );
    requestStrings[ 4 ] = getString( "Exercise" );
    requestStrings[ 5 ] = getString( "NotUsed" );
    requestStrings[ 6 ] = getString( "WaitToRestore" );
    requestStrings[ 7 ] = getString( "NotUsed" );
    requestStrings[ 8 ] = getString( "ManualSwitch" );
    requestStrings[ 9 ] = getString( "NotUsed" );
    requestStrings[ 10 ] = getString( "SDLow" );
    requestStrings[ 11 ] = getString( "SDHigh" );
    requestStrings[ 12 ] = getString( "SFLow" );
    requestStrings[ 13 ] = getString( "SFHigh" );
    requestStrings[ 14 ] = getString( "ForcedSwitch" );
    requestStrings[ 15 ] = getString( "LockoutOfProtection" );
  }


  public static void main( String[] args )
  {
    CZSonetAPSK1K2ByteProtocol pr = new CZSonetAPSK1K2ByteProtocol();
    // For "ab": the request is 'a' (0x61) >> 4 = 6, WaitToRestore; the K1 channel is 1; the K2
    // channel is 'b' (0x62) >> 4 = 6; bit 3 of 0x62 is 0, so onePlusOne; the mode is 0x62 & 7 = 2,
    // Reserved.
    pr.setByteString( "ab" );

    System.out.println( "Request = " + pr.getRequest() );
    System.out.println( "K1 Channel = " + pr.getK1Channel() );
    System.out.println( "K2 Channel = " + pr.getK2Channel() );
    System.out.println( "architecture = " + pr.getArchitecture() );
    System.out.println( "mode = " + pr.getDirectionalMode() );
  }

  // 2 bytes.  The first is the k1 byte, the second the k2 byte.
  int b1;
  /**
   * Holds the second character as an int; the getters read only its low eight bits.
   */
  int b2;
  /**
   * Stays false until a string of at least two characters has been set.
   */
  private boolean valid = false;
  private String[] requestStrings = new String[ 16 ];
  private String[] modeStrings = new String[ 8 ];
  private String[] archStrings = new String[ 2 ];
}
