/*
 * Mutable record for one profile in a match list: twenty-two public String fields plus one
 * boolean, each with a getter and setter that only reads or writes that field. No constructor
 * takes data, so callers fill the object field by field after creating it. Anything not set stays
 * null, or false for the boolean. Nothing is parsed, so values such as age, height and counts
 * remain strings.
 */
package matrimony.singapore.com.malaysiamatrimony.models;

public class ProfileMatches {
    /**
     * Public like the other String fields, so code anywhere can bypass the setters. The setters
     * add no validation, so both routes store the same value.
     */
    public String profileCountry,profileCity;

    public String getProfileCity() {
        return profileCity;
    }

    public void setProfileCity(String profileCity) {
        this.profileCity = profileCity;
    }

    public String getProfileMemberId() {
        return profileMemberId;
    }

    public void setProfileMemberId(String profileMemberId) {
        this.profileMemberId = profileMemberId;
    }

    /**
     * Declared between methods, which has no effect in Java; this is an ordinary field like those
     * above.
     */
    public String profileMemberId;
    public String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getProfileStar() {
        return profileStar;
    }

    public void setProfileStar(String profileStar) {
        this.profileStar = profileStar;
    }

    public String profileStar;
    public String profileAge;

    public String getProfileAge() {
        return profileAge;
    }

    public String getProfileMatrimony() {
        return profileMatrimony;
    }

    public String getProfileCareer() {
        return profileCareer;
    }

    public String getProfileReligion() {
        return profileReligion;
    }

    public String getProfileState() {
        return profileState;
    }

    public void setProfileState(String profileState) {
        this.profileState = profileState;
    }

    public void setProfileCareer(String profileCareer) {
        this.profileCareer = profileCareer;
    }

    public void setProfileReligion(String profileReligion) {
        this.profileReligion = profileReligion;
    }

    public void setProfileMatrimony(String profileMatrimony) {
        this.profileMatrimony = profileMatrimony;
    }

    /**
     * Sixteen more profile values, all Strings. Numbers among them must be parsed by the caller
     * before any arithmetic, and parsing a null one with Integer.parseInt throws.
     */
    public String profileMatrimony,profileState,profileCareer,profileReligion,profileCaste,profileEducation,profileProfession,profileUserName,profileProtectedImage,profileHeight
            ,profileInches,profilePaynmentStatus,profileExpressInterest,profileGender,profileNotificationsCount,profileUserPhotoRequest;
    public String getProfileCaste() {
        return profileCaste;
    }

    public String getProfileCountry() {
        return profileCountry;
    }

    public String getProfileEducation() {
        return profileEducation;
    }

    public String getProfileProfession() {
        return profileProfession;
    }

    public String getProfileUserName() {
        return profileUserName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setProfileAge(String profileAge) {
        this.profileAge = profileAge;
    }

    public void setProfileCaste(String profileCaste) {
        this.profileCaste = profileCaste;
    }

    public void setProfileCountry(String profileCountry) {
        this.profileCountry = profileCountry;
    }

    public void setProfileEducation(String profileEducation) {
        this.profileEducation = profileEducation;
    }

    public void setProfileProfession(String profileProfession) {
        this.profileProfession = profileProfession;
    }

    public void setProfileUserName(String profileUserName) {
        this.profileUserName = profileUserName;
    }

    public String getProfileProtectedImage() {
        return profileProtectedImage;
    }

    public void setProfileProtectedImage(String profileProtectedImage) {
        this.profileProtectedImage = profileProtectedImage;
    }

    /**
     * Height and inches are kept as two separate strings; nothing here combines them or converts
     * units.
     */
    public String getProfileHeight() {
        return profileHeight;
    }

    public String getProfileInches() {
        return profileInches;
    }

    public void setProfileHeight(String profileHeight) {
        this.profileHeight = profileHeight;
    }

    public void setProfileInches(String profileInches) {
        this.profileInches = profileInches;
    }

    /**
     * This is the only non-String field and the only one with package access, so code outside this
     * package reaches it only through isShownIcon and setShownIcon. It starts false.
     */
    boolean isShownIcon;
    /**
     * The boolean getter has the same name as the field; Java keeps the two apart because one is a
     * method and one is a field.
     */
    public boolean isShownIcon() {
        return isShownIcon;
    }

    public void setShownIcon(boolean shownIcon) {
        isShownIcon = shownIcon;
    }

    public String getProfileExpressInterest() {
        return profileExpressInterest;
    }

    public void setProfileExpressInterest(String profileExpressInterest) {
        this.profileExpressInterest = profileExpressInterest;
    }

    /**
     * Returns the payment status text unchanged, so any check against it is a string comparison
     * made by the caller.
     */
    public String getProfilePaynmentStatus() {
        return profilePaynmentStatus;
    }

    public void setProfilePaynmentStatus(String profilePaynmentStatus) {
        this.profilePaynmentStatus = profilePaynmentStatus;
    }

    public String getProfileGender() {
        return profileGender;
    }

    public void setProfileGender(String profileGender) {
        this.profileGender = profileGender;
    }

    public String getProfileUserPhotoRequest() {
        return profileUserPhotoRequest;
    }

    public void setProfileUserPhotoRequest(String profileUserPhotoRequest) {
        this.profileUserPhotoRequest = profileUserPhotoRequest;
    }

    /**
     * The count is text, for example "3". Integer.parseInt("3") gives 3, but a null value throws,
     * so callers must handle the unset case.
     */
    public String getProfileNotificationsCount() {
        return profileNotificationsCount;
    }

    public void setProfileNotificationsCount(String profileNotificationsCount) {
        this.profileNotificationsCount = profileNotificationsCount;
    }
}
