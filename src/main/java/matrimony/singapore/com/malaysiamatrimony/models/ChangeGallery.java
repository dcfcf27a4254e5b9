/*
 * Turns one JSON object from a gallery response into an object holding five strings, read under
 * the keys Total_Records, Image_url, Protected_Img, Id and user_Id. A key is copied only if it is
 * present, so a missing key leaves its field null. There are no setters, so after construction a
 * value changes only if code in the same package writes the field directly.
 */
package matrimony.singapore.com.malaysiamatrimony.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeGallery {

    /**
     * Package-private, so classes in this package can read or overwrite these without the getters;
     * each one is null until the constructor finds its key.
     */
    String totalRecords,imageUrl,protectedImage,Id,userId;
 public ChangeGallery(JSONObject jsonObject) {
        if (jsonObject.has("Total_Records")) {
            try {
                // If getString throws, the stack trace is printed and this field stays null, while
                // the remaining keys are still read.
                totalRecords = jsonObject.getString("Total_Records");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (jsonObject.has("Image_url")) {
            try {
                imageUrl = jsonObject.getString("Image_url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (jsonObject.has("Protected_Img")) {
            try {
                protectedImage = jsonObject.getString("Protected_Img");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (jsonObject.has("Id")) {
            try {
                Id = jsonObject.getString("Id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (jsonObject.has("user_Id")) {
            try {
                userId = jsonObject.getString("user_Id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getId() {
        return Id;
    }

    public String getProtectedImage() {
        return protectedImage;
    }

    public String getTotalRecords() {
        return totalRecords;
    }

    public String getUserId() {
        return userId;
    }
}
