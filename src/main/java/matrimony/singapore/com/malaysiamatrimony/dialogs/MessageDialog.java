/*
 * Lets the user compose a message to one member. newInstance stores the receiver's name and id as
 * arguments, and the header joins them. Send passes the trimmed text to the target fragment
 * through OnMessageSendClick, so a target implementing it must be set before showing. Cancel only
 * dismisses.
 */
package matrimony.singapore.com.malaysiamatrimony.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import matrimony.singapore.com.malaysiamatrimony.R;

/**
 * Lets the user type a personal message to a member and hands it to the target fragment.
 */
public class MessageDialog extends DialogFragment {

    private static final String ARG_NAME = "name";
    private static final String ARG_MATRIMONY_ID = "matrimonyId";

    public MessageDialog() {
        // Required empty public constructor
    }

    public static MessageDialog newInstance(String name, String matrimonyId) {
        MessageDialog dialog = new MessageDialog();
        Bundle args = new Bundle();
        args.putString(ARG_NAME, name);
        args.putString(ARG_MATRIMONY_ID, matrimonyId);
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
        View view = inflater.inflate(R.layout.dialog_message, container, false);
        // The header below is built as name + " (" + id + ")", e.g. "Name" and "M123" give "Name
        // (M123)". A missing argument appears as the text null.
        final EditText edtMessage = (EditText) view.findViewById(R.id.edtMessage);
        ((TextView) view.findViewById(R.id.textMessageReceiver)).setText(
                getArguments().getString(ARG_NAME) + " (" + getArguments().getString(ARG_MATRIMONY_ID) + ")");
        view.findViewById(R.id.buttonMessageSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only text trims to empty, so it shows the toast and keeps the dialog
                // open instead of sending.
                String message = edtMessage.getText().toString().trim();
                if (message.isEmpty()) {
                    Toast.makeText(getContext(), "Please Enter Your Message", Toast.LENGTH_SHORT).show();
                } else {
                    ((OnMessageSendClick) getTargetFragment()).sendMessage(message);
                    // Closed only after the target fragment has been handed the message.
                    dismiss();
                }
            }
        });
        view.findViewById(R.id.buttonMessageCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    public interface OnMessageSendClick {
        void sendMessage(String message);
    }
}
