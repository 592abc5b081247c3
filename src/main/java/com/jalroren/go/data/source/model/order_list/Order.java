/*
 * Represents one order as exchanged in JSON through Gson: identifiers and numbers, who took and
 * checked it out, table, customer and delivery data and status codes. It also holds a nested
 * OrderCheckout and a list of OrderDetail lines. The package's Room converters can turn the nested
 * checkout and the detail list into JSON strings and back, one column each. Three fields carry no
 * @SerializedName and sit beside the mapped ones, and toString renders every field as one line of
 * text.
 */
package com.jalroren.go.data.source.model.order_list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable, Java serialization also walks orderCheckout and orderDetails, so each nested
 * element type must be Serializable too or writing the order fails with NotSerializableException.
 */
public class Order implements Serializable {

    @SerializedName("AgentId")
    private Integer agentId;

    @SerializedName("AuthenticatedCode")
    private String authenticatedCode;

    @SerializedName("BusinessDate")
    private String businessDate;

    @SerializedName("CheckoutBy")
    private Integer checkoutBy;

    @SerializedName("ClientCreatedDate")
    private String clientCreatedDate;

    @SerializedName("Comments")
    private String comments;

    @SerializedName("CustomerId")
    private Integer customerId;

    @SerializedName("DeliveryAddress")
    private String deliveryAddress;

    @SerializedName("Desc")
    private String desc;

    @SerializedName("GuestCount")
    private Integer guestCount;

    @SerializedName("Mode")
    private Integer mode;

    @SerializedName("OfflineUniqueID")
    private String offlineUniqueID;

    /**
     * Nested checkout totals and payments; null when the JSON has no "OrderCheckout" key, so
     * callers must check before reading it. OrderCheckoutConverter maps this object to one JSON
     * string and maps a null string back to an empty OrderCheckout rather than null.
     */
    @SerializedName("OrderCheckout")
    private OrderCheckout orderCheckout;

    /**
     * Line items of the order; the getter hands back this same list, so changes to it change the
     * order. After a read through OrderDetailConverter a null column becomes an immutable empty
     * list, on which add throws UnsupportedOperationException.
     */
    @SerializedName("OrderDetails")
    private List<OrderDetail> orderDetails;

    @SerializedName("OrderID")
    private Integer orderID;

    @SerializedName("OrderNo")
    private Integer orderNo;

    @SerializedName("OrderReferenceId")
    private String orderReferenceId;

    @SerializedName("OrderState")
    private Integer orderState;

    @SerializedName("OrderTakenBy")
    private Integer orderTakenBy;

    @SerializedName("OrderTypeId")
    private Integer orderTypeId;

    @SerializedName("PayStatus")
    private Integer payStatus;

    /**
     * Boxed Boolean, null when the key is absent, so testing it with a plain if unboxes it and
     * throws NullPointerException; Boolean.TRUE.equals(...) treats null as false.
     */
    @SerializedName("ProcessedOffline")
    private Boolean processedOffline;

    /**
     * Status, OrderState and PayStatus are separate integer codes mapped straight from JSON; this
     * class gives them no meaning or range and accepts any value, including null.
     */
    @SerializedName("Status")
    private Integer status;

    @SerializedName("SubUserID")
    private Integer subUserID;

    @SerializedName("TableId")
    private Integer tableId;

    @SerializedName("TransactionNo")
    private Integer transactionNo;

    /**
     * Primitive boolean under the JSON key "Pinpad": a missing key or a JSON null leaves it false.
     * Its accessors are isPinpad and setPinpad, and the field itself is also named isPinpad.
     */
    @SerializedName("Pinpad")
    private boolean isPinpad;

    /**
     * syncStatus and synced are two separate fields: the Integer is mapped to "SyncStatus", the
     * boolean synced has no annotation, and no code here keeps the two in step.
     */
    @SerializedName("SyncStatus")
    private Integer syncStatus;

    private String amountWithoutVat;
    private String vat;
    private boolean synced;
    @SerializedName("Location")
    private String location;

    @SerializedName("HashKey")
    private String hashKey;

    /**
     * Primitive int, so it reads as 0 when the key is absent, while transactionNo is a boxed
     * Integer that reads as null; the two need different missing-value checks.
     */
    @SerializedName("DeviceTransactionNo")
    private int deviceTransactionNo;

    public int getDeviceTransactionNo() {
        return deviceTransactionNo;
    }

    public void setDeviceTransactionNo(int deviceTransactionNo) {
        this.deviceTransactionNo = deviceTransactionNo;
    }

    public String getHashKey() {
        return hashKey;
    }

