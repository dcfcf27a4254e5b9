/*
 * Carries one accepted-interest row as plain strings. Every field is public and mutable, each
 * getter or setter only reads or writes its own field, and nothing is validated. AcceptedAdapter
 * reads these values when it binds a row and when it routes avatar taps.
 */
package matrimony.singapore.com.malaysiamatrimony.adapters;

public class Accepted {

    /**
     * AcceptedAdapter calls equalsIgnoreCase on imageUrl, protectedImage, acceptedGender and
     * acceptedUserPhotoRequest, so those four must be non-null before a row is bound. imageUrl
     * uses the text "Not Specified" for no photo, and the two flags use "1".
     */
    public String memberId, imageUrl, matrimonyId, protectedImage, acceptedGender, acceptedMessage,
    acceptedUserName,acceptedUserPhotoRequest;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setProtectedImage(String protectedImage) {
        this.protectedImage = protectedImage;
    }

    public void setMatrimonyId(String matrimonyId) {
        this.matrimonyId = matrimonyId;
    }

    public String getMatrimonyId() {
        return matrimonyId;
    }

    public String getProtectedImage() {
        return protectedImage;
    }

    public String getAcceptedGender() {
        return acceptedGender;
    }

    public String getAcceptedMessage() {
        return acceptedMessage;
    }

    public String getAcceptedUserName() {
        return acceptedUserName;
    }

    public void setAcceptedGender(String acceptedGender) {
        this.acceptedGender = acceptedGender;
    }

    public void setAcceptedMessage(String acceptedMessage) {
        this.acceptedMessage = acceptedMessage;
    }

    public void setAcceptedUserName(String acceptedUserName) {
        this.acceptedUserName = acceptedUserName;
    }

    public String getAcceptedUserPhotoRequest() {
        return acceptedUserPhotoRequest;
    }

    public void setAcceptedUserPhotoRequest(String acceptedUserPhotoRequest) {
        this.acceptedUserPhotoRequest = acceptedUserPhotoRequest;
    }
}
