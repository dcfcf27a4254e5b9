/*
 * Collects a decline reason and hands it back to the fragment that opened the dialog. newInstance
 * puts the title and hint in the argument bundle, and onCreateView reads them to fill the heading
 * and the input hint. Submit casts getTargetFragment() to OnDeclineSubmit, so the caller must set
 * a target implementing it before showing. Cancel only dismisses.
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
 * Asks for a reason (title, or the hint when no title is given) and hands it to the target
 * fragment.
 */
public class DeclineDialog extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_HINT = "hint";

    public DeclineDialog() {
        // Required empty public constructor
    }

    /**
     * Values go in the argument bundle rather than fields so they are still there when the system
     * recreates the fragment.
     */
    public static DeclineDialog newInstance(String title, String hint) {
        DeclineDialog dialog = new DeclineDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_HINT, hint);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system title bar is removed; the layout's own TextView carries the heading.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_decline, container, false);
        String title = getArguments().getString(ARG_TITLE);
        // A null or empty title falls back to the hint for the heading, e.g. newInstance("",
        // "Reason") shows "Reason" both as heading and as the field's hint.
        String hint = getArguments().getString(ARG_HINT);
        final EditText edtDeclineReason = (EditText) view.findViewById(R.id.edtDeclineReason);
        ((TextView) view.findViewById(R.id.textDeclineTitle)).setText(title == null || title.isEmpty() ? hint : title);
        edtDeclineReason.setHint(hint);
        view.findViewById(R.id.buttonDeclineSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the trim, whitespace-only input counts as empty: it gets the toast
                // and the dialog stays open.
                String reason = edtDeclineReason.getText().toString().trim();
                if (reason.isEmpty()) {
                    Toast.makeText(getContext(), "Please Enter The Reason", Toast.LENGTH_SHORT).show();
                } else {
                    ((OnDeclineSubmit) getTargetFragment()).goToApiPageForDecline(reason);
                    // Dismissed only after the target fragment has received the reason.
                    dismiss();
                }
            }
        });
        view.findViewById(R.id.buttonDeclineCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    public interface OnDeclineSubmit {
        void goToApiPageForDecline(String edtMsg);
    }
}
