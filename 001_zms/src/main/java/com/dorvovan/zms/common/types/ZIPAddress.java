package com.dorvovan.zms.common.types;

import java.util.StringTokenizer;

/**
 * This class implements an IP address type. It is constructed of four octets
 * separated by a dot (.).
 */
public class ZIPAddress extends ZBinaryString {

	static final long serialVersionUID = -8625621386156088195L;

	static final int MAX_TERMS = 4;

	/**
	 * This method constructs an Ip address.
	 *
	 * @param attrName the attribute name of this Ip address.
     */
    public ZIPAddress(String attrName) {
		// Both term counts are passed as MAX_TERMS so every address is handled as exactly four
		// terms.
		super(attrName, "", "", "", MAX_TERMS, MAX_TERMS);	// to force binDispWidth, maxTerms = 4
    }

	/**
	 * This method copies the input ZIPAddress into this one.
	 *
	 * @param obj the ZIPAddress to copy.
	 */
	public ZIPAddress(ZIPAddress obj) {
		super(obj);
	}

	/**
	 * This method returns the address class of this Ip address.
	 *
	 * @return the address class of this Ip address.
	 */
	public final char getAddrClass() {
		// Malformed or null values read as 0 here, so they are reported as class 'A'.
		int	addrClass;
		int	curVal;

		addrClass = 0;
		curVal = getCurrentValueAsInt();

		// check for loopback address
		if ( (curVal & 0xFF000000) == 0x7F000000 )
		{
			addrClass = 'L';
		}

		// class A
		else if ( (curVal & 0x80000000) == 0 )
		{
			addrClass = 'A';
		}

		// class B
		else if ( (curVal & 0xC0000000) == 0x80000000 )
		{
			addrClass = 'B';
		}

		// class C
		else if ( (curVal & 0xE0000000) == 0xC0000000 )
		{
			addrClass = 'C';
		}

		// class D
		else if ( (curVal & 0xF0000000) == 0xE0000000 )
		{
			addrClass = 'D';
		}

		// class E
		else
		{
			addrClass = 'E';
		}

		return ((char)addrClass);
	}

	/**
	 * This method returns the current value of this Ip address as an integer.
	 *
	 * @return the current value of this Ip address as an integer
	 */
	public final int getCurrentValueAsInt() {
		// A null or malformed value yields 0, which cannot be told apart from 0.0.0.0.
		return ipv4StringToInt(getCurrentValue());
	}

