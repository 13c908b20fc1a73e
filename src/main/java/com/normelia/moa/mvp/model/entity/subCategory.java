/*
 * Serializable category node that can nest child categories through its own list, plus a static
 * helper that flattens an ExtNode tree into one comma-separated string of node values. getGuid
 * walks the tree depth-first and appends each descendant's value after its own children's values,
 * so the output order is children first, then parent. For a node without children the helper
 * returns just that node's value; for a node with children the node's own value is left out.
 */
package com.normelia.moa.mvp.model.entity;

import com.normelia.moa.ui.activity.TreeList.ExtNode;

import java.io.Serializable;
import java.util.List;

public class subCategory implements Serializable{

        public String categoryGuid;
        public String parentCategoryGuid;
        public String categroyName;
        public int orderNumber;
        public int isSingleInfo;
        public int isleaf;
        public String baseOUGuid;
        public String categoryShortName;
        public String processGuid;
        /**
         * Package-private, unlike most other fields, so outside the package it is reachable only
         * through getSysCategory/setSysCategory.
         */
        Object sysCategory;
        public int row_ID;
        /**
         * Recursive list of child categories, null until set; for Java serialization to succeed
         * the list and every element in it must be serializable.
         */
        List<subCategory> subCategory;

        public String getCategoryGuid() {
            return categoryGuid;
        }

        public void setCategoryGuid(String categoryGuid) {
            this.categoryGuid = categoryGuid;
        }

        public String getParentCategoryGuid() {
            return parentCategoryGuid;
        }

        public void setParentCategoryGuid(String parentCategoryGuid) {
            this.parentCategoryGuid = parentCategoryGuid;
        }

        public String getCategroyName() {
            return categroyName;
        }

        public void setCategroyName(String categroyName) {
            this.categroyName = categroyName;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }

        public int getIsSingleInfo() {
            return isSingleInfo;
        }

        public void setIsSingleInfo(int isSingleInfo) {
            this.isSingleInfo = isSingleInfo;
        }

        public int getIsleaf() {
            return isleaf;
        }

        public void setIsleaf(int isleaf) {
            this.isleaf = isleaf;
        }

        public String getBaseOUGuid() {
            return baseOUGuid;
        }

        public void setBaseOUGuid(String baseOUGuid) {
            this.baseOUGuid = baseOUGuid;
        }

        public String getCategoryShortName() {
            return categoryShortName;
        }

        public void setCategoryShortName(String categoryShortName) {
            this.categoryShortName = categoryShortName;
        }

        public String getProcessGuid() {
            return processGuid;
        }

        public void setProcessGuid(String processGuid) {
            this.processGuid = processGuid;
        }

        public Object getSysCategory() {
            return sysCategory;
        }

        public void setSysCategory(Object sysCategory) {
            this.sysCategory = sysCategory;
        }

        public int getRow_ID() {
            return row_ID;
        }

        public void setRow_ID(int row_ID) {
            this.row_ID = row_ID;
        }

        public List<subCategory> getSubCategory() {
            return subCategory;
        }

        public void setSubCategory(List<subCategory> subCategory) {
            this.subCategory = subCategory;
        }


    /**
     * Example: root A with children B (children C, D) and E gives ",C,D,B,E" in the builder, then
     * "C,D,B,E" after the leading comma is cut; A itself is not included.
     */
    public static String getGuid(ExtNode node) {
        StringBuilder stringBuilder = new StringBuilder();
        // Stays "" if an exception is thrown in the loop below, since the catch only prints the
        // stack trace.
        String value = "";
        if (node.childrens.size() > 0) {
            try {
                for (ExtNode extNode : node.getChildrens()) {
                    if (extNode.childrens.size() > 0) {
                        getChildGuid(stringBuilder, extNode.getChildrens());
                    }
                    stringBuilder.append("," + extNode.getValue());
                }
                // Every value is appended with a leading comma, and at least one child exists in
                // this branch, so substring(1) removes exactly that first comma.
                value = stringBuilder.toString().substring(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Leaf case: no separators are added, the raw value is returned as is.
            value = node.getValue();
        }
        return value;
    }

    /**
     * Appends the subtree under each node before appending that node's own value, matching the
     * order used by getGuid.
     */
    private static void getChildGuid(StringBuilder stringBuilder, List<ExtNode> extNodes) {
        for (ExtNode extNode : extNodes) {
            if (extNode.getChildrens().size() > 0) {
                getChildGuid(stringBuilder, extNode.getChildrens());
            }
            stringBuilder.append("," + extNode.getValue());
        }
    }
}
