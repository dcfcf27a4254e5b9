/*
 * Builds a gallery entry from one JSON object, reading the same five keys as ChangeGallery into
 * string fields. Each key is checked with has() first, so the object is still built from a partial
 * or empty JSON object, with absent values left null for the getters to return.
 */
package matrimony.singapore.com.malaysiamatrimony.models;

import org.json.JSONException;
import org.json.JSONObject;

public class Gallery {
  /**
   * Field names differ from the JSON keys; for instance, Protected_Img fills protectedImage and
   * user_Id fills userId. Package access lets code in the same package bypass the getters.
   */
  String totalRecords,imageUrl,protectedImage,Id,userId;
    public Gallery(JSONObject jsonObject) {
        if (jsonObject.has("Total_Records")) {
            try {
                // A JSONException here is printed and swallowed, which leaves only this one field
                // null.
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
