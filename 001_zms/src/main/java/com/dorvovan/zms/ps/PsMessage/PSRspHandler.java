/*
 * Declares an empty class with no fields or methods.
 */
package com.dorvovan.zms.ps.PsMessage;

public class PSRspHandler {
}
