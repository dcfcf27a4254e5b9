/*
 * Shows the outcome of a payment and lets the user continue into the app. onCreate reads the user
 * id from shared preferences and the status, email, reference and order extras, then reveals one
 * of three panels: success for status "1", cancel for "2", error otherwise. Every panel's image
 * runs dataApi. dataApi posts the user id to the GET_STARTED command and reads the first data
 * record. It opens SecondaryActivity with those profile values only when all nine profile flags
 * are "Y"; otherwise it shows a toast and the user stays on this screen.
 */
package matrimony.singapore.com.malaysiamatrimony.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentResultActivity extends AppCompatActivity {
    SharedPreferences sharedPreferences;
    String userId;
    /**
     * Tag set on each request from dataApi; its value is RegisterActivity's simple class name, not
     * this class's.
     */
    public static final String TAG_NAME = RegisterActivity.class.getSimpleName();
    /**
     * The profile fields are filled only by a successful dataApi response and are forwarded from
     * there to SecondaryActivity.
     */
    String status,emailId,reference_code,order_id,profileId,matriMonyId,imageUrl,userName,gender,userAge,userCountry,personalStatus,residentalStatus,educationStatus,familyStatus,otherStatus,partnerStatus,partnerEducationStatus,partnerResident,horoStatus;
    TextView textEmailName,textTransactionId,textOrderId;
    LinearLayout successLayout,cancelLayout,errorLayout;
    ImageView imagePaymntSuccess,imageServerError,imagePaymntCancel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_result);
        successLayout = (LinearLayout)findViewById(R.id.linearPaynmentSuccess);
        cancelLayout = (LinearLayout)findViewById(R.id.linearCancel);
        errorLayout = (LinearLayout)findViewById(R.id.linearServerError);
        textEmailName = (TextView)findViewById(R.id.textEmailName);
        textTransactionId = (TextView)findViewById(R.id.textTransactionId);
        textOrderId= (TextView)findViewById(R.id.textOrderId);
        imagePaymntSuccess = (ImageView)findViewById(R.id.imagePaymntSuccess);
        imageServerError = (ImageView)findViewById(R.id.imageServerError);
        imagePaymntCancel = (ImageView)findViewById(R.id.imagePaymntCancel);
        // The preferences file is opened in private mode (0); when no userId was stored, the empty
        // string is used and sent to the server as is.
        sharedPreferences = getApplicationContext().getSharedPreferences("Your_pref_name", 0);
        userId = sharedPreferences.getString("userId","");
        Intent intent = getIntent();
        status = intent.getStringExtra("status");
        emailId = intent.getStringExtra("emailId");
        reference_code = intent.getStringExtra("reference_code");
        order_id = intent.getStringExtra("order_id");
        // Exactly one result panel is made visible here; only the success panel fills in the
        // email, transaction reference and order id.
        if(status.equals("1")){
            successLayout.setVisibility(View.VISIBLE);
            textEmailName.setText(emailId);
            textTransactionId.setText(reference_code);
            textOrderId.setText(order_id);
        }else if(status.equals("2")){
            cancelLayout.setVisibility(View.VISIBLE);
        }else{
            errorLayout.setVisibility(View.VISIBLE);
        }
        // All three images do the same thing, so the next step does not depend on the payment
        // result.
        imagePaymntSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataApi();
            }
        });
        imageServerError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataApi();
            }
        });
        imagePaymntCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataApi();
            }
        });
    }

    /**
     * Posts the form field user_id to Helper.apiUrl plus "cmd=GET_STARTED". Volley delivers the
     * response on the main thread, which is what allows the toasts and the startActivity call
     * inside the listeners.
     */
    private void dataApi() {
        // Each click sends a new request on the shared queue, so repeated taps send repeated requests.
        RequestQueue queue = Helper.getRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Helper.apiUrl+"cmd=GET_STARTED",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            JSONObject jsonHeaderValues = obj.getJSONObject("header");
                            String description = jsonHeaderValues.getString("description");
                            // Only the description "Login Successfully" (case ignored) is treated
                            // as success; any other description is shown to the user word for
                            // word.
                            if (description.equalsIgnoreCase("Login Successfully")) {
                                JSONArray jsonArrayGalleryResult = obj.getJSONArray("data");
                                // Only the first record of data is read; an empty array throws
                                // JSONException and ends in the generic toast.
                                JSONObject jsonDataValues = jsonArrayGalleryResult.getJSONObject(0);
                                profileId = jsonDataValues.getString("ProfileID");
                                matriMonyId = jsonDataValues.getString("MatrimonyID");
                                imageUrl = jsonDataValues.getString("Image_url");
                                userName = jsonDataValues.getString("CName");
                                gender = jsonDataValues.getString("Gender");
                                userAge = jsonDataValues.getString("Age");
                                userCountry = jsonDataValues.getString("Country");
                                personalStatus = jsonDataValues.getString("personal_status");
                                residentalStatus = jsonDataValues.getString("resident_status");
                                educationStatus = jsonDataValues.getString("education_status");
                                familyStatus = jsonDataValues.getString("family_status");
                                otherStatus = jsonDataValues.getString("other_status");
                                partnerStatus = jsonDataValues.getString("partner_status");
                                partnerEducationStatus = jsonDataValues.getString("partner_edu_status");
                                System.out.print(""+partnerEducationStatus);
                                partnerResident = jsonDataValues.getString("partner_resident");
                                horoStatus = jsonDataValues.getString("horo_status");
                                // All nine flags must equal "Y" ignoring case; for example, a
                                // horo_status of "N" gives "Something went wrong" and leaves the
                                // user on this screen.
                                if(personalStatus.equalsIgnoreCase("Y") && residentalStatus.equalsIgnoreCase("Y") && educationStatus.equalsIgnoreCase("Y") && familyStatus.equalsIgnoreCase("Y")  && otherStatus.equalsIgnoreCase("Y")  && partnerStatus.equalsIgnoreCase("Y")  && partnerEducationStatus.equalsIgnoreCase("Y")  && partnerResident.equalsIgnoreCase("Y")  && horoStatus.equalsIgnoreCase("Y") ){
                                    Intent intentSecodaryIntent = new Intent(getApplicationContext(),SecondaryActivity.class);
                                    intentSecodaryIntent.putExtra("profileid",profileId);
                                    intentSecodaryIntent.putExtra("matrimonyid",matriMonyId);
                                    intentSecodaryIntent.putExtra("imageurl",imageUrl);
                                    intentSecodaryIntent.putExtra("username",userName);
                                    intentSecodaryIntent.putExtra("userage",userAge);
                                    intentSecodaryIntent.putExtra("country",userCountry);
                                    intentSecodaryIntent.putExtra("personalstatus",personalStatus);
                                    intentSecodaryIntent.putExtra("residentalstatus",residentalStatus);
                                    intentSecodaryIntent.putExtra("educationstatus",educationStatus);
                                    intentSecodaryIntent.putExtra("gender",gender);
                                    intentSecodaryIntent.putExtra("familystatus",familyStatus);
                                    intentSecodaryIntent.putExtra("otherstatus",otherStatus);
                                    intentSecodaryIntent.putExtra("partnerstatus",partnerStatus);
                                    intentSecodaryIntent.putExtra("partneredustatus",partnerEducationStatus);
                                    intentSecodaryIntent.putExtra("partnerresidentstatus",partnerResident);
                                    intentSecodaryIntent.putExtra("horostatus",horoStatus);
                                    startActivity(intentSecodaryIntent);
                                    // Finishing removes this screen, so back from
                                    // SecondaryActivity does not return to the payment result.
                                    finish();
                                }else {
                                    Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                Toast.makeText(getApplicationContext(),description,Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or a missing key, prints a stack
                            // trace and shows a generic message.
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The toast shows the VolleyError's string form, e.g. for a timeout or a network
                // failure.
                Toast.makeText(getApplicationContext(), "" + error, Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id",userId);
                return params;
            }



            };
            queue.add(stringRequest);
            // The tag is set after the request is already queued; it is what cancelling by
            // TAG_NAME on the queue would match.
            stringRequest.setTag(TAG_NAME);
        }
    }
