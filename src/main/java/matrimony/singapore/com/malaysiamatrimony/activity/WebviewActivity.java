/*
 * Runs a premium plan payment inside a WebView and reports the outcome to PaymentResultActivity.
 * The page URL is built from the user_id, planId and gateway_name extras; the gateway only changes
 * payment_type, "PayPal" for "paypal" and "CCAvenue" for anything else. The page reports back
 * through an object exposed to its scripts as AndroidFunction, whose one method maps the response
 * code to a result status and finishes this activity. Back must be pressed twice within two
 * seconds to leave.
 */
package matrimony.singapore.com.malaysiamatrimony.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;

public class WebviewActivity extends AppCompatActivity {
    private Context context;
    @BindView(R.id.textOrderId)
    TextView textOrderId;
    @BindView(R.id.textTransactionId)
    TextView textTransactionId;
    LinearLayout linearpaymntCancel;
    LinearLayout linearPaynmentSuccess;
    LinearLayout linearServerError;
    WebView webView;
    TextView textEmailName;

    Activity activity = (Activity)context;
    /**
     * Set by the first Back press and cleared 2000 ms later; a second press while it is true
     * performs the normal back action.
     */
    boolean doubleBackToExitPressedOnce = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webView = (WebView) findViewById(R.id.web);
        linearpaymntCancel = (LinearLayout) findViewById(R.id.linearCancel);
        linearPaynmentSuccess = (LinearLayout) findViewById(R.id.linearPaynmentSuccess);
        linearServerError = (LinearLayout) findViewById(R.id.linearServerError);
        textEmailName = (TextView) findViewById(R.id.textEmailName);

        Intent intent = getIntent();

        getSharedPreferences("Your_pref_name" , Context.MODE_PRIVATE);

        String userId =intent.getStringExtra("user_id");
        String planId = intent.getStringExtra("planId");
        String urlHotSpot="";

        String gateWayName = intent.getStringExtra("gateway_name");
        // The gateway_name extra is required here; every value other than "paypal", including a
        // different case, selects CCAvenue.
        if (gateWayName.equals("paypal")){
            String paymentType = "PayPal";
            // E.g. user 7 and plan 3 append
            // "cmd=PREMIUM_PLANS&user_id=7&p_id=3&payment_type=PayPal&type=1" to the base URL;
            // type is always 1.
            urlHotSpot = Helper.apiUrl +"cmd=PREMIUM_PLANS&user_id=" + userId + "&p_id=" + planId + "&payment_type=" + paymentType + "&type=" + "1";

        }else{
            String paymentType = "CCAvenue";
            urlHotSpot = Helper.apiUrl +"cmd=PREMIUM_PLANS&user_id=" + userId + "&p_id=" + planId + "&payment_type=" + paymentType + "&type=" + "1";
        }


        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.loadUrl(urlHotSpot);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        // Page scripts call window.AndroidFunction.sendObjcLoginAction; only methods marked
        // @JavascriptInterface are reachable from the page.
        webView.addJavascriptInterface(new MyJavaScriptInterface( this), "AndroidFunction" );

    }

    private Context getContext() {
        return null;
    }

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();


        }
        else {
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();


            // The reset runs 2000 ms after the first press, so two presses further apart each only
            // show the toast.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce=false;


                }
            }, 2000);

        }
    }

    private class MyJavaScriptInterface {
        Context ctx;
        public MyJavaScriptInterface(Context ctx) {
            this.ctx = ctx;
        }

        @JavascriptInterface
        public void sendObjcLoginAction(String order_id, String reference_code, String response_code, String emailid) {
            if (order_id.length() > 0) {
                Toast.makeText(ctx, "Payment Successfully", Toast.LENGTH_SHORT).show();

            }
            if (response_code.equalsIgnoreCase("1")){
                //success transaction
                Intent intent = new Intent(WebviewActivity.this , PaymentResultActivity.class);
                intent.putExtra("status","1");
                intent.putExtra("emailId" , emailid);
                intent.putExtra("reference_code" , reference_code);
                intent.putExtra("order_id" , order_id);

                startActivity(intent);
                finish();

            }
            else  if (response_code.equalsIgnoreCase("2")){
                //cancel transaction
                Intent intent = new Intent(WebviewActivity.this , PaymentResultActivity.class);
                intent.putExtra("status","2");
                intent.putExtra("emailId" , "");
                intent.putExtra("reference_code" , "");
                intent.putExtra("order_id" , "");

                startActivity(intent);
                finish();


            }else {
                //server error
                Intent intent = new Intent(WebviewActivity.this , PaymentResultActivity.class);
                intent.putExtra("status","");
                intent.putExtra("emailId" , "");
                intent.putExtra("reference_code" , "");
                intent.putExtra("order_id" , "");

                startActivity(intent);
                finish();

            }
        }
    }
}
