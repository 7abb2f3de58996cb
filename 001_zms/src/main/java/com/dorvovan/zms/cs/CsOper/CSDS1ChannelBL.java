package com.dorvovan.zms.cs.CsOper;

/** Class CSDS1ChannelBL holds the business logic for DS1 channels.
* It uses the default behaviour of CSBLOper.
*/

public class CSDS1ChannelBL extends CSBLOper
{
	
}
