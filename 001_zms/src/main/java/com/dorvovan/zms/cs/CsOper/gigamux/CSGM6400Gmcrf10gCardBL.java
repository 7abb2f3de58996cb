package com.dorvovan.zms.cs.CsOper.gigamux;

/**
 * Business logic implementation for GigaMux Board Card
 */
public class CSGM6400Gmcrf10gCardBL extends CSGM6400CardBL {


}
