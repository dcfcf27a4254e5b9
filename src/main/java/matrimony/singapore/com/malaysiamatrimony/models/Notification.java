/*
 * Mutable holder for one notification row, with every value kept as a String and exposed both as
 * public fields and as plain getter/setter pairs. There is no constructor and no parsing, so each
 * field starts null and holds exactly what the caller last assigned.
 */
package matrimony.singapore.com.malaysiamatrimony.models;

public class Notification {
    /**
     * These are public, so callers may set them directly. The setters below add no checks, so both
     * paths store the same value.
     */
    public String userMessageId,userMessageDescription,protectedImage
            ,userName,interestId,userAddPhoto,userImageUrl,userSendPhotoRequest,userTypeId,matrimonyId,userPhotoRequest;
    public String userContents;
    public String userTimeHours;
    public String userStatus;
    /**
     * Returns userGender, which is declared further down; the order of field declarations has no
     * effect in Java.
     */
    public String getUserGender() {
        return userGender;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public String getProtectedImage() {
        return protectedImage;
    }

    public String getMatrimonyId() {
        return matrimonyId;
    }

    public void setMatrimonyId(String matrimonyId) {
        this.matrimonyId = matrimonyId;
    }

    public void setProtectedImage(String protectedImage) {
        this.protectedImage = protectedImage;
    }

    /**
     * Declared among the methods but still an ordinary instance field. It is null until
     * setUserGender or a direct assignment sets it.
     */
    public String userGender;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getInterestId() {
        return interestId;
    }

    /**
     * Each accessor touches only its own field, so the order in which setters and getters are
     * called across fields does not matter.
     */
    public void setUserTypeId(String userTypeId) {
        this.userTypeId = userTypeId;
    }

    public String getUserAddPhoto() {
        return userAddPhoto;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public String getUserSendPhotoRequest() {
        return userSendPhotoRequest;
    }

    /**
     * Returns the time exactly as stored, with no conversion to a number or date, so any
     * arithmetic needs the caller to parse it first.
     */
    public String getUserTimeHours() {
        return userTimeHours;
    }

    public String getUserTypeId() {
        return userTypeId;
    }

    public void setInterestId(String interestId) {
        this.interestId = interestId;
    }

    public void setUserAddPhoto(String userAddPhoto) {
        this.userAddPhoto = userAddPhoto;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    public void setUserSendPhotoRequest(String userSendPhotoRequest) {
        this.userSendPhotoRequest = userSendPhotoRequest;
    }

    public void setUserContents(String userContents) {
        this.userContents = userContents;
    }

    public String getUserContents() {
        return userContents;
    }

    public void setUserTimeHours(String userTimeHours) {
        this.userTimeHours = userTimeHours;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getUserMessageId() {
        return userMessageId;
    }

    public void setUserMessageId(String userMessageId) {
        this.userMessageId = userMessageId;
    }

    public String getUserMessageDescription() {
        return userMessageDescription;
    }

    public void setUserMessageDescription(String userMessageDescription) {
        this.userMessageDescription = userMessageDescription;
    }

    public String getUserPhotoRequest() {
        return userPhotoRequest;
    }

    public void setUserPhotoRequest(String userPhotoRequest) {
        this.userPhotoRequest = userPhotoRequest;
    }
}
