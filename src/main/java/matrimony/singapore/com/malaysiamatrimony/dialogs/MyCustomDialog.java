/*
 * Status and message are read from the argument bundle into fields during onCreate, and
 * onCreateView and the OK listener read those fields later. The view takes one of two branches by
 * status. The Helper.LOTTIE_ANIMATIONS status grows the icon in, hides OK and schedules its own
 * dismissal. Every other status wires OK to forward to the target fragment's
 * OnInputSelected.sendInput unless the status is "N". Among the other statuses, only "S" shows the
 * icon.
 */
package matrimony.singapore.com.malaysiamatrimony.dialogs;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;

/**
 * Shows a status message. "lottieanim" is a success notice that closes by itself (its host moves
 * on at once); any other status waits for OK, which calls back the target fragment, except "N"
 * (a refusal or "nothing there", e.g. no plan yet), whose OK only dismisses.
 */
public class MyCustomDialog extends DialogFragment {

    private static final String ARG_STATUS = "status";
    private static final String ARG_MESSAGE = "message";

    /**
     * Filled from the arguments in onCreate and read again whenever the OK listener runs.
     */
    String status, message;

    public MyCustomDialog() {
        // Required empty public constructor
    }

    public static MyCustomDialog newInstance(String status, String message) {
        MyCustomDialog dialog = new MyCustomDialog();
        Bundle args = new Bundle();
        args.putString(ARG_STATUS, status);
        args.putString(ARG_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        status = getArguments().getString(ARG_STATUS);
        message = getArguments().getString(ARG_MESSAGE);
        // The comparison ignores case, and status must be non-null here since equalsIgnoreCase is
        // called on it.
        if (status.equalsIgnoreCase(Helper.LOTTIE_ANIMATIONS)) {
            // never calls back, and its host is replaced right after show()
            setTargetFragment(null, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_my_custom, container, false);
        ImageView imageDialogIcon = (ImageView) view.findViewById(R.id.imageDialogIcon);
        TextView textDialogMessage = (TextView) view.findViewById(R.id.textDialogMessage);
        Button buttonDialogOk = (Button) view.findViewById(R.id.buttonDialogOk);
        textDialogMessage.setText(message);
        if (status.equalsIgnoreCase(Helper.LOTTIE_ANIMATIONS)) {
            imageDialogIcon.setVisibility(View.VISIBLE);
            // Starting at scale 0 and animating to 1 over 600 ms makes the icon grow in from
            // nothing.
            imageDialogIcon.setScaleX(0f);
            imageDialogIcon.setScaleY(0f);
            imageDialogIcon.animate().scaleX(1f).scaleY(1f).setDuration(600).start();
            buttonDialogOk.setVisibility(View.GONE);
            // Closes itself 2000 ms later. isAdded skips the dismiss if the fragment is already
            // gone, and dismissAllowingStateLoss avoids the exception a normal dismiss throws
            // after the host has saved its state.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        dismissAllowingStateLoss();
                    }
                }
            }, 2000);
        } else {
            // In this branch only "S" keeps the icon; any other status hides it.
            imageDialogIcon.setVisibility(status.equalsIgnoreCase("S") ? View.VISIBLE : View.GONE);
            buttonDialogOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs before dismiss, so the target acts while the dialog is
                    // still attached; "N" (any case) skips it.
                    if (!status.equalsIgnoreCase("N")) ((OnInputSelected) getTargetFragment()).sendInput();
                    dismiss();
                }
            });
        }
        return view;
    }

    public interface OnInputSelected {
        void sendInput();
    }
}
