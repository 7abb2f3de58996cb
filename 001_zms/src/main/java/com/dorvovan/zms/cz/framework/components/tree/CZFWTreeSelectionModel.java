package com.dorvovan.zms.cz.framework.components.tree;

import javax.swing.tree.DefaultTreeSelectionModel;

/**
 * Selection model of the framework trees; callers set the selection mode
 * (single, contiguous or discontiguous).
 */
public class CZFWTreeSelectionModel extends DefaultTreeSelectionModel {
}
