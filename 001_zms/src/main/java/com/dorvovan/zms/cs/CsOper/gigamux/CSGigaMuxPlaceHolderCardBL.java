package com.dorvovan.zms.cs.CsOper.gigamux;

/**
 * The business logic processor for the GigaMux placeholder card.
 */
public class CSGigaMuxPlaceHolderCardBL extends CSGigaMuxCardBL
{

}
