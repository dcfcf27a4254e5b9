/*
 * Shows a dialog whose number-picker wheel lists a set of labels, and sends the chosen label and
 * its matching id back to the fragment that opened it. newInstance packs the label array, id
 * array, title and a routing key into the arguments, onCreate unpacks them into fields, and
 * onCreateDialog builds the picker with Ok and Cancel buttons. Either button goes through a chain
 * of case-insensitive key checks that picks which fragment's newIntent builds the result Intent.
 * That Intent is handed straight to the target fragment's onActivityResult with the target request
 * code, so the caller must set a target fragment first or nothing is delivered.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.NumberPicker;

import matrimony.singapore.com.malaysiamatrimony.R;

/**
 * A DialogFragment, so the dialog is rebuilt from its arguments when it is recreated, which is why
 * all inputs go through newInstance rather than constructor parameters.
 */
public class PickerDialogFragment extends DialogFragment {

    /**
     * Callback stored by setInterface, not read anywhere else in this class.
     */
    Dialoginterface dialoginterface;
    /**
     * Argument key for the array of labels shown in the picker.
     */
    private static final String LIST_NAME = "param1";
    /**
     * Argument key for the ids, paired by index with the labels.
     */
    private static final String LIST_ID = "param2";
    private static final String NAMES="tagNames";
    private static final String ChoosingFragment="fragment";

    /**
     * Labels and ids are parallel arrays: the label at index i belongs to the id at index i.
     */
    private String[] arrayListValues;
    private String[] arrayListId;
    /**
     * Static, so every instance shares it; onCreate replaces the default with the title argument,
     * which is then both the dialog title and the third value in each result Intent.
     */
    private static String valuesNext="values";
    /**
     * Routing key compared case-insensitively in sendResult and sendNegativeResult to choose the
     * receiving fragment's Intent builder.
     */
    String fragmentName;

    private OnFragmentInteractionListener mListener;

    public PickerDialogFragment() {
        // Required empty public constructor
    }

