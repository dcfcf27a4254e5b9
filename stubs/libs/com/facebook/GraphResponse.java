// Stand-in for the Facebook login service: the raw answer that comes with a Graph "me" result (the app reads
// only the JSONObject handed beside it).
package com.facebook;

public class GraphResponse {
    GraphResponse() {
    }
}