    public void setHashKey(String hashKey) {
        this.hashKey = hashKey;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Integer getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(Integer syncStatus) {
        this.syncStatus = syncStatus;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public String getAmountWithoutVat() {
        return amountWithoutVat;
    }

    public void setAmountWithoutVat(String amountWithoutVat) {
        this.amountWithoutVat = amountWithoutVat;
    }

    public String getVat() {
        return vat;
    }

    public void setVat(String vat) {
        this.vat = vat;
    }

    public Integer getAgentId() {
        return agentId;
    }

    public void setAgentId(Integer agentId) {
        this.agentId = agentId;
    }

    public String getAuthenticatedCode() {
        return authenticatedCode;
    }

    public void setAuthenticatedCode(String authenticatedCode) {
        this.authenticatedCode = authenticatedCode;
    }

    public String getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    public Integer getCheckoutBy() {
        return checkoutBy;
    }

    public void setCheckoutBy(Integer checkoutBy) {
        this.checkoutBy = checkoutBy;
    }

    public String getClientCreatedDate() {
        return clientCreatedDate;
    }

    public void setClientCreatedDate(String clientCreatedDate) {
        this.clientCreatedDate = clientCreatedDate;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Integer getGuestCount() {
        return guestCount;
    }

    public void setGuestCount(Integer guestCount) {
        this.guestCount = guestCount;
    }

    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public String getOfflineUniqueID() {
        return offlineUniqueID;
    }

    public void setOfflineUniqueID(String offlineUniqueID) {
        this.offlineUniqueID = offlineUniqueID;
    }

    public OrderCheckout getOrderCheckout() {
        return orderCheckout;
    }

    public void setOrderCheckout(OrderCheckout orderCheckout) {
        this.orderCheckout = orderCheckout;
    }

    public List<OrderDetail> getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(List<OrderDetail> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public Integer getOrderID() {
        return orderID;
    }

    public void setOrderID(Integer orderID) {
        this.orderID = orderID;
    }

    public Integer getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Integer orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderReferenceId() {
        return orderReferenceId;
    }

    public void setOrderReferenceId(String orderReferenceId) {
        this.orderReferenceId = orderReferenceId;
    }

    public Integer getOrderState() {
        return orderState;
    }

    public void setOrderState(Integer orderState) {
        this.orderState = orderState;
    }

    public Integer getOrderTakenBy() {
        return orderTakenBy;
    }

    public void setOrderTakenBy(Integer orderTakenBy) {
        this.orderTakenBy = orderTakenBy;
    }

    public Integer getOrderTypeId() {
        return orderTypeId;
    }

    public void setOrderTypeId(Integer orderTypeId) {
        this.orderTypeId = orderTypeId;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Boolean getProcessedOffline() {
        return processedOffline;
    }

    public void setProcessedOffline(Boolean processedOffline) {
        this.processedOffline = processedOffline;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getSubUserID() {
        return subUserID;
    }

    public void setSubUserID(Integer subUserID) {
        this.subUserID = subUserID;
    }

    public Integer getTableId() {
        return tableId;
    }

    public void setTableId(Integer tableId) {
        this.tableId = tableId;
    }

    public Integer getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(Integer transactionNo) {
        this.transactionNo = transactionNo;
    }

    public boolean isPinpad() {
        return isPinpad;
    }

    public void setPinpad(boolean pinpad) {
        isPinpad = pinpad;
    }

    /**
     * Builds the text by concatenation, so null fields appear as the word null and strings are
     * wrapped in single quotes. orderCheckout prints through Object.toString as class name and
     * hash code, since OrderCheckout defines no toString; a new field shows up here only if it is
     * added by hand.
     */
    @Override
    public String toString() {
        return "Order{" +
                "agentId=" + agentId +
                ", authenticatedCode='" + authenticatedCode + '\'' +
                ", businessDate='" + businessDate + '\'' +
                ", checkoutBy=" + checkoutBy +
                ", clientCreatedDate='" + clientCreatedDate + '\'' +
                ", comments='" + comments + '\'' +
                ", customerId=" + customerId +
                ", deliveryAddress='" + deliveryAddress + '\'' +
                ", desc='" + desc + '\'' +
                ", guestCount=" + guestCount +
                ", mode=" + mode +
                ", offlineUniqueID='" + offlineUniqueID + '\'' +
                ", orderCheckout=" + orderCheckout +
                ", orderDetails=" + orderDetails +
                ", orderID=" + orderID +
                ", orderNo=" + orderNo +
                ", orderReferenceId='" + orderReferenceId + '\'' +
                ", orderState=" + orderState +
                ", orderTakenBy=" + orderTakenBy +
                ", orderTypeId=" + orderTypeId +
                ", payStatus=" + payStatus +
                ", processedOffline=" + processedOffline +
                ", status=" + status +
                ", subUserID=" + subUserID +
                ", tableId=" + tableId +
                ", transactionNo=" + transactionNo +
                ", isPinpad=" + isPinpad +
                ", syncStatus=" + syncStatus +
                ", amountWithoutVat='" + amountWithoutVat + '\'' +
                ", vat='" + vat + '\'' +
                ", synced=" + synced +
                ", location='" + location + '\'' +
                ", hashKey='" + hashKey + '\'' +
                ", deviceTransactionNo=" + deviceTransactionNo +
                '}';
    }
}
