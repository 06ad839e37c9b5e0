package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Store catalogue held as two SKU lists.
 */
public class JsonShop {
    // **************************************************************************
    // * JSON MODEL MEMBERS
    // **************************************************************************

    /*
    * active product sku
    * E.g,
    * The sku is not in this list, that means the sku is
    * either not available from the viewer's country
    * or the sku is inactive or does not exist.
    */
    @SerializedName("active")
    private List<String> mActiveSku;

    /*
    * All sku in store
    */
    @SerializedName("all")
    private List<String> mAllSku;

    // **************************************************************************
    // * Getter and Setter
    // **************************************************************************


    public List<String> getActiveSku() {
        // Either list is null, rather than empty, when its key is missing.
        return mActiveSku;
    }

    public List<String> getAllSku() {
        return mAllSku;
    }
}