    /**
     * param1 holds the labels, param2 the ids (at least as long as param1), tagNames the title and
     * name the routing key.
     */
    public static PickerDialogFragment newInstance(String[] param1, String[] param2,String tagNames,String name){
        PickerDialogFragment pickerDialogFragment = new PickerDialogFragment();
        Bundle args = new Bundle();
        args.putStringArray(LIST_NAME, param1);
        args.putStringArray(LIST_ID, param2);
        args.putString(NAMES,tagNames);
        args.putString(ChoosingFragment,name);
        pickerDialogFragment.setArguments(args);
        return pickerDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field except the static title stays null.
        if (getArguments() != null) {
            arrayListValues = getArguments().getStringArray(LIST_NAME);
            arrayListId = getArguments().getStringArray(LIST_ID);
            valuesNext= getArguments().getString(NAMES);
            fragmentName = getArguments().getString(ChoosingFragment);
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(valuesNext);
        // Inflated with a null parent because the AlertDialog supplies the container once setView
        // is called.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_picker_dialog, null);
        builder.setView(view);
        final NumberPicker numberPicker = (NumberPicker)view.findViewById(R.id.numberPicker);
        // With an empty label array the picker keeps its default range and shows no labels; Ok
        // then falls to the range check below.
        if( arrayListValues.length>0)
        {
            // The picker is 1-based: three labels give values 1 to 3, and each value shows the
            // label one index lower.
            numberPicker.setMinValue(1);
            numberPicker.setMaxValue(arrayListValues.length);
            numberPicker.setDisplayedValues(arrayListValues);
        }

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // picker values start at 1, arrays at 0
                int positon = numberPicker.getValue();
                // Any value outside 1..length (possible when the picker was not set up) is treated
                // like Cancel rather than indexing the arrays.
                if (positon < 1 || positon > arrayListValues.length) {
                    sendNegativeResult();
                    return;
                }
                // For labels {"A","B","C"} and ids {"10","20","30"}, choosing "B" gives value 2,
                // index 1, so names is "B" and id is "20".
                String names = arrayListValues[positon-1];
                String id = arrayListId[positon-1];
                sendResult(names,id,valuesNext);
            }
        });
        // Cancel sends the same empty result that sendNegativeResult builds for every key.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendNegativeResult();
            }
        });

        return builder.create();
    }

    /**
     * Routes an empty result: every branch passes three empty strings and still uses RESULT_OK, so
     * the only sign of a cancel is the empty values. The key list differs from sendResult's:
     * "profileInformationFragment" has no branch here, so that key reaches the final
     * RegisterFragment branch.
     */
    private void sendNegativeResult() {
        if(fragmentName.equalsIgnoreCase("residentinformation")){
            // Without a target fragment there is nobody to deliver to, so this returns without
            // building an Intent or dismissing.
            if (getTargetFragment() == null) {
                return;
            }
            Intent intent = CurrentResidentFragment.newIntent("","","");
            // Calls the target's onActivityResult directly instead of going through an Activity,
            // using the request code set together with the target.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            // Dismissed only after delivery, so the result reaches the target while this dialog is
            // still attached.
            dismiss();
        }
        else if(fragmentName.equalsIgnoreCase("qualificationinformation")){
            if (getTargetFragment() == null) {
                return;
            }
            Intent intent = QualificationFragment.newIntent("","","");
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();
        }
        else if(fragmentName.equalsIgnoreCase("familyInformation")){
            if (getTargetFragment() == null) {
                return;
            }
            Intent intent = FamilyInformationFragment.newIntent("","","");
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();
        }
        else if(fragmentName.equalsIgnoreCase("horoscope")){
            if (getTargetFragment() == null) {
                return;
            }
            Intent intent = HoroScopeFragment.newIntent("","","");
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();
        }
        else if(fragmentName.equalsIgnoreCase("otherinformation")){
            if (getTargetFragment() == null) {
                return;
            }
            Intent intent = OtherInformationFragment.newIntent("","","");
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();
        }
        else if(fragmentName.equalsIgnoreCase("partnerpreference")){
            if (getTargetFragment() == null) {
                return;
            }
            Intent intent = PartnerPreferenceFragment.newIntent("","","");
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();
        }
        else if(fragmentName.equalsIgnoreCase("partnerProfessionalPage")){
            if (getTargetFragment() == null) {
                return;
            }
            Intent intent = PartnerProfesionalFragment.newIntent("","","");
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();
        }
        else if(fragmentName.equalsIgnoreCase("partnerResidentPage")){
            if (getTargetFragment() == null) {
                return;
            }
            Intent intent = PartnerResidentFragment.newIntent("","","");
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();
        }
         else if(fragmentName.equalsIgnoreCase("fragmentregularsearch")){
            if (getTargetFragment() == null) {
                return;
            }
            Intent intent = RegularSearchFragment.newIntent("","","");
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();
        }
        else if(fragmentName.equalsIgnoreCase("fragmentadvancesearch")){
            if (getTargetFragment() == null) {
                return;
            }
            Intent intent = AdvancedSearchFragment.newIntent("","","");
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();
        }

        else {  if (getTargetFragment() == null) {
            return;
        }
            Intent intent = RegisterFragment.newIntent("","","");
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();}
    }

    /**
     * Delivers the chosen label, its id and the title through the Intent builder of the fragment
     * named by fragmentName. The checks run top to bottom and the first case-insensitive match
     * wins, so "HOROSCOPE" takes the horoscope branch.
     */
    private void sendResult(String names, String id, String valuesNext) {
        if(fragmentName.equalsIgnoreCase("profileInformationFragment")){
            if (getTargetFragment() == null) {
                return;
            }
            // Each branch differs only in whose newIntent builds the Intent; the delivery and
            // dismiss steps are the same in all of them.
            Intent intent = ProfileInformationFragment.newIntent(names,id,valuesNext);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();
        }
        else if(fragmentName.equalsIgnoreCase("otherinformation")){
            if (getTargetFragment() == null) {
                return;
            }
            Intent intent = OtherInformationFragment.newIntent(names,id,valuesNext);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();
        }
        else if(fragmentName.equalsIgnoreCase("familyInformation")){
            if (getTargetFragment() == null) {
                return;
            }
            Intent intent = FamilyInformationFragment.newIntent(names,id,valuesNext);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();
        }
        else if(fragmentName.equalsIgnoreCase("horoscope")){
            if (getTargetFragment() == null) {
                return;
            }
            Intent intent = HoroScopeFragment.newIntent(names,id,valuesNext);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();
        }
        else if(fragmentName.equalsIgnoreCase("qualificationinformation")){
            if (getTargetFragment() == null) {
                return;
            }
            Intent intent = QualificationFragment.newIntent(names,id,valuesNext);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();
        }
        else if(fragmentName.equalsIgnoreCase("residentinformation")){
            if (getTargetFragment() == null) {
                return;
            }
            Intent intent = CurrentResidentFragment.newIntent(names,id,valuesNext);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();
        }

        else if(fragmentName.equalsIgnoreCase("partnerResidentPage")){
            if (getTargetFragment() == null) {
                return;
            }
            Intent intent = PartnerResidentFragment.newIntent(names,id,valuesNext);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();
        }
        else if(fragmentName.equalsIgnoreCase("partnerProfessionalPage")){
            if (getTargetFragment() == null) {
                return;
            }
            Intent intent = PartnerProfesionalFragment.newIntent(names,id,valuesNext);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();
        }
        else if(fragmentName.equalsIgnoreCase("partnerpreference")){
            if (getTargetFragment() == null) {
                return;
            }
            Intent intent = PartnerPreferenceFragment.newIntent(names,id,valuesNext);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();
        }
        else if(fragmentName.equalsIgnoreCase("fragmentregularsearch")){
            if (getTargetFragment() == null) {
                return;
            }
            Intent intent = RegularSearchFragment.newIntent(names,id,valuesNext);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();
        }
        else if(fragmentName.equalsIgnoreCase("fragmentadvancesearch")){
            if (getTargetFragment() == null) {
                return;
            }
            Intent intent = AdvancedSearchFragment.newIntent(names,id,valuesNext);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();
        }
        else {
            // A missing target skips delivery and leaves the dialog open from this method's side.
            if( getTargetFragment()==null){
                return;}
            Intent intent = RegisterFragment.newIntent(names,id,valuesNext);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();
        }
    }

    /**
     * Stores a callback for passing id and label values; the result path above uses target
     * fragments instead.
     */
    public void setInterface(Dialoginterface dialoginter)
    {
        dialoginterface = dialoginter;
    }

    /**
     * Forwards the Uri to the attached listener, and does nothing when none is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * The listener is taken from the host context only if it implements the interface; otherwise
     * mListener stays null and onButtonPressed does nothing.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    /**
     * Cleared on detach so the fragment holds no reference to a host that is going away.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Contract a host Activity implements to receive Uri events from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Contract set through setInterface, taking an id and a label.
     */
    public  interface  Dialoginterface{
        public void passingstringValues(String id, String names);
    }
}
