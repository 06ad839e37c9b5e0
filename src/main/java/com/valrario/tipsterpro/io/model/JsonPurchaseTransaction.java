/*
 * Models one purchase transaction parsed by Gson: product id, purchase date, quantity, transaction
 * id and user id. Unlike most models here every field also has a setter, so an instance can be
 * built or edited by hand as well as read from JSON. Missing keys leave strings null and the int
 * fields at 0.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonPurchaseTransaction {
    // **************************************************************************
    // * JSON MODEL MEMBERS
    // **************************************************************************

    @SerializedName("productId")
    private String mProductId;

    /**
     * Kept as the raw string from the JSON; no date parsing happens here, so callers must parse it
     * themselves.
     */
    @SerializedName("purchaseDate")
    private String mPurchaseDate;

    @SerializedName("quantity")
    private int mQuantity;

    @SerializedName("transactionId")
    private String mTransactionId;

    /**
     * A plain int; a JSON without userId leaves this 0, which cannot be told apart from a real id
     * of 0.
     */
    @SerializedName("userId")
    private int mUserId;

    // **************************************************************************
    // * Getter and Setter
    // **************************************************************************

    public String getProductId() {
        return mProductId;
    }

    public String getPurchaseDate() {
        return mPurchaseDate;
    }

    public int getQuantity() {
        return mQuantity;
    }

    public String getTransactionId() {
        return mTransactionId;
    }

    public int getUserId() {
        return mUserId;
    }

    /**
     * Setters only assign the field; they do no checks, so null strings or a negative quantity are
     * stored as given.
     */
    public void setProductId(String mProductId) {
        this.mProductId = mProductId;
    }

    public void setPurchaseDate(String mPurchaseDate) {
        this.mPurchaseDate = mPurchaseDate;
    }

    public void setQuantity(int mQuantity) {
        this.mQuantity = mQuantity;
    }

    public void setTransactionId(String mTransactionId) {
        this.mTransactionId = mTransactionId;
    }

    public void setUserId(int mUserId) {
        this.mUserId = mUserId;
    }
}
