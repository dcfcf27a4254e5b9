/*
 * Fills its view from two arguments: the message text and a JSON string describing the other
 * member. If IMAGE_URL is "Not Specified", the photo area shows a placeholder chosen by GENDER.
 * Otherwise it loads the URL and may show the protected-photo label. Upgrade calls the target
 * fragment's OnUpgradeClick.goToUpgradePage and then dismisses, so the target must implement that
 * interface; Close only dismisses.
 */
package matrimony.singapore.com.malaysiamatrimony.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells a free member that a feature needs a paid plan, with the other member's photo, and offers
 * the upgrade page. jsonData: GENDER, IMAGE_URL, optional PROTECTED_IMAGE and PHOTO_REQUEST.
 */
public class UpgradeDialog extends DialogFragment {

    private static final String ARG_MESSAGE = "message";
    private static final String ARG_JSON = "jsonData";

    public UpgradeDialog() {
        // Required empty public constructor
    }

    public static UpgradeDialog newInstance(String message, String jsonData) {
        UpgradeDialog dialog = new UpgradeDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_JSON, jsonData);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_upgrade, container, false);
        ImageView imageUpgradeMember = (ImageView) view.findViewById(R.id.imageUpgradeMember);
        TextView textUpgradeProtected = (TextView) view.findViewById(R.id.textUpgradeProtected);
        ((TextView) view.findViewById(R.id.textUpgradeMessage)).setText(getArguments().getString(ARG_MESSAGE));
        try {
            // Malformed JSON, or a missing IMAGE_URL or GENDER key, ends in the catch. The image
            // keeps its layout default and the label stays hidden, while both buttons are still
            // wired below.
            JSONObject jsonObject = new JSONObject(getArguments().getString(ARG_JSON));
            String imageUrl = jsonObject.getString("IMAGE_URL");
            if (imageUrl.equalsIgnoreCase("Not Specified")) {
                // Any GENDER other than "Female" (ignoring case) gets the requestphoto
                // placeholder.
                imageUpgradeMember.setImageResource(jsonObject.getString("GENDER").equalsIgnoreCase("Female")
                        ? R.drawable.requestphotofemale : R.drawable.requestphoto);
            } else {
                // a protected photo stays covered until the member has granted the photo request
                if (jsonObject.optString("PROTECTED_IMAGE").equalsIgnoreCase("1")
                        && !jsonObject.optString("PHOTO_REQUEST").equalsIgnoreCase("1")) {
                    // optString returns "" for a missing key. So an absent PROTECTED_IMAGE keeps
                    // the label hidden, while an absent PHOTO_REQUEST counts as not granted, e.g.
                    // {PROTECTED_IMAGE:"1"} alone shows the label.
                    textUpgradeProtected.setVisibility(View.VISIBLE);
                }
                // The photo is loaded either way; for a protected photo the visible label is the
                // only difference.
                Helper.LoadImageGlide(getContext(), imageUrl, imageUpgradeMember);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        view.findViewById(R.id.buttonUpgrade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnUpgradeClick) getTargetFragment()).goToUpgradePage();
                dismiss();
            }
        });
        view.findViewById(R.id.buttonUpgradeClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    public interface OnUpgradeClick {
        void goToUpgradePage();
    }
}
