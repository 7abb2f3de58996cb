package com.dorvovan.zms.cs.CsOper;

/**
 *
 * Class CSDataServiceBL performs the business logic necessary to
 * add, modify, delete, list, and relationship changes to the Configuration
 * Service Data Service Nodes.
 *
 * 
 */
public class CSDataServiceBL extends CSServiceBL
{
}//end class CSDataServiceBL
