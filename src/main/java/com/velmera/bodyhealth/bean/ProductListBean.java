/*
 * Lists products, each with its own number and its packages. Nothing here sets the fields, so
 * every value comes from the reply.
 */
package com.velmera.bodyhealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper for the products; each product has its packages in typeList, the last one
 * being the custom amount (number 0, price per use).
 */
public class ProductListBean extends BaseBean implements Serializable {
    private List<ProductInfo> data;

    public List<ProductInfo> getData() {
        return data;
    }

    /**
     * number here belongs to the product itself and is separate from each package's number.
     */
    public class ProductInfo implements Serializable {
        private String productName;
        private int number;
        private List<TypeInfo> typeList;

        public String getProductName() {
            return productName;
        }

        public int getNumber() {
            return number;
        }

        public List<TypeInfo> getTypeList() {
            return typeList;
        }
    }

    /**
     * price is a double, so sums of prices can carry binary rounding; number 0 marks the custom
     * package, whose price is for one use.
     */
    public class TypeInfo implements Serializable {
        private String id;
        private int number;
        private double price;

        public String getId() {
            return id;
        }

        public int getNumber() {
            return number;
        }

        public double getPrice() {
            return price;
        }
    }
}
