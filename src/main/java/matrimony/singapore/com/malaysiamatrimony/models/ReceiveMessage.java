/*
 * Mutable holder for one received message: twelve public String fields, each with a getter and
 * setter that only reads or writes it. The caller creates an empty object and fills it field by
 * field, and unset fields stay null. Nothing is parsed, so the date and reading status remain raw
 * text.
 */
package matrimony.singapore.com.malaysiamatrimony.models;

public class ReceiveMessage {

    /**
     * These are public, so they can be written without the setters. The setters do no checking, so
     * both ways store identical values.
     */
    public String receiverUserId,receiverSenderId,receiverName,receiverMessage,receiverImageUrl
            ,receiverMessagingDate,receiverMatrimonyId,receiverGender,receiverMessageId,receiverReadingStatus, receiverProtectedImage,receiverPhotoRequest;

    public String getReceiverGender() {
        return receiverGender;
    }

    public String getReceiverImageUrl() {
        return receiverImageUrl;
    }

    public String getReceiverMatrimonyId() {
        return receiverMatrimonyId;
    }

    public String getReceiverMessage() {
        return receiverMessage;
    }

    /**
     * Returns the date as stored text, so sorting messages by it compares strings character by
     * character, not dates; for example, "9" sorts after "10".
     */
    public String getReceiverMessagingDate() {
        return receiverMessagingDate;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverSenderId() {
        return receiverSenderId;
    }

    public String getReceiverUserId() {
        return receiverUserId;
    }

    public void setReceiverGender(String receiverGender) {
        this.receiverGender = receiverGender;
    }

    public void setReceiverImageUrl(String receiverImageUrl) {
        this.receiverImageUrl = receiverImageUrl;
    }

    public void setReceiverMatrimonyId(String receiverMatrimonyId) {
        this.receiverMatrimonyId = receiverMatrimonyId;
    }

    public void setReceiverMessage(String receiverMessage) {
        this.receiverMessage = receiverMessage;
    }

    public void setReceiverMessagingDate(String receiverMessagingDate) {
        this.receiverMessagingDate = receiverMessagingDate;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverSenderId(String receiverSenderId) {
        this.receiverSenderId = receiverSenderId;
    }

    public void setReceiverUserId(String receiverUserId) {
        this.receiverUserId = receiverUserId;
    }

    public String getReceiverMessageId() {
        return receiverMessageId;
    }

    public void setReceiverMessageId(String receiverMessageId) {
        this.receiverMessageId = receiverMessageId;
    }

    /**
     * Returns the read status text unchanged; any test on it must be a string comparison made by
     * the caller.
     */
    public String getReceiverReadingStatus() {
        return receiverReadingStatus;
    }

    public void setReceiverReadingStatus(String receiverReadingStatus) {
        this.receiverReadingStatus = receiverReadingStatus;
    }

    public String getReceiverProtectedImage() {
        return receiverProtectedImage;
    }

    public void setReceiverProtectedImage(String receiverProtectedImage) {
        this.receiverProtectedImage = receiverProtectedImage;
    }

    public String getReceiverPhotoRequest() {
        return receiverPhotoRequest;
    }

    public void setReceiverPhotoRequest(String receiverPhotoRequest) {
        this.receiverPhotoRequest = receiverPhotoRequest;
    }
}