	/**
	 * This method returns the current value of this Ip address as a long.
	 *
	 * @return the current value of this Ip address as a long.
	 */
	public final long getCurrentValueAsLong() {
		return ipv4StringToLong(getCurrentValue());
	}

    
    /**
     * This method returns the current value of this IP address as an Integer Array.
     * 172.27.11.3 will be turned into {3, 11, 27, 172}.
     * 
     * @return 		current value of this IP address as an integer array.
     */
    public final int[] getCurrentValueAsIntArray() {
    	    	
    	String		val;
    	int[] 		intVal;
    	
    	val = getCurrentValueAsString();
    	// The last term goes into index 0, so the array is least significant octet first.
    	intVal = new int[4];    	
    	
    	StringTokenizer st = new StringTokenizer(val, ".");
    	int i = 0;
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			// Every token must be a decimal integer, or parseInt throws NumberFormatException to
			// the caller.
			intVal[3-i] = Integer.parseInt(token);
			i++;
		}
		return intVal;
    	    	
    }
    
	/**
	 * This method returns the radix of an Ip address (decimal)
	 *
	 * @return the radix of an Ip address (decimal). This method always returns 10.
	 * @targets      ALL
	 */
	public final int getRadix() {
		return 10;
	}

	/**
	 * This method returns the term separator for an Ip address (".")
	 *
	 * @return the term separator for an Ip address (".").
	 * @targets ALL
	 */
	public final String getSeparator() {
		return (".");
	}

	/**
	 * This method returns a short equal to the number of consecutive high address
	 * bits set. If the set bits are not consecutive high bits then a negative value
	 * is returned. For example: 0.0.0.0 returns zero (0); 128.0.0.0 returns one
	 * (1); 192.0.0.0 returns two (2); 255.0.0.0 returns eight (8); 160.0.0.0
	 * returns a negative value.
	 *
	 * @return a short equal to the number of consecutive address bits set.
	 * @targets ALL
	 */
	public final short getSlashSuffix() {
		int		val;
		int		x;
		short	count;

		count = 0;
		val = getCurrentValueAsInt();

		for (x=0; x < 32; x++)
		{
			if ( (val & 0x80000000) != 0 )
			{
				++count;
				val <<= 1;
			}
			else if (val != 0)
			{
				count = -1;
				break;
			}
			else
			{
				break;
			}
		}
		return (count);
	}

	/**
	 * This method returns the current value of this Ip address.
	 *
	 * @return the current value of this Ip address.
	 * @targets ALL
	 */
	public final String getValueForNWS() {
		return (getCurrentValue());
	}

	/**
	 * This method returns a boolean indicating whether this Ip address is a broadcast
	 * address. It is passed an Ip address specifying the netmask for this network.
	 * An Ip address is broadcast if it has a host component of all ones.
	 *
	 * @param mask Ip address specifying the netmask for this network.
	 *
	 * @return a boolean indicating whether this Ip address is a broadcast address.
	 */
	public final boolean isBcastAddr(ZIPAddress mask) {
		int		maskVal;
		int		addrVal;
		boolean	bcast;

		maskVal = mask.getCurrentValueAsInt();
		addrVal = getCurrentValueAsInt();

		bcast = (addrVal & ~maskVal) == ~maskVal;
		return (bcast);
	}

	/**
	 * This method returns a boolean indicating whether this Ip address is a valid
	 * host address. It is passed an Ip address specifying the netmask for this
	 * network. If the host component of the Ip address is zero then the Ip address
	 * specifies the network address.  If all the host component bits are set then
	 * the Ip address specifies a broadcast address.
	 *
	 * @param mask Ip address specifying the netmask for this network.
	 *
	 * @return a boolean indicating whether this Ip address is a valid host address.
	 */
	public final boolean isHostAddr(ZIPAddress mask) {
		int		maskVal;
		int		addrVal;
		int		_val;
		boolean	ok;

		maskVal = mask.getCurrentValueAsInt();
		addrVal = getCurrentValueAsInt();
		ok = false;
		_val = addrVal & (~maskVal);
		if (_val != 0)
		{
			if (_val != (~maskVal))
			{
				ok = true;
			}
		}
		return (ok);
	}

	/**
	 * This method returns a boolean indicating whether this Ip address is a network
	 * address. It is passed an Ip address specifying the netmask for this network.
	 * An Ip address is the network address if it has a host component of all zeroes.
	 *
	 * @param mask Ip address specifying the netmask for this network.
	 *
	 * @return a boolean indicating whether this Ip address is a network address.
	 */
	public final boolean isNetAddr(ZIPAddress mask) {
		int		maskVal;
		int		addrVal;
		boolean	netOnly;

		maskVal = mask.getCurrentValueAsInt();
		addrVal = getCurrentValueAsInt();

		netOnly = false;
		if ( ((addrVal & ~maskVal) == 0) && ((addrVal & maskVal) != 0) )
		{
			netOnly = true;
		}
		return (netOnly);
	}

	/**
	 * This method returns a boolean indicating whether this Ip address is a valid
	 * host address on the specified net. When an Ip address is used as a host
	 * address, it must be accompanied by the associated netmask. This Ip address
	 * and the associated netmask must also be associated with a Ip address that
	 * specifies the network address of the subnet this host is on. This method
	 * determines whether this Ip address specifies a host on the network specified
	 * by the net parameter.
	 *
	 * @param net Ip address specifying the address of the network this host is on.
	 * @param mask Ip address specifying the netmask for this network.
	 *
	 * @return a boolean indicating the state of this Ip address.
	 */
	public final boolean isValidHostOnNet(ZIPAddress net, ZIPAddress mask) {
		int		hostAddrVal;
		int		maskVal;
		int		netVal;
		int		_net;
		int		_host;
		boolean	ok;

		hostAddrVal = getCurrentValueAsInt();
		maskVal = mask.getCurrentValueAsInt();
		netVal = net.getCurrentValueAsInt();

		ok = false;
		// The address is masked first, so a host is accepted only when its network bits equal net
		// exactly. A net value with host bits set never matches.
		_net = (hostAddrVal & maskVal);	// isolate the network component

		// if the _net component matches the specified net and the host
		// component of the Ip address is not only ones and not only zeroes
		// then the Ip address specifies a host address
		_host = (_net ^ hostAddrVal);

		if (_net == netVal)
		{
			// if _host is not all zeroes and not all ones
			if (_host != 0 && _host != (~maskVal))
			{
				ok = true;
			}
		}
		return (ok);
	}

	/**
	 * This method returns a boolean indicating whether the current netmask is
	 * valid. A netmask must begin with a consecutive set of one bits and end with
	 * a consecutive set of zero bits. This method returns true if this netmask is
	 * comprised of from 1 to 30 ones followed by 2 to 31 zeroes.
	 *
	 * @return a boolean indicating whether the current netmask is valid.
	 */
	public final boolean isValidNetmask() {
		short	slashSuffix;
		boolean	ok;

		ok = false;
		// -1 (non-contiguous bits) and 0 (empty mask) both fall outside 1..30.
		slashSuffix = getSlashSuffix();

        // masks with 31 or 32 set bits are rejected
		if (slashSuffix >= 1 && slashSuffix <= 30)
		{
            ok = true;
		}
		return (ok);
	}
	
	/**
	 * This method determines whether this Ip address is less than or equal to
	 * the specified address.
	 *
	 * @param addr ZIPAddress that ends the range.
	 * @return <code>true</code> if <code>addr</code> is not null and this address
	 *  is less than or equal to it; <code>false</code> otherwise.
	 */
    public final boolean isValidRange(ZIPAddress addr) {
		// Ordering comes from compareTo, and equal addresses count as a valid range.
		return (addr != null && compareTo(addr) <= 0);
	}
    
    /**
     * This method determines if this Ip address is within the range
     * specified. Return true means we are in range and false means we are
     * out of range.
     * 
     * @param startAddr - begining of range we are comparing to.
     * @param endAddr - end of range we are comparing to.
     * @return <code>boolean</code> if this ip address falls within the range.
     */
    public final boolean isAddressInRange(ZIPAddress startAddr, ZIPAddress endAddr){
        
        boolean status = false;
        
        // Both ends are inclusive, so an address equal to startAddr or endAddr is in range.
        if(compareTo(startAddr) >= 0 && compareTo(endAddr) <= 0){
        	status = true;
        }
        return status;
    }
    

	/**
	 * This method returns a ZIPAddress that represents the broadcast address of this
	 * ZIPAddress and the specified subnet mask. This method uses the specified
	 * subnet mask to calculate a broadcast address and returns the result. This method
	 * will not modifiy this ZIPAddress. If this ZIPAddress does not conform to the
	 * specified subnet mask the result returned will be the broadcast address for that
	 * subnet.
	 *
	 * @param mask ZIPAddress subnet mask
	 *
	 * @return a ZIPAddress that represents the broadcast address of this ZIPAddress and
	 * the specified subnet mask
	 */
	public final ZIPAddress makeBcastAddrCopy(ZIPAddress mask) {
		int			maskVal;
		int			addrVal;
		int			bcastVal;
		ZIPAddress	bcastAddr;

		maskVal = mask.getCurrentValueAsInt();
		addrVal = getCurrentValueAsInt();

		bcastVal = addrVal | (~maskVal);

		// The result carries this address's attribute name and otherwise starts from the plain
		// constructor's state.
		bcastAddr = new ZIPAddress(getAttrName());
		bcastAddr.setCurrentValue(binToBinDisp(ipv4IntToBinStr(bcastVal), getSeparator(), getRadix()));
		return (bcastAddr);
	}

	/**
	 * This method returns a ZIPAddress that represents the network address of this
	 * ZIPAddress and the specified subnet mask. This method uses the specified
	 * subnet mask to calculate a network address and returns the result. This method
	 * will not modifiy this ZIPAddress. If this ZIPAddress does not conform to the
	 * specified subnet mask the result returned will be the network address for that
	 * subnet.
	 *
	 * @param mask ZIPAddress subnet mask
	 *
	 * @return a ZIPAddress that represents the network address of this ZIPAddress and
	 * the specified subnet mask
	 */
	public final ZIPAddress makeNetAddrCopy(ZIPAddress mask) {
		int			maskVal;
		int			addrVal;
		int			netVal;
		ZIPAddress	netAddr;

		maskVal = mask.getCurrentValueAsInt();
		addrVal = getCurrentValueAsInt();

		netVal = (addrVal & maskVal);

		netAddr = new ZIPAddress(getAttrName());
		netAddr.setCurrentValue(binToBinDisp(ipv4IntToBinStr(netVal), getSeparator(), getRadix()));
		return (netAddr);
	}

	/**
	 * This method sets the current value of this Ip address type.
	 *
	 * @param binDispStr current value of this Ip address type
	 * @targets ALL
	 */
	public final void setValueForNWS(String binDispStr) {
		setCurrentValue(binDispStr);
	}

	/**
	 * This method determines whether the current value of this Ip address is a
	 * valid value. The specified minimum and maximum values are not used.
	 *
	 * @param min not used
	 * @param max not used
	 *
	 * @return a boundary object denoting the outcome of the validation test
	 * @targets ALL
	 */
	public final Boundary validateRange(String min, String max) {
		Boundary	bval;
		boolean status;
		bval = new Boundary();
		status = isValid(this.getCurrentValue());
		if(status){
			bval.setState(Boundary.SUCCESS);	// within range
		}else{
			bval.setState(Boundary.FAILED);	// invalid string value
		}
		return (bval);
	}

	/**
	 * This method returns a boolean indicating if the contents of a Ip address are
	 * all zeros (0.0.0.0).
	 *
	 * @return a boolean indicating if the contents of a Ip address are all zeros
	 * (0.0.0.0).
	 */
	public final boolean isZero() {
		boolean	is_zero;

		is_zero = getCurrentValue().equals("0.0.0.0");
		return (is_zero);
	}
	// -----------------------------------------------------------------------
	// -----------------------------------------------------------------------
	// Static methods used with Ip addresses

	/**
	 * This method returns a binary representation as a byte array of the specified value.
	 *
	 * @param addr Ip address represented as an integer
	 *
	 * @return a binary representation as a byte array of the specified value.
	 */
	public final static byte[] ipv4IntToBinStr(int addr) {
		int			x;
		byte[]	binStr;

		binStr = new byte[4];

		// The array is filled from the end, so byte 0 holds the first octet (big-endian). Only the
		// low byte is kept on each pass, so the sign bits that the arithmetic shift brings in
		// never reach the output.
		for (x=3; x >= 0; x--)
		{
			binStr[x] = (byte) (addr & 0x000000FF);
			addr >>= 8;
		}
		return (binStr);
	}

	/**
	 * This method returns a string that represents the specified Ip address value.
	 *
	 * @param addr Ip address represented as an integer
	 *
	 * @return a string that represents the specified Ip address value.
	 */
	public final static String ipv4IntToString(int addr) {
		int		x;
		String	ipAddress;

		ipAddress = "";

		for (x=0; x < 4; x++)
		{
			// Each octet is masked to 0..255 before printing, so a negative int still gives valid
			// terms. Building from the last octet forward, 0xC0A80001 becomes 192.168.0.1.
			ipAddress = "." + (addr & 0x000000FF) + ipAddress;
			addr >>= 8;
		}
		// Every octet adds a leading dot, so the first character is always a dot and is removed
		// here.
		ipAddress = ipAddress.substring(1);
		return (ipAddress);
	}

	/**
	 * This method returns a integer that represents the specified Ip address string.
	 *
	 * @param addr A string representation of an ip address on the form a.b.c.d
	 *
	 * @return an integer that represents the specified Ip address string. Returns 0
	 *	if addr is null or malformed.
	 */
	public final static int ipv4StringToInt(String addr) {
		StringTokenizer	tokens;
		short			term;
		int				x;
		int				accum = 0;

		if (addr != null)
		{
			try {
				// catch all appropriate exceptions and
				// return 0 as input string was malformed

				tokens = new StringTokenizer(addr, ".");
				// StringTokenizer skips empty tokens, so repeated dots are treated as one
				// separator, and this count is taken after that merging.
				if (tokens.countTokens() != 4) {
					throw (new Exception("bad addr"));
				}

				for (x=0; x < 4; x++)
				{
					// Terms are parsed as short. A value like 300 passes parsing and is rejected
					// by the range check, while one beyond the short range throws
					// NumberFormatException. Both end as 0.
					term = Short.parseShort(tokens.nextToken());

					if (term > 255 || term < 0)
					{
						throw (new Exception("bad addr"));
					}
					accum += (int) term;

					// accum is shifted left by 8 bits after each of the
					// first three terms, positioning each of the four terms
					// correct for the final int value
					if (x < 3)
					{
						accum <<= 8;
					}
				}
			}
			catch (Exception e) {
				accum = 0;
			}
		}
		return (accum);
	}

	/**
	 * This method returns a long that represents the specified Ip address string.
	 *
	 * @param addr A string representation of an ip address on the form a.b.c.d
	 *
	 * @return a long that represents the specified Ip address string. Returns 0L
	 *	if addr is null or malformed.
	 */
	public final static long ipv4StringToLong(String addr) {
		StringTokenizer	tokens;
		short			term;
		int				x;
		long			accum = 0L;

		if (addr != null)
		{
			try {
				// catch all appropriate exceptions and
				// return 0 as input string was malformed

				tokens = new StringTokenizer(addr, ".");
				if (tokens.countTokens() != 4) {
					throw (new Exception("bad addr"));
				}

				for (x=0; x < 4; x++)
				{
					term = Short.parseShort(tokens.nextToken());

					if (term > 255 || term < 0)
					{
						throw (new Exception("bad addr"));
					}
					accum += (long) term;

					// accum is shifted left by 8 bits after each of the
					// first three terms, positioning each of the four terms
					// correct for the final long value
					if (x < 3)
					{
						accum <<= 8;
					}
				}
			}
			catch (Exception e) {
				accum = 0L;
			}
		}
		return (accum);
	}

	/**
	 * This method returns a boolean that represents if the input Ip address string is
	 * valid.  A valid Ip address must not be null, must be in the format a.b.c.d and
	 * the terms a, b, c and d must be between 0 and 255
	 *
	 * @param addr string representation of an ip address on the form a.b.c.d
	 *
	 * @return a boolean that represents if the input Ip address string is valid.
	 */
	public final static boolean isValidIpAddress(String addr) {
		StringTokenizer	tokens;
		short			term;
		int				x;
		boolean			retVal = true;

		if (addr != null)
		{
			try {
				// catch all appropriate exceptions and
				// return false for invalid string values

				tokens = new StringTokenizer(addr, ".");
				if (tokens.countTokens() != 4) {
					throw (new Exception("bad addr"));
				}

				for (x=0; x < 4; x++)
				{
					// Range checking follows the same rules as ipv4StringToInt, so strings
					// accepted here convert without falling back to 0.
					term = Short.parseShort(tokens.nextToken());

					if (term > 255 || term < 0)
					{
						throw (new Exception("bad addr"));
					}
				}
			} catch (Exception e) {
				retVal = false;
			}
		}
		else
		{
			retVal = false;
		}
		return (retVal);
	}

    /**
     * This method returns a boolean that represents if the input Ip address string is
     * valid and is not an address that is all zeros.  A valid Ip address must 
     * not be null, must be in the format a.b.c.d, the terms a, b, c and d must be 
     * between 0 and 255 and the address must not be 0.0.0.0.
     *
     * @param addr string representation of an ip address on the form a.b.c.d
     *
     * @return a boolean that represents if the input Ip address string is valid
     * and is not an address that is all zeros.
     */
    public final static boolean isValidNonZeroIpAddress(String addr){
        return (addr != null && !addr.equals("0.0.0.0") && isValidIpAddress(addr));
    }
	/**
	 * This method returns a boolean that represents if the Ip multicast string is
	 * valid.  A valid Ip multicast address must not be null, must be in the format
	 * a.b.c.d, and the terms a must be between 224 and 239, inclusive.
	 *
	 * @param addr string representation of an Ip multicast address.
	 *
	 * @return a boolean that represents if the Ip multicast address string is valid.
	 */
	public final static boolean isValidMulticastAddress(String addr) {
		StringTokenizer tokens;
		short			octet1;
		boolean			retVal = true;

		if (addr != null)
		{
			tokens = new StringTokenizer(addr, ".");
			if (tokens.countTokens() != 4) {
				retVal = false;
			}
			else
			{
				// Only the first octet is checked. A non-numeric first term makes the address
				// invalid.
				try {
					octet1 = Short.parseShort(tokens.nextToken());
				} catch (NumberFormatException e) {
					octet1 = -1;
				}

				// Accepts 224 through 239, the same leading bits that getAddrClass reports as
				// class 'D'.
				if ((octet1 < 224) || (octet1 > 239))
					retVal = false;
			}
		}
		else
		{
			retVal = false;
		}
		return (retVal);
	}

	@Override
	public Object clone()
	{
		return (new ZIPAddress(this));
	}
	
	
	/**
	 * Utility method to converts a string in hex format to IP address in dot 
	 * notation format for IPv4. 
	 * @param hex colon separated hex terms
	 * @return the IP address in dot notation, built from at most the first four terms
	 * @throws RuntimeException NumberFormatException
	 */
	public final static String convertHexToIpAddress(String hex)
	{
		// No range check is made on a term, so a term above ff yields a dotted value above 255.
		StringBuffer ipAddr = new StringBuffer();
		// Number of terms appended so far
		int 		 count = 1;
	        
	    // split the terms on ':'
	    StringTokenizer tokenizer = new StringTokenizer(hex, ":");
		if (tokenizer.countTokens() > 0) {
		        
			ipAddr.append(Integer.parseInt(tokenizer.nextToken(), 16));
			// Terms after the fourth are ignored, e.g. "c0:a8:0:1:5" gives 192.168.0.1.
			while (tokenizer.hasMoreElements() && count < 4) {
		        	        	
	        	ipAddr.append(".").append(Integer.parseInt(tokenizer.nextToken(), 16));		        	
				count++;
		    }        
		        
		    return ipAddr.toString();
		}

		// it would reach here only if string was malformed
		String str = hex + " is not hex format";
		throw new RuntimeException(str);
	}	
	
};
