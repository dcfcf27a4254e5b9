/*
 * Builds a multipart/form-data body by hand. It writes every text parameter first and every file
 * part after them, then closes the body with a single end boundary. The boundary is made once per
 * instance and is used both in the Content-Type header and in the body. Subclasses supply the data
 * by overriding getParams and getByteData.
 */
package matrimony.singapore.com.malaysiamatrimony.volleyrequest;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Volley request that posts getParams() as text parts and getByteData() as file parts of one
 * multipart/form-data body, and hands back the raw NetworkResponse.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {

    private final String twoHyphens = "--";
    private final String lineEnd = "\r\n";
    /**
     * The boundary comes from the clock when the request is constructed, for example
     * "apiclient-1000" when the time is 1000 ms. That header and that body must use the same
     * string.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();

    private final Response.Listener<NetworkResponse> mListener;

    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Each text part takes the form "--apiclient-1000\r\n", then the disposition
                    // line, the content-type line, a blank line and then the value. With
                    // {"a":"1"}, the part is written as ...name="a"\r\nContent-Type: text/plain;
                    // charset=UTF-8\r\n\r\n1\r\n. A null value is written as an empty value.
                    write(bos, twoHyphens + boundary + lineEnd);
                    write(bos, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + lineEnd);
                    write(bos, "Content-Type: text/plain; charset=UTF-8" + lineEnd + lineEnd);
                    write(bos, (entry.getValue() == null ? "" : entry.getValue()) + lineEnd);
                }
            }
            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    DataPart dataPart = entry.getValue();
                    write(bos, twoHyphens + boundary + lineEnd);
                    // A file part adds filename to the disposition. Its content type is taken from
                    // the DataPart, and its raw bytes are written without any encoding.
                    write(bos, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\""
                            + dataPart.getFileName() + "\"" + lineEnd);
                    write(bos, "Content-Type: " + dataPart.getType() + lineEnd + lineEnd);
                    bos.write(dataPart.getContent());
                    write(bos, lineEnd);
                }
            }
            // The closing delimiter carries two trailing hyphens, "--apiclient-1000--\r\n". If
            // there are no parts at all, the body holds only this line.
            write(bos, twoHyphens + boundary + twoHyphens + lineEnd);
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when an IOException stops the build part way. Volley then sends a null
        // body.
        return null;
    }

    private void write(ByteArrayOutputStream bos, String text) throws UnsupportedEncodingException, IOException {
        bos.write(text.getBytes("UTF-8"));
    }

    /** File parts keyed by form field name; none by default. */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        return null;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The raw NetworkResponse is passed on unchanged, with only its cache entry parsed from
        // the headers, so the listener decodes the bytes itself.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }

    public static class DataPart {
        private String fileName;
        private byte[] content;

        public DataPart(String fileName, byte[] content) {
            this.fileName = fileName;
            this.content = content;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }

        public String getType() {
            // The check ignores case, so "photo.PNG" gives image/png. A null name or any other
            // extension, such as "doc.jpg", gives application/octet-stream.
            return fileName != null && fileName.toLowerCase().endsWith(".png") ? "image/png" : "application/octet-stream";
        }
    }
}
