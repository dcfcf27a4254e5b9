/*
 * Mutable holder for one sent message: twelve public String fields, each with a getter and a
 * setter that only reads or writes that field. Objects start empty and the caller fills them field
 * by field. Nothing is parsed, so the date and the read status stay as the text they were given.
 */
package matrimony.singapore.com.malaysiamatrimony.models;

public class SendMessage {

    /**
     * Includes receiverReadingStatus, the same field name that ReceiveMessage uses. The two
     * classes share no supertype, so moving a value from one to the other means calling each
     * getter and setter in turn.
     */
    public String messageSenderDate,msgReadId,msgSender,msgSenderGender,msgSenderImageUrl
            ,msgSenderName,senderMatrimonyId,senderMessageId, senderUserId,senderProtectedImage,receiverReadingStatus,msgPhotoRequest;

    /**
     * Comes first in the class although its field is declared near the end of the line above; the
     * order of accessors has no effect.
     */
    public void setReceiverReadingStatus(String receiverReadingStatus) {
        this.receiverReadingStatus = receiverReadingStatus;
    }

    public String getReceiverReadingStatus() {
        return receiverReadingStatus;
    }

    /**
     * Returns the date string unchanged, so sorting on it compares text; for example, "10" sorts
     * before "9".
     */
    public String getMessageSenderDate() {
        return messageSenderDate;
    }


    public String getMsgReadId() {
        return msgReadId;
    }

    public String getMsgSender() {
        return msgSender;
    }

    public String getMsgSenderGender() {
        return msgSenderGender;
    }

    public String getMsgSenderImageUrl() {
        return msgSenderImageUrl;
    }

    public String getMsgSenderName() {
        return msgSenderName;
    }

    public String getSenderMatrimonyId() {
        return senderMatrimonyId;
    }

    public String getSenderMessageId() {
        return senderMessageId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setMessageSenderDate(String messageSenderDate) {
        this.messageSenderDate = messageSenderDate;
    }


    public void setMsgReadId(String msgReadId) {
        this.msgReadId = msgReadId;
    }

    public void setMsgSender(String msgSender) {
        this.msgSender = msgSender;
    }

    public void setMsgSenderGender(String msgSenderGender) {
        this.msgSenderGender = msgSenderGender;
    }

    public void setMsgSenderImageUrl(String msgSenderImageUrl) {
        this.msgSenderImageUrl = msgSenderImageUrl;
    }

    public void setMsgSenderName(String msgSenderName) {
        this.msgSenderName = msgSenderName;
    }

    public void setSenderMatrimonyId(String senderMatrimonyId) {
        this.senderMatrimonyId = senderMatrimonyId;
    }

    public void setSenderMessageId(String senderMessageId) {
        this.senderMessageId = senderMessageId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getSenderProtectedImage() {
        return senderProtectedImage;
    }

    public void setSenderProtectedImage(String senderProtectedImage) {
        this.senderProtectedImage = senderProtectedImage;
    }

    public String getMsgPhotoRequest() {
        return msgPhotoRequest;
    }

    public void setMsgPhotoRequest(String msgPhotoRequest) {
        this.msgPhotoRequest = msgPhotoRequest;
    }
}
