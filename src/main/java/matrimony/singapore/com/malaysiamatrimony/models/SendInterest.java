/*
 * Mutable holder for one sent interest: eight public String fields, each with a getter and setter
 * that only reads or writes its own field. Fields start null and the caller sets them one at a
 * time; no value is parsed or checked.
 */
package matrimony.singapore.com.malaysiamatrimony.models;

public class SendInterest {

    /**
     * Public, so direct writes bypass the setters; both routes behave the same because the setters
     * contain no logic.
     */
    public String imageUrl,matrimonyId,memberId,useracceptedmessage,userName,protectedImage,userGender,userPhotoRequest;

    public String getProtectedImage() {
        return protectedImage;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMatrimonyId() {
        return matrimonyId;
    }

    public String getMemberId() {
        return memberId;
    }

    /**
     * Returns useracceptedmessage as stored, or null if it was never set.
     */
    public String getUseracceptedmessage() {
        return useracceptedmessage;
    }

    public String getUserName() {
        return userName;
    }

    public void setMatrimonyId(String matrimonyId) {
        this.matrimonyId = matrimonyId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setProtectedImage(String protectedImage) {
        this.protectedImage = protectedImage;
    }

    public void setUseracceptedmessage(String useracceptedmessage) {
        this.useracceptedmessage = useracceptedmessage;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserGender() {
        return userGender;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public void setUserPhotoRequest(String userPhotoRequest) {
        this.userPhotoRequest = userPhotoRequest;
    }

    public String getUserPhotoRequest() {
        return userPhotoRequest;
    }
}
