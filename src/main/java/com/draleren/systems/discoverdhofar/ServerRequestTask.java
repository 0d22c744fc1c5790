/*
 * Sends a form POST with type=HI to a single URL on a background thread and returns the response
 * body to the activity on the UI thread. The body goes to parseLocations when the URL equals the
 * activity's locationUrl, and to parseDbList otherwise. Any failure stores its message, sets
 * failed and cancels the task.
 */
package com.draleren.systems.discoverdhofar;

import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

class ServerRequestTask extends AsyncTask {

    final MainActivity activity;
    /**
     * Each task has its own client. params is that client's parameter set, so the timeouts set in
     * postRequest apply to its requests.
     */
    private final HttpClient client = new DefaultHttpClient();

    final HttpParams params = client.getParams();
    HttpResponse response;
    private String result = null;
    private boolean failed = false;
    /**
     * url is set in doInBackground and read in onPostExecute, which AsyncTask runs afterwards, to
     * pick the parser.
     */
    String url = null;

    ServerRequestTask(MainActivity activity) {
        this.activity = activity;
    }

    protected void onPreExecute() {
        super.onPreExecute();

    }

    protected String postRequest(String... urls) {

        try {

            url = urls[0];
            // Setting HTTP parameters
            HttpConnectionParams.setConnectionTimeout(params, 3000);
            // Together with the 3000 ms connect timeout above, socket reads and the wait for a
            // pooled connection are each limited to 30000 ms.
            HttpConnectionParams.setSoTimeout(params, 30000);
            ConnManagerParams.setTimeout(params, 30000);
            // Sending a POST request to the given URL
            HttpPost request = new HttpPost(url);
            List pairs = new ArrayList(1);
            pairs.add(new BasicNameValuePair("type", "HI"));
            request.setEntity(new UrlEncodedFormEntity(pairs));
            response = client.execute(request);
            StatusLine statusLine = response.getStatusLine();
            // Only status 200 counts as success. The whole body is buffered in memory and decoded
            // with the platform's default charset.
            if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                response.getEntity().writeTo(out);
                out.close();
                result = out.toString();
            } else {
                //Closes the connection.
                Log.w("HTTP1:", statusLine.getReasonPhrase());
                // The unread body is closed so the connection can be released. The IOException
                // thrown next is handled by the IOException branch below.
                response.getEntity().getContent().close();
                throw new IOException(statusLine.getReasonPhrase());
            }
        } catch (ClientProtocolException e) {
            Log.w("HTTP2:", e);
            result = e.getMessage();
            failed = true;
            // Cancelling before doInBackground returns makes AsyncTask call onCancelled instead of
            // onPostExecute.
            cancel(true);
        } catch (IOException e) {
            Log.w("HTTP3:", e);
            result = e.getMessage();
            failed = true;
            cancel(true);
        } catch (Exception e) {
            Log.w("HTTP4:", e);
            result = e.getMessage();
            failed = true;
            cancel(true);
        }

        return result;
    }

    protected void handleResult(String result) {
        if (failed) {
            Toast temp = Toast.makeText(activity, result, Toast.LENGTH_LONG);
            temp.setGravity(Gravity.TOP, 25, 400);
            temp.show();
        } else if (url.equals(activity.locationUrl)) {
            try {
                activity.parseLocations(result);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            activity.parseDbList(result);
        }
    }

    protected void updateProgress(Void... progress) {
        super.onProgressUpdate(progress);
    }

    protected void onPostExecute(Object result) {

        handleResult(((String) result));

    }

    protected void onProgressUpdate(Object[] progress) {
        updateProgress((Void[]) progress);
    }

    protected Object doInBackground(Object[] urls) {
        // Only the first string is used as the request URL.
        return postRequest(((String[]) urls));
    }

    protected void onCancelled() {
        // Shown for each failure caught in postRequest, since every catch branch cancels the task.
        Toast.makeText(activity.getApplicationContext(), R.string.error_server, Toast.LENGTH_SHORT).show();
    }
}
