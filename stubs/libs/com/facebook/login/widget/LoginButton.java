// Stand-in for the Facebook login service's login button: a click signs in the Facebook account this device
// holds (LoginButton.standInAccount; none set means the user backs out: onCancel), makes its AccessToken current
// and reports a LoginResult to the registered callback.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoginButton extends Button {
    /** The Facebook account signed in on this device; null when there is none. */
    public static Account standInAccount;
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) {
            setText("Facebook");
        }
        setOnClickListener(v -> logIn());
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    private void logIn() {
        Account account = standInAccount;
        if (account == null) {
            if (callback != null) {
                callback.onCancel();
            }
            return;
        }
        AccessToken token = new AccessToken(account.profile());
        AccessToken.setCurrentAccessToken(token);
        if (callback != null) {
            callback.onSuccess(new LoginResult(token));
        }
    }

    /** A Facebook account: gender "male"/"female", birthday "MM/DD/YYYY", as Facebook gives them. */
    public static class Account {
        public final String id, name, gender, birthday, email;

        public Account(String id, String name, String gender, String birthday, String email) {
            this.id = id;
            this.name = name;
            this.gender = gender;
            this.birthday = birthday;
            this.email = email;
        }

        JSONObject profile() {
            int space = name.indexOf(' ');
            Map<String, String> fields = new LinkedHashMap<>();
            fields.put("id", id);
            fields.put("name", name);
            fields.put("first_name", space < 0 ? name : name.substring(0, space));
            fields.put("last_name", space < 0 ? "" : name.substring(space + 1));
            fields.put("gender", gender);
            fields.put("birthday", birthday);
            fields.put("email", email);
            return new JSONObject(fields);
        }
    }
}
