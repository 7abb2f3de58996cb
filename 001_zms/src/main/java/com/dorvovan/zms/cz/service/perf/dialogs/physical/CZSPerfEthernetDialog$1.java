/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical;

class CZSPerfEthernetDialog$1 {}
