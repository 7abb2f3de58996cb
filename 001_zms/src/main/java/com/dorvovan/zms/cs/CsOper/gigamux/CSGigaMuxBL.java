package com.dorvovan.zms.cs.CsOper.gigamux;

import com.dorvovan.zms.cs.CsOper.CSSNMPV1BL;

/**
 * Declares no members, so it behaves exactly as CSSNMPV1BL.
 */
public class CSGigaMuxBL extends CSSNMPV1BL {

}
