/*
 * Voice services get the CSServiceBL behaviour with nothing added.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSVoiceServiceBL extends CSServiceBL
{
}
