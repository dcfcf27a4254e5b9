/*
 * Mutable holder for one received interest, made of thirteen public String fields, each paired
 * with a getter and setter that only reads or writes it. No constructor fills the object, so the
 * caller sets values one by one, and any field it skips stays null.
 */
package matrimony.singapore.com.malaysiamatrimony.models;

public class ReceiveInterest {


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Declared between accessors; its position does not change how Java treats it.
     */
    public String userName;

    public String getUserAcceptedMessage() {
        return userAcceptedMessage;
    }

    public String getUserAge() {
        return userAge;
    }

    public String getUserCountry() {
        return userCountry;
    }

    public String getUserMatrimonyId() {
        return userMatrimonyId;
    }

    public String getUserOccupation() {
        return userOccupation;
    }

    public String getUserState() {
        return userState;
    }

    public void setUserAcceptedMessage(String userAcceptedMessage) {
        this.userAcceptedMessage = userAcceptedMessage;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public void setUserCountry(String userCountry) {
        this.userCountry = userCountry;
    }

    public void setUserMatrimonyId(String userMatrimonyId) {
        this.userMatrimonyId = userMatrimonyId;
    }

    public void setUserOccupation(String userOccupation) {
        this.userOccupation = userOccupation;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    /**
     * Age, ids and statuses are all kept as text. Checks on a value such as acceptedStataus must
     * use string equality, and any numeric use requires parsing first.
     */
    public String userAcceptedMessage,userAge,userCountry,userMatrimonyId,userOccupation,userState,imageUrl,memberId,acceptedStataus,userProtectedImage;
    /**
     * Declared on a separate line from the fields above, but with the same public access and
     * String type.
     */
    public String userGender,userPhotoRequest;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    /**
     * Returns the status exactly as last set. The class gives it no default, so it is null until
     * setAcceptedStataus or a direct field write sets it.
     */
    public String getAcceptedStataus() {
        return acceptedStataus;
    }

    public void setAcceptedStataus(String acceptedStataus) {
        this.acceptedStataus = acceptedStataus;
    }

    public String getUserProtectedImage() {
        return userProtectedImage;
    }

    public void setUserProtectedImage(String userProtectedImage) {
        this.userProtectedImage = userProtectedImage;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getUserPhotoRequest() {
        return userPhotoRequest;
    }

    public void setUserPhotoRequest(String userPhotoRequest) {
        this.userPhotoRequest = userPhotoRequest;
    }
}
